package fr.caldetro.android.customerarea.listeners;

import fr.caldetro.android.customerarea.core.common.models.Profile;

/**
 * The interface On balance one click listener.
 */
public interface OnBalanceOneClickListener {

    /**
     * Method called on a balance one click
     *
     * @param profile Profile of the user
     */
    void onBalanceOneClick(Profile profile);
}
