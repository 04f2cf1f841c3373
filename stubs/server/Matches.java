// Part of the stand-in server for the app's backend, which can't be had (see StandInServer and README.md).
package server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static server.Call.fail;
import static server.Call.list;
import static server.Call.m;
import static server.Call.ok;

/** Matches, odds, leagues, teams, rankings, news and forum: read from the seeded state. */
final class Matches {
    private static final String[] STATUS_TEXT = {"未开始", "进行中", "已结束"};
    private final Store s;

    Matches(Store s) { this.s = s; }

    void routes(Map<String, Call.Api> r) {
        r.put("/Api/GetIndexInfo", this::indexInfo);
        r.put("/Api/GetIndexData", c -> m("gameMatchGuessList", rows(inGames(c.opt("id")).and(m -> !"2".equals(m.status) && m.markets.get(0).pass == 1), false)));
        r.put("/Api/GetMatchList", c -> m("gameMatchGuessList", rows(m -> m.leagueId.equals(c.str("matchId")), false)));
        r.put("/Api/GetOddsData", this::oddsData);
        r.put("/Api/GetMatchOdds", this::matchOdds);
        r.put("/Api/GetLeagueList", this::leagueList);
        r.put("/Api/GetLeagueTeamList", this::leagueTeams);
        r.put("/Api/GetLeagueMatchList", this::leagueMatches);
        r.put("/Api/GetTeamPlayerList", this::teamPlayers);
        r.put("/Api/GetMatchBattleArray", this::battleArray);
        r.put("/Api/GetMatchGameAnalysis", this::analysis);
        r.put("/Api/GetGlobalTeamRanking", c -> ranking(s.gameByType(c.num("gameType"))));
        r.put("/Api/GetTeamRankList", c -> ranking(s.game(c.str("id"))));
        r.put("/Api/GetNewsList", this::newsList);
        r.put("/Api/GetFindData", c -> s.find);
        r.put("/GateWay/GetMatchData", this::gateMatchData);
        r.put("/GateWay/GetMatchSpecial", this::gateMatchData);
        r.put("/GateWay/GetIndexData", this::gateIndex);
        r.put("/Api/GetForumData", this::forumData);
        r.put("/Api/ForumLikeOrCancel", this::like);
        r.put("/Api/ForumContentAndComment", c -> {
            Store.Forum f = post(c);
            return m("url", "/page/forum?id=" + f.id, "forumCommentList", f.comments);
        });
        r.put("/Api/ForumComment", this::comment);
    }

    // ---- new UI: match rows and the odds sheet ----

    private Predicate<Store.Match> inGames(String ids) {
        List<String> wanted = Arrays.asList(ids.split(","));
        return m -> ids.isEmpty() || wanted.contains(s.gameOf(m).id);
    }

    private Object indexInfo(Call c) {
        int type = c.num("gameType");
        String today = Store.today();
        Predicate<Store.Match> p = inGames(c.opt("ids")).and(type == 3 ? m -> "2".equals(m.status)
                : m -> !"2".equals(m.status) && (type != 1 || m.beginTime.startsWith(today)));
        Map<String, Object> d = m("gameMatchGuessList", rows(p, type == 3));
        d.put("pictureList", s.pictureList);
        d.put("noticeList", s.noticeList);
        d.put("activityList", s.activityList);
        return d;
    }

    private List<Object> rows(Predicate<Store.Match> p, boolean newestFirst) {
        List<Store.Match> ms = new ArrayList<>();
        for (Store.Match m : s.matches) if (p.test(m)) ms.add(m);
        Comparator<Store.Match> byTime = Comparator.comparing(m -> m.beginTime);
        ms.sort(newestFirst ? byTime.reversed() : byTime);
        List<Object> out = new ArrayList<>();
        for (Store.Match m : ms) out.add(row(m));
        return out;
    }

    /** The app's guessIsStringPass (1 single only, 2 parlay only, 3 both) of a market: pass 1 takes both, else single only. */
    static int passCode(Store.Market k) {
        return k.pass == 1 ? 3 : 1;
    }

