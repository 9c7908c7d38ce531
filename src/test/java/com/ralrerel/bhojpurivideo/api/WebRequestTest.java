/*
 * Each test sets the status and body that the in-process HttpServer will give next, fires one of
 * WebRequest's POST calls, and idles the main looper until the listener records a response or an
 * error. The server's handler saves the request body and the x-access-token header in static
 * volatile fields, because the handler runs on the server's threads while the asserts read the
 * fields on the test thread. answer must come before each call, since it also clears response and
 * error; without that, awaitAnswer would return at once on the previous outcome.
 */
package com.ralrerel.bhojpurivideo.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.ralrerel.bhojpurivideo.TestSupport;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** WebRequest's POST calls against a local server that answers with the status and body set. */
@RunWith(RobolectricTestRunner.class)
public class WebRequestTest {

    private static final Map<String, String> FORM = Collections.singletonMap("name", "raj");
    private static HttpServer server;
    private static String url;
    private static volatile int status;
    private static volatile String reply;
    private static volatile String receivedBody;
    private static volatile String receivedToken;

    private WebRequest webRequest;
    private Object response;
    private String error;
    private final WebResponseListener listener = new WebResponseListener() {
        @Override
        public void onError(String message) {
            error = message;
        }

        @Override
        public void onResponse(Object responseObject, WebCallType callType) {
            response = responseObject;
        }
    };

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build url.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // The whole request body is read before replying, so the asserts can compare what
            // WebRequest actually sent.
            receivedBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            receivedToken = exchange.getRequestHeaders().getFirst("x-access-token");
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The length passed is the byte count of the UTF-8 reply, which can differ from its
            // character count.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://localhost:" + server.getAddress().getPort() + "/api";
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void setUp() {
        // Each test gets a new WebRequest on a freshly set-up Activity.
        webRequest = new WebRequest(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void postMethodSendsFormForStringAndJsonForJsonObject() throws Exception {
        answer(200, "{\"ok\":true}");
        // With a null JSON body and a form map, the map goes out form-encoded and the reply
        // arrives as the raw String. startsWith allows for anything that follows name=raj.
        webRequest.POST_METHOD(url, null, FORM, listener, WebCallType.GET_USERS, false);
        awaitAnswer();
        assertEquals("{\"ok\":true}", response);
        assertTrue(receivedBody.startsWith("name=raj"));

        answer(200, "{\"ok\":true}");
        // With a JSONObject and no map, that JSON is the exact body, and the reply comes back
        // parsed as a JSONObject.
        webRequest.POST_METHOD(url, new JSONObject().put("name", "raj"), null, listener, WebCallType.GET_USERS, false);
        awaitAnswer();
        assertTrue(((JSONObject) response).getBoolean("ok"));
        assertEquals("{\"name\":\"raj\"}", receivedBody);
    }

    @Test
    public void sessionCallsSendAccessTokenAndArrayCallSendsFormAndGivesJsonArray() throws Exception {
        answer(200, "done");
        // The session variants send their last argument as the x-access-token header.
        webRequest.POST_SESSION_METHOD(url, null, FORM, listener, WebCallType.GET_USERS, false, "token-1");
        awaitAnswer();
        assertEquals("done", response);
        assertEquals("token-1", receivedToken);

        answer(200, "[1,2]");
        webRequest.POST_SESSION_JSON_ARRAY_METHOD(url, null, FORM, listener, WebCallType.GET_USERS, false, "token-2");
        awaitAnswer();
        // The array variant still sends the form but parses the reply as a JSONArray; here [1,2]
        // gives length 2.
        assertEquals(2, ((JSONArray) response).length());
        assertEquals("token-2", receivedToken);
        assertEquals("name=raj", receivedBody);
    }

    @Test
    public void progressDialogShowsWhenAskedAndCloseOnResponseAndOnError() throws Exception {
        answer(200, "done");
        webRequest.POST_METHOD(url, null, FORM, listener, WebCallType.GET_USERS, true);
        // The dialog is checked before awaitAnswer idles the looper, so the call itself must show
        // it.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        awaitAnswer();
        assertFalse(progress.isShowing());

        // A 500 status goes to onError, not onResponse, and must still close the dialog.
        answer(500, "{}");
        webRequest.POST_METHOD(url, null, FORM, listener, WebCallType.GET_USERS, true);
        // This checks the first call's dialog object, so it holds only if WebRequest shows that
        // same dialog again.
        assertTrue(progress.isShowing());
        awaitAnswer();
        assertNotNull(error);
        assertFalse(progress.isShowing());
    }

    @Test
    public void errorsReachOnErrorWithToastsFor403And406() throws Exception {
        answer(403, "{}");
        webRequest.POST_METHOD(url, null, FORM, listener, WebCallType.GET_USERS, false);
        awaitAnswer();
        assertNotNull(error);
        // A 403 status also shows a toast whose text is authTitle.
        assertEquals("authTitle", ShadowToast.getTextOfLatestToast());

        // For a 406 status, each message in the lists under data.error is toasted on its own as
        // Error: followed by the message. Here that gives two toasts.
        answer(406, "{\"status\":\"error\",\"message\":\"invalid\","
                + "\"data\":{\"error\":{\"email\":[\"taken\",\"too long\"]}}}");
        webRequest.POST_METHOD(url, null, FORM, listener, WebCallType.GET_USERS, false);
        awaitAnswer();
        assertNotNull(error);
        assertTrue(ShadowToast.showedToast("Error:taken"));
        assertTrue(ShadowToast.showedToast("Error:too long"));
    }

    /**
     * Sets what the server gives next and clears the last outcome, so awaitAnswer waits for the
     * new call only.
     */
    private void answer(int status, String reply) {
        WebRequestTest.status = status;
        WebRequestTest.reply = reply;
        response = null;
        error = null;
    }

    private void awaitAnswer() throws InterruptedException {
        // The wait ends on either callback. With neither after 10 s, it returns and the asserts
        // that follow fail.
        TestSupport.idleMainUntil(() -> response != null || error != null);
    }
}
