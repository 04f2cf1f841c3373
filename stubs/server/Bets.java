// Part of the stand-in server for the app's backend, which can't be had (see StandInServer and README.md).
package server;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.Call.fail;
import static server.Call.m;
import static server.Call.ok;
import static server.Store.money;

/**
 * Bets: the new UI's single (passType 1) and parlay (passType 2) tickets paid from the balance,
 * the old UI's T钻 forecasts, their lists, and settlement when a match result is recorded.
 */
final class Bets {
    private final Store s;
    private final Accounts accounts;

    Bets(Store s, Accounts accounts) {
        this.s = s;
        this.accounts = accounts;
    }

    void routes(Map<String, Call.Api> r) {
        r.put("/Api/UserBet", this::bet);
        r.put("/Api/GetUserBettingList", this::forecasts);
        r.put("/Api/GetUserBetOrder", this::orders);
        r.put("/Api/GetUserBetList", c -> {
            List<Object> out = new ArrayList<>();
            Store.Batch b = batch(c.user(), c.num("id"));
            for (Store.Ticket t : b.tickets) out.add(ticket(b, t));
            return out;
        });
        r.put("/Api/GetUserBetInfo", this::ticketInfo);
    }

    /** The odd, if it still takes bets at the odds the app showed. */
    private Store.Odd open(String id, String odds) {
        Store.Odd o = s.odd(id);
        if (o == null) throw fail("投注项不存在");
        if ("2".equals(o.match.status) || "0".equals(o.status)) throw fail("投注已关闭");
        if ("3".equals(o.status)) throw fail("投注已暂停");
        if (new BigDecimal(o.odds).compareTo(new BigDecimal(odds)) != 0) throw fail("赔率已变化，请确认新赔率");
        return o;
    }

    private Object bet(Call c) {
        Store.User u = c.user();
        if (!c.body.has("passType")) return forecast(c, u);
        int pass = c.num("passType");
        if (pass != 1 && pass != 2) throw fail("投注类型不正确");
        // betData: one entry per ticket, [{betDetail:[{oddsId, odds}], money, playType}]
        List<Store.Ticket> tickets = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO, win = BigDecimal.ZERO;
        String gameId = null;
        for (JsonElement x : c.arr("betData")) {
            Call e = c.with(x.getAsJsonObject());
            Store.Ticket t = new Store.Ticket();
            t.money = e.money("money");
            Set<String> seen = new HashSet<>();
            for (JsonElement y : e.arr("betDetail")) {
                Call l = c.with(y.getAsJsonObject());
                Store.Odd o = open(l.str("oddsId"), l.str("odds"));
                if (pass == 2 && o.market.pass != 1) throw fail("所选玩法不支持串关");
                if (!seen.add(o.match.id)) throw fail("同一场比赛只能选择一个投注项");
                if (gameId == null) gameId = s.gameOf(o.match).id;
                Store.Leg g = new Store.Leg();
                g.oddsId = o.id;
                g.odds = o.odds;
                g.matchId = o.match.id;
                t.legs.add(g);
            }
            if (pass == 1 ? t.legs.size() != 1 : t.legs.size() < 2) throw fail("投注项数量不正确");
            String range = pass == 1 ? s.settings.singleRange : s.settings.passRange;
            if (!Accounts.within(t.money, range)) throw fail("单注金额须在" + range + "之间");
            t.playType = pass == 1 ? "单关" : e.opt("playType").isEmpty() ? t.legs.size() + "串1" : e.opt("playType");
            total = total.add(t.money);
            win = win.add(potential(t));
            tickets.add(t);
        }
        if (tickets.isEmpty()) throw fail("请选择投注项");
        if (pass == 2 && !Accounts.within(total, s.settings.passSumRange)) throw fail("投注总额须在" + s.settings.passSumRange + "之间");
        if (u.balance.compareTo(total) < 0) throw new Call.Fail(-3, "余额不足");
        u.balance = u.balance.subtract(total);
        Store.Batch b = newBatch(u, pass, gameId, false, tickets);
        s.txn(u, 4, total.negate(), "成功", "注单" + b.batchNumber);
        accounts.commission(u, total);
        Store.Game g = s.game(gameId);
        Call.R r = ok(m("icon", g.icon, "eventName", g.name, "sumNum", tickets.size(), "batchNumber", b.batchNumber, "date", b.date,
                "passType", pass, "state", b.state, "money", money(total), "winMoney", money(win)), "投注成功");
        r.other = m("userBanlce", money(u.balance));
        return r;
    }

