/*
 * Helpers that step Robolectric's main looper by hand so tests can see the results of background
 * work, plus a reset of the copied word database.
 */
package com.lansarix.word.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Shared by the tests: waiting for work that the use case executor runs on its pool and delivers
 * on the main looper, and a fresh copy of the word database.
 */
public class TestUtil {

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before each idle, so a condition that is already true returns
        // at once; the 5 ms sleep gives pool threads time to post their results.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /**
     * DBManager copies trans_db.db to this fixed path once and marks words used there; deleting it
     * makes the next call copy the shipped asset again.
     */
    public static void resetWordDatabase() {
        // A missing file just makes delete return false, which is ignored.
        new File("/data/data/com.lansarix.word.cn/databases/trans_db.db").delete();
    }

    /**
     * The next activity started from this one, once the main looper has started it.
     */
    public static Intent next(final Activity from) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Peeking leaves the intent queued; the get below then removes it, so repeated
                // calls return successive starts.
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(from).getNextStartedActivity();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // One idle runs whatever the click posted to the main looper, but not work that is still
        // running on other threads.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
