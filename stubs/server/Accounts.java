// Part of the stand-in server for the app's backend, which can't be had (see StandInServer and README.md).
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.Call.fail;
import static server.Call.m;
import static server.Call.ok;
import static server.Store.money;

/**
 * Session, account, money, agent, messages, tasks and shop endpoints. The SMS gateway is a
 * stand-in: a code "sent" is written to the server's log. The payment provider is a stand-in
 * too: an order stays unpaid until {@link StandInServer#markOrderPaid} marks it paid.
 */
final class Accounts {
    private final StandInServer srv;
    private final Store s;
    private final SecureRandom random = new SecureRandom();

    Accounts(StandInServer srv) {
        this.srv = srv;
        this.s = srv.store;
    }

    void routes(Map<String, Call.Api> r) {
        r.put("/Api/GetToken", this::token);
        r.put("/Api/GetInitData", c -> s.init);
        r.put("/Api/GetGameList", c -> s.games);
        r.put("/Api/GetCaptchaData", this::captcha);
        r.put("/GateWay/GetCaptchaData", this::captcha);
        r.put("/Api/LoginByMobile", this::loginByMobile);
        r.put("/GateWay/LoginByMobile", this::loginByMobile);
        r.put("/Api/LoginByFlash", c -> { throw fail("一键登录服务暂不可用，请使用验证码登录"); });
        r.put("/Api/LoginByName", this::loginByName);
        r.put("/Api/RegByName", this::register);
        r.put("/Api/ResetPassword", this::resetPassword);
        r.put("/Api/ChangePassword", this::changePassword);
        r.put("/Api/ChangeMobile", this::changeMobile);
        r.put("/Api/GetUserData", c -> userData(c.user()));
        r.put("/Api/ChangeBirthday", this::changeBirthday);
        r.put("/Api/UserSignIn", this::signIn);
        r.put("/Api/UserConvert", this::convert);
        r.put("/Api/GetPayConfig", c -> payInfo(c, false));
        r.put("/Api/GetPayInfo", c -> payInfo(c, true));
        r.put("/Api/UserDeposit", this::deposit);
        r.put("/Api/UserRecharge", this::recharge);
        r.put("/Api/UserRechargeQuery", this::rechargeQuery);
        r.put("/Api/AddUserBankInfo", this::addBank);
        r.put("/Api/UserWithdraw", c -> withdraw(c, false));
        r.put("/Api/UserWithdrawCommission", c -> withdraw(c, true));
        r.put("/Api/GetUserTransactionList", this::transactions);
        r.put("/Api/GetUserTransactionRecord", this::records);
        r.put("/Api/UserAgentApply", this::agentApply);
        r.put("/Api/GetUserAgentData", this::agentData);
        r.put("/Api/GetUserMessageList", this::messages);
        r.put("/Api/GetUserTaskResponse", this::tasks);
        r.put("/Api/GetShopGoods", c -> c.page(s.goods));
        r.put("/Api/UserExchange", this::exchange);
    }

    // ---- session and account ----

    /** One token per device: issued on the first call, handed back on later ones. */
    private Object token(Call c) {
        Store.Session ss = s.byDevice(c.device);
        if (ss == null) {
            ss = new Store.Session();
            ss.token = UUID.randomUUID().toString().replace("-", "");
            ss.device = c.device;
            s.sessions.put(ss.token, ss);
        }
        return m("token", ss.token);
    }

    private Object captcha(Call c) {
        String mobile = c.mobile("mobile");
        int type = c.num("smsType");
        if ((type == 0 || type == 2) && s.byMobile(mobile) != null) throw fail("该手机号已注册");
        Store.Sms last = s.sms.get(mobile);
        if (last != null && last.type == type && System.currentTimeMillis() - last.at < s.settings.smsInterval * 1000L)
            throw fail("验证码发送太频繁，请稍后再试");
        Store.Sms sms = new Store.Sms();
        sms.code = String.format("%06d", random.nextInt(1000000));
        sms.type = type;
        sms.at = System.currentTimeMillis();
        s.sms.put(mobile, sms);
        StandInServer.log("SMS to " + mobile + " (smsType " + type + "): code " + sms.code);
        return ok(null, "验证码已发送");
    }

    /** Checks and uses up the last code sent to the mobile for this purpose (valid 10 minutes). */
    private void checkCode(String mobile, int type, String code) {
        Store.Sms sms = s.sms.get(mobile);
        if (sms == null || sms.type != type || !sms.code.equals(code) || System.currentTimeMillis() - sms.at > 600000L)
            throw fail("验证码错误或已过期");
        s.sms.remove(mobile);
    }

