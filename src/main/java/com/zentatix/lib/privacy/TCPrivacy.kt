/*
 * Gives resolveUserID() as the consent ID, or empty text when null.
 */
package com.zentatix.lib.privacy

fun TCPrivacy.getUserConsentId() : String = resolveUserID() ?: ""
