/*
 * Exercises the list screen against the static state in BrareRixApplication: each test resets the
 * config and the transition counter, sets the switches it needs, then starts the activity. Helpers
 * click a laid-out row by index and pop started intents one at a time, so a null from started()
 * shows nothing else opened. Interstitials are compared by identity, since a replaced field means
 * a new ad was requested.
 */
package brarerix.gunsoundeffects.presentation.soundlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import brarerix.gunsoundeffects.BrareRixApplication;
import brarerix.gunsoundeffects.R;
import brarerix.gunsoundeffects.model.Config;
import brarerix.gunsoundeffects.presentation.soundplayer.SoundPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class SoundListActivityTest {

    private SoundListActivity activity;

    /**
     * Static fields outlive a test in the same JVM, so without this reset a switch or tap count
     * left by one test would change the next.
     */
    @Before
    public void freshProcess() {
        BrareRixApplication.config = new Config();
        BrareRixApplication.soundListToSoundPlayerTransitions = 0;
    }

    private SoundListAdapter start() {
        activity = Robolectric.setupActivity(SoundListActivity.class);
        // Drops intents started during setup, so started() later returns only those caused by the
        // test's own clicks.
        shadowOf(activity).clearNextStartedActivities();
        return (SoundListAdapter) list().getAdapter();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView_soundList);
    }

    private void tap(int row) {
        // Indexes laid-out children, not adapter positions; the tests tap only rows 0 and 1 of a
        // list at its top.
        list().getChildAt(row).performClick();
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listShowsTheSoundsInOrderUnderItsToolbar() {
        SoundListAdapter adapter = start();
        // 59 bundled sounds with no promoted row, so the last index is 58.
        assertEquals(59, adapter.getItemCount());
        assertEquals("AK47 Kalashnikov shot", adapter.getItem(0).getSoundTitle());
        assertEquals("Ak47 Reload", adapter.getItem(1).getSoundTitle());
        assertEquals("Xm148 Grenade Launcher", adapter.getItem(58).getSoundTitle());
        assertEquals(R.raw.xm148_grenade_launcher, adapter.getItem(58).getSongResourceId());
        assertEquals(activity.getString(R.string.app_name), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayout_moreSounds).getVisibility());
        // Serves as the sign of a loaded banner: null here with the switch off, non-null in
        // bannerLoadsWhenTheConfigSaysSo.
        assertNull(activity.findViewById(R.id.adView_banner_soundList).getBackground());
    }

    @Test
    public void bannerLoadsWhenTheConfigSaysSo() {
        BrareRixApplication.config.setShowBannerAd(true);
        start();
        assertSame(activity.findViewById(R.id.adView_banner_soundList), BrareRixApplication.bannerSoundListAdmob);
        assertNotNull(BrareRixApplication.bannerSoundListAdmob.getBackground());
    }

    @Test
    public void promotedAppShowsAsButtonAndSecondRowAndOpensItsStorePage() {
        BrareRixApplication.config.setShowRefCruzada(true);
        BrareRixApplication.config.setPromotedAppLink("com.example.more");
        BrareRixApplication.config.setPromotedAppName("More Sounds");
        SoundListAdapter adapter = start();
        View moreSounds = activity.findViewById(R.id.linearLayout_moreSounds);
        assertEquals(View.VISIBLE, moreSounds.getVisibility());
        assertEquals(60, adapter.getItemCount());
        assertEquals("More Sounds", adapter.getItem(1).getSoundTitle());
        moreSounds.performClick();
        assertEquals("market://details?id=com.example.more", started().getDataString());
        tap(1);
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.more", store.getDataString());
    }

    @Test
    public void promotedAppWithAnEmptyLinkStaysHidden() {
        BrareRixApplication.config.setShowRefCruzada(true);
        // An empty link counts as no promoted app even with the switch on, so neither the button
        // nor the extra row appears.
        BrareRixApplication.config.setPromotedAppLink("");
        SoundListAdapter adapter = start();
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayout_moreSounds).getVisibility());
        assertEquals(59, adapter.getItemCount());
    }

    @Test
    public void tapOpensThePlayerWithThatSoundAndNoAdWhenListAdsAreOff() {
        start();
        InterstitialAd ad = BrareRixApplication.interstitialSoundListAdmob;
        tap(1);
        Intent player = started();
        assertEquals(SoundPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Ak47 Reload", player.getStringExtra("SOUND_TITTLE"));
        assertEquals(R.raw.ak47_reload, player.getIntExtra("SOUND_RESOURCE_ID", 0));
        // With showListAd false no new interstitial is requested, so the field keeps the same
        // instance.
        assertSame(ad, BrareRixApplication.interstitialSoundListAdmob);
    }

    @Test
    public void everySecondTapTriesTheInterstitialBeforeThePlayer() {
        BrareRixApplication.config.setShowListAd(true);
        // Trace with a period of 2: tap 1 opens the player directly; tap 2 finds the ad not
        // loaded, requests a new one and still opens the player; tap 3 opens the player; tap 4
        // shows the loaded ad, requests a fresh one and yields the player too, so each tap gives
        // exactly one intent.
        BrareRixApplication.config.setSoundListToSoundPlayer(2);
        start();
        InterstitialAd notReady = BrareRixApplication.interstitialSoundListAdmob;
        tap(0);
        assertSame(notReady, BrareRixApplication.interstitialSoundListAdmob);
        assertNotNull(started());
        tap(0);
        InterstitialAd reloaded = BrareRixApplication.interstitialSoundListAdmob;
        assertNotSame(notReady, reloaded);
        assertTrue(reloaded.isLoaded());
        assertNotNull(started());
        assertNull(started());
        tap(0);
        tap(0);
        assertFalse(reloaded.isLoaded());
        assertNotSame(reloaded, BrareRixApplication.interstitialSoundListAdmob);
        assertTrue(BrareRixApplication.interstitialSoundListAdmob.isLoaded());
        assertNotNull(started());
        assertNotNull(started());
        assertNull(started());
    }

    @Test
    public void anInterstitialThatFailsToShowStillOpensThePlayer() {
        BrareRixApplication.config.setShowListAd(true);
        BrareRixApplication.config.setSoundListToSoundPlayer(1);
        start();
        // Stub that claims to be loaded and answers show with the failed-to-show callback, so the
        // screen has to fall back to opening the player itself.
        InterstitialAd failing = new InterstitialAd(activity) {
            FullScreenContentCallback callback;
            @Override public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
            @Override public boolean isLoaded() { return true; }
            @Override public void show(Activity a) { callback.onAdFailedToShowFullScreenContent(new AdError()); }
        };
        BrareRixApplication.interstitialSoundListAdmob = failing;
        tap(0);
        // A failed show still uses up the ad: the field is replaced by a new request and exactly
        // one player intent follows.
        assertNotSame(failing, BrareRixApplication.interstitialSoundListAdmob);
        assertEquals("AK47 Kalashnikov shot", started().getStringExtra("SOUND_TITTLE"));
        assertNull(started());
    }

    @Test
    public void delayedExitClosesTheListHalfASecondLater() {
        start();
        // A separate presenter bound to the same activity; 499 ms leaves the activity running and
        // the next 1 ms finishes it, pinning the delay at 500 ms.
        SoundListPresenter presenter = new SoundListPresenter();
        presenter.initialize(activity);
        presenter.delayedExit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(activity.isFinishing());
    }
}
