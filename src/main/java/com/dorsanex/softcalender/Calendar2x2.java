/*
 * Redraws a home-screen calendar widget from date state kept in InterFunc's static fields. For
 * each widget id, updateAppWidget refreshes that state and copies the month location into this
 * class. It then picks the month backdrop and the day-marker image on one RemoteViews, attaches a
 * tap that opens MainActivity, and pushes the views to the widget manager. changeCalImg runs
 * before setCirclePosition; both set the marker's visibility, so the later call decides. The
 * widget keeps no per-instance state, and every id is rebuilt from the same shared static values.
 */
package com.dorsanex.softcalender;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.dorsanex.softcalendar.R;

/**
 * Implementation of App Widget functionality.
 */
public class Calendar2x2 extends AppWidgetProvider {
	/**
	 * Shared by all widget instances. currentMonthLocation holds the month index copied from
	 * InterFunc.CnowDayLocation in updateAppWidget, and dayWeight caches the offset read for that
	 * month in setCirclePosition.
	 */
	private static int currentMonthLocation, dayWeight;

	/**
	 * Builds and publishes the full view for one widget id. The InterFunc state is refreshed first
	 * so both image choosers read it. The RemoteViews is sent to the manager only after every
	 * change, because AppWidgetManager.updateAppWidget replaces the widget's whole view with it.
	 */
	static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
			int appWidgetId) {

		Log.d("CalWidget", "testW aaaa 111");
		InterFunc.getDate(context);
		// The location returned here is stored in both InterFunc.CnowDayLocation and
		// currentMonthLocation, so when the two image helpers below compare them on this path they
		// are equal and the marker is shown.
		InterFunc.CnowDayLocation = InterFunc.getCalLocation();
		currentMonthLocation = InterFunc.CnowDayLocation;

		// RemoteView객체는 App Wideget Layout xml을 우리 App에서 control할수있도록 한다.
		RemoteViews views = new RemoteViews(context.getPackageName(),R.layout.calendar2x2);

		// 여기서 View를 수정 할수있다. 바꿀 가능성이 있는 부분을 설정
		changeCalImg(context, views);
		setCirclePosition(context,views);

		// NEW_TASK is needed because the activity is started from the widget host, outside any
		// activity task.
		Intent myIntent = new Intent(context, MainActivity.class);
		myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		myIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,appWidgetId);
		// The id goes into the data URI as well as the extra because Intent.filterEquals ignores
		// extras. Without a distinct URI, every widget would match one PendingIntent under request
		// code 0, and since no update flag is given, taps would carry the extras of whichever
		// widget created it first.
		myIntent.setData(ContentUris.withAppendedId(Uri.EMPTY, appWidgetId));
		Log.d("CalWidget", "testW aaaa 222");

		// 사용자가 위젯을 클릭했을때 rlay_topfilm이라는 id를 가진 위젯에 대해서만, intent를 발생
		setOnClickIntent(context, views,R.id.rlay_topfilm, myIntent);

		// 설정된 View를 appWidgetId와 연관되어 있는 app widget에 update
		appWidgetManager.updateAppWidget(appWidgetId, views);
	}// updateAppWidget


	// PendingIntent 설정 함수
	private static void setOnClickIntent(Context context, RemoteViews views,
			int viewId, Intent intent) {
		// Request code 0 is the same for all widgets, so the per-widget data URI is what keeps
		// their PendingIntents apart. FLAG_IMMUTABLE fixes the intent's contents, and Android 12
		// and later require a mutability flag to be given.
		views.setOnClickPendingIntent(viewId, PendingIntent.getActivity(
				context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
	}

	/**
	 * Called by the system with the ids of this provider that need refreshing. Each is rebuilt
	 * independently, and an empty array does nothing.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,int[] appWidgetIds) {
		// There may be multiple widgets active, so update all of them
		for (int appWidgetId : appWidgetIds) {
			// 각 appWigetId에 대한 작업 수행
			updateAppWidget(context, appWidgetManager, appWidgetId);
		}
	} // onUpdate



	/**
	 * No setup is done when the first instance appears, since all state lives in static fields
	 * refreshed on each update.
	 */
	@Override
	public void onEnabled(Context context) {
		// Enter relevant functionality for when the first widget is created
	}// onEnabled

	/**
	 * Likewise nothing is released when the last instance is removed.
	 */
	@Override
	public void onDisabled(Context context) { // APPwidget을 꺼버린 상태.
		// Enter relevant functionality for when the last widget is disabled
	}// onDisabled
	
	
	//캘린더 동그라미 이미지 현재 일자에 설정
	private static void setCirclePosition(Context context, RemoteViews views)
	{
		// Shows the marker only when the month being drawn is the current one; otherwise the else
		// branch hides it.
		if (InterFunc.CnowDayLocation == currentMonthLocation) {
			dayWeight = InterFunc.calWeight[currentMonthLocation];
			// nowCircle is a 1-based cell number in a grid of 7 columns and 6 rows, found by
			// adding the month's offset from calWeight to the day location. For example, an offset
			// of 3 and a day location of 7 give 10. That is row (10-1)/7 = 1 and column (10-1)%7 =
			// 2, so case 10 selects ac_12.
			InterFunc.nowCircle = dayWeight + InterFunc.curruntDayLocation;
			Log.d("CalWidget", "testW aaaa - setCirclePosition - nowCircle: " + InterFunc.nowCircle);
			views.setViewVisibility(R.id.img_circle,	View.VISIBLE);	//0:VISIBLE, 4:INVISIBLE, 8:GONE
			// Clears the image first, so a nowCircle outside 1 to 42 matches no case and leaves
			// the marker visible but transparent.
			views.setImageViewResource(R.id.img_circle, android.R.color.transparent);
			
			// Each drawable name ends in a row digit and then a column digit, both counted from 0,
			// so case n maps to row (n-1)/7 and column (n-1)%7.
			switch(InterFunc.nowCircle) {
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
			}// switch
		} else {
			// INVISIBLE rather than GONE keeps the marker's space in the layout.
			views.setViewVisibility(R.id.img_circle, View.INVISIBLE); // hide
		} // if
	}// setCirclePosition
	
	

	//캘린더 div 이미지 연,월 설정
	private static void changeCalImg(Context context,RemoteViews views)
	{
		Log.d("CalWidget", "testW aaaa - changecalImg 11111111");
		// Repeats the visibility rule that setCirclePosition applies again afterwards in
		// updateAppWidget.
		if(InterFunc.CnowDayLocation == currentMonthLocation)
		{
			views.setViewVisibility(R.id.img_circle, View.VISIBLE);	//0:VISIBLE, 4:INVISIBLE, 8:GONE
		}else{
			views.setViewVisibility(R.id.img_circle, View.INVISIBLE);
		}// else
		// Every branch of the switch below, including default, replaces this, so the backdrop is
		// never left transparent.
		views.setImageViewResource(R.id.img_cal,android.R.color.transparent);
		// Location 0 and each of 1 to 12 have their own backdrop. In every branch, langcode 1
		// picks the j_ image and any other code the plain one.
		switch (currentMonthLocation) {
		case 0:
			if(InterFunc.langcode != 1) views.setImageViewResource(R.id.img_cal,R.drawable.cal_12o);
			else views.setImageViewResource(R.id.img_cal,R.drawable.j_cal_12o);
			break;
		case 1: //January
			if(InterFunc.langcode != 1) views.setImageViewResource(R.id.img_cal,R.drawable.cal_1);
			else views.setImageViewResource(R.id.img_cal,R.drawable.j_cal_1);
			break;
		case 2: //February
			if(InterFunc.langcode != 1) views.setImageViewResource(R.id.img_cal,R.drawable.cal_2);
			else views.setImageViewResource(R.id.img_cal,R.drawable.j_cal_2);
			break;
		case 3: //March
			if(InterFunc.langcode != 1) views.setImageViewResource(R.id.img_cal,R.drawable.cal_3);
			else views.setImageViewResource(R.id.img_cal,R.drawable.j_cal_3);
			break;
		case 4: //April
			if(InterFunc.langcode != 1) views.setImageViewResource(R.id.img_cal,R.drawable.cal_4);
			else views.setImageViewResource(R.id.img_cal,R.drawable.j_cal_4);
			break;
		case 5:	//May
			if(InterFunc.langcode != 1) views.setImageViewResource(R.id.img_cal,R.drawable.cal_5);
			else views.setImageViewResource(R.id.img_cal,R.drawable.j_cal_5);
			break;
		case 6: //June
			if(InterFunc.langcode != 1) views.setImageViewResource(R.id.img_cal,R.drawable.cal_6);
			else views.setImageViewResource(R.id.img_cal,R.drawable.j_cal_6);
			break;
		case 7: //July
			if(InterFunc.langcode != 1) views.setImageViewResource(R.id.img_cal,R.drawable.cal_7);
			else views.setImageViewResource(R.id.img_cal,R.drawable.j_cal_7);
			break;
		case 8: //August
			if(InterFunc.langcode != 1) views.setImageViewResource(R.id.img_cal,R.drawable.cal_8);
			else views.setImageViewResource(R.id.img_cal,R.drawable.j_cal_8);
			break;
		case 9: //September
			if(InterFunc.langcode != 1) views.setImageViewResource(R.id.img_cal,R.drawable.cal_9);
			else views.setImageViewResource(R.id.img_cal,R.drawable.j_cal_9);
			break;
		case 10: //October
			if(InterFunc.langcode != 1) views.setImageViewResource(R.id.img_cal,R.drawable.cal_10);
			else views.setImageViewResource(R.id.img_cal,R.drawable.j_cal_10);
			break;
		case 11: //November
			if(InterFunc.langcode != 1) views.setImageViewResource(R.id.img_cal,R.drawable.cal_11);
			else views.setImageViewResource(R.id.img_cal,R.drawable.j_cal_11);
			break;
		case 12: //December 
			if(InterFunc.langcode != 1) views.setImageViewResource(R.id.img_cal,R.drawable.cal_12);
			else views.setImageViewResource(R.id.img_cal,R.drawable.j_cal_12);
			break;
		// Any location outside 0 to 12, such as a negative value or 13, lands here.
		default:
			if(InterFunc.langcode != 1) views.setImageViewResource(R.id.img_cal,R.drawable.cal_1n);
			else views.setImageViewResource(R.id.img_cal,R.drawable.j_cal_1n);
		}// switch
	}// changeCalImg


}// class
