/*
 * Maps card product labels to constants that carry that label, four drawable ids and a display
 * name. fromLabel returns the first constant, in declaration order, whose label occurs inside the
 * given text, so the order of constants decides overlapping matches. Some constants override
 * getters: the two MasterCard Utilicarte variants take Utilicarte's display name, VIRTUAL picks
 * its network logo from a flag, and UNKNOWN borrows CLEO's pictures.
 */
package fr.caldetro.android.customerarea.core.common.models.enums;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonValue;

import fr.caldetro.android.customerarea.core.R;

public enum CardType {

    /**
     * Arguments in order: label, drawable, mini drawable, network logo, generic visual, display
     * name.
     */
    CLEO("VISA CLEO", R.drawable.module_card_cleo, R.drawable.card_mini_cleo,
            R.drawable.card_logo_visa, R.drawable.card_cleo, "Cléo"),
    PREMIER("VISA PREMIER", R.drawable.module_card_premier, R.drawable.card_mini_premier,
            R.drawable.card_logo_visa, R.drawable.card_premier, "Premier"),
    INFINITE("VISA INFINITE", R.drawable.module_card_infinite, R.drawable.card_mini_infinite,
            R.drawable.card_logo_visa, R.drawable.card_infinite, "Infinite"),
    INVENTIVE("INVENTIVE MASTERCARD", R.drawable.module_card_inventive, R.drawable.card_mini_inventive,
            R.drawable.card_logo_mastercard, R.drawable.card_inventive, "Inventive"),
    /**
     * Must stay above UTILICARTE: UTILICARTE's label "UTILI" is a substring of "UTILICARTE MC", so
     * if UTILICARTE came first, fromLabel would return it for this text.
     */
    UTILICARTE_MASTERCARD("UTILICARTE MC", R.drawable.module_card_utilicarte, R.drawable.card_mini_utilicarte,
            R.drawable.card_logo_mastercard,
            R.drawable.card_utilicarte_mastercard, "") {
        // Its own display name is empty; it shows UTILICARTE's, "Utilicarte".
        @NonNull
        @Override
        public String getDisplayName() {
            return CardType.UTILICARTE.getDisplayName();
        }
    },
    /**
     * Also has to stay above UTILICARTE, because "UTILIPRO MC" contains "UTILI" too.
     */
    UTILIPRO_MASTERCARD("UTILIPRO MC", R.drawable.module_card_utilicarte, R.drawable.card_mini_utilicarte,
            R.drawable.card_logo_mastercard,
            R.drawable.card_utilicarte_mastercard, "") {
        @NonNull
        @Override
        public String getDisplayName() {
            return CardType.UTILICARTE.getDisplayName();
        }
    },
    UTILICARTE("UTILI", R.drawable.module_card_utilicarte, R.drawable.card_mini_utilicarte,
            R.drawable.card_logo_maestro,
            R.drawable.card_utilicarte, "Utilicarte"),
    BUSINESS("VISA BUSINESS", R.drawable.module_card_business, R.drawable.card_mini_business,
            R.drawable.card_logo_visa, R.drawable.card_business, "Business"),
    BUSINESS_GOLD("GOLD BUSINESS", R.drawable.module_card_businessgold, R.drawable.card_mini_businessgold,
            R.drawable.card_logo_visa, R.drawable.card_businessgold, "Business Gold"),
    EXCELLENCE("EXCELLENCE", R.drawable.module_card_excellence, R.drawable.card_mini_excellence,
            R.drawable.card_logo_mastercard,
            R.drawable.card_excellence, "Excellence"),
    PLATINUM_PLUS("MASTERCARD PLATINUM+", R.drawable.module_card_platinum, R.drawable.card_mini_platinum,
            R.drawable.card_logo_mastercard,
            R.drawable.card_platinum, "Platinum +"),
    MA_CARTE("MACARTELCL", R.drawable.module_card_utilicarte, R.drawable.card_mini_utilicarte,
            R.drawable.card_logo_mastercard,
            R.drawable.card_lcl, "Ma Carte LCL"),

    /**
     * The stored 0 logo is never returned, because the override below ignores the field.
     */
    VIRTUAL("VIRTUELLE", R.drawable.module_card_virtual_top_fade, R.drawable.card_mini_utilicarte,
            0,
            R.drawable.card_lcl, "Virtuelle") {
        @Override
        public @DrawableRes
        int getTypeDrawable(@Nullable Boolean isMasterCard) {
            // A null flag yields 0, meaning no drawable; false gives the Visa logo and true gives
            // the Mastercard logo.
            if (isMasterCard == null) {
                return 0;
            }

            if (!isMasterCard) {
                return R.drawable.card_logo_visa;
            } else {
                return R.drawable.card_logo_mastercard;
            }
        }
    },

    /**
     * All fields are empty or 0. The three overrides substitute CLEO's drawables, while
     * getTypeDrawable still returns 0 and both getDisplayName and getText return an empty string.
     */
    UNKNOWN("", 0, 0, 0, 0, "") {
        @Override
        public @DrawableRes
        int getDrawable() {
            return CLEO.getDrawable();
        }

        @Override
        public @DrawableRes
        int getDrawableMini() {
            return CLEO.getDrawableMini();
        }

        @Override
        public @DrawableRes
        int getGenericVisual() {
            return CLEO.getGenericVisual();
        }
    };

    private final String mName;
    @NonNull
    private final String mDisplayName;

    private final @DrawableRes
    int mDrawable;

    private final @DrawableRes
    int mDrawableMini;

    private final @DrawableRes
    int mTypeDrawable;

    private final @DrawableRes
    int mGenericVisual;

    CardType(String name,
             @DrawableRes int drawable,
             @DrawableRes int drawableMini,
             @DrawableRes int typeDrawable,
             @DrawableRes int genericVisual,
             @NonNull String displayName) {
        mName = name;

        mDrawable = drawable;
        mDrawableMini = drawableMini;
        mTypeDrawable = typeDrawable;
        mGenericVisual = genericVisual;

        mDisplayName = displayName;
    }

    @JsonValue
    public String getText() {
        return mName;
    }

    public @DrawableRes
    int getDrawable() {
        return mDrawable;
    }

    public @DrawableRes
    int getDrawableMini() {
        return mDrawableMini;
    }

    /**
     * Every constant except VIRTUAL ignores the flag and returns its stored logo id.
     */
    public @DrawableRes
    int getTypeDrawable(@Nullable Boolean isMasterCard) {
        return mTypeDrawable;
    }

    public @DrawableRes
    int getGenericVisual() {
        return mGenericVisual;
    }

    @NonNull
    public String getDisplayName() {
        return mDisplayName;
    }

    public static CardType fromLabel(String value) {
        // Null or empty text yields UNKNOWN without scanning.
        if (TextUtils.isEmpty(value)) {
            return UNKNOWN;
        } else {
            // UNKNOWN's empty label is contained in any string, so the loop itself returns UNKNOWN
            // once nothing earlier matches; UNKNOWN must stay last, or it would shadow every
            // constant after it.
            for (CardType cardType : values()) {
                // This is a substring test, not equality: "CARTE VISA PREMIER 2" does not contain
                // "VISA CLEO" but does contain "VISA PREMIER", so it yields PREMIER.
                if (value.contains(cardType.mName)) {
                    return cardType;
                }
            }
            return UNKNOWN;
        }
    }
}
