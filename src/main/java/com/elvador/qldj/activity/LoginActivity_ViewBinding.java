/*
 * Wires LoginActivity's eleven bound fields to views found by id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root, so
 * the activity's content view must already be set.
 */
package com.elvador.qldj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup uses findRequiredViewAsType, which throws if the id is absent under source or
     * the view has another type; the quoted text names the field in that error.
     * layout_private_agree is bound to R.id.private_agree, not to an id of its own name.
     */
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.layout_login_btn = Utils.findRequiredViewAsType(source, R.id.layout_login_btn, "field 'layout_login_btn'", RelativeLayout.class);
        target.icon_wx_login = Utils.findRequiredViewAsType(source, R.id.icon_wx_login, "field 'icon_wx_login'", RelativeLayout.class);
        target.icon_qq_login = Utils.findRequiredViewAsType(source, R.id.icon_qq_login, "field 'icon_qq_login'", RelativeLayout.class);
        target.btn_close = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btn_close'", LinearLayout.class);
        target.layout_private_agree = Utils.findRequiredViewAsType(source, R.id.private_agree, "field 'layout_private_agree'", LinearLayout.class);
        target.layout_num = Utils.findRequiredViewAsType(source, R.id.layout_num, "field 'layout_num'", RelativeLayout.class);
        target.edt_phone_num = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edt_phone_num'", EditText.class);
        target.edt_code_num = Utils.findRequiredViewAsType(source, R.id.edt_code_num, "field 'edt_code_num'", EditText.class);
        target.layout_get_code = Utils.findRequiredViewAsType(source, R.id.layout_get_code, "field 'layout_get_code'", RelativeLayout.class);
        target.code_text = Utils.findRequiredViewAsType(source, R.id.code_text, "field 'code_text'", TextView.class);
        target.login_rel = Utils.findRequiredViewAsType(source, R.id.login_rel, "field 'login_rel'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // The target is cleared before the fields, so a second unbind throws IllegalStateException
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_login_btn = null;
        target.icon_wx_login = null;
        target.icon_qq_login = null;
        target.btn_close = null;
        target.layout_private_agree = null;
        target.layout_num = null;
        target.edt_phone_num = null;
        target.edt_code_num = null;
        target.layout_get_code = null;
        target.code_text = null;
        target.login_rel=null;
    }
}