    /** Binds the user to this device's token; a session of the same user elsewhere is logged out. */
    private Object login(Call c, Store.User u, String msg) {
        for (Store.Session other : s.sessions.values()) {
            if (other != c.session && u.id.equals(other.userId)) {
                other.userId = null;
                srv.push(other.token, m("type", 1, "msg", "您的账号已在其他设备登录"));
            }
        }
        c.session.userId = u.id;
        return ok(userData(u), msg);
    }

    private Object loginByName(Call c) {
        Store.User u = s.byName(c.str("name"));
        if (u == null || !c.str("password").equals(u.password)) throw fail("账号或密码错误");
        return login(c, u, "登录成功");
    }

    private Object loginByMobile(Call c) {
        String mobile = c.mobile("mobile");
        checkCode(mobile, 1, c.str("captcha"));
        Store.User u = s.byMobile(mobile);
        return login(c, u != null ? u : newUser(mobile, mobile, "", null), "登录成功");
    }

    private Object register(Call c) {
        String mobile = c.mobile("mobile"), name = c.opt("name"), password = c.str("password"), invite = c.opt("inviteCode");
        if (s.byMobile(mobile) != null) throw fail("该手机号已注册");
        if (!name.isEmpty() && (name.length() < 6 || s.byName(name) != null)) throw fail(name.length() < 6 ? "账号不能少于6位" : "该账号已存在");
        if (!password.equals(c.str("confirmPassword"))) throw fail("两次输入的密码不一致");
        Store.User agent = null;
        if (!invite.isEmpty()) {
            for (Store.User u : s.users) if (invite.equals(u.inviteCode) && u.isAgent == 1) agent = u;
            if (agent == null) throw fail("邀请码不存在");
        }
        checkCode(mobile, 0, c.str("captcha"));
        Store.User u = newUser(name.isEmpty() ? mobile : name, mobile, password, agent == null ? null : agent.id);
        u.realityName = c.opt("realityName");
        return login(c, u, "注册成功");
    }

    private Store.User newUser(String name, String mobile, String password, String inviterId) {
        Store.User u = new Store.User();
        u.id = String.valueOf(++s.seq);
        u.name = name;
        u.mobile = mobile;
        u.password = password;
        u.inviterId = inviterId;
        u.inviteCode = u.id;
        s.users.add(u);
        addMessage(u, s.settings.welcomeTitle, s.settings.welcomeContent);
        return u;
    }

    Store.Message addMessage(Store.User u, String title, String content) {
        Store.Message msg = new Store.Message();
        msg.id = String.valueOf(++s.seq);
        msg.title = title;
        msg.content = content;
        msg.date = Store.now();
        u.messages.add(0, msg);
        return msg;
    }

    private Object resetPassword(Call c) {
        String mobile = c.mobile("mobile");
        Store.User u = s.byMobile(mobile);
        if (u == null) throw fail("该手机号未注册");
        checkCode(mobile, 1, c.str("captcha"));
        u.password = c.str("password");
        return ok(null, "密码重置成功，请重新登录");
    }

    private Object changePassword(Call c) {
        Store.User u = c.user();
        if (!c.str("oldPassword").equals(u.password)) throw fail("原密码错误");
        if (!c.str("password").equals(c.str("confirmPassword"))) throw fail("两次输入的密码不一致");
        u.password = c.str("password");
        return ok(null, "密码修改成功");
    }

    private Object changeMobile(Call c) {
        Store.User u = c.user();
        String mobile = c.mobile("mobile");
        if (!c.str("password").equals(u.password)) throw fail("密码错误");
        if (s.byMobile(mobile) != null) throw fail("该手机号已注册");
        checkCode(mobile, 2, c.str("captcha"));
        u.mobile = mobile;
        return ok(null, "手机号修改成功");
    }

