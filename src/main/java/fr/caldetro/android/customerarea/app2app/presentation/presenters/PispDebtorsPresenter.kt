/*
 * Builds the list of debtor accounts for the PISP transfer screen from the session transfer cache.
 * When the view attaches, getDebtors runs getDebtorsSingle, which reads the cached accounts
 * through getDebtorsFromCache, turns them into view models and finds the position of the selected
 * IBAN. The keyed result is kept in debtors, so checkRightSelectedAccountPosition can turn a list
 * position back into its key. The view then gets the models in key order, plus the selected
 * position.
 */
package fr.caldetro.android.customerarea.app2app.presentation.presenters

import android.util.SparseArray
import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.app2app.models.DebtorAccountViewModel
import fr.caldetro.android.customerarea.app2app.presentation.contracts.PispDebtorsContract
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.Account
import fr.caldetro.android.customerarea.helpers.PaletteHelper
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import io.reactivex.Single

class PispDebtorsPresenter(
    selectedIban: String? = null
) : BasePresenter<PispDebtorsContract.View>(), PispDebtorsContract.Presenter {

    /**
     * Loading is deferred until a view is attached, under the TASK_GET_DEBTORS key.
     */
    init {
        startOnViewAttached(TASK_GET_DEBTORS) { getDebtors(selectedIban) }
    }

    /**
     * Maps a displayed position to its key in the loaded debtors.
     *
     * @return The key at [position] if debtors are loaded. Else [position]
     */
    override fun checkRightSelectedAccountPosition(position: Int): Int {
        // With an added default account the keys are -1, 0, 1…, so position 0 maps to -1 and
        // position 1 to 0. Without one, keys equal positions.
        return debtors?.keyAt(position) ?: position
    }

    @VisibleForTesting
    fun getDebtorsFromCache(): SparseArray<Account> {
        val result = SparseArray<Account>()
        // Returns an empty array when there is no transfer information or no debtor, and also when
        // the debtor has no accounts list.
        val debtor = cachesProvider.sessionCache.pispTransferCache.getTransferInformation()?.debtor ?: return result
        if (debtor.accounts == null) return result
        val accounts = debtor.accounts ?: listOf()
        val default = debtor.iban
        // Adding the default account if its IBAN is not in the accounts
        if (default != null && accounts.none { default == it.iban }) {
            val account = Account(default, debtor.name.orEmpty(), "", debtor.lclCharges, debtor.otherCharges)
            // Key -1 sorts before every list index, so the default account is shown first. For
            // example, accounts [A, B] with a default IBAN C give keys -1, 0, 1.
            result.append(-1, account)
        }

        accounts.forEachIndexed { index, item ->
            result.append(index, item)
        }
        return result
    }

    fun getDebtors(selectedIban: String?) {
        // The map step stores the keyed result as a side effect before flattening it to a list, so
        // debtors is only set once loading succeeds.
        val observer = getDebtorsSingle(selectedIban).map { (result, position) ->
            debtors = result
            val size = result.size()
            val debtorsList = (0 until size).map { result.valueAt(it) }
            debtorsList to position
        }
        start(
            TASK_GET_DEBTORS,
            observer,
            { view, (debtorsList, position) ->
                onGetDebtorsSuccess(view, debtorsList, position)
            },
            OnError { _, throwable -> GlobalLogger.log(throwable) }
        )
    }

    /**
     * Stays null until the first load succeeds.
     */
    private var debtors: SparseArray<DebtorAccountViewModel>? = null

    /**
     * Builds the debtor view models from the cache, along with the position of [selectedIban] if found.
     */
    @VisibleForTesting
    fun getDebtorsSingle(selectedIban: String?): Single<Pair<SparseArray<DebtorAccountViewModel>, Int?>> = Single.fromCallable {

        val accounts = getDebtorsFromCache()

        var selectedPosition: Int? = null
        val sizeGetDebtorSingle: Int = accounts.size()
        // The selected position is a display index, not a key, and only the first matching IBAN
        // counts.
        for (n in 0 until sizeGetDebtorSingle) {

            if (selectedIban == accounts[accounts.keyAt(n)].iban) {
                selectedPosition = n
                break
            }
        }
        val result = SparseArray<DebtorAccountViewModel>()
        for (i in 0 until accounts.size()) {

            val key = accounts.keyAt(i)
            val account = accounts[key]
            val title = account.accountName ?: ""
            val secondaryText = account.holderName ?: ""
            // Puts a space after every group of four characters, so "FR761234" becomes "FR76 1234
            // ", with a trailing space when the length is a multiple of four.
            val ibanWithSpaces = account.iban?.replace("(.{4})".toRegex(), "$1 ") ?: ""
            // The type is fixed, so every debtor gets the same palette color.
            val accountType = "internal"
            val color = PaletteHelper.getAccountColor(accountType, context)
            val vm = DebtorAccountViewModel(title, secondaryText, ibanWithSpaces, color)
            // Keeps the cache keys, so positions map back through
            // checkRightSelectedAccountPosition.
            result.append(key, vm)
        }
        result to selectedPosition
    }

    @VisibleForTesting
    fun onGetDebtorsSuccess(view: PispDebtorsContract.View, items: List<DebtorAccountViewModel>, selectedPosition: Int?) {
        view.showDebtors(items, selectedPosition)
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    companion object {
        private const val TASK_GET_DEBTORS = "TASK_GET_DEBTORS"
    }
}
