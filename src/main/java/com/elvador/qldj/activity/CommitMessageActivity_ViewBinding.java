/*
 * Connects CommitMessageActivity's view fields to its layout and clears them on unbind. The fields
 * are the back and submit layouts, the game icon and label, and four picture slots, each with an
 * add image and a delete image. Every id is a required lookup under a source view, cast to the
 * field's type. unbind nulls each field and drops the activity, and it may be called only once.
 */
package com.elvador.qldj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class CommitMessageActivity_ViewBinding implements Unbinder {
  private CommitMessageActivity target;

  public CommitMessageActivity_ViewBinding(CommitMessageActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommitMessageActivity_ViewBinding(CommitMessageActivity target, View source) {
    this.target = target;

    // If an id is missing or has the wrong view type, Utils fails with an error that names the
    // quoted field.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.layout_commit = Utils.findRequiredViewAsType(source, R.id.layout_commit, "field 'layout_commit'", LinearLayout.class);
    target.icon_game = Utils.findRequiredViewAsType(source, R.id.icon_game, "field 'icon_game'", ImageView.class);
    target.text_game = Utils.findRequiredViewAsType(source, R.id.text_game, "field 'text_game'", TextView.class);
    // The picture ids pair up in order: add_picture with delete_one, then the two, three and four
    // pairs; field names differ from the ids, such as addPicture for add_picture.
    target.addPicture = Utils.findRequiredViewAsType(source, R.id.add_picture, "field 'addPicture'", ImageView.class);
    target.deleteOne = Utils.findRequiredViewAsType(source, R.id.delete_one, "field 'deleteOne'", ImageView.class);
    target.addPictureTwo = Utils.findRequiredViewAsType(source, R.id.add_picture_two, "field 'addPictureTwo'", ImageView.class);
    target.deleteTwo = Utils.findRequiredViewAsType(source, R.id.delete_two, "field 'deleteTwo'", ImageView.class);
    target.addPictureThree = Utils.findRequiredViewAsType(source, R.id.add_picture_three, "field 'addPictureThree'", ImageView.class);
    target.deleteThree = Utils.findRequiredViewAsType(source, R.id.delete_three, "field 'deleteThree'", ImageView.class);
    target.addPictureFour = Utils.findRequiredViewAsType(source, R.id.add_picture_four, "field 'addPictureFour'", ImageView.class);
    target.deleteFour = Utils.findRequiredViewAsType(source, R.id.delete_four, "field 'deleteFour'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommitMessageActivity target = this.target;
    // Calling unbind again after the target is cleared fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_back = null;
    target.layout_commit = null;
    target.icon_game = null;
    target.text_game = null;
    target.addPicture = null;
    target.deleteOne = null;
    target.addPictureTwo = null;
    target.deleteTwo = null;
    target.addPictureThree = null;
    target.deleteThree = null;
    target.addPictureFour = null;
    target.deleteFour = null;
  }
}
