/*
 * Tints a drawable with a color state list and keeps its bounds. A null drawable is returned
 * unchanged.
 */
package fr.caldetro.android.customerarea.utils;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

public final class TintUtils {
    public static Drawable applyTint(@Nullable Drawable drawable, @Nullable ColorStateList color) {
        if (drawable != null) {
            // The bounds are copied first and set back on the wrapped result. mutate keeps the
            // tint off other drawables that share the same state.
            Rect bounds = drawable.copyBounds();
            drawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTintList(drawable, color);
            drawable.setBounds(bounds);
        }
        return drawable;
    }
}
