/*
 * Turns a yyyy-MM-dd installation date into the battery's age relative to today, formatted as
 * months or as years and months. Placeholder, empty, unparseable or null-parsed dates all give
 * "-", and future dates or ages under one month are floored to "1 Month".
 */
package com.ralnovan.hzashed.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BatteryLifeCalculator {
    public static String calculateBatteryLife(String batteryDate) {
        if (batteryDate.equals("0000-00-00") || batteryDate.isEmpty()) {
            return "-";
        }

        // Parsing the batteryDate
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date installationDate = sdf.parse(batteryDate);
            if (installationDate == null) {
                return "-";
            }

            // Getting the current date
            Calendar currentDate = Calendar.getInstance();
            Calendar installationCalendar = Calendar.getInstance();
            installationCalendar.setTime(installationDate);

            // Only calendar year and month are compared, so the day of month is ignored; e.g.
            // installed 2022-11 with today in 2024-02 gives years 2, months -9, which the borrow
            // below turns into 1 year 3 months.
            int years = currentDate.get(Calendar.YEAR) - installationCalendar.get(Calendar.YEAR);
            int months = currentDate.get(Calendar.MONTH) - installationCalendar.get(Calendar.MONTH);

            if (months < 0) {
                years--;
                months += 12;
            }
            if (installationDate.after(currentDate.getTime()))
                return "1 Month";

            if (years == 0 && months == 0)
                return "1 Month";

            // Return the battery life based on the number of years and months
            return (years == 0) ? months + " Months" : years + " Years " + months + " Months";
        } catch (ParseException e) {
            return "-";
        }
    }
}
