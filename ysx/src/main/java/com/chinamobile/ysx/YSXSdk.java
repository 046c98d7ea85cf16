/*
 * Wraps ZoomSDK meeting functions and an EMClient instant-messaging connection behind one
 * singleton that host apps call for setup, login, logout and service objects. initSDK first posts
 * an OkHttp request for IM server settings, saves any returned settings through PreferenceUtil and
 * then configures EMClient in initHuanXin. It then schedules the ZoomSDK initialization on a
 * Handler. loginTask and loginByToken post signed credentials, parse the returned user into
 * mYSXUser and derive mImPwd. They then call sdkLogin and IMLogin, which both depend on those two
 * fields. ZoomSDK callbacks arrive on this object's listener methods and are forwarded to the
 * listeners stored in its fields, so those fields must be set before the matching events fire.
 */
package com.chinamobile.ysx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.chinamobile.ysx.auther.LoginResult;
import com.chinamobile.ysx.auther.Sign;
import com.chinamobile.ysx.auther.SipDeviceInfo;
import com.chinamobile.ysx.auther.YSXLoginResultListener;
import com.chinamobile.ysx.auther.bean.YSXUser;
import com.chinamobile.ysx.bean.IMServer;
import com.chinamobile.ysx.im.InviteMeeting;
import com.chinamobile.ysx.im.YSXIMMessageEvent;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import com.chinamobile.ysx.utils.AppUtil;
import com.chinamobile.ysx.utils.PreferenceUtil;
import com.chinamobile.ysx.utils.StringUtil;
import com.chinamobile.ysx.utils.TimeUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.push.EMPushConfig;
import com.zipow.videobox.ptapp.PTApp;

import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKAuthenticationListener;
import us.zoom.sdk.ZoomSDKInitializeListener;

public class YSXSdk implements ZoomSDKInitializeListener, ZoomSDKAuthenticationListener {

    /**
     * Sent as the Version field in both login requests and mixed into the token-login signature,
     * so changing it changes every token signature.
     */
    private static final String VERSIONNAME = "1.9.3.1.0319.658";

    private static final String TAG = YSXSdk.class.getName();
    /**
     * Single shared instance created lazily by getInstance; all state below lives on it.
     */
    static YSXSdk mYsxSDK;
    /**
     * Assigned by the private initSDK just before ZoomSDK.initialize, so it is set before
     * onZoomSDKInitializeResult can run.
     */
    YSXSdkInitializeListener mYsxSDKInitializeListener;
    /**
     * Must be set through addYsxAuthenticationListener before any ZoomSDK login, logout or expiry
     * event, or the forwarding methods dereference null.
     */
    YSXSdkAuthenticationListener mYsxSDKAuthenticationListener; //ysx sdk listener;
    /**
     * Replaced on every loginTask or loginByToken call, so only the most recent caller receives
     * login results.
     */
    YSXLoginResultListener mYsxLoginResultListener;
    /**
     * Receives the text of every IM message that survives the SendTime filter in msgListener; set
     * by the login entry points.
     */
    YSXIMMessageEvent mYSXIMMessageEvent;
    private Context mContext;
    /**
     * Filled from the login response and read afterwards by sdkLogin, IMLogin and sdkLogout; null
     * until a login succeeds.
     */
    private YSXUser mYSXUser;
    /**
     * Lowercased 20-character prefix from saveIMSDKPassword, used as both the EMClient password
     * and the loginZoom password.
     */
    private String mImPwd;

    /**
     * Passed as the server domain to ZoomSDK.initialize by the delayed call scheduled in the
     * public initSDK.
     */
    private final String domain = "launcher.meeting.example";
    ///////////////////////////mipush/////////////////////////////////////
    private  String MI_PUSH_APPID="";
    private  String MI_PUSH_APP_KEY="";
    /**
     * Handed to enableFCM only inside the same push block, so it has no effect unless both MI push
     * values are set.
     */
    private  String senderId = "";