    /** Old UI: a forecast on one odd, staked in T钻. */
    private Object forecast(Call c, Store.User u) {
        Store.Odd o = open(c.str("id"), c.str("odds"));
        int stake = c.num("money");
        if (stake < s.settings.forecastMin) throw fail("预测T钻不可小于" + s.settings.forecastMin);
        if (u.ttDiamond < stake) throw new Call.Fail(-3, "T钻不足");
        u.ttDiamond -= stake;
        Store.Ticket t = new Store.Ticket();
        t.money = new BigDecimal(stake);
        t.playType = "单关";
        Store.Leg g = new Store.Leg();
        g.oddsId = o.id;
        g.odds = o.odds;
        g.matchId = o.match.id;
        t.legs.add(g);
        List<Store.Ticket> ts = new ArrayList<>();
        ts.add(t);
        newBatch(u, 1, s.gameOf(o.match).id, true, ts);
        return ok(null, "预测成功");
    }

    private Store.Batch newBatch(Store.User u, int pass, String gameId, boolean diamond, List<Store.Ticket> tickets) {
        Store.Batch b = new Store.Batch();
        b.id = ++s.seq;
        b.date = Store.now();
        b.batchNumber = "B" + b.date.replaceAll("\\D", "") + b.id;
        b.userId = u.id;
        b.passType = pass;
        b.gameId = gameId;
        b.diamond = diamond;
        for (Store.Ticket t : tickets) {
            t.id = ++s.seq;
            t.transactionId = "O" + b.date.replaceAll("\\D", "") + t.id;
            t.date = b.date;
        }
        b.tickets.addAll(tickets);
        s.batches.add(b);
        return b;
    }

    /** The stake times the legs' odds multiplied as floats and rounded half up to 2 places, as the app's slip shows it. */
    private static BigDecimal potential(Store.Ticket t) {
        float odds = 1;
        for (Store.Leg g : t.legs) odds *= Float.parseFloat(g.odds);
        return t.money.multiply(new BigDecimal(odds).setScale(2, RoundingMode.HALF_UP)).setScale(2, RoundingMode.HALF_UP);
    }

    /** Marks the legs on a finished match won or lost, then settles tickets that are decided and pays winners. */
    void settle(Store.Match m) {
        for (Store.Batch b : s.batches) {
            Store.User u = s.user(b.userId);
            for (Store.Ticket t : b.tickets) {
                boolean lost = false, open = false;
                for (Store.Leg g : t.legs) {
                    if (g.matchId.equals(m.id)) g.result = "1".equals(s.odd(g.oddsId).result) ? 1 : 2;
                    lost |= g.result == 2;
                    open |= g.result == 0;
                }
                if (t.state != 1 || (open && !lost)) continue;
                t.state = 2;
                t.win = lost ? BigDecimal.ZERO : b.diamond ? potential(t).setScale(0, RoundingMode.DOWN) : potential(t);
                if (t.win.signum() <= 0) continue;
                if (b.diamond) {
                    u.ttDiamond += t.win.intValue();
                } else {
                    u.balance = u.balance.add(t.win);
                    s.txn(u, 5, t.win, "成功", "注单" + t.transactionId);
                }
            }
        }
    }

    // ---- lists ----

    private Store.Batch batch(Store.User u, int id) {
        for (Store.Batch b : s.batches) if (b.id == id && b.userId.equals(u.id)) return b;
        throw fail("注单不存在");
    }

    private Object ticketInfo(Call c) {
        Store.User u = c.user();
        int id = c.num("id");
        for (Store.Batch b : s.batches) for (Store.Ticket t : b.tickets) if (t.id == id && b.userId.equals(u.id)) return ok(ticket(b, t), "");
        throw fail("注单不存在");
    }

