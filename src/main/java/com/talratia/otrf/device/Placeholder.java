/*
 * Declares an empty final class with no members or behaviour.
 */
package com.talratia.otrf.device;

public final class Placeholder {
}
