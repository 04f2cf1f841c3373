/*
 * Holds the newbet screens' shared helpers and app-wide dialogs: five helpers pass straight
 * through to com.elvador.qldj.config.AppTools, a few time and locale helpers, a tip or success
 * dialog, and the single-bet dialog. The single-bet dialog keeps its state in static fields: the
 * stake string, the odds and odds id, and its three TextViews. The keypad listener,
 * setSingleMoney, RefreshSingleUi and SingleBetTask all read and write these fields.
 * singleBetDialog must run first to fill the fields. RefreshSingleUi can then replace the odds
 * while the dialog is open, and SingleBetTask closes setBuySingleDialog when the server accepts
 * the bet. Only one dialog's state is kept, so opening a second single bet overwrites the first
 * one's fields.
 */
package com.elvador.qldj.newbet.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.android.tu.loadingdialog.LoadingDailog;
import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.newbet.interfaces.OnkeyboardLister;
import com.elvador.qldj.newbet.net.PostUtils;
import com.elvador.qldj.newbet.view.KeyBoardLinearLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** newbet helpers and the app-wide dialogs: tip, success and the single bet. */
public class AppTools {
    /** The open single-bet dialog, the odds id it bets on and its current odds. */
    public static Dialog setBuySingleDialog;
    /**
     * singleBetDialog sets both values. RefreshSingleUi later replaces odd. Both are read when the
     * bet body is built, so a bet goes out at the latest odds pushed, not the odds the dialog
     * opened with.
     */
    public static String oddids = "";
    public static String odd = "";
    /**
     * The stake as typed digits; "" means no stake yet. Because it is static, singleBetDialog
     * resets it for each new dialog.
     */
    private static String singleMoney = "";
    /**
     * These are views of the most recently opened single-bet dialog. singleBetDialog must have set
     * them before setSingleMoney or RefreshSingleUi runs.
     */
    private static TextView singleOdds, singleMoneyText, singleWin;

    /**
     * This and the next four methods only delegate to the config AppTools method of the same name.
     */
    public static String getIMEI(Context context) {
        return com.elvador.qldj.config.AppTools.getIMEI(context);
    }

    public static String getSecondTimestamp(Date date) {
        return com.elvador.qldj.config.AppTools.getSecondTimestamp(date);
    }

    public static String getbasicInfo(Context context) {
        return com.elvador.qldj.config.AppTools.getbasicInfo(context);
    }

    public static String getVersion(Context context) {
        return com.elvador.qldj.config.AppTools.getVersion(context);
    }

    public static void startLocalActivity(Context context, String className) throws ClassNotFoundException {
        com.elvador.qldj.config.AppTools.startLocalActivity(context, className);
    }

    /** A greeting for the time of day. */
    public static String getWH(Context context) {
        // The hour picks one of four strings: 0–10 gives text_zsh, 11–12 text_zwh, 13–17 text_xwh,
        // and 18–23 text_wsh. For example, at 12:30 the hour is 12, so text_zwh is used.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return context.getString(hour < 11 ? R.string.text_zsh : hour < 13 ? R.string.text_zwh : hour < 18 ? R.string.text_xwh : R.string.text_wsh);
    }

    /** The weekday of a "yyyy-MM-dd HH:mm:ss" date, in the current language. */
    public static String dateToWeek(String date) {
        // Only the first ten characters, the date part, are parsed, so the input needs at least
        // ten characters. A SimpleDateFormat with no locale formats in the default locale, which
        // is why the weekday comes out in the current language.
        return new SimpleDateFormat("EEEE").format(Tools.str2Date(date.substring(0, 10), "yyyy-MM-dd"));
    }

    /** Whether activity, of the named class, is alive and on screen (a stopped activity's window is hidden). */
    public static boolean isForeground(Activity activity, String className) {
        // The null check short-circuits before getWindow is called. The class name must match
        // exactly, so a subclass of the named activity does not count.
        return activity != null && !activity.isFinishing() && activity.getWindow().getDecorView().getVisibility() == View.VISIBLE
                && className.equals(activity.getClass().getName());
    }

