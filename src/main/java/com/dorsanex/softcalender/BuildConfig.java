package com.dorsanex.softcalender;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorsanex.softcalender";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "10.0.3";
  public static final int VERSION_CODE = 92;
}
