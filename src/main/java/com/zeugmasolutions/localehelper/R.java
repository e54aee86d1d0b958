package com.zeugmasolutions.localehelper;

/**
 * Utility class that aggregates all resources in one place.
 */
public final class R {
    private R() {
    }
}
