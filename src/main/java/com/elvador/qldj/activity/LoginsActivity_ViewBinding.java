/*
 * Binds LoginsActivity's view fields and later releases them. The constructor looks up each view
 * id under a root view and assigns the result to the matching field, and unbind nulls every field
 * again. The one-argument constructor uses the activity window's decor view as the root, so the
 * content view must already be set. findRequiredViewAsType fails when an id is missing or has the
 * wrong type, and its message names the field.
 */
package com.elvador.qldj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class LoginsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks that the bindings have been cleared.
     */
    private LoginsActivity target;

    public LoginsActivity_ViewBinding(LoginsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginsActivity_ViewBinding(LoginsActivity target, View source) {
        this.target = target;

        target.layout_registe_btn = Utils.findRequiredViewAsType(source, R.id.layout_registe_btn, "field 'layout_registe_btn'", LinearLayout.class);
        target.text_zh = Utils.findRequiredViewAsType(source, R.id.text_zh, "field 'text_zh'", TextView.class);
        target.text_login_name = Utils.findRequiredViewAsType(source, R.id.text_login_name, "field 'text_login_name'", EditText.class);
        target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
        target.text_psd = Utils.findRequiredViewAsType(source, R.id.text_psd, "field 'text_psd'", TextView.class);
        target.text_login_password = Utils.findRequiredViewAsType(source, R.id.text_login_password, "field 'text_login_password'", EditText.class);
        target.layout_yj = Utils.findRequiredViewAsType(source, R.id.layout_yj, "field 'layout_yj'", LinearLayout.class);
        target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
        target.layout_forgetpassword = Utils.findRequiredViewAsType(source, R.id.layout_forgetpassword, "field 'layout_forgetpassword'", LinearLayout.class);
        target.layout_login_btn = Utils.findRequiredViewAsType(source, R.id.layout_login_btn, "field 'layout_login_btn'", LinearLayout.class);
        target.layout_kf = Utils.findRequiredViewAsType(source, R.id.layout_kf, "field 'layout_kf'", LinearLayout.class);
        target.icon_yj = Utils.findRequiredViewAsType(source, R.id.icon_yj, "field 'icon_yj'", ImageView.class);
        target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
        target.text_yhzcxy = Utils.findRequiredViewAsType(source, R.id.text_yhzcxy, "field 'text_yhzcxy'", TextView.class);
        target.text_yszc = Utils.findRequiredViewAsType(source, R.id.text_yszc, "field 'text_yszc'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginsActivity target = this.target;
        // target is cleared before the fields are nulled, so a second unbind call throws instead
        // of running again silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_registe_btn = null;
        target.text_zh = null;
        target.text_login_name = null;
        target.line1 = null;
        target.text_psd = null;
        target.text_login_password = null;
        target.layout_yj = null;
        target.line2 = null;
        target.layout_forgetpassword = null;
        target.layout_login_btn = null;
        target.layout_kf = null;
        target.icon_yj = null;
        target.layout_back = null;
        target.text_yhzcxy = null;
        target.text_yszc = null;
    }
}