    /** English texts are longer, so there the label or field takes the given size in sp. */
    public static void setTextSize(TextView view, float size) {
        // For any other language the size set by the layout is kept.
        if ("en".equals(Locale.getDefault().getLanguage())) view.setTextSize(size);
    }

    public static void setTipDialog(Context context, String msg) {
        showMessage(context, R.string.text_ts, R.color.helpers_tip, msg);
    }

    public static void setSucDialog(Context context, String msg) {
        showMessage(context, R.string.text_cg, R.color.helpers_suc, msg);
    }

    /**
     * Each call inflates and shows a new dialog. The title and colour are resource ids, and the
     * confirm button only dismisses the dialog.
     */
    private static void showMessage(Context context, int title, int color, String msg) {
        final Dialog dialog = new Dialog(context, R.style.myDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_app_tip, null);
        TextView textTitle = view.findViewById(R.id.text_title);
        textTitle.setText(title);
        textTitle.setTextColor(context.getResources().getColor(color));
        ((TextView) view.findViewById(R.id.text_msg)).setText(msg);
        view.findViewById(R.id.text_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * The single bet: shows the pick and its odds, takes a stake on the keypad between
     * Config.minBetRecharge and maxBetRecharge and sends it to /Api/UserBet with passType 1.
     */
    public static void singleBetDialog(final Context context, String oddsName, String betTitle, String teamNameA, String teamNameB,
                                       String odds, String balance, final String oddsId, final String eventId) {
        // These are stored before the views are built because setSingleMoney, called below,
        // multiplies by odd.
        oddids = oddsId;
        odd = odds;
        final Dialog dialog = new Dialog(context, R.style.myDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_single_bet, null);
        ((TextView) view.findViewById(R.id.text_bet_title)).setText(betTitle);
        ((TextView) view.findViewById(R.id.text_team)).setText(teamNameA + " VS " + teamNameB);
        ((TextView) view.findViewById(R.id.text_odds_name)).setText(oddsName);
        ((TextView) view.findViewById(R.id.text_balance)).setText(balance);
        singleOdds = view.findViewById(R.id.text_odds);
        singleOdds.setText(odds);
        singleMoneyText = view.findViewById(R.id.text_money);
        singleWin = view.findViewById(R.id.text_win_money);
        // Clears any stake left from an earlier dialog, so the stake shows empty and the win shows
        // 0.00.
        setSingleMoney("");
        view.findViewById(R.id.layout_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((KeyBoardLinearLayout) view.findViewById(R.id.key_board)).setTextLister(new OnkeyboardLister() {
            @Override
            public void onDelete() {
                // Drops the last digit. On an empty stake the delete does nothing.
                if (singleMoney.length() > 0) setSingleMoney(singleMoney.substring(0, singleMoney.length() - 1));
            }

            @Override
            public void onClick(String number) {
                // A stake never starts with 0 and never passes the maximum.
                if (singleMoney.isEmpty() && "0".equals(number)) {
                    Toast.makeText(context, R.string.text_nsrdjebfhgf, Toast.LENGTH_LONG).show();
                    return;
                }
                String money = singleMoney + number;
                // Each key press is checked on its own. With a maximum of 50000, the stake "50000"
                // plus a "0" becomes 500000, so it is set to the maximum with a toast rather than
                // the digit being dropped.
                if (Integer.valueOf(money) > Config.maxBetRecharge) {
                    money = String.valueOf(Config.maxBetRecharge);
                    Toast.makeText(context, context.getString(R.string.text_zdjew) + money, Toast.LENGTH_LONG).show();
                }
                setSingleMoney(money);
            }

            @Override
            public void max(String max) {
                // The keypad's maximum value is used as the stake directly.
                setSingleMoney(max);
            }

            @Override
            public void queryBet(int type) {
                if (type == 1) { // the odds changed: accepting them restores the bet button
                    KeyBoardLinearLayout.setQueryBtn();
                } else if (singleMoney.isEmpty()) {
                    Toast.makeText(context, R.string.text_qsrtzje, Toast.LENGTH_LONG).show();
                } else if (Integer.valueOf(singleMoney) < Config.minBetRecharge) {
                    Toast.makeText(context, context.getString(R.string.text_zxjew) + Config.minBetRecharge, Toast.LENGTH_LONG).show();
                } else {
                    try {
                        // The body nests one bet, holding one detail with the odds and odds id,
                        // inside betData. The event id appears both in the bet and at the top
                        // level. money is a BigDecimal, so it goes into the JSON as a number.
                        JSONArray detail = new JSONArray().put(new JSONObject().put("odds", odd).put("oddsId", oddids));
                        JSONObject bet = new JSONObject().put("betDetail", detail).put("id", eventId)
                                .put("money", new BigDecimal(singleMoney)).put("playType", context.getString(R.string.text_single));
                        JSONObject body = new JSONObject().put("betData", new JSONArray().put(bet)).put("id", eventId)
                                .put("passType", 1).put("basicInfo", getbasicInfo(context));
                        new SingleBetTask(context, body.toString()).execute();
                    } catch (Exception e) {
                        // If building the JSON fails, the error is only printed and no request is
                        // sent.
                        e.printStackTrace();
                    }
                }
            }
        });
        dialog.setContentView(view);
        // The window is shaped after setContentView, so the dialog sits at the bottom of the
        // screen at full width.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Kept so SingleBetTask can close this dialog when the bet succeeds.
        setBuySingleDialog = dialog;
    }

    /** Shows the stake and the potential win, stake × odds. */
    private static void setSingleMoney(String money) {
        singleMoney = money;
        singleMoneyText.setText(money);
        // For example, a stake of "100" at odds "1.90" gives 190.00. An empty stake gives 0.00.
        // Rounding is half-up to two places, so 3 × 1.855 = 5.565 shows as 5.57.
        singleWin.setText((money.isEmpty() ? BigDecimal.ZERO : new BigDecimal(money).multiply(new BigDecimal(odd)))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    /** Pushed odds for the open dialog's pick: shown at once; the bet waits until they are accepted. */
    public static void RefreshSingleUi(Context context, String odds) {
        // Setting the same stake again recomputes the potential win at the new odds. setRedBtn
        // puts the bet button into the state that queryBet(1) clears, so the user must accept the
        // change before betting.
        odd = odds;
        singleOdds.setText(odds);
        setSingleMoney(singleMoney);
        KeyBoardLinearLayout.setRedBtn();
    }

    /**
     * Posts the bet off the main thread. A loading dialog that cannot be cancelled covers the
     * screen until the reply arrives.
     */
    private static class SingleBetTask extends AsyncTask<Object, Object, String> {
        private final Context context;
        private final String info;
        private Dialog loading;

        SingleBetTask(Context context, String info) {
            this.context = context;
            this.info = info;
        }

        @Override
        protected void onPreExecute() {
            loading = new LoadingDailog.Builder(context).setMessage(context.getString(R.string.text_loading))
                    .setCancelable(false).setCancelOutside(false).create();
            loading.show();
        }

        @Override
        protected String doInBackground(Object... params) {
            return new PostUtils().gettask(context, "/Api/UserBet", info);
        }

        /**
         * code 0: the new balance is stored and the dialog closes; otherwise the server's msg, or
         * a network tip when there is no reply to read.
         */
        @Override
        protected void onPostExecute(String value) {
            // Dismissed first, so the loading dialog closes whatever the reply is.
            loading.dismiss();
            try {
                // A null or unparsable reply throws, so it falls through to the catch below and
                // shows the network tip.
                JSONObject result = new JSONObject(value);
                if (result.getInt("code") == 0) {
                    // The balance is stored before the dialogs change, so screens that read
                    // AppData afterwards see the new balance.
                    AppData.setBalance(result.getJSONObject("other").getString("userBanlce"));
                    setBuySingleDialog.dismiss();
                    setSucDialog(context, context.getString(R.string.text_bet_suc));
                } else {
                    setTipDialog(context, result.getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                setTipDialog(context, "网络异常，请稍后重试");
            }
        }
    }
}
