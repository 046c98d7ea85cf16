/*
 * Integer codes 0 to 16 for the progress and outcome of a phone dial-out. They run from an unknown
 * state (0) through calling and ringing, acceptance, cancellation, several failures and blocked
 * calls.
 */
package com.chinamobile.ysx;

public interface YSXDialOutStatus {
    int DIALOUT_STATUS_UNKNOWN = 0;
    int DIALOUT_STATUS_CALLING = 1;
    int DIALOUT_STATUS_RINGING = 2;
    int DIALOUT_STATUS_ACCEPTED = 3;
    int DIALOUT_STATUS_BUSY = 4;
    int DIALOUT_STATUS_NOT_AVAILABLE = 5;
    int DIALOUT_STATUS_USER_HANGUP = 6;
    int DIALOUT_STATUS_OTHER_FAIL = 7;
    int DIALOUT_STATUS_JOIN_SUC = 8;
    int DIALOUT_STATUS_TIMEOUT = 9;
    int DIALOUT_STATUS_START_CANCEL_CALL = 10;
    int DIALOUT_STATUS_CALL_CANCELED = 11;
    int DIALOUT_STATUS_CANCEL_CALL_FAIL = 12;
    int DIALOUT_STATUS_NO_ANSWER = 13;
    int DIALOUT_STATUS_BLOCK_NO_HOST = 14;
    int DIALOUT_STATUS_BLOCK_HIGH_RATE = 15;
    int DIALOUT_STATUS_BLOCK_TOO_FREQUENT = 16;
}
