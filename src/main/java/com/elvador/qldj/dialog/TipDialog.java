/*
 * A two-button confirm dialog: the constructor inflates the layout and wires both buttons, and
 * callers then set the text, the cancel mode and the sure callback before showing it.
 */
package com.elvador.qldj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elvador.qldj.R;

/** A message with a sure button and, unless setCancel(false), a cancel button. */
public class TipDialog extends Dialog {
    public interface SureCalk {
        void OnClick(View view);
    }

    private final TextView textContent, textCancel, textSure;
    /**
     * Null until setOnSureClick is called; until then the sure button only closes the dialog.
     */
    private SureCalk sureCalk;

    public TipDialog(Context context) {
        super(context, R.style.myDialog);
        // A window feature must be requested before setContentView, so this order cannot change.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tip_dialog);
        // findViewById works only after setContentView has inflated the layout.
        textContent = findViewById(R.id.text_content);
        textCancel = findViewById(R.id.text_cancel);
        textSure = findViewById(R.id.text_sure);
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        textSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closing.
                dismiss();
                if (sureCalk != null) sureCalk.OnClick(v);
            }
        });
    }

    public void setContent(String content) {
        textContent.setText(content);
    }

    /** false: no cancel button, and back or an outside touch does not close the dialog. */
    public void setCancel(boolean cancel) {
        textCancel.setVisibility(cancel ? View.VISIBLE : View.GONE);
        setCancelable(cancel);
    }

    public void setSureText(String text) {
        textSure.setText(text);
    }

    public void setOnSureClick(SureCalk sureCalk) {
        this.sureCalk = sureCalk;
    }
}
