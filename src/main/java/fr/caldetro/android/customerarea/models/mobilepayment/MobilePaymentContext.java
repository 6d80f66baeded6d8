package fr.caldetro.android.customerarea.models.mobilepayment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;

/**
 * Mobile payment state of the contract: the enrolment status of its cards in the partner payment
 * app ("N" not enrolled, "O" enrolled, any other value a suspended enrolment), whether the
 * customer and the device may use it.
 */
public class MobilePaymentContext {

    public static final String PAYMENT_APP_PACKAGE = "fr.caldetro.android.payment";
    public static final String ENROLMENT_STATUS_NOT_ENROLLED = "N";
    public static final String ENROLMENT_STATUS_ENROLLED = "O";

    @Nullable
    private String mEnrolmentStatus;
    private boolean mUserEligible;
    private boolean mDeviceEligible;

    /**
     * first: whether the customer has the mobile payment right; second: the message of the refusal.
     */
    @NonNull
    public static Pair<Boolean, String> isFeatureEnabled(@Nullable Context context, @NonNull AccessRightManager accessRightManager) {
        AccessRightCheckResult result = accessRightManager.checkGlobalAccessRight(AccessRight.MOBILE_PAYMENT);
        return new Pair<>(result.hasAccess(), result.getMessage());
    }

    @Nullable
    public String getEnrolmentStatus() {
        return mEnrolmentStatus;
    }

    public void setEnrolmentStatus(@Nullable String enrolmentStatus) {
        mEnrolmentStatus = enrolmentStatus;
    }

    public boolean isUserEligible() {
        return mUserEligible;
    }

    public void setUserEligible(boolean userEligible) {
        mUserEligible = userEligible;
    }

    public boolean isDeviceEligible() {
        return mDeviceEligible;
    }

    public void setDeviceEligible(boolean deviceEligible) {
        mDeviceEligible = deviceEligible;
    }

    public boolean isApplicationInstalled(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(PAYMENT_APP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Never enrolled (no status counts as not enrolled).
     */
    public boolean isEligibleToActivation() {
        return mEnrolmentStatus == null || mEnrolmentStatus.isEmpty() || ENROLMENT_STATUS_NOT_ENROLLED.equals(mEnrolmentStatus);
    }

    public boolean isEligibleToDeactivation() {
        return ENROLMENT_STATUS_ENROLLED.equals(mEnrolmentStatus);
    }

    public boolean isEligibleToReActivation() {
        return !isEligibleToActivation() && !isEligibleToDeactivation();
    }
}
