/*
 * Tests that a pushed message sets the new-message dot, which shows on the menu and clears once
 * the message list has been opened. The app is started a second time, already logged in, so that
 * its web-socket client connects. The server then pushes a message and the test waits for the
 * stored flag. Returning to the main screen, which runs its resume, makes the menu redraw the dot.
 */
package com.elvador.qldj.money;

import android.view.View;

import com.elvador.qldj.R;
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.activity.GetUserMessageActivity;
import com.elvador.qldj.newbet.activity.MainActivity;
import com.elvador.qldj.newbet.activity.RechargeActivity;
import com.elvador.qldj.newbet.fragement.MineFragement;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Messages, and the dot that a new one sets. */
public class MessageTest extends MoneyApp {
    @Test
    public void newMessageSetsTheDotAndOpeningTheListClearsIt() {
        // The first start logs demo01 in, so the next start begins logged in.
        menu("demo01");
        // The next start of the app (logged in) keeps the push channel open.
        main = (MainActivity) next(startSplash());
        // Checked in this order, so the service and its client can still be null while they start
        // up without breaking the wait. The push is only sent once the connection is open, or it
        // could be lost.
        waitUntil(() -> main.jWebSClientService != null && main.jWebSClientService.client != null
                && main.jWebSClientService.client.isOpen());
        server.sendMessage("demo01", "中奖通知", "恭喜您中奖");
        // The app records the new message as the message-tip value "1".
        waitUntil(() -> "1".equals(AppData.getMessageTip()));

        main.findViewById(R.id.layout_mine).performClick();
        View mine = MineFragement.mineFragement.view;
        // Opening and leaving another screen makes the main screen go through resume, where the
        // menu updates the dot.
        RechargeActivity other = tapOpen(main, mine.findViewById(R.id.layout_recharge));
        back(other, main);   // back on the main screen the menu shows the dot
        waitUntil(() -> mine.findViewById(R.id.icon_message_red_tip).getVisibility() == View.VISIBLE);

        GetUserMessageActivity messages = tapOpen(main, mine.findViewById(R.id.layout_message));
        waitUntil(() -> shown(messages).contains("中奖通知\n"));
        // The new message is listed before the welcome message already in the data.
        assertTrue(shown(messages).indexOf("中奖通知") < shown(messages).indexOf("欢迎加入"));
        assertTrue(shown(messages).contains("恭喜您中奖"));
        back(messages, main);
        // Leaving the message list clears the dot.
        waitUntil(() -> mine.findViewById(R.id.icon_message_red_tip).getVisibility() == View.GONE);
    }
}
