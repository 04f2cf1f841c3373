/*
 * Drives the splash advert that the betting main screen starts when the stub data carries a launch
 * picture. Each test puts LAUNCH_PIC in place of the empty launchPic entry, starts the app through
 * the splash, and takes the advert as the next activity the main screen opens. The tests then
 * check the countdown and the advert closing itself, the skip button, and the picture tap for
 * target types 1 to 3. advert builds the same intent directly, so the other target types need no
 * new server data.
 */
package com.elvador.qldj.money;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.elvador.qldj.R;
import com.elvador.qldj.activity.ShopActivity;
import com.elvador.qldj.newbet.activity.GetMatchListActivity;
import com.elvador.qldj.newbet.activity.SplashFlashActivity;
import com.elvador.qldj.newbet.activity.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash advert over the betting main screen. */
public class SplashAdTest extends MoneyApp {
    /**
     * picUrl and targetUrl are relative; the assertions expect them prefixed with the local stub
     * server's address on PORT. targetType "1" selects the web-page target.
     */
    private static final String LAUNCH_PIC = "\"launchPic\":{\"picUrl\":\"/img/banner.png\",\"targetType\":\"1\",\"targetUrl\":\"/page/activity?v=1\"}";

    @Test
    public void advertCountsDownThenGivesWayToTheMainScreen() throws Exception {
        withData("\"launchPic\":{}", LAUNCH_PIC);
        // The splash hands over to the main screen first, and the advert is only started from
        // there, so the order of the two next calls matters.
        main = (com.elvador.qldj.newbet.activity.MainActivity) next(startSplash());
        SplashFlashActivity ad = next(main);
        assertEquals("http://127.0.0.1:" + PORT + "/img/banner.png", ad.getIntent().getStringExtra("picUrl"));
        // The label counts down in the form "Ns 进入". Waiting for 4 and then 2 shows that it ticks
        // rather than being set once.
        waitUntil(() -> skip(ad).equals("4s 进入"));
        waitUntil(() -> skip(ad).equals("2s 进入"));
        // With 2 seconds left the advert must still be open, so it cannot have closed early.
        assertFalse(ad.isFinishing());
        waitUntil(ad::isFinishing);   // by itself after 5 s
    }

    @Test
    public void skipClosesTheAdvertAtOnce() throws Exception {
        withData("\"launchPic\":{}", LAUNCH_PIC);
        main = (com.elvador.qldj.newbet.activity.MainActivity) next(startSplash());
        SplashFlashActivity ad = next(main);
        // Skip finishes the advert at once and starts nothing, so only the main screen underneath
        // remains.
        ad.findViewById(R.id.skip_view).performClick();
        assertTrue(ad.isFinishing());
        assertEquals(null, shadowOf(ad).getNextStartedActivity());
    }

    @Test
    public void pictureOpensItsTargetOfEachKind() throws Exception {
        withData("\"launchPic\":{}", LAUNCH_PIC);
        main = (com.elvador.qldj.newbet.activity.MainActivity) next(startSplash());
        SplashFlashActivity ad = next(main);
        // Target type 1 opens a WebActivity on targetUrl joined to the server address, and the
        // advert finishes as it goes.
        WebActivity page = tapOpen(ad, ad.findViewById(R.id.icon_bg));   // type 1: a web page
        assertTrue(ad.isFinishing());
        assertEquals("活动", ((TextView) page.findViewById(R.id.webview_title)).getText().toString());
        assertEquals("http://127.0.0.1:" + PORT + "/page/activity?v=1", page.getIntent().getStringExtra("url"));

        // Types 2 and 3 are driven through advert, so no further data is needed. Type 2 treats
        // targetUrl as an activity class name, and type 3 treats it as the matchId for
        // GetMatchListActivity.
        Activity shop = tapOpen(ad = advert("2", ShopActivity.class.getName()), ad.findViewById(R.id.icon_bg));
        assertEquals(ShopActivity.class, shop.getClass());
        GetMatchListActivity league = tapOpen(ad = advert("3", "11"), ad.findViewById(R.id.icon_bg));
        assertEquals("11", league.getIntent().getStringExtra("matchId"));
        // The league screen then loads match id 11 from the stub server, and the league name
        // appears in its list.
        waitUntil(() -> shown(league).contains("国际邀请赛"));
    }

    /** The advert as the main screen starts it for a launch picture of this target type. */
    private static SplashFlashActivity advert(String type, String target) {
        // Carries the same three extras the main screen puts on the advert, with picUrl already
        // absolute, so the advert can be launched on its own with any type and target.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashFlashActivity.class);
        intent.putExtra("picUrl", "http://127.0.0.1:" + PORT + "/img/banner.png");
        intent.putExtra("type", type);
        intent.putExtra("targetUrl", target);
        return launch(intent);
    }

    /**
     * The skip label's text, which holds the seconds left.
     */
    private static String skip(SplashFlashActivity ad) {
        return ((TextView) ad.findViewById(R.id.skip_view)).getText().toString();
    }
}
