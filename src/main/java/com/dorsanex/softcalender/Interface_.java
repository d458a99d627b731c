package com.dorsanex.softcalender;

public class Interface_ {
	public static boolean googlemarket = true;

	/**
	 * Pixel sizes set by BaseEngine.EngineInit; 0 until it runs.
	 */
	public static int device_x=0;
	public static int device_y =0;

	public static String googleAdId  = "YOUR_AD_UNIT_ID";

	public static String PREF_NAME ="USER_SETTING";
	
	public static int LangSet = 0; // index into the language list shown in Setting
	
}
