package fr.caldetro.android.customerarea.core.common.models.avatar;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Contract for avatars: getAvatarType returns ICON_TYPE (0) or PICTURE_TYPE (1), alongside an int
 * id, a Context-aware description and white and grey drawables.
 */
public interface ProfileAvatar {

    int ICON_TYPE = 0;
    int PICTURE_TYPE = ICON_TYPE + 1;

    int getAvatarType();

    int getId();

    String toString(Context context);

    Drawable getWhiteDrawable(Context context);
    Drawable getGreyDrawable(Context context);
}
