package com.chinamobile.ysx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import backend.BackEndServer;

import com.chinamobile.ysx.auther.LoginResult;
import com.chinamobile.ysx.im.YSXIMMessageEvent;
import com.hyphenate.chat.EMClient;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * The back-end stand-in with two accounts, and what tests do as an app would: initialize, log in,
 * wait for answers that come on other threads.
 */
final class BackEnd {
    static final String APP_KEY = "app-key";
    static final String APP_SECRET = "app-secret";
    static final String MOBILE = "13800000001";
    static final String PASSWORD = "secret1";
    static final String TRIAL_MOBILE = "13800000002";
    /**
     * Static, so every test in the run shares the one server and its accounts.
     */
    static BackEndServer server;

    /**
     * Built on first use only. Both accounts share company c1; the TRIAL_MOBILE account passes
     * true as its last argument.
     */
    static BackEndServer server() throws Exception {
        if (server == null) {
            server = new BackEndServer(APP_KEY, APP_SECRET);
            server.addAccount(MOBILE, PASSWORD, "u1", "alice@example.com", "im-alice", "c1", "Alice", false);
            server.addAccount(TRIAL_MOBILE, PASSWORD, "u2", "bob@example.com", "im-bob", "c1", "Bob", true);
        }
        return server;
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds, for up to ten seconds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms make the ten seconds. Idling after each sleep runs main-thread
        // posts, such as OkHttpManage callbacks.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more, so a condition met on the last round still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** initSDK as an app calls it; returns the results the listener got. */
    static List<int[]> initialize() throws Exception {
        server();
        // Copy-on-write, because the listener may run on a thread other than the test's.
        List<int[]> results = new CopyOnWriteArrayList<>();
        YSXSdk.getInstance().initSDK(context(), APP_KEY, APP_SECRET, (code, internal) -> results.add(new int[]{code, internal}));
        idleFor(1000); // 200 ms for the first five calls, then a second
        // Returns only once EMClient has its options as well, not just on the first listener
        // result.
        await(() -> !results.isEmpty() && EMClient.getInstance().getOptions() != null);
        return results;
    }

    /** loginTask with a password; returns the first result once the meeting engine is signed in too. */
    static LoginResult login(String mobile, String password, YSXIMMessageEvent event) throws Exception {
        List<LoginResult> results = new CopyOnWriteArrayList<>();
        YSXSdk.getInstance().loginTask(mobile, password, APP_KEY, APP_SECRET, results::add, event);
        // A non-zero code ends the wait at once; code 0 keeps waiting until isLoggedIn is true.
        await(() -> !results.isEmpty() && (results.get(0).getCode() != 0 || YSXSdk.getInstance().isLoggedIn()));
        return results.get(0);
    }
}
