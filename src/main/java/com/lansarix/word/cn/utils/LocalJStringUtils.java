/*
 * Small string helpers: a per-install random id kept in private shared preferences, and an MD5 hex
 * digest.
 */
package com.lansarix.word.cn.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class LocalJStringUtils {
    private static final String PREFS_NAME = "local_id";
    private static final String KEY_UUID = "uuid";

    /**
     * A random id made on the first call and kept in SharedPreferences, so it stays the same
     * until the app's data is cleared (a new install).
     */
    public static synchronized String getUUID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // commit() writes synchronously. Together with the method lock, this means two callers
            // in this process cannot each create and return a different id.
            sp.edit().putString(KEY_UUID, uuid).commit();
        }
        return uuid;
    }

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits.
     */
    public static String md5(String string) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking turns a signed byte into 0 to 255, so a byte of -1 prints as "ff". The
                // %02x format pads small values, for example 10 to "0a", which keeps the result at
                // 32 digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must offer MD5, so this branch is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }
}
