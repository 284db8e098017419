/*
 * Turns server timestamp strings into Joda DateTime or java.util.Date values by trying a caller's
 * pattern and then a fixed list of patterns. It also renders dates as short display strings,
 * measures the gap between two dates and resolves an app-wide default time zone. Every parse
 * overload, and convertToDateOnlyString(String, String), goes through the four-argument
 * parseDateTime. The display methods print the year only for dates outside the current year. The
 * configured zone is cached in a static field under the class lock, and updateTimeZone clears it
 * and rebuilds it from the current configuration.
 */
package com.garnetec.core.utilities;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.ServiceParams;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;
import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public final class DateUtils {
    private static final String TAG = DateUtils.class.getSimpleName();

    /**
     * Day and month name with no year, used for dates in the current year; a SimpleDateFormat
     * built from a pattern alone takes the default locale for the month name.
     */
    private static final String DATE_ONLY_FORMAT = "dd MMMM";

    private static final String DATE_WITH_YEAR_FORMAT = "dd MMMM yyyy";


    private static final String DEFAULT_JODA_SERVER_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZ";

    /**
     * The parsing in this class never tries this public pattern; DATE_FORMATS holds the Joda
     * pattern above instead.
     */
    public static final String DEFAULT_SERVER_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZZZZ";

    /**
     * Tried in this order: six fraction digits, then none, then three, each followed by a zone
     * offset. Arrays.asList gives a fixed-size list, so it must be copied before anything is
     * added.
     */
    private static final List<String> DATE_FORMATS = Arrays.asList(
            DEFAULT_JODA_SERVER_TIME_FORMAT,
            "yyyy-MM-dd'T'HH:mm:ssZZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZZ"
    );

    @Nullable
    public static DateTime parseDateTime(String dateTime) {
        return parseDateTime(dateTime, null, null, null);
    }

    /**
     * Returns the first successful parse, or null for null or empty input (which is not logged)
     * and when no pattern fits. A caller's format goes first unless it is already one of the
     * defaults, in which case the default order stands. A missing zone becomes the JVM default,
     * not getDefaultDateTimeZone, and a missing locale comes from the app's selected language. For
     * example, a timestamp with whole seconds and an offset fails the first pattern, which needs a
     * fraction, and is taken by the second.
     */
    @Nullable
    public static DateTime parseDateTime(String dateTime, @Nullable String dateFormat, @Nullable DateTimeZone timezone, @Nullable Locale locale) {
        List<String> dateFormats = DATE_FORMATS;
        if (dateTime != null && !dateTime.isEmpty()) {
            if (dateFormat != null && !dateFormat.isEmpty() && !dateFormats.contains(dateFormat)) {
                // the requested format is tried first, then the defaults
                dateFormats = new ArrayList<>();
                dateFormats.add(dateFormat);
                dateFormats.addAll(DATE_FORMATS);
            }

            if (timezone == null) {
                timezone = DateTimeZone.forTimeZone(TimeZone.getDefault());
            }
            if (locale == null) {
                locale = new Locale(AppConfigurationManager.getInstance().getSelectedLanguage());
            }

            for (String format : dateFormats) {
                try {
                    // A failed pattern is logged at info level and the next one is tried; withZone
                    // keeps the parsed instant and changes only the zone in which its fields are
                    // read.
                    return DateTimeFormat.forPattern(format).withLocale(locale).parseDateTime(dateTime).withZone(timezone);
                } catch (Exception e) {
                    GarnetecLogger.logInfo(TAG, e.getLocalizedMessage());
                }
            }

            GarnetecLogger.logError(TAG, "Unsupported DateTime format:" + dateTime);
        }

        return null;
    }

    @Nullable
    public static Date parseDate(String dateTime) {
        return parseDate(dateTime, null, null, null);
    }

    @Nullable
    public static Date parseDate(String dateTime, @Nullable Locale locale) {
        return parseDate(dateTime, null, null, locale);
    }

    @Nullable
    public static Date parseDate(String dateTime, @Nullable String dateFormat, @Nullable DateTimeZone timezone) {
        return parseDate(dateTime, dateFormat, timezone, null);
    }


    /**
     * toDate keeps the instant and drops the zone attached by parseDateTime.
     */
    @Nullable
    public static Date parseDate(String dateTime, @Nullable String dateFormat, @Nullable DateTimeZone timezone, @Nullable Locale locale) {
        DateTime dt = parseDateTime(dateTime, dateFormat, timezone, locale);
        if (dt != null) return dt.toDate();
        return null;
    }

    public static String convertToDateOnlyString(String dateString) {
        return convertToDateOnlyString(dateString, null);
    }

    /**
     * Strips the time of day by formatting with day, month and year and parsing that text back,
     * which gives midnight in the default zone and locale; a parse failure prints the stack trace
     * and returns null.
     */
    public static Date parseDateWithoutTime(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_WITH_YEAR_FORMAT);

        Date dateWithoutTime = null;
        try {
            dateWithoutTime = dateFormat.parse(dateFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateWithoutTime;
    }

    /**
     * An unparseable string yields a null Date, which the Date overload turns into a null result.
     */
    public static String convertToDateOnlyString(String dateString, String dateFormat) {
        Date date = parseDate(dateString, dateFormat, null);
        return convertToDateOnlyString(date);
    }

    /**
     * Null gives null. A same-day match compares the full day, month and year text of the date
     * with that of now in the default zone, and returns a fixed word instead of a date. Otherwise
     * a date from another year keeps its year, and one from the current year, past or future,
     * drops it.
     */
    public static String convertToDateOnlyString(Date date) {
        if(date == null) {
            return null;
        }
        String dateOnlyFormat = DATE_WITH_YEAR_FORMAT;

        SimpleDateFormat dateFormat = new SimpleDateFormat(dateOnlyFormat);
        Date today = new Date();

        String formattedDate = dateFormat.format(date);

        // today
        if (formattedDate.equals(dateFormat.format(today))) {
            return "Сегодня";
        }

        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        int dateYear = calendar.get(Calendar.YEAR);

        // this year dates
        calendar.setTime(today);
        if (calendar.get(Calendar.YEAR) != dateYear) {
            return formattedDate;
        }

        dateFormat = new SimpleDateFormat(DATE_ONLY_FORMAT);

        return dateFormat.format(date);
    }

    /**
     * Chooses wording by calendar-day distance, with strings looked up under MessengerChatActor's
     * localization. 0 or less gives today, 1 yesterday and 2 its own key. From 3 to 7 it gives the
     * count followed by a localized word, and from 8 on a date that keeps the year only outside
     * the current year. For example, 6 days back gives "6 " plus the 5-7 word.
     */
    public static String convertToMessengerDateOnlyString(Date date) {

        if(date == null) {
            return null;
        }

        String dateOnlyFormat = DATE_WITH_YEAR_FORMAT;
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateOnlyFormat);

        // new DateTime(date) uses the default zone, the same zone new LocalDate() uses for today,
        // so both sides count days alike.
        LocalDate localDate = new DateTime(date).toLocalDate();
        LocalDate today = new LocalDate();

        // This counts calendar days between local dates in the default zone, so 00:30 yesterday
        // already counts as 1. A date after today gives a negative count and is shown as today.
        int daysBetween = Days.daysBetween(localDate, today).getDays();

        if (daysBetween <= 0)
            return LocalizationManager.getClassLocalizedString(com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor.class,
                    "Date.Today");

        if (daysBetween == 1)
            return LocalizationManager.getClassLocalizedString(com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor.class,
                    "Date.Yesterday");

        if (daysBetween == 2)
            return LocalizationManager.getClassLocalizedString(com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor.class,
                    "Date.2DaysAgo");

        if (daysBetween <= 4) {
            String daysAgoWord = LocalizationManager.getClassLocalizedString(com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor.class,
                    "Date.3-4DaysAgo");
            return daysBetween + " " + daysAgoWord;
        }

        if (daysBetween <= 7) {
            String daysAgoWord = LocalizationManager.getClassLocalizedString(com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor.class,
                    "Date.5-7DaysAgo");

            return daysBetween + " " + daysAgoWord;
        }

        String formattedDate = dateFormat.format(date);

        int dateYear = localDate.getYear();

        if (dateYear != today.getYear()) {
            return formattedDate;
        }
        dateFormat = new SimpleDateFormat(DATE_ONLY_FORMAT);

        return dateFormat.format(date);
    }

    /**
     * Positive when date2 is later; integer division truncates toward zero, so -1500 ms gives -1
     * and 1999 ms gives 1.
     */
    public static long getDateDiffInSeconds(Date date1, Date date2) {
        return (date2.getTime() - date1.getTime()) / 1000;
    }

    /**
     * Counts whole 86400-second spans, not calendar days: 47 hours give 1 even when the two dates
     * are two calendar days apart.
     */
    public static long getDateDiffInDays(Date date1, Date date2) {
        long diffInSeconds = getDateDiffInSeconds(date1, date2);
        return diffInSeconds / (24 * 60 * 60);
    }

    /**
     * Now is taken in UTC. Any later instant counts. An earlier one counts only when its
     * day-of-month, read in its own zone, equals today's in UTC and less than a full day separates
     * the two.
     */
    public static boolean isCurrentDayOrAfter(DateTime dateTime) {
        Date date = new Date();

        DateTime today = new DateTime(date.getTime()).toDateTime(DateTimeZone.UTC);

        if (dateTime.isAfter(today)) {
            return true;
        } else {
            int dayOfMonth = dateTime.get(DateTimeFieldType.dayOfMonth());
            int currentDayOfMonth = today.get(DateTimeFieldType.dayOfMonth());
            return dayOfMonth == currentDayOfMonth && Days.daysBetween(dateTime, today).getDays() == 0;
        }
    }

    /**
     * Same test as the second branch of isCurrentDayOrAfter: the day-of-month fields must match,
     * each read in its own zone, and no whole day may lie between the two instants.
     */
    public static boolean isCurrentDay(DateTime dateTime) {
        Date date = new Date();

        DateTime today = new DateTime(date.getTime()).toDateTime(DateTimeZone.UTC);

        int dayOfMonth = dateTime.get(DateTimeFieldType.dayOfMonth());
        int currentDayOfMonth = today.get(DateTimeFieldType.dayOfMonth());
        return dayOfMonth == currentDayOfMonth && Days.daysBetween(dateTime, today).getDays() == 0;
    }

    private static final String JSON_SERVICE_KEY = "timeZones";
    private static final String JSON_DEFAULT_TIME_ZONE_KEY = "defaultTimeZone";
    private static final String JSON_OFFSET_KEY = "offset";

    private static DateTimeZone defaultTimeZone;

    /**
     * Both methods lock the class, so no reader sees the cleared field between these two steps.
     */
    public static synchronized void updateTimeZone() {
        defaultTimeZone = null;
        getDefaultDateTimeZone();
    }

    public static synchronized DateTimeZone getDefaultDateTimeZone() {
        if (defaultTimeZone == null) {
            // UTC is stored first, so a missing service, missing keys or a parse failure all leave
            // UTC in place.
            defaultTimeZone = DateTimeZone.UTC;

            AppConfiguration appConfiguration = AppConfigurationManager.getInstance().getCurrentConfiguration();

            ServiceParams timeZonesService = null;
            if (appConfiguration != null && appConfiguration.getServicesParams() != null) {

                timeZonesService = IterableUtils.find(appConfiguration.getServicesParams(),
                        new Predicate<ServiceParams>() {
                            @Override
                            public boolean evaluate(ServiceParams serviceParams) {
                                return serviceParams.getName().equals(JSON_SERVICE_KEY);
                            }
                        });
            }

            if (timeZonesService != null && timeZonesService.getParamsString() != null && !timeZonesService.getParamsString().isEmpty()) {

                try {
                    JsonObject jObject = new JsonParser().parse(timeZonesService.getParamsString()).getAsJsonObject();

                    if (jObject.has(JSON_DEFAULT_TIME_ZONE_KEY)) {
                        JsonObject defaultTZObject = jObject.get(JSON_DEFAULT_TIME_ZONE_KEY).getAsJsonObject();

                        if (defaultTZObject.has(JSON_OFFSET_KEY)) {
                            BigDecimal offset = defaultTZObject.get(JSON_OFFSET_KEY).getAsBigDecimal();
                            // The offset is in decimal hours. intValue keeps the whole hours, and
                            // the remaining fraction times 60, truncated by the cast, gives
                            // minutes: 5.5 gives 5 h 30 min and 5.75 gives 5 h 45 min.
                            int hours = offset.intValue();
                            int minutes = (int) (offset.subtract(new BigDecimal(hours)).doubleValue() * 60);

                            defaultTimeZone = DateTimeZone.forOffsetHoursMinutes(hours, minutes);
                        }
                    }
                } catch (Exception e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }

        return defaultTimeZone;
    }
}
