/*
 * Builds the fixed list of gun sounds shown on the list screen and passes user actions back to
 * SoundListActivity through ISoundListView. initialize must run first, because every other method
 * except shouldShowBannerAd uses the view field it sets. The ad decisions read the shared counter
 * and config held in static fields of BrareRixApplication. SoundListActivity also updates that
 * counter each time it opens the player.
 */
package brarerix.gunsoundeffects.presentation.soundlist;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import brarerix.gunsoundeffects.R;
import brarerix.gunsoundeffects.BrareRixApplication;
import brarerix.gunsoundeffects.model.SoundListItem;

public class SoundListPresenter implements ISoundListPresenter {

    /**
     * Set only by initialize and null until then.
     */
    ISoundListView view;


    @Override
    public void initialize(SoundListActivity soundListActivity) {
        view = soundListActivity;
    }

    @Override
    public void populateRecyclerViewSoundList() {
        // The adapter is created from the list before it is attached to the RecyclerView; building
        // the list may also reveal the promoted-app bar as a side effect.
        List<SoundListItem> soundList = getSoundList();
        view.createSoundListAdapter(soundList);
        view.setSoundListAdapter();
    }

    private List<SoundListItem> getSoundList(){
        // Returns a new list on each call: the AK47 shot, then the optional promoted-app entry at
        // index 1, then 58 more sounds in fixed order, for 59 or 60 items in all.
        List<SoundListItem> soundList = new ArrayList<>();

        soundList.add(new SoundListItem("AK47 Kalashnikov shot", R.raw.ak47_shot));

        // The promoted entry is added only when config enables it and the link is neither null nor
        // empty; its resource id -99 is the marker the activity's row click checks.
        if (BrareRixApplication.config.isShowRefCruzada() && BrareRixApplication.config.getPromotedAppLink() != null && !BrareRixApplication.config.getPromotedAppLink().equals("")) {
            view.showRefCruzada();
            soundList.add(new SoundListItem(BrareRixApplication.config.getPromotedAppName(), -99));
        }
        soundList.add(new SoundListItem("Ak47 Reload", R.raw.ak47_reload));
        soundList.add(new SoundListItem("Aug Shot", R.raw.aug_shot));
        soundList.add(new SoundListItem("AWM Rifle", R.raw.awm_rifle));
        soundList.add(new SoundListItem("AWM Rifle Shot", R.raw.awm_rifle_shot));
        soundList.add(new SoundListItem("AWM Single Shot", R.raw.awm_single_shot));
        soundList.add(new SoundListItem("Beneli M4 Shot", R.raw.beneli_m4_shot));
        soundList.add(new SoundListItem("Beretta Shot", R.raw.beretta_shot));
        soundList.add(new SoundListItem("C11 Rifle", R.raw.c11_rifle));
        soundList.add(new SoundListItem("Carabine Shot", R.raw.carabine_shot));
        soundList.add(new SoundListItem("Cei Rigotti", R.raw.cei_rigotti));
        soundList.add(new SoundListItem("CZ527 Shot", R.raw.cz_527_shot));
        soundList.add(new SoundListItem("Dreyse Needle Gun", R.raw.dreyse_needle_gun));
        soundList.add(new SoundListItem("DS Eagle Shot", R.raw.ds_eagle_shot));
        soundList.add(new SoundListItem("Flare Gun", R.raw.flare_pistol));
        soundList.add(new SoundListItem("G36 Reload", R.raw.g36_reload));
        soundList.add(new SoundListItem("Gewehr98 Rifle", R.raw.gewehr98_rifle));
        soundList.add(new SoundListItem("Glock 19 Shot", R.raw.glock_19_shot));
        soundList.add(new SoundListItem("Glock Reload", R.raw.glock_reload));
        soundList.add(new SoundListItem("Granade Bomb", R.raw.granade_bomb));
        soundList.add(new SoundListItem("Grenade Launcher Shot", R.raw.grenade_launcher_shot));
        soundList.add(new SoundListItem("Groza Full Auto", R.raw.groza_full_auto));
        soundList.add(new SoundListItem("Hk G36 Full Auto", R.raw.hk_g36_full_auto));
        soundList.add(new SoundListItem("Jungle Carbine Shot", R.raw.jungle_carbine_shot));
        soundList.add(new SoundListItem("Kark49 Reload", R.raw.kark49_reload));
        soundList.add(new SoundListItem("Kark98k Rifle Shot", R.raw.kark98k_rifle_shot));
        soundList.add(new SoundListItem("Ks23 Shot", R.raw.ks_23_shot));
        soundList.add(new SoundListItem("Lsr Snipper Rifle_shot", R.raw.lsr_snipper_rifle_shot));
        soundList.add(new SoundListItem("M16 Reload", R.raw.m16_reload));
        soundList.add(new SoundListItem("M24 Reload", R.raw.m24_reload));
        soundList.add(new SoundListItem("M24 Rifle Shot", R.raw.m24_rifle_shot));
        soundList.add(new SoundListItem("M24 Shot", R.raw.m24_shot));
        soundList.add(new SoundListItem("M416 Shots", R.raw.m416_shots));
        soundList.add(new SoundListItem("M416 Silencer Shot", R.raw.m416_silencer_shot));
        soundList.add(new SoundListItem("M762 Full Auto", R.raw.m762_full_auto));
        soundList.add(new SoundListItem("M762 Reload", R.raw.m762_reload));
        soundList.add(new SoundListItem("Magnum Shot", R.raw.magnum_shot));
        soundList.add(new SoundListItem("Magnum Shot2", R.raw.magnum_shot2));
        soundList.add(new SoundListItem("Mini14 Rifle Shot", R.raw.mini14_rifle_shot));
        soundList.add(new SoundListItem("Revolver Shot", R.raw.revolver_shot));
        soundList.add(new SoundListItem("Riffle Karabiner 98k", R.raw.riffle_karabiner_98k));
        soundList.add(new SoundListItem("Sar21 Auto Shot", R.raw.sar_21_auto_shot));
        soundList.add(new SoundListItem("Scorpion Automatic Full_auto", R.raw.scorpion_automatic_full_auto));
        soundList.add(new SoundListItem("Scorpion Automatic Pistol", R.raw.scorpion_automatic_pistol));
        soundList.add(new SoundListItem("Scorpion Automatic Shot", R.raw.scorpion_automatic_shot));
        soundList.add(new SoundListItem("Shells Falls", R.raw.shells_falls));
        soundList.add(new SoundListItem("Shotgun", R.raw.shotgun));
        soundList.add(new SoundListItem("Sig Mcx", R.raw.sig_mcx));
        soundList.add(new SoundListItem("Steyr Aug Shot", R.raw.steyr_aug_shot));
        soundList.add(new SoundListItem("Stg45 Shot", R.raw.stg_45_shot));
        soundList.add(new SoundListItem("Stoner 63", R.raw.stoner_63));
        soundList.add(new SoundListItem("Timer Bomb", R.raw.timer_bomb));
        soundList.add(new SoundListItem("Ump9 Auto Shot", R.raw.ump9_auto_shot));
        soundList.add(new SoundListItem("Ump9 Full Auto", R.raw.ump9_full_auto));
        soundList.add(new SoundListItem("Uzi Auto Shot", R.raw.uzi_auto_shot));
        soundList.add(new SoundListItem("Uzi Full Auto Shot", R.raw.uzi_full_auto_shot));
        soundList.add(new SoundListItem("Vector Full Auto", R.raw.vector_full_auto));
        soundList.add(new SoundListItem("Winchester 1200", R.raw.winchester_1200));
        soundList.add(new SoundListItem("Xm148 Grenade Launcher", R.raw.xm148_grenade_launcher));

        return soundList;
    }

