package com.evrinex.data;

/**
 * Build constants of the data layer. BASE_URL is the backend the app talks to; the system
 * property "app.base.url" replaces it (tests point it at a local server).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BASE_URL = System.getProperty("app.base.url", "https://portal.example/");

    private BuildConfig() {
    }
}
