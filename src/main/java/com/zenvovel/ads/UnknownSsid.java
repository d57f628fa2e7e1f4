package com.zenvovel.ads;

/**
 * Provides the placeholder used when the WiFi SSID cannot be determined.
 */
public final class UnknownSsid {

    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    public static final UnknownSsid INSTANCE = new UnknownSsid();

    /**
     * Constant placeholder when SSID is unknown.
     */
    private static final String PLACEHOLDER = "<unknown ssid>";

    /**
     * Returns the placeholder SSID.
     */
    public final String getPlaceholder() {
        // Always the same constant, so callers can compare an SSID against it.
        return PLACEHOLDER;
    }

    private UnknownSsid() {}
}
