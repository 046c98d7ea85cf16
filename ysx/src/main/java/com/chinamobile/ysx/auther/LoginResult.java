package com.chinamobile.ysx.auther;

/**
 * What a login hands to YSXLoginResultListener: 0 is success, with the user's token.
 */
public class LoginResult {
	private int code;
	private String message;
	private String token;

	public LoginResult(int code, String message) {
		this(code, message, null);
	}

	public LoginResult(int code, String message, String token) {
		this.code = code;
		this.message = message;
		this.token = token;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getToken() {
		return token;
	}
}
