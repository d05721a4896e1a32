/*
 * Runs the app's network client against an HTTP server started in-process on a free loopback port,
 * which records the path, Content-Type and body of every request it receives. The base URL
 * property is pointed at that server before Robolectric starts the app, so the log-in sent at app
 * start reaches it as well, and the property is restored after the class. Each test starts a call
 * through ReqParamsJSONUtils and waits on a Listener until a callback fires. It then checks the
 * bean handed back and the JSON body the server recorded for that path. Failures are caused by
 * pointing the property at a 404 prefix, at a reply that is not JSON, and at a port with nothing
 * listening.
 */
package com.lansarix.word.cn.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.lansarix.word.cn.Constants;
import com.lansarix.word.cn.TestUtil;
import com.lansarix.word.cn.net.bean.CheckPayBean;
import com.lansarix.word.cn.net.bean.RepayBean;
import com.lansarix.word.cn.net.bean.UseDiamondBean;
import com.lansarix.word.cn.utils.LocalJStringUtils;
import com.lansarix.word.cn.utils.SharedPreferencesUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The client against a server started here; the base URL property points every app start of
 * this class at it, so WordSearchApp's own log-in is seen too.
 */
@RunWith(RobolectricTestRunner.class)
public class NetCallsTest {
    /**
     * Shared by setup, teardown and the error test; every change to it must be undone, or later
     * tests in the class would no longer reach the /web/ replies.
     */
    private static final String PROPERTY = "wordsearch.base_url";
    /**
     * Copy-on-write because the server's handler thread appends while the test thread iterates in
     * lastRequest; each entry is {path, Content-Type header, body}.
     */
    private static final List<String[]> sRequests = new CopyOnWriteArrayList<>();
    private static HttpServer sServer;
    private static String sOldBaseUrl;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system choose a free port, and baseUrl reads the chosen port back, so
        // baseUrl only works after this line has run.
        sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        sServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                sRequests.add(new String[]{path, exchange.getRequestHeaders().getFirst("Content-Type"), body});
                // Any path not matched below keeps this body, so a client that parses it as JSON
                // fails.
                String reply = "not json";
                if (path.equals("/web/word/login.do")) {
                    reply = "{\"stat\":10000,\"mess\":\"ok\",\"uid\":7,\"token\":\"tk7\",\"allNumber\":3}";
                } else if (path.equals("/web/word/rePay.do")) {
                    reply = "{\"stat\":10000,\"mess\":\"ok\",\"outTradeNo\":\"o1\",\"prepayid\":\"p1\"}";
                } else if (path.equals("/web/word/checkPay.do")) {
                    reply = "{\"stat\":10000,\"mess\":\"ok\",\"buyNumber\":10,\"allNumber\":13}";
                } else if (path.equals("/web/word/useDiamond.do")) {
                    reply = "{\"stat\":10000,\"mess\":\"ok\",\"useStat\":1,\"allNumber\":12}";
                }
                byte[] out = reply.getBytes(StandardCharsets.UTF_8);
                // Only the /web/ and /bad/ prefixes get 200: /bad/word/useDiamond.do gets 200 with
                // "not json", while /missing/word/useDiamond.do gets 404 with the same body.
                exchange.sendResponseHeaders(path.startsWith("/web/") || path.startsWith("/bad/") ? 200 : 404, out.length);
                exchange.getResponseBody().write(out);
                exchange.close();
            }
        });
        sServer.start();
        // The old value is saved before it is overridden, so stopServer can put it back, or clear
        // the property if it was unset.
        sOldBaseUrl = System.getProperty(PROPERTY);
        System.setProperty(PROPERTY, baseUrl("/web/"));
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop(0);
        // System.setProperty rejects a null value, so an unset property has to be cleared instead.
        if (sOldBaseUrl == null) {
            System.clearProperty(PROPERTY);
        } else {
            System.setProperty(PROPERTY, sOldBaseUrl);
        }
    }

    private static String baseUrl(String path) {
        return "http://127.0.0.1:" + sServer.getAddress().getPort() + path;
    }

    /** The last request to the path, as its JSON body; asserts it was sent as JSON. */
    private static JSONObject lastRequest(String path) throws Exception {
        // The loop never breaks, so the last matching request wins, and a test sees its own call
        // even when the same path was called earlier.
        String[] found = null;
        for (String[] request : sRequests) {
            if (request[0].equals(path)) {
                found = request;
            }
        }
        // Fails with the path as its message when the path was never requested or was not sent as
        // JSON; startsWith also accepts a charset suffix on the header.
        assertTrue(path, found != null && found[1].startsWith("application/json"));
        return new JSONObject(found[2]);
    }

    private static class Listener implements RtResultCallbackListener<Object> {
        Object mBean;
        /**
         * -1 means no callback has come yet; every flag the tests pass (11, 12, 13, 21) differs
         * from it, so either callback ends await.
         */
        int mFlag = -1;
        boolean mFailed;
        boolean mOnMainThread;

        @Override
        public void onCompleted(Object bean, int flag) {
            mBean = bean;
            mFlag = flag;
            // Records whether the result was delivered on the main looper's thread, which the
            // tests assert.
            mOnMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onErr(int flag) {
            mFailed = true;
            mFlag = flag;
            mOnMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        /**
         * Polls through TestUtil.waitFor until onCompleted or onErr has set mFlag.
         */
        void await() throws Exception {
            TestUtil.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return mFlag != -1;
                }
            });
        }
    }

    @Test
    public void logInAtStartKeepsUidTokenAndDiamonds() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // The app makes this log-in request on its own at start; the test only waits until the uid
        // 7 from the login.do reply has been stored.
        TestUtil.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SharedPreferencesUtil.getUserMessage(app).getInt("uid") == 7;
            }
        });
        assertEquals("tk7", SharedPreferencesUtil.getUserMessage(app).getString("token"));
        // 3 is the allNumber field of the login.do reply.
        assertEquals(3, Constants.getDiamondCount());
        JSONObject body = lastRequest("/web/word/login.do");
        assertEquals(LocalJStringUtils.getUUID(app), body.getString("tUid"));
        // Only the length is checked: 32 characters, the same width as the hex string md5 returns.
        assertEquals(32, body.getString("signToken").length());
    }

    @Test
    public void payAndDiamondCallsPostJsonAndHandBeansOnMainThread() throws Exception {
        // Stores uid and token directly, so the expected request fields do not depend on when the
        // start-up log-in finishes.
        SharedPreferencesUtil.setSaveUserIdAndToken(RuntimeEnvironment.getApplication(), 7, "tk7");
        ReqParamsJSONUtils req = ReqParamsJSONUtils.getInstance();

        Listener rePay = new Listener();
        // The first argument is the flag the callback gets back, checked on the next lines.
        req.rePay(11, rePay, 2, Constants.PAY_TYPE_ALIPAY);
        rePay.await();
        assertEquals(11, rePay.mFlag);
        assertTrue(rePay.mOnMainThread);
        assertEquals("o1", ((RepayBean) rePay.mBean).getOutTradeNo());
        assertEquals("p1", ((RepayBean) rePay.mBean).getPrepayid());
        JSONObject body = lastRequest("/web/word/rePay.do");
        assertEquals(7, body.getInt("uid"));
        assertEquals("tk7", body.getString("token"));
        assertEquals(2, body.getInt("productId"));
        assertEquals(Constants.PAY_TYPE_ALIPAY, body.getInt("type"));

        Listener checkPay = new Listener();
        req.checkPay(12, checkPay, "o1", "p1", Constants.PAY_TYPE_ALIPAY);
        checkPay.await();
        assertEquals(12, checkPay.mFlag);
        assertEquals(10, ((CheckPayBean) checkPay.mBean).getBuyNumber());
        assertEquals(13, ((CheckPayBean) checkPay.mBean).getAllNumber());
        body = lastRequest("/web/word/checkPay.do");
        assertEquals("o1", body.getString("outTradeNo"));
        assertEquals("p1", body.getString("prepayid"));
        assertEquals("tk7", body.getString("token"));

        Listener useDiamond = new Listener();
        req.useDiamond(13, useDiamond, 1);
        useDiamond.await();
        assertEquals(13, useDiamond.mFlag);
        assertEquals(1, ((UseDiamondBean) useDiamond.mBean).getUseStat());
        assertEquals(12, ((UseDiamondBean) useDiamond.mBean).getAllNumber());
        assertEquals(7, lastRequest("/web/word/useDiamond.do").getInt("uid"));
    }

    @Test
    public void httpErrorBadBodyAndDeadPortGoToOnErr() throws Exception {
        // Three ways to fail: /missing/ gets a 404, /bad/ gets 200 with a body that is not JSON,
        // and the third URL names a fixed local port the test expects to have no listener.
        String[] baseUrls = {baseUrl("/missing/"), baseUrl("/bad/"), "http://127.0.0.1:9/web/"};
        try {
            for (String url : baseUrls) {
                // Each base URL is set before its call, and the finally block restores /web/, so a
                // failed assertion cannot leave the rest of the class pointed at a failing server.
                System.setProperty(PROPERTY, url);
                Listener listener = new Listener();
                ReqParamsJSONUtils.getInstance().useDiamond(21, listener, 1);
                listener.await();
                assertTrue(url, listener.mFailed);
                assertEquals(21, listener.mFlag);
                assertTrue(listener.mOnMainThread);
                // On failure the flag still comes back, through onErr and on the main thread, but
                // no bean is delivered.
                assertNull(listener.mBean);
            }
        } finally {
            System.setProperty(PROPERTY, baseUrl("/web/"));
        }
    }

    @Test
    public void md5IsLowerHexAndUuidIsKept() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", LocalJStringUtils.md5(""));
        // the digest of "abc" holds byte 0x01: each byte keeps two digits
        assertEquals("900150983cd24fb0d6963f7d28e17f72", LocalJStringUtils.md5("abc"));
        Application app = RuntimeEnvironment.getApplication();
        // The UUID must be non-empty and must be the same on a second call.
        String uuid = LocalJStringUtils.getUUID(app);
        assertNotEquals("", uuid);
        assertEquals(uuid, LocalJStringUtils.getUUID(app));
    }
}
