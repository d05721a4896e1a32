/*
 * Formats a count of seconds as zero-padded minutes:seconds; zero or negative input gives 00:00.
 */
package com.lansarix.word.cn.commons;

import java.util.Locale;

public abstract class DurationFormatter {

    public static String fromInteger(int durationSecs) {
        if (durationSecs <= 0) {
            return "00:00";
        }

        int secs = durationSecs % 60;    // secs 0 ~ 59
        // Minutes aren't capped at 59: 3725 gives 62 minutes and 5 seconds, so "62:05".
        int min = (durationSecs / 60);

        return String.format(Locale.US, "%02d:%02d", min, secs);
    }
}
