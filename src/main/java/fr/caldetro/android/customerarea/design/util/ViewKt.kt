/*
 * Shared drawable-state arrays (checked only, and empty) plus View.center(), which adds half the
 * width and height to left and top.
 */
package fr.caldetro.android.customerarea.design.util

import android.graphics.PointF
import android.view.View

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
val STATE_CHECKED = intArrayOf(android.R.attr.state_checked)

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
val STATE_DEFAULT = intArrayOf()

/**
 * Util to get a view center.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun View.center() = PointF(left + width / 2f, top + height / 2f)
