package com.dorrira.cgamex;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
