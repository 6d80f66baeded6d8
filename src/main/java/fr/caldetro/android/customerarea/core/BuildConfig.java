package fr.caldetro.android.customerarea.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "fr.caldetro.android.customerarea.core";

  public static final String BUILD_TYPE = "release";

  public static final String APP_KEY = "YOUR_APP_KEY";

  public static final String AppVersionName = "5.14.2";

  public static final String XITI_TAG_SITE_ID = "iRpQCV2v3j2BwccemjDNMBkmPr2xLA==";

  public static final String XITI_TAG_SUBDOMAIN = "0EMETVuuQi41+BqJrCdiLuM8FdPaHlWB";

  public static final String TEST_VALUE = "jAwiHogY3jvqeMQ6mLLJYPrn0h3XrSw=";
}
