/*
 * Clears the cache of the manual bank synchronisation manager, then asks the view to open the
 * synthesis screen. The manager is field-injected in injectComponent, so injection must happen
 * before clearCacheAndNavigateToSynthesis runs, or reading the lateinit field throws.
 */
package fr.caldetro.android.customerarea.presentations.presenters.banks

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.managers.BanksManualSynchroManager
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregAddAccountSuccessContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import javax.inject.Inject

class AggregAddAccountSuccessPresenter : BasePresenter<AggregAddAccountSuccessContract.View>(),
    AggregAddAccountSuccessContract.Presenter {

    @Inject
    lateinit var mSynchroManager: BanksManualSynchroManager

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun clearCacheAndNavigateToSynthesis() {
        // The cache is cleared right away, before the view action is queued below.
        mSynchroManager.cleanCache()
        startOnViewAttached("NAVIGATE_FROM_AGGREG_CONGRAT_TO_SYNTHESIS") { view -> view.navigateToSynthesis() }
    }

    companion object
}