    /**
     * init result call back [必须要的回调接口]
     */
    @Override
    public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
        // Called by ZoomSDK after the initialize call made in the private initSDK; the codes are
        // passed to the host listener unchanged.
        Log.e(TAG, "SDKInitializeResult, errorCode=" + errorCode + ", internalErrorCode=" + internalErrorCode);
        mYsxSDKInitializeListener.onYSXSdkInitializeResult(errorCode, internalErrorCode);
    }
    /**
     * Notification of login result
     */
    @Override
    public void onZoomSDKLoginResult(long result)
    {
        // Forwards the raw ZoomSDK result code; this fires for the loginZoom call made at the end
        // of sdkLogin.
        mYsxSDKAuthenticationListener.onYsxSDKLoginResult(result);
        Log.e(TAG, "sdkloginresult==" + result);
    }

    /**
     * Notification of logout result.
     */
    @Override
    public void onZoomSDKLogoutResult(long result)
    {
        mYsxSDKAuthenticationListener.onYsxSDKLogoutResult(result);
    }
    /**
     * Notification that the SDK identity has expired
     */
    @Override
    public void onZoomIdentityExpired()
    {
        mYsxSDKAuthenticationListener.onYsxIdentityExpired();
    }


    /**
     * Returns the singleton instance
     */
    public static synchronized YSXSdk getInstance() {
        // The method is synchronized, so two threads racing here still get the same instance.
        if(mYsxSDK == null) {
            mYsxSDK = new YSXSdk();
        }
        return mYsxSDK;
    }

    /**
     *添加验证事件通知
     * @param listener YSXSdkAuthenticationListener
     */
    public void addYsxAuthenticationListener(YSXSdkAuthenticationListener listener) {
        // The listener is stored before the ZoomSDK check, so it is kept even when ZoomSDK is
        // absent, but it then never receives events.
        mYsxSDKAuthenticationListener = listener;
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (zoomSDK == null) {
            return;
        }
        // This object is registered, not the caller's listener, so every event passes through the
        // onZoom* methods above.
        zoomSDK.addAuthenticationListener(this);
    }
    /**
     *移除验证事件通知
     * @param listener YSXSdkAuthenticationListener
     */
    public void removeYsxAuthenticationListener(YSXSdkAuthenticationListener listener) {
        mYsxSDKAuthenticationListener = listener;
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (zoomSDK == null) {
            return;
        }
        // Detaching this object stops all forwarding; the stored listener field is left as given.
        zoomSDK.removeAuthenticationListener(this);
    }

    /**
     * Takes effect only if called before initHuanXin runs, which happens when the config response
     * arrives after initSDK.
     */
    public  void  setMipushAppIdKey(String MI_PUSH_APPID,String MI_PUSH_APP_KEY){
        this.MI_PUSH_APPID = MI_PUSH_APPID;
        this.MI_PUSH_APP_KEY = MI_PUSH_APP_KEY;
    }

    public  void setSenderId(String senderId){
        this.senderId = senderId;
    }


    /**
     * Initialize the SDK
     *
     * @param context application context
     * @param appKey application key
     * @param appSecret application secret
     * @param listener init listener
     */
    public void initSDK(Context context, final String appKey, final String appSecret, final YSXSdkInitializeListener listener) {
        // A null context is reported synchronously as (1, -1), so the listener must not be null
        // here.
        if (context == null) {
            Log.e("YSXSDK", "context can not be null");
            listener.onYSXSdkInitializeResult(1, -1);
            return;
        }
        mContext = context;
        //状态保存类
        PreferenceUtil.initialize(mContext);

        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody body = new FormBody.Builder().build();
        // Empty-form POST whose reply decides whether EMClient uses a private IM server.
        final  Request request = new Request.Builder().url("https://api.meeting.example/config/getConfig").post(body).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseresult = response.body().string();
                JSONObject result = null;
                JSONObject datajson = null;
                try {
                    result = new JSONObject(responseresult);
                    // A Data object marks a private server and its fields are persisted; without
                    // it the flag is stored false and initHuanXin uses the fixed app key.
                    if(result.has("Data")){
                        PreferenceUtil.saveBooleanValue("IS_IM_PRIVATESERVER", true);
                        datajson = result.getJSONObject("Data");
                        parseImServer(datajson);
                    }
                    else{
                        PreferenceUtil.saveBooleanValue("IS_IM_PRIVATESERVER", false);
                    }
                    // Exceptions from initHuanXin, such as a non-numeric stored port, are caught
                    // here, so EMClient simply stays uninitialized.
                    try {
                        initHuanXin();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        // Once more than 1000 ZoomSDK initializations have run through this object, further
        // initSDK calls schedule nothing and the listener gets no result.
        if (initCount > 1000) return;
        // new Handler() binds to the calling thread's Looper, so the first initSDK call must come
        // from a thread that has one, normally the main thread.
        if (mHandler == null) mHandler = new Handler();

        // The delay grows after five attempts: with initCount 0 to 4 the initialization runs after
        // 200 ms; from the sixth call on it waits 1000 ms.
        if (initCount >= 5) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initSDK(mContext, appKey, appSecret, domain, true, listener);
                }
            }, 1000);
        } else if(initCount < 5) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initSDK(mContext, appKey, appSecret, domain, true, listener);
                }
            }, 200);
        }

    }

    /**
     * Incremented only in the private initSDK, so it counts initializations actually run over the
     * singleton's lifetime, not public calls still waiting.
     */
    int initCount = 0;
    Handler mHandler ;

    /**
     * Initialize the SDK
     *
     * @param context application context
     * @param appKey application key
     * @param appSecret application secret
     * @param domain domain name of the servers
     * @param autoRetryVerifyApp whether verification of the application is retried automatically
     * @param listener init listener
     */
    private void initSDK(Context context, String appKey, String appSecret, String domain, boolean autoRetryVerifyApp, YSXSdkInitializeListener listener)
    {
        // Counted even when ZoomSDK is already initialized, so repeated initSDK calls also push
        // toward the 5 and 1000 thresholds.
        initCount++;
        mYsxSDKInitializeListener = listener;
        ZoomSDK sdk = ZoomSDK.getInstance();
        // On an already initialized ZoomSDK the listener gets (0, 0) at once; otherwise the result
        // arrives later through onZoomSDKInitializeResult.
        if (!sdk.isInitialized()) {
            sdk.initialize(context, appKey, appSecret, domain, autoRetryVerifyApp, this);
        } else {
            mYsxSDKInitializeListener.onYSXSdkInitializeResult(0, 0);
        }
    }

    /**
     * Get the SDK version
     *
     * @param context Context
     * @return the current version of SDK
     */
    public String getVersion(Context context)
    {
        // The context argument is ignored; the fixed VERSIONNAME string is returned.
        return VERSIONNAME;
    }


    /**
     * Check to see if the device is supported.
     *
     * @param context Context
     * @return Return true if the device is supported. Return false otherwise.
     */
    public boolean isDeviceSupported(Context context) {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        boolean isDeviceSupported = false;

        // Reports false whenever ZoomSDK is not yet initialized, rather than asking the SDK.
        if (zoomSDK.isInitialized()) {
            isDeviceSupported = zoomSDK.isDeviceSupported(context);
        }
        return isDeviceSupported;
    }

    /**
     * Verifies the application
     * @param appKey application key
     * @param appSecret application secret
     * @param autoRetryVerifyApp whether verification of the application is retried automatically
     */
    public void verifyApp(String appKey, String appSecret, boolean autoRetryVerifyApp) {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        // Does nothing when ZoomSDK is not initialized; no result is reported in that case.
        if (zoomSDK.isInitialized()) {
            zoomSDK.verifyApp(appKey, appSecret, autoRetryVerifyApp);
        }
    }

    /**
     * Whether the SDK is initialized
     *
     */
    public boolean isInitialized() {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        return zoomSDK.isInitialized();
    }

    /**
     * sdk logout
     *
     */
    private boolean zmlogout()
    {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        // Used only by sdkLogout; returns ZoomSDK's own result, which sdkLogout does not read.
        return zoomSDK.logoutZoom();
    }
    /**
     * Verifies that the user is in a logged-in state.
     *
     */
    public boolean isLoggedIn() {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        return zoomSDK.isLoggedIn();
    }

    public int tryAutoLogin( ) {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        // Returns ZoomSDK's tryAutoLoginZoom code unchanged; the outcome also reaches
        // onZoomSDKLoginResult.
        return zoomSDK.tryAutoLoginZoom();
    }

    /**
     * SDK接入域名配置
     *
     * @param domain domain name of the servers
     */
    public void setDomain(String domain)
    {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        // Ignored until ZoomSDK is initialized, so a domain set earlier is lost.
        if (zoomSDK.isInitialized()) {
            zoomSDK.setDomain(domain);
        }
    }

    /**
     * Get the domain names
     *
     */
    public String getDomain()
    {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        // Stays null when ZoomSDK is not initialized.
        String domain = null;
        if (zoomSDK.isInitialized()) {
            domain = zoomSDK.getDomain();
        }
        return domain;
    }

    /**
     * 更改SDK资源语言
     *
     * @param locale setting Locale
     */
    public void setSdkLocale(Context context, Locale locale)
    {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        zoomSDK.setSdkLocale(context, locale);
    }

    /**
     * 获取SDK当前的语言
     *
     */
    public Locale getSdkLocale(Context context)
    {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        return zoomSDK.getSdkLocale(context);

    }
    /**
     * 设置Dropbox APPKEY APPSECRET
     * @param appKey application key
     * @param appSecret application secret
     */
    public boolean setDropBoxAppKeyPair(Context context, String appKey, String appSecret)
    {
        // Unlike setOneDriveClientId, this does not check initialization before calling ZoomSDK.
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        return zoomSDK.setDropBoxAppKeyPair(context, appKey, appSecret);
    }
    /**
     * 设置OneDrive CLIENTID
     * @param clientId OneDrive client id of the application
     */
    public boolean setOneDriveClientId(Context context, String clientId)
    {
        // Returns false without calling ZoomSDK when it is not initialized.
        boolean result = false;
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (zoomSDK.isInitialized()) {
            result = zoomSDK.setOneDriveClientId(context, clientId);
        }
        return result;
    }

    /**
     * 设置BOX APPKEY APPSECRET
     * @param appKey application key
     * @param appSecret application secret
     */
    public boolean setBoxAppKeyPair(Context context, String appKey, String appSecret)
    {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        return zoomSDK.setBoxAppKeyPair(context, appKey, appSecret);
    }

    /**
     * 设置Google Drive
     * @param  webClientId The clientId of web applications
     * @param redirectURL redirect URL for web application
     */
    public boolean setGoogleDriveInfo(Context context, String webClientId, String redirectURL)
    {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        return zoomSDK.setGoogleDriveInfo(context, webClientId, redirectURL);
    }

    /**
     * Cached service objects, each created on first successful request and reused afterwards.
     */
    YSXAccountService mAccountService = null;
    /**
     * 获取账号管理服务
     */
    public YSXAccountService getAccountService() {
        // Returns null before initialization; once created, the same instance is returned on every
        // later initialized call.
        if( !isInitialized() ) {
            return null;
        }
        if( null == mAccountService ) {
            mAccountService = new YSXAccoutServiceImpl();
        }
        return mAccountService;
    }

    YSXMeetingService mMeetingService = null;
    /**
     * 获取会议服务管理控制
     */
    public YSXMeetingService getMeetingService() {
        if( !isInitialized() ) {
            return null;
        }
        if( null == mMeetingService ) {
            // The meeting service receives this singleton so it can reach the SDK's state.
            mMeetingService = new YSXMeetingServiceImpl(YSXSdk.this);
        }
        return mMeetingService;
    }

    YSXPreMeetingService mPreMeetingService = null;
    /**
     * 获取会议预定控制
     */
    public YSXPreMeetingService getPreMeetingService() {
        // Also requires PTApp to report web sign-on, so this stays null until a Zoom login has
        // completed.
        if( !isInitialized() || !PTApp.getInstance().isWebSignedOn() ) {
            return null;
        }
        if( null == mPreMeetingService ) {
            mPreMeetingService = new YSXPreMeetingServiceImpl();
        }
        return mPreMeetingService;
    }

    YSXInMeetingService mInMeetingService = null;
    /**
     * 获取会议中控制
     */
    public YSXInMeetingService getInMeetingService() {
        // Unlike the services above, this is created without checking initialization.
        if( null == mInMeetingService ) {
            mInMeetingService = new YSXInMeetingServiceImpl();
        }
        return mInMeetingService;
    }

    YSXMeetingSettingsHelper mMeetingSettingsHelper = null;
    /**
     * 获取设置设置
     */
    public YSXMeetingSettingsHelper getMeetingSettingsHelper() {
        // Created lazily with no initialization check, like the in-meeting service.
        if( null == mMeetingSettingsHelper ) {
            mMeetingSettingsHelper = new YSXMeetingSettingsHelperImpl();
        }
        return mMeetingSettingsHelper;
    }


    //////////////////////////////////////////////免密登录//////////////////////////////////////////////////////////////////////////////

    /**
     * Get the preference key of last verified secret key of the application.
     */
    public String getPreferenceKeyLastVerifiedAppSecret() {
        // Each preference-key getter returns null when ZoomSDK is not initialized.
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (zoomSDK.isInitialized()) {
            return zoomSDK.getPreferenceKeyLastVerifiedAppSecret();
        } else {
            return null;
        }
    }

    /**
     * Get the preference key of last verified primary key of the application.
     */
    public String getPreferenceKeyLastVerifiedAppKey() {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (zoomSDK.isInitialized()) {
            return zoomSDK.getPreferenceKeyLastVerifiedAppKey();
        } else {
            return null;
        }
    }

    /**
     * Get the preference key of previously verified application.
     */
    public String getPreferenceKeyIsAppVerified() {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (zoomSDK.isInitialized()) {
            return zoomSDK.getPreferenceKeyIsAppVerified();
        } else {
            return null;
        }
    }


    private YSXSdk setImListener() {

        return getInstance();
    }

    /////////////////////////////////////////////////////////login and outlogin//////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////password login////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public  void  loginTask(String mobilenumber, String password, final String apikey ,final String apisecret, YSXLoginResultListener ysxLoginResultListener, YSXIMMessageEvent immessagelistener){
        // Stores both listeners before the request so the async callbacks below find them;
        // apisecret reaches getUser only as the signing key.
        mYsxLoginResultListener = ysxLoginResultListener;
        mYSXIMMessageEvent = immessagelistener;
        getUser(mobilenumber,password,apikey,apisecret);
    }
    private void getUser(String phoneno, String password, final String APIKEY , final String APPSECRET){
        // A new client per login with a 60-second connect timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        // Sign hashes the API key, device, mobile and password with getMD5Str, then hashes that
        // digest again with the secret appended; for key "k", phone "138" and password "p", the
        // inner input is "kAndroid138p".
        RequestBody body = new FormBody.Builder()
                .add("Mobile",phoneno)
                .add("Password",password)
                .add("Device","Android")
                .add("APIKey",APIKEY)
                .add("Version",VERSIONNAME)
                .add("OS",android.os.Build.VERSION.RELEASE + "|" + android.os.Build.MODEL + "|" + android.os.Build.BRAND)
                .add("Sign", Sign.getMD5Str(Sign.getMD5Str(APIKEY+"Android"+phoneno+password)+APPSECRET))
                .build();
        final Request request = new Request.Builder().url("https://api.meeting.example/user/loginByPwd").post(body).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                // Runs on an OkHttp worker thread, so the host listener must not touch UI
                // directly.
                mYsxLoginResultListener.onLoginResult(new LoginResult(YSXLoginError.NETWORK_ERROR,e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException
            {
                String responseresult = response.body().string();
                JSONObject result = null;
                JSONObject datajson = null;
                try {
                    result = new JSONObject(responseresult);
                    // Any non-zero Code is passed to the listener with the server Message and the
                    // flow stops; a JSON error only prints a stack trace and the listener gets
                    // nothing.
                    if (result.getInt("Code") != 0) {
                        mYsxLoginResultListener.onLoginResult(new LoginResult(result.getInt("Code"), result.getString("Message")));
                        return;
                    }
                    // The order matters: mYSXUser must be set before saveIMSDKPassword, and mImPwd
                    // must be derived before sdkLogin and IMLogin read it.
                    datajson = (JSONObject) result.get("Data");
                    mYSXUser = parseUser(datajson);
                    saveIMSDKPassword(mYSXUser.getUserId(), mYSXUser.getEnterpriseId());
                    sdkLogin();
                    IMLogin(mYSXUser.getIMId());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Derives the shared IM and meeting password from user id and enterprise id, so the same
     * account always gets the same password.
     */
    private void saveIMSDKPassword(String userid, String enterpriseid) {
        String passwd = Sign.getMD5Str(userid + enterpriseid);
        // Keeps the first 20 characters of the hash; the hash string must be at least 20
        // characters long or substring throws.
        String impwd = passwd.substring(0, 20);
        if (!StringUtil.isEmptyOrNull(impwd)) {
            mImPwd = impwd.toLowerCase();
        }
    }

    /**
     * Logs out of EMClient and ZoomSDK, then tells the server the user went offline when a user is
     * known.
     */
    public void sdkLogout() {
        EMClient.getInstance().logout(true);
        zmlogout();
        // Without a logged-in user there is no ticket or id to send, so only the local logouts
        // run.
        if (mYSXUser == null) return;
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {

            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {

            }
        });
        OkHttpClient okHttpClient = new OkHttpClient();
        // The user's token is sent as the Ticket field; the Token field carries the literal
        // string.
        RequestBody body = new FormBody.Builder()
                .add("Ticket", mYSXUser.getToken())
                .add("UserId", mYSXUser.getUserId())
                .add("Device", "Android")
                .add("Token", "Token")
                .build();
        final Request request = new Request.Builder().url("https://api.meeting.example/user/offline").post(body).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing releases the connection; the reply content is not examined.
                response.close();
            }
        });
    }


    //////////////////////////////////////////////token login////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public  void  loginByToken(String token, final String Apikey, final String apisecret, YSXLoginResultListener ysxLoginResultListener, YSXIMMessageEvent immessagelistener){
        // Same flow as loginTask, but the server identifies the user by token instead of mobile
        // and password.
        mYsxLoginResultListener = ysxLoginResultListener;
        mYSXIMMessageEvent = immessagelistener;
        getUserByToken(token, Apikey, apisecret);
    }
    private void getUserByToken(String token, final String APIKey , final String apisecret){
        // Reads mContext, so initSDK must have been called first or this throws a
        // NullPointerException.
        Locale locale = mContext.getResources().getConfiguration().locale;
        String lang = locale.toString();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        // Two rounds of signing, each lowercased: digest of APIKey+"Android"+token+VERSIONNAME,
        // then digest of that digest plus apisecret; for key "k" and token "t", the first input is
        // "kAndroidt" followed by the version string.
        String origin = APIKey+"Android"+token+VERSIONNAME;
        String originSign = Sign.getMD5Str(origin).toLowerCase();
        String signSource = originSign + apisecret;
        String sign = Sign.getMD5Str(signSource).toLowerCase();

        RequestBody body = new FormBody.Builder()
                .add("Token",token)
                .add("Device","Android")
                .add("Version",VERSIONNAME)
                .add("APIKey",APIKey)
                .add("Lang", lang)
                .add("OS",android.os.Build.VERSION.RELEASE + "|" + android.os.Build.MODEL + "|" + android.os.Build.BRAND)
                .add("Sign", sign)
                .build();
        final Request request = new Request.Builder().url("https://api.meeting.example/user/loginByToken").post(body).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                mYsxLoginResultListener.onLoginResult(new LoginResult(YSXLoginError.NETWORK_ERROR,e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException
            {
                // Handling matches loginTask: a non-zero Code reports an error, otherwise the user
                // is parsed and then the password is derived, sdkLogin runs and IMLogin runs, in
                // that order.
                String responseresult = response.body().string();
                JSONObject result = null;
                JSONObject datajson = null;
                try {
                    result = new JSONObject(responseresult);
                    if (result.getInt("Code") != 0) {
                        mYsxLoginResultListener.onLoginResult(new LoginResult(result.getInt("Code"), result.getString("Message")));
                        return;
                    }
                    datajson = (JSONObject) result.get("Data");
                    mYSXUser = parseUser(datajson);
                    saveIMSDKPassword(mYSXUser.getUserId(), mYSXUser.getEnterpriseId());
                    sdkLogin();
                    IMLogin(mYSXUser.getIMId());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });


    }

    @SuppressLint("TrulyRandom")
    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // null trust managers use the platform's default certificate validation
            sc.init(null, null, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        return ssfFactory;

    }

    private static class TrustAllManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    }

    private static class DefaultHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    }


    /**
     * Registered with EMClient only after IMLogin succeeds; it forwards text messages to
     * mYSXIMMessageEvent.
     */
    EMMessageListener msgListener = new YSXIMMessageListener() {
        @Override
        public void onMessageReceived(final List<EMMessage> messages) {
            if (messages != null) {
                if (messages.size() > 0) {
                    for (int i = 0; i < messages.size(); i++) {
                        EMMessage msg = messages.get(i);
                        if (msg == null) {
                            continue;
                        }

                        // Every message body is cast to a text body, so messages of any other type
                        // would throw here.
                        EMTextMessageBody msgBody = (EMTextMessageBody) msg.getBody();
                        String notifiTxt = msgBody.getMessage();
                        if (StringUtil.isEmptyOrNull(notifiTxt)) {
                            continue;
                        }
                        // A message whose SendTime fails TimeUtil.isHuanxinImNotify is skipped.
                        try {
                            JSONObject object = new JSONObject(notifiTxt);
                            String sendtimeStr = object.getString("SendTime");
                            long sendtime = TimeUtil.formatTime(sendtimeStr);
                            if (!TimeUtil.isHuanxinImNotify(sendtime)) {
                                continue;
                            }
                        } catch (JSONException jsonEx) {
                            jsonEx.printStackTrace();
                        }
                        // If the text is not valid JSON, or lacks SendTime, the catch above falls
                        // through, so the raw text is still delivered without the time filter.
                        mYSXIMMessageEvent.onTextMessage(notifiTxt);
                    }
                }
            }
        }


        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {

        }

        @Override
        public void onMessageRead(List<EMMessage> list) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {

        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object o) {

        }
    };

    /**
     * Builds an InviteMeeting from a fastjson string; empty input, unparsable input or a null
     * parse result gives null.
     */
    private InviteMeeting parseInviteMeetingInfo(String data){
        if(StringUtil.isEmptyOrNull(data)) return null;

        try {
            com.alibaba.fastjson.JSONObject obj = com.alibaba.fastjson.JSONObject.parseObject(data);
            if (obj == null) {
                return null;
            }

            // Defaults fill any missing keys, so a partial object such as {"MeetingNo":5} yields
            // Action -1 and empty strings elsewhere.
            long MeetingNo = 0L;
            String MeetingId = "";
            int Action = -1;
            String Topic = "";
            String Id = "";
            String StartTime = "";
            int MeetingType = 0;
            String SendTime = "";
            String UserName = "";
            String HeadPath = "";

            if (obj.containsKey("MeetingNo")) {
                MeetingNo = obj.getLongValue("MeetingNo");
            }
            if (obj.containsKey("MeetingId")) {
                MeetingId = obj.getString("MeetingId");
            }

            if (obj.containsKey("Action")) {
                Action = obj.getIntValue("Action");
            }
            if (obj.containsKey("Topic")) {
                Topic = obj.getString("Topic");
            }
            if (obj.containsKey("Id")) {
                Id = obj.getString("Id");
            }
            if (obj.containsKey("StartTime")) {
                StartTime = obj.getString("StartTime");
            }
            if (obj.containsKey("MeetingType")) {
                MeetingType = obj.getIntValue("MeetingType");
            }
            if (obj.containsKey("SendTime")) {
                SendTime = obj.getString("SendTime");
            }
            if (obj.containsKey("UserName")) {
                UserName = obj.getString("UserName");
            }
            if (obj.containsKey("HeadPath")) {
                HeadPath = obj.getString("HeadPath");
            }

            InviteMeeting inviteMeeting = new InviteMeeting();
            inviteMeeting.setAction(Action);
            inviteMeeting.setIds(Id);
            inviteMeeting.setMeetingId(MeetingId);
            inviteMeeting.setMeetingNo(MeetingNo);
            inviteMeeting.setMeetingType(MeetingType);
            inviteMeeting.setStartTime(StartTime);
            inviteMeeting.setTopic(Topic);
            inviteMeeting.setSendTime(SendTime);
            inviteMeeting.setUserName(UserName);
            inviteMeeting.setHeadPath(HeadPath);

            return inviteMeeting;
        } catch (Exception jsonEx) {
            jsonEx.printStackTrace();
        }
        return null;

    }

    /**
     * Turns a JSON string into one SipDeviceInfo per entry in Devices, each copying the top-level
     * MeetingNo and SendTime.
     */
    private List<SipDeviceInfo> parseSipInfo(String data)
    {
        if(StringUtil.isEmptyOrNull(data)) return null;
        try {
            JSONObject obj = new JSONObject(data);
            if (obj == null) {
                return null;
            }

            // Returned empty when Devices is missing, while any parse exception yields null, so
            // callers must handle both outcomes.
            List<SipDeviceInfo> list = new ArrayList<>();

            long MeetingNo = 0L;
            String SendTime = "";

            if (obj.has("MeetingNo")) {
                MeetingNo = obj.getLong("MeetingNo");
            }
            if (obj.has("SendTime")) {
                SendTime = obj.getString("SendTime");
            }

            if (obj.has("Devices")) {
                JSONArray device = obj.getJSONArray("Devices");
                if (device == null) return list;
                for (int i=0; i < device.length(); i++) {

                    JSONObject deviceObj = device.getJSONObject(i);
                    if (deviceObj == null) continue;

                    // Missing fields default per device: DeviceType 0 and an empty IP.
                    int DeviceType = 0;
                    String IP = "";
                    if (deviceObj.has("DeviceType")) {
                        DeviceType = deviceObj.getInt("DeviceType");
                    }
                    if (deviceObj.has("IP")) {
                        IP = deviceObj.getString("IP");
                    }

                    SipDeviceInfo info = new SipDeviceInfo();
                    info.setMeetingNo(MeetingNo);
                    info.setSendTime(SendTime);
                    info.setDeviceType(DeviceType);
                    info.setIp(IP);

                    list.add(info);
                }
            }

            return list;
        } catch (Exception jsonEx) {
            jsonEx.printStackTrace();
        }

        return null;
    }

    private PowerManager.WakeLock wl = null;
    private TelephonyManager tm = null;
    private boolean enableKeyguard = true;


    private static final String VERSION_2 = "4.1.32128.0910";

    /**
     * Copies only the keys present in the login Data object, then hands the user to AppUtil; any
     * exception returns null.
     */
    private YSXUser parseUser(JSONObject user) {
        YSXUser yUser = null;
        try {
            yUser = new YSXUser();
            if (user.has("UserId")) {
                yUser.setUserId(user.getString("UserId"));
            }
            if (user.has("Email")) {
                yUser.setEmail(user.getString("Email"));
            }
            if (user.has("IMId")) {
                yUser.setIMId(user.getString("IMId"));
            }
            if (user.has("EnterpriseId")) {
                yUser.setEnterpriseId(user.getString("EnterpriseId"));
            }
            if (user.has("UserName")) {
                yUser.setUserName(user.getString("UserName"));
            }
            if (user.has("Token")) {
                yUser.setToken(user.getString("Token"));
            }
            if (user.has("Expires")) {
                // Expires is read as an int and IsTrial as a boolean; a value of another type
                // throws and makes the whole parse return null.
                yUser.setExpires(user.getInt("Expires"));
            }
            if (user.has("IsTrial")) {
                yUser.setTrial(user.getBoolean("IsTrial"));
            }
            AppUtil.getInstance().saveYSXUser(yUser);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return yUser;
    }

    /**
     * Copies the private IM server settings and persists each under the keys initHuanXin later
     * reads.
     */
    private IMServer parseImServer(JSONObject object)
    {
        IMServer imserver = new IMServer();
        try {
            if (object.has("AppKey")) {
                imserver.setAppKey(object.getString("AppKey"));
                PreferenceUtil.saveStringValue("IM_APPKEY",object.getString("AppKey"));
            }

            if (object.has("ChatServer")) {
                imserver.setChatServer(object.getString("ChatServer"));
                PreferenceUtil.saveStringValue("IM_IMServer",object.getString("ChatServer"));
            }

            // The port is stored as a string; initHuanXin later converts it with Integer.parseInt.
            if (object.has("ChatPort")) {
                imserver.setChatPort(object.getString("ChatPort"));
                PreferenceUtil.saveStringValue("IM_ImPort",object.getString("ChatPort"));
            }

            if (object.has("RestServer")) {
                imserver.setRestServer(object.getString("RestServer"));
                PreferenceUtil.saveStringValue("IM_RestServer",object.getString("RestServer"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imserver;
    }

    /**
     * Logs into EMClient with the IM id from the login reply and the derived mImPwd; failures are
     * only logged.
     */
    private void IMLogin(String imId) {
        try {
            EMClient.getInstance().login(imId, mImPwd, new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // Groups and conversations are loaded, and the listener is attached, only
                    // after a successful login, so no messages are delivered before that.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    EMClient.getInstance().chatManager().addMessageListener(msgListener);
                    Log.e("IMLogin", " 登录IM服务器成功！");
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, final String message) {
                    Log.e("IM   onError", "==" + message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the login result to the host, then starts the ZoomSDK login with the user's email
     * and the derived password.
     */
    private int sdkLogin() {
        if(!isInitialized()) {
            // Returns 1 without notifying the login listener when ZoomSDK is not initialized.
            return 1;
        }
        // An empty email or empty derived password is reported as ILLEGAL_EMAIL_OR_PASSWORD,
        // carrying the token.
        if (mYSXUser.getEmail() == null || mYSXUser.getEmail().length() == 0 || mImPwd == null || mImPwd.length() == 0) {
            mYsxLoginResultListener.onLoginResult(new LoginResult(YSXLoginError.ILLEGAL_EMAIL_OR_PASSWORD, "无效的邮箱或密码",mYSXUser.getToken()));
            return YSXLoginError.ILLEGAL_EMAIL_OR_PASSWORD;
        }
        // Success is reported before loginZoom runs, so the host learns the final ZoomSDK result
        // only through onZoomSDKLoginResult.
        mYsxLoginResultListener.onLoginResult(new LoginResult(YSXLoginError.LOGIN_SUCCESS,"成功",mYSXUser.getToken()));
        return PTApp.getInstance().loginZoom(mYSXUser.getEmail(), mImPwd, true);
    }

    /**
     * Configures and initializes EMClient from the push values and the stored IM server settings;
     * called from the config response.
     */
    private void initHuanXin() {
        EMOptions options = new EMOptions();
        // Push providers are enabled only when both MI values are non-empty; FCM then uses
        // whatever senderId holds.
        if(!StringUtil.isEmptyOrNull(MI_PUSH_APPID) && !StringUtil.isEmptyOrNull(MI_PUSH_APP_KEY)){
            EMPushConfig.Builder builder = new EMPushConfig.Builder(mContext);
            builder.enableVivoPush().
                    enableMiPush(MI_PUSH_APPID,MI_PUSH_APP_KEY).
                    enableHWPush().
                    enableFCM(senderId);
            options.setPushConfig(builder.build());
        }

        // The flag written by the config callback selects between the stored private server
        // settings and the fixed app key.
        if (PreferenceUtil.readBooleanValue("IS_IM_PRIVATESERVER",false)) {
            options.enableDNSConfig(false);
            options.setIMServer(PreferenceUtil.readStringValue("IM_IMServer",""));
            // A missing or empty stored port makes parseInt throw; that exception is caught around
            // the initHuanXin call in initSDK.
            options.setImPort(Integer.parseInt(PreferenceUtil.readStringValue("IM_ImPort","")));
            options.setRestServer(PreferenceUtil.readStringValue("IM_RestServer",""));
            options.setAppKey(PreferenceUtil.readStringValue("IM_APPKEY",""));
        } else {
            options.setAppKey("YOUR_ORG#YOUR_APP");
        }

        options.setAcceptInvitationAlways(false);
        // Auto-login is off, so the IM session exists only after IMLogin runs during one of the
        // login flows.
        options.setAutoLogin(false);
        // Initializes EMClient with the assembled options; it must finish before IMLogin can
        // succeed.
        EMClient.getInstance().init(mContext, options);
        EMClient.getInstance().setDebugMode(true);
    }

    /**
     * Returns null until a login response has been parsed.
     */
    public YSXUser getYSXuser(){
        return mYSXUser;
    }
}
