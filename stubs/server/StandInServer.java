// Part of the stand-in server for the app's backend, which can't be had (see StandInServer and README.md).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.Call.m;

/**
 * Stand-in for the app's backend, which can't be had: every /Api and /GateWay path the app calls,
 * the forum picture upload and delete, the pages the app opens (pay page, info pages, images,
 * upgrade file) over HTTP on 127.0.0.1:PORT, and the push channel (WebSocket) on PORT+1 at
 * "/?token=TOKEN". State lives in memory, seeded from data.json in the data directory
 * (system property qldj.data, default stubs/server). The payment provider and the SMS gateway are
 * plain stand-ins: orders stay unpaid until {@link #markOrderPaid}, SMS codes go to the log.
 */
public final class StandInServer {
    private static final String[] SECRETS = {"YOUR_SIGN_KEY", "SIGN_SECRET_PLACEHOLDER"};
    /** Reply strings that are links to this server; they get the address the request came to. */
    private static final Pattern LINK = Pattern.compile("/(img|page|pay|apk|userUpload)/.*");

    final Store store;
    private final File dir;
    private final Map<String, Call.Api> routes = new HashMap<>();
    private final Accounts accounts;
    private final Matches matches;
    private final Bets bets;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private Push push;
    private int port;

    public StandInServer() throws IOException {
        this(new File(System.getProperty("qldj.data", "stubs/server")));
    }

    public StandInServer(File dir) throws IOException {
        this.dir = dir;
        store = Store.load(new File(dir, "data.json"));
        accounts = new Accounts(this);
        matches = new Matches(store);
        bets = new Bets(store, accounts);
        accounts.routes(routes);
        matches.routes(routes);
        bets.routes(routes);
    }

    public static void main(String[] args) throws Exception {
        new StandInServer().start(Integer.getInteger("qldj.port", 8866));
    }

    public synchronized void start(int port) throws IOException, InterruptedException {
        this.port = port;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        push = new Push(port + 1);
        push.start();
        push.started.await();
        if (push.failure != null) {
            http.stop(0);
            throw new IOException("push channel port " + (port + 1), push.failure);
        }
        log("listening on http://127.0.0.1:" + port + " and ws://127.0.0.1:" + (port + 1) + "/");
    }

    public synchronized void stop() throws InterruptedException {
        http.stop(0);
        push.stop(1000);
    }

    // ---- calls for tests (not reachable over HTTP) ----

    /** The payment provider's confirmation: an unpaid order becomes paid and its money is credited. */
    public boolean markOrderPaid(String orderId) {
        synchronized (store) {
            return accounts.markPaid(orderId);
        }
    }

    /** Ends a match with its score; markets settle to the listed odds, else to the side ahead. Pays winners and pushes the change. */
    public void recordResult(String matchId, int scoreA, int scoreB, String... winOddsIds) {
        synchronized (store) {
            Store.Match m = store.match(matchId);
            if (m == null) throw new IllegalArgumentException("no match " + matchId);
            m.status = "2";
            m.scoreA = scoreA;
            m.scoreB = scoreB;
            store.decide(m, Arrays.asList(winOddsIds));
            bets.settle(m);
            send(matches.changeFrame(m, new ArrayList<>()), null);
        }
    }

    /** Moves one odd's price and pushes the change to every connected app. */
    public void changeOdds(String oddsId, String newOdds) {
        synchronized (store) {
            Store.Odd o = store.odd(oddsId);
            if (o == null) throw new IllegalArgumentException("no odds " + oddsId);
            String old = o.odds;
            o.odds = newOdds;
            send(matches.changeFrame(o.match, Call.list(m("gameId", o.match.id, "oddsId", o.id, "newOdds", newOdds, "oldOdds", old))), null);
        }
    }

    /** The last SMS code "sent" to a mobile, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            Store.Sms s = store.sms.get(mobile);
            return s == null ? null : s.code;
        }
    }

    /** Puts a message in a user's inbox (by name or mobile) and tells the user's app over the push channel. */
    public void sendMessage(String account, String title, String content) {
        synchronized (store) {
            Store.User u = store.byName(account);
            if (u == null) throw new IllegalArgumentException("no user " + account);
            accounts.addMessage(u, title, content);
            for (Store.Session s : store.sessions.values()) if (u.id.equals(s.userId)) push(s.token, m("type", 2, "msg", title));
        }
    }

    // ---- HTTP ----

