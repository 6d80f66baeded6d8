/*
 * Maps a gender and a market type to a bundled icon avatar, and attaches an avatar to a profile.
 * The static block first calls setupMaleIconAvatars, which creates mIconAvatars, and then
 * setupFemaleIconAvatars, which adds to that map. Reversing that order, or calling the male setup
 * again later, would leave the female entries missing. Lookups fall back to the male CLI icon when
 * no entry matches.
 */
package fr.caldetro.android.customerarea.core.common.helper;

import android.content.Context;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.R;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.avatar.IconProfileAvatar;
import fr.caldetro.android.customerarea.core.common.models.avatar.ProfileAvatar;
import fr.caldetro.android.customerarea.core.common.models.enums.Gender;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;

import java.util.EnumMap;

public class ProfileAvatarHelper {
    public static final int DEFAULT_AVATAR_BACKGROUND = R.drawable.shape_circle_small_filled_grey;
    /**
     * Goes from gender to market type to icon, and holds only MALE and FEMALE, each with CLI and
     * CLA entries. Lookups return these shared instances unless they are copied.
     */
    public static EnumMap<Gender, EnumMap<MarketTypeEnum, IconProfileAvatar>> mIconAvatars;

    static {
        setupMaleIconAvatars();
        setupFemaleIconAvatars();
    }

    public static void setupMaleIconAvatars() {
        mIconAvatars = new EnumMap<>(Gender.class);
        final EnumMap<MarketTypeEnum, IconProfileAvatar> iconClientPro = new EnumMap<>(MarketTypeEnum.class);
        iconClientPro.put(MarketTypeEnum.CLI, new IconProfileAvatar(R.drawable.ico_particulier_male_white, R.drawable.ico_particulier_male_grey, DEFAULT_AVATAR_BACKGROUND));
        iconClientPro.put(MarketTypeEnum.CLA, new IconProfileAvatar(R.drawable.ico_pro_male_white, R.drawable.ico_pro_male_grey, DEFAULT_AVATAR_BACKGROUND));
        // Avatars male de base
        mIconAvatars.put(Gender.MALE, iconClientPro);
    }

    /**
     * Needs mIconAvatars to exist already, so it must run after setupMaleIconAvatars.
     */
    public static void setupFemaleIconAvatars() {
        final EnumMap<MarketTypeEnum, IconProfileAvatar> iconClientPro = new EnumMap<>(MarketTypeEnum.class);
        iconClientPro.put(MarketTypeEnum.CLI, new IconProfileAvatar(R.drawable.ico_femme_white_1, R.drawable.ico_femme_grey_1, DEFAULT_AVATAR_BACKGROUND));
        iconClientPro.put(MarketTypeEnum.CLA, new IconProfileAvatar(R.drawable.ico_femme_white_2, R.drawable.ico_femme_grey_2, DEFAULT_AVATAR_BACKGROUND));
        // Avatar female de base
        mIconAvatars.put(Gender.FEMALE, iconClientPro);
    }

    public static IconProfileAvatar getDefaultAvatar() {
        return mIconAvatars.get(Gender.MALE).get(MarketTypeEnum.CLI);
    }

    public static IconProfileAvatar getDefaultAvatar(@NonNull final Profile profile) {
        IconProfileAvatar iconAvatar;
        // A profile with no gender is treated as male.
        final Gender gender = profile.getGender() != null
                ? profile.getGender()
                : Gender.MALE;
        // A null or unlisted market choice finds no entry; a FEMALE profile with NEW, for example,
        // gets the male CLI default.
        iconAvatar = mIconAvatars.get(gender).get(profile.getMarketChoice());
        if (iconAvatar == null) {
            iconAvatar = getDefaultAvatar();
        } else {
            // Créer une copie pour ne pas modifier accidentellement la donnée dans notre map
            iconAvatar = new IconProfileAvatar(iconAvatar);
        }
        // Each result, whether a copy or the default, gets the default background resource.
        iconAvatar.setBackgroundResourceId(DEFAULT_AVATAR_BACKGROUND);
        return iconAvatar;
    }

    /**
     * Unlike the profile variant, this returns the map's own instance, not a copy.
     */
    public static IconProfileAvatar getAvatar(final String gender, final String marketType) {
        IconProfileAvatar iconProfileAvatar;
        try {
            final Gender genderEnum = Gender.getGenderFromCivility(gender);
            // valueOf throws IllegalArgumentException for a name that matches no constant; the
            // catch below turns that into the default avatar.
            final MarketTypeEnum marketTypeEnum = MarketTypeEnum.valueOf(marketType);
            final EnumMap<MarketTypeEnum, IconProfileAvatar> profileTypeMap = mIconAvatars.get(genderEnum);
            if (profileTypeMap != null && profileTypeMap.containsKey(marketTypeEnum)) {
                iconProfileAvatar = profileTypeMap.get(marketTypeEnum);
            } else if (profileTypeMap != null && !profileTypeMap.containsKey(marketTypeEnum)) {
                iconProfileAvatar = profileTypeMap.get(MarketTypeEnum.CLI);
            } else {
                iconProfileAvatar = getDefaultAvatar();
            }
        } catch (IllegalArgumentException e) {
            iconProfileAvatar = getDefaultAvatar();
        }
        return iconProfileAvatar;
    }

    public static void initProfileAvatars(@NonNull final Context context, final Profile profile) {
        // Null profiles, and profiles whose market choice is NEW, are left without an avatar being
        // set.
        if (profile != null && !MarketTypeEnum.NEW.equals(profile.getMarketChoice())) {
            ProfileAvatar avatar = ProfilePictureAvatarHelper.loadAvatarFromLocalStorage(context, profile.getAvatarSerializationName());
            // When no avatar is stored under the profile's serialization name, the gender and
            // market default is used instead.
            if (avatar == null) {
                avatar = getDefaultAvatar(profile);
            }
            profile.setAvatar(avatar);
        }
    }
}
