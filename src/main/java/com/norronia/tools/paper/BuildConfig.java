package com.norronia.tools.paper;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.norronia.tools.paper";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "1.2.0";
  public static final int VERSION_CODE = 22112201;
}
