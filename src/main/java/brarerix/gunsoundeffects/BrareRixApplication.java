/*
 * Sets up process-wide state when the app starts: a static self-reference used as a Context, a
 * shared Config, four interstitial ad objects, two banner slots and two transition counters that
 * other classes can read or change. In onCreate the Mobile Ads SDK is initialized first, then
 * OneSignal is started with a handler for opened notifications. After that the four interstitials
 * are created, each with the same ad unit id from resources.
 */
package brarerix.gunsoundeffects;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

import org.json.JSONObject;

import brarerix.gunsoundeffects.model.Config;
import brarerix.gunsoundeffects.utils.AppNotificationHandler;

public class BrareRixApplication extends MultiDexApplication {

    /**
     * Assigned in the constructor, so getContext returns this instance as soon as the Application
     * object exists, before onCreate and before any activity.
     */
    private static BrareRixApplication appInstance;

    public static Config config = new Config();

    public static InterstitialAd interstitialSplashAdmob;
    public static InterstitialAd interstitialSoundPlayerAdmob;
    public static InterstitialAd interstitialSoundListAdmob;
    public static InterstitialAd interstitialExitAdmob;

    public static AdView bannerSoundPlayerAdmob;
    public static AdView bannerSoundListAdmob;

    /**
     * Both counters start at zero in each new process and are not changed in this class.
     */
    public static int soundListToSoundPlayerTransitions = 0;
    public static int soundPlayerToSoundListTransitions = 0;

    public BrareRixApplication() {
        appInstance = this;
    }

    public static Context getContext() {
        return appInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("Ringtones", "ATTENTION!!!!!!! THE APP IS STARTING!!");

        // SDK setup runs before the ad objects are built, so the interstitials are created after
        // MobileAds.initialize has been called.
        initializeSDKs(this);
        initializeAdmobAds();
    }

    private void initializeSDKs(Application application) {
        MobileAds.initialize(this);
        initializeOneSignal(application);
    }

    private void initializeAdmobAds() {

        interstitialSoundListAdmob = new InterstitialAd(this);
        // getContext() returns this same object, so this is equivalent to calling getString on
        // this directly.
        interstitialSoundListAdmob.setAdUnitId(getContext().getString(R.string.admob_interstitial));

        interstitialSoundPlayerAdmob = new InterstitialAd(this);
        interstitialSoundPlayerAdmob.setAdUnitId(getContext().getString(R.string.admob_interstitial));

        interstitialSplashAdmob = new InterstitialAd(this);
        interstitialSplashAdmob.setAdUnitId(getContext().getString(R.string.admob_interstitial));

        interstitialExitAdmob = new InterstitialAd(this);
        interstitialExitAdmob.setAdUnitId(getContext().getString(R.string.admob_interstitial));
    }

    private void initializeOneSignal(Application application) {
        OneSignal.startInit(application)
                .setNotificationOpenedHandler(new AppNotificationHandler(application))
                .init();

        // Tag new devices so they receive broadcast notifications
        OneSignal.getTags(new OneSignal.GetTagsHandler() {
            @Override
            public void tagsAvailable(JSONObject tags) {
                // A null result and an empty tag set are both treated as an untagged device, so
                // later launches that find the tag skip sending it again.
                if (tags == null || tags.length() == 0) {
                    OneSignal.sendTag("broadcast", "yes");
                }
            }
        });
    }
}
