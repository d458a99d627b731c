/*
 * Draws a home-screen calendar widget. For each widget id, onUpdate calls updateAppWidget, which
 * calls InterFunc.getDate and stores InterFunc.getCalLocation() in both InterFunc.CnowDayLocation
 * and currentMonthLocation. It then builds a fresh RemoteViews from calendar4x3, lets changeCalImg
 * choose the month image and setCirclePosition choose the circle image, and wires a tap on
 * rlay_topfilm to MainActivity before pushing the views to the host. State is held in static
 * fields here and in InterFunc, so every widget instance and every update reads and overwrites the
 * same values.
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
 * Each callback builds its views from InterFunc's static fields and keeps no per-instance state.
 */
public class Calendar4x3 extends AppWidgetProvider {
	/**
	 * The starting value of 99 is never read by the drawing methods, because updateAppWidget
	 * overwrites this field before calling them.
	 */
	static private int currentMonthLocation = 99;
	/**
	 * Written and read only in setCirclePosition, where it holds the InterFunc.calWeight entry for
	 * the current month location.
	 */
	static private int dayWeight;

	/**
	 * The steps run in a fixed order: refresh the date, store the location, draw the images, wire
	 * the click, then push to the host. The drawing helpers read the location stored here, so they
	 * must not run before it is assigned.
	 */
	static void updateAppWidget(Context context,
			AppWidgetManager appWidgetManager, int appWidgetId) {
		// Runs before any InterFunc value is read in this update.
		InterFunc.getDate(context);
		// now month
		InterFunc.CnowDayLocation = currentMonthLocation = InterFunc
				.getCalLocation();

		RemoteViews updateViews = new RemoteViews(context.getPackageName(),
				R.layout.calendar4x3);

		// 改變Widget圖片
		changeCalImg(context, updateViews);

		// 決定圓圈位置
		setCirclePosition(context, updateViews);

		// 設定點下Widget回到Calendar的Intent
		Intent calIntent = new Intent(context, MainActivity.class);
		// The PendingIntent fires outside any Activity context, so the activity must start in a
		// new task.
		calIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		calIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		// PendingIntent matching compares data but ignores extras. A data URI that ends in the
		// widget id gives each widget its own PendingIntent. Otherwise all of them would share the
		// one with request code 0 and its extra id.
		calIntent.setData(ContentUris.withAppendedId(Uri.EMPTY, appWidgetId));
		setOnClickIntent(context, updateViews, R.id.rlay_topfilm, calIntent);

		// Nothing changes on screen until this call hands the finished views to the widget host.
		appWidgetManager.updateAppWidget(appWidgetId, updateViews);
	}

	private static void setOnClickIntent(Context context,
			RemoteViews widgetViews, int id, Intent intent) {

		// With request code 0, one widget's PendingIntents differ only by the intent data set
		// above. FLAG_IMMUTABLE keeps the host from filling in the intent, and newer Android
		// targets require the mutability to be stated.
		PendingIntent initIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_IMMUTABLE);

