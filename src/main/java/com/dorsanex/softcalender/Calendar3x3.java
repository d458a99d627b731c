/*
 * Draws a home-screen calendar widget: onUpdate calls updateAppWidget once per widget id, which
 * has InterFunc load the date and settings, takes a calendar position from
 * InterFunc.getCalLocation and builds one RemoteViews for that widget. changeCalImg picks the
 * month picture from the position and InterFunc.langcode, setCirclePosition overlays a marker on
 * one of 42 grid cells, and a tap on the top layout opens MainActivity. The helpers take no
 * position argument; they read the static fields that updateAppWidget stores just before calling
 * them, and every widget instance shares those fields.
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
public class Calendar3x3 extends AppWidgetProvider {

    /**
     * Position returned by InterFunc.getCalLocation. It is static, so all widget instances share
     * it, and updateAppWidget overwrites the initial 99 before either drawing helper reads it.
     */
    private static int currentMonthLocation = 99;
    /**
     * Offset for the current position, read from InterFunc.calWeight. It is only used inside
     * setCirclePosition and is kept static only as scratch space.
     */
    private static int dayWeight;


    /**
     * Rebuilds one widget from scratch on every call, in this order: refresh the date, store the
     * position in both the local and the InterFunc field, draw the month picture, draw the day
     * marker, attach the click action, and push the views to the manager. Because nothing is
     * cached between calls, each widget reflects the date at the moment it is updated.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        // Go get date and setting
        InterFunc.getDate(context);

        // Setting Calendar to widget
        InterFunc.CnowDayLocation = currentMonthLocation = InterFunc.getCalLocation();

        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.calendar3x3);

        //Change month show pic
        changeCalImg(context, views);

        //Setting displace day icon
        setCirclePosition(context, views);

        //Setting click process
        Intent intent = new Intent(context, MainActivity.class);
        // The activity is launched from a PendingIntent outside any activity, so Android needs the
        // new-task flag to start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Intent equality ignores extras, so the data Uri is what makes the intents for different
        // widget ids differ. Without it, every widget would share one PendingIntent and keep the
        // first widget's extras.
        intent.setData(ContentUris.withAppendedId(Uri.EMPTY, appWidgetId));
        // Only the rlay_topfilm view responds to taps; other views in the layout get no click
        // handler here.
        setOnClickIntent(context, views, R.id.rlay_topfilm, intent);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Wraps the intent in an immutable PendingIntent with request code 0 and binds it to viewId.
     * Each widget gets a separate PendingIntent only because the caller gives each intent
     * different data.
     */
    private static void setOnClickIntent(Context context, RemoteViews views, int viewId, Intent intent) {
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(viewId, pendingIntent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Each id triggers its own getDate and position lookup, so several widgets updated in
            // one call each query InterFunc again. An empty array updates nothing.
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
     * Shows the marker only when InterFunc.CnowDayLocation equals the stored position.
     * updateAppWidget sets both to the same value just before this call, so on that path the
     * marker is made visible.
     */
    private static void setCirclePosition(Context context, RemoteViews views) {
        // When Widget is Current Month Show Day Icon
        if (InterFunc.CnowDayLocation == currentMonthLocation) {
            // Indexes calWeight with the stored position, so that position must be a valid index
            // into the array.
            dayWeight = InterFunc.calWeight[currentMonthLocation];
            // The cell number is the month offset plus InterFunc.curruntDayLocation. For example,
            // an offset of 3 and a day location of 7 give cell 10.
            InterFunc.nowCircle = dayWeight + InterFunc.curruntDayLocation;
            views.setViewVisibility(R.id.img_circle, View.VISIBLE);
            // Cell n selects the drawable ac_ followed by the digits (n-1)/7 and (n-1)%7, as in a
            // grid seven cells wide. For example, cell 10 gives 9/7 = 1 and 9%7 = 2, which selects
            // ac_12, and cell 42 selects ac_56. A value outside 1 to 42 matches no case, so the
            // marker is made visible but no image is set in this call.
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
        } else views.setViewVisibility(R.id.img_circle, View.INVISIBLE);
    }

    /**
     * Sets the marker visibility by the same test as setCirclePosition and then chooses the
     * background month picture. Since setCirclePosition runs afterwards, its visibility setting is
     * the one that takes effect.
     */
    private static void changeCalImg(Context context, RemoteViews views) {

        //Swich Dispaly off/on the day icon img
        if (InterFunc.CnowDayLocation == currentMonthLocation)
            views.setViewVisibility(R.id.img_circle, View.VISIBLE);
        else views.setViewVisibility(R.id.img_circle, View.INVISIBLE);

        // Positions 0 to 12 each have their own picture, with 0 using the cal_12o set. Every other
        // value, including the initial 99, falls to the default case.
        switch (currentMonthLocation) {
            case 0:
                // Each case has a second picture set: langcode 1 selects the j_ prefixed drawable,
                // and any other code selects the plain one.
                if (InterFunc.langcode != 1)
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_12o);
                else views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_12o);
                break;
            case 1:
                if (InterFunc.langcode != 1)
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_1);
                else views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_1);
                break;
            case 2:
                if (InterFunc.langcode != 1)
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_2);
                else views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_2);
                break;
            case 3:
                if (InterFunc.langcode != 1)
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_3);
                else views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_3);
                break;
            case 4:
                if (InterFunc.langcode != 1)
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_4);
                else views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_4);
                break;
            case 5:
                if (InterFunc.langcode != 1)
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_5);
                else views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_5);
                break;
            case 6:
                if (InterFunc.langcode != 1)
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_6);
                else views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_6);
                break;
            case 7:
                if (InterFunc.langcode != 1)
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_7);
                else views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_7);
                break;
            case 8:
                if (InterFunc.langcode != 1)
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_8);
                else views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_8);
                break;
            case 9:
                if (InterFunc.langcode != 1)
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_9);
                else views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_9);
                break;
            case 10:
                if (InterFunc.langcode != 1)
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_10);
                else views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_10);
                break;
            case 11:
                if (InterFunc.langcode != 1)
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_11);
                else views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_11);
                break;
            case 12:
                if (InterFunc.langcode != 1)
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_12);
                else views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_12);
                break;
            // Catches any position outside 0 to 12 and shows the cal_1n picture or its j_ variant,
            // so img_cal is always given an image.
            default:
                if (InterFunc.langcode != 1)
                    views.setImageViewResource(R.id.img_cal, R.drawable.cal_1n);
                else views.setImageViewResource(R.id.img_cal, R.drawable.j_cal_1n);
        }
    }

}
