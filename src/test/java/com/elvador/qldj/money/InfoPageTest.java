/*
 * Checks that customer service and each menu info page open with the right title and an address
 * built from the server base, the user and the device id. Each page is then fetched over HTTP from
 * the test server to prove it is there. assertPage compares the loaded address by prefix, so
 * values the app appends after it, such as the token, don't matter.
 */
package com.elvador.qldj.money;

import android.view.View;
import android.widget.TextView;

import com.elvador.qldj.R;
import com.elvador.qldj.newbet.activity.WebActivity;
import com.elvador.qldj.newbet.config.AppTools;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer service and the info pages, at the addresses the app builds. */
public class InfoPageTest extends MoneyApp {
    @Test
    public void customerServiceAndTheMenuPagesOpenTheirPages() throws Exception {
        View mine = menu("demo01");
        // The device id is read the same way the app reads it, so the expected addresses hold on
        // any test device.
        String base = "http://127.0.0.1:" + PORT, DEVICE = AppTools.getIMEI(main);
        WebActivity kf = tapOpen(main, main.findViewById(R.id.layout_kf));
        assertPage(kf, "在线客服", base + "/page/kf/1/demo01/" + DEVICE, "客服工作时间");
        back(kf, main);

        assertPage(tapOpen(main, mine.findViewById(R.id.layout_activity)), "优惠活动",
                base + "/page/activity?v=1&id=1&identificationNumber=" + DEVICE + "&token=", "每日签到");
        assertPage(tapOpen(main, mine.findViewById(R.id.layout_rules)), "玩法教学",
                base + "/page/rules?v=1&id=1&identificationNumber=" + DEVICE, "单关");
        assertPage(tapOpen(main, mine.findViewById(R.id.layout_about)), "关于我们",
                base + "/page/about?v=1&id=1&identificationNumber=" + DEVICE, "电竞资讯");
        assertPage(tapOpen(main, mine.findViewById(R.id.layout_tj)), "推荐有礼",
                base + "/page/recommend?v=1&id=1&identificationNumber=" + DEVICE, "邀请好友");
        // The level page's address carries only the version parameter.
        assertPage(tapOpen(main, mine.findViewById(R.id.layout_user)), "等级说明", base + "/page/level?v=1", "经验");
    }

    /** The screen shows the title and loads the address (as a prefix), where the server has the page. */
    private static void assertPage(WebActivity web, String title, String address, String content) throws Exception {
        assertEquals(title, ((TextView) web.findViewById(R.id.webview_title)).getText().toString());
        // The address the web view last loaded, as recorded by Robolectric's shadow. Nothing is
        // loaded for real.
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(address));
        // Fetches the same address directly, so a 200 status and the expected text show the server
        // serves that page.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            // The body is decoded as UTF-8 so the Chinese text in content can match.
            assertTrue(b.toString(StandardCharsets.UTF_8.name()).contains(content));
        }
    }
}
