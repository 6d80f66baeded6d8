/*
 * Immutable holder of one promoted partner app. Its fields are set once in the constructor and
 * read through getters.
 */
package fr.caldetro.android.customerarea.models.promotedapps;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.promotedapps.PromotedExternalApps;

/**
 * A partner app offered in a list: its title, its logo and the app it opens.
 */
public class ExternalAppItem {

    /**
     * May be null, so views must handle a missing title.
     */
    @Nullable
    private final String title;
    @DrawableRes
    private final int logo;
    /**
     * NonNull by annotation only; the constructor does not check it.
     */
    @NonNull
    private final PromotedExternalApps promotedExternalApps;

    public ExternalAppItem(@Nullable String title, @DrawableRes int logo, @NonNull PromotedExternalApps promotedExternalApps) {
        this.title = title;
        this.logo = logo;
        this.promotedExternalApps = promotedExternalApps;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @DrawableRes
    public int getLogo() {
        return logo;
    }

    @NonNull
    public PromotedExternalApps getPromotedExternalApps() {
        return promotedExternalApps;
    }
}