    /** One match row of the new UI: the match and the two odds of its first market. */
    Map<String, Object> row(Store.Match m) {
        Store.League l = s.league(m.leagueId);
        Store.Team a = s.team(m.teamA), b = s.team(m.teamB);
        Store.Market k = m.markets.get(0);
        Store.Odd oa = k.odds.get(0), ob = k.odds.get(1);
        int bets = 0;
        for (Store.Batch x : s.batches) for (Store.Ticket t : x.tickets) for (Store.Leg g : t.legs) if (g.matchId.equals(m.id)) bets++;
        return m("id", m.id, "eventId", l.gameId, "matchId", l.id, "matchName", l.name, "betTitle", k.title, "icon", l.icon,
                "bo", m.bo, "betCount", bets, "date", m.beginTime, "datePick", m.beginTime.substring(0, 10),
                "isRoll", "1".equals(m.status) ? 1 : 0, "status", m.status, "guessIsStringPass", passCode(k),
                "teamNameA", a.name, "teamNameB", b.name, "teamIconA", a.icon, "teamIconB", b.icon,
                "teamScoreA", String.valueOf(m.scoreA), "teamScoreB", String.valueOf(m.scoreB),
                "winA", "1".equals(oa.result) ? "1" : "0", "winB", "1".equals(ob.result) ? "1" : "0",
                "oddsA", oa.odds, "oddsB", ob.odds, "oddsIdA", oa.id, "oddsIdB", ob.id, "oddsNameA", oa.name, "oddsNameB", ob.name,
                "oddsStatusA", oa.status, "oddsStatusB", ob.status, "selectStatusA", "", "selectStatusB", "",
                "oddsAChange", "0", "oddsBChange", "0");
    }

    /** The odds sheet: markets grouped by tab (全场, 第一局, ...). */
    List<Object> tabs(Store.Match m) {
        Map<String, List<Object>> byTab = new LinkedHashMap<>();
        for (Store.Market k : m.markets) {
            List<Object> odds = new ArrayList<>();
            for (Store.Odd o : k.odds)
                odds.add(m("oddsId", o.id, "oddsName", o.name, "odds", o.odds, "oddsStatus", o.status,
                        "oddsResult", o.result.isEmpty() ? "0" : "1", "win", "1".equals(o.result) ? "1" : "0", "isSelect", "0", "changeOdds", "0"));
            byTab.computeIfAbsent(k.tab, t -> new ArrayList<>()).add(m("betId", k.id, "betTitle", k.title, "guessIsStringPass", passCode(k), "odds", odds));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byTab.entrySet()) out.add(m("name", e.getKey(), "data", e.getValue()));
        return out;
    }

    Map<String, Object> other(Store.Match m) {
        return m("date", m.beginTime, "status", m.status, "liveUrl", m.liveUrl, "eventId", s.gameOf(m).id,
                "eventName", s.gameOf(m).name, "teamScoreA", String.valueOf(m.scoreA), "teamScoreB", String.valueOf(m.scoreB),
                "isRoll", "1".equals(m.status) ? 1 : 0);
    }

    private Object oddsData(Call c) {
        Store.Match m = match(c.str("id"));
        Call.R r = ok(tabs(m), "");
        r.other = other(m);
        return r;
    }

    /** The push frame the app's receiver reads as ChangeInfoBean: a match's row, sheet and changed odds. */
    Map<String, Object> changeFrame(Store.Match m, List<Object> changes) {
        Map<String, Object> game = m("inData", m("datas", tabs(m), "other", other(m)), "outData", row(m), "changeData", changes);
        return m("code", 0, "msg", "", "data", list(m("gameId", m.id, "state", Integer.parseInt(m.status), "gameData", game)));
    }

    private Store.Match match(String id) {
        Store.Match m = s.match(id);
        if (m == null) throw fail("比赛不存在");
        return m;
    }

    // ---- old UI: matches, leagues, teams ----

    private Map<String, Object> team(String id, Object score) {
        Store.Team t = s.team(id);
        return m("id", t.id, "name", t.name, "icon", t.icon, "score", String.valueOf(score));
    }

