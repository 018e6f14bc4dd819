package com.cyvolio.mojingou;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyvolio.mojingou";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "xiaomi";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "v1.0.0";
  public static final String BUILD_TIME = "2017-10-18 18:15:15";
}
