package com.dorsalor.sortingcenterdriver;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dorsalor.sortingcenterdriver";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cn360";
  public static final int VERSION_CODE = 500;
  public static final String VERSION_NAME = "5.0.0";
}
