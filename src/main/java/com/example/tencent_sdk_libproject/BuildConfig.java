package com.example.tencent_sdk_libproject;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
