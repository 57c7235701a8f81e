/*
 * Stand-in for the OneSignal push SDK, which is not served here: a push service is not rebuilt.
 * It holds just the members this app calls.
 */
package com.onesignal;

/**
 * A notification the user opened, and the action button it was opened through, if any.
 */
public class OSNotificationOpenResult {

    public Action action;

    public static class Action {

        public String actionID;
    }
}
