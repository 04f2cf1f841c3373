/*
 * Robolectric tests of the forum tab: the feed refresh, liking and unliking a post, commenting on
 * it, and writing a new post with up to four uploaded pictures. forum opens the news main screen
 * on the social tab, and write goes on from there through the game chooser to the write screen, so
 * every test builds on these two helpers. Login is started by the action that needs it and
 * finished by loginByName on the screen that opened, after which the same action is repeated.
 * Picture picks are answered by calling onActivityResult directly with a freshly written PNG file.
 */
package com.elvador.qldj.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvador.qldj.R;
import com.elvador.qldj.activity.CommitInfoActivity;
import com.elvador.qldj.activity.CommitMessageActivity;
import com.elvador.qldj.activity.InfoMessageActivity;
import com.elvador.qldj.activity.LoginsActivity;
import com.elvador.qldj.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forum feed, likes, a post with its comments, and a new post with pictures. */
public class ForumTest extends NewsScreens {

    private static MainActivity forum() {
        // The news main screen comes from the base class; the social tab is clicked and a known
        // post title is awaited before the screen is returned.
        MainActivity main = newsMain();
        main.findViewById(R.id.ll_social_container).performClick();
        sees(main, "今晚谁能赢？");
        return main;
    }

    /** Logs in by name on the login screen that the activity opened. */
    private static void loginByName(Activity from) {
        // The blocked action must have started the login screen; the fixed name and password are
        // the account these tests log in with.
        Activity login = next(from);
        assertEquals(LoginsActivity.class, login.getClass());
        ((TextView) login.findViewById(R.id.text_login_name)).setText("demo01");
        ((TextView) login.findViewById(R.id.text_login_password)).setText("123456");
        login.findViewById(R.id.layout_login_btn).performClick();
        // Waiting for the login screen to finish makes sure the login reply has arrived before the
        // caller repeats its action.
        waitUntil(login::isFinishing);
    }

