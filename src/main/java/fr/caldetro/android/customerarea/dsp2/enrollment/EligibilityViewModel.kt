/*
 * Holds an enrollment eligibility flag and a list of contact strings, and carries them between
 * Android components through a Parcel. The model can be built from either of two network results
 * or from contacts alone. Every construction path turns null input into false and an empty list,
 * so readers never see null.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import android.os.Parcel
import android.os.Parcelable

import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.EligibiliteResponse
import fr.caldetro.android.customerarea.core.network.requests.enrollment.EligibilityEnrollmentQuery

class EligibilityViewModel : Parcelable {
    val eligibility: Boolean
    val contacts: List<String>

    constructor(eligibility: Boolean?, contacts: List<String>?) {
        // Only an explicit true counts as eligible, and null and false both give false, so
        // build(contacts) always yields a non-eligible model.
        this.eligibility = eligibility == true
        this.contacts = contacts ?: arrayListOf()
    }

    constructor(source: Parcel) {
        // Reads in the same order writeToParcel writes, the int flag first and then the string
        // list; any nonzero int reads as true.
        eligibility = source.readInt() != 0
        contacts = source.createStringArrayList() ?: arrayListOf()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (eligibility) 1 else 0)
        parcel.writeStringList(contacts)
    }

    companion object {
        @JvmStatic
        fun build(eligibiliteResponse: EligibiliteResponse?): EligibilityViewModel {
            return EligibilityViewModel(eligibiliteResponse?.eligibility, eligibiliteResponse?.contacts)
        }

        @JvmStatic
        fun build(contacts: List<String>?): EligibilityViewModel {
            return EligibilityViewModel(null, contacts)
        }

        @JvmStatic
        fun build(result: EligibilityEnrollmentQuery.Data): EligibilityViewModel {
            // Null entries in contacts are dropped, and a missing getEligibility gives false and
            // an empty list.
            return EligibilityViewModel(result.getEligibility?.eligibility, result.getEligibility?.contacts?.filterNotNull())
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<EligibilityViewModel> {
            override fun createFromParcel(source: Parcel): EligibilityViewModel = EligibilityViewModel(source)

            override fun newArray(size: Int): Array<EligibilityViewModel?> = arrayOfNulls(size)
        }
    }
}