    static void log(String msg) {
        System.out.println("[stand-in server] " + msg);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
        log(ex.getRequestMethod() + " " + path);
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null ? "127.0.0.1:" + port : host);
        String type = "application/json; charset=utf-8";
        byte[] out;
        int status = 200;
        try {
            byte[] in = readAll(ex.getRequestBody());
            if (path.equals("/Api/ok")) {
                out = bytes(m("code", 0, "msg", "ok"), base);
            } else if (path.equals("/GateWay/uploadFile")) {
                out = bytes(upload(ex.getRequestHeaders().getFirst("Content-Type"), in), base);
            } else if (path.equals("/GateWay/deleteFile")) {
                synchronized (store) {
                    out = bytes(m("error", store.uploads.remove(param(query, "fileName")) != null ? "0" : "1"), base);
                }
            } else if (routes.containsKey(path)) {
                out = bytes(api(path, ex.getRequestHeaders(), in), base);
            } else {
                Object[] f = resource(path, query);
                type = f == null ? "text/plain" : (String) f[0];
                out = f == null ? "not found".getBytes(StandardCharsets.UTF_8) : (byte[]) f[1];
                status = f == null ? 404 : 200;
            }
        } catch (Exception e) {
            log("error on " + path + ": " + e);
            type = "text/plain";
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            status = 500;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** An app call: the device's token and the request's sign are checked, then the path's handler runs. */
    private Call.R api(String path, Headers h, byte[] in) {
        synchronized (store) {
            try {
                String device = h.getFirst("identificationNumber"), ts = h.getFirst("ts"), sign = h.getFirst("sign");
                if (device == null || device.isEmpty()) throw Call.fail("缺少设备号");
                Store.Session session = null;
                if (path.equals("/Api/GetToken")) {
                    checkSign(device, ts, sign);
                } else {
                    session = store.sessions.get(h.getFirst("token"));
                    if (session == null || !session.device.equals(device)) throw new Call.Fail(-1, "登录状态已失效，请重新打开应用");
                    checkSign(session.token, ts, sign);
                }
                String text = new String(in, StandardCharsets.UTF_8).trim();
                JsonObject body = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
                Object o = routes.get(path).call(new Call(store, body, session, device));
                return o instanceof Call.R ? (Call.R) o : Call.ok(o, "成功");
            } catch (Call.Fail f) {
                return new Call.R(f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                log("bad request on " + path + ": " + e);
                return new Call.R(1, "请求数据有误", null);
            }
        }
    }

    /** sign = SHA-1 hex of (secret + token-or-device + ts); either app secret, ts within one second. */
    private static void checkSign(String who, String ts, String sign) {
        try {
            long t = Long.parseLong(ts);
            for (String secret : SECRETS) for (long d = -1; d <= 1; d++) if (Store.sha1(secret + who + (t + d)).equals(sign)) return;
        } catch (NumberFormatException ignored) {
        }
        throw new Call.Fail(-1, "签名错误");
    }

    private String json(Object o, String base) {
        return gson.toJson(absolute(gson.toJsonTree(o), base));
    }

    private byte[] bytes(Object o, String base) {
        return json(o, base).getBytes(StandardCharsets.UTF_8);
    }

    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(absolute(en.getValue(), base));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && LINK.matcher(e.getAsString()).matches()) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static String param(String query, String key) throws UnsupportedEncodingException {
        if (query != null) {
            for (String kv : query.split("&")) {
                if (kv.startsWith(key + "=")) return URLDecoder.decode(kv.substring(key.length() + 1), "UTF-8");
            }
        }
        return "";
    }

    /** The forum picture upload: multipart, part "file"; kept in memory under /userUpload/. */
    private Object upload(String contentType, byte[] in) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        String raw = new String(in, StandardCharsets.ISO_8859_1);   // one char per byte, so offsets match
        int part = b < 0 ? -1 : raw.indexOf("name=\"file\"");
        int start = part < 0 ? -1 : raw.indexOf("\r\n\r\n", part);
        String boundary = b < 0 ? "" : "\r\n--" + contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        int end = start < 0 ? -1 : raw.indexOf(boundary, start + 4);
        if (end < 0) return m("error", "1", "msg", "没有收到文件");
        Matcher ext = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(raw.substring(part, start));
        synchronized (store) {
            String name = ++store.seq + (ext.find() && ext.group(1) != null ? ext.group(1) : ".png");
            store.uploads.put(name, Arrays.copyOfRange(in, start + 4, end));
            return m("error", "0", "path", "/userUpload/" + name);
        }
    }

