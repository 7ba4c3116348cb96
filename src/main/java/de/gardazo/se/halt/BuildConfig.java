package de.gardazo.se.halt;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
