package com.drabevo.vsuite.android.core.util;

import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtil {

    /** Midnight of the given day; month runs 1-12. */
    public static Date dateFrom(int year, int month, int day) {
        return new GregorianCalendar(year, month - 1, day).getTime();
    }
}
