package com.obnedor.megacampus.pay.pay;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.obnedor.megacampus.pay.pay";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mc";
  public static final int REALM_VERSION = 7;
  public static final String API_SYN_FRIENDS_URL = "https://api.social.example/api/";
  public static final String API_BASE_URL = "https://baas-api.mkb.ru";
  public static final String PRODUCT_ID = "<PRODUCT_ID>";
  public static final String PARTNER_ID = "<PARTNER_ID>";
  public static final String API_MEGA_CAMPUS_URL = "https://lms.university.example/new_api/json/";
}
