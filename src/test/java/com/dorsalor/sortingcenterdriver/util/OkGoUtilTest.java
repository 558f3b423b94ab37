/*
 * Checks the requests OkGoUtil builds by sending them to an in-process HttpServer on a free
 * loopback port. The server records the method, raw query, content type and body of the last
 * request and answers {"code":0}. Each test fires a request through send, which waits until the
 * JsonCallback succeeds, then parses what was recorded. Signed requests carry _time and _sign,
 * where _sign is the upper-case MD5 of the signed text, a yyyyMMddHHmm minute and the token set in
 * startRecorder. Because the minute can roll over during a call, assertSigned accepts either the
 * minute before or the minute after.
 */
package com.dorsalor.sortingcenterdriver.util;

import com.dorsalor.sortingcenterdriver.ServerTest;
import com.dorsalor.sortingcenterdriver.bean.BaseBean;
import com.dorsalor.sortingcenterdriver.common.App;
import com.dorsalor.sortingcenterdriver.common.JsonCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** What OkGoUtil sends and signs, seen by a small local server that records each request. */
public class OkGoUtilTest extends ServerTest {
    private HttpServer http;
    private String url;
    /**
     * The server's handler thread writes these fields and the test thread reads them after
     * waiting, so they are volatile.
     */
    private volatile String method, query, type, body;

    @Before
    public void startRecorder() throws Exception {
        // Port 0 lets the system pick a free port; the URL below reads the chosen port back.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            // ISO-8859-1 maps each byte to exactly one char, so raw multipart file bytes survive
            // into the string unchanged for part() to match.
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            query = ex.getRequestURI().getRawQuery();
            type = ex.getRequestHeaders().getFirst("Content-Type");
            method = ex.getRequestMethod();
            byte[] out = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
        });
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/sorting/x";
        // With a fixed token, assertSigned can recompute the expected signature.
        App.getInstance().token = "tok1";
    }

    @After
    public void stopRecorder() {
        http.stop(0);
    }

    private static String minute() {
        return new SimpleDateFormat("yyyyMMddHHmm").format(new Date());
    }

    /**
     * Splits a urlencoded string into a map sorted by key and decodes both sides of each pair, so
     * toString gives a stable order for comparisons.
     */
    private static Map<String, String> form(String s) {
        Map<String, String> m = new TreeMap<>();
        for (String kv : s.split("&")) {
            String[] p = kv.split("=", 2);
            m.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), URLDecoder.decode(p[1], StandardCharsets.UTF_8));
        }
        return m;
    }

    private String part(String name) {
        // Matches the multipart header naming this part (with an optional filename), skips its
        // header lines up to the blank line, and captures the content up to the next CRLF. This
        // only works for values without a CR. When the part is missing, the failure message shows
        // the whole body.
        Matcher m = Pattern.compile("name=\"" + name + "\"(?:; filename=\"[^\"]*\")?\r\n(?:[^\r]+\r\n)*\r\n([^\r]*)\r\n").matcher(body);
        assertTrue(body, m.find());
        return m.group(1);
    }

    /** Sends, and waits for the answer. */
    private void send(Consumer<JsonCallback<BaseBean>> request) {
        // A one-element array lets the anonymous callback set a flag that the waitFor condition
        // reads.
        boolean[] done = new boolean[1];
        request.accept(new JsonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }

    /** Upper-case MD5 of text + minute + token, for the minute before or after the call. */
    private static void assertSigned(String sign, String text, String before, String after) {
        // The hashed string is the signed text, the minute and "tok1" joined with no separators.
        // Both candidate hashes are upper-cased before comparing.
        assertTrue(sign + " signs " + text, sign.equals(MD5Tool.encryptionStr(text + before + "tok1").toUpperCase())
                || sign.equals(MD5Tool.encryptionStr(text + after + "tok1").toUpperCase()));
    }

    @Test
    public void postSignsSortedEncodedQueryThenAddsTimeAndSign() {
        TreeMap<String, String> map = new TreeMap<>();
        // A space, a non-ASCII character, "&" and "=" test encoding. In the signed text the space
        // becomes "+", and the others are percent-encoded from their UTF-8 bytes, as the text
        // passed to assertSigned below shows.
        map.put("b", "x y");
        map.put("c", "张&=");
        map.put("a", "1");
        String before = minute();
        send(cb -> OkGoUtil.postRequest(url, this, map, cb));
        assertEquals("POST", method);
        assertTrue(type, type.startsWith("application/x-www-form-urlencoded"));
        Map<String, String> sent = form(body);
        // The values of _sign and _time are spliced in from the result itself, so this comparison
        // checks the key set and the three caller values only.
        assertEquals("{_sign=" + sent.get("_sign") + ", _time=" + sent.get("_time") + ", a=1, b=x y, c=张&=}", sent.toString());
        // _time is in Unix seconds and must be within 10 of the current time.
        assertTrue(sent.get("_time"), Math.abs(Long.parseLong(sent.get("_time")) - System.currentTimeMillis() / 1000L) < 10);
        assertSigned(sent.get("_sign"), url + "?a=1&b=x+y&c=%E5%BC%A0%26%3D", before, minute());
        // the caller's map holds the two added fields too
        assertEquals(sent, map);

        // no parameters: no "?", only URL + minute + token signed
        before = minute();
        send(cb -> OkGoUtil.postRequest(url, this, new TreeMap<>(), cb));
        sent = form(body);
        assertEquals(2, sent.size());
        assertSigned(sent.get("_sign"), url, before, minute());
    }

    @Test
    public void getSendsQueryUnsignedAndFilePostSignsOnlyUrl() throws Exception {
        Map<String, String> map = new TreeMap<>();
        map.put("page", "2");
        map.put("q", "x y");
        // The GET query holds only the caller's two fields, with no _time or _sign added.
        send(cb -> OkGoUtil.getRequets(url, this, map, cb));
        assertEquals("GET", method);
        assertEquals("{page=2, q=x y}", form(query).toString());

        File f = File.createTempFile("avatar", ".jpg");
        Files.write(f.toPath(), "JPEGDATA".getBytes(StandardCharsets.ISO_8859_1));
        TreeMap<String, File> files = new TreeMap<>();
        files.put("sorting_avatar", f);
        String before = minute();
        send(cb -> OkGoUtil.postRequestFile(url, this, files, cb));
        assertEquals("POST", method);
        // A null raw query shows the upload puts nothing in the URL; _sign and _time travel as
        // multipart parts instead.
        assertNull(query);
        assertTrue(body, body.contains("name=\"sorting_avatar\"; filename=\"" + f.getName() + "\""));
        assertEquals("JPEGDATA", part("sorting_avatar"));
        // For file uploads, only the URL is signed; neither the file nor any field enters the
        // signed text.
        assertSigned(part("_sign"), url, before, minute());
        // Ten digits means seconds, not milliseconds.
        assertTrue(part("_time").matches("\\d{10}"));
    }
}
