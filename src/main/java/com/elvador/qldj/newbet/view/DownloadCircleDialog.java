/*
 * Builds a title-less, non-cancellable dialog from dialog_download_circle and lets the caller push
 * a percent to the ring and any text to the label.
 */
package com.elvador.qldj.newbet.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.elvador.qldj.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/** The APK download progress: a ring and a message such as "45%". It cannot be cancelled. */
public class DownloadCircleDialog extends Dialog {
    private final CircularProgressBar progressBar;
    private final TextView textMsg;

    public DownloadCircleDialog(Context context) {
        super(context, R.style.myDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_download_circle);
        setCancelable(false);
        // Looked up after setContentView, which must run first or findViewById returns null.
        progressBar = findViewById(R.id.progress_download);
        textMsg = findViewById(R.id.text_msg);
    }

    /**
     * The value goes straight to the bar with no clamping or formatting here. The percent text is
     * set separately through setMsg.
     */
    public void setProgress(int percent) {
        progressBar.setProgress(percent);
    }

    public void setMsg(String msg) {
        textMsg.setText(msg);
    }
}
