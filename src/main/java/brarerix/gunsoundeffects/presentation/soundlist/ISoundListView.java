/*
 * Callbacks the presenter makes on the sound list screen to build and attach the list adapter,
 * reveal the promoted entry, start activities and supply an exit handler.
 */
package brarerix.gunsoundeffects.presentation.soundlist;

import android.os.Handler;

import java.util.List;

import brarerix.gunsoundeffects.model.SoundListItem;

public interface ISoundListView {
    void setSoundListAdapter();

    void startActivityPromotedApp();

    void showRefCruzada();

    void startActivitySoundPlayer(SoundListItem soundListItem);

    void createSoundListAdapter(List<SoundListItem> soundList);

    Handler initializeExitHandler();
}
