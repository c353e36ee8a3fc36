package com.lanlevel.ellatia;

public final class BuildConfig {
    public static final String VERSION_NAME = "1.0.7";
    public static final String SIGN_SECRET = "YOUR_SIGN_SECRET";
    public static final String BASE_URL = "http://app-host.example/";
}
