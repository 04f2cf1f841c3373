/*
 * Finds each required view of a MinesFragement layout by id and assigns it to the matching field
 * of the target fragment, and unbind later sets those same fields back to null. The constructor
 * needs the inflated root view as source. unbind works once per binding object, because it clears
 * the stored target and a second call throws.
 */
package com.elvador.qldj.fragement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class MinesFragement_ViewBinding implements Unbinder
{
  /**
   * The fragment whose fields are filled in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private MinesFragement target;

  /**
   * Each lookup goes through findRequiredViewAsType, which throws an exception naming the field if
   * the id is absent from source or the view cannot be cast to the given class. A layout change
   * that drops or retypes any of these ids therefore fails here, at bind time.
   */
  public MinesFragement_ViewBinding (MinesFragement target, View source) {
    this.target = target;

    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.layout_setting = Utils.findRequiredViewAsType(source, R.id.layout_setting, "field 'layout_setting'", LinearLayout.class);
    target.layout_recharge = Utils.findRequiredViewAsType(source, R.id.layout_recharge, "field 'layout_recharge'", RelativeLayout.class);
    target.text_wh = Utils.findRequiredViewAsType(source, R.id.text_wh, "field 'text_wh'", TextView.class);
    target.text_nickname = Utils.findRequiredViewAsType(source, R.id.text_nickname, "field 'text_nickname'", TextView.class);
    target.text_money = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'text_money'", TextView.class);
    target.layout_bet_list = Utils.findRequiredViewAsType(source, R.id.layout_bet_list, "field 'layout_bet_list'", RelativeLayout.class);
    target.layout_message = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'layout_message'", RelativeLayout.class);
    target.layout_activity = Utils.findRequiredViewAsType(source, R.id.layout_activity, "field 'layout_activity'", RelativeLayout.class);
    target.layout_rules = Utils.findRequiredViewAsType(source, R.id.layout_rules, "field 'layout_rules'", RelativeLayout.class);
    // text_about_privacy is bound as a RelativeLayout rather than a TextView, so the target
    // field's declared type must accept a RelativeLayout or the cast fails.
    target.text_about_privacy = Utils.findRequiredViewAsType(source, R.id.text_about_privacy, "field 'text_about_privacy'", RelativeLayout.class);
    target.layout_tj = Utils.findRequiredViewAsType(source, R.id.layout_tj, "field 'layout_tj'", LinearLayout.class);
    target.layout_dl = Utils.findRequiredViewAsType(source, R.id.layout_dl, "field 'layout_dl'", LinearLayout.class);
    target.layout_kf = Utils.findRequiredViewAsType(source, R.id.layout_kf, "field 'layout_kf'", LinearLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.text_level = Utils.findRequiredViewAsType(source, R.id.text_level, "field 'text_level'", TextView.class);
    target.layout_user = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layout_user'", LinearLayout.class);
    target.layout_download = Utils.findRequiredViewAsType(source, R.id.layout_download, "field 'layout_download'", RelativeLayout.class);
  }

  @Override
  public void unbind () {
    // Copies the target into a local before clearing the stored one, so its fields can still be
    // nulled below while any later unbind call meets null and throws.
    MinesFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same eighteen fields the constructor assigned, so the fragment holds no references
    // to its old views after its view is gone.
    target.layout_back = null;
    target.layout_setting = null;
    target.layout_recharge = null;
    target.text_wh = null;
    target.text_nickname = null;
    target.text_money = null;
    target.layout_bet_list = null;
    target.layout_message = null;
    target.layout_activity = null;
    target.layout_rules = null;
    target.text_about_privacy = null;
    target.layout_tj = null;
    target.layout_dl = null;
    target.layout_kf = null;
    target.version = null;
    target.text_level = null;
    target.layout_user = null;
    target.layout_download = null;
  }
}
