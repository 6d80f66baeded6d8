/*
 * Base presenter for a paged list of account operations with an optional card-spending histogram.
 * loadOperations runs the subclass's Single, and onLoadOperationsSuccess appends each page to
 * operationListViewModels, so every page is kept in load order. Each render goes through
 * showOperationsView, which merges all pages by date and, when a histogram day is selected, keeps
 * only that day's operations. If a day is selected, it asks for further pages instead of rendering
 * until the loaded pages reach that day or the last page is loaded. The histogram path is
 * separate: getCardIncurs fetches outstanding-card data for the current profile, maps it with the
 * average and current-position callbacks below, and hands the result to the view.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.account

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.helper.DateHelper
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregationRequest
import fr.caldetro.android.customerarea.core.network.requests.synthesis.card.outstanding.OutstandingRequest
import fr.caldetro.android.customerarea.core.network.requests.synthesis.card.transactions.CardTransactionsRequest
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanRequest
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.account.OperationsListContract
import fr.caldetro.android.customerarea.presentations.mappers.mapToHistogramCardIncursViewModel
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationListViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.HistogramCardIncursViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.HistogramIncursViewModel
import fr.caldetro.simba.histogram.HistogramAverageViewModel

import io.reactivex.Single

import java.util.Date

import kotlin.KotlinNullPointerException

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.ISODateTimeFormat

abstract class OperationsAbstractPresenter :
    BasePresenter<OperationsListContract.View>(),
    OperationsListContract.Presenter {

    /**
     * Keys naming the tasks handed to start and startOnViewAttached.
     */
    companion object {
        private const val OPERATION_TASK = "OperationTask"
        private const val TASK_HIDE_DISPLAY_HISTOGRAM_BUTTON = "TASK_HIDE_DISPLAY_HISTOGRAM_BUTTON"
        private const val TASK_GET_CARD_INCURS = "TASK_GET_CARD_INCURS"
        private const val SET_HISTOGRAM_VIEW_MODEL = "set_histogram_view_model"

        /**
         * Passed as the limit argument to mapToHistogramCardIncursViewModel.
         */
        private const val LIMIT_CARD_INCUR = 500F
    }

    /**
     * Day picked on the histogram; null means no day filter. It is written by
     * setHistogramViewModel and read on every render.
     */
    private var histogramViewModel: HistogramIncursViewModel? = null

    protected var aggregRequest: AggregRequest
    protected var aggregationRequest: AggregationRequest
    protected var loanRequest: LoanRequest
    protected var cardTransactionRequest: CardTransactionsRequest
    protected var outstandingCardRequest: OutstandingRequest

    /**
     * Request objects are taken from wsRequestManager at construction; being protected vars,
     * subclasses can replace them.
     */
    init {
        aggregRequest = wsRequestManager.aggregationRequest
        aggregationRequest = wsRequestManager.aggregationRequestApollo
        loanRequest = wsRequestManager.loanRequest
        cardTransactionRequest = wsRequestManager.cardTransactionRequestApollo
        outstandingCardRequest = wsRequestManager.outstandingCardRequestApollo
    }

    /**
     * Pages loaded so far, in load order. Empty means nothing loaded yet, and the last element's
     * pagination drives isLastLoad and nextLoad.
     */
    val operationListViewModels: MutableList<OperationListViewModel> = mutableListOf()

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun loadOperations() {
        start(
            OPERATION_TASK,
            getOperationObservable(),
            this::onLoadOperationsSuccess,
            OnError(this::onLoadOperationsError)
        )
    }

    internal abstract fun getOperationObservable(): Single<OperationListViewModel>

    fun onLoadOperationsSuccess(
        view: OperationsListContract.View,
        viewModel: OperationListViewModel
    ) {
        // Computed before the add, because once the page is added the list is never empty.
        val isFirstLoad = isFirstLoad()
        this.operationListViewModels.add(viewModel)

        view.hideProgressDialog()

        if (isFirstLoad) {
            view.showHeaderView(viewModel.name, viewModel.balance)
            view.showQuickActionFAB()
        }
        // Renders all pages together; with a day selected this may start another load instead.
        showOperationsView(view, operationListViewModels, histogramViewModel)
    }

    fun onLoadOperationsError(view: OperationsListContract.View, error: Throwable) {
        view.hideProgressDialog()

        // A failed first page gets the full error view; a failed later page gets the pagination
        // error, told whether more pages remain.
        if (isFirstLoad()) {
            view.showErrorOperationView(error)
        } else {
            view.showErrorOperationPaginationView(isLastLoad())
        }
    }

    protected open fun isFirstLoad() = operationListViewModels.isEmpty()

    /**
     * No page or no pagination counts as the last load, so paging stops.
     */
    private fun isLastLoad() =
        this.operationListViewModels.lastOrNull()?.pagination?.isLastPagination() ?: true

    /**
     * Null when nothing is loaded or the last page has no pagination.
     */
    internal open fun nextLoad() = this.operationListViewModels.lastOrNull()?.pagination?.nextPagination()

    /**
     * True only for the first page, and only when it holds at least one date group.
     */
    protected open fun shouldGetCardIncurs(operationListViewModel: OperationListViewModel): Boolean {
        return isFirstLoad() && operationListViewModel.operationViewModels.isNotEmpty()
    }

    protected fun getCardIncurs(cardId: String, previousMonth: Int) {
        start(
            TASK_GET_CARD_INCURS,
            getCardIncursHistogramSingle(cardId, previousMonth),
            this::onGetCardIncursSuccess,
            OnError { view, e ->
                view.hideDisplayHistogramButton()
                // Histogram failures only hide the button and are logged, leaving the operations
                // list untouched.
                GlobalLogger.log(e)
            }
        )
    }

    protected fun hideDisplayHistogramButton() {
        startOnViewAttached(TASK_HIDE_DISPLAY_HISTOGRAM_BUTTON) { it.hideDisplayHistogramButton() }
    }

    private fun getCardIncursHistogramSingle(
        cardId: String,
        previousMonth: Int
    ): Single<HistogramCardIncursViewModel?> {
        // Without a current profile the Single fails, so the error path hides the histogram
        // button.
        val currentProfile = userSession.currentProfile
            ?: return Single.error(KotlinNullPointerException())

        // A null getOutstandingCard maps to a null result, which onGetCardIncursSuccess ignores.
        return outstandingCardRequest.getOutstandingCard(
            cardContractId = cardId,
            contractId = currentProfile.contractNumber,
            month = previousMonth
        ).map { it.getOutstandingCard?.filterNotNull()?.mapToHistogramCardIncursViewModel(
            LIMIT_CARD_INCUR,
            ::getHistogramIncursAverage,
            ::getHistogramCurrentPosition
        )}
    }

    private fun onGetCardIncursSuccess(
        view: OperationsListContract.View,
        result: HistogramCardIncursViewModel?
    ) {
        result?.let { view.onHistogramLoaded(it) }
    }

    /**
     * Scans from the end and returns the index of the last item whose date equals today's day of
     * month as "dd"; after previous(), nextIndex() is that item's index. For example, with today
     * the 5th, the last "05" item is found. Returns -1 if no item matches.
     */
    protected open fun getHistogramCurrentPosition(items: List<HistogramIncursViewModel>): Int {
        val currentDateString = DateHelper.getDateString(Date(), "dd")

        items.listIterator(items.size).apply {
            while (hasPrevious()) {
                val value = previous()
                if (value.date == currentDateString) {
                    return nextIndex()
                }
            }
        }
        return -1
    }

    /**
     * Averages the first currentPosition + 1 values: values 10, 20, 30 with position 1 give (10 +
     * 20) / 2 = 15. A negative position or an empty list gives 0.
     */
    protected open fun getHistogramIncursAverage(items: List<HistogramIncursViewModel>, currentPosition: Int): HistogramAverageViewModel {
        if (currentPosition < 0 || items.isEmpty()) {
            return HistogramAverageViewModel(value = 0F)
        }

        // Average over the days up to and including the current position
        val averageGraph: Float = items.take(currentPosition + 1).let { taken ->
            taken.fold(0F) { sum, item -> sum + item.value } / taken.size
        }
        val currentDate = Date()

        // The caption names the current month abbreviated by the "MMM" pattern.
        return HistogramAverageViewModel(
            value = averageGraph,
            caption = context.getString(
                R.string.average_on_month,
                DateHelper.getDateString(currentDate, "MMM")
            )
        )
    }

    /**
     * Stores the selection, then re-renders once a view is attached; passing null clears the day
     * filter.
     */
    override fun setHistogramViewModel(viewModel: HistogramIncursViewModel?) {
        histogramViewModel = viewModel
        startOnViewAttached(SET_HISTOGRAM_VIEW_MODEL) {
            showOperationsView(it, operationListViewModels, histogramViewModel)
        }
    }

    @VisibleForTesting
    fun showOperationsView(
        view: OperationsListContract.View,
        operationListViewModels: List<OperationListViewModel>,
        histogramViewModel: HistogramIncursViewModel?
    ) {
        // fullDate is parsed as ISO; an unparseable value becomes null and is treated as no
        // selection.
        val fullDate = histogramViewModel?.fullDate
        val selectedDayMonth = fullDate?.asDateTime()

        if (shouldLoadMoreOperations(selectedDayMonth, operationListViewModels)) {
            view.showProgressDialog()
            loadOperations()
            return
        }

        // Only day and month are compared, so a matching date in another year also passes the
        // filter.
        val selectedDayMonthString = selectedDayMonth?.toString("dd/MM")
        val aggregatedOperations = mutableMapOf<DateTime, List<OperationViewModel>>()

        // Groups from every page are merged under their date key, and null keys are skipped. A
        // first group is stored only if non-empty; later groups are appended, so D:[a] on page 1
        // and D:[b] on page 2 give D:[a, b].
        operationListViewModels.flatMap { it.operationViewModels.entries }
            .forEach { entry ->
                val date = entry.key ?: return@forEach
                val list = entry.value.let { list ->
                    selectedDayMonthString?.let { selectedDayMonth ->
                        list.filter { operation ->
                            operation.date?.toString("dd/MM") == selectedDayMonth
                        }
                    } ?: list
                }

                when {
                    aggregatedOperations[date] == null ->
                        list.takeIf { it.isNotEmpty() }?.let { aggregatedOperations[date] = it }
                    else ->
                        aggregatedOperations[date] = requireNotNull(aggregatedOperations[date]).toMutableList() + list
                }
            }

        // Nothing left after filtering shows the empty view, still offering load-more if the
        // subclass allows it.
        if (aggregatedOperations.isEmpty()) {
            view.showNoOperationView(showLoadMore = isShowMoreVisible())
        } else {
            view.showOperationsView(
                aggregatedOperations,
                isLastLoad(),
                isShowMoreVisible()
            )
        }
    }

    /**
     * Returns null instead of throwing on IllegalArgumentException.
     */
    private fun String.asDateTime(): DateTime? {
        return try {
            ISODateTimeFormat.dateTimeParser().parseDateTime(this)
        } catch (illegalArgumentException: IllegalArgumentException) {
            null
        }
    }

    @VisibleForTesting
    fun shouldLoadMoreOperations(
        selectedDayMonth: DateTime?,
        operationListViewModels: List<OperationListViewModel>
    ): Boolean {
        // With no day selected, rendering never waits for more pages.
        if (selectedDayMonth == null) {
            return false
        }

        // No page, no pagination or a last page means nothing more can be fetched.
        val last = operationListViewModels.lastOrNull()
        val lastPagination = last?.pagination
        if (last == null || lastPagination == null ||
            lastPagination.isLastPagination()
        ) {
            return false
        }

        // Takes the last operation of the last date group on the last page. daysBetween(selected,
        // its date) >= 0 means that operation falls on or after the selected day, so more pages
        // are needed: with 10 March selected, a last operation on 12 March gives 2 and triggers a
        // load, while 8 March gives -2 and renders.
        return last.operationViewModels.keys.lastOrNull()
            ?.let { last.operationViewModels[it]?.lastOrNull() }
            ?.date
            ?.let { Days.daysBetween(selectedDayMonth, it).days >= 0 } == true
    }

    /**
     * Default keeps the show-more control hidden; subclasses override it.
     */
    protected open fun isShowMoreVisible(): Boolean = false
}
