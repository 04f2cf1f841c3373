/*
 * Reuses the parent's onCreate for the title, web view and back button, then shows the hidden
 * share text and opens a bottom dialog when it is tapped. The share data is read from the
 * launching Intent each time the dialog is built, not when the activity starts.
 */
package com.elvador.qldj.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.elvador.qldj.R;

/**
 * A news article: the WebViewActivity page plus a share button that sends the "shareTitle",
 * "desc" and "url" extras to QQ, Qzone or WeChat through MainActivity's share calls.
 */
public class InfoWebViewActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because it sets the layout that findViewById searches below.
        super.onCreate(savedInstanceState);
        View text_share = findViewById(R.id.text_share);
        text_share.setVisibility(View.VISIBLE);
        text_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
    }

    private void showShareDialog() {
        // A new dialog is built on every tap, and nothing keeps a reference to it after it closes.
        final Dialog shareDialog = new Dialog(this, R.style.myDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        shareDialog.setContentView(view);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        // A missing extra comes back from getStringExtra as null and is passed on unchanged.
        final String title = getIntent().getStringExtra("shareTitle");
        final String desc = getIntent().getStringExtra("desc");
        final String url = getIntent().getStringExtra("url");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row, layout_cancel included, closes the dialog first; cancel matches no
                // branch, so it only dismisses.
                shareDialog.dismiss();
                if (v.getId() == R.id.layout_qq_share) {
                    MainActivity.shareQQ(title, desc, url);
                } else if (v.getId() == R.id.layout_qzone_share) {
                    MainActivity.shareQzone(title, desc, url);
                } else if (v.getId() == R.id.layout_wx_share) {
                    // The first argument is 1 for the layout_wx_share row and 2 for
                    // layout_wxpyq_share; both rows call the same method.
                    MainActivity.shareWeixin(1, title, desc, url);
                } else if (v.getId() == R.id.layout_wxpyq_share) {
                    MainActivity.shareWeixin(2, title, desc, url);
                }
            }
        };
        view.findViewById(R.id.layout_qq_share).setOnClickListener(listener);
        view.findViewById(R.id.layout_qzone_share).setOnClickListener(listener);
        view.findViewById(R.id.layout_wx_share).setOnClickListener(listener);
        view.findViewById(R.id.layout_wxpyq_share).setOnClickListener(listener);
        view.findViewById(R.id.layout_cancel).setOnClickListener(listener);
        shareDialog.show();
    }
}