    private Object changeBirthday(Call c) {
        Store.User u = c.user();
        String b = c.str("birthday");
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            f.parse(b);
        } catch (Exception e) {
            throw fail("生日格式不正确");
        }
        u.birthday = b;
        return ok(null, "修改成功");
    }

    /** The profile both UIs read: the new UI's fields and the old UI's (level, T币, T钻, share). */
    Map<String, Object> userData(Store.User u) {
        Store.Level cur = s.level(u.exp, false), next = s.level(u.exp, true);
        Store.Bank b = u.banks.isEmpty() ? null : u.banks.get(0);
        Store.Settings st = s.settings;
        return m("id", u.id, "name", u.name, "nickName", u.name, "realityName", u.realityName, "mobile", u.mobile,
                "headImg", st.headImg, "birthday", u.birthday, "balance", money(u.balance), "reward", money(s.sum(u, 3, null)),
                "bankName", b == null ? "" : b.bankName, "bankNum", b == null ? "" : b.bankNum,
                "level", cur.level, "levelDesc", "/page/level?v=1", "exp", u.exp, "nextExp", next.exp, "nextLevel", next.level,
                "signIn", Store.today().equals(u.signDay), "ttCoin", u.ttCoin, "ttDiamond", u.ttDiamond, "isAgent", u.isAgent,
                "bettingMoneySingleRange", st.singleRange, "bettingMoneyPassRange", st.passRange,
                "bettingMoneyPassSumRange", st.passSumRange, "inviteCode", u.inviteCode,
                "sharePage", st.sharePage + "&code=" + u.inviteCode, "shareTitle", st.shareTitle, "shareDescription", st.shareDescription);
    }

    private Object signIn(Call c) {
        Store.User u = c.user();
        if (Store.today().equals(u.signDay)) throw fail("今日已签到");
        u.signDay = Store.today();
        u.exp += s.settings.signInExp;
        u.ttCoin += s.settings.signInCoin;
        s.rec(u, 4, "签到奖励", "+" + s.settings.signInCoin + "T币");
        return ok(null, "签到成功");
    }

    private Object convert(Call c) {
        Store.User u = c.user();
        int coins = c.num("ttCoin");
        if (coins <= 0) throw fail("您输入的T币不符合规范");
        if (coins > u.ttCoin) throw fail("T币不足");
        convertCoins(u, coins);
        return ok(m("ttCoin", u.ttCoin, "ttDiamond", u.ttDiamond), "兑换成功");
    }

    private void convertCoins(Store.User u, int coins) {
        u.ttCoin -= coins;
        u.ttDiamond += coins * s.settings.diamondPerCoin;
        s.rec(u, 2, "T币兑换T钻", coins + "T币→" + coins * s.settings.diamondPerCoin + "T钻");
    }

    // ---- money ----

    private Object payInfo(Call c, boolean withdraw) {
        Store.User u = c.user();
        Map<String, Object> d = m("realityName", u.realityName, "balance", money(u.balance), "bankInfos", u.banks,
                "payChannels", s.payChannels, "weiXinPayLimit", s.settings.weiXinPayLimit,
                "aliPayLimit", s.settings.aliPayLimit, "unionPayLimit", s.settings.unionPayLimit);
        if (withdraw) d.put("withdrawMoney", money(u.balance));
        return d;
    }

    private Object deposit(Call c) {
        Store.User u = c.user();
        BigDecimal money = c.money("money");
        Store.PayChannel ch = null;
        int id = c.num("payChannelId");
        for (Store.PayChannel p : s.payChannels) if (p.id == id) ch = p;
        if (ch == null) throw fail("支付通道不存在");
        if (u.realityName.isEmpty() || u.banks.isEmpty()) throw new Call.Fail(-5, "请先绑定真实姓名和银行卡");
        if (!within(money, ch.payLimit)) throw fail("单笔金额须在" + ch.payLimit + "元之间");
        if (ch.isQuota == 1 && !Arrays.asList(ch.quotaDesc.split(",")).contains(money.stripTrailingZeros().toPlainString()))
            throw fail("请选择" + ch.quotaDesc + "中的金额");
        Store.Order o = order(u, "deposit", money);
        o.payChannelId = id;
        return m("orderId", o.orderId, "url", "/pay/" + o.orderId);
    }

    /** Old UI: buys T币 with money; autoConvert 1 turns them into T钻 once paid. */
    private Object recharge(Call c) {
        Store.User u = c.user();
        BigDecimal money = c.money("money");
        int payType = c.num("payType");   // 1 WeChat, 2 Alipay, 3 UnionPay
        if (payType < 1 || payType > 3) throw fail("请选择充值方式");
        Store.Order o = order(u, "coin", money);
        o.autoConvert = c.num("autoConvert", 0);
        return m("orderId", o.orderId, "url", "/pay/" + o.orderId);
    }

    private Store.Order order(Store.User u, String kind, BigDecimal money) {
        Store.Order o = new Store.Order();
        o.orderId = "P" + Store.fmt("yyyyMMddHHmmss", System.currentTimeMillis()) + (++s.seq);
        o.userId = u.id;
        o.kind = kind;
        o.money = money;
        o.date = Store.now();
        s.orders.add(o);
        return o;
    }

    private Object rechargeQuery(Call c) {
        Store.User u = c.user();
        Store.Order o = s.order(c.str("orderId"));
        if (o == null || !o.userId.equals(u.id)) throw fail("订单不存在");
        if (o.state == 0 && c.num("userClickState", 1) == 2) o.state = 2;
        return ok(m("result", o.state == 1 ? "1" : o.state == 0 ? "2" : "3"), o.state == 1 ? "充值成功" : o.state == 0 ? "订单尚未支付" : "订单已关闭");
    }

    /** The payment provider's confirmation: credits the balance (or T币) of an unpaid order. */
    boolean markPaid(String orderId) {
        Store.Order o = s.order(orderId);
        if (o == null || o.state != 0) return false;
        o.state = 1;
        Store.User u = s.user(o.userId);
        if ("coin".equals(o.kind)) {
            int coins = o.money.intValue() * s.settings.coinPerYuan;
            u.ttCoin += coins;
            s.rec(u, 1, "充值T币", "+" + coins + "T币");
            if (o.autoConvert == 1) convertCoins(u, coins);
            return true;
        }
        u.balance = u.balance.add(o.money);
        s.txn(u, 1, o.money, "成功", "订单" + o.orderId);
        for (Store.PayChannel p : s.payChannels) {
            BigDecimal bonus = p.id == o.payChannelId && p.isActivity == 1 ? o.money.multiply(new BigDecimal(p.bonusRate)).setScale(2, RoundingMode.DOWN) : BigDecimal.ZERO;
            if (bonus.signum() > 0) {
                u.balance = u.balance.add(bonus);
                s.txn(u, 3, bonus, "成功", p.activityDesc);
            }
        }
        return true;
    }

    private Object addBank(Call c) {
        Store.User u = c.user();
        String name = c.str("bankName"), num = c.str("bankNum").replace(" ", "");
        if (!num.matches("\\d{15,24}")) throw fail("银行卡格式不正确");
        for (Store.Bank b : u.banks) if (b.bankNum.equals(num)) throw fail("该银行卡已绑定");
        if (u.idCard.isEmpty()) u.idCard = c.str("idCardNumber");
        if (u.realityName.isEmpty()) u.realityName = c.str("realityName");
        Store.Bank b = new Store.Bank();
        b.id = ++s.seq;
        b.bankName = name;
        b.bankNum = num;
        u.banks.add(b);
        return ok(null, "添加成功");
    }

    /** Balance withdrawal, or (commission) the agent's commission; the request waits for review. */
    private Object withdraw(Call c, boolean commission) {
        Store.User u = c.user();
        if (commission && u.isAgent != 1) throw fail("您还不是代理");
        int id = c.num("id");
        Store.Bank bank = null;
        for (Store.Bank b : u.banks) if (b.id == id) bank = b;
        if (bank == null) throw fail("请选择银行卡");
        BigDecimal money = c.money("money");
        if (money.compareTo(commission ? u.commission : u.balance) > 0) throw fail("输入金额不可大于可提额度");
        String to = bank.bankName + " 尾号" + bank.bankNum.substring(bank.bankNum.length() - 4);
        if (commission) {
            u.commission = u.commission.subtract(money);
            s.txn(u, 7, money.negate(), "审核中", to);
        } else {
            u.balance = u.balance.subtract(money);
            s.txn(u, 2, money.negate(), "审核中", to);
        }
        return ok(null, "提款申请已提交");
    }

    private Object transactions(Call c) {
        Store.User u = c.user();
        int type = c.num("type");
        List<Object> out = new ArrayList<>();
        for (int i = s.txns.size() - 1; i >= 0; i--) {
            Store.Txn t = s.txns.get(i);
            if (t.userId.equals(u.id) && t.type <= 5 && (type == 0 || t.type == type))
                out.add(m("transactionId", t.transactionId, "type", t.type, "name", Store.TXN_NAMES[t.type],
                        "money", money(t.money), "balance", money(t.balance), "date", t.date, "result", t.state, "desc", t.desc));
        }
        return out;
    }

    /** Old UI records: type 0 T币 top-ups, conversions and sign-in rewards; type 3 gift exchanges. */
    private Object records(Call c) {
        Store.User u = c.user();
        boolean gifts = c.num("type") == 3;
        List<Store.Rec> out = new ArrayList<>();
        for (int i = s.recs.size() - 1; i >= 0; i--) {
            Store.Rec r = s.recs.get(i);
            if (r.userId.equals(u.id) && (r.type == 3) == gifts) out.add(r);
        }
        return c.page(out);
    }

    // ---- agent ----

    private Object agentApply(Call c) {
        Store.User u = c.user();
        if (u.isAgent == 1) throw fail("您已是代理");
        if (u.isAgent == 2) throw fail("您的申请正在审核中");
        u.agentQq = c.str("qq");
        u.agentMemo = c.str("memo");
        u.agentWebSite = c.opt("webSite");
        u.isAgent = 2;
        return ok(null, "申请已提交，请等待审核");
    }

    /** Pays the referring agent its share of a downline stake. */
    void commission(Store.User u, BigDecimal stake) {
        Store.User agent = u.inviterId == null ? null : s.user(u.inviterId);
        if (agent == null || agent.isAgent != 1) return;
        BigDecimal c = stake.multiply(new BigDecimal(s.settings.agentRate)).setScale(2, RoundingMode.DOWN);
        if (c.signum() <= 0) return;
        agent.commission = agent.commission.add(c);
        s.txn(agent, 6, c, "成功", "下级" + u.name + "投注");
    }

    private Object agentData(Call c) {
        Store.User u = c.user();
        if (u.isAgent != 1) throw fail("您还不是代理");
        BigDecimal cost = BigDecimal.ZERO;
        for (Store.User d : s.users) if (u.id.equals(d.inviterId)) cost = cost.subtract(s.sum(d, 4, null));
        List<Object> withdraws = new ArrayList<>();
        Map<String, BigDecimal> daily = new LinkedHashMap<>();
        for (int i = s.txns.size() - 1; i >= 0; i--) {
            Store.Txn t = s.txns.get(i);
            if (!t.userId.equals(u.id)) continue;
            if (t.type == 7) withdraws.add(m("date", t.date, "money", money(t.money.negate()), "transactionId", t.transactionId, "result", t.state));
            if (t.type == 6) daily.merge(t.date.substring(0, 10), t.money, BigDecimal::add);
        }
        List<Object> promotions = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : daily.entrySet()) promotions.add(m("date", e.getKey() + " 00:00:00", "money", money(e.getValue())));
        return m("agentCostMoneyTotal", money(cost), "agentCommissionMoney", money(u.commission),
                "agentCommissionMoneyTotal", money(s.sum(u, 6, null)), "withdrawList", withdraws, "promotionList", promotions);
    }

    // ---- messages, tasks, shop ----

    private Object messages(Call c) { return c.user().messages; }

    private Object tasks(Call c) {
        Store.User u = c.user();
        String today = Store.today();
        int bets = 0;
        for (Store.Batch b : s.batches) if (b.userId.equals(u.id) && !b.diamond && b.date.startsWith(today)) bets++;
        List<Object> out = new ArrayList<>();
        for (Store.Task t : s.tasks) {
            List<Object> info = new ArrayList<>();
            for (Store.TaskItem i : t.info) {
                String finish = "bet".equals(i.kind) ? String.valueOf(bets)
                        : "deposit".equals(i.kind) ? money(s.sum(u, 1, today)) : today.equals(u.signDay) ? "1" : "0";
                info.add(m("name", i.name, "finish", finish, "total", i.total, "state", "0"));
            }
            out.add(m("name", t.name, "info", info));
        }
        return out;
    }

    private Object exchange(Call c) {
        Store.User u = c.user();
        int id = c.num("id");
        String mobile = c.mobile("mobile");
        Store.Goods g = null;
        for (Store.Goods x : s.goods) if (x.id == id) g = x;
        if (g == null) throw fail("商品不存在");
        if (u.ttDiamond < g.ttDiamond) throw fail("T钻不足");
        u.ttDiamond -= g.ttDiamond;
        s.rec(u, 3, "兑换" + g.name + "（" + mobile + "）", "-" + g.ttDiamond + "T钻");
        return ok(m("ttDiamond", u.ttDiamond), "兑换成功");
    }

    static boolean within(BigDecimal v, String range) {
        String[] p = range.split("-");
        return v.compareTo(new BigDecimal(p[0])) >= 0 && v.compareTo(new BigDecimal(p[1])) <= 0;
    }
}
