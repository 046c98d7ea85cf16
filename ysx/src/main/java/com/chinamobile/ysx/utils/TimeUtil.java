package com.chinamobile.ysx.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Times of the invitations that arrive over instant messaging.
 */
public class TimeUtil {
    /**
     * How long after it was sent an invitation is still passed on to the app.
     */
    public static final long IM_NOTIFY_PERIOD = 60 * 1000;

    /**
     * A "yyyy-MM-dd HH:mm:ss" send time to epoch milliseconds; 0 when it can't be read.
     */
    public static long formatTime(String time) {
        try {
            // Parsed in the device's default time zone. A new format is built on each call, so
            // threads never share one.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static boolean isHuanxinImNotify(long sendTime) {
        // A future send time passes too, while a failed parse (0) never does. Example: sent 59 s
        // ago gives 59000 <= 60000, so true.
        return System.currentTimeMillis() - sendTime <= IM_NOTIFY_PERIOD;
    }
}
