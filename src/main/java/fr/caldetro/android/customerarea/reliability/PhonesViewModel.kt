/*
 * Carries the outcome of the phone reliability check between screens as a Parcelable. build turns
 * a MobileFiabilisationResponse into a reliable flag plus the non-blank phone numbers. The Parcel
 * constructor and writeToParcel handle the same two fields in the same order.
 */
package fr.caldetro.android.customerarea.reliability

import android.os.Parcel
import android.os.Parcelable

import fr.caldetro.android.customerarea.core.network.models.reliability.MobileFiabilisationResponse

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class PhonesViewModel private constructor(val reliable: Boolean, val phones: List<String>) : Parcelable {

    /**
     * Reads in the order writeToParcel wrote: the Int flag first, then the string list. Any
     * nonzero flag reads back as true.
     */
    private constructor(source: Parcel) : this(source.readInt() != 0, source.createStringArrayList()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (reliable) 1 else 0)
        parcel.writeStringList(phones)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PhonesViewModel> = object : Parcelable.Creator<PhonesViewModel> {
            override fun createFromParcel(source: Parcel): PhonesViewModel = PhonesViewModel(source)
            override fun newArray(size: Int): Array<PhonesViewModel?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun build(response: MobileFiabilisationResponse): PhonesViewModel {

            // Reliable as soon as any flag is "OK" or "EN COURS"
            var reliable = false

            // Each flag is trimmed, so " OK " counts. A null topFiabilite or flag leaves reliable
            // unchanged, and a value such as "KO" never resets it to false.
            response.topFiabilite?.topNumMobile?.let {
                when (it.trim()) {
                    "OK", "EN COURS" -> reliable = true
                }
            }

            response.topFiabilite?.topNumPerso?.let {
                when (it.trim()) {
                    "OK", "EN COURS" -> reliable = true
                }
            }

            response.topFiabilite?.topNumProfessionnel?.let {
                when (it.trim()) {
                    "OK", "EN COURS" -> reliable = true
                }
            }

            response.topFiabilite?.topOtp?.let {
                when (it.trim()) {
                    "OK", "EN COURS" -> reliable = true
                }
            }

            return PhonesViewModel(
                reliable,
                mutableListOf<String>().apply {
                    // Keeps the order mobile, personal, professional. Null, empty and
                    // whitespace-only numbers are skipped, so a response with only numPersonnel
                    // set gives a one-element list.
                    response.numMobile.takeUnless { it.isNullOrBlank() }?.let { add(it) }
                    response.numPersonnel.takeUnless { it.isNullOrBlank() }?.let { add(it) }
                    response.numProfessionnel.takeUnless { it.isNullOrBlank() }?.let { add(it) }
                }
            )
        }
    }
}
