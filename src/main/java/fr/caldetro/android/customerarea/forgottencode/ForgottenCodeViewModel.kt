/*
 * Abstract state of the forgotten-code flow. Subclasses supply the request, timestamp and routing
 * ids. The underscore fields hold values filled in along the flow, and read-only properties or
 * setters expose them.
 */
package fr.caldetro.android.customerarea.forgottencode

import java.util.Locale

abstract class ForgottenCodeViewModel {
    abstract val recoverModeParam: String
    abstract val recoverMode: Int
    abstract val idDemande: Double?
    var _demandeSMS: String? = null
    var _civility: String? = null
    var _typePersonne: String? = null
    var _firstName: String? = null
    var _name: String? = null
    var _raisonSociale: String? = null
    var _recoveryToken: String? = null
    abstract val idTimestampDemande: String?
    var _codeRecup: String? = null
    var _timerStartedAt: Long? = null
    abstract val idBel: String?
    abstract val idMarche: String?

    val timerStartedAt: Long?
        get() = _timerStartedAt
    val codeRecup: String?
        get() = _codeRecup

    val recoveryToken: String?
        get() = _recoveryToken

    val demandeSMS: String?
        get() = _demandeSMS

    val civility: String? get() = _civility

    fun setCivility(civility: String) {
        _civility = civility
    }

    fun setName(name: String) {
        _name = name
    }

    fun setFirstName(firstName: String) {
        _firstName = firstName
    }

    fun setTypePersonne(typePersonne: String) {
        _typePersonne = typePersonne
    }

    /**
     * Only the exact value "PP" counts. A null or any other _typePersonne takes the _raisonSociale
     * branch of labelProfile.
     */
    val isPhysicalPerson: Boolean
        get() = "PP" == _typePersonne

    /**
     * Uppercases either _firstName or _raisonSociale with the default locale, depending on
     * isPhysicalPerson. A missing value gives an empty string rather than null.
     */
    val labelProfile: String
        get() = if (isPhysicalPerson) {
            _firstName?.uppercase(Locale.getDefault()) ?: ""
        } else {
            _raisonSociale?.uppercase(Locale.getDefault()) ?: ""
        }

}
