/*
 * Drives the instant loan recap screen: it loads a loan simulation, lets the user step through the
 * offered amounts with plus and minus buttons, builds the repayment schedule for the chosen amount
 * and start date, and submits the subscription. The simulation payload is kept in simulationCache
 * and the chosen offer's position in selectedAmountIndex. The stepping, schedule and limit methods
 * all read these two fields, so they only show real values after getLoanSimulation succeeds. View
 * work runs through start or startOnViewAttached under the task names below. Both network calls
 * end in onNetworkError on failure, and a successful subscription opens a signature web view.
 */
package fr.caldetro.android.customerarea.instantloan.subscription

import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.apollo.getCode
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.requests.instantloan.ExecuteInstantLoanSubscriptionMutation
import fr.caldetro.android.customerarea.core.network.requests.instantloan.GetInstantLoanSimulationQuery
import fr.caldetro.android.customerarea.instantloan.consultation.DeadlineViewModel
import fr.caldetro.android.customerarea.instantloan.consultation.formatDeadlineAmount
import fr.caldetro.android.customerarea.instantloan.consultation.toDeadlineDate
import fr.caldetro.android.customerarea.instantloan.subscription.RecapLoanContract.EffectiveDate
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import io.reactivex.Single

class RecapLoanPresenter : BasePresenter<RecapLoanContract.RecapLoanView>(), RecapLoanContract.Presenter {

    /**
     * Task names handed to start and startOnViewAttached, one for each kind of view action.
     */
    companion object {
        private const val TASK_SHOW_DEADLINES: String = "TASK_SHOW_DEADLINES"
        private const val TASK_LOAN_SIMULATION: String = "TASK_LOAN_SIMULATION"
        private const val TASK_CHECK_LIMITS: String = "TASK_CHECK_LIMITS"
        private const val TASK_PLUS: String = "TASK_PLUS"
        private const val TASK_MINUS: String = "TASK_MINUS"
        private const val TASK_EXECUTE_SUBSCRIPTION: String = "TASK_EXECUTE_SUBSCRIPTION"
    }

    //region fields
    @VisibleForTesting
    var selectedAmountIndex: Int = 0

    /**
     * Last simulation payload, set in onLoanSimulationSuccess; while it is null, amount lookups
     * yield 0 and the schedule holds only a single fee row.
     */
    @VisibleForTesting
    var simulationCache: GetInstantLoanSimulationQuery.GetInstantLoanSimulation? = null

    //endregion

    //region inheritance BasePresenter
    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    //endregion

    //region implementation RecapLoanContract.Presenter
    override fun getDeadlines(effectiveDate: EffectiveDate) {
        // The amount is taken from the current index and widened to Double so it can be matched
        // against the amount field of the offers.
        startOnViewAttached(TASK_SHOW_DEADLINES) { view ->
            view.showDeadlines(
                getDeadlines(
                    getSelectedAmountValue().toDouble(),
                    effectiveDate,
                    simulationCache
                ),
                context.getString(R.string.instant_loan_my_deadlines)
            )
        }
    }

    /**
     * Builds the schedule as one fee row followed by one row per due date, and each row's position
     * picks its background. Example with three due dates: fee FIRST, then INSIDE, INSIDE, LAST;
     * with no due dates, the fee row alone is SINGLE.
     */
    @VisibleForTesting
    fun getDeadlines(
        selectedAmount: Double,
        effectiveDate: EffectiveDate,
        data: GetInstantLoanSimulationQuery.GetInstantLoanSimulation?
    ): List<DeadlineViewModel> {
        val statusBackground =
            mutableMapOf(
                DeadlineViewModel.Position.FIRST to R.drawable.background_deadline_first,
                DeadlineViewModel.Position.INSIDE to R.drawable.background_deadline_inside,
                DeadlineViewModel.Position.LAST to R.drawable.background_deadline_last,
                DeadlineViewModel.Position.SINGLE to R.drawable.background_deadline_single
            )
        // The offer is picked by exact Double equality; if none matches, fees and repayments are
        // null for every row while the dates still come from the simulation.
        val waysAndMeansData =
            data?.waysAndMeansData?.find { selectedAmount == it?.amount }
        val deadlines = mutableListOf<DeadlineViewModel>()

        val feeString = context.getString(R.string.instant_loan_fees_planed_date)
        // TODAY uses the day-0 fee date and due dates; any other effective date uses the day-15
        // fields.
        val commission = if (effectiveDate == EffectiveDate.TODAY) data?.feesDate0 else data?.feesDate15
        val dueDates = if (effectiveDate == EffectiveDate.TODAY) data?.dueDates0 else data?.dueDates15
        val fisrtPosition = if (dueDates.isNullOrEmpty()) DeadlineViewModel.Position.SINGLE else DeadlineViewModel.Position.FIRST

        // commission
        addDeadlines(
            deadlines,
            feeString,
            waysAndMeansData?.fees,
            commission,
            fisrtPosition,
            statusBackground[fisrtPosition]
        )

        // due dates
        dueDates?.forEachIndexed { index, s ->
            val position = index + 1
            // Labels are numbered from 1, so the first due date is formatted with plural quantity
            // 1.
            val deadlineString = context.resources.getQuantityString(
                R.plurals.instant_loan_deadline_position,
                position, position
            )
            // Only the final due date is LAST and all earlier ones are INSIDE, because the fee row
            // already takes the FIRST slot.
            val deadlinePosition =
                if (index < dueDates.size - 1) DeadlineViewModel.Position.INSIDE else DeadlineViewModel.Position.LAST
            // Repayments are matched to due dates by index; getOrNull leaves the amount null when
            // the offer has fewer repayments than there are dates.
            addDeadlines(
                deadlines,
                deadlineString,
                waysAndMeansData?.repayments?.getOrNull(index),
                s,
                deadlinePosition,
                statusBackground[deadlinePosition]
            )
        }

        return deadlines
    }

