package vn.com.rennelor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "vn.com.rennelor";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 42;
  public static final String VERSION_NAME = "1.42";
  public static final String BASE_URL = "http://203.0.113.10:8081/api/ecall-sos/";
}
