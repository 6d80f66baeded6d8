// Stand-in for the consent vendor's core SDK enum: the state TCPrivacy puts the tagging in.
package com.zentatix.lib.core;

public enum ETCPrivacyState {
    WAITING_FOR_CONSENT,
    DISABLED,
    ENABLED
}
