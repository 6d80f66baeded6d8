/*
 * Reads an integer resource as a Long.
 */
package fr.caldetro.simba.util

import android.content.res.Resources

import androidx.annotation.RestrictTo

/**
 * The value is limited to Int range.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun Resources.getLong(id: Int): Long =
    getInteger(id).toLong()
