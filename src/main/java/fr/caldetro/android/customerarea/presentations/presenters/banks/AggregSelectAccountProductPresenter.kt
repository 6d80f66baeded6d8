/*
 * Turns each bank authentication mode's product categories into one readable label, then sends the
 * user to either a redirect or an embedded credential screen. mappingProductName rewrites every
 * mode in place so that its categoriesProduct holds only the built label, then shows all labels
 * together with bankVM. goCredential later reads isSelected from that rewritten list to choose the
 * flow. bankVM is lateinit and must be assigned before mapping, goCredential or
 * callRedirectCredential run.
 */
package fr.caldetro.android.customerarea.presentations.presenters.banks

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCategoriesProduct
import fr.caldetro.android.customerarea.core.network.models.banks.AggregModeAuthentification
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregSelectAccountProductContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel

class AggregSelectAccountProductPresenter : BasePresenter<AggregSelectAccountProductContract.View>(), AggregSelectAccountProductContract.Presenter {

    val aggregationRequest: AggregRequest by lazy {
        wsRequestManager.aggregationRequest
    }

    lateinit var bankVM: BankViewModel

    /**
     * These labels are already in display form; the raw names mapped below produce these same
     * strings.
     */
    val CATEGORIES_PRODUCTS_NAMES: List<String> = listOf("COMPTE DÉPÔT", "CARTES", "ÉPARGNE", "CRÉDIT")

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun mappingProductName(aggregModeAuthentications: List<AggregModeAuthentification>) {
        this.startOnViewAttached(MAPPING_PRODUCT_NAME_TASK) { view -> this.mappingProductName(aggregModeAuthentications, view) }
    }

    override fun mappingProductName(aggregModeAuthentications: List<AggregModeAuthentification>, view: AggregSelectAccountProductContract.View) {

        val listCategoriesProducts: MutableList<AggregCategoriesProduct> = arrayListOf()
        // Each mode's categories are replaced, on the caller's own items, by a one-entry list. A
        // null mode, or one without categories, gets an empty list and adds nothing.
        for ((index, item) in aggregModeAuthentications.withIndex()) {
            val categoriesProductFullList = addNewCategoryProduct(item)
            aggregModeAuthentications[index]?.categoriesProduct = categoriesProductFullList
            listCategoriesProducts.addAll(categoriesProductFullList)
        }

        val bVM = bankVM
        // The view is therefore never called when no mode had any categories.
        if (!listCategoriesProducts.isEmpty()) {
            view.displayListProductName(listCategoriesProducts, bVM)
        }
    }

    fun addNewCategoryProduct(item: AggregModeAuthentification?): MutableList<AggregCategoriesProduct> {
        val newList = arrayListOf<AggregCategoriesProduct>()
        item?.categoriesProduct?.let { list ->
            addNewCategoryProduct(list, newList)
        }
        return newList
    }

    /**
     * Builds one label from all the products and appends it to newList. Example: COMPTE_DEPOT then
     * CARTE give "COMPTE DÉPÔT - CARTES". A name that already holds a display label, such as
     * CARTES, replaces the whole label and stops all later appends. Unknown names add nothing, but
     * the separator still counts them, so AUTRE then CREDIT give " - CRÉDIT". A null or empty list
     * adds an empty label.
     */
    fun addNewCategoryProduct(categoriesProduct: List<AggregCategoriesProduct?>?, newList: MutableList<AggregCategoriesProduct>) {
        var newCategoryProductName = ""

        var isAlreadyAdd = false
        categoriesProduct?.forEachIndexed { i, product ->
            if (!CATEGORIES_PRODUCTS_NAMES.none { product?.nom?.contains(it) == true }) {
                // This cannot throw, because the contains check above is only true for a non-null
                // name.
                newCategoryProductName = product?.nom!!
                isAlreadyAdd = true
            }

            if (!isAlreadyAdd) {
                if (i > 0) {
                    newCategoryProductName += " - "
                }
                when (product?.nom) {
                    "COMPTE_DEPOT" -> newCategoryProductName += "COMPTE DÉPÔT"
                    "CARTE" -> newCategoryProductName += "CARTES"
                    "COMPTE_EPARGNE" -> newCategoryProductName += "ÉPARGNE"
                    "CREDIT" -> newCategoryProductName += "CRÉDIT"
                }
            }
        }
        val newCategoryProduct = AggregCategoriesProduct(newCategoryProductName)
        newList.add(newCategoryProduct)
    }

    override fun goCredential(aggregModeAuthentications: List<AggregModeAuthentification>) {
        val bVM = bankVM
        bVM.authenticationModesSelected = aggregModeAuthentications.toMutableList()

        // Redirect is chosen only if the first redirect-type mode's first category is marked
        // selected. A missing mode, category or flag falls back to embedded.
        val isRedirectSelected = aggregModeAuthentications.firstOrNull { a -> a.type == AuthenticationTypeEnum.REDIRECT_AUTHENTICATION_TYPE.type }?.categoriesProduct?.firstOrNull()?.isSelected ?: false

        if (isRedirectSelected) {
            startOnViewAttached(SHOW_REDIRECT_CREDENTIAL) { view ->
                view.displayRedirectCredential(getBankId(bVM), getBankName(bVM), getChannelDefinitionId(bVM), getConnexionId(bVM))
            }
        } else {
            startOnViewAttached(SHOW_EMBEDDED_CREDENTIAL) { view ->
                view.displayEmbeddedCredential(bVM)
            }
        }
    }

    @VisibleForTesting
    fun getBankId(bankVM: BankViewModel): String = bankVM.bankId ?: ""

    @VisibleForTesting
    fun getBankName(bankVM: BankViewModel): String = bankVM.label ?: ""

    @VisibleForTesting
    fun getChannelDefinitionId(bankVM: BankViewModel): String {
        // Reads the bank's full authenticationModes, not the selected ones, and returns the name
        // of the first redirect-type mode, or an empty string if there is none.
        return bankVM.authenticationModes?.firstOrNull { AuthenticationTypeEnum.REDIRECT_AUTHENTICATION_TYPE.type == it.type }?.nom ?: ""
    }

    @VisibleForTesting
    fun getConnexionId(bankVM: BankViewModel): String? = bankVM.connectionId

    override fun callRedirectCredential() {
        // Unlike goCredential, this leaves the selected modes untouched and passes an empty
        // connection id. bankVM is read when the view action runs.
        startOnViewAttached(SHOW_REDIRECT_CREDENTIAL) { view ->
            val bVM = bankVM
            view.displayRedirectCredential(getBankId(bVM), getBankName(bVM), getChannelDefinitionId(bVM), "")
        }
    }

    companion object{
        const val MAPPING_PRODUCT_NAME_TASK = "MAPPING_PRODUCT_NAME_TASK"
        const val SHOW_REDIRECT_CREDENTIAL = "SHOW_REDIRECT_CREDENTIAL"
        const val SHOW_EMBEDDED_CREDENTIAL = "SHOW_EMBEDDED_CREDENTIAL"
        const val SHOW_ERROR = "SHOW_ERROR"
    }
}
