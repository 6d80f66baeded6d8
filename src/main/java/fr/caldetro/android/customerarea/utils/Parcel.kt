package fr.caldetro.android.customerarea.utils

import android.os.Parcel

/**
 * @return The next string. The string cannot be null. If it is, an exception is thrown.
 */
fun Parcel.requireString(): String = readString() ?: throw IllegalStateException()
