/*
 * Shares one Random across the app; getRandomInt returns 0 up to Integer.MAX_VALUE - 1.
 */
package com.lansarix.word.cn.commons;

import java.util.Random;

public class Util {

    private static final Random sRandom = new Random();

    /**
     * Never negative, so callers can take it modulo a length.
     */
    public static int getRandomInt() {
        return sRandom.nextInt(Integer.MAX_VALUE);
    }
}
