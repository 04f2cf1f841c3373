/*
 * Connects each @BindView field of an AnalysisFragement to the view with the matching id under the
 * inflated root, and clears those fields again later. The constructor runs when ButterKnife.bind
 * is called in onCreateView and assigns all twenty fields in one pass. Each lookup requires the
 * view to exist with the stated class. unbind drops the fragment reference first, then sets each
 * of the twenty fields to null, and it refuses to run a second time.
 */
package com.elvador.qldj.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class AnalysisFragement_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private AnalysisFragement target;

  /**
   * source is the inflated root view, and every id below is searched for under it.
   */
  public AnalysisFragement_ViewBinding(AnalysisFragement target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.icon_left_game = Utils.findRequiredViewAsType(source, R.id.icon_left_game, "field 'icon_left_game'", ImageView.class);
    target.left_icon_td = Utils.findRequiredViewAsType(source, R.id.left_icon_td, "field 'left_icon_td'", ImageView.class);
    target.left_td_pec = Utils.findRequiredViewAsType(source, R.id.left_td_pec, "field 'left_td_pec'", TextView.class);
    target.left_text_td = Utils.findRequiredViewAsType(source, R.id.left_text_td, "field 'left_text_td'", TextView.class);
    target.left_icon_kz = Utils.findRequiredViewAsType(source, R.id.left_icon_kz, "field 'left_icon_kz'", ImageView.class);
    target.left_text_kz = Utils.findRequiredViewAsType(source, R.id.left_text_kz, "field 'left_text_kz'", TextView.class);
    target.left_kz_pec = Utils.findRequiredViewAsType(source, R.id.left_kz_pec, "field 'left_kz_pec'", TextView.class);
    target.icon_right_team = Utils.findRequiredViewAsType(source, R.id.icon_right_team, "field 'icon_right_team'", ImageView.class);
    target.right_icon_td = Utils.findRequiredViewAsType(source, R.id.right_icon_td, "field 'right_icon_td'", ImageView.class);
    target.right_text_td = Utils.findRequiredViewAsType(source, R.id.right_text_td, "field 'right_text_td'", TextView.class);
    target.right_td_pec = Utils.findRequiredViewAsType(source, R.id.right_td_pec, "field 'right_td_pec'", TextView.class);
    target.right_icon_kz = Utils.findRequiredViewAsType(source, R.id.right_icon_kz, "field 'right_icon_kz'", ImageView.class);
    // The field name and the layout id differ here. The layout must contain the id right_text_kzs.
    target.right_text_kz = Utils.findRequiredViewAsType(source, R.id.right_text_kzs, "field 'right_text_kz'", TextView.class);
    target.right_kz_pec = Utils.findRequiredViewAsType(source, R.id.right_kz_pec, "field 'right_kz_pec'", TextView.class);
    target.text_left = Utils.findRequiredViewAsType(source, R.id.text_left, "field 'text_left'", TextView.class);
    target.left_win = Utils.findRequiredViewAsType(source, R.id.left_win, "field 'left_win'", TextView.class);
    target.text_right = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'text_right'", TextView.class);
    target.right_win = Utils.findRequiredViewAsType(source, R.id.right_win, "field 'right_win'", TextView.class);
    // The view with this id must be a ProgressBar, or the lookup fails.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The list must be an LRecyclerView, which is the type the fragment calls its setters on.
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable while the fields are cleared after the reference
    // is dropped.
    AnalysisFragement target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call hit the check above.
    this.target = null;

    // Each field is set to null, so the fragment no longer holds these views through them.
    target.icon_left_game = null;
    target.left_icon_td = null;
    target.left_td_pec = null;
    target.left_text_td = null;
    target.left_icon_kz = null;
    target.left_text_kz = null;
    target.left_kz_pec = null;
    target.icon_right_team = null;
    target.right_icon_td = null;
    target.right_text_td = null;
    target.right_td_pec = null;
    target.right_icon_kz = null;
    target.right_text_kz = null;
    target.right_kz_pec = null;
    target.text_left = null;
    target.left_win = null;
    target.text_right = null;
    target.right_win = null;
    target.progressBar = null;
    target.lr1 = null;
  }
}
