/*
 * Writes flags to a private preferences file named after the package; getInstance makes a new
 * wrapper on each call, and apply() updates memory at once while writing to disk in the
 * background.
 */
package brarerix.gunsoundeffects.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own SharedPreferences.
 */
public class PreferencesManager {

    private final SharedPreferences preferences;

    private PreferencesManager(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static PreferencesManager getInstance(Context context) {
        return new PreferencesManager(context);
    }

    public void setOpenFromRate(boolean openFromRate) {
        preferences.edit().putBoolean("openFromRate", openFromRate).apply();
    }
}
