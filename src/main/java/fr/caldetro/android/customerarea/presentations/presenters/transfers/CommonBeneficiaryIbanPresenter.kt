package fr.caldetro.android.customerarea.presentations.presenters.transfers

import fr.caldetro.android.customerarea.dsp2.connexion.BaseStrongAuthStatusPresenter
import fr.caldetro.android.customerarea.presentations.contracts.transfers.CommonBeneficiaryIbanContract

/**
 * Presenter of the IBAN of a new beneficiary (both flows): the registration of the beneficiary goes
 * through the strong authentication of [BaseStrongAuthStatusPresenter].
 *
 * @param V the view type
 */
abstract class CommonBeneficiaryIbanPresenter<V : CommonBeneficiaryIbanContract.View> : BaseStrongAuthStatusPresenter<V>()
