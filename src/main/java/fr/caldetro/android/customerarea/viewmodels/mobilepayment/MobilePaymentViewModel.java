/*
 * Collects the mobile payment flags for one screen into a plain holder, then works out which of
 * the activate and deactivate links to show. build copies each flag from a MobilePaymentContext
 * through the setters. The two shouldDisplay methods read those fields afterwards, so they reflect
 * the context only once build has run. The fields are public and mutable, so a caller can change
 * them between build and the display checks.
 */
package fr.caldetro.android.customerarea.viewmodels.mobilepayment;

import android.content.Context;
import android.util.Pair;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.models.mobilepayment.MobilePaymentContext;

public class MobilePaymentViewModel {

    public Pair<Boolean, String> featureAccessRight;

    public boolean deviceEligible;

    public boolean applicationInstalled;

    public boolean isEligibleToActivation;

    public boolean isEligibleToReActivation;

    public boolean isEligibleToDeActivation;

    public boolean isUserEligible;

    /**
     * Always returns a new model, never null. With a null mobilePaymentContext no setter runs:
     * every boolean keeps its default of false and featureAccessRight stays null, so both
     * shouldDisplay methods return false.
     */
    public static MobilePaymentViewModel build(final Context context,
                                               final MobilePaymentContext mobilePaymentContext,
                                               final AccessRightManager accessRightManager) {
        final MobilePaymentViewModel model = new MobilePaymentViewModel();

        if (mobilePaymentContext != null) {
            // The access right comes from a static call that uses the Android context and the
            // access right manager rather than the instance, yet it is still set only when an
            // instance is present.
            model.setFeatureAccessRight(MobilePaymentContext.isFeatureEnabled(context, accessRightManager));
            model.setDeviceEligible(mobilePaymentContext.isDeviceEligible());
            // Application installation is the only per-instance flag that needs the Android
            // context.
            model.setApplicationInstalled(mobilePaymentContext.isApplicationInstalled(context));
            model.setEligibleToActivation(mobilePaymentContext.isEligibleToActivation());
            model.setEligibleToReActivation(mobilePaymentContext.isEligibleToReActivation());
            model.setEligibleToDeActivation(mobilePaymentContext.isEligibleToDeactivation());
            model.setUserEligible(mobilePaymentContext.isUserEligible());
        }

        return model;
    }

    /**
     * Requires both device and user eligibility, plus eligibility for either first activation or
     * reactivation. For example, deviceEligible true, isUserEligible true, isEligibleToActivation
     * false and isEligibleToReActivation true gives true. applicationInstalled and
     * featureAccessRight play no part here.
     */
    public boolean shouldDisplayActivateLink() {
        return deviceEligible && isUserEligible
                && (isEligibleToActivation || isEligibleToReActivation);
    }

    /**
     * Depends on the deactivation flag alone, with no device or user check, so it can be true
     * while the activate link is also shown.
     */
    public boolean shouldDisplayDeactivateLink() {
        return isEligibleToDeActivation;

    }

    //Getters and Setters
    public Pair<Boolean, String> getFeatureAccessRight() {
        return this.featureAccessRight;
    }

    public void setFeatureAccessRight(final Pair<Boolean, String> featureAccessRight) {
        this.featureAccessRight = featureAccessRight;
    }

    public boolean isDeviceEligible() {
        return this.deviceEligible;
    }

    public void setDeviceEligible(final boolean DeviceEligible) {
        this.deviceEligible = DeviceEligible;
    }

    public boolean isApplicationInstalled() {
        return this.applicationInstalled;
    }

    public void setApplicationInstalled(final boolean ApplicationInstalled) {
        this.applicationInstalled = ApplicationInstalled;
    }

    public boolean isEligibleToActivation() {
        return this.isEligibleToActivation;
    }

    public void setEligibleToActivation(final boolean EligibleToActivation) {
        this.isEligibleToActivation = EligibleToActivation;
    }

    public boolean isEligibleToReActivation() {
        return this.isEligibleToReActivation;
    }

    public void setEligibleToReActivation(final boolean EligibleToReActivation) {
        this.isEligibleToReActivation = EligibleToReActivation;
    }

    public boolean isEligibleToDeActivation() {
        return this.isEligibleToDeActivation;
    }

    public void setEligibleToDeActivation(final boolean EligibleToDeActivation) {
        this.isEligibleToDeActivation = EligibleToDeActivation;
    }

    /**
     * Sets the only field that has no getter; shouldDisplayActivateLink reads it.
     */
    public void setUserEligible(final boolean userEligible) {
        isUserEligible = userEligible;
    }
}
