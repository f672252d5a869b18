// Stand-in for the app-data server (/cwedding/), the account server (/realtouch/) and Google's token endpoint (/google/token): one in-memory HTTP server on 127.0.0.1.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    static final Gson GSON = new Gson();

    final Accounts accounts;
    final Events events;
    private HttpServer http;
    private int port;
    private final AtomicInteger inProgress = new AtomicInteger();
    private volatile long lastAnswered;

    public StubServer() throws IOException {
        this(Paths.get("stubs", "server", "events.json"));
    }

    public StubServer(Path dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        accounts = new Accounts(data);
        events = new Events(data, accounts, this);
    }

    public synchronized void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        this.port = http.getAddress().getPort();
    }

    /** start(port), waiting up to waitMillis while another process still holds the port. */
    public void start(int port, long waitMillis) throws IOException, InterruptedException {
        long end = System.currentTimeMillis() + waitMillis;
        while (true) {
            try {
                start(port);
                return;
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(250);
            }
        }
    }

    /** Not synchronized while stopping: stop joins the dispatcher, which may be waiting for this server's lock. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = http;
            http = null;
        }
        if (running != null) running.stop(0);
    }

    public int port() {
        return port;
    }

    /** Whether no request is being answered and none has been for quietMillis. */
    public boolean quiet(long quietMillis) {
        return inProgress.get() == 0 && System.currentTimeMillis() - lastAnswered >= quietMillis;
    }

    /** The last verification or reset code sent to an e-mail address or phone number (as a mail or SMS would carry it). */
    public synchronized String lastCode(String account) {
        return accounts.codeFor(account);
    }

    /** The text shown in a captcha image. */
    public synchronized String captchaAnswer(String captchaID) {
        return accounts.captchas.get(captchaID);
    }

    /** The port of the app's base URL in src/main/res/values/servers.xml, or 18080. */
    public static int portFromSettings(Path serversXml) {
        try {
            Matcher m = Pattern.compile("https?://127\\.0\\.0\\.1:(\\d+)/").matcher(Files.readString(serversXml));
            if (m.find()) return Integer.parseInt(m.group(1));
        } catch (IOException ignored) {
        }
        return 18080;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : portFromSettings(Paths.get("src", "main", "res", "values", "servers.xml"));
        StubServer server = args.length > 1 ? new StubServer(Paths.get(args[1])) : new StubServer();
        server.accounts.log = true;
        server.start(port);
        System.out.println("stand-in server on http://127.0.0.1:" + server.port() + "/ (cwedding/, realtouch/, google/token)");
    }

    private void serve(HttpExchange ex) throws IOException {
        inProgress.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastAnswered = System.currentTimeMillis();
            inProgress.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = Req.read(ex);
            synchronized (this) {
                reply = route(req);
            }
        } catch (Fail f) {
            reply = Reply.json(f.status, f.body());
        } catch (RuntimeException e) {
            reply = Reply.json(500, Fail.body("伺服器錯誤", String.valueOf(e), null));
        }
        if (log()) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        byte[] bytes = reply.bytes;
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private boolean log() {
        return accounts.log;
    }

    private Reply route(Req req) {
        String p = req.path;
        if (p.startsWith("/cwedding/")) {
            req.path = p.substring("/cwedding/".length());
            return events.handle(req);
        }
        if (p.startsWith("/realtouch/")) {
            req.path = p.substring("/realtouch/".length());
            return accounts.handle(req);
        }
        if (p.equals("/google/token") && req.method.equals("POST")) {
            return Reply.json(200, accounts.googleToken(req));
        }
        throw new Fail(404, "找不到", "沒有這個網址：" + p);
    }

    String fileUrl(String id) {
        return "http://127.0.0.1:" + port + "/cwedding/files/" + id;
    }

    /** One request, with its query, form (url-encoded or multipart) fields, files and bearer token. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileTypes = new HashMap<>();
        JsonElement json;
        String bearer;

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) r.bearer = auth.substring(7).trim();
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = readAll(in);
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || body.length == 0) return r;
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), r.form);
            } else if (type.startsWith("application/json")) {
                r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
                if (!m.find()) throw new Fail(400, "格式錯誤", "multipart 沒有 boundary");
                r.parseMultipart(body, m.group(1));
            }
            return r;
        }

        String param(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        String session() {
            String s = param("sessionID");
            return s != null && !s.isEmpty() ? s : bearer;
        }

        String need(String name) {
            String v = param(name);
            if (v == null || v.trim().isEmpty()) throw new Fail(400, "資料不完整", "缺少欄位：" + name);
            return v.trim();
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headerEnd < 0 || next < 0) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                Matcher ctype = Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(headers);
                if (name.find()) {
                    if (fileName.find()) {
                        files.put(name.group(1), content);
                        fileTypes.put(name.group(1), ctype.find() ? ctype.group(1) : "application/octet-stream");
                    } else {
                        form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static void parseQuery(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                into.put(k, v);
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    static final class Reply {
        int status;
        byte[] bytes;
        String contentType = "application/json; charset=utf-8";

        static Reply json(int status, JsonElement body) {
            Reply r = new Reply();
            r.status = status;
            r.bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Reply ok(JsonElement body) {
            return json(200, body);
        }

        static Reply bytes(byte[] data, String type) {
            Reply r = new Reply();
            r.status = 200;
            r.bytes = data;
            r.contentType = type;
            return r;
        }
    }

    /** An error reply: the status and the body {code, error, message[, sessionID]} that the app's subscribers read. */
    static class Fail extends RuntimeException {
        final int status;
        final String code;
        final String sessionID;

        Fail(int status, String code, String message) {
            this(status, code, message, null);
        }

        Fail(int status, String code, String message, String sessionID) {
            super(message);
            this.status = status;
            this.code = code;
            this.sessionID = sessionID;
        }

        JsonObject body() {
            return body(code, getMessage(), sessionID);
        }

        static JsonObject body(String code, String message, String sessionID) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("error", message);
            o.addProperty("message", message);
            if (sessionID != null) o.addProperty("sessionID", sessionID);
            return o;
        }
    }
}
