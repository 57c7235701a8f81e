/*
 * Stand-in for the OneSignal push SDK, which is not served here: a push service is not rebuilt.
 * It holds just the members this app calls.
 */
package com.onesignal;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * The device's tags are kept in its SharedPreferences. An opened notification goes to the handler
 * given at init, and a permission request goes to the screen created last.
 */
public class OneSignal {

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface GetTagsHandler {
        void tagsAvailable(JSONObject tags);
    }

    private static Application application;
    private static NotificationOpenedHandler notificationOpenedHandler;
    private static Activity currentActivity;

    public static Builder startInit(Application application) {
        OneSignal.application = application;
        return new Builder();
    }

    public static class Builder {

        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public void init() {
            notificationOpenedHandler = handler;
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    currentActivity = activity;
                }

                public void onActivityStarted(Activity activity) {
                }

                public void onActivityResumed(Activity activity) {
                    currentActivity = activity;
                }

                public void onActivityPaused(Activity activity) {
                }

                public void onActivityStopped(Activity activity) {
                }

                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                public void onActivityDestroyed(Activity activity) {
                    if (currentActivity == activity)
                        currentActivity = null;
                }
            });
        }
    }

    private static SharedPreferences tags() {
        return application.getSharedPreferences("OneSignal", Context.MODE_PRIVATE);
    }

    public static void getTags(GetTagsHandler handler) {
        // The handler runs at once on the calling thread with the locally stored tags, whereas
        // OneSignal fetches tags from its servers and answers later.
        handler.tagsAvailable(new JSONObject(tags().getAll()));
    }

    public static void sendTag(String key, String value) {
        tags().edit().putString(key, value).apply();
    }

    /**
     * What the service does when the user opens a notification.
     */
    public static void notificationOpened(OSNotificationOpenResult result) {
        if (notificationOpenedHandler != null)
            notificationOpenedHandler.notificationOpened(result);
    }

    public static Notifications getNotifications() {
        return new Notifications();
    }

    public static class Notifications {

        /**
         * Both arguments are ignored in this stub: the continuation never receives a result and no
         * settings fallback opens, unlike OneSignal, which reports whether permission was granted,
         * and with no live screen nothing is asked.
         */
        public void requestPermission(boolean fallbackToSettings, Continue<Boolean> continuation) {
            if (currentActivity != null)
                currentActivity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }
    }
}
