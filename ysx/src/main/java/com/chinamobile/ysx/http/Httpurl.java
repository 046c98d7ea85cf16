/*
 * Holds the meeting service's HTTP endpoint addresses as interface constants, with every REST path
 * below appended to url_contract.
 */
package com.chinamobile.ysx.http;

public interface Httpurl {
	/**
	 * Interface fields are implicitly public, static and final, so these strings are fixed once
	 * the interface is initialised; every endpoint below is concatenated onto url_contract, so
	 * changing it moves them all.
	 */
	public static String url_contract = "https://api.meeting-service.example";
	/**
	 * A second base address with the same value; no path here is built on it.
	 */
	public static String url_getCount_root = "https://api.meeting-service.example";

	/* 获取token url */
	public static String url_contract_gettoken = url_contract + "/rest/v120/token";
	/* 查询用户信息 */
	public static String url_contract_queryUser = url_contract + "/rest/v120/queryUserInfo";
	/* 获取配置列表 */
	public static String url_getconfig = url_contract + "/config/getConfig";
	/* 登陆 */
	public static String url_loginByPwd = url_contract + "/user/loginByPwd";
	/* 登出 */
	public static String url_logout = url_contract + "/user/offline";
	/* 免登录 */
	public static String url_loginByToken = url_contract + "/user/loginByToken";
	/* 获取已参加会议数量 */
	public static String url_getJoinCount = url_contract + "/meeting/getJoinMeetingCount";
	/* 立即会议 */
	public static String url_createInstanceMeeting = url_contract
			+ "/meeting/createInstantMeeting";
	/* 会议状态刷新 */
	public static String url_metting_status_change = url_contract
			+ "/message/meetingStatusChange";
	/* 邀请的回复 */
	public static String url_inviteAnswer = url_contract + "/message/inviteAnswer";
	/* 获取当前会议号 */
	public static String url_getJoinMeetingNo = url_contract + "/meeting/getJoinMeetingNo";

	/**
	 * A separate base address; none of the paths above are appended to it.
	 */
	public static String url_root = "https://root.meeting-service.example";
}