    /**
     * Appends one row. The date string received as commission is split into day and month, and the
     * amount is formatted. The style combines the given background with a fixed color and icon,
     * and the boolean flag is always false here.
     */
    fun addDeadlines(
        deadlines: MutableList<DeadlineViewModel>,
        deadlineString: String,
        fee: Double?,
        commission: String?,
        fisrtPosition: DeadlineViewModel.Position,
        @DrawableRes idDrawable: Int?
    ) {
        val (day, month) = commission.toDeadlineDate()
        deadlines.add(
            DeadlineViewModel(
                deadlineString,
                fee.formatDeadlineAmount(),
                day,
                month,
                false,
                fisrtPosition,
                DeadlineViewModel.Style(idDrawable, R.color.simba_dark_blue, R.drawable.ic_check_empty)
            )
        )
    }

    /**
     * initialSelectedAmount is carried into the success handler so the screen can reselect that
     * amount once the data arrives.
     */
    override fun getLoanSimulation(initialSelectedAmount: Int) {
        start(
            TASK_LOAN_SIMULATION, getLoanSimulationSingle(),
            { view, data -> onLoanSimulationSuccess(view, data, initialSelectedAmount) },
            OnError<RecapLoanContract.RecapLoanView>(::onNetworkError)
        )
    }

    /**
     * The simulation cached in the session, or else the simulation request (which caches it). A
     * failed request reaches onNetworkError.
     */
    fun getLoanSimulationSingle(): Single<GetInstantLoanSimulationQuery.Data> =
            cachesProvider.getSessionCache().getCreditCacheApollo().getLoanSimulation()
                ?.let { Single.just(it) } ?: wsRequestManager.getInstantLoanApollo().getInstantLoanSimulation()

    @VisibleForTesting
    fun onLoanSimulationSuccess(view: RecapLoanContract.RecapLoanView,
                                data: GetInstantLoanSimulationQuery.Data,
                                initialSelectedAmount: Int) {
        // The cache is stored first because every following step reads simulationCache and
        // selectedAmountIndex, and doesSelectedAmountExist is what sets the index.
        simulationCache = data.getInstantLoanSimulation
        view.hideProgressDialog()
        val selectedAmountValue = doesSelectedAmountExist(initialSelectedAmount)
        handleSelectionLimit()
        view.initButtons()
        view.showDatesAndAmount(selectedAmountValue)
        getDeadlines(EffectiveDate.TODAY)
    }

    /**
     * When an offer with that integer amount exists, the index points at it and the requested
     * amount is returned; otherwise the last offer is used. Example with offers 500, 1000, 1500: a
     * request for 1000 gives index 1 and returns 1000, while 1200 gives index 2 and returns 1500.
     */
    fun doesSelectedAmountExist(selectedAmountValue: Int): Int {
        simulationCache?.waysAndMeansData?.forEachIndexed { index, amount ->
            if (amount?.amount?.toInt() == selectedAmountValue) {
                selectedAmountIndex = index
                return selectedAmountValue
            }
        }
        return getLastAmount()
    }

    @VisibleForTesting
    fun handleSelectionLimit() {
        startOnViewAttached(TASK_CHECK_LIMITS) { view -> handleSelectionLimit(view, selectedAmountIndex) }
    }

    @VisibleForTesting
    fun handleSelectionLimit(view: RecapLoanContract.RecapLoanView, selectedAmountIndex: Int) {
        // At most one button is disabled per call: index 0 disables minus, the last index disables
        // plus, and any middle index changes nothing.
        if (selectedAmountIndex == 0) {
            view.setEnableMinusBtn(false)
        } else if (selectedAmountIndex == simulationCache?.waysAndMeansData?.lastIndex) {
            view.setEnablePlusBtn(false)
        }
    }

