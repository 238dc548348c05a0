package com.drarelia.analyticssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.drarelia.analyticssdk.config.AutoTrackMode;
import com.drarelia.analyticssdk.core.AnalyticsSdk;
import com.drarelia.analyticssdk.entity.NavigationEvent;
import com.drarelia.analyticssdk.utils.AesGcmUtil;
import com.google.gson.JsonObject;
import com.media.stubserver.AnalyticsArea;
import com.media.stubserver.StubServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The library reports to the stand-in collector: its domain comes from the domain list it keeps in
 * files/data_plus_domains_cache.json (used when init gets no encrypted config).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsUploadTest {

    private static final String APP_ID = "app1";

    // One collector for the class: the SDK is a singleton that keeps the report address it chose.
    private static final AnalyticsArea collector = new AnalyticsArea();
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new StubServer(Files.createTempDirectory("collector").toFile()).add(collector).start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws IOException {
        Application app = ApplicationProvider.getApplicationContext();
        try (FileWriter writer = new FileWriter(new File(app.getFilesDir(), "data_plus_domains_cache.json"))) {
            writer.write("[\"" + server.url("") + "\"]");
        }
        AnalyticsSdk.getInstance().init(app, APP_ID, "", "test_channel", "42", "1.0", AutoTrackMode.DISABLED);
    }

    @After
    public void tearDown() {
        AnalyticsSdk.getInstance().dispose();
    }

    /** Flushes until an event named eventName has reached the collector, or 20 s pass. */
    private JsonObject awaitEvent(String eventName) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            AnalyticsSdk.getInstance().flush();
            List<JsonObject> events = collector.events(APP_ID);
            for (JsonObject event : events) {
                if (eventName.equals(event.get("event").getAsString())) return event;
            }
            Thread.sleep(200);
        }
        throw new AssertionError("no " + eventName + " at the collector; got " + collector.events(APP_ID));
    }

    /** Waits until done holds, or 20 s pass. */
    private static void awaitTrue(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) Thread.sleep(20);
    }

    private static String readText(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return "";
        }
    }

    @Test
    public void trackedEventsReachCollectorOnFlush() throws Exception {
        Map<String, Object> props = new HashMap<>();
        props.put("keyword", "sea");
        AnalyticsSdk.getInstance().trackEvent("search_done", props);
        AnalyticsSdk.getInstance().track(new NavigationEvent("/home", "首页"));

        JsonObject custom = awaitEvent("search_done");
        assertEquals("sea", custom.getAsJsonObject("payload").get("keyword").getAsString());
        assertEquals(APP_ID, custom.get("app_id").getAsString());
        assertEquals("test_channel", custom.get("channel").getAsString());
        assertTrue(custom.get("event_id").getAsString().matches("[0-9a-f]{32}"));
        JsonObject navigation = awaitEvent("navigation");
        assertEquals("home", navigation.getAsJsonObject("payload").get("navigation_key").getAsString());
        // The SDK's own start-up event went out too.
        awaitEvent("sdk_init");
    }

    @Test
    public void refusedBatchIsSentAgain() throws Exception {
        // Once earlier events are through, the refused batch holds only the new event.
        AnalyticsSdk.getInstance().trackEvent("before_refusal", new HashMap<String, Object>());
        awaitEvent("before_refusal");
        collector.refuseNext(1);
        AnalyticsSdk.getInstance().trackEvent("after_refusal", new HashMap<String, Object>());

        awaitEvent("after_refusal");
        assertEquals(1, collector.refused());
    }

    @Test
    public void secondInitSendsAQueuedEventOnce() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File cache = new File(app.getFilesDir(), "analytics_cache/data_plus_events_cache.jsonl");
        awaitTrue(() -> AnalyticsSdk.getInstance().isCacheLoadedForTest());
        AnalyticsSdk.getInstance().trackEvent("before_reinit", new HashMap<String, Object>());
        // Queued and written to the cache file, then init runs again and recovers the cache.
        awaitTrue(() -> cache.exists() && readText(cache).contains("before_reinit"));
        AnalyticsSdk.getInstance().init(app, APP_ID, "", "test_channel", "42", "1.0", AutoTrackMode.DISABLED);
        awaitTrue(() -> AnalyticsSdk.getInstance().isCacheLoadedForTest());

        awaitEvent("before_reinit");
        long sent = collector.events(APP_ID).stream().filter(e -> "before_reinit".equals(e.get("event").getAsString())).count();
        assertEquals(1, sent);
    }

    @Test
    public void serverConfigDecryptsWithTheKeySetting() throws Exception {
        // The server's form: a 12-byte IV, then the AES-GCM ciphertext, in URL-safe Base64 without padding.
        byte[] key = new byte[32];
        byte[] iv = new byte[12];
        for (int i = 0; i < key.length; i++) key[i] = (byte) i;
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] body = cipher.doFinal("{\"domainList\":[]}".getBytes(StandardCharsets.UTF_8));
        byte[] combined = new byte[iv.length + body.length];
        System.arraycopy(body, 0, combined, iv.length, body.length);
        System.setProperty("drarelia.analytics.aesKey", Base64.getEncoder().encodeToString(key));
        try {
            assertEquals("{\"domainList\":[]}",
                    AesGcmUtil.decryptAesGcm(Base64.getUrlEncoder().withoutPadding().encodeToString(combined)));
        } finally {
            System.clearProperty("drarelia.analytics.aesKey");
        }
    }
}
