/*
 * Models an avatar drawn from three drawable resource ids: a white foreground, a grey foreground
 * and a background. Equality, hashCode and getId all derive from those three ids, so instances
 * built from the same ids are interchangeable, and setting the background changes all three
 * results. Drawables are resolved from a Context on each call, and both the copy constructor and
 * clone yield a field-for-field copy.
 */
package fr.caldetro.android.customerarea.core.common.models.avatar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.core.common.utils.HashCodeUtils;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class IconProfileAvatar implements ProfileAvatar, Cloneable {

    @DrawableRes
    private int backgroundResourceId;
    @DrawableRes
    private int whiteForegroundResourceId;
    @DrawableRes
    private int greyForegroundResourceId;

    public IconProfileAvatar(@DrawableRes int whiteForegroundResourceId, @DrawableRes int greyForegroundResourceId, @DrawableRes int backgroundResourceId) {
        this.whiteForegroundResourceId = whiteForegroundResourceId;
        this.greyForegroundResourceId = greyForegroundResourceId;
        this.backgroundResourceId = backgroundResourceId;
    }

    /**
     * The source must be non-null; since every field is an int, the copy shares no state with it.
     */
    public IconProfileAvatar(IconProfileAvatar avatar) {
        whiteForegroundResourceId = avatar.whiteForegroundResourceId;
        greyForegroundResourceId = avatar.greyForegroundResourceId;
        backgroundResourceId = avatar.backgroundResourceId;
    }

    @Override
    public String toString() {
        return "id=" + getId()
                + ", type=" + getClass()
                + ", whiteForegroundResourceId=" + whiteForegroundResourceId
                + ", greyForegroundResourceId=" + greyForegroundResourceId
                + ", backgroundResourceId=" + backgroundResourceId;
    }

    /**
     * Unlike toString(), this resolves each id to its resource name through
     * Resources.getResourceName, which throws Resources.NotFoundException for an id that names no
     * resource, such as 0.
     */
    @Override
    public String toString(Context context) {
        return "id=" + getId()
                + ", type=" + getClass()
                + ", whiteForegroundResource=" + getResourceName(context, whiteForegroundResourceId)
                + ", greyForegroundResource=" + getResourceName(context, greyForegroundResourceId)
                + ", backgroundResource=" + getResourceName(context, backgroundResourceId);
    }

    private String getResourceName(Context context, int resourceId) {
        return context.getResources().getResourceName(resourceId);
    }

    /**
     * Object.clone succeeds here because the class implements Cloneable, so the declared exception
     * is not thrown; copying the three ints duplicates the whole state.
     */
    @Override
    public IconProfileAvatar clone() throws CloneNotSupportedException {
        return (IconProfileAvatar) super.clone();
    }

    @Override
    public int getAvatarType() {
        return ProfileAvatar.ICON_TYPE;
    }

    /**
     * The id is not stored: it is the hash of the three resource ids, so it changes after
     * setBackgroundResourceId.
     */
    @Override
    public int getId() {
        return hashCode();
    }

    /**
     * Only the two foreground ids feed the drawable getters; the background id is reachable only
     * through its getter.
     */
    @Override
    public Drawable getWhiteDrawable(Context context) {
        return ContextCompat.getDrawable(context, whiteForegroundResourceId);
    }

    @Override
    public Drawable getGreyDrawable(Context context) {
        return ContextCompat.getDrawable(context, greyForegroundResourceId);
    }

    /**
     * HashCodeBuilder takes the two primes as its seed and multiplier and rejects even or zero
     * values. The ids are appended in the same order as in equals, so equal avatars hash alike.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(HashCodeUtils.PRIME_NUMBER_ONE, HashCodeUtils.PRIME_NUMBER_TWO).
                append(whiteForegroundResourceId).
                append(greyForegroundResourceId).
                append(backgroundResourceId).
                toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof test also returns false for null.
        if (!(o instanceof IconProfileAvatar)) {
            return false;
        }
        if (o == this) {
            return true;
        }
        IconProfileAvatar otherProfileAvatar = (IconProfileAvatar) o;
        return new EqualsBuilder().
                append(whiteForegroundResourceId, otherProfileAvatar.whiteForegroundResourceId).
                append(greyForegroundResourceId, otherProfileAvatar.greyForegroundResourceId).
                append(backgroundResourceId, otherProfileAvatar.backgroundResourceId).
                isEquals();
    }

    /**
     * The background is part of hashCode and getId, so an avatar held as a hash key must not be
     * changed through this setter.
     */
    public void setBackgroundResourceId(@DrawableRes int backgroundResourceId) {
        this.backgroundResourceId = backgroundResourceId;
    }

    @DrawableRes
    public int getWhiteForegroundResourceId() {
        return whiteForegroundResourceId;
    }

    @DrawableRes
    public int getGreyForegroundResourceId() {
        return greyForegroundResourceId;
    }

    @DrawableRes
    public int getBackgroundResourceId() {
        return backgroundResourceId;
    }
}
