package com.dorsanex.softcalender;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Today's month index, image and marker, worked out from the clock apart from the app's code. */
final class Today {
    static String yyMM() {
        return new SimpleDateFormat("yyMM").format(new Date());
    }

    static int day() {
        return Integer.parseInt(new SimpleDateFormat("dd").format(new Date()));
    }

    /** 2511 and 2512 are 0, 2601 to 2612 are 1 to 12, any other month is 13. */
    static int index() {
        int code = Integer.parseInt(yyMM());
        if (code == 2511 || code == 2512) return 0;
        return code >= 2601 && code <= 2612 ? code - 2600 : 13;
    }

    static String monthImage() {
        return "cal_" + suffix(index());
    }

    static String suffix(int index) {
        return index == 0 ? "12o" : index == 13 ? "1n" : String.valueOf(index);
    }

    /** Cell n = the month's weight + the day; ac_RC with R = (n-1)/7, C = (n-1)%7. */
    static String marker() {
        int n = InterFunc.calWeight[index()] + day();
        return "ac_" + (n - 1) / 7 + (n - 1) % 7;
    }
}