    private static View post(MainActivity main, String title) {
        // The climb goes from the title's text view to the direct child of the RecyclerView, the
        // whole feed item, so the item's other views can be found by id.
        View v = find(main.getWindow().getDecorView(), title);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static String likes(MainActivity main, String title) {
        return ((TextView) post(main, title).findViewById(R.id.text_nice)).getText().toString();
    }

    @Test
    public void likesAndUnlikesThenCommentsOnAPost() {
        MainActivity main = forum();
        // A pull on the feed reloads it, and the pull ends once the reply is in.
        View feed = (View) post(main, "今晚谁能赢？").getParent();
        // A pull of 1000 brings up the refreshing header, and its height drops back to 0 once the
        // reload reply is in.
        pull(feed, 1000);
        TextView header = find(feed, "正在刷新...");
        waitUntil(() -> header.getLayoutParams().height == 0);
        assertEquals("lv2", ((TextView) post(main, "今晚谁能赢？").findViewById(R.id.text_level)).getText().toString());
        post(main, "今晚谁能赢？").findViewById(R.id.layout_like).performClick();
        assertEquals("请先登录", toast());
        loginByName(main);

        // After login the count is 1; a like makes it 2 and a second tap undoes the like back to
        // 1, each awaited first by its toast and then by the count.
        assertEquals("1", likes(main, "今晚谁能赢？"));
        post(main, "今晚谁能赢？").findViewById(R.id.layout_like).performClick();
        waitUntil(() -> "点赞成功".equals(toast()));
        waitUntil(() -> "2".equals(likes(main, "今晚谁能赢？")));
        post(main, "今晚谁能赢？").findViewById(R.id.layout_like).performClick();
        waitUntil(() -> "取消点赞成功".equals(toast()));
        waitUntil(() -> "1".equals(likes(main, "今晚谁能赢？")));

        post(main, "今晚谁能赢？").findViewById(R.id.layout_social).performClick();
        Activity read = next(main);
        assertEquals(InfoMessageActivity.class, read.getClass());
        // text_pl shows the post's comment count: 1 before the new comment and 2 after it.
        waitUntil(() -> "1".contentEquals(((TextView) read.findViewById(R.id.text_pl)).getText()));
        read.findViewById(R.id.layout_send).performClick();
        assertEquals("请输入您的评论", toast());
        ((TextView) read.findViewById(R.id.edt_user_send)).setText("雷霆必胜");
        read.findViewById(R.id.layout_send).performClick();
        waitUntil(() -> "发表成功".equals(toast()));
        sees(read, "雷霆必胜");
        assertEquals("2", ((TextView) read.findViewById(R.id.text_pl)).getText().toString());
    }

    /** Answers the picture pick that the screen started with a picture file. */
    private static void pick(CommitMessageActivity write, int button, int width) throws Exception {
        // The picture menu is the latest pop-up; button chooses its album or camera entry.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(button).performClick();
        // The started activity must be a pick, and its requestCode is passed back so the screen
        // takes the reply as that pick.
        ShadowActivity.IntentForResult asked = shadowOf(write).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A PNG of width × 30 pixels is written; the width lets a test tell which picture
            // ended up in a slot, as the 60-wide check does.
            Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file's Uri goes back as the pick's data with RESULT_OK.
        write.onActivityResult(asked.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** The write screen of a new DOTA2 post. */
    private static CommitMessageActivity write() {
        MainActivity main = forum();
        main.findViewById(R.id.icon_send_info).performClick();
        Activity choose = next(main);
        assertEquals(CommitInfoActivity.class, choose.getClass());
        ExpandableListView games = choose.findViewById(R.id.epd_list);
        // Group 1 of the game list holds DOTA2; it is expanded so its child row can be found and
        // tapped.
        games.expandGroup(1);
        waitUntil(() -> find(games, "DOTA2") != null);
        tap(games, "DOTA2");
        CommitMessageActivity write = next(choose);
        assertEquals("DOTA2", ((TextView) write.findViewById(R.id.text_game)).getText().toString());
        return write;
    }

    @Test
    public void aNewPostUploadsUpToFourPictures() throws Exception {
        CommitMessageActivity write = write();

        write.findViewById(R.id.add_picture).performClick();
        // The camera entry must start an image capture for a result, which is checked here and
        // never answered.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_camera_pop_camera).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(write).getNextStartedActivityForResult().intent.getAction());

        // Slots and delete buttons go in matching order: each slot must be visible before it is
        // filled, and filling slot i shows delete button i.
        int[] slots = {R.id.add_picture, R.id.add_picture_two, R.id.add_picture_three, R.id.add_picture_four};
        int[] deletes = {R.id.delete_one, R.id.delete_two, R.id.delete_three, R.id.delete_four};
        for (int i = 0; i < 4; i++) {
            View slot = write.findViewById(slots[i]);
            assertEquals(View.VISIBLE, slot.getVisibility());
            slot.performClick();
            pick(write, R.id.btn_camera_pop_album, 40);
            View delete = write.findViewById(deletes[i]);
            waitUntil(() -> delete.getVisibility() == View.VISIBLE);
        }
        // The server deletes only a picture it holds; the later pictures move up.
        write.findViewById(R.id.delete_one).performClick();
        waitUntil(() -> write.findViewById(R.id.delete_four).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, write.findViewById(R.id.delete_three).getVisibility());

        write.findViewById(R.id.layout_commit).performClick();
        assertEquals("请先登录", toast());
        loginByName(write);
        // After login the commit takes effect at once, with the review toast, and finishes the
        // screen.
        write.findViewById(R.id.layout_commit).performClick();
        assertEquals("您的帖子已为您提交，正在审核", toast());
        assertTrue(write.isFinishing());
    }

    @Test
    public void aPhotoThatDoesNotComeBackAddsNoPicture() {
        // External storage is reported mounted, so the camera entry runs with storage available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CommitMessageActivity write = write();
        write.findViewById(R.id.add_picture).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_camera_pop_camera).performClick();
        int camera = shadowOf(write).getNextStartedActivityForResult().requestCode;
        // The camera is cancelled, or the screen was made anew while the camera was open.
        CommitMessageActivity again = launch(write.getIntent());
        again.onActivityResult(camera, Activity.RESULT_CANCELED, null);
        again.onActivityResult(camera, Activity.RESULT_OK, null);
        assertEquals(View.GONE, again.findViewById(R.id.delete_one).getVisibility());
    }

    @Test
    public void aPictureThatFailsToUploadSaysSoAndLeavesItsPlaceToTheNext() throws Exception {
        CommitMessageActivity write = write();
        // With the server down, the first upload fails with a toast; after a restart, a 60-wide
        // picture must land in the first slot, so the failed picture left that slot free.
        stopServer();
        write.findViewById(R.id.add_picture).performClick();
        pick(write, R.id.btn_camera_pop_album, 40);
        waitUntil(() -> "图片上传失败".equals(toast()));
        startServer();
        write.findViewById(R.id.add_picture).performClick();
        pick(write, R.id.btn_camera_pop_album, 60);
        waitUntil(() -> write.findViewById(R.id.delete_one).getVisibility() == View.VISIBLE);
        ImageView first = write.findViewById(R.id.add_picture);
        // A width of 60 rather than 40 shows that the slot holds the second picture.
        assertEquals(60, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());
    }
}
