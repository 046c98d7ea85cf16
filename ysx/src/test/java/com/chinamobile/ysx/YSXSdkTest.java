/*
 * Drives the shared YSXSdk end to end under Robolectric against the BackEnd test helper. It covers
 * initialization with and without a context, settings and authentication listeners, password and
 * token login, logout, an unreachable server, and IM invitation filtering. SDK results come back
 * through callbacks, which the tests collect into thread-safe lists and poll with await before
 * asserting.
 */
package com.chinamobile.ysx;

import static com.chinamobile.ysx.BackEnd.APP_KEY;
import static com.chinamobile.ysx.BackEnd.APP_SECRET;
import static com.chinamobile.ysx.BackEnd.MOBILE;
import static com.chinamobile.ysx.BackEnd.PASSWORD;
import static com.chinamobile.ysx.BackEnd.await;
import static com.chinamobile.ysx.BackEnd.context;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.BackEndServer;

import com.chinamobile.ysx.auther.LoginResult;
import com.chinamobile.ysx.utils.AppUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YSXSdkTest {
    /**
     * Every test uses this one instance, so the login and initialization state set by earlier
     * calls in a test is what later assertions see.
     */
    private final YSXSdk sdk = YSXSdk.getInstance();

    @Test
    public void initializeFetchesTheImServerAndStartsTheEngine() throws Exception {
        List<int[]> none = new ArrayList<>();
        // With a null context, initSDK reports code 1 with internal code -1 through its callback,
        // and that pair is the first entry recorded.
        sdk.initSDK(null, APP_KEY, APP_SECRET, (code, internal) -> none.add(new int[]{code, internal}));
        assertArrayEquals(new int[]{1, -1}, none.get(0));

        // BackEnd.initialize returns the recorded callback pairs, and {0, 0} marks success; at
        // that point EMClient still carries the placeholder app key.
        assertArrayEquals(new int[]{0, 0}, BackEnd.initialize().get(0));
        assertTrue(sdk.isInitialized());
        assertEquals("YOUR_ORG#YOUR_APP", EMClient.getInstance().getOptions().getAppKey());

        // New IM server settings followed by a second initialize must reach EMClient's options;
        // the app key is polled with await rather than asserted at once, and the host and ports
        // are checked only after it changes.
        BackEnd.server().setImServer("org#private", "im.example", 6717, "rest.example");
        BackEnd.initialize();
        await(() -> "org#private".equals(EMClient.getInstance().getOptions().getAppKey()));
        EMOptions options = EMClient.getInstance().getOptions();
        assertEquals("im.example", options.getIMServer());
        assertEquals(6717, options.getImPort());
        assertEquals("rest.example", options.getRestServer());
    }

    @Test
    public void settingsAndAuthenticationEvents() throws Exception {
        BackEnd.initialize();
        assertEquals("1.9.3.1.0319.658", sdk.getVersion(context()));
        assertTrue(sdk.isDeviceSupported(context()));
        sdk.setDomain("meeting.example");
        assertEquals("meeting.example", sdk.getDomain());
        sdk.setSdkLocale(context(), Locale.CHINA);
        assertEquals(Locale.CHINA, sdk.getSdkLocale(context()));
        assertTrue(sdk.setDropBoxAppKeyPair(context(), "k", "s"));
        assertTrue(sdk.setOneDriveClientId(context(), "client"));
        assertTrue(sdk.setBoxAppKeyPair(context(), "k", "s"));
        assertTrue(sdk.setGoogleDriveInfo(context(), "web", "https://redirect.example"));

        // A copy-on-write list lets listener callbacks add entries while the test thread checks
        // the list.
        List<String> events = new CopyOnWriteArrayList<>();
        sdk.addYsxAuthenticationListener(new YSXSdkAuthenticationListener() {
            @Override
            public void onYsxSDKLoginResult(long result) {
                events.add("login " + result);
            }

            @Override
            public void onYsxSDKLogoutResult(long result) {
                events.add("logout " + result);
            }

            @Override
            public void onYsxIdentityExpired() {
            }
        });
        // A password login through BackEnd must make the listener report result 0; the logout
        // result is asserted right after sdkLogout with no wait.
        BackEnd.login(MOBILE, PASSWORD, text -> { });
        await(() -> events.contains("login 0"));
        sdk.sdkLogout();
        assertTrue(events.contains("logout 0"));
    }

    @Test
    public void loginWithPasswordThenTokenThenLogout() throws Exception {
        BackEnd.initialize();
        List<LoginResult> results = new CopyOnWriteArrayList<>();
        // The result and the IM login are awaited together, then a 200 ms pause gives a second
        // callback time to arrive, so the size check catches duplicate reports.
        sdk.loginTask(MOBILE, PASSWORD, APP_KEY, APP_SECRET, results::add, text -> { });
        await(() -> !results.isEmpty() && EMClient.getInstance().isLoggedIn());
        Thread.sleep(200);
        assertEquals(1, results.size());
        LoginResult result = results.get(0);
        assertEquals(0, result.getCode());
        // The token from the password login is reused below for token logins and for the check
        // after logout.
        String token = result.getToken();
        assertEquals("u1", AppUtil.getInstance().getYSXUser().getUserId());
        assertTrue(sdk.isLoggedIn());
        await(() -> EMClient.getInstance().isLoggedIn());

        // A wrong password must fail with ERR_BAD_LOGIN and carry a non-empty message.
        LoginResult wrong = BackEnd.login(MOBILE, "wrong", text -> { });
        assertEquals(BackEndServer.ERR_BAD_LOGIN, wrong.getCode());
        assertFalse(wrong.getMessage().isEmpty());

        // A token login succeeds and fills the saved user's email, while an unknown token fails
        // with ERR_BAD_TOKEN.
        assertEquals(0, loginByToken(token).getCode());
        assertEquals("alice@example.com", AppUtil.getInstance().getYSXUser().getEmail());
        assertEquals(BackEndServer.ERR_BAD_TOKEN, loginByToken("no-such-token").getCode());

        // Logout must clear both the SDK and the IM login at once; the server's rejection of the
        // old token is awaited, and a checked exception from loginByToken is rethrown as
        // AssertionError so it fails the test.
        sdk.sdkLogout();
        assertFalse(sdk.isLoggedIn());
        assertFalse(EMClient.getInstance().isLoggedIn());
        await(() -> {
            try {
                return loginByToken(token).getCode() == BackEndServer.ERR_BAD_TOKEN;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void noServerGivesCode9() throws Exception {
        // The server is closed and its reference cleared, so the next login can reach no back end
        // and must report code 9.
        BackEnd.initialize();
        BackEnd.server().close();
        BackEnd.server = null;
        List<LoginResult> results = new CopyOnWriteArrayList<>();
        sdk.loginTask(MOBILE, PASSWORD, APP_KEY, APP_SECRET, results::add, text -> { });
        await(() -> !results.isEmpty());
        assertEquals(9, results.get(0).getCode());
    }

    @Test
    public void invitationsOverImReachTheAppWhileRecent() throws Exception {
        BackEnd.initialize();
        List<String> texts = new CopyOnWriteArrayList<>();
        BackEnd.login(MOBILE, PASSWORD, texts::add);
        await(() -> EMClient.getInstance().isLoggedIn());
        // SendTime uses this pattern; one invitation is stamped now and one an hour earlier, with
        // the same meeting number.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String recent = "{\"MeetingNo\":123456789,\"SendTime\":\"" + format.format(new Date()) + "\"}";
        String old = "{\"MeetingNo\":123456789,\"SendTime\":\"" + format.format(new Date(System.currentTimeMillis() - 3600_000)) + "\"}";
        // Both texts arrive through the IM chat manager in one call, and only the recent one may
        // reach the text callback passed to BackEnd.login.
        EMClient.getInstance().chatManager().deliverText(old, recent);
        assertTrue(texts.contains(recent));
        assertFalse(texts.contains(old));
    }

    /**
     * Runs a token login and waits for its first callback result, which it returns.
     */
    private LoginResult loginByToken(String token) throws Exception {
        List<LoginResult> results = new CopyOnWriteArrayList<>();
        sdk.loginByToken(token, APP_KEY, APP_SECRET, results::add, text -> { });
        await(() -> !results.isEmpty());
        return results.get(0);
    }
}
