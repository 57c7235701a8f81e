/*
 * Checks what BrareRixApplication.onCreate leaves behind: four distinct interstitials with the
 * same unit id, and the broadcast tag only on a device with no tags. tags() copies the callback's
 * result into an array slot, so it needs the callback to run before getTags returns.
 */
package brarerix.gunsoundeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrareRixApplicationTest {

    private final BrareRixApplication app = (BrareRixApplication) RuntimeEnvironment.getApplication();

    private static JSONObject tags() {
        JSONObject[] tags = new JSONObject[1];
        OneSignal.getTags(available -> tags[0] = available);
        return tags[0];
    }

    @Test
    public void startMakesFourInterstitialsAndTagsAnUntaggedDevice() {
        InterstitialAd[] ads = {BrareRixApplication.interstitialSplashAdmob, BrareRixApplication.interstitialSoundPlayerAdmob,
                BrareRixApplication.interstitialSoundListAdmob, BrareRixApplication.interstitialExitAdmob};
        for (int i = 0; i < ads.length; i++) {
            assertEquals(app.getString(R.string.admob_interstitial), ads[i].getAdUnitId());
            // Pairwise identity check over j < i: four ads give 0+1+2+3 = 6 comparisons, so no two
            // fields share one instance.
            for (int j = 0; j < i; j++)
                assertFalse(ads[i] == ads[j]);
        }
        assertEquals("{\"broadcast\":\"yes\"}", tags().toString());
    }

    @Test
    public void aTaggedDeviceKeepsItsTags() {
        // Clears the OneSignal preferences and seeds one tag, then re-runs onCreate, expecting
        // that tag kept and no broadcast tag added.
        app.getSharedPreferences("OneSignal", 0).edit().clear().putString("level", "3").commit();
        app.onCreate();
        assertEquals("{\"level\":\"3\"}", tags().toString());
    }
}
