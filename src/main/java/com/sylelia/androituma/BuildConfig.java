package com.sylelia.androituma;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