    private Map<String, Object> oldMatch(Store.Match m) {
        List<Object> markets = new ArrayList<>();
        for (Store.Market k : m.markets) {
            List<Object> odds = new ArrayList<>();
            for (Store.Odd o : k.odds) odds.add(m("id", o.id, "odds", o.odds, "oddsName", o.name, "oddsStatus", o.status, "colors", ""));
            markets.add(m("betTitle", k.title, "odd", odds));
        }
        return m("gameId", m.id, "matchName", s.league(m.leagueId).name, "matchStage", m.stage, "beginTime", m.beginTime,
                "bo", m.bo, "gameStatus", m.status, "teamA", team(m.teamA, m.scoreA), "teamB", team(m.teamB, m.scoreB),
                "liveUrl", m.liveUrl.isEmpty() ? list() : list(m("h5Name", "线路一", "h5Url", m.liveUrl)), "oddData", markets);
    }

    private List<Store.Match> sorted(Predicate<Store.Match> p) {
        List<Store.Match> out = new ArrayList<>();
        for (Store.Match m : s.matches) if (p.test(m)) out.add(m);
        out.sort(Comparator.comparing(m -> m.beginTime));
        return out;
    }

    private Object matchOdds(Call c) {
        String game = c.str("id");
        List<Object> out = new ArrayList<>();
        for (Store.Match m : c.page(sorted(m -> s.gameOf(m).id.equals(game) && !"2".equals(m.status)))) out.add(oldMatch(m));
        return out;
    }

    private Map<String, Object> league(Store.League l) {
        return m("id", l.id, "name", l.name, "icon", l.icon, "startDate", l.startDate, "endDate", l.endDate);
    }

