/*
 * These Robolectric tests drive the gift shop starting from the news main screen. shop() selects
 * tab 1, clicks the banner named 礼品商城 and waits for ShopActivity to list its gifts. exchange()
 * taps a gift, waits for the phone dialog, fills in the number and confirms. The seeded diamond
 * balance comes from dataDir(), and the rich flag raises it, but only a restarted server picks
 * that change up. The tests check the phone-number validation toasts, the deduction and the
 * history screen, the tab highlight, and that loading more history keeps the list's scroll
 * position.
 */
package com.elvador.qldj.news;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvador.qldj.R;
import com.elvador.qldj.activity.GiftExchangeListActivity;
import com.elvador.qldj.activity.MainActivity;
import com.elvador.qldj.activity.ShopActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gift shop, an exchange and the exchange history. */
public class ShopTest extends NewsScreens {
    /**
     * Read by dataDir(); the paging test sets it between stopServer() and startServer() so the
     * restarted server seeds 50000 diamonds instead of 5000.
     */
    private boolean rich;

    @Override
    protected File dataDir() throws Exception {
        // Replaces the seeded "ttDiamond":500 with 5000, or with 50000 when rich.
        return data("\"ttDiamond\":500,", rich ? "\"ttDiamond\":50000," : "\"ttDiamond\":5000,");
    }

    /** The shop as the CSGO news banner opens it by name. */
    private static ShopActivity shop(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tab_type)).getTabAt(1).select();
        sees(main, "礼品商城");
        View banner = find(main.getWindow().getDecorView(), "礼品商城");
        while (!(banner instanceof Banner)) banner = (View) banner.getParent();
        clickable(banner).performClick();
        ShopActivity shop = next(main);
        // Waiting for the 10元话费 gift makes sure the gift list has loaded before callers tap it.
        sees(shop, "10元话费");
        return shop;
    }

    private static void exchange(ShopActivity shop, String gift, String mobile) {
        tap(shop.findViewById(R.id.lr1), gift);
        // dialog() is checked for null before each use because the dialog appears asynchronously
        // after the tap.
        waitUntil(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.edit_phone) != null);
        ((TextView) dialog().findViewById(R.id.edit_phone)).setText(mobile);
        dialog().findViewById(R.id.layout_sure).performClick();
    }

    @Test
    public void aGiftIsExchangedForAMobileNumberAndShowsInTheHistory() {
        MainActivity main = newsMain();
        ShopActivity shop = shop(main);
        // This first exchange is made while logged out; the test then logs in from the shop and
        // repeats it.
        exchange(shop, "10元话费", "13800000001");
        loginByPhoneFrom(shop);
        exchange(shop, "10元话费", "");
        // An empty number is rejected first, then a 7-digit one, then an 11-digit one is accepted.
        assertEquals("手机号码不能为空", toast());
        ((TextView) dialog().findViewById(R.id.edit_phone)).setText("1380000");
        dialog().findViewById(R.id.layout_sure).performClick();
        assertEquals("手机号码不符合规范", toast());
        ((TextView) dialog().findViewById(R.id.edit_phone)).setText("13800000001");
        dialog().findViewById(R.id.layout_sure).performClick();
        waitUntil(() -> "兑换成功".equals(toast()));
        // The balance starts at 5000 and one 10元话费 costs 1000, leaving 4000.
        assertEquals("4000", ((TextView) shop.findViewById(R.id.text_tz)).getText().toString());

        shop.findViewById(R.id.layout_list).performClick();
        Activity history = next(shop);
        assertEquals(GiftExchangeListActivity.class, history.getClass());
        sees(history, "13800000001");
        assertTrue(screen(history).contains("10元话费"));
    }

    @Test
    public void theTappedTabIsHighlighted() {
        ShopActivity shop = shop(newsMain());
        int click = shop.getResources().getColor(R.color.click);
        // Tapping one tab must give it the click colour and take it away from the other, checked
        // in both directions.
        shop.findViewById(R.id.layout_dota2).performClick();
        assertEquals(click, ((ColorDrawable) shop.findViewById(R.id.layout_dota2).getBackground()).getColor());
        assertTrue(click != ((ColorDrawable) shop.findViewById(R.id.layout_csgo).getBackground()).getColor());
        shadowOf(Looper.getMainLooper()).idle(); // a next tap comes in a later frame
        shop.findViewById(R.id.layout_csgo).performClick();
        assertEquals(click, ((ColorDrawable) shop.findViewById(R.id.layout_csgo).getBackground()).getColor());
        assertTrue(click != ((ColorDrawable) shop.findViewById(R.id.layout_dota2).getBackground()).getColor());
    }

    @Test
    public void moreHistoryComesBelowWhereTheListWas() throws Exception {
        stopServer();
        rich = true;
        startServer();
        ShopActivity shop = shop(newsMain());
        exchange(shop, "10元话费", "13800000001");
        loginByPhoneFrom(shop);
        // left runs 50000, 49000, …, 40000, which is 11 exchanges, each awaited until the balance
        // reads left − 1000, ending at 39000.
        for (int left = 50000; left > 39000; left -= 1000) {
            exchange(shop, "10元话费", "13800000001");
            String after = String.valueOf(left - 1000);
            waitUntil(() -> after.equals(((TextView) shop.findViewById(R.id.text_tz)).getText().toString()));
        }
        shop.findViewById(R.id.layout_list).performClick();
        Activity history = next(shop);
        RecyclerView list = history.findViewById(R.id.lr1);
        // The first page holds 10 of the 11 logged exchanges, so one more row must arrive after
        // loadMore.
        waitUntil(() -> list.getAdapter() != null && rows(list) == 10);
        loadMore((View) list.getParent());
        // Captured before the extra row arrives; shown > 0 proves the list was scrolled down, and
        // the later check proves the new page did not jump it back to the top.
        int shown = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        waitUntil(() -> rows(list) == 11);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown > 0 && ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() >= shown);
    }
}
