// Part of the stand-in server for the app's backend, which can't be had (see StandInServer and README.md).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One app request to an /Api or /GateWay path: its JSON body, the device's session, the state. */
final class Call {
    interface Api { Object call(Call c); }

    /** The reply envelope every caller reads: code 0 is success. */
    static final class R {
        int code;
        String msg;
        Object data, other;

        R(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** A refusal: becomes {code, msg}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Store s;
    final JsonObject body;
    final Store.Session session;
    final String device;

    Call(Store s, JsonObject body, Store.Session session, String device) {
        this.s = s;
        this.body = body;
        this.session = session;
        this.device = device;
    }

    /** The same request, reading fields of a nested object (a bet entry, a leg). */
    Call with(JsonObject o) { return new Call(s, o, session, device); }

    static Fail fail(String msg) { return new Fail(1, msg); }

    static R ok(Object data, String msg) { return new R(0, msg, data); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SafeVarargs
    static <T> List<T> list(T... items) { return new ArrayList<>(Arrays.asList(items)); }

    /** A required field, trimmed; missing or empty is refused. */
    String str(String key) {
        String v = opt(key);
        if (v.isEmpty()) throw fail("缺少参数" + key);
        return v;
    }

    String opt(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    int num(String key) { return integer(str(key), key); }

    int num(String key, int dflt) { return opt(key).isEmpty() ? dflt : num(key); }

    /** A positive amount of money. */
    BigDecimal money(String key) { return amount(str(key)); }

    static int integer(String v, String key) {
        try {
            return new BigDecimal(v).intValueExact();
        } catch (RuntimeException e) {
            throw fail("参数" + key + "格式不正确");
        }
    }

    static BigDecimal amount(String v) {
        try {
            BigDecimal b = new BigDecimal(v);
            if (b.signum() > 0) return b;
        } catch (RuntimeException ignored) {
        }
        throw fail("金额不正确");
    }

    String mobile(String key) {
        String v = str(key);
        if (!v.matches("1\\d{10}")) throw fail("手机号码格式不正确");
        return v;
    }

    JsonArray arr(String key) {
        JsonElement e = body.get(key);
        if (e == null || !e.isJsonArray()) throw fail("缺少参数" + key);
        return e.getAsJsonArray();
    }

    /** The user bound to this device's token (logged in on it); refused when there is none. */
    Store.User user() {
        Store.User u = session.userId == null ? null : s.user(session.userId);
        if (u == null) throw fail("请先登录");
        return u;
    }

    <T> List<T> page(List<T> all) {
        int n = Math.max(1, num("pageNum", 1)), size = Math.max(1, num("pageSize", 10));
        int from = Math.min(all.size(), (n - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