    /** Leagues of a game running in the month before, the month of and the month after "date". */
    private Object leagueList(Call c) {
        String game = c.str("id"), date = c.str("date");
        Calendar cal = Calendar.getInstance();
        if (date.matches("\\d{4}-\\d{2}.*")) cal.set(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)) - 1, 1);
        cal.add(Calendar.MONTH, -1);
        List<Object> dates = new ArrayList<>(), data = new ArrayList<>();
        for (int i = 0; i < 3; i++, cal.add(Calendar.MONTH, 1)) {
            String month = Store.fmt("yyyy-MM", cal.getTimeInMillis());
            List<Object> ls = new ArrayList<>();
            for (Store.League l : s.leagues)
                if (l.gameId.equals(game) && l.startDate.substring(0, 7).compareTo(month) <= 0 && l.endDate.substring(0, 7).compareTo(month) >= 0) ls.add(league(l));
            if (!ls.isEmpty()) {
                dates.add(month);
                data.add(ls);
            }
        }
        return m("dateArr", dates, "dataArr", data);
    }

    private Object leagueTeams(Call c) {
        String league = c.str("id");
        Set<String> ids = new LinkedHashSet<>();
        for (Store.Match m : sorted(m -> m.leagueId.equals(league))) ids.addAll(list(m.teamA, m.teamB));
        List<Object> out = new ArrayList<>();
        for (String id : ids) out.add(team(id, ""));
        return out;
    }

    private Object leagueMatches(Call c) {
        String league = c.str("id");
        List<Object> out = new ArrayList<>();
        for (Store.Match m : sorted(m -> m.leagueId.equals(league)))
            out.add(m("beginTime", m.beginTime.substring(0, 16), "gameId", m.id, "teamA", team(m.teamA, m.scoreA), "teamB", team(m.teamB, m.scoreB)));
        if (out.isEmpty()) throw new Call.Fail(-2, "暂无数据");
        return out;
    }

    private List<Object> players(String team) {
        List<Object> out = new ArrayList<>();
        for (Store.Player p : s.players) if (p.teamId.equals(team)) out.add(m("name", p.name, "icon", p.icon, "position", p.position));
        return out;
    }

    private Object teamPlayers(Call c) {
        String team = c.str("id");
        List<Object> games = new ArrayList<>();
        List<Store.Match> ms = sorted(m -> m.teamA.equals(team) || m.teamB.equals(team));
        for (int i = ms.size() - 1; i >= 0; i--) {
            Map<String, Object> g = oldMatch(ms.get(i));
            g.put("beginTime", ms.get(i).beginTime.substring(0, 16));
            g.put("gameStatus", STATUS_TEXT[Integer.parseInt(ms.get(i).status)]);
            games.add(g);
        }
        return m("matchPlayerArr", players(team), "matchGameArr", games);
    }

    private Object battleArray(Call c) {
        Store.Match m = match(c.str("gameId"));
        Map<String, Object> a = team(m.teamA, m.scoreA), b = team(m.teamB, m.scoreB);
        a.put("player", players(m.teamA));
        b.put("player", players(m.teamB));
        return m("teamA", a, "teamB", b);
    }

    /**
     * Head-to-head history, win rates ("" for a team with no finished match) and each team's
     * nemesis / easiest opponent from finished matches.
     */
    private Object analysis(Call c) {
        Store.Match m = match(c.str("gameId"));
        List<Object> history = new ArrayList<>();
        Map<String, Object> rates = new LinkedHashMap<>(), restraint = new LinkedHashMap<>();
        for (Store.Match x : sorted(x -> "2".equals(x.status) && (x.teamA.equals(m.teamA) ? x.teamB.equals(m.teamB) : x.teamA.equals(m.teamB) && x.teamB.equals(m.teamA))))
            history.add(m("beginTime", x.beginTime, "matchName", s.league(x.leagueId).name, "teamA", team(x.teamA, x.scoreA), "teamB", team(x.teamB, x.scoreB)));
        for (String t : list(m.teamA, m.teamB)) {
            int played = 0, won = 0;
            Map<String, Integer> beats = new LinkedHashMap<>(), lostTo = new LinkedHashMap<>();
            for (Store.Match x : s.matches) {
                if (!"2".equals(x.status) || !(x.teamA.equals(t) || x.teamB.equals(t)) || x.scoreA == x.scoreB) continue;
                String rival = x.teamA.equals(t) ? x.teamB : x.teamA;
                boolean win = x.teamA.equals(t) == x.scoreA > x.scoreB;
                played++;
                if (win) won++;
                (win ? beats : lostTo).merge(s.team(rival).name, 1, Integer::sum);
            }
            rates.put(t, played == 0 ? "" : String.format("%.1f", won * 100.0 / played));
            restraint.put(t, m("naturalTeam", most(lostTo), "restrainTeam", most(beats)));
        }
        return m("historicalConfrontation", history, "historicalWinProbability", rates, "naturalRestraint", restraint);
    }

    private static String most(Map<String, Integer> counts) {
        String best = "";
        int n = 0;
        for (Map.Entry<String, Integer> e : counts.entrySet()) if (e.getValue() > n) { best = e.getKey(); n = e.getValue(); }
        return best;
    }

    private Object ranking(Store.Game g) {
        if (g == null) throw fail("游戏不存在");
        List<Store.Team> ts = new ArrayList<>();
        for (Store.Team t : s.teams) if (t.gameId.equals(g.id)) ts.add(t);
        ts.sort((x, y) -> y.points - x.points);
        List<Object> out = new ArrayList<>();
        for (Store.Team t : ts) out.add(m("rank", out.size() + 1, "teamName", t.name, "flags", t.icon, "points", String.valueOf(t.points)));
        return out;
    }

    // ---- news and the GateWay pages ----

    private List<JsonElement> banners(String game) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : s.banners) if (game == null || game.equals(e.getAsJsonObject().get("gameId").getAsString())) out.add(e);
        return out;
    }

    private List<Object> news(Call c, String game) {
        List<Object> out = new ArrayList<>();
        List<Store.News> ns = new ArrayList<>();
        for (Store.News n : s.news) if (game == null || n.gameId.equals(game)) ns.add(n);
        ns.sort(Comparator.comparing((Store.News n) -> n.postDate).reversed());
        for (Store.News n : c.page(ns)) {
            List<Object> atlas = new ArrayList<>();
            if (n.atlas != null) for (String p : n.atlas) atlas.add(m("path", p));
            out.add(m("id", n.id, "newsType", n.newsType, "thumbnail", n.thumbnail, "title", n.title, "desc", n.desc, "click", n.click,
                    "postDate", n.postDate, "content", "/page/news?id=" + n.id, "newsAtlasList", atlas));
        }
        return out;
    }

    private Object newsList(Call c) {
        String game = c.str("id"), today = Store.today();
        Store.League hot = null;
        for (Store.League l : s.leagues)
            if (l.gameId.equals(game) && l.endDate.compareTo(today) >= 0 && (hot == null || l.startDate.compareTo(hot.startDate) < 0)) hot = l;
        return m("activePictureArr", banners(game), "hotMatchSpecial", hot == null ? m("id", "") : league(hot), "newsArr", news(c, game));
    }

    /** Day (yyyy-MM-dd) or month schedule of a game: matches, or the leagues ("series") running then. */
    private Object gateMatchData(Call c) {
        Store.Game g = s.gameByType(c.num("gameType"));
        String date = c.opt("date").length() > 10 ? c.opt("date").substring(0, 10) : c.opt("date");
        List<Object> out = new ArrayList<>();
        if ("series".equals(c.opt("type"))) {
            for (Store.League l : s.leagues)
                if ((g == null || l.gameId.equals(g.id)) && l.startDate.substring(0, date.length()).compareTo(date) <= 0
                        && l.endDate.substring(0, date.length()).compareTo(date) >= 0) out.add(league(l));
        } else {
            for (Store.Match m : sorted(m -> (g == null || s.gameOf(m) == g) && m.beginTime.startsWith(date))) {
                Map<String, Object> row = oldMatch(m);
                row.put("gameStatus", STATUS_TEXT[Integer.parseInt(m.status)]);
                out.add(row);
            }
        }
        if (out.isEmpty()) throw new Call.Fail(-2, "暂无数据");
        return out;
    }

    private Object gateIndex(Call c) {
        Store.Game g = s.gameByType(c.num("gameType"));
        String id = g == null ? null : g.id;
        List<Object> ms = new ArrayList<>();
        for (Store.Match m : sorted(m -> id == null || s.gameOf(m).id.equals(id))) {
            List<Object> opp = list(m("teamName", s.team(m.teamA).name, "teamIcon", s.team(m.teamA).icon, "teamScore", String.valueOf(m.scoreA)),
                    m("teamName", s.team(m.teamB).name, "teamIcon", s.team(m.teamB).icon, "teamScore", String.valueOf(m.scoreB)));
            ms.add(m("seriesName", s.league(m.leagueId).name, "status", STATUS_TEXT[Integer.parseInt(m.status)], "opponents", opp));
        }
        return m("activePictureArr", banners(id), "matchArr", ms, "newsArr", news(c, id));
    }

    // ---- forum ----

    private Store.Forum post(Call c) {
        Store.Forum f = s.post(c.str("id"));
        if (f == null) throw fail("帖子不存在");
        return f;
    }

    private Object forumData(Call c) {
        String uid = c.session.userId;
        List<Object> out = new ArrayList<>();
        for (Store.Forum f : s.forum)
            out.add(m("id", f.id, "userHeadImg", f.userHeadImg, "userName", f.userName, "userLevel", f.userLevel, "title", f.title,
                    "gameName", f.gameName, "postDate", f.postDate, "content", f.content, "url", "/page/forum?id=" + f.id,
                    "thumbnail1", f.thumbnail1, "thumbnail2", f.thumbnail2, "thumbnail3", f.thumbnail3,
                    "isLike", uid != null && f.likes.contains(uid) ? "1" : "0",
                    "userLikeNum", String.valueOf(f.likes.size()), "userCommentNum", String.valueOf(f.comments.size())));
        return m("forumList", out);
    }

    private Object like(Call c) {
        Store.User u = c.user();
        Store.Forum f = post(c);
        boolean liked = f.likes.remove(u.id);
        if (!liked) f.likes.add(u.id);
        return ok(m("isLike", liked ? "0" : "1", "userLikeNum", String.valueOf(f.likes.size())), liked ? "取消点赞成功" : "点赞成功");
    }

    private Object comment(Call c) {
        Store.User u = c.user();
        Store.Forum f = post(c);
        Store.Comment k = new Store.Comment();
        k.userName = u.name;
        k.userHeadImg = s.settings.headImg;
        k.userLevel = "Lv" + s.level(u.exp, false).level;
        k.content = c.str("content");
        k.postDate = Store.now();
        f.comments.add(k);
        return ok(f.comments, "发表成功");
    }
}
