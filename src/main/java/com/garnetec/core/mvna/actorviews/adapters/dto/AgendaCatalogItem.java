/*
 * Wraps an agenda item for a data-bound list row and derives a live flag and HH:mm begin and end
 * texts from it. isLive builds a window from the item's begin to its end, or, without an end, to
 * 23:59:59 of the start day, cut short by the next event's start if one was given through
 * setNextEventBeginAt. It is true only when setShowLive(true) was called, an online provider is
 * set and now lies strictly inside that window. The time texts are formatted in the default zone
 * and selected language on first request and then cached.
 */
package com.garnetec.core.mvna.actorviews.adapters.dto;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.dal.dto.AgendaItem;
import com.garnetec.core.mvna.navigationactors.AgendaCatalogActor;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.LocalizationManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;

public class AgendaCatalogItem extends BaseObservable implements AgendaCatalogRecyclerViewItem {

    /**
     * Twenty-four-hour clock with minutes, e.g. a quarter past two in the afternoon shows as
     * 14:15.
     */
    private static final String DATE_STRING_FORMAT = "HH:mm";

    private AgendaItem agendaItem;
    /**
     * False by default, so isLive returns false until setShowLive(true) is called.
     */
    private boolean showLive;
    /**
     * Start of the following event; only consulted when the item has no end, to shorten the live
     * window.
     */
    private Date nextEventBeginAt;
    /**
     * Cached formatted texts; null until first computed.
     */
    private String beginAtString;
    private String endAtTimeString;

    public AgendaCatalogItem(AgendaItem agendaItem) {
        this.agendaItem = agendaItem;
    }

    /**
     * Leaves agendaItem null, and every getter except getLiveText dereferences it, so
     * setAgendaItem must be called before use.
     */
    public AgendaCatalogItem() {}

    @Bindable
    public boolean isLive(){
        // Any one of these conditions makes the row not live, without computing a window.
        if(!this.showLive
            || agendaItem.getOnlineProvider() == null
            || agendaItem.getOnlineProvider().isEmpty()
            || agendaItem.getBeginAtAsDateTime() == null){
            return false;
        }
        DateTimeZone jodaTz = DateUtils.getDefaultDateTimeZone();
        TimeZone tz = jodaTz.toTimeZone();

        // Now in the device default zone; that zone is then applied to both window bounds so all
        // three are compared alike.
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTime(new Date());
        TimeZone currentTz = currentCal.getTimeZone();

        // Without an explicit end, the event lasts until the end of its start day
        Calendar endTimeCal = Calendar.getInstance(tz);
        endTimeCal.setTime(agendaItem.getBeginAtAsDateTime().toDate());
        endTimeCal.setTimeZone(currentTz);
        endTimeCal.getTime();
        // Default end: start at 10:00 gives an end of 23:59:59 on the same date.
        endTimeCal.set(Calendar.MINUTE, 59);
        endTimeCal.set(Calendar.SECOND, 59);
        endTimeCal.set(Calendar.HOUR_OF_DAY, 23);

        Calendar startTimeCal = Calendar.getInstance(tz);
        startTimeCal.setTime(agendaItem.getBeginAtAsDateTime().toDate());
        startTimeCal.setTimeZone(currentTz);
        startTimeCal.getTime();

        // An explicit end replaces the end-of-day bound, even if it falls on a later day.
        if(agendaItem.getEndAtAsDateTime() != null) {
            endTimeCal = Calendar.getInstance(tz);
            endTimeCal.setTime(agendaItem.getEndAtAsDateTime().toDate());
            endTimeCal.setTimeZone(currentTz);
        } else {
            if(nextEventBeginAt != null){
                Calendar nextEventBeginCal = Calendar.getInstance(tz);
                nextEventBeginCal.setTime(nextEventBeginAt);
                nextEventBeginCal.setTimeZone(currentTz);
                // The next start can only shorten the window: a next event at 15:00 that day
                // replaces 23:59:59, one on the following day is ignored.
                if(!nextEventBeginCal.after(endTimeCal)){
                    endTimeCal = nextEventBeginCal;
                }
            }
        }
        endTimeCal.getTime();
        // Strict comparisons, so exactly at the start or end instant the row is not live.
        return currentCal.after(startTimeCal) && currentCal.before(endTimeCal);
    }
    public String getLiveText(){
        // Looks the label up under key "Live" among the strings localized for AgendaCatalogActor.
        return LocalizationManager.getClassLocalizedString(AgendaCatalogActor.class, "Live");
    }

    public void setNextEventBeginAt(Date nextEventBeginAt) {
        this.nextEventBeginAt = nextEventBeginAt;
    }

    public void setShowLive(boolean showLive) {
        this.showLive = showLive;
    }

    public AgendaItem getAgendaItem() {
        return agendaItem;
    }

    public String getBeginAtString() {
        // Computed once; if begin is null the cache stays null and the check repeats on each call.
        if(beginAtString == null){
            if(agendaItem.getBeginAt() != null){
                // Uses the selected language for the locale and the default zone for the clock, so
                // 12:30 UTC shows as 14:30 in a UTC+2 zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        DATE_STRING_FORMAT,
                        new Locale(AppConfigurationManager.getInstance().getSelectedLanguage()));
                DateTimeZone dateTimeZone = DateUtils.getDefaultDateTimeZone();
                dateFormat.setTimeZone(dateTimeZone.toTimeZone());
                beginAtString = dateFormat.format(agendaItem.getBeginAt());
            }
        }
        return beginAtString;
    }

    public String getEndAtTimeString() {
        if(endAtTimeString == null){
            if(agendaItem.getEndAt() != null && agendaItem.getBeginAt() != null){
                if(agendaItem.getBeginAtAsDateTime() != null && agendaItem.getEndAtAsDateTime() != null){
                    // End text is shown only for same-day events: 09:00 to 17:00 gives "17:00",
                    // while 09:00 to 08:00 next day fails the day-of-month test and a span a month
                    // later on the same day-of-month fails the daysBetween test, leaving null.
                    if(agendaItem.getBeginAtAsDateTime().get(DateTimeFieldType.dayOfMonth()) == agendaItem.getEndAtAsDateTime().get(DateTimeFieldType.dayOfMonth()) &&
                            Days.daysBetween(agendaItem.getBeginAtAsDateTime(), agendaItem.getEndAtAsDateTime()).getDays() == 0){
                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                DATE_STRING_FORMAT,
                                new Locale(AppConfigurationManager.getInstance().getSelectedLanguage()));
                        DateTimeZone dateTimeZone = DateUtils.getDefaultDateTimeZone();
                        dateFormat.setTimeZone(dateTimeZone.toTimeZone());
                        endAtTimeString = dateFormat.format(agendaItem.getEndAt());
                    }
                }
            }
        }
        return endAtTimeString;
    }

    /**
     * Earlier cached begin and end texts are kept, not rebuilt for the new item.
     */
    public void setAgendaItem(AgendaItem agendaItem) {
        this.agendaItem = agendaItem;
    }
}
