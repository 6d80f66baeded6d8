package fr.caldetro.android.customerarea.viewmodels.transfers.options

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

import fr.caldetro.android.customerarea.core.network.models.transfers.PaysWS
import fr.caldetro.android.customerarea.helpers.FlagIconHelper
import fr.caldetro.android.customerarea.utils.KParcelable

import kotlin.jvm.JvmField

/**
 * Country for transfers
 *
 * @param name Name of the country
 * @param icon Flag of the country
 * @param code Code of the country
 * @param code3char Alternative code of the country
 */
data class TransferCountryViewModel(
        val name: String?,                  // libelle
        @DrawableRes val icon: Int,         // res drawable
        val code: String?,                  // code
        val code3char: String?,             // code3char
        var isNew: Boolean? = null
) : KParcelable {

    /**
     * Create object from a Parcel
     * /!\ Keep the same order as writeToParcel() /!\
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readString())

    /**
     * Write values on a Parcel
     * /!\ Keep the same order then the constructor /!\
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // isNew is not written, so a country read back from a Parcel always has isNew null.
        dest.writeString(name)
        // icon is non-null, so a plain int is enough, unlike the nullable amount in the ceiling
        // model.
        dest.writeInt(icon)
        dest.writeString(code)
        dest.writeString(code3char)
    }

    companion object {

        /**
         * CREATOR for KParcelable object.
         * Allow to transform 'this' to a Parcel and recreate 'this' from a Parcel.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransferCountryViewModel> {
            override fun newArray(size: Int): Array<TransferCountryViewModel?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): TransferCountryViewModel = TransferCountryViewModel(source)
        }

        /**
         * Convert a country from the WS model to the ui model.
         *
         * @param response country from the WS
         *
         * @param context Android context
         *
         * @return country for the ui
         */
        fun build(response: PaysWS, context: Context): TransferCountryViewModel {
            // The flag drawable is looked up from code when the model is built. The same code is
            // also kept as is in the code field.
            return TransferCountryViewModel(
                    response.libelle,
                    FlagIconHelper.getDrawableId(context, response.code),
                    response.code,
                    response.code3char)
        }

    }
}
