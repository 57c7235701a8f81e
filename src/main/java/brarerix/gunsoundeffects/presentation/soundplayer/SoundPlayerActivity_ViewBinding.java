/*
 * Fills five view fields of SoundPlayerActivity by resource id: the snackbar host layout and four
 * image buttons for play, set-as, download and back. The single-argument constructor searches the
 * activity window's decor view, and the two-argument form searches any given root view. unbind
 * nulls the same five fields and can only run once per binding object.
 */
package brarerix.gunsoundeffects.presentation.soundplayer;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brarerix.gunsoundeffects.R;

public class SoundPlayerActivity_ViewBinding implements Unbinder {
  private SoundPlayerActivity target;

  public SoundPlayerActivity_ViewBinding(SoundPlayerActivity target) {
    // Passing the decor view lets views anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  public SoundPlayerActivity_ViewBinding(SoundPlayerActivity target, View source) {
    this.target = target;

    // The quoted field description is used in the error message if the view is missing or has
    // another type.
    target.placeSnackBar = Utils.findRequiredViewAsType(source, R.id.placeSnackBar, "field 'placeSnackBar'", CoordinatorLayout.class);
    target.playButtonPlayer = Utils.findRequiredViewAsType(source, R.id.imageView_playButtonPlayer, "field 'playButtonPlayer'", ImageView.class);
    target.setAsButton = Utils.findRequiredViewAsType(source, R.id.imageView_setAsButton, "field 'setAsButton'", ImageView.class);
    target.downloadSoundButton = Utils.findRequiredViewAsType(source, R.id.imageView_downloadSoundButton, "field 'downloadSoundButton'", ImageView.class);
    target.goBackButton = Utils.findRequiredViewAsType(source, R.id.imageView_goBackButton, "field 'goBackButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    SoundPlayerActivity target = this.target;
    // After the first unbind, target is null, so a repeated call fails here and does not touch the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeSnackBar = null;
    target.playButtonPlayer = null;
    target.setAsButton = null;
    target.downloadSoundButton = null;
    target.goBackButton = null;
  }
}
