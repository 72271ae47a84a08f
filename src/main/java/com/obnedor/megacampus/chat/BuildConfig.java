package com.obnedor.megacampus.chat;

/**
 * Build constants of the chat module, as its build generates them (not in the first commit): the tenant is the
 * app's flavour.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.obnedor.megacampus.chat";
  public static final String BUILD_TYPE = "release";
  public static final String TENANT = "mc";
}
