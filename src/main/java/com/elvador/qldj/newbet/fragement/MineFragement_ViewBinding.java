/*
 * Connects MineFragement's fields to the views of its inflated layout and detaches them again. The
 * constructor resolves each resource id inside source, casts it to the declared widget class and
 * assigns it to the target field of the same name. unbind reverses this: it drops the target
 * reference first and then nulls every field it set. The binding is one-shot, so the object cannot
 * be reused after unbind.
 */
package com.elvador.qldj.newbet.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class MineFragement_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses the null value to recognise
   * that it already ran.
   */
  private MineFragement target;

  public MineFragement_ViewBinding(MineFragement target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not of the given class, so the
    // layout must keep these ids with these widget types.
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
    target.layout_about = Utils.findRequiredViewAsType(source, R.id.layout_about, "field 'layout_about'", RelativeLayout.class);
    // This field is bound as a RelativeLayout, so changing it to another widget class in the
    // layout makes this line throw.
    target.text_about_privacy = Utils.findRequiredViewAsType(source, R.id.text_about_privacy, "field 'text_about_privacy'", RelativeLayout.class);
    target.layout_tj = Utils.findRequiredViewAsType(source, R.id.layout_tj, "field 'layout_tj'", LinearLayout.class);
    target.layout_dl = Utils.findRequiredViewAsType(source, R.id.layout_dl, "field 'layout_dl'", LinearLayout.class);
    target.layout_kf = Utils.findRequiredViewAsType(source, R.id.layout_kf, "field 'layout_kf'", LinearLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.text_level = Utils.findRequiredViewAsType(source, R.id.text_level, "field 'text_level'", TextView.class);
    target.layout_user = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layout_user'", LinearLayout.class);
    target.icon_version_red_tip = Utils.findRequiredViewAsType(source, R.id.icon_version_red_tip, "field 'icon_version_red_tip'", ImageView.class);
    target.layout_version = Utils.findRequiredViewAsType(source, R.id.layout_version, "field 'layout_version'", RelativeLayout.class);
    target.icon_message_red_tip = Utils.findRequiredViewAsType(source, R.id.icon_message_red_tip, "field 'icon_message_red_tip'", ImageView.class);
    target.icon_activity_red_tip = Utils.findRequiredViewAsType(source, R.id.icon_activity_red_tip, "field 'icon_activity_red_tip'", ImageView.class);
    // Likewise bound as a LinearLayout rather than an image view, so the class here must match the
    // layout.
    target.icon_tip_reward = Utils.findRequiredViewAsType(source, R.id.icon_tip_reward, "field 'icon_tip_reward'", LinearLayout.class);
    target.text_reward = Utils.findRequiredViewAsType(source, R.id.text_reward, "field 'text_reward'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes any later call hit the check above and throw.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added there needs a matching
    // line here, or the fragment keeps a reference to the old view.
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
    target.layout_about = null;
    target.text_about_privacy = null;
    target.layout_tj = null;
    target.layout_dl = null;
    target.layout_kf = null;
    target.version = null;
    target.text_level = null;
    target.layout_user = null;
    target.icon_version_red_tip = null;
    target.layout_version = null;
    target.icon_message_red_tip = null;
    target.icon_activity_red_tip = null;
    target.icon_tip_reward = null;
    target.text_reward = null;
  }
}
