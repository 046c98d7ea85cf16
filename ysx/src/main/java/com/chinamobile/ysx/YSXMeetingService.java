package com.chinamobile.ysx;

import android.content.Context;

/**
 * YSXMeetingService接口声明
 */
public interface YSXMeetingService {
	
	// 用户类型

	int USER_TYPE_FACEBOOK = 0;

	/**
	 * Each constant is only an int code passed as the userType argument of the start and join
	 * methods; values are not contiguous, so keep them unchanged.
	 */
	int USER_TYPE_GOOGLE_OAUTH = 2;

    /**
     * 客户使用自己的登录系统的用户类型
     */
	int USER_TYPE_API_USER = 99;

	/**
     * zoom登录用户类型
     */
	int USER_TYPE_ZOOM = 100;

	/**
	 * Custom login, need provide ZoomUserId, 自定义单点登录帐号登录，需要给一个帐号id(这个帐号自己定)
	 */
	int USER_TYPE_SSO = 101;

	/**
	 * 未知类型
	 */
	int USER_TYPE_UNKNOWN = 102;


	/**
	 * Listeners added here receive onMeetingStatusChanged; remove each one with removeListener
	 * when its owner goes away.
	 */
	void addListener(YSXMeetingServiceListener listener);
	
	void removeListener(YSXMeetingServiceListener listener);

	/**
	 * Dial-out listeners are registered separately from meeting status listeners and need their
	 * own removeDialOutListener call.
	 */
	void addDialOutListener(YSXDialOutStatusListener listener);

	void removeDialOutListener(YSXDialOutStatusListener listener);

    /**
     * 判断设备是否支持呼出功能
     * 
     * @return
     */
    boolean isDialoutSupported();

    /**
     * 检测设备是否支持呼叫会议室
     * 
     * @return
     */
    boolean isInviteRoomSystemSupported();

	/**
	 * 尝试获取麦克风麦克风更新用户麦克风状态回调
	 * 
	 * @return
	 */
	boolean tryRetrieveMicrophone();

	/**
	 * 回复会议邀请
	 */
	void postInviteAnswer(String meetingId,String attendeeId,int userRspStatus);

	/**
	 * 发起会议接口
	 * 
	 * @param context Context
	 * @param token 权限验证 token
	 * @param userType 用户类型
	 * @param meetingNo 会议号
	 * @param displayName 会议中用户的显示名字,
	 * @param zak 会议的应用级token
	 * @param startMeetingOptions 会议配置选项 null 则为默认配置
	 * @param startMeetingListener 客户后台的回调
	 * @return
	 */
	int startMeeting(Context context, String token, int userType, int meetingNo, String displayName, String zak,
				 YSXStartMeetingOptions startMeetingOptions, YSXMessageListener startMeetingListener);

	/**
	 * 以参数方式发起会议
	 *
	 * @param context Context
	 * @param token 应用程序接口的 JWT
	 * @param userType 用户类型
	 * @param zoomAccessToken 访问 token
	 * @param startMeetingParams 参数类型
	 * @param startMeetingOptions 会议配置选项 null 则为默认配置
	 * @param startMeetingListener 客户后台的回调
	 * @return
	 */
	int startMeetingWithParams(Context context, String token, int userType,
							   String zoomAccessToken, YSXStartMeetingParams startMeetingParams,
							   YSXStartMeetingOptions startMeetingOptions,
							   YSXMessageListener startMeetingListener);


    /**
     * 创建即时会议接口
	 *
	 * @param context Context
	 * @param token 权限验证 token
	 * @param displayName 会议中用户的显示名字,
	 * @param startInstantMeetingOptions 配置项
	 * @param startInstantMeetingListener 客户后台的回调
     * @return
     */
	int startInstantMeeting(Context context, String token, String displayName, YSXInstantMeetingOptions startInstantMeetingOptions,
							 YSXMessageListener startInstantMeetingListener);

	/**
	 * 以参数方式加入会议
	 *
	 * @param context Context
	 * @param token 应用程序接口的 JWT
	 * @param meetingNo 会议号
	 * @param userType 用户类型
	 * @param joinMeetingParams 参数类
	 * @param joinMeetingOptions 会议配置选项 null 则为默认配置
	 * @param joinMeetingListener 客户后台的回调
	 * @return
	 */

	int joinMeetingWithParams(Context context, String token, String meetingNo, int userType,
							  YSXJoinMeetingParams joinMeetingParams,
							  YSXJoinMeetingOptions joinMeetingOptions,
							  YSXMessageListener joinMeetingListener);

	/**
	 * 加入会议
	 *
	 * @param context Context
	 * @param token 用于验证加入会议的令牌
	 * @param meetingNo 会议号
	 * @param userType 用户类型
	 * @param password 加入会议的会议密码（可选）
	 * @param displayName 会议中用户的显示名字
	 * @param joinMeetingOptions 会议配置选项 null 则为默认配置
	 * @param joinMeetingListener 客户后台的回调
	 * @return
	 */
	int joinMeeting(Context context, String token, String meetingNo, int userType, String password,
					String displayName, YSXJoinMeetingOptions joinMeetingOptions,
					YSXMessageListener joinMeetingListener);



	/**
	 * 获取当前会议状态，参见YSXMeetingStatus中的定义
	 * @return
	 */
	YSXMeetingStatus getMeetingStatus();

	/**
	 * 离开当前正在参与的会议
	 * @param finish 是否同时退出当前activity
	 */
	void leaveCurrentMeeting(boolean finish);
	
	/**
	 * 暂停当前会议
	 * 
	 */
	void pauseCurrentMeeting();

	/**
	 * 恢复当前会议
	 */
	void resumeCurrentMeeting();

	/**
	 * 返回当前会话所对应的Activity
	 *
	 * @param context
	 */
	void returnToMeeting(Context context);

	/**
	 * 获取当前正在参与会议的会议ID
	 * 
	 * @return
	 */
	String getCurrentMeetingID();

	/**
	 * 获取当前正在参与会议的会议编号
	 * 
	 * @return
	 */
	long getCurrentMeetingNumber();

	/**
	 * 获取当前正在参与会议的会议地址
	 * 
	 * @return
	 */
	String getCurrentMeetingUrl();

	/**
	 * 判断当前正在参与的会议是否被锁定
	 * 
	 * @return
	 */
	boolean isCurrentMeetingLocked();

	/**
	 * 判断当前正在参与的会议是否主持
	 * 
	 * @return
	 */
	boolean isCurrentMeetingHost();

	/**
	 * 呼出特定用户
	 * 
	 * @param phoneNumber
	 *            电话号码
	 * @param callername
	 *            呼出后对方看到的显示名字，可以为空
	 * @param privateCall
	 *            仅做呼出用户（无语音），会对其他人隐藏
	 * @return
	 */
	boolean dialOutUser(String phoneNumber, String callername, boolean privateCall);

	/**
	 * 取消呼出特定用户在会议中
	 * 
	 * @param privateCall
	 *            是否是仅呼出用户
	 * @return
	 */
	boolean cancelDialOut(boolean privateCall);

	/**
	 * 判断当前是否在呼出另一个用户
	 * 
	 * @return
	 */
	boolean isDialOutInProgress();

}
