/*
 * Int codes for the result of pairing with a room system: 1 is success, 0 is unknown, and 2
 * through 5 name the failure causes.
 */
package com.chinamobile.ysx;

public interface YSXPairingRoomSystemResult {
    public static final int PairingRoomSystem_Unknown = 0 ;
    public static final int PairingRoomSystem_Success = 1 ;
    public static final int PairingRoomSystem_Meeting_Not_Exist = 2 ;
    public static final int PairingRoomSystem_Paringcode_Not_Exist = 3 ;
    public static final int PairingRoomSystem_No_Privilege = 4 ;
    public static final int PairingRoomSystem_Other_Error = 5 ;
}
