/*
 * Tints a whole Lottie animation with one colour. A value callback on the "**" key path, which
 * matches every content node, replaces each layer's colour filter. On every frame it returns a new
 * SimpleColorFilter built from the given ARGB int.
 */
package fr.caldetro.android.customerarea.design.util

import android.graphics.ColorFilter

import androidx.annotation.ColorInt
import androidx.annotation.RestrictTo

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun LottieAnimationView.setAnimationColor(@ColorInt color: Int) {
    addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER,
        object : SimpleLottieValueCallback<ColorFilter> {
            override fun getValue(frameInfo: LottieFrameInfo<ColorFilter>): SimpleColorFilter {
                return SimpleColorFilter(color)
            }
        })
}
