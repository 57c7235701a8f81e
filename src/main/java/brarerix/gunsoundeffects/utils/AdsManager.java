package brarerix.gunsoundeffects.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import brarerix.gunsoundeffects.BrareRixApplication;
import brarerix.gunsoundeffects.R;

/**
 * Loads and shows the ads held in BrareRixApplication.
 */
public class AdsManager {

    public static void loadBannerSoundList() {
        BrareRixApplication.bannerSoundListAdmob.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Stores a new list interstitial in the Application and starts loading it.
     */
    public static void loadIntersticialSoundList(Context context) {
        InterstitialAd interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(context.getString(R.string.admob_interstitial));
        interstitial.loadAd(new AdRequest.Builder().build());
        BrareRixApplication.interstitialSoundListAdmob = interstitial;
    }

    /**
     * Returns false, showing nothing, when no list interstitial is loaded.
     */
    public static boolean showIntersticialSoundList(Activity activity) {
        InterstitialAd interstitial = BrareRixApplication.interstitialSoundListAdmob;
        if (interstitial == null || !interstitial.isLoaded())
            return false;
        interstitial.show(activity);
        return true;
    }
}
