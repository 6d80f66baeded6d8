/*
 * Holds the privacy library's version string as a compile-time constant.
 */
package com.zentatix.lib.privacy;

public final class PrivacyGenerated {
    public static final String kTCPrivacyVersion = "4.8.1";
}
