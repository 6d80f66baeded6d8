/*
 * Holds the saved profiles in memory, along with the current profile and the connection state of
 * one user session. The list is loaded once from ProfileCryptManager. Add and delete change it in
 * place and then write the whole list back through saveProfiles. Connecting records the profile in
 * ProfilePreferences. While connected, the currentProfile getter uses that record to restore the
 * profile if the field is null. Deleting also clears the profile's fingerprint data and its
 * avatar.
 */
package fr.caldetro.android.customerarea.core.common.session

import android.content.Context
import android.net.Uri
import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.core.common.helper.ProfilePictureAvatarHelper
import fr.caldetro.android.customerarea.core.common.managers.ProfileCryptManager
import fr.caldetro.android.customerarea.core.common.models.Profile
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum
import fr.caldetro.android.customerarea.core.common.preferences.ProfilePreferences
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintManager
import java.util.GregorianCalendar
import java.util.Locale

class UserSession(
    private val context: Context,
    private val profileCryptManager: ProfileCryptManager,
    private val fingerprintManager: FingerprintManager,
    private val profilePreferences: ProfilePreferences
) {
    /**
     * Read from profileCryptManager when the session is built. Every change made by this class is
     * made to this same list and then saved as a whole.
     */
    var profiles: MutableList<Profile> = profileCryptManager.profiles
        internal set

    var currentProfile: Profile? = null
        @VisibleForTesting set
        get() {
            // Restore the last connected profile when connected without a current profile
            if (isConnected && field == null) {
                // The getter runs this on every read while connected with no current profile.
                // Index 0 is the identifier and index 1 is the contract number. The lookup only
                // searches the saved profiles, so a profile that was never saved restores to null.
                field = profilePreferences.lastConnectedProfile?.let { lastConnectedProfile ->
                    getProfileByIdAndContractNumber(
                        lastConnectedProfile[0],
                        lastConnectedProfile[1]
                    )
                }
            }
            return field
        }

    var isConnected = false
        internal set
    var isAfPending = false
    var displayDeeplink: Uri? = null
    var persistProfile = false
    var disconnectedMarket: MarketTypeEnum? = null

    /**
     * Nothing is written to the encrypted store here. The matching list entry is swapped for the
     * given instance, so a later saveProfiles stores this instance's state.
     */
    fun setCurrentProfile(profile: Profile?, connected: Boolean) {
        currentProfile = profile
        isConnected = connected
        currentProfile?.let {
            // Reset all unread notifications
            it.unreadPublications.clear()
            profilePreferences.setLastConnectedProfile(it)
            val indexOfProfile = profiles.indexOfFirst { listedProfile ->
                listedProfile.identifier == it.identifier && listedProfile.contractNumber == it.contractNumber
            }
            // -1 means the profile is not saved under that identifier and contract number, so the
            // list is left alone.
            if (indexOfProfile != -1) {
                profiles[indexOfProfile] = it
            }
        }
    }

    /**
     * The preference is cleared too, so the currentProfile getter cannot restore the profile after
     * disconnecting.
     */
    fun disconnect() {
        currentProfile = null
        isConnected = false
        profilePreferences.setLastConnectedProfile(null)
    }

    /**
     * Presence is tested with Profile equality. A known profile returns true without saving. A
     * null profile adds nothing, but saveProfiles still runs and its result is returned.
     */
    fun addProfile(profile: Profile?): Boolean {
        val idx = profiles.indexOf(profile)

        // Already known
        if (idx >= 0) return true
        // Insert
        if (profile != null) {
            profilePreferences.onProfileCreated(profile)
            profile.isPersisted = true
            profile.createdDate = GregorianCalendar(Locale.FRENCH).time
            profiles.add(profile)
        }
        return saveProfiles()
    }

    /**
     * The fingerprint enrollment is removed only when one exists, but the handled flag is always
     * reset. The emptiness check runs after removal, so it tells onProfileDeleted whether any
     * other profile with that identifier is left, including a persisted current profile. The save
     * result is ignored.
     */
    fun deleteProfile(profile: Profile?) {
        if (profile != null) {
            profiles.remove(profile)
            if (fingerprintManager.isUserEnrolled(profile.identifier)) fingerprintManager.deleteEnrollment(
                profile.identifier
            )
            fingerprintManager.resetFingerPrintHandled(profile.identifier)
            profilePreferences.onProfileDeleted(profile, getProfilesFromIdIncludingNotPersisted(profile.identifier).isEmpty())
            ProfilePictureAvatarHelper.deleteAvatar(context, profile.avatarSerializationName)
            saveProfiles()
        }
    }

    fun saveProfiles(): Boolean = profileCryptManager.saveProfiles(profiles)

    /**
     * The pending flag is cleared whether or not the add succeeded.
     */
    fun persistProfile(): Boolean {
        val add = addProfile(currentProfile)
        persistProfile = false
        return add
    }

    fun getProfileByIdAndContractNumber(
        profileId: String?,
        contractNumber: String?
    ): Profile? {
        return profiles.find {
            it.identifier == profileId && it.contractNumber == contractNumber
        }
    }

    fun getProfileById(profileId: String): Profile? {
        return profiles.find { it.identifier == profileId }
    }

    fun profileByIdExist(profileId: String): Boolean {
        return getProfileById(profileId) != null
    }

    /**
     * A persisted current profile with this identifier comes first. If that profile is also in the
     * saved list, it appears twice.
     */
    fun getProfilesFromIdIncludingNotPersisted(identifier: String): List<Profile> {
        val profiles = mutableListOf<Profile>()
        val currentProfile = currentProfile
        if (currentProfile?.isPersisted == true && currentProfile.identifier == identifier) {
            profiles.add(currentProfile)
        }
        profiles.addAll(this.profiles.filter { it.identifier == identifier })
        return profiles
    }

    fun shouldDisplayCreationPopup(): Boolean {

        val currentProfile = currentProfile

        // Offers to save only when the current profile is neither listed nor persisted, and saving
        // was not refused before for its contract number.
        return currentProfile != null && !profiles.contains(currentProfile) && !currentProfile.isPersisted && !profilePreferences.isSaveOnLoginAlreadyRefused(currentProfile.contractNumber)
    }

    fun hasProfileWithContactNumber(identifiant: String?, contractNumber: String) =
        getProfileByIdAndContractNumber(identifiant, contractNumber) != null
}
