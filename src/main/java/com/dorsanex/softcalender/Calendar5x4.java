/*
 * Renders a home-screen calendar widget. On each update it reads today's date through InterFunc,
 * turns the year-month code into a calendar position, picks a month picture and a circle overlay
 * for today's cell, and makes a tap open MainActivity. updateAppWidget runs these steps in order.
 * The helpers take no date parameters: they share the static currentMonthLocation and InterFunc's
 * static fields. changeCalImg and setCirclePosition both set the circle's visibility, so their
 * call order decides which setting the RemoteViews keep.
 */
package com.dorsanex.softcalender;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.dorsanex.softcalendar.R;

/**
 * Implementation of App Widget functionality.
 */

public class Calendar5x4 extends AppWidgetProvider {

    /**
     * Builds a fresh RemoteViews for one widget id and pushes it; onUpdate calls it once per id.
     * Nothing is cached between calls, because each call recomputes the date and redraws from the
     * layout.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        // Must come first, because it sets InterFunc.nowCode and curruntDayLocation. The position
        // lookup and the circle arithmetic both read those fields.
        InterFunc.getDate(context);
        // Both fields receive the same position, so on this path the equality tests in
        // changeCalImg and setCirclePosition succeed and the circle is shown. Example: a nowCode
        // of 2603 gives position 3.
        InterFunc.CnowDayLocation = currentMonthLocation = InterFunc.getCalLocation();
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.calendar5x4);
        // Runs before setCirclePosition, so the later visibility call on img_circle is the one
        // that takes effect.
        changeCalImg(context,views);
        setCirclePosition(context,views);
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Appending the widget id to the data Uri makes each widget's Intent distinct under
        // Intent.filterEquals. Without it, the PendingIntents built with the shared request code 0
        // would be merged into one across widgets.
        intent.setData(ContentUris.withAppendedId(Uri.EMPTY, appWidgetId));
        setOnClickIntent(context, views, R.id.rlay_topfilm,intent);
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
    /**
     * Wraps the intent in an activity PendingIntent with request code 0 and FLAG_IMMUTABLE, then
     * binds it as the click handler of the given view. Widgets are told apart by the intent's
     * data, not by the request code.
     */
    private static void setOnClickIntent(Context context, RemoteViews views, int ViewID , Intent inten){
        PendingIntent click_intent = PendingIntent.getActivity(context , 0,inten ,PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent (ViewID , click_intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    /**
     * Starts at 99, a value getCalLocation never returns. updateAppWidget overwrites it before
     * either helper reads it.
     */
    private static int currentMonthLocation=99;  //定義現在的月份
    private static int dayWeight;  //定義那個月的起始星期

    /**
     * Places today's highlight. The month's offset from calWeight plus the day of month gives a
     * cell number from 1 to 42, and cell n uses the drawable ac_ followed by (n-1)/7 and (n-1)%7.
     * Example: position 3 has offset 0, so the 15th gives 15, and (14/7, 14%7) = (2, 0) selects
     * ac_20. Offset 5 with day 31 gives 36, which selects ac_50. A sum outside 1..42 matches no
     * case, so the circle stays visible with the layout's image.
     */
    private static void setCirclePosition(Context mContext,RemoteViews views) {

        if(InterFunc.CnowDayLocation == currentMonthLocation) {
            // The index must stay within calWeight's 14 entries (0..13), which is exactly the
            // range getCalLocation returns.
            dayWeight = InterFunc.calWeight[currentMonthLocation];    //讀取那个月要從星期幾開始
            InterFunc.nowCircle = dayWeight + InterFunc.curruntDayLocation;
            views.setViewVisibility(R.id.img_circle, View.VISIBLE);
            switch (InterFunc.nowCircle) {
                case 1:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_00);
                    break;
                case 2:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_01);
                    break;
                case 3:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_02);
                    break;
                case 4:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_03);
                    break;
                case 5:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_04);
                    break;
                case 6:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_05);
                    break;
                case 7:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_06);
                    break;
                case 8:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_10);
                    break;
                case 9:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_11);
                    break;
                case 10:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_12);
                    break;
                case 11:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_13);
                    break;
                case 12:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_14);
                    break;
                case 13:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_15);
                    break;
                case 14:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_16);
                    break;
                case 15:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_20);
                    break;
                case 16:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_21);
                    break;
                case 17:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_22);
                    break;
                case 18:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_23);
                    break;
                case 19:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_24);
                    break;
                case 20:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_25);
                    break;
                case 21:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_26);
                    break;
                case 22:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_30);
                    break;
                case 23:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_31);
                    break;
                case 24:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_32);
                    break;
                case 25:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_33);
                    break;
                case 26:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_34);
                    break;
                case 27:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_35);
                    break;
                case 28:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_36);
                    break;
                case 29:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_40);
                    break;
                case 30:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_41);
                    break;
                case 31:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_42);
                    break;
                case 32:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_43);
                    break;
                case 33:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_44);
                    break;
                case 34:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_45);
                    break;
                case 35:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_46);
                    break;
                case 36:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_50);
                    break;
                case 37:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_51);
                    break;
                case 38:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_52);
                    break;
                case 39:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_53);
                    break;
                case 40:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_54);
                    break;
                case 41:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_55);
                    break;
                case 42:
                    views.setImageViewResource(R.id.img_circle, R.drawable.ac_56);
                    break;
            }
        }else{
            // Reached only when the two positions differ; the circle is hidden instead of drawn.
            views.setViewVisibility(R.id.img_circle, View.INVISIBLE);
        }

    }

    /**
     * Chooses the month picture for img_cal from currentMonthLocation. Position 0 selects cal_12o,
     * 1 to 12 select cal_1 to cal_12, and anything else, including 13, selects cal_1n. When
     * InterFunc.langcode is 1 the j_ prefixed version of the same picture is used; any other
     * langcode keeps the plain one.
     */
    private static void changeCalImg(Context mContext,RemoteViews views) {
        // Uses the same test that setCirclePosition repeats. setCirclePosition runs afterwards, so
        // its visibility setting prevails.
        if(InterFunc.CnowDayLocation == currentMonthLocation) {
            views.setViewVisibility(R.id.img_circle, View.VISIBLE);
        }else{
            views.setViewVisibility(R.id.img_circle, View.INVISIBLE);
        }
        switch( currentMonthLocation){
            case 0  :
                if( InterFunc.langcode != 1 ){
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_12o);
                }else{
                    views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_12o);
                }
                break;
            case 1  :
                if( InterFunc.langcode != 1 ){
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_1);
                }else{
                    views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_1);
                }
                break;
            case 2  :
                if( InterFunc.langcode !=1 ){
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_2);
                }else{
                    views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_2);
                }
                break;
            case 3  :
                if( InterFunc.langcode !=1 ){
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_3);
                }else{
                    views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_3);
                }
                break;
            case 4  :
                if( InterFunc.langcode !=1 ){
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_4);
                }else{
                    views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_4);
                }
                break;
            case 5  :
                if( InterFunc.langcode !=1 ){
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_5);
                }else{
                    views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_5);
                }
                break;
            case 6  :
                if( InterFunc.langcode !=1 ){
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_6);
                }else{
                    views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_6);
                }
                break;
            case 7  :
                if( InterFunc.langcode !=1 ){
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_7);
                }else{
                    views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_7);
                }
                break;
            case 8  :
                if( InterFunc.langcode !=1 ){
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_8);
                }else{
                    views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_8);
                }
                break;
            case 9  :
                if( InterFunc.langcode !=1 ){
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_9);
                }else{
                    views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_9);
                }
                break;
            case 10  :
                if( InterFunc.langcode !=1 ){
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_10);
                }else{
                    views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_10);
                }
                break;
            case 11  :
                if( InterFunc.langcode !=1 ){
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_11);
                }else{
                    views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_11);
                }
                break;
            case 12  :
                if( InterFunc.langcode !=1 ){
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_12);
                }else{
                    views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_12);
                }
                break;
            // Covers position 13, which getCalLocation returns for any unlisted code or a failed
            // parse.
            default:
                if( InterFunc.langcode !=1 ){
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_1n);
                }else{
                    views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_1n);
                }
        }
    }
}
