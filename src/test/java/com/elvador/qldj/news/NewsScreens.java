/*
 * Holds the shared steps for the news tests, built on AppTest. They start the app into the news
 * main screen, find views by their exact shown text, tap them, and feed drag gestures that refresh
 * or page a list. Text lookups walk the view tree depth first from a window's decor view and skip
 * hidden subtrees. Taps climb from the found view to the nearest one with a click listener.
 * Waiting is done by polling, through AppTest's waitUntil or the until loop here, because screens
 * fill in only as the server answers. Subclasses choose the served data by overriding dataDir,
 * usually through data with text replacements.
 */
package com.elvador.qldj.news;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvador.qldj.AppTest;
import com.elvador.qldj.R;
import com.elvador.qldj.activity.LoginActivity;
import com.elvador.qldj.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The news and forecast UI: its main screen reached as a user starts it, and gestures on its screens. */
public abstract class NewsScreens extends AppTest {
    @Override
    protected File dataDir() throws Exception {
        // Unless a subclass overrides this, each test serves a copy of the data with
        // forecastSwitch turned from 1 to 0. LiveTest opts out; NewsTest and ShopTest add their
        // own replacements through data.
        return dataWith("\"forecastSwitch\":1", "\"forecastSwitch\":0");
    }

    /** A copy of the data file with each pair of texts replaced, and the news main screen switched on. */
    protected static File data(String... pairs) throws Exception {
        File dir = dataWith("\"forecastSwitch\":1", "\"forecastSwitch\":0");
        File f = new File(dir, "data.json");
        String d = new String(java.nio.file.Files.readAllBytes(f.toPath()), "UTF-8");
        // Pairs are applied in order, each to the result of the ones before, and String.replace
        // changes every match, not only the first. A text that is not found leaves the file as it
        // was, without any failure. An odd number of arguments throws at pairs[i + 1]. For
        // example, ShopTest passes one pair that raises ttDiamond from 500 to 5000.
        for (int i = 0; i < pairs.length; i += 2) d = d.replace(pairs[i], pairs[i + 1]);
        // The result is written back over data.json in the directory that dataWith returned, and
        // that directory is what this method returns.
        java.nio.file.Files.write(f.toPath(), d.getBytes("UTF-8"));
        return dir;
    }

    /** The nearest view of this kind that holds the view showing the text. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T around(View root, String text, Class<T> kind) {
        View v = find(root, text);
        // The failure carries the whole screen's text, so a missing label shows what was there
        // instead.
        if (v == null) throw new AssertionError("no " + text + " in\n" + texts(root));
        while (!kind.isInstance(v)) v = (View) v.getParent();
        // The climb above has no stop at the top of the tree, so the caller must name a kind that
        // some ancestor has. Otherwise it ends in a NullPointerException or ClassCastException
        // rather than an assertion.
        return (T) v;
    }

    /** The rows of a list, without the header row that LRecyclerViewAdapter adds. */
    protected static int rows(android.support.v7.widget.RecyclerView list) {
        // For example, an adapter count of 11 gives 10, the first page that NewsTest waits for.
        // The list passed in must be one whose adapter carries that header.
        return list.getAdapter().getItemCount() - 1;
    }

