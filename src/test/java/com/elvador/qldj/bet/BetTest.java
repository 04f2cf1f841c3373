/*
 * Gives the betting tests their shared steps. main() and loggedInMain() bring up the betting
 * MainActivity with today's rows loaded; the second also logs in demo01 and waits for the stake
 * limits. Tests then find rows by their texts with row() and drive them with tap, keys, idle and
 * stakes. Views outside an activity window must go through layout or layoutTall before row() can
 * see their rows.
 */
package com.elvador.qldj.bet;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elvador.qldj.AppTest;
import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.newbet.activity.MainActivity;

/** Shared steps of the betting tests: the main screen as the start opens it, rows, keypad. */
public abstract class BetTest extends AppTest {

    /** The start, routed to the betting main screen, with today's rows shown. */
    protected MainActivity main() {
        MainActivity main = next(startSplash());
        // Waits for the team name 雷霆, which appears only once today's rows have arrived from the
        // server.
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("雷霆"));
        return main;
    }

    /** The main screen with demo01 logged in there; opening "我的" then fetches the user's limits. */
    protected MainActivity loggedInMain() {
        MainActivity main = main();
        loginByName("demo01", "123456");
        main.findViewById(R.id.layout_mine).performClick();
        // Waiting for Config.maxBetRecharge to turn positive keeps any bet test from starting
        // before the stake limits are in place.
        waitUntil(() -> Config.maxBetRecharge > 0);
        return main;
    }

    /** Lays out a view that is not in an activity window (a popup), so its list shows rows. */
    protected static void layout(View v) {
        // Exactly 1080 wide and at most 1920 tall; the layout then uses the measured height, so
        // the popup keeps its natural height.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** Lays out a page as on a tall screen, so that its list binds all rows. */
    protected static void layoutTall(View v) {
        // Tall enough for the lists these tests search to bind every row at once, so row() can
        // reach rows far down.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
    }

    /** The first list row under root (in a visible list) whose texts hold all the given texts. */
    protected static View row(View root, String... has) {
        View found = find(root, has);
        // The error carries every text under root, so a failure shows what the screen held.
        if (found == null) throw new AssertionError("no row with " + String.join(",", has) + " in\n" + texts(root));
        return found;
    }

    private static View find(View v, String[] has) {
        // Invisible subtrees are skipped, so a row on a hidden page or inside a hidden list is
        // never matched.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                String t = texts(list.getChildAt(i));
                boolean all = true;
                // A child matches when its combined texts contain every wanted string, in any
                // order; with no strings given, the first child matches.
                for (String h : has) all &= t.contains(h);
                if (all) {
                    // Inside a matching row, a nested list row that also matches is preferred;
                    // failing that, the row itself is returned.
                    View inner = find(list.getChildAt(i), has);
                    return inner != null ? inner : list.getChildAt(i);
                }
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), has);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps a view: the odds buttons take a tap only half a second after the last one. */
    protected static void tap(View v) {
        try {
            // 510 ms stays just above the half-second the odds buttons wait between taps, so
            // consecutive taps are never dropped.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        // Runs the main looper's queued work, so the click's effects are on screen before the
        // caller checks them.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static View today() {
        return com.elvador.qldj.newbet.fragement.TodayMatchFragement.todayMatchFragement.getView();
    }

    /** Types the digits on the keypad under pad. */
    protected static void keys(View pad, String digits) {
        for (char c : digits.toCharArray()) {
            // Each digit maps to the view id named layout plus that digit, such as layout5;
            // getIdentifier returns 0 for a name that does not exist.
            pad.findViewById(pad.getResources().getIdentifier("layout" + c, "id", pad.getContext().getPackageName())).performClick();
        }
    }

    protected static View stakes(com.elvador.qldj.newbet.activity.CBetActivity cbet) {
        // Waits for the latest popup window, the stakes list that CBetActivity opens, to show,
        // then returns its content view.
        waitUntil(() -> {
            android.widget.PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    protected static void idle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
