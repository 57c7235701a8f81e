/*
 * Feeds notification-open results straight to OneSignal.notificationOpened and checks the
 * handler's effects: the openFromRate flag in the package-named preferences and any activity
 * started from the application context. opened and action build results field by field, so a null
 * action or a null action id can be tried.
 */
package brarerix.gunsoundeffects.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppNotificationHandlerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static OSNotificationOpenResult opened(OSNotificationOpenResult.Action action) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.action = action;
        return result;
    }

    private static OSNotificationOpenResult.Action action(String id) {
        OSNotificationOpenResult.Action action = new OSNotificationOpenResult.Action();
        action.actionID = id;
        return action;
    }

    private boolean openFromRate() {
        return app.getSharedPreferences(app.getPackageName(), 0).getBoolean("openFromRate", false);
    }

    @Test
    public void openedThroughTheRateButtonRecordsItAndOpensTheAppsStorePage() {
        // Only the action id id0 is expected to set the flag and open this package's store page.
        OneSignal.notificationOpened(opened(action("id0")));
        assertTrue(openFromRate());
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=brarerix.gunsoundeffects", store.getDataString());
        // Expected as the only flag, since the activity is started from the application context,
        // where a new task is required.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, store.getFlags());
    }

    @Test
    public void anyOtherActionOrNoneDoesNothing() {
        OneSignal.notificationOpened(opened(action("id1")));
        OneSignal.notificationOpened(opened(action(null)));
        // Covers another id, a null id and a missing action; none may set the flag or start
        // anything.
        OneSignal.notificationOpened(opened(null));
        assertFalse(openFromRate());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
