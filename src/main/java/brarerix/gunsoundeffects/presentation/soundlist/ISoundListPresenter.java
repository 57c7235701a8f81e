/*
 * Contract the sound list activity drives: it attaches itself through initialize, then asks the
 * presenter to build the list, handle clicks and make the ad and exit decisions.
 */
package brarerix.gunsoundeffects.presentation.soundlist;

import brarerix.gunsoundeffects.model.SoundListItem;

public interface ISoundListPresenter {
    void initialize(SoundListActivity soundListActivity);

    void populateRecyclerViewSoundList();

    void openPlayStoreOfPromotedApp();

    void changeToActivitySoundPlayer(SoundListItem soundListItem);

    boolean shouldShowInterstitial();

    void delayedExit();

    boolean shouldShowBannerAd();
}
