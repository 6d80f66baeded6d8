package fr.caldetro.simba.util

import androidx.annotation.ColorInt
import androidx.annotation.RestrictTo

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath

/**
 * Set animation color by applying a color filter to every layer of the animation
 * @param color [Int] color provide
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun LottieAnimationView.setAnimationColor(@ColorInt color: Int) {
    // The "**" key path matches every layer at any depth, so each one gets the same color filter.
    addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) { SimpleColorFilter(color) }
}
