/*
 * Holds static state shared by the widget and other screens, and derives today's date values from
 * the device clock. getDate must run before getCalLocation, because getCalLocation parses nowCode
 * and getDate writes it. The widget then reads curruntDayLocation and calWeight to place its
 * highlight.
 */
package com.dorsanex.softcalender;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorsanex.softcalendar.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InterFunc {
    public static Boolean NOAD = false;
    public static Boolean Star = false;
    public static String PublicKeyGoogle = "YOUR_GOOGLE_PLAY_PUBLIC_KEY";
    public static SharedPreferences SETTING;
    public static String GooglePayLoad = "calendar_remove_ad";
    public static String nowCode = "0000";
    public static int nowCircle;
    public static int CnowDayLocation;   //現在月份在年曆中的位置
    public static int curruntDayLocation;
    /**
     * Holds one offset per calendar position 0..13. It is indexed by getCalLocation's result and
     * added to the day of month in Calendar5x4.setCirclePosition.
     */
    public static int[] calWeight = {1,4,0,0,3,5,1,3,6,2,4,0,2,5};
    public static String nowStr ="";
    public static int langcode=0;
    /**
     * Formats the current time three ways. A display string with localized year, month, day and
     * weekday suffixes goes into nowStr. The yyMM form goes into nowCode (March 2026 gives 2603).
     * The two-digit day is parsed into curruntDayLocation (05 gives 5).
     */
    public static void getDate(Context mContext){
        Date mDate = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy"+mContext.getString(R.string.txt_year)+" MM"+mContext.getString(R.string.txt_month)+" dd"+mContext.getString(R.string.txt_day)+"  E"+mContext.getString(R.string.txt_week));
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat( "yyMM");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat( "dd");
        String strDate = simpleDateFormat.format(mDate);
        String numDate = simpleDateFormat2.format(mDate);
        nowCode = simpleDateFormat1.format(mDate);
        nowStr=strDate;
        System.out.println("softcalendar :: test :: = "+strDate+" / "+ numDate+" / "+nowCode);
        // If the parse fails, curruntDayLocation keeps its previous value, which is 0 before any
        // success.
        try {
            curruntDayLocation = Integer.parseInt(numDate);
        }catch(Exception e){
            System.out.println("softcalendar :: Day Error :: = "+strDate+" / "+ numDate+" / "+nowCode);
        }
    }

    //判斷現在的月份有沒有超過年曆的 解析度
    public static int getCalLocation(){
        // Stays 0 if nowCode does not parse, and 0 falls to the default of 13.
        int code=0;
        try {
            code = Integer.parseInt(InterFunc.nowCode);
        }catch(Exception e){}

        // Codes 2511 and 2512 share position 0, and 2601 to 2612 map to positions 1 to 12. Every
        // other value, including 271, gives 13.
        switch( code ){
            case 271:
                return 13;

            case 261:
                return 1;

            case 262:
                return 2;

            case 263:
                return 3;

            case 264:
                return 4;

            case 265:
                return 5;

            case 266:
                return 6;

            case 267:
                return 7;

            case 268:
                return 8;

            case 269:
                return 9;

            case 2511:
                return 0;

            case 2512:
                return 0;

            case 2601:
                return 1;

            case 2602:
                return 2;

            case 2603:
                return 3;

            case 2604:
                return 4;

            case 2605:
                return 5;

            case 2606:
                return 6;

            case 2607:
                return 7;

            case 2608:
                return 8;

            case 2609:
                return 9;

            case 2610:
                return 10;

            case 2611:
                return 11;

            case 2612:
                return 12;

            default:
                return 13;
        }
    }


}
