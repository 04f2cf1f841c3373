/*
 * Checks the news main screen against the served data. Articles, banners and the featured league
 * must open the right activities with the right intent extras, and each game tab must show its own
 * news and banner. The list must also page, refresh and report a lost network. The second test
 * sets manyNews and restarts the server so dataDir feeds eleven extra items. It then counts rows
 * through NewsScreens.rows while driving pulls with until.
 */
package com.elvador.qldj.news;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.elvador.qldj.R;
import com.elvador.qldj.activity.InfoWebViewActivity;
import com.elvador.qldj.activity.MainActivity;
import com.elvador.qldj.activity.MatchActivity;
import com.elvador.qldj.activity.ShopActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News per game, its banner, the featured league, the news list and its paging. */
public class NewsTest extends NewsScreens {
    /**
     * Read by dataDir. A test that sets it stops and starts the server afterwards, as the paging
     * test does, so the longer list is served.
     */
    private boolean manyNews;

    @Override
    protected File dataDir() throws Exception {
        if (!manyNews) return super.dataDir();
        // Puts eleven items for game 1 right after the opening bracket, ahead of the items already
        // there. They have ids 91 to 911, titles 旧闻1 to 旧闻11, and postDate texts -11d to -21d.
        // Each item ends in a comma that joins it to the next one, so the existing news array must
        // not be empty. The replacement hits every "news":[ in the file.
        StringBuilder more = new StringBuilder("\"news\":[");
        for (int i = 1; i <= 11; i++)
            more.append("{\"id\":\"9").append(i).append("\",\"gameId\":\"1\",\"newsType\":1,\"title\":\"旧闻").append(i)
                    .append("\",\"desc\":\"d\",\"thumbnail\":\"/img/news.png\",\"postDate\":\"-").append(10 + i).append("d 09:00:00\",\"click\":1,\"body\":\"b\"},");
        return data("\"news\":[", more.toString());
    }

    @Test
    public void newsPerGameOpensArticlesBannersAndTheFeaturedLeague() {
        MainActivity main = newsMain();
        sees(main, "DOTA2赛事前瞻：强队齐聚");
        String s = screen(main);
        assertTrue(s, s.contains("国际邀请赛火热进行") && s.contains("国际邀请赛") && s.contains("DOTA2精彩瞬间图集"));

        tap(main, "DOTA2赛事前瞻：强队齐聚");
        Activity article = next(main);
        assertEquals(InfoWebViewActivity.class, article.getClass());
        // The featured article is news id 11; the c= parameter after it is only checked to be
        // present.
        assertTrue(article.getIntent().getStringExtra("url").contains("/page/news?id=11&c="));
        // QQ and QZone share: the QQ stand-in's "not available" reaches the app's listener, and the article stays.
        for (int share : new int[]{R.id.layout_qq_share, R.id.layout_qzone_share}) {
            // text_share is tapped again each round, so the latest dialog is a new share dialog
            // that holds the button.
            article.findViewById(R.id.text_share).performClick();
            ShadowDialog.getLatestDialog().findViewById(share).performClick();
        }
        // Passing means neither share path closed the article.
        assertFalse(article.isFinishing());

        View dota2Banner = find(main.getWindow().getDecorView(), "国际邀请赛火热进行");
        while (!(dota2Banner instanceof Banner)) dota2Banner = (View) dota2Banner.getParent();
        // clickable searches the whole Banner that the loop above climbed to. It taps the first
        // view with a listener under it, which need not be the caption itself.
        clickable(dota2Banner).performClick();
        Activity page = next(main);
        assertEquals(InfoWebViewActivity.class, page.getClass());
        assertTrue(page.getIntent().getStringExtra("url").contains("/page/activity?c="));

        // The featured league box must open MatchActivity for league id 11.
        main.findViewById(R.id.layout_tj_bg).performClick();
        Activity league = next(main);
        assertEquals(MatchActivity.class, league.getClass());
        assertEquals("11", league.getIntent().getStringExtra("id"));

        ((TabLayout) main.findViewById(R.id.tab_type)).getTabAt(1).select();
        // Tab 1 brings in the CSGO news and the banner for the gift shop; tab 2, further down,
        // brings LOL.
        sees(main, "CSGO赛事前瞻：强队齐聚");
        sees(main, "礼品商城");
        View banner = find(main.getWindow().getDecorView(), "礼品商城");
        while (!(banner instanceof Banner)) banner = (View) banner.getParent();
        clickable(banner).performClick();
        assertEquals(ShopActivity.class, next(main).getClass());

        ((TabLayout) main.findViewById(R.id.tab_type)).getTabAt(2).select();
        sees(main, "LOL赛事前瞻：强队齐聚");
        sees(main, "春季联赛开赛");
    }

    @Test
    public void loadMoreAppendsTheNextPageRefreshStartsOverAndNoNetworkIsTold() throws Exception {
        manyNews = true;
        stopServer();
        startServer();
        MainActivity main = newsMain();
        sees(main, "DOTA2赛事前瞻：强队齐聚");
        RecyclerView list = main.findViewById(R.id.info_re);
        // The list must first hold 10 rows. One load-more brings it to 13, and a refresh must drop
        // it back to 10, so a refresh that appended would fail.
        waitUntil(() -> rows(list) == 10);
        // until repeats the pull whenever the count has not changed within 3 seconds, up to five
        // times.
        until(() -> loadMore(main.findViewById(R.id.refreshLayout)), () -> rows(list) == 13);
        until(() -> refresh(main.findViewById(R.id.refreshLayout)), () -> rows(list) == 10);

        ConnectivityManager net = main.getSystemService(ConnectivityManager.class);
        // With no active network reported, the next refresh must end in the toast 无法连接网络.
        shadowOf(net).setActiveNetworkInfo(null);
        until(() -> refresh(main.findViewById(R.id.refreshLayout)), () -> "无法连接网络".equals(toast()));
    }
}
