/*
 * Sets up a base Activity with shared helpers: EngineInit copies the default display's width and
 * height into the static Interface_.device_x and device_y fields, which start at 0 until it runs.
 * The date helpers each read the clock afresh and format it, returning a string or the digits
 * parsed as a number.
 */
package com.dorsanex.softcalender;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseEngine extends Activity {
	SensorManager mSensorManager; 
	public static int dp1;
	
	public void EngineInit(){
		WindowManager wm	= (WindowManager)getSystemService(WINDOW_SERVICE);			
		Display		display = wm.getDefaultDisplay();
		
		Interface_.device_x = display.getWidth();
		Interface_.device_y = display.getHeight();

		
	}
	public String getNowDate()	{
		  long systemTime = System.currentTimeMillis();
		  SimpleDateFormat dayTime = new SimpleDateFormat(getString(R.string.date_format));
		  return dayTime.format(new Date(systemTime));
	}
	public static int getDpToPix(Context con, double dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. density
        // 1.5 and 3 dp give 4.5 + 0.5 = 5.
        return (int) (con.getResources().getDisplayMetrics().density * dp + 0.5);
	}
	
	public int getPixelToDp(Context context, int pixel) {
        // The cast truncates rather than rounds, e.g. 5 px at density 1.5 gives 3.33, so 3.
        return (int) (pixel / context.getResources().getDisplayMetrics().density);
	}
	public Long getYYMMDD()	{
		  long systemTime = System.currentTimeMillis();
		  SimpleDateFormat dayTime = new SimpleDateFormat("yyMMdd");
		  String now_time = dayTime.format(new Date(systemTime));
		  // Parsing drops a leading zero of the two-digit year, so the number can have five
		  // digits.
		  return Long.parseLong(now_time);
	}
	public int getYYMM()	{
		  long systemTime = System.currentTimeMillis();
		  SimpleDateFormat dayTime = new SimpleDateFormat("yyMM");
		  String now_time = dayTime.format(new Date(systemTime));
		  return Integer.parseInt(now_time);
	}
	public int getDD()	{
		  long systemTime = System.currentTimeMillis();
		  SimpleDateFormat dayTime = new SimpleDateFormat("dd");
		  String now_time = dayTime.format(new Date(systemTime));
		  return Integer.parseInt(now_time);
	}
	
	
}
