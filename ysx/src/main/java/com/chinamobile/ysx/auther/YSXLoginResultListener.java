/*
 * Callback interface with one method, which receives a LoginResult.
 */
package com.chinamobile.ysx.auther;

public interface YSXLoginResultListener {
	public abstract void onLoginResult(LoginResult result);
}
