// Stand-in for the device-security vendor's native risk SDK: an opaque handle to an object (a
// session, a risk assessment, an item) owned by the native side.
package com.talratia.tas;

public class TAS_OBJECT {
}
