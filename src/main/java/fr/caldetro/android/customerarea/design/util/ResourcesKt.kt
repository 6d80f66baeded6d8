package fr.caldetro.android.customerarea.design.util

import android.content.res.Resources

import androidx.annotation.RestrictTo

// Reads an integer resource as a Long.
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun Resources.getLong(id: Int): Long {
    // Only widens the value, so the resource itself is still limited to Int range.
    return getInteger(id).toLong()
}
