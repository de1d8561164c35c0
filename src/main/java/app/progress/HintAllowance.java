/*
 * Keeps the free hint count topped up. On construction it credits one hint for each reset hour
 * passed since the stored timestamp, adds no more than the gap up to three, and then moves the
 * timestamp to now. The timestamp is the same key GamePrefs reads as the free hint time. useHint
 * spends one hint, and when the count was at three it restarts the timestamp, so hints only accrue
 * after the count falls below three.
 */
package app.progress;

import kotlin.collections.CollectionsKt;

import android.content.SharedPreferences;

import logging.Logger2;

import calendar.CalendarUtils;

import java.util.Calendar;
import java.util.List;

/** Grants free hints at each daily reset hour (0:00 and 12:00), up to three in total. */
public final class HintAllowance {

    public static final List<Integer> resetHours = CollectionsKt.listOf(0, 12);

    public final GamePrefs prefs;

    public HintAllowance(GamePrefs prefs) {
        this.prefs = prefs;

        // Grant initial free hints on first run
        if (prefs.getFreeHintCount() == 0 && prefs.getFreeHintTimestamp() == 0L) {
            prefs.setFreeHintCount(3);
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            SharedPreferences.Editor editor = prefs.prefs.sharedPreferences.edit();
            editor.putLong("free_hint_added_timestamp", timeInMillis);
            editor.apply();
        }

        // Walk the reset times since the last grant, counting missed ones
        int maxHintsToAdd = 3 - prefs.getFreeHintCount();
        int hintToAdd = 0;
        if (maxHintsToAdd > 0) {
            Calendar currentTimeCal = Calendar.getInstance();
            Calendar lastAddCal = Calendar.getInstance();
            if (prefs.getFreeHintTimestamp() > 0L) {
                lastAddCal.setTimeInMillis(prefs.getFreeHintTimestamp());
            }
            String currentTimeStr = CalendarUtils.formatDateTime(currentTimeCal);
            String lastAddStr = CalendarUtils.formatDateTime(lastAddCal);
            Logger2.log("maxHintsToAdd:" + maxHintsToAdd + " currentTime:" + currentTimeStr + " lastAddedTime:" + lastAddStr);

            outer:
            while (true) {
                for (int i = 0, size = resetHours.size(); i < size; i++) {
                    Calendar resetCal = Calendar.getInstance();
                    resetCal.setTimeInMillis(lastAddCal.getTimeInMillis());
                    CalendarUtils.setHourOfDay(resetCal, resetHours.get(i));
                    Logger2.log("resetTime:" + CalendarUtils.formatDateTime(resetCal) + " lastAddedTime:" + CalendarUtils.formatDateTime(lastAddCal));
                    // Both ends are inclusive. Example: last grant 10:30 on day 1, now 13:00 on
                    // day 2, count 0. The 0:00 reset on day 1 falls before the grant and is
                    // skipped. The 12:00 reset on day 1 counts, and the walk then rolls to 0:00 on
                    // day 2, which counts. The 12:00 reset on day 2 counts next, and the cap of
                    // three ends the walk.
                    boolean inRange = resetCal.compareTo(lastAddCal) >= 0 && resetCal.compareTo(currentTimeCal) <= 0;
                    if (inRange) {
                        hintToAdd++;
                        lastAddCal.setTimeInMillis(resetCal.getTimeInMillis());
                        Logger2.log("hintToAdd:" + hintToAdd);
                        if (hintToAdd >= maxHintsToAdd) {
                            break outer;
                        }
                    }
                    if (i == resetHours.size() - 1) {
                        lastAddCal.add(Calendar.DAY_OF_MONTH, 1);
                        CalendarUtils.setHourOfDay(lastAddCal, 0);
                    }
                    Logger2.log("lastAddedTime:" + CalendarUtils.formatDateTime(lastAddCal));
                    // This is checked after every reset hour, so the walk ends as soon as the
                    // moving start passes now, even when fewer hints than the cap were found.
                    if (lastAddCal.after(currentTimeCal)) {
                        break outer;
                    }
                }
            }
        }

        hintToAdd = Math.min(hintToAdd, maxHintsToAdd);
        if (hintToAdd > 0) {
            prefs.setFreeHintCount(prefs.getFreeHintCount() + hintToAdd);
            // The new timestamp is the current time, not the last reset counted. When nothing is
            // credited the timestamp is left as is, so the same span is walked again on the next
            // construction.
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            SharedPreferences.Editor editor = prefs.prefs.sharedPreferences.edit();
            editor.putLong("free_hint_added_timestamp", timeInMillis);
            editor.apply();
        }
    }

    public int getFreeHints() {
        return prefs.getFreeHintCount();
    }

    public boolean useHint() {
        if (prefs.getFreeHintCount() > 0) {
            // At the cap no hints accrue, so the timestamp moves to now before spending. Without
            // this, reset hours passed while full would be credited on the next construction.
            if (prefs.getFreeHintCount() >= 3) {
                SharedPreferences.Editor editor = prefs.prefs.sharedPreferences.edit();
                editor.putLong("free_hint_added_timestamp", Calendar.getInstance().getTimeInMillis());
                editor.apply();
            }
            // This is reached only with a positive count, so the count never drops below zero
            // here.
            prefs.setFreeHintCount(prefs.getFreeHintCount() - 1);
            return true;
        }
        return false;
    }
}
