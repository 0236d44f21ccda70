/*
 * Picks the pattern by length: text of more than ten characters is read as date and time,
 * otherwise as the date alone. Text that does not parse gives null, and null text throws
 * NullPointerException.
 */
package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the server's date-time text ("yyyy-MM-dd HH:mm:ss", or the date alone).
 */
public final class DateParser {
    public static Date parse(String text) {
        try {
            return new SimpleDateFormat(text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
