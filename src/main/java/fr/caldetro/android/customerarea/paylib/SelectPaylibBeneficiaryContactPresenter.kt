package fr.caldetro.android.customerarea.paylib

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.managers.ContactsManager
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import javax.inject.Inject

/**
 * Presenter of the select paylib beneficiary contact screen, made and injected by the app component. Only what the
 * component gives it is here: the screen that uses it is not in the app.
 */
class SelectPaylibBeneficiaryContactPresenter : BasePresenter<BaseContract.BaseView>() {

    @Inject
    lateinit var contactManager: ContactsManager

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }
}
