/*
 * Runs FuelWrapper's post and get against a real HttpServer on a free loopback port, started fresh
 * for each test. The handler records method, raw query and body into received and answers with
 * whatever reply holds. call() passes a listener that captures the four callback values, then
 * alternates idling the main looper and sleeping until they arrive, for up to about ten seconds.
 */
package com.cyvavia.loveline.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyvavia.loveline.AppStartTest;
import com.cyvavia.loveline.net.impl.OnResultListener;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.Consumer;

/** FuelWrapper post and get, called from Java, against a local server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class FuelWrapperTest {

    private HttpServer server;
    private String url;
    /**
     * volatile because the server's handler thread reads reply and writes received while the test
     * thread does the opposite.
     */
    private volatile String reply;
    private volatile String received;
    private Activity activity;

    @Before
    public void start() throws Exception {
        activity = AppStartTest.launch();
        // Port 0 asks the system for any free port, read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // With no query string getRawQuery is null, which concatenates as the literal "null"
            // the expected strings rely on.
            received = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Content length is the UTF-8 byte count, not the string length.
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Runs a call and waits, idling the main looper, until its listener hears back. */
    private Object[] call(Consumer<OnResultListener<JSONObject>> request) throws InterruptedException {
        // A one-element array lets the listener lambda hand the result out.
        Object[][] result = new Object[1][];
        request.accept((isSuccess, code, message, obj) -> result[0] = new Object[]{isSuccess, code, message, obj});
        // Idling runs work posted to the main thread and the sleep gives the network thread time;
        // after 1000 rounds it gives up and returns null.
        for (int i = 0; i < 1000 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result[0];
    }

    @Test
    public void postSendsFormAndReadsReturnCode() throws Exception {
        reply = "{\"returnCode\":1,\"returnMessage\":\"ok\",\"id\":7}";
        Object[] r = call(l -> FuelWrapper.post(activity, url, Collections.singletonMap("name", "a b"), l));
        // The map went out as a form body with the space encoded as +, and no query string.
        assertEquals("POST null name=a+b", received);
        // returnCode 1 counts as success; code and message come from the JSON, and obj is the
        // whole reply, as the id shows.
        assertEquals(true, r[0]);
        assertEquals(1, r[1]);
        assertEquals("ok", r[2]);
        assertEquals(7, ((JSONObject) r[3]).getInt("id"));

        reply = "{\"returnCode\":5,\"returnMessage\":\"no\"}";
        // A null map and the trailing false are accepted; returnCode 5 fails but the parsed JSON
        // is still delivered.
        r = call(l -> FuelWrapper.post(activity, url, null, l, false));
        assertEquals(false, r[0]);
        assertEquals(5, r[1]);
        assertEquals(5, ((JSONObject) r[3]).getInt("returnCode"));

        reply = "<html>";
        r = call(l -> FuelWrapper.post(activity, url, l));
        // A reply that is not JSON gives code -7272 and a null object.
        assertEquals(-7272, r[1]);
        assertNull(r[3]);
    }

    @Test
    public void getDropsLeadingTextAndClearsProgress() throws Exception {
        // Text before the JSON, here a line break after it, must be skipped to find the object.
        reply = "null\r\n{\"returnCode\":1,\"returnMessage\":\"ok\"}";
        Object[] r = call(l -> {
            FuelWrapper.get(activity, url, Collections.singletonMap("page", 2), l);
            // Checked inside the request, so the progress dialog is showing right after get
            // returns, before any reply.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        });
        // GET puts the map in the query string and sends an empty body, leaving a trailing space.
        assertEquals("GET page=2 ", received);
        assertEquals(true, r[0]);
        // The progress dialog is gone once the listener has heard back.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        reply = "warning: {\"returnCode\":2,\"returnMessage\":\"m\"}";
        r = call(l -> FuelWrapper.get(activity, url, l));
        assertEquals(2, r[1]);
        assertEquals("m", r[2]);

        // With no brace at all, get fails like post's non-JSON case.
        reply = "no json here";
        r = call(l -> FuelWrapper.get(activity, url, null, l, false));
        assertEquals(-7272, r[1]);
        assertNull(r[3]);
    }

    @Test
    public void unreachableServerToastsAndFails() throws Exception {
        // Stopping the server first makes the connection fail.
        server.stop(0);
        Object[] r = call(l -> FuelWrapper.post(activity, url, l));
        assertEquals(false, r[0]);
        assertNull(r[3]);
        // A failed connection also shows this network error toast.
        assertEquals("네트워크 연결이 원활하지 않습니다.", ShadowToast.getTextOfLatestToast());

        r = call(l -> FuelWrapper.get(activity, url, l));
        assertEquals(false, r[0]);
        // A failed get still dismisses its progress dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
