// Stand-in for the com.loper7 base library (not served): date formatting and the mobile number
// check.
package com.loper7.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * A mainland China mobile number: 11 digits, starting 13 to 19.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static String getTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }
}
