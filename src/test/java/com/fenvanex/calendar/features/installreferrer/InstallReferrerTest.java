/*
 * Checks the install-referrer path from broadcast to backend under Robolectric. receiveAndPost
 * sends the referrer broadcast and idles the main looper so it is delivered. It asserts the
 * referrer is stored but not yet marked as posted, then runs the started TrackingInstallService by
 * hand and waits on the Retrofit client's OkHttp dispatcher until its call ends. One test runs a
 * backend stub on port 443 and checks the form fields it received; the other runs with no stub, so
 * the post fails and the stored flag stays false.
 */
package com.fenvanex.calendar.features.installreferrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fenvanex.calendar.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import referrerbackend.ReferrerBackendStub;
import retrofit2.Retrofit;

/**
 * Job 12: the INSTALL_REFERRER broadcast is saved, TrackingInstallService posts it to the referrer
 * backend (the HTTPS stub on 127.0.0.1:443, reached through the hosts file), and the outcome is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

    /**
     * Sent in the broadcast, then compared against both what was saved and what the stub received.
     */
    private static final String REFERRER = "utm_source=store&utm_campaign=spring";

    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void broadcastReferrerIsPostedAndSuccessSaved() throws Exception {
        // Started before the broadcast so the post finds a listener, and stopped in finally so a
        // failed assertion does not leave the port bound for the next test.
        ReferrerBackendStub backend = ReferrerBackendStub.start(443);
        try {
            receiveAndPost();

            List<Map<String, String>> received = backend.received();
            // Exactly one request is allowed, so a repeated post fails here.
            assertEquals(1, received.size());
            assertEquals(REFERRER, received.get(0).get("install_referrer"));
            assertEquals(app.getPackageName(), received.get(0).get("package_name"));
            assertTrue(saved().isPostApiSuccess());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void unreachableBackendLeavesSuccessFalse() throws Exception {
        receiveAndPost(); // nothing listens on the backend's port

        assertEquals(REFERRER, saved().getReferrer());
        assertFalse(saved().isPostApiSuccess());
    }

    /**
     * Delivers the broadcast to the registered receiver, runs the service it starts and waits for the
     * post to finish.
     */
    private void receiveAndPost() throws Exception {
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", REFERRER));
        ShadowLooper.idleMainLooper(); // onReceive, then the referrer client's answer
        // Before the service runs, the referrer is already saved but not posted, so the success
        // flag seen afterwards can only come from the service's call.
        assertEquals(REFERRER, saved().getReferrer());
        assertFalse(saved().isPostApiSuccess());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TrackingInstallService.class.getName(), started.getComponent().getClassName());

        // The started service is not run automatically. It is built from the captured intent and
        // handleIntent is called directly on this thread.
        Robolectric.buildIntentService(TrackingInstallService.class, started).create().handleIntent();

        // The HTTP call runs asynchronously, so the static retrofit field is read by reflection to
        // reach the OkHttp dispatcher and poll its counts.
        Field retrofit = RetrofitClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(null)).callFactory()).dispatcher();
        // Polls every 10 ms for up to 20 s. On timeout the loop simply exits and the assertions
        // that follow decide the outcome.
        long deadline = System.currentTimeMillis() + 20000;
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        // The response callback is posted to the main looper, so the looper must be idled once
        // more before the saved flag reflects the outcome.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The referrer record the helper holds, read anew at each assertion.
     */
    private ReferrerData saved() {
        return InstallReferrerHelper.getInstance(app).getReferrerDataPush();
    }
}
