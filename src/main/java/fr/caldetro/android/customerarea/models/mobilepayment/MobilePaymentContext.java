package fr.caldetro.android.customerarea.models.mobilepayment;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.helpers.IntentHelper;

/**
 * What the mobile payment entry points need to know of the customer and of the phone: the
 * enrolment status of the customer's cards, the customer's and the device's eligibility.
 */
public class MobilePaymentContext {

    /**
     * Package of the mobile payment application.
     */
    public static final String MOBILE_PAYMENT_PACKAGE = "fr.caldetro.android.payment";

    /**
     * Enrolment statuses: never enrolled, enrolled, enrolment stopped.
     */
    public static final String ENROLMENT_STATUS_NOT_ENROLLED = "N";
    public static final String ENROLMENT_STATUS_ENROLLED = "O";
    public static final String ENROLMENT_STATUS_DEACTIVATED = "D";

    @Nullable
    private String enrolmentStatus;
    private boolean userEligible;
    private boolean deviceEligible;

    /**
     * @return whether the customer has the mobile payment right (first) and, when not, the message
     * that tells why (second)
     */
    @NonNull
    public static Pair<Boolean, String> isFeatureEnabled(@NonNull Context context, @NonNull AccessRightManager accessRightManager) {
        AccessRightCheckResult result = accessRightManager.checkGlobalAccessRight(AccessRight.MOBILE_PAYMENT);
        return new Pair<>(result.hasAccess(), result.getMessage());
    }

    @Nullable
    public String getEnrolmentStatus() {
        return enrolmentStatus;
    }

    public void setEnrolmentStatus(@Nullable String enrolmentStatus) {
        this.enrolmentStatus = enrolmentStatus;
    }

    public boolean isUserEligible() {
        return userEligible;
    }

    public void setUserEligible(boolean userEligible) {
        this.userEligible = userEligible;
    }

    public boolean isDeviceEligible() {
        return deviceEligible;
    }

    public void setDeviceEligible(boolean deviceEligible) {
        this.deviceEligible = deviceEligible;
    }

    public boolean isApplicationInstalled(@NonNull Context context) {
        return IntentHelper.isApplicationInstalled(context, MOBILE_PAYMENT_PACKAGE);
    }

    public boolean isEligibleToActivation() {
        return ENROLMENT_STATUS_NOT_ENROLLED.equals(enrolmentStatus);
    }

    public boolean isEligibleToReActivation() {
        return ENROLMENT_STATUS_DEACTIVATED.equals(enrolmentStatus);
    }

    public boolean isEligibleToDeactivation() {
        return ENROLMENT_STATUS_ENROLLED.equals(enrolmentStatus);
    }
}