    /** GET resources: images, the upgrade file, uploads, the pay page and the info pages. */
    private Object[] resource(String path, String query) throws IOException {
        String name = new File(path).getName();
        if (path.startsWith("/img/") || path.startsWith("/apk/")) {
            File f = new File(path.startsWith("/img/") ? new File(dir, "img") : dir, name);
            return f.isFile() ? new Object[]{path.endsWith(".png") ? "image/png" : "application/vnd.android.package-archive", Files.readAllBytes(f.toPath())} : null;
        }
        synchronized (store) {
            if (path.startsWith("/userUpload/")) {
                byte[] b = store.uploads.get(name);
                String type = URLConnection.guessContentTypeFromName(name);
                return b == null ? null : new Object[]{type == null ? "application/octet-stream" : type, b};
            }
            String[] page = path.startsWith("/pay/") ? payPage(name) : path.startsWith("/page/") ? page(path.substring(6).split("/")[0], param(query, "id"))
                    : "/H5/Bracket".equals(path) ? page("bracket", param(query, "id")) : null;
            if (page == null) return null;
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + esc(page[0]) + "</title></head><body><h3>" + esc(page[0]) + "</h3>" + page[1] + "</body></html>";
            return new Object[]{"text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)};
        }
    }

    private String[] payPage(String orderId) {
        Store.Order o = store.order(orderId);
        if (o == null) return null;
        return new String[]{"订单支付", p("订单号：" + o.orderId) + p("金额：" + Store.money(o.money) + " 元")
                + p("状态：" + new String[]{"未支付", "已支付", "已关闭"}[o.state])
                + "<button onclick=\"if(window.jsi)jsi.orderReturn(1,'')\">返回应用</button>"};
    }

    private String[] page(String key, String id) {
        if ("news".equals(key)) {
            for (Store.News n : store.news) {
                if (n.id.equals(id)) {
                    n.click++;
                    return new String[]{n.title, p(n.postDate) + p(n.body)};
                }
            }
            return null;
        }
        if ("forum".equals(key)) {
            Store.Forum f = store.post(id);
            return f == null ? null : new String[]{f.title, p(f.userName + " " + f.postDate) + p(f.content)};
        }
        if ("live".equals(key)) {
            Store.Match m = store.match(id);
            return m == null ? null : new String[]{store.team(m.teamA).name + " vs " + store.team(m.teamB).name,
                    p(new String[]{"未开始", "直播中", "已结束"}[Integer.parseInt(m.status)] + " " + m.scoreA + " : " + m.scoreB)};
        }
        if ("bracket".equals(key)) {
            Store.League l = store.league(id);
            if (l == null) return null;
            StringBuilder b = new StringBuilder();
            for (Store.Match m : store.matches)
                if (m.leagueId.equals(id)) b.append(p(m.stage + " " + store.team(m.teamA).name + " " + m.scoreA + " : " + m.scoreB + " " + store.team(m.teamB).name));
            return new String[]{l.name + " 对阵表", b.toString()};
        }
        Store.Page pg = store.pages.get(key);
        return pg == null ? null : new String[]{pg.title, p(pg.body)};
    }

    private static String p(String text) {
        return "<p>" + esc(text) + "</p>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- push channel ----

    void push(String token, Object frame) {
        send(frame, token);
    }

    /** Sends a frame to the app connected with this token, or (token null) to every connected app. */
    private void send(Object frame, String token) {
        if (push == null) return;
        for (WebSocket ws : push.getConnections()) {
            String[] a = ws.getAttachment();
            if (a != null && ws.isOpen() && (token == null || token.equals(a[0]))) ws.send(json(frame, a[1]));
        }
    }

    private final class Push extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        volatile Exception failure;

        Push(int port) {
            super(new InetSocketAddress("127.0.0.1", port));
            setReuseAddr(true);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket ws, ClientHandshake hs) {
            String d = hs.getResourceDescriptor(), token;
            try {
                token = param(d.contains("?") ? d.substring(d.indexOf('?') + 1) : null, "token");
            } catch (UnsupportedEncodingException e) {
                token = "";
            }
            synchronized (store) {
                if (!store.sessions.containsKey(token)) {
                    ws.close(1008, "unknown token");
                    return;
                }
            }
            String host = hs.getFieldValue("Host").replaceAll(":\\d+$", "");
            ws.setAttachment(new String[]{token, "http://" + (host.isEmpty() ? "127.0.0.1" : host) + ":" + port});
            log("push channel open for token " + token);
        }

        @Override
        public void onMessage(WebSocket ws, String message) {
            if ("heartbeat".equals(message.trim())) ws.send(json(m("data", "", "msg", "你还活着"), ""));
        }

        @Override
        public void onClose(WebSocket ws, int code, String reason, boolean remote) {
            log("push channel closed (" + code + ")");
        }

        @Override
        public void onError(WebSocket ws, Exception e) {
            log("push channel error: " + e);
            if (ws == null) {
                failure = e;
                started.countDown();
            }
        }
    }
}
