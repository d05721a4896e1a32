/*
 * Tests SendProtocolBuffer against a real local HTTP server. The server starts once on a free
 * loopback port before all tests and stops after them, and url() builds addresses from the port
 * actually bound. The echo reply lets the tests check both the body that was sent and that it went
 * out with the protobuf content type.
 */
package com.bralatia.stappsdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Both posts against a server started here: /echo answers 200 with the request's content type
 * and body, /empty answers 500 with no body.
 */
public class SendProtocolBufferTest {
    private static HttpServer sServer;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system choose a free port; a backlog of 0 leaves the default.
        sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        sServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The body is read in full before any answer is sent, on both paths.
                byte[] body = exchange.getRequestBody().readAllBytes();
                if (exchange.getRequestURI().getPath().equals("/empty")) {
                    // A length of -1 sends the headers with no body at all.
                    exchange.sendResponseHeaders(500, -1);
                } else {
                    String type = exchange.getRequestHeaders().getFirst("Content-Type");
                    // For example, a post of "msg" with type application/x-protobuf is answered
                    // with "application/x-protobuf:msg".
                    byte[] out = (type + ":" + new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    exchange.sendResponseHeaders(200, out.length);
                    exchange.getResponseBody().write(out);
                }
                exchange.close();
            }
        });
        sServer.start();
    }

    @AfterClass
    public static void stopServer() {
        // Stops at once, without waiting for open exchanges.
        sServer.stop(0);
    }

    private static String url(String path) {
        return "http://127.0.0.1:" + sServer.getAddress().getPort() + path;
    }

    @Test
    public void sendReturnsTheReplyAndAnEmptyErrorBody() throws IOException {
        byte[] data = "msg".getBytes(StandardCharsets.UTF_8);
        assertEquals("application/x-protobuf:msg",
                new String(SendProtocolBuffer.send(url("/echo"), data), StandardCharsets.UTF_8));
        // A 500 reply with no body is expected to come back as an empty array, not as null or an
        // exception.
        assertArrayEquals(new byte[0], SendProtocolBuffer.send(url("/empty"), data));
    }

    @Test
    public void httpSendPostsAsProtobuf() {
        byte[] reply = SendProtocolBuffer.httpSend(url("/echo"), "msg".getBytes(StandardCharsets.UTF_8));
        assertEquals("application/x-protobuf:msg", new String(reply, StandardCharsets.UTF_8));
    }
}
