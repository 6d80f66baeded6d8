package fr.caldetro.android.customerarea.core.fingerprint.managers;

import android.content.Context;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.managers.SecurityScanManager;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.common.models.enums.TalratiaMalwareCheckState;
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.common.utils.HashCodeUtils;
import fr.caldetro.android.customerarea.core.fingerprint.api.FingerprintApiWrapper;
import fr.caldetro.android.customerarea.core.fingerprint.providers.CipherProvider;
import fr.caldetro.android.customerarea.core.network.cache.cms.CMSCache;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBlackList;

/**
 * Manages the displaying of different popups about Fingerprint identification feature (Onboarding / Enroll)
 */
public class FingerprintAuthenticationManager
{
    /**
     * With a value of 5, incrementAuthenticationCount returns true only on the fifth login.
     * fingerprintNotificationDisplayed is true from the fifth login onward.
     */
    public final static int NB_LOGIN_TO_TRIGGER_FINGERPRINT_NOTIFICATION = 5;

    /**
     * mPassword and mActivateFingerPrintEnrollment are held only in memory by this instance.
     * clearFingerprintOnboardingInfo resets both together.
     */
    private Context mContext;
    private CMSCache mCMSCache;
    private SharedPreferencesProvider mSharedPreferencesProvider;
    private SecurityScanManager mSecurityScanManager;
    private AccessRightManager mAccessRightManager;
    private String mPassword;
    private boolean mActivateFingerPrintEnrollment;

    public FingerprintAuthenticationManager(Context context, CMSCache cmsCache, SecurityScanManager securityScanManager, AccessRightManager accessRightManager, SharedPreferencesProvider sharedPreferenceProvider)
    {
        mContext = context;
        mCMSCache = cmsCache;
        mSecurityScanManager = securityScanManager;
        mAccessRightManager = accessRightManager;
        mSharedPreferencesProvider = sharedPreferenceProvider;
    }

    public void setFingerprintHandled(@NonNull String hashId, boolean isHandled)
    {
        mSharedPreferencesProvider.getFingerprintPreferences().setFingerprintHandled(hashId, isHandled);
    }

    private boolean onboardingAlreadyDisplayed(@NonNull String hashId)
    {
        return mSharedPreferencesProvider.getFingerprintPreferences().onboardingAlreadyDisplayed(hashId);
    }

    private boolean onboardingSuccessful(@NonNull String hashId)
    {
        return mSharedPreferencesProvider.getFingerprintPreferences().onboardingSuccessful(hashId);
    }

    /**
     * Checks if the fingerprint feature is activated from user
     *
     * @return true if the fingerprint feature is activated by the user
     */
    public boolean userIsEnrolled(@NonNull String hashId)
    {
        // Enrollment and keystore entries are keyed by the alias. The handled flag, the onboarding
        // flags, the crypted password and the login counter use hashId as given.
        String alias = getAliasForId(hashId);
        return mSharedPreferencesProvider.getFingerprintPreferences().containsEnrollment(alias);
    }

    /**
     * Checks if the fingerprint key icon should be displayed or not
     *
     * @return true if the icon should be displayed
     */
    public boolean displayFingerPrintKey(@NonNull String hashId)
    {
        return userIsEnrolled(hashId) && isEligible();
    }

    /**
     * Checks if the fingerprint feature is available
     * Criteria are :
     * - Fingerprint access right granted
     * - Fingerprint sensor available
     * - App is eligible in the CMS black list
     * - Security scan is not KO
     *
     * @return true if the fingerprint feature is available
     */
    public boolean isEligible()
    {
        CMSBlackList blackList = mCMSCache.getBlackList();
        boolean isFpFeatureAvailable = mAccessRightManager.checkMandatoryAccessRight(AccessRight.FINGERPRINT).hasAccess();
        boolean hasFpSensor = new FingerprintApiWrapper(mContext).isHardwareDetected();
        // A missing black list makes the app ineligible.
        boolean appIsEligible = (blackList != null && blackList.isEligible());
        // Any scan state other than DONE_KO passes.
        boolean scanNotKO = mSecurityScanManager.getState() != TalratiaMalwareCheckState.DONE_KO;

        return isFpFeatureAvailable && hasFpSensor && appIsEligible && scanNotKO;
    }