		widgetViews.setOnClickPendingIntent(id, initIntent);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		// There may be multiple widgets active, so update all of them
		for (int appWidgetId : appWidgetIds) {
			// Each id gets its own RemoteViews but shares the static fields above, so ids are
			// drawn one after another with the same month data.
			updateAppWidget(context, appWidgetManager, appWidgetId);
		}
	}

	@Override
	public void onEnabled(Context context) {
		// Enter relevant functionality for when the first widget is created
	}

	@Override
	public void onDisabled(Context context) {
		// Enter relevant functionality for when the last widget is disabled
	}

	private static void setCirclePosition(Context context, RemoteViews update) {
		// Both values are assigned the same location at the start of updateAppWidget. When they
		// match, the circle is shown and its image is chosen; when they differ, it is hidden.
		if (InterFunc.CnowDayLocation == currentMonthLocation) {
			// in same month
			dayWeight = InterFunc.calWeight[currentMonthLocation];
			// The circle index is the month's calWeight entry plus InterFunc.curruntDayLocation.
			// For example, a weight of 3 plus a day location of 7 gives 10.
			InterFunc.nowCircle = dayWeight + InterFunc.curruntDayLocation;
			update.setViewVisibility(R.id.img_circle, View.VISIBLE);
			// Index n from 1 to 42 maps to drawable ac_XY, with X = (n-1)/7 and Y = (n-1)%7. For
			// example, 10 gives ac_12, 15 gives ac_20, and 42 gives ac_56. For any other index no
			// image is set, but the view stays visible.
			switch (InterFunc.nowCircle) {
			case 1:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_00);
				break;
			case 2:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_01);
				break;
			case 3:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_02);
				break;
			case 4:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_03);
				break;
			case 5:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_04);
				break;
			case 6:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_05);
				break;
			case 7:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_06);
				break;
			case 8:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_10);
				break;
			case 9:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_11);
				break;
			case 10:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_12);
				break;
			case 11:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_13);
				break;
			case 12:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_14);
				break;
			case 13:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_15);
				break;
			case 14:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_16);
				break;
			case 15:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_20);
				break;
			case 16:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_21);
				break;
			case 17:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_22);
				break;
			case 18:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_23);
				break;
			case 19:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_24);
				break;
			case 20:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_25);
				break;
			case 21:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_26);
				break;
			case 22:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_30);
				break;
			case 23:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_31);
				break;
			case 24:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_32);
				break;
			case 25:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_33);
				break;
			case 26:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_34);
				break;
			case 27:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_35);
				break;
			case 28:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_36);
				break;
			case 29:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_40);
				break;
			case 30:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_41);
				break;
			case 31:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_42);
				break;
			case 32:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_43);
				break;
			case 33:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_44);
				break;
			case 34:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_45);
				break;
			case 35:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_46);
				break;
			case 36:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_50);
				break;
			case 37:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_51);
				break;
			case 38:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_52);
				break;
			case 39:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_53);
				break;
			case 40:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_54);
				break;
			case 41:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_55);
				break;
			case 42:
				update.setImageViewResource(R.id.img_circle,
						R.drawable.ac_56);
				break;
			}
		} else {
			// Hiding the circle leaves its last image in place, so it comes back unchanged if a
			// later update makes it visible.
			update.setViewVisibility(R.id.img_circle, View.INVISIBLE);
		}
	}

	private static void changeCalImg(Context context, RemoteViews update) {
		// Sets the same visibility that setCirclePosition sets again afterwards, so the later call
		// decides the final state.
		if (InterFunc.CnowDayLocation == currentMonthLocation) {
			// in same month
			update.setViewVisibility(R.id.img_circle, View.VISIBLE);
		} else {
			update.setViewVisibility(R.id.img_circle, View.INVISIBLE);
		}
		// Locations 0 through 12 each pick their own image, with 0 mapping to cal_12o. Any value
		// outside that range falls to cal_1n. In every case, langcode 1 selects the j_ version of
		// the same image.
		switch (currentMonthLocation) {
		// calendar month select; langcode 1 uses the j_ images
		case 0:
			if (InterFunc.langcode != 1)
				update.setImageViewResource(R.id.img_cal,
						R.drawable.cal_12o);
			else
				update.setImageViewResource(R.id.img_cal,
						R.drawable.j_cal_12o);
			break;
		case 1:
			if (InterFunc.langcode != 1)
				update.setImageViewResource(R.id.img_cal,
						R.drawable.cal_1);
			else
				update.setImageViewResource(R.id.img_cal,
						R.drawable.j_cal_1);
			break;
		case 2:
			if (InterFunc.langcode != 1)
				update.setImageViewResource(R.id.img_cal,
						R.drawable.cal_2);
			else
				update.setImageViewResource(R.id.img_cal,
						R.drawable.j_cal_2);
			break;
		case 3:
			if (InterFunc.langcode != 1)
				update.setImageViewResource(R.id.img_cal,
						R.drawable.cal_3);
			else
				update.setImageViewResource(R.id.img_cal,
						R.drawable.j_cal_3);
			break;
		case 4:
			if (InterFunc.langcode != 1)
				update.setImageViewResource(R.id.img_cal,
						R.drawable.cal_4);
			else
				update.setImageViewResource(R.id.img_cal,
						R.drawable.j_cal_4);
			break;
		case 5:
			if (InterFunc.langcode != 1)
				update.setImageViewResource(R.id.img_cal,
						R.drawable.cal_5);
			else
				update.setImageViewResource(R.id.img_cal,
						R.drawable.j_cal_5);
			break;
		case 6:
			if (InterFunc.langcode != 1)
				update.setImageViewResource(R.id.img_cal,
						R.drawable.cal_6);
			else
				update.setImageViewResource(R.id.img_cal,
						R.drawable.j_cal_6);
			break;
		case 7:
			if (InterFunc.langcode != 1)
				update.setImageViewResource(R.id.img_cal,
						R.drawable.cal_7);
			else
				update.setImageViewResource(R.id.img_cal,
						R.drawable.j_cal_7);
			break;
		case 8:
			if (InterFunc.langcode != 1)
				update.setImageViewResource(R.id.img_cal,
						R.drawable.cal_8);
			else
				update.setImageViewResource(R.id.img_cal,
						R.drawable.j_cal_8);
			break;
		case 9:
			if (InterFunc.langcode != 1)
				update.setImageViewResource(R.id.img_cal,
						R.drawable.cal_9);
			else
				update.setImageViewResource(R.id.img_cal,
						R.drawable.j_cal_9);
			break;
		case 10:
			if (InterFunc.langcode != 1)
				update.setImageViewResource(R.id.img_cal,
						R.drawable.cal_10);
			else
				update.setImageViewResource(R.id.img_cal,
						R.drawable.j_cal_10);
			break;
		case 11:
			if (InterFunc.langcode != 1)
				update.setImageViewResource(R.id.img_cal,
						R.drawable.cal_11);
			else
				update.setImageViewResource(R.id.img_cal,
						R.drawable.j_cal_11);
			break;
		case 12:
			if (InterFunc.langcode != 1)
				update.setImageViewResource(R.id.img_cal,
						R.drawable.cal_12);
			else
				update.setImageViewResource(R.id.img_cal,
						R.drawable.j_cal_12);
			break;
		// Also covers negative locations and anything above 12.
		default:
			if (InterFunc.langcode != 1)
				update.setImageViewResource(R.id.img_cal,
						R.drawable.cal_1n);
			else
				update.setImageViewResource(R.id.img_cal,
						R.drawable.j_cal_1n);
			break;
		}
	}
}