    /** The first view under root that takes taps. */
    protected static View clickable(View root) {
        // Works preorder and depth first: the root wins over its children, and children are tried
        // in index order. Unlike find, it does not check visibility, so a hidden child can be
        // returned.
        if (root.hasOnClickListeners()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = clickable(((ViewGroup) root).getChildAt(i));
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Start and accept the agreement: the news main screen. */
    protected static MainActivity newsMain() {
        MainActivity main = startNews();
        // The activity is handed back only once ll_social_container is shown, so callers can use
        // the news views straight away.
        waitUntil(() -> main.findViewById(R.id.ll_social_container).getVisibility() == View.VISIBLE);
        return main;
    }

    /** Follows the phone login screen that the activity opened, and logs in by SMS code as demo01. */
    protected void loginByPhoneFrom(Activity from) {
        // next gives the activity that from started; the assertion fails if from opened anything
        // but the login screen.
        Activity login = next(from);
        assertEquals(LoginActivity.class, login.getClass());
        loginByPhone(login);
    }

    protected static String screen(Activity a) {
        // Dialogs have windows of their own, so their texts are not part of this; tests reach them
        // through dialog().
        return texts(a.getWindow().getDecorView());
    }

    /** Waits until the screen shows the text. */
    protected static void sees(Activity a, String text) {
        // Matches on part of the text, unlike find, which needs the whole text of one view. For
        // example, sees(a, "0.0%") already holds while 100.0% is shown.
        waitUntil(() -> screen(a).contains(text));
    }

    /** The shown view whose text is exactly this. */
    protected static TextView find(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree, even children that are visible
        // themselves. contentEquals compares characters, so styled text matches too. When several
        // views show the text, the first in depth-first order wins.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps what shows the text: the view itself or the nearest parent that takes taps. */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " in\n" + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // The loop above stops at the first view with a click listener, or at the top of the tree
        // when none has one. In that case the click reaches a view without a listener, and nothing
        // happens, with no failure here.
        v.performClick();
    }

    protected static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** A drag on the view by dy pixels (down is positive), as a finger pulls and lets go. */
    protected static void pull(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        // The finger starts 10 pixels inside the edge it moves away from: near the top when
        // pulling down, near the bottom when pulling up. This way the whole drag runs across the
        // view.
        float x = v.getWidth() / 2f, y = dy > 0 ? 10 : v.getHeight() - 10;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Sends ten moves, 10 ms apart, each a tenth further, then the lift at 120 ms. For dy =
        // 1000 from y = 10, the finger passes 110, 210 and so on up to 1010, beyond most views,
        // and those events are still dispatched. All events share the down time t, which marks
        // them as one gesture.
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Scrolls the list to its top (as a user flings down the page), then pulls down. */
    protected static void refresh(View srl) {
        scroll(srl, 0);
        pull(srl, 1000);
    }

    /** Scrolls the list to its end, then pulls up. */
    protected static void loadMore(View srl) {
        // 1 << 20 is 1048576. For a RecyclerView child, any y other than 0 just means the last
        // item; other children are asked to scroll by that many pixels.
        scroll(srl, 1 << 20);
        pull(srl, -1000);
    }

    /** Repeats the gesture (as a user pulls again when nothing happened) until the condition holds. */
    protected static void until(Runnable gesture, java.util.function.BooleanSupplier condition) {
        // Runs up to 5 rounds of the gesture, each watched for 3 seconds of wall-clock time.
        // Between checks the main looper is advanced by 100 ms of its own clock, so posted work
        // and delays run. The gesture always runs first, and the condition is checked before each
        // advance, so one that already holds returns right after the first gesture.
        for (int attempt = 0; attempt < 5; attempt++) {
            gesture.run();
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                if (condition.getAsBoolean()) return;
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
        }
        throw new AssertionError("nothing changed after 5 tries");
    }

    private static void scroll(View srl, int y) {
        for (int i = 0; i < ((ViewGroup) srl).getChildCount(); i++) {
            View c = ((ViewGroup) srl).getChildAt(i);
            if (c instanceof android.support.v7.widget.RecyclerView) {
                android.support.v7.widget.RecyclerView r = (android.support.v7.widget.RecyclerView) c;
                // For a list only the end matters: position 0 when y is 0, otherwise the last
                // adapter position, whatever y is.
                r.scrollToPosition(y == 0 ? 0 : r.getAdapter().getItemCount() - 1);
            } else {
                c.scrollTo(0, y);
            }
        }
        // Runs the work the scroll posted, so the list has settled before the pull starts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static Dialog dialog() {
        // Returns Robolectric's latest dialog. It is null before any dialog has been shown, and it
        // can be one already closed or a different popup. ShopTest therefore also checks isShowing
        // and the view it needs.
        return ShadowDialog.getLatestDialog();
    }
}
