package com.veldeno.desafioenade.common;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.veldeno.desafioenade.common";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "facens";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.0.0";
}
