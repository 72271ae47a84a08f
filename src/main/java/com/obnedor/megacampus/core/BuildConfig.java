package com.obnedor.megacampus.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.obnedor.megacampus.core";

  public static final String START_POINT = "new_api/";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "mc";

  public static final String API_DOMAIN = "https://learning.example/";
}
