package com.chinamobile.ysx;

public interface YSXMeetingError {
	/**
	 * Codes 0 to 21 form one contiguous range; 99 to 101 are generic failures.
	 */
	int MEETING_ERROR_SUCCESS = 0;
	int MEETING_ERROR_INCORRECT_MEETING_NUMBER = 1;		// Invalid conference number
	int MEETING_ERROR_TIMEOUT = 2;						// The conference authentication timed out
	int MEETING_ERROR_NETWORK_UNAVAILABLE = 3;			// Network is not available
	int MEETING_ERROR_CLIENT_INCOMPATIBLE = 4;			// The app version is not supported by the conference authentication service
	int MEETING_ERROR_NETWORK_ERROR = 5;				// Network error
	int MEETING_ERROR_MMR_ERROR = 6;					// MMR server error.
	int MEETING_ERROR_SESSION_ERROR = 7;				// Failed to create the meeting session
	int MEETING_ERROR_MEETING_OVER = 8;					// The meeting ends
	int MEETING_ERROR_MEETING_NOT_EXIST = 9;			// The meeting does not exist
	int MEETING_ERROR_USER_FULL = 10;					// User limit is reached
	int MEETING_ERROR_NO_MMR = 11;						// No MMR server is available
	int MEETING_ERROR_LOCKED = 12;						// Conference locked
	int MEETING_ERROR_RESTRICTED = 13;					// The conference attendance permission is denied
	int MEETING_ERROR_RESTRICTED_JBH = 14;				// The conference BOT functionality is not enabled
	int MEETING_ERROR_WEB_SERVICE_FAILED = 15;			// Failed to get the web service information of the conference
	int MEETING_ERROR_REGISTER_WEBINAR_FULL = 16;		// The webinar registration is full.
	int MEETING_ERROR_DISALLOW_HOST_RESGISTER_WEBINAR = 17;	 // The host is not allowed to register for the webinar.
	int MEETING_ERROR_DISALLOW_PANELIST_REGISTER_WEBINAR = 18; // A panelist is not allowed to register for the webinar.
	int MEETING_ERROR_HOST_DENY_EMAIL_REGISTER_WEBINAR = 19;
	int MEETING_ERROR_WEBINAR_ENFORCE_LOGIN = 20;		// The webinar requires the user to sign in.
	int MEETING_ERROR_EXIT_WHEN_WAITING_HOST_START = 21; // User exit the meeting when waiting host to start meeting.
	int MEETING_ERROR_INVALID_ARGUMENTS = 99;			// Invalid param
	int MEETING_ERROR_UNKNOWN = 100;					// Unknown error
	int MEETING_ERROR_INVALID_STATUS = 101;				// Does not support the current state

	//Join cross account meeting error
	int MEETING_ERROR_LIMIT = 601;							//The hyper meeting number limit is reached
	int MEETING_ERROR_CAN_NOT_GET_TIMES = 602;				//Failed to query the available duration of the cross conference
	int MEETING_ERROR_MEETING_WILL_FINISH = 603;			//The hyper meeting is about to end

}
