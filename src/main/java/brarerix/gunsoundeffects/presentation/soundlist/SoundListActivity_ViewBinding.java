/*
 * Fills three view fields of SoundListActivity by resource id and clears them again in unbind. The
 * single-argument constructor searches the activity window's decor view, while the two-argument
 * form searches any given root view. Each lookup requires the view to exist and to have the stated
 * type.
 */
package brarerix.gunsoundeffects.presentation.soundlist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brarerix.gunsoundeffects.R;

public class SoundListActivity_ViewBinding implements Unbinder {
  private SoundListActivity target;

  public SoundListActivity_ViewBinding(SoundListActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public SoundListActivity_ViewBinding(SoundListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutMoreSounds = Utils.findRequiredViewAsType(source, R.id.linearLayout_moreSounds, "field 'layoutMoreSounds'", LinearLayout.class);
    target.recyclerViewSoundList = Utils.findRequiredViewAsType(source, R.id.recyclerView_soundList, "field 'recyclerViewSoundList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SoundListActivity target = this.target;
    // Unbinding a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.layoutMoreSounds = null;
    target.recyclerViewSoundList = null;
  }
}
