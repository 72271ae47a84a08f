package com.obnedor.megacampus;

import java.util.Date;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.obnedor.megacampus";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "mc";

  public static final int APP_BUILD_VERSION = 97;

  public static final int VERSION_CODE = 97;

  public static final String VERSION_NAME = "2.6.48";

  public static final Date BUILD_TIME = new Date(1756720861001L);

  public static final int REALM_VERSION = 7;
}
