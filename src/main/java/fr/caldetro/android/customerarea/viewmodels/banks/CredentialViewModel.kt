/*
 * Holds one bank-login credential field for display and for passing between Android components.
 * The companion build functions copy network credential models into it. Instances cross a Parcel
 * through writeToParcel and the Parcel constructor, which must read fields in exactly the order
 * they are written. Only the extended build fills the cipher flag and the parameter; the plain
 * build leaves them at false and ("", "").
 */
package fr.caldetro.android.customerarea.viewmodels.banks

import android.os.Parcel
import android.os.Parcelable

import fr.caldetro.android.customerarea.core.common.models.enums.CredentialType
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCredential
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCredentialExtended
import fr.caldetro.android.customerarea.utils.KParcelable

import kotlin.jvm.JvmField

class CredentialViewModel : KParcelable {

	/** The id of the credential */
	var id: String? = null

	/** The label of the credential */
	var label: String? = null

	/** The type of the credential */
	var type: CredentialType? = null

	/** The regex of the credential */
	var regex: String? = null

	/** True if the credential is encrypted. */
	var isCypher: Boolean = false

	/** First key of the credential params and its value */
	var parameter: Pair<String, String> = Pair("", "")

	constructor(): super()

	constructor(parcel: Parcel) {
		id = parcel.readString()
		label = parcel.readString()
		val intType = parcel.readInt()
		// The type travels as its ordinal, with -1 standing for null; any value outside the enum's
		// range, such as -1, is read back as a null type.
		type = if (intType >= 0 && intType < CredentialType.values().size) CredentialType.values()[intType] else null
		regex = parcel.readString()
		isCypher = parcel.readInt() != 0
		// The two strings come back in the order writeToParcel wrote them, first then second, and
		// the !! throws if either one reads as null.
		parameter = Pair(parcel.readString()!!, parcel.readString()!!)
	}

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
			writeString(id)
			writeString(label)
			// -1 marks a missing type so that the reader can tell it apart from every valid
			// ordinal.
			writeInt(type?.ordinal ?: -1)
			writeString(regex)
			writeInt(if (isCypher) 1 else 0)
			writeString(parameter.first)
			writeString(parameter.second)
		}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CredentialViewModel> = object : Parcelable.Creator<CredentialViewModel> {
			override fun createFromParcel(source: Parcel): CredentialViewModel = CredentialViewModel(source)

			override fun newArray(size: Int): Array<CredentialViewModel?> = arrayOfNulls(size)
		}

		@JvmStatic
		fun build(credential: AggregCredential) : CredentialViewModel {
			val credentialViewModel = CredentialViewModel()
			credentialViewModel.id = credential.id
			credentialViewModel.label = credential.label
			credentialViewModel.type = CredentialType.fromType(credential.type)
			credentialViewModel.regex = credential.regex
			return credentialViewModel
		}

		@JvmStatic
		fun build(credentialsList: List<AggregCredential>?) : List<CredentialViewModel> {
			val credentialViewModelList = ArrayList<CredentialViewModel>()
			credentialsList?.let {
				for (credential in it) {
					credentialViewModelList.add(build(credential))
				}
			}
			return credentialViewModelList
		}

		fun build(credential: AggregCredentialExtended): CredentialViewModel {
			val credentialViewModel = CredentialViewModel()
			credentialViewModel.id = credential.id
			credentialViewModel.label = credential.label
			credentialViewModel.type = CredentialType.fromType(credential.type)
			credentialViewModel.regex = credential.regex
			// A missing cipher flag counts as not encrypted.
			credentialViewModel.isCypher = credential.isCipher ?: false

			// Only the first key in the map's iteration order is used; with empty params the key
			// is "", so params {} gives ("", "").
			val parameter = credential.params.keys.firstOrNull() ?: ""
			// A missing or null value for that key becomes an empty string.
			credentialViewModel.parameter = Pair(parameter, (credential.params[parameter] as String?) ?: "")
			return credentialViewModel
		}
	}
}
