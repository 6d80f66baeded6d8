package fr.caldetro.simba.util

import android.graphics.PointF
import android.view.View

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
val STATE_CHECKED = intArrayOf(android.R.attr.state_checked)
/**
 * An empty state set matches any state, so it works as a fallback entry.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
val STATE_DEFAULT = intArrayOf()

/**
 * @return The current center point position of [this] View in its ancestor's coordinate system.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun View.center() = PointF(left + width / 2f, top + height / 2f)
