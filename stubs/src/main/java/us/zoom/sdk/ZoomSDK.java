/* Stand-in for the meeting engine the library wraps: the SDK singleton. Keeps initialization,
   sign-in (PTApp.loginZoom lands in login) and the services of the one in-memory meeting. */
package us.zoom.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import us.zoom.androidlib.util.StringUtil;

public class ZoomSDK {
    private static final int ERROR_INVALID_ARGUMENTS = 1, ERROR_ILLEGAL_APP_KEY_OR_SECRET = 2;
    private static final int AUTH_USER_NOT_EXIST = 1001, AUTH_WRONG_PASSWORD = 1002;
    private static final ZoomSDK INSTANCE = new ZoomSDK();

    private final InMeetingService inMeetingService = new InMeetingService();
    private final MeetingService meetingService = new MeetingService(inMeetingService);
    private final List<ZoomSDKAuthenticationListener> authListeners = new ArrayList<>();
    private final Map<String, String> cloudStorage = new HashMap<>();
    private ZoomSDKInitializeListener initListener;
    private boolean initialized;
    private String domain, verifiedAppKey, verifiedAppSecret;
    private Locale locale;
    private PreMeetingService preMeetingService;
    private MeetingSettingsHelper meetingSettingsHelper;
    private AccountService accountService;
    String email;
    private String savedEmail, savedPassword;

    public static ZoomSDK getInstance() {
        return INSTANCE;
    }

    private static boolean empty(String s) {
        return StringUtil.isEmptyOrNull(s);
    }

    private void tellAuth(Consumer<ZoomSDKAuthenticationListener> event) {
        for (ZoomSDKAuthenticationListener l : new ArrayList<>(authListeners)) event.accept(l);
    }

    /** The signed-in e-mail up to "@", or "" when signed out. */
    String accountName() {
        if (email == null) return "";
        int at = email.indexOf('@');
        return at < 0 ? email : email.substring(0, at);
    }

    public void initialize(Context context, String appKey, String appSecret, String domain,
                           boolean autoRetryVerifyApp, ZoomSDKInitializeListener listener) {
        initListener = listener;
        // Any non-empty key and secret pass, and the listener hears the result before initialize
        // returns, unlike the Zoom SDK, which verifies the pair with its web service.
        int error = context == null ? ERROR_INVALID_ARGUMENTS
                : empty(appKey) || empty(appSecret) ? ERROR_ILLEGAL_APP_KEY_OR_SECRET : 0;
        if (error == 0) {
            initialized = true;
            this.domain = domain;
            verifiedAppKey = appKey;
            verifiedAppSecret = appSecret;
            if (preMeetingService == null) preMeetingService = new PreMeetingService();
            if (meetingSettingsHelper == null) meetingSettingsHelper = new MeetingSettingsHelperImpl();
        }
        if (listener != null) listener.onZoomSDKInitializeResult(error, 0);
    }

    public boolean isInitialized() { return initialized; }

    public boolean isDeviceSupported(Context context) { return context != null; }

    /** The result goes to the listener given to initialize. */
    public boolean verifyApp(String appKey, String appSecret, boolean autoRetryVerifyApp) {
        int error = empty(appKey) || empty(appSecret) ? ERROR_ILLEGAL_APP_KEY_OR_SECRET : 0;
        if (error == 0) {
            verifiedAppKey = appKey;
            verifiedAppSecret = appSecret;
        }
        if (initListener != null) initListener.onZoomSDKInitializeResult(error, 0);
        return error == 0;
    }

    public String getPreferenceKeyLastVerifiedAppKey() { return verifiedAppKey; }

    public String getPreferenceKeyLastVerifiedAppSecret() { return verifiedAppSecret; }

    public String getPreferenceKeyIsAppVerified() { return String.valueOf(verifiedAppKey != null); }

    public boolean setDomain(String domain) {
        if (empty(domain)) return false;
        this.domain = domain;
        return true;
    }

    public String getDomain() { return domain; }

    public void setSdkLocale(Context context, Locale locale) {
        this.locale = locale;
    }

    public Locale getSdkLocale(Context context) { return locale != null ? locale : Locale.getDefault(); }

    private boolean store(String service, String a, String b) {
        if (empty(a) || empty(b)) return false;
        cloudStorage.put(service, a + "\n" + b);
        return true;
    }

    public boolean setDropBoxAppKeyPair(Context context, String appKey, String appSecret) {
        return store("dropbox", appKey, appSecret);
    }

    public boolean setOneDriveClientId(Context context, String clientId) {
        return store("onedrive", clientId, clientId);
    }

    public boolean setBoxAppKeyPair(Context context, String appKey, String appSecret) {
        return store("box", appKey, appSecret);
    }

    public boolean setGoogleDriveInfo(Context context, String webClientId, String redirectUrl) {
        return store("googledrive", webClientId, redirectUrl);
    }

    public void addAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        if (listener != null && !authListeners.contains(listener)) authListeners.add(listener);
    }

    public void removeAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        authListeners.remove(listener);
    }

    /** Where PTApp.loginZoom lands: 0 and signed in when both are non-empty. */
    public int login(String email, String password, boolean remember) {
        // Any non-empty e-mail and password sign in here, unlike the Zoom SDK, where sign-in is
        // checked by its service.
        int result = empty(email) ? AUTH_USER_NOT_EXIST : empty(password) ? AUTH_WRONG_PASSWORD : 0;
        if (result == 0) {
            this.email = email;
            accountService = new AccountService(accountName(), email);
            savedEmail = remember ? email : null;
            savedPassword = remember ? password : null;
        }
        tellAuth(l -> l.onZoomSDKLoginResult(result));
        return result;
    }

    public boolean isLoggedIn() { return email != null; }

    /** Signs in again with the account saved by a login with remember set. */
    public int tryAutoLoginZoom() {
        return savedEmail == null ? AUTH_USER_NOT_EXIST : login(savedEmail, savedPassword, true);
    }

    public boolean logoutZoom() {
        if (email == null) return false;
        email = savedEmail = savedPassword = null;
        accountService = null;
        tellAuth(l -> l.onZoomSDKLogoutResult(0));
        return true;
    }

    public MeetingService getMeetingService() { return initialized ? meetingService : null; }

    /** Always there (queries answer "not in a meeting" when there is none). */
    public InMeetingService getInMeetingService() { return inMeetingService; }

    public PreMeetingService getPreMeetingService() { return initialized && isLoggedIn() ? preMeetingService : null; }

    public AccountService getAccountService() { return isLoggedIn() ? accountService : null; }

    public MeetingSettingsHelper getMeetingSettingsHelper() { return meetingSettingsHelper; }
}
