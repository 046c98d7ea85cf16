/* Stand-in for the meeting engine the library wraps: string helpers. */
package us.zoom.androidlib.util;

public class StringUtil {
    public static boolean isEmptyOrNull(String s) {
        return s == null || s.isEmpty();
    }
}