    /** A ticket with its legs; winMoney is the payout once settled, the possible payout before. */
    private Map<String, Object> ticket(Store.Batch b, Store.Ticket t) {
        Store.Game game = s.game(b.gameId);
        List<Object> detail = new ArrayList<>();
        for (Store.Leg g : t.legs) {
            Store.Odd o = s.odd(g.oddsId);
            detail.add(m("teamNameA", s.team(o.match.teamA).name, "teamNameB", s.team(o.match.teamB).name,
                    "icon", s.league(o.match.leagueId).icon, "betTitle", o.market.tab + o.market.title, "oddsName", o.name,
                    "date", o.match.beginTime, "odds", g.odds, "result", g.result));
        }
        return m("id", t.id, "state", t.state, "winMoney", money(t.state == 2 ? t.win : potential(t)), "icon", game.icon,
                "name", game.name, "playType", t.playType, "money", money(t.money), "transactionId", t.transactionId,
                "date", t.date, "detail", detail);
    }

    /** Batches by day: type 1 those with open tickets, type 2 settled ones in the dayType range. */
    private Object orders(Call c) {
        Store.User u = c.user();
        boolean settled = c.num("type") == 2;
        int day = settled ? c.num("dayType") : 0;
        long now = System.currentTimeMillis();
        String from = Store.fmt("yyyy-MM-dd", now - (day == 2 ? 1 : day == 3 ? 6 : day == 4 ? 29 : 0) * 86400000L);
        String to = day == 2 ? from : Store.today();
        Map<String, List<Object>> byDay = new LinkedHashMap<>();
        BigDecimal stake = BigDecimal.ZERO, profit = BigDecimal.ZERO;
        for (int i = s.batches.size() - 1; i >= 0; i--) {
            Store.Batch b = s.batches.get(i);
            String d = b.date.substring(0, 10);
            boolean done = true;
            BigDecimal cost = BigDecimal.ZERO, paid = BigDecimal.ZERO, gain = BigDecimal.ZERO;
            for (Store.Ticket t : b.tickets) {
                done &= t.state == 2;
                cost = cost.add(t.money);
                if (t.state == 2) {
                    paid = paid.add(t.win);
                    gain = gain.add(t.win).subtract(t.money);
                }
            }
            if (b.diamond || !b.userId.equals(u.id) || done != settled || (settled && (d.compareTo(from) < 0 || d.compareTo(to) > 0))) {
                continue;
            }
            stake = stake.add(cost);
            profit = profit.add(gain);
            Store.Game g = s.game(b.gameId);
            byDay.computeIfAbsent(d, k -> new ArrayList<>()).add(m("id", b.id, "icon", g.icon, "eventName", g.name,
                    "sumNum", b.tickets.size(), "batchNumber", b.batchNumber, "date", b.date, "passType", b.passType,
                    "state", b.state, "costBalance", money(cost), "costReward", money(paid)));
        }
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byDay.entrySet()) data.add(m("date", e.getKey(), "list", e.getValue()));
        Call.R r = ok(data, "");
        r.other = m("betMoney", money(stake), "profitLossMoney", money(profit));
        return r;
    }

    /** Old UI: the user's T钻 forecasts, open and settled. */
    private Object forecasts(Call c) {
        Store.User u = c.user();
        List<Object> open = new ArrayList<>(), done = new ArrayList<>();
        for (int i = s.batches.size() - 1; i >= 0; i--) {
            Store.Batch b = s.batches.get(i);
            if (!b.diamond || !b.userId.equals(u.id)) continue;
            Store.Ticket t = b.tickets.get(0);
            Store.Leg g = t.legs.get(0);
            Store.Odd o = s.odd(g.oddsId);
            (t.state == 1 ? open : done).add(m("betTitel", o.market.title, "betName", o.name, "betOdds", g.odds,
                    "teamNameA", s.team(o.match.teamA).name, "teamNameB", s.team(o.match.teamB).name, "betDate", t.date,
                    "betDiamond", String.valueOf(t.money.intValue()), "state", t.state,
                    "winStatus", t.state == 2 && t.win.signum() > 0 ? 1 : 0, "winDiamond", t.win == null ? "0" : String.valueOf(t.win.intValue())));
        }
        return m("unliquidated", c.page(open), "liquidated", c.page(done));
    }
}