    /**
     * Selects the last offer and returns its amount truncated to Int. With no cache, no list or a
     * null last amount, it returns 0 and leaves the index as it was.
     */
    fun getLastAmount(): Int {
        simulationCache?.waysAndMeansData?.let { waysAndMeansData ->
            waysAndMeansData.last()?.amount?.let {
                selectedAmountIndex = waysAndMeansData.lastIndex
                return it.toInt()
            }
        }
        return 0
    }

    /**
     * Gives 0 when the cache, the list or the selected offer's amount is null.
     */
    fun getSelectedAmountValue(): Int =
        simulationCache?.waysAndMeansData?.get(selectedAmountIndex)?.amount?.toInt() ?: 0

    override fun onMinusClicked() {
        startOnViewAttached(TASK_MINUS, { view: RecapLoanContract.RecapLoanView -> onMinusClicked(view) })
    }

    @VisibleForTesting
    fun onMinusClicked(view: RecapLoanContract.RecapLoanView) {
        // The index stops at 0, and plus is re-enabled after every minus press.
        if (selectedAmountIndex > 0) selectedAmountIndex--
        if (selectedAmountIndex == 0) view.setEnableMinusBtn(false)
        view.setEnablePlusBtn(true)
        view.showDatesAndAmount(getSelectedAmountValue())
    }

    override fun onPlusClicked() {
        startOnViewAttached(TASK_PLUS) { view -> onPlusClicked(view) }
    }

    @VisibleForTesting
    fun onPlusClicked(view: RecapLoanContract.RecapLoanView) {
        // Example with three offers at index 1: the index becomes 2, which equals the size minus
        // 1, so plus is disabled. Minus is enabled in every case.
        if (selectedAmountIndex < (simulationCache?.waysAndMeansData?.lastIndex ?: 0)) selectedAmountIndex++
        if ((simulationCache?.waysAndMeansData?.size?.minus(1) ?: 0) == selectedAmountIndex) view.setEnablePlusBtn(
            false
        )
        view.setEnableMinusBtn(true)
        view.showDatesAndAmount(getSelectedAmountValue())
    }

    /**
     * The arguments are passed unchanged to the subscription mutation, and its result goes to
     * onExecuteInstantLoanSubscriptionSuccess.
     */
    override fun executeInstantLoanSubscription(branch: String,
                                                account: String,
                                                keyLetter: String,
                                                amount: Int,
                                                immediate: Boolean) {
        start(
            TASK_EXECUTE_SUBSCRIPTION,
            getExecuteInstantLoanSubscriptionSingle(branch, account, keyLetter, amount, immediate),
            ::onExecuteInstantLoanSubscriptionSuccess,
            OnError<RecapLoanContract.RecapLoanView>(::onNetworkError)
        )
    }

    fun getExecuteInstantLoanSubscriptionSingle(branch: String,
                                                account: String,
                                                keyLetter: String,
                                                amount: Int,
                                                immediate: Boolean): Single<ExecuteInstantLoanSubscriptionMutation.Data> =
        wsRequestManager.getInstantLoanApollo()
            .executeInstantLoanSubscription(branch, account, keyLetter, amount, immediate)

    @VisibleForTesting
    fun onExecuteInstantLoanSubscriptionSuccess(view: RecapLoanContract.RecapLoanView,
                                                data: ExecuteInstantLoanSubscriptionMutation.Data) {
        view.hideProgressDialog()
        // When the mutation returns no payload, the progress dialog is hidden and nothing else is
        // shown.
        data.executeInstantLoanSubscription?.let { executeInstantLoanSubscription ->
            view.displayWebview(
                executeInstantLoanSubscription.signatureUrl,
                executeInstantLoanSubscription.uuid
            )
        }
    }

    @VisibleForTesting
    fun onNetworkError(view: RecapLoanContract.RecapLoanView, error: Throwable) {
        GlobalLogger.log(error)
        view.hideProgressDialog()
        // The code is read only from an ApolloResponseException; any other throwable gets the
        // generic network error.
        val code = (error as? ApolloResponseException)?.error?.getCode()
        if (code == "MSIL_001") {
            // For this code the session credit cache is cleared, and the specific error is shown
            // with the server message. When that message is null, the generic error is shown
            // instead.
            cachesProvider.getSessionCache().creditCacheApollo.clearCredits()
            (error as? ApolloResponseException)?.error?.message?.let {
                view.showFICPError(error, it)
            } ?: run { view.showNetworkError(error) }
        } else {
            view.showNetworkError(error)
        }
    }
    //endregion
}
