/*
 * Wraps the inflated sound-list layout and looks up its three child views once, so callers read
 * fields instead of calling findViewById again; inflate is the only way to build one.
 */
package brarerix.gunsoundeffects.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import brarerix.gunsoundeffects.R;

/**
 * What Android's view binding generates from layout/activity_sound_list.xml, with the members the
 * app uses.
 */
public final class ActivitySoundListBinding {

    private final LinearLayout rootView;

    public final LinearLayout linearLayoutMoreSounds;

    public final RecyclerView recyclerViewSoundList;

    public final Toolbar toolbar;

    private ActivitySoundListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.linearLayoutMoreSounds = rootView.findViewById(R.id.linearLayout_moreSounds);
        this.recyclerViewSoundList = rootView.findViewById(R.id.recyclerView_soundList);
        this.toolbar = rootView.findViewById(R.id.toolbar);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySoundListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller has to set getRoot() as the
        // content view itself; the cast throws if the layout's root is not a LinearLayout.
        return new ActivitySoundListBinding((LinearLayout) inflater.inflate(R.layout.activity_sound_list, null, false));
    }
}
