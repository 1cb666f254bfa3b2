/*
 * Checks that calculateBatteryLife turns a yyyy-MM-dd date into an age: a dash for a zero, empty
 * or dash date, otherwise whole months, at least one, with years once twelve months pass.
 */
package com.ralnovan.hzashed.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class BatteryLifeCalculatorTest {

    /**
     * Fixing the day to the 1st before shifting keeps each date a whole number of months back; a
     * negative count gives a future date.
     */
    private static String monthsAgo(int months) {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.add(Calendar.MONTH, -months);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date.getTime());
    }

    @Test
    public void noDateOrABadOneGivesADash() {
        assertEquals("-", BatteryLifeCalculator.calculateBatteryLife("0000-00-00"));
        assertEquals("-", BatteryLifeCalculator.calculateBatteryLife(""));
        assertEquals("-", BatteryLifeCalculator.calculateBatteryLife("-"));
    }

    @Test
    public void lifeCountsWholeMonthsAndNeverLessThanOne() {
        assertEquals("1 Month", BatteryLifeCalculator.calculateBatteryLife(monthsAgo(0)));
        // A date three months ahead also gives the one-month floor.
        assertEquals("1 Month", BatteryLifeCalculator.calculateBatteryLife(monthsAgo(-3)));
        assertEquals("5 Months", BatteryLifeCalculator.calculateBatteryLife(monthsAgo(5)));
        assertEquals("1 Years 2 Months", BatteryLifeCalculator.calculateBatteryLife(monthsAgo(14)));
        // The zero month part is still shown once there are years.
        assertEquals("2 Years 0 Months", BatteryLifeCalculator.calculateBatteryLife(monthsAgo(24)));
    }
}
