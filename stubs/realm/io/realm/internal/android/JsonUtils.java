// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm.internal.android;

import java.time.OffsetDateTime;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date parsing for the generated JSON import paths.
 */
public class JsonUtils {
    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((-?\\d+)[^)]*\\)/");

    /**
     * Accepts "/Date(millis)/", plain milliseconds and ISO 8601 date-times; null or "" gives null.
     */
    public static Date stringToDate(String date) {
        if (date == null || date.length() == 0) {
            return null;
        }
        Matcher matcher = JSON_DATE.matcher(date);
        if (matcher.find()) {
            return new Date(Long.parseLong(matcher.group(1)));
        }
        if (date.matches("-?\\d+")) {
            return new Date(Long.parseLong(date));
        }
        return Date.from(OffsetDateTime.parse(date).toInstant());
    }
}
