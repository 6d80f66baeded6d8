/*
 * Wraps a Bitmap as a profile avatar whose identity is that bitmap: equality, hashCode and getId
 * all follow it. Both drawable getters wrap the same bitmap, so the white and grey variants look
 * the same.
 */
package fr.caldetro.android.customerarea.core.common.models.avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import fr.caldetro.android.customerarea.core.common.utils.HashCodeUtils;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class PictureProfileAvatar implements ProfileAvatar {

    private Bitmap bitmap;

    public PictureProfileAvatar(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public String toString() {
        return "id=" + getId() +
                ", type=" + getClass();
    }

    @Override
    public String toString(Context context) {
        //No resource to parse because it's a custom picture
        return toString();
    }

    @Override
    public int getAvatarType() {
        return PICTURE_TYPE;
    }

    @Override
    public int getId() {
        // Uses the bitmap's own hashCode directly, so it differs from hashCode(), which passes the
        // bitmap through HashCodeBuilder; a null bitmap throws NullPointerException here.
        return bitmap.hashCode();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(HashCodeUtils.PRIME_NUMBER_ONE, HashCodeUtils.PRIME_NUMBER_TWO).
                append(bitmap).
                toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PictureProfileAvatar)) {
            return false;
        }
        if (o == this) {
            return true;
        }
        PictureProfileAvatar otherProfileAvatar = (PictureProfileAvatar) o;
        // EqualsBuilder compares the two bitmaps with their equals method after its own identity
        // and null checks.
        return new EqualsBuilder().
                append(bitmap, otherProfileAvatar.bitmap).
                isEquals();
    }

    @Override
    public Drawable getWhiteDrawable(Context context) {
        // Each call builds a new BitmapDrawable that takes its density from the context's
        // resources.
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    @Override
    public Drawable getGreyDrawable(Context context) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
