/*
 * Reacts to a tap on a OneSignal notification. When the tapped action button is "id0", it stores a
 * flag in PreferencesManager and opens this app's store page.
 */
package brarerix.gunsoundeffects.utils;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

public class AppNotificationHandler implements OneSignal.NotificationOpenedHandler {

    private final Application application;

    public AppNotificationHandler(Application application) {
        this.application = application;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        // If the result has no action, reading action.actionID throws NullPointerException. The
        // catch prints it and the tap is ignored.
        try {

            // The "id0" action button opens the app's store page for rating
            if (result.action.actionID.equals("id0")) {
                PreferencesManager.getInstance(application).setOpenFromRate(true);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%s", application.getPackageName())));
                // The activity is started from an Application context rather than an Activity, so
                // it needs FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
