/*
 * Builds a parcelable view model for one bank from one of three sources: an aggregation bank
 * record, a client connection, or the fixed LCL entry. Optional CMS data overrides the labels and
 * colour. Each companion build overload creates a new instance or reuses a given one, then
 * delegates to a fill overload. When a CMSBank is supplied, its labels, colour and top/group flags
 * are used; otherwise the network labels and DEFAULT_BANK_COLOR are used. Authentication modes are
 * found by matching their type against AuthenticationTypeEnum. The Parcel constructor must read
 * fields in exactly the order that writeToParcel writes them.
 */
package fr.caldetro.android.customerarea.viewmodels.banks

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.os.ParcelCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum
import fr.caldetro.android.customerarea.core.network.models.banks.AggregBank
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCredential
import fr.caldetro.android.customerarea.core.network.models.banks.AggregModeAuthentification
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroStatusEnum
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank
import fr.caldetro.android.customerarea.core.network.requests.aggregation.ClientConnectionsQuery.GetConnection
import fr.caldetro.android.customerarea.core.network.requests.type.ClientConnectionSyncStatus
import fr.caldetro.android.customerarea.helpers.PaletteHelper
import fr.caldetro.android.customerarea.utils.KParcelable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

open class BankViewModel : KParcelable{
    var bankId: String? = null
    var connectionId: String? = null
    /**
     * Holds the label and subsidiary joined as "label - subsidiary" by buildFullLabel, or only the
     * connection label when filled from a GetConnection.
     */
    var fullLabel: String? = ""
    var label: String? = ""
    var shortLabel: String? = null
    var subsidiaryLabel: String? = null
    /**
     * Holds a colour int from resources, PaletteHelper or DEFAULT_BANK_COLOR; a null value is
     * written to the parcel as 0.
     */
    var color: Int? = 0
    var isLclBank = false
    var isTopBank = false
    var isInBankGroup = false
    /**
     * Built only from the credentials stored under the embedded authentication type key of the
     * bank's credential map.
     */
    var credentials: List<CredentialViewModel> = mutableListOf()
    /**
     * Only fillLcl sets this field, while the GetConnection fill sets connectionSyncStatus
     * instead; each keeps its default unless one of these paths runs.
     */
    var connectionSynchroStatus = AggregSynchroStatusEnum.UNTREATED
    var connectionSyncStatus: ClientConnectionSyncStatus = ClientConnectionSyncStatus.AUCUN
    /**
     * Is not written to the parcel, so an instance restored from a Parcel keeps the empty initial
     * map.
     */
    var credentialsMap: Map<String, List<AggregCredential>>? = mapOf()
    var authenticationModes: MutableList<AggregModeAuthentification>? = mutableListOf()
    var authenticationModesSelected: MutableList<AggregModeAuthentification>? = mutableListOf()

    // embedded authentification mode for current bank
    var embeddedAuthenticationMode: AggregModeAuthentification? = null
    // web authentification mode for current bank
    var redirectAuthenticationMode: AggregModeAuthentification? = null