    @Override
    public void openPlayStoreOfPromotedApp() {
        // Pure delegation back to the view; the -99 check that chooses between this and the player
        // happens in the activity's click listener.
        view.startActivityPromotedApp();
    }

    @Override
    public void changeToActivitySoundPlayer(SoundListItem soundListItem) {
        view.startActivitySoundPlayer(soundListItem);
    }

    @Override
    public boolean shouldShowInterstitial() {
        // True only when the transition counter exactly equals the configured threshold and list
        // ads are enabled. The activity increments the counter before asking, so with a threshold
        // of 3 the first two openings go straight to the player. The third opening shows the ad
        // and resets the counter to 0.
        return BrareRixApplication.soundListToSoundPlayerTransitions == BrareRixApplication.config.getSoundListToSoundPlayer() && BrareRixApplication.config.isShowListAd();
    }

    @Override
    public void delayedExit() {
        // Posts an empty message with the what value 200, delivered after 500 ms to a handler
        // whose callback is the activity; handleMessage ignores the value and finishes the
        // activity.
        Handler exitHandler = view.initializeExitHandler();
        exitHandler.sendEmptyMessageDelayed(200, 500L);
    }

    @Override
    public boolean shouldShowBannerAd() {
        // Read from the shared config; the activity checks it once in onCreate before requesting
        // the banner load.
        return BrareRixApplication.config.isShowBannerAd();
    }
}
