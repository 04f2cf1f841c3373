// Part of the stand-in server for the app's backend, which can't be had (see StandInServer and README.md).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server's whole state, in memory: the content seeded from data.json (field names
 * follow its keys) plus what the app's calls create (sessions, SMS codes, orders, ledger, bets).
 * Every access happens while holding this object's monitor.
 */
final class Store {
    // ---- seeded from data.json ----
    JsonObject init;
    Settings settings;
    List<Level> levels;
    List<Game> games;
    List<League> leagues;
    List<Team> teams;
    List<Player> players;
    List<Match> matches;
    List<News> news;
    JsonArray banners, pictureList, noticeList, activityList, find;
    List<Forum> forum;
    List<Goods> goods;
    List<PayChannel> payChannels;
    List<Task> tasks;
    Map<String, Page> pages;
    List<User> users;

    // ---- made by the calls ----
    final Map<String, Session> sessions = new HashMap<>();   // token -> session
    final Map<String, Sms> sms = new HashMap<>();            // mobile -> last code sent
    final List<Order> orders = new ArrayList<>();
    final List<Txn> txns = new ArrayList<>();                // cash and commission ledger
    final List<Rec> recs = new ArrayList<>();                // T币/T钻 records
    final List<Batch> batches = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    int seq = 1000;

    static class Settings {
        int coinPerYuan, diamondPerCoin, signInExp, signInCoin, forecastMin, smsInterval;
        String agentRate, singleRange, passRange, passSumRange, weiXinPayLimit, aliPayLimit, unionPayLimit;
        String headImg, sharePage, shareTitle, shareDescription, welcomeTitle, welcomeContent;
    }
    static class Level { int level, exp; String desc; }
    static class Game { String id, name, icon, type, status; int gameType; }
    static class League { String id, gameId, name, icon, startDate, endDate; }
    static class Team { String id, gameId, name, icon; int points; }
    static class Player { String teamId, name, icon, position; }
    static class Match {
        String id, leagueId, teamA, teamB, beginTime, stage, status, liveUrl;
        int bo, scoreA, scoreB;
        List<Market> markets;
        List<String> winners;
    }
    static class Market { String id, tab, title; int pass; List<Odd> odds; }
    static class Odd {
        String id, name, side, odds, status = "1", result = "";   // result: "" open, "1" won, "0" lost
        transient Match match;
        transient Market market;
    }
    static class News { String id, gameId, title, desc, thumbnail, postDate, body; int newsType, click; List<String> atlas; }
    static class Forum {
        String id, userName, userHeadImg, userLevel, title, gameName, postDate, content, thumbnail1, thumbnail2, thumbnail3;
        Set<String> likes = new LinkedHashSet<>();
        List<Comment> comments = new ArrayList<>();
    }
    static class Comment { String userName, userHeadImg, userLevel, content, postDate; }
    static class Goods { int id; String name, pic; int ttDiamond; }
    static class PayChannel { int id, isActivity, isQuota; String name, icon, activityDesc, quotaDesc, payLimit, bonusRate; }
    static class Task { String name; List<TaskItem> info; }
    static class TaskItem { String name, kind, total; }
    static class Page { String title, body; }
    static class User {
        String id, name, mobile, password, realityName = "", idCard = "", birthday = "1970-01-01", inviteCode, inviterId;
        String signDay = "", agentQq, agentWebSite, agentMemo;
        BigDecimal balance = BigDecimal.ZERO, commission = BigDecimal.ZERO;
        int ttCoin, ttDiamond, exp, isAgent = 3;
        List<Bank> banks = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
    }
    static class Bank { int id; String bankName, bankNum; }
    static class Message { String id, title, content, date; }
    static class Session { String token, device, userId; }
    static class Sms { String code; int type; long at; }
    static class Order {
        String orderId, userId, kind, date;    // kind: "deposit" (balance) or "coin" (T币)
        BigDecimal money;
        int payChannelId, autoConvert, state;   // state: 0 unpaid, 1 paid, 2 closed
    }
    static class Txn { String transactionId, userId, date, state, desc; int type; BigDecimal money, balance; }
    static class Rec { String id, name, money, date; int type; transient String userId; }
    static class Batch {
        int id, passType, state = 1;
        String batchNumber, userId, gameId, date;
        boolean diamond;                        // an old-UI T钻 forecast
        List<Ticket> tickets = new ArrayList<>();
    }
    static class Ticket {
        int id, state = 1;                      // 1 open, 2 settled
        String transactionId, playType, date;
        BigDecimal money, win;                  // win: the payout once settled
        List<Leg> legs = new ArrayList<>();
    }
    static class Leg { String oddsId, odds, matchId; int result; }   // result: 0 open, 1 won, 2 lost

