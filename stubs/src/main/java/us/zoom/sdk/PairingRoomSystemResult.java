// Stand-in for the meeting engine the library wraps: pairing result codes told to InviteRoomSystemListener.
package us.zoom.sdk;

public interface PairingRoomSystemResult {
    int PairingRoomSystem_Unknown = 0;
    int PairingRoomSystem_Success = 1;
    int PairingRoomSystem_Meeting_Not_Exist = 2;
    int PairingRoomSystem_Paringcode_Not_Exist = 3;
    int PairingRoomSystem_No_Privilege = 4;
    int PairingRoomSystem_Other_Error = 5;
}
