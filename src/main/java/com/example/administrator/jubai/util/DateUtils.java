package com.example.administrator.jubai.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns server and clock timestamps into readable local date text.
 */
public class DateUtils {

    private DateUtils() {
    }

    /**
     * Epoch seconds as text (e.g. System.currentTimeMillis() / 1000) to "yyyy-MM-dd HH:mm:ss" in
     * the device's time zone. Text that is not a whole number comes back as "".
     */
    public static String timedate(String time) {
        Long seconds = parse(time);
        if (seconds == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /**
     * Epoch milliseconds as text (a withdrawal's TX_TIME) to "yyyy-MM-dd HH:mm" in the device's time
     * zone. Text that is not a whole number comes back as "".
     */
    public static String timestamp2Date(String time) {
        Long millis = parse(time);
        if (millis == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    private static Long parse(String time) {
        if (time == null) {
            return null;
        }
        try {
            return Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