    /** Ledger types of {@link Txn}. */
    static final String[] TXN_NAMES = {"", "存款", "提款", "优惠", "投注", "派彩", "佣金", "佣金提款"};

    private static final Pattern REL_DATE = Pattern.compile("^([+-]\\d+)d(?: (\\d\\d:\\d\\d:\\d\\d))?$");

    /** Reads data.json; dates in it are written relative to today ("+1d 18:00:00", "-5d"). */
    static Store load(File file) throws IOException {
        JsonElement tree = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        Store s = new Gson().fromJson(resolveDates(tree), Store.class);
        for (Match m : s.matches) {
            for (Market k : m.markets) {
                for (Odd o : k.odds) {
                    o.match = m;
                    o.market = k;
                    if (o.name == null) o.name = s.team("A".equals(o.side) ? m.teamA : m.teamB).name;
                }
            }
            if ("2".equals(m.status)) s.decide(m, m.winners);
        }
        for (User u : s.users) u.password = sha1(u.password);
        return s;
    }

    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(resolveDates(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = REL_DATE.matcher(e.getAsString());
            if (m.matches()) {
                String day = fmt("yyyy-MM-dd", System.currentTimeMillis() + Long.parseLong(m.group(1)) * 86400000L);
                return new JsonPrimitive(m.group(2) == null ? day : day + " " + m.group(2));
            }
        }
        return e;
    }

    /** Settles every market of a finished match: listed winners win, else the side ahead on score. */
    void decide(Match m, List<String> winners) {
        for (Market k : m.markets) {
            Odd win = null;
            for (Odd o : k.odds) if (winners != null && winners.contains(o.id)) win = o;
            if (win == null && m.scoreA != m.scoreB) win = k.odds.get(m.scoreA > m.scoreB ? 0 : 1);
            for (Odd o : k.odds) {
                o.result = o == win ? "1" : "0";
                o.status = "0";
            }
        }
    }

    // ---- look-ups ----
    Game game(String id) { for (Game g : games) if (g.id.equals(id)) return g; return null; }
    Game gameByType(int type) { for (Game g : games) if (g.gameType == type) return g; return null; }
    League league(String id) { for (League l : leagues) if (l.id.equals(id)) return l; return null; }
    Team team(String id) { for (Team t : teams) if (t.id.equals(id)) return t; return null; }
    Match match(String id) { for (Match m : matches) if (m.id.equals(id)) return m; return null; }
    Game gameOf(Match m) { return game(league(m.leagueId).gameId); }
    User user(String id) { for (User u : users) if (u.id.equals(id)) return u; return null; }
    User byMobile(String mobile) { for (User u : users) if (u.mobile.equals(mobile)) return u; return null; }
    User byName(String name) { for (User u : users) if (u.name.equals(name) || u.mobile.equals(name)) return u; return null; }
    Order order(String id) { for (Order o : orders) if (o.orderId.equals(id)) return o; return null; }
    Forum post(String id) { for (Forum f : forum) if (f.id.equals(id)) return f; return null; }

    Odd odd(String id) {
        for (Match m : matches) for (Market k : m.markets) for (Odd o : k.odds) if (o.id.equals(id)) return o;
        return null;
    }

    Session byDevice(String device) {
        for (Session s : sessions.values()) if (s.device.equals(device)) return s;
        return null;
    }

    Level level(int exp, boolean next) {
        Level cur = levels.get(0);
        for (Level l : levels) {
            if (l.exp > exp) return next ? l : cur;
            cur = l;
        }
        return cur;
    }

    /** Books a ledger line and returns it; the money is signed as it moves the balance. */
    Txn txn(User u, int type, BigDecimal money, String state, String desc) {
        Txn t = new Txn();
        t.transactionId = "T" + fmt("yyyyMMddHHmmss", System.currentTimeMillis()) + (++seq);
        t.userId = u.id;
        t.type = type;
        t.money = money;
        t.balance = type >= 6 ? u.commission : u.balance;
        t.state = state;
        t.desc = desc;
        t.date = now();
        txns.add(t);
        return t;
    }

    void rec(User u, int type, String name, String money) {
        Rec r = new Rec();
        r.id = String.valueOf(++seq);
        r.userId = u.id;
        r.type = type;
        r.name = name;
        r.money = money;
        r.date = now();
        recs.add(r);
    }

    BigDecimal sum(User u, int type, String day) {
        BigDecimal s = BigDecimal.ZERO;
        for (Txn t : txns) if (t.userId.equals(u.id) && t.type == type && (day == null || t.date.startsWith(day))) s = s.add(t.money);
        return s;
    }

    // ---- formats ----
    static String now() { return fmt("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()); }
    static String today() { return now().substring(0, 10); }
    static String fmt(String pattern, long millis) { return new SimpleDateFormat(pattern).format(new Date(millis)); }
    static String money(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static String sha1(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
