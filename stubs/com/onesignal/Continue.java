/*
 * Stand-in for the OneSignal push SDK, which is not served here: a push service is not rebuilt.
 * It holds just the members this app calls.
 */
package com.onesignal;

/**
 * What a call hands its result to; none() takes nothing further.
 */
public class Continue<R> {

    public static <R> Continue<R> none() {
        return new Continue<>();
    }
}
