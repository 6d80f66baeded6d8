package fr.caldetro.android.customerarea.transfers.presentations.presenters

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.cloudcard.CloudCardData
import fr.caldetro.android.customerarea.cloudcard.currentData
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.common.models.enums.ImmediateTransferTypeEnum
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter
import fr.caldetro.android.customerarea.transfers.presentations.contracts.TransferIPChoiceContract
import fr.caldetro.android.customerarea.transfers.presentations.contracts.TransferValidationContract
import fr.caldetro.android.customerarea.transfers.presentations.delegates.recap.TransferRecapValidationDelegate

import io.reactivex.Single

import java.text.DecimalFormat
import java.util.Locale

/**
 * Presenter permettant la gestion de la page de choix d'un virement instantané
 *
 * @constructor Crée un Presenter
 *
 * @param tempTransferInfo, les informations temporaires du virement.
 */
class TransferIPChoicePresenter(
    override val tempTransferInfo: TempTransferInfo,
    val instantPaymentFee: Double?
) : BaseStrongAuthPresenter<TransferIPChoiceContract.View>(), TransferIPChoiceContract.Presenter,
    TransferValidationContract.Presenter {

    companion object {
        const val TASK_INIT = "TASK_INIT"
    }

    /**
     * Built on first use rather than at construction, and shared by both validation choices.
     */
    val validationDelegate by lazy {
        TransferRecapValidationDelegate(this, ::getView, cachesProvider)
    }

    /**
     * Affiche les frais dès que la [view] est attachée
     */
    init {
        startOnViewAttached(TASK_INIT, this::displayFee)
    }

    override val cloudCardData: CloudCardData?
        get() = currentData()

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun <T : Any> launch(
        tag: String,
        single: Single<T>,
        onNext: (view: TransferValidationContract.View, data: T) -> Unit,
        onError: (view: TransferValidationContract.View, throwable: Throwable) -> Unit
    ) {
        // This compiles only because this View type is also a TransferValidationContract.View. The
        // delegate's callbacks receive this presenter's attached view.
        start(tag, single, { view, data ->
            onNext(view, data)
        }, OnError<TransferIPChoiceContract.View> { view, throwable ->
            onError(view, throwable)
        })
    }

    override fun validateInstantaneous() {
        // The fee is copied into the transfer info only on the instantaneous path. The classic
        // path leaves whatever fee value it already held.
        tempTransferInfo.instantPaymentFee = instantPaymentFee
        tempTransferInfo.immediateTransferType = ImmediateTransferTypeEnum.INSTANTANEOUS
        validationDelegate.handleIPChoice(ImmediateTransferTypeEnum.INSTANTANEOUS)
    }

    override fun validateClassicTransfer() {
        // L’utilisateur valide un VIR simple, le champ virementInstantané n’est pas rempli
        tempTransferInfo.immediateTransferType = ImmediateTransferTypeEnum.CLASSIC
        validationDelegate.handleIPChoice(ImmediateTransferTypeEnum.CLASSIC)
    }

    /**
     * Affiche les frais d'un virement instantané (0 si non renseignés)
     *
     * @param view, TransferIPChoiceContract.View
     */
    @VisibleForTesting
    fun displayFee(view: TransferIPChoiceContract.View) {
        val fee = instantPaymentFee ?: 0.0
        // Whole amounts print without decimals and others with two, e.g. 2.0 gives "2" and 1.5
        // gives "1.50". A null fee shows as "0". Locale.ROOT keeps the dot as the decimal
        // separator.
        val (format, value) = if (fee % 1 == 0.0) {
            // Si le montant appelé est un montant entier.
            "%s" to DecimalFormat("#").format(fee)
        } else {
            "%.2f" to fee
        }
        val formattedInstantPaymentFee = String.format(Locale.ROOT, format, value)
        // The IP access right is checked again on every call and sent along with the fee.
        view.displayInstantPaymentFee(formattedInstantPaymentFee, hasIPAccessRight())
    }

    /**
     * Permet de vérifier si l'utilisateur a accès aux virements instantanés
     *
     * @return `true` si l'utilisateur peut effectuer des virements instantanés
     */
    fun hasIPAccessRight(): Boolean {
        return accessRightManager.checkGlobalAccessRight(AccessRight.TRANSFER_IP).hasAccess()
    }
}