    companion object {
        // grey color value for other banks than LCL bank
        const val DEFAULT_BANK_COLOR = -9737365

        @JvmStatic
        @JvmOverloads
        fun build(wsBank: AggregBank, cmsBank: CMSBank? = null): BankViewModel {
            // Fills a fresh instance, so every field that the aggregation fill does not touch
            // keeps its declared default.
            val model = BankViewModel()
            fill(wsBank, cmsBank, model)
            return model
        }

        @JvmStatic
        @JvmOverloads
        fun build(wsBank: AggregBank, bankViewModel: BankViewModel, cmsBank: CMSBank? = null) : BankViewModel {
            // Fills the caller's instance in place, so fields this fill leaves alone keep their
            // earlier values; for example, a connectionId set earlier by the connection fill
            // survives.
            fill(wsBank, cmsBank, bankViewModel)
            return bankViewModel
        }

        @JvmStatic
        @JvmOverloads
        fun build(connection: GetConnection, cmsBank: CMSBank? = null): BankViewModel {
            val model = BankViewModel()
            fill(connection, cmsBank, model)
            return model
        }

        @JvmStatic
        fun buildLcl(context: Context): BankViewModel {
            val model = BankViewModel()
            fillLcl(context, model)
            return model
        }

        @JvmStatic
        fun getEmbeddedAuthenticationMode(bankViewModel: BankViewModel): AggregModeAuthentification? {
            // Returns the first mode whose type equals the embedded type, and null when the list
            // is null or has no match.
            bankViewModel.authenticationModes?.forEach { embeddedModeAuthentification ->
                val modeAuthentification = embeddedModeAuthentification as AggregModeAuthentification
                if (AuthenticationTypeEnum.EMBEDDED_AUTHENTICATION_TYPE.type == modeAuthentification.type) {
                    return modeAuthentification
                }
            }
            return null
        }

        @JvmStatic
        fun getRedirectAuthenticationMode(bankViewModel: BankViewModel): AggregModeAuthentification? {
            // Uses the same first-match search as above, but for the redirect type.
            bankViewModel.authenticationModes?.forEach { redirectModeAuthentification ->
                val modeAuthentification = redirectModeAuthentification as AggregModeAuthentification
                if (AuthenticationTypeEnum.REDIRECT_AUTHENTICATION_TYPE.type == modeAuthentification.type) {
                    return modeAuthentification
                }
            }
            return null
        }

        fun fillLcl(context: Context, bankViewModel: BankViewModel) {
            // Uses the fixed identifier "LCL" for both the bank and the connection, and copies the
            // resource name into all three labels.
            bankViewModel.bankId = "LCL"
            bankViewModel.connectionId = "LCL"
            val nameBank = context.getString(R.string.settings_banks_lcl_bank)
            bankViewModel.label = nameBank
            bankViewModel.fullLabel = nameBank
            bankViewModel.shortLabel = nameBank

            bankViewModel.color = ContextCompat.getColor(context, R.color.simba_yellow_sun)
            bankViewModel.isLclBank = true
            // Marks both status fields as successful, because the LCL entry has no aggregation
            // sync of its own.
            bankViewModel.connectionSynchroStatus = AggregSynchroStatusEnum.SUCCESS
            bankViewModel.connectionSyncStatus = ClientConnectionSyncStatus.SUCCES

        }

        fun fill(cmsBank: CMSBank, bankViewModel: BankViewModel) {
            bankViewModel.label = cmsBank.longLabel
            bankViewModel.fullLabel = buildFullLabel(cmsBank.longLabel, cmsBank.longLabelSubsidiary)
            bankViewModel.shortLabel = cmsBank.shortLabel
            bankViewModel.subsidiaryLabel = cmsBank.longLabelSubsidiary
            // The colour comes from PaletteHelper; this overload never sets bankId, connectionId
            // or credentials, which the source-specific fill overloads set afterwards.
            bankViewModel.color = PaletteHelper.buildBankColor(cmsBank.color)
            bankViewModel.isTopBank = cmsBank.isTop
            // Makes the bank part of a group only when a subsidiary label is present; for example,
            // "" or null gives false, and "Y" gives true.
            bankViewModel.isInBankGroup = !TextUtils.isEmpty(cmsBank.longLabelSubsidiary)
        }

        fun fill(wsBank: AggregBank, cmsBank: CMSBank? = null, bankViewModel: BankViewModel) {
            // When CMS data is present it supplies the labels and colour; shortLabel is set only
            // on that path.
            if (cmsBank != null) {
                fill(cmsBank, bankViewModel)
            } else {
                bankViewModel.label = wsBank.label
                bankViewModel.color = DEFAULT_BANK_COLOR
                bankViewModel.subsidiaryLabel = wsBank.labelSubsidiary
                bankViewModel.fullLabel = buildFullLabel(wsBank.label, wsBank.labelSubsidiary)
            }

            bankViewModel.bankId = wsBank.id

            bankViewModel.isLclBank = false
            // Looks up the credential list under the embedded type key of wsBank.credentials, and
            // passes that result to CredentialViewModel.build.
            bankViewModel.credentials = CredentialViewModel.build(wsBank.credentials[AuthenticationTypeEnum.EMBEDDED_AUTHENTICATION_TYPE.type])

            bankViewModel.credentialsMap = wsBank.credentials
            // Shares the list reference from wsBank without copying it, so the embedded and
            // redirect lookups read this list.
            bankViewModel.authenticationModes = wsBank.authenticationModes
        }

        fun fill(connection: GetConnection, cmsBank: CMSBank? = null, bankViewModel: BankViewModel) {
            if (cmsBank != null) {
                fill(cmsBank, bankViewModel)
            } else {
                bankViewModel.label = connection.label
                // A connection has no subsidiary label here, so the full label is the plain
                // connection label.
                bankViewModel.fullLabel = connection.label
                bankViewModel.color = DEFAULT_BANK_COLOR
            }
            bankViewModel.bankId = connection.bankId
            bankViewModel.connectionId = connection.id
            bankViewModel.isLclBank = false
            // A null sync status from the connection falls back to AUCUN, which keeps this
            // non-null field valid.
            bankViewModel.connectionSyncStatus = connection.syncStatus ?: ClientConnectionSyncStatus.AUCUN
        }

        /**
         * Worked cases: ("X", "Y") gives "X - Y"; ("X", "") or ("X", null) gives "X"; and a null
         * longLabel gives "" whatever the subsidiary is.
         */
        private fun buildFullLabel(longLabel: String?, labelSubsidiary: String?): String {
            val result = longLabel?.let { label ->
                val stringBuilder = StringBuilder(label)
                labelSubsidiary?.let {
                    if(!TextUtils.isEmpty(it)) {
                        stringBuilder.append(" - ").append(it)
                    }
                }
                stringBuilder.toString()
            }
            return result ?: ""
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BankViewModel> = object : Parcelable.Creator<BankViewModel> {
            override fun createFromParcel(source: Parcel): BankViewModel {
                return BankViewModel(source)
            }

            override fun newArray(size: Int): Array<BankViewModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns the nom of the first redirect-type mode, or "" when there is no such mode; a null
     * nom on that mode throws a NullPointerException.
     */
    fun getChannelDefinitionId() : String{
        authenticationModes?.forEach {authentification: AggregModeAuthentification ->
            val modeAuthentification = authentification as AggregModeAuthentification
            if (AuthenticationTypeEnum.REDIRECT_AUTHENTICATION_TYPE.type == modeAuthentification.type) {
                return modeAuthentification.nom!!
            }
        }
        return ""
    }

    constructor()
    /**
     * Each read must match the position and type of the corresponding write in writeToParcel;
     * otherwise every later field is decoded from the wrong bytes.
     */
    constructor(parcel: Parcel) {
        bankId = parcel.readString()
        connectionId = parcel.readString()
        fullLabel = parcel.readString()
        label = parcel.readString()
        // A colour that was null when written comes back as 0, not null.
        color = parcel.readInt()
        shortLabel = parcel.readString()
        subsidiaryLabel = parcel.readString()
        isLclBank = parcel.readInt() != 0
        isTopBank = parcel.readInt() != 0
        isInBankGroup = parcel.readInt() != 0
        // Maps the stored ordinal back through values(); a negative value falls back to the
        // field's default, and writeToParcel always writes an ordinal of zero or more.
        connectionSynchroStatus = parcel.readInt().takeIf { it >= 0 }?.let { AggregSynchroStatusEnum.values()[it] } ?: AggregSynchroStatusEnum.UNTREATED
        connectionSyncStatus = parcel.readInt().takeIf { it >= 0 }?.let { ClientConnectionSyncStatus.values()[it] } ?: ClientConnectionSyncStatus.AUCUN
        // Always non-null after a round trip, because writeTypedList received a non-null list; the
        // !! relies on that.
        credentials = parcel.createTypedArrayList(CredentialViewModel.CREATOR)!!
        // A null list was written as null and is read back as null, which keeps the nullable type
        // of these two fields.
        authenticationModes = parcel.createTypedArrayList(AggregModeAuthentification.CREATOR)
        authenticationModesSelected = parcel.createTypedArrayList(AggregModeAuthentification.CREATOR)
        // Takes the class loader and the expected class, and returns null when null was written.
        embeddedAuthenticationMode = ParcelCompat.readParcelable(parcel, AggregModeAuthentification::class.java.classLoader, AggregModeAuthentification::class.java)
        redirectAuthenticationMode = ParcelCompat.readParcelable(parcel, AggregModeAuthentification::class.java.classLoader, AggregModeAuthentification::class.java)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bankId)
        dest.writeString(connectionId)
        dest.writeString(fullLabel)
        dest.writeString(label)
        dest.writeInt(color ?: 0)
        dest.writeString(shortLabel)
        dest.writeString(subsidiaryLabel)
        dest.writeInt(if (isLclBank) 1 else 0)
        dest.writeInt(if (isTopBank) 1 else 0)
        dest.writeInt(if (isInBankGroup) 1 else 0)
        // Stores the enum ordinal, so the reader and the writer must use the same constant order
        // for the index lookup to map back correctly.
        dest.writeInt(connectionSynchroStatus.ordinal)
        dest.writeInt(connectionSyncStatus.ordinal)
        dest.writeTypedList(credentials)
        dest.writeTypedList(authenticationModes)
        dest.writeTypedList(authenticationModesSelected)
        // Writes flags 0, and a null mode is written as a null that the reader turns back into
        // null.
        dest.writeParcelable(embeddedAuthenticationMode, 0)
        dest.writeParcelable(redirectAuthenticationMode, 0)
    }
}
