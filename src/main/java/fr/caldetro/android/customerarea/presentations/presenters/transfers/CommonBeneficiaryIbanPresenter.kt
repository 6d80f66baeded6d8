package fr.caldetro.android.customerarea.presentations.presenters.transfers

import fr.caldetro.android.customerarea.dsp2.connexion.BaseStrongAuthStatusPresenter
import fr.caldetro.android.customerarea.presentations.contracts.transfers.CommonBeneficiaryIbanContract

/**
 * Base of the presenters of the IBAN screens: the eligibility, polling and finalisation of the
 * strong authentication come from [BaseStrongAuthStatusPresenter]; subclasses check the IBAN and
 * say what follows a successful eligibility.
 */
abstract class CommonBeneficiaryIbanPresenter<V : CommonBeneficiaryIbanContract.View> :
    BaseStrongAuthStatusPresenter<V>(), CommonBeneficiaryIbanContract.Presenter
