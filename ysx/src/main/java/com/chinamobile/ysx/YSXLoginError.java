package com.chinamobile.ysx;

/**
 * Possible results of a login.
 *
 */
public interface YSXLoginError {
	/**
	 * These codes are not sequential; 101 means a login is already in progress.
	 */
	public final static int NETWORK_ERROR = 9;//服务连接异常，稍后请重试，
	public final static int ILLEGAL_EMAIL_OR_PASSWORD = 6;//用户名或密码错误

	public final static int LOGIN_LOGIN_INPROGRESS = 101;		// Login is already in progress, cannot start another login.
	public final static int LOGIN_SUCCESS = 0;		// Login is success.

}
