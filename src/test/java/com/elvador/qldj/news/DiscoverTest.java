/*
 * Drives the discover tab of the news main screen, against stub data that adds a future item and a
 * past item around the existing find entries. An item before its post date or after its stop date
 * only toasts its closeToast. A live web item opens WebViewActivity, and the shop item needs a
 * login first. The DOTA2 icon opens the team ranking, which must list the teams in the order
 * asserted.
 */
package com.elvador.qldj.news;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvador.qldj.R;
import com.elvador.qldj.activity.LoginActivity;
import com.elvador.qldj.activity.MainActivity;
import com.elvador.qldj.activity.ShopActivity;
import com.elvador.qldj.activity.TeamListPmActivity;
import com.elvador.qldj.activity.WebViewActivity;
import com.elvador.qldj.fragement.FindInfoFragement;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Discover, its items, and a game's team ranking. */
public class DiscoverTest extends NewsScreens {
    @Override
    protected File dataDir() throws Exception {
        // Inserts one item dated two to nine days ahead at the head of the find list and one dated
        // nine to two days back after the last entry. Both have targetType 1 and relative dates.
        return data("\"find\":[", "\"find\":[\n {\"picUrl\":\"/img/banner.png\",\"postDate\":\"+2d 00:00:00\",\"stopDate\":\"+9d 00:00:00\",\"closeToast\":\"活动即将开始\",\"targetType\":1,\"title\":\"预告\",\"targetAndroid\":\"/page/activity?v=1\"},",
                "\"/page/activity?v=1\"}\n],", "\"/page/activity?v=1\"},\n {\"picUrl\":\"/img/banner.png\",\"postDate\":\"-9d 00:00:00\",\"stopDate\":\"-2d 00:00:00\",\"closeToast\":\"活动已结束\",\"targetType\":1,\"title\":\"往期\",\"targetAndroid\":\"/page/activity?v=2\"}\n],");
    }

    /** Item i of the list, scrolled into view. */
    private static View item(RecyclerView list, int i) {
        // Adapter positions are offset by one, so item i sits at position i + 1. Scrolling first
        // lets its view holder exist before it is looked up.
        list.scrollToPosition(i + 1);
        waitUntil(() -> list.findViewHolderForAdapterPosition(i + 1) != null);
        return list.findViewHolderForAdapterPosition(i + 1).itemView.findViewById(R.id.layout_find);
    }

    @Test
    public void discoverItemsOpenTheirPagesAndTheRanking() {
        MainActivity main = newsMain();
        main.findViewById(R.id.ll_discover_container).performClick();
        waitUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FindInfoFragement));
        View find = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FindInfoFragement).findFirst().get().getView();
        RecyclerView items = find.findViewById(R.id.lr1);
        // Four rows: the two added items plus the two from the base data.
        waitUntil(() -> items.getAdapter() != null && rows(items) == 4);

        item(items, 0).performClick();
        // The toast's text is read from its view, with the padding trimmed.
        assertEquals("活动即将开始", texts(ShadowToast.getLatestToast().getView()).trim());
        item(items, 3).performClick();
        assertEquals("活动已结束", texts(ShadowToast.getLatestToast().getView()).trim());
        item(items, 2).performClick();
        Activity page = next(main);
        assertEquals(WebViewActivity.class, page.getClass());
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/page/activity?v=1"));

        // Item 1 leads to the shop, which needs a logged-in user; after logging in, the same tap
        // opens ShopActivity.
        item(items, 1).performClick();
        assertEquals("请先登录", toast());
        loginByPhoneFrom(main);
        item(items, 1).performClick();
        assertEquals(ShopActivity.class, next(main).getClass());

        find.findViewById(R.id.icon_dota2).performClick();
        Activity ranking = next(main);
        assertEquals(TeamListPmActivity.class, ranking.getClass());
        sees(ranking, "1843");
        String s = screen(ranking);
        // 雷霆 must be listed before 远征, and 1613 must be shown as well; the whole screen text is
        // the failure message.
        assertTrue(s, s.indexOf("雷霆") < s.indexOf("远征") && s.contains("1613"));
    }
}
