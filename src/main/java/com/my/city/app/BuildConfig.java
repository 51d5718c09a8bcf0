package com.my.city.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.civicapps.temeculaca";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "live";
  public static final int VERSION_CODE = 53;
  public static final String VERSION_NAME = "2024.6.4";
  public static final String containerAppId = "";
  public static final boolean isCIVIC_CITY_APP = false;
  public static final boolean isCIVIC_LIVE_APP = false;
  public static final boolean isPreviewApp = false;
  public static final boolean isWhiteApps = false;
  public static final boolean isWhiteLable = false;
  public static final String APP_VERSION = "2024.004";
  public static final String VCOUNTLY_ID = "YOUR_COUNTLY_APP_KEY";
  public static final String VFLURRY_ID = "VFLURRY_ID";
  public static final String cityID = "de431cdeb141ec6333c80fd5e8ce30bc";
  public static final boolean isPreview = false;
}
