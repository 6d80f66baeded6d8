package fr.caldetro.android.customerarea.core.network.models.authentication.login

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Strong authentication state of the user, as the login answers it: whether the strong
 * authentication blocks the session (bloopAFCK), is required (topAFRequise), whether a risk
 * control applies (topCTRLRisque) and the enrolment status (topEnrolement, see
 * TopEnrollmentEnum). [isEnrolled] marks a device taken as enrolled locally.
 */
data class AuthentificationForte @JsonCreator constructor(
    @param:JsonProperty("bloopAFCK") @get:JsonProperty("bloopAFCK") val bloopAFCK: Boolean? = null,
    @param:JsonProperty("topAFRequise") @get:JsonProperty("topAFRequise") val topAFRequise: Boolean? = null,
    @param:JsonProperty("topCTRLRisque") @get:JsonProperty("topCTRLRisque") val topCTRLRisque: Boolean? = null,
    @param:JsonProperty("topEnrolement") @get:JsonProperty("topEnrolement") val topEnrolement: String? = null,
    @param:JsonProperty("isEnrolled") @get:JsonProperty("isEnrolled") val isEnrolled: Boolean = false
) : Parcelable {

    /**
     * Same four values under the names of the GraphQL login's MFA status.
     */
    constructor(
        mfaFlag: Boolean?,
        otpFlag: Boolean?,
        pushFlag: Boolean?,
        enrollmentFlag: String?
    ) : this(mfaFlag, otpFlag, pushFlag, enrollmentFlag, false)

    private constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(bloopAFCK)
        parcel.writeValue(topAFRequise)
        parcel.writeValue(topCTRLRisque)
        parcel.writeString(topEnrolement)
        parcel.writeInt(if (isEnrolled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AuthentificationForte> {
        override fun createFromParcel(parcel: Parcel): AuthentificationForte = AuthentificationForte(parcel)

        override fun newArray(size: Int): Array<AuthentificationForte?> = arrayOfNulls(size)
    }
}