    /**
     * Checks if user refused fingerprint feature
     *
     * @return true if user refused
     */
    public boolean userRefusedFingerprint(@NonNull String hashId)
    {
        // Also true when the onboarding was never shown, because nothing separates "not yet asked"
        // from "refused".
        return !onboardingSuccessful(hashId) && !userIsEnrolled(hashId);
    }

    /**
     * Checks if the fingerprint notification enroll dialog should be displayed or not
     *
     * @return true if the notification should be displayed
     */
    public boolean fingerprintNotificationDisplayed(@NonNull String hashId)
    {
        return mSharedPreferencesProvider.getProfilePreferences().getIdentifierAuthenticationFingerprintCount(hashId) >= NB_LOGIN_TO_TRIGGER_FINGERPRINT_NOTIFICATION;
    }

    /**
     * Increases the counter of connection for the given identifier
     *
     * @return true if the number of authentication is equal to the constant
     */
    public boolean incrementAuthenticationCount(@NonNull String hashId)
    {
        // Exact equality means that counts of 1 to 4 give false, 5 gives true, and 6 or more give
        // false again.
        return mSharedPreferencesProvider.getProfilePreferences().incrementIdentifierAuthenticationFingerprintCount(hashId) == NB_LOGIN_TO_TRIGGER_FINGERPRINT_NOTIFICATION;
    }

    /**
     * Remove a AESCrypt keys  in the hardware keystore
     *
     * @param hashId the hash of the identifier
     */
    public void clearKeystore(@NonNull String hashId)
    {
        try
        {
            String alias = getAliasForId(hashId);
            // Failures are only logged. The enrollment stored in preferences is not touched, so
            // userIsEnrolled may still return true.
            CipherProvider.removeKey(alias);
        }
        catch (Exception e)
        {
            GlobalLogger.log(e);
        }
    }

    /**
     * Delete the identifier in the SharedPreferencesProvider and remove a AESCrypt keys in the hardware keystore
     *
     * @param hashId the hash of the identifier
     */
    public void deleteEnrollment(@NonNull String hashId)
    {
        try
        {
            String alias = getAliasForId(hashId);
            // The key is removed first. If removeKey throws, the preference deletion below is
            // skipped and the enrollment stays recorded.
            CipherProvider.removeKey(alias);
            mSharedPreferencesProvider.getFingerprintPreferences().deleteEnrollment(alias);
        }
        catch (Exception e)
        {
            GlobalLogger.log(e);
        }
    }

    public void resetFingerPrintHandled(String hashIdString)
    {
        mSharedPreferencesProvider.getFingerprintPreferences().resetFingerprintHandled(hashIdString);
    }

    public String getCryptedPassword(String hashIdString)
    {
        return mSharedPreferencesProvider.getFingerprintPreferences().getCryptedPassword(hashIdString);
    }

    public void saveCryptedPassword(String hashIdString,String cryptedPassword)
    {
       mSharedPreferencesProvider.getFingerprintPreferences().saveCryptedPassword(hashIdString,cryptedPassword);
    }

    /** Checks if the fingerprint onboarding should be displayed
     *
     * @return true if eligible, not enrolled and the onboarding was not displayed yet
     */
    public boolean displayOnboarding(@NonNull String hashId)
    {
        // Eligibility is checked first, so the stored flags are only read for eligible users.
        return isEligible() && !userIsEnrolled(hashId) && !onboardingAlreadyDisplayed(hashId);
    }

    public boolean hasFingerprints()
    {
        // Builds a new wrapper on each call, so the current enrollment state is read every time.
        return new FingerprintApiWrapper(mContext).hasEnrolledFingerprints();
    }

    public String getPassword()
    {
        return mPassword;
    }

    public void setPassword(String password)
    {
        mPassword = password;
    }

    public boolean isActivateFingerprintEnrollment()
    {
        return mActivateFingerPrintEnrollment;
    }

    public void setActivateFingerprintEnrollment(boolean activateFingerprintEnrollment)
    {
        mActivateFingerPrintEnrollment = activateFingerprintEnrollment;
    }

    public void clearFingerprintOnboardingInfo()
    {
        mActivateFingerPrintEnrollment = false;
        mPassword = null;
    }

    public String getAliasForId(@NonNull String id)
    {
        // The same id always gives the same alias. Keys and enrollments written under it are found
        // again only if callers pass the identical hashId string.
        return HashCodeUtils.digest(id, "MD5");
    }
}
