/*
 * Base screen for a paginated list of operations grouped by date, with an optional header, a
 * quick-action button and a histogram that can be shown or hidden. onCreate reads the intent
 * extras and binds the views, then asks the presenter for operations. The presenter answers
 * through the show*, hide* and onHistogramLoaded callbacks, which fill the adapter and toggle the
 * placeholders. The histogram's selection goes back to the presenter. initRecyclerView must run
 * before loadContent, because the callbacks use the lateinit adapter and recyclerView.
 */
package fr.caldetro.android.customerarea.activities.synthesis.account

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.adapters.synthesis.account.OperationListClickListener
import fr.caldetro.android.customerarea.aggregation.ui.AggregationErrorView
import fr.caldetro.android.customerarea.cards.DelayedOperationListAdapter
import fr.caldetro.android.customerarea.cards.OperationListAdapterInterface
import fr.caldetro.android.customerarea.core.common.utils.StringUtils
import fr.caldetro.android.customerarea.models.QuickAction
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.account.OperationsListContract
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.OperationsAbstractPresenter
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.HistogramCardIncursViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.HistogramIncursViewModel
import fr.caldetro.android.customerarea.views.QuickActionMenuView
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.android.customerarea.views.recyclerviews.CustomPaginatedRecyclerView
import fr.caldetro.simba.histogram.HistogramView
import fr.caldetro.simba.histogram.HistogramViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply the empty-list message, the quick actions, extras parsing and an error hook.
 * They may also override the layout, views, adapter and default title.
 */
abstract class OperationsAbstractActivity<P : OperationsAbstractPresenter> : BaseActivity<P>(), OperationsListContract.View, HistogramView.OnItemSelectedListener, OperationListClickListener {

    //region view
    protected lateinit var adapter: OperationListAdapterInterface
    /**
     * Assigned in initRecyclerView, not initViews. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: CustomPaginatedRecyclerView
    lateinit var errorPlaceHolderView: WSErrorPlaceHolderView
    lateinit var errorCardPlaceHolderView: WSErrorPlaceHolderView
    protected lateinit var headerView: LinearLayout
    protected lateinit var headerTitleView: TextView
    protected lateinit var headerAmountView: TextView
    protected lateinit var layoutManager: LinearLayoutManager
    lateinit var aggregationErrorView: AggregationErrorView
    /**
     * These three are nullable and always accessed with ?., so a layout without these views leaves
     * them null and their features inactive.
     */
    private var fabQuickActionView: QuickActionMenuView? = null
    var histogramView: HistogramView? = null
    private var displayHistogramButton: Button? = null
    //endregion

    private var scrollSubject: Subject<Int> = PublishSubject.create()
    /**
     * Mirrors the histogram's visibility so the button can flip it.
     */
    private var histogramIsDisplayed: Boolean = false

    /**
     * Returns a string resource id passed to adapter.setEmptyOperationList.
     */
    abstract fun getEmptyListMessage(showMoreVisible: Boolean = false): Int
    abstract fun getQuickActions(): List<QuickAction>
    abstract fun loadBundleExtras()
    /**
     * Subclass hook run after the generic error views are set up in showErrorOperationView.
     */
    abstract fun getShowErrorOperationView(throwable: Throwable)

    open fun getDefaultToolbarTitle(): String = getString(R.string.account_details_title)

    /**
     * Extras are loaded first so later overridable steps can rely on them. loadContent comes last,
     * once adapter and recyclerView exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadBundleExtras()
        setContentView()
        initViews()
        initBackground(R.id.activity_operationList_coordinatorLayout)
        initToolbar(R.id.activity_operationList_toolbar, 2, getDefaultToolbarTitle())
        initRecyclerView()
        loadContent()
    }

    open fun setContentView() {
        setContentView(R.layout.activity_operation_list)
    }

    /**
     * Also used as the retry action of the full-screen error placeholder.
     */
    fun loadContent() {
        showProgressDialog()
        presenter.loadOperations()
    }

    open fun initViews() {
        errorPlaceHolderView = findViewById(R.id.activity_operationList_errorPlaceHolderView)
        errorCardPlaceHolderView = findViewById(R.id.activity_operationCardList_errorPlaceHolderView)
        headerView = findViewById(R.id.activity_operationList_headerView)
        headerTitleView = findViewById(R.id.activity_operationList_accountCardName_textView)
        headerAmountView = findViewById(R.id.activity_operationList_accountCardAmount_textView)
        // Unlike findViewById, requireViewById throws IllegalArgumentException if the id is
        // missing from the layout.
        aggregationErrorView = ActivityCompat.requireViewById(this, R.id.aggregation_error)
        fabQuickActionView = findViewById(R.id.activity_operationList_actions_fab)
        histogramView = findViewById(R.id.activity_operationList_histogram)
        displayHistogramButton = findViewById(R.id.activity_operationList_show_histogram)
        displayHistogramButton?.setOnClickListener {
            setHistogramIsDisplayed(!histogramIsDisplayed)
        }
    }

    /**
     * The block given to register reloads operations through the presenter. showOperationsView and
     * showErrorOperationPaginationView call unregister once isLastPage is true.
     */
    fun initRecyclerView() {
        recyclerView = findViewById(R.id.activity_operationList_recyclerView)
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        adapter = getOperationListAdapter()
        // adapter is typed by its interface, so this cast throws ClassCastException if an override
        // returns something that is not a RecyclerView.Adapter.
        recyclerView.adapter = adapter as RecyclerView.Adapter<*>
        recyclerView.register { presenter.loadOperations() }
        initRecyclerViewListener(recyclerView)
    }

    fun initRecyclerViewListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollSubject.onNext(layoutManager.findFirstVisibleItemPosition())
            }
        })

        // Debounced so that only a position holding for 100 ms updates the title. For example,
        // positions 3, 4 and 5 emitted 30 ms apart yield only 5, 100 ms after the last scroll.
        // observeOn puts the toolbar update on the main thread.
        if (this is AccountOperationsActivity) {
            scrollSubject.debounce(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { firstVisiblePosition ->
                // The first row keeps the default title, other rows show their operation date
                if (firstVisiblePosition != 0) {
                    val operationDate = adapter.getOperationDate(firstVisiblePosition)
                    setToolbarTitle(operationDate)
                } else {
                    setToolbarTitle()
                }
            }
        }
    }

    override fun showHeaderView(name: String?, amount: String?) {
        headerView.visibility = View.VISIBLE
        headerTitleView.text = name
        headerAmountView.text = amount
    }

    /**
     * !isLastPage tells the adapter that more pages may follow.
     */
    override fun showOperationsView(items: Map<DateTime, List<OperationViewModel>>?, isLastPage: Boolean, showMoreVisible: Boolean) {
        errorPlaceHolderView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE

        adapter.setOperationList(items, !isLastPage, showMoreVisible)
        recyclerView.notifyLoadingSuccess()
        // Stops further page requests after the last page.
        if (isLastPage) recyclerView.unregister()
    }

    /**
     * An empty result still shows the recycler view, with the empty message as its content. Only
     * the histogram button is hidden.
     */
    override fun showNoOperationView(showMoreVisible: Boolean) {
        displayHistogramButton?.visibility = View.GONE
        errorPlaceHolderView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        adapter.setEmptyOperationList(getEmptyListMessage(showMoreVisible), showMoreVisible)
    }

    /**
     * Hides the list, header, FAB and histogram button, and shows the placeholder with a retry
     * that reloads from scratch.
     */
    override fun showErrorOperationView(throwable: Throwable) {
        recyclerView.visibility = View.GONE
        displayHistogramButton?.visibility = View.GONE
        fabQuickActionView?.visibility = View.GONE
        headerView.visibility = View.GONE

        errorPlaceHolderView.setNetworkError(throwable) {
            showProgressDialog()
            loadContent()
        }
        getShowErrorOperationView(throwable)
    }

    /**
     * Unlike showErrorOperationView, this keeps the loaded items and reports the failure inside
     * the list.
     */
    override fun showErrorOperationPaginationView(isLastPage: Boolean) {
        adapter.setOperationPaginationError()
        recyclerView.notifyLoadingFailed()
        if (isLastPage) recyclerView.unregister()
    }

    /**
     * The FAB stays hidden when getQuickActions returns an empty list.
     */
    override fun showQuickActionFAB() {
        fabQuickActionView?.let { quickActionMenuView ->
            val quickActions = getQuickActions()
            for (quickAction in quickActions) {
                quickActionMenuView.addMenuButton(context, quickAction)
            }
            quickActionMenuView.visibility = if (quickActions.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun hideDisplayHistogramButton() {
        displayHistogramButton?.visibility = View.GONE
    }

    /**
     * Safe cast: does nothing when the adapter is not a DelayedOperationListAdapter.
     */
    fun setShowMoreOperationsVisible(visible: Boolean) {
        (recyclerView.adapter as? DelayedOperationListAdapter)?.setShowMoreOperationsVisible(visible)
    }

    /**
     * Overridable factory; its result becomes adapter in initRecyclerView.
     */
    open fun getOperationListAdapter(): DelayedOperationListAdapter {
        return DelayedOperationListAdapter(this, false)
    }

    /**
     * Empty defaults; subclasses override them to react to list clicks.
     */
    override fun onOperationItemClick(view: View, item: OperationViewModel) {}

    override fun onShowMoreOperationsClick() {}

    /**
     * With a null or empty title, for example a scroll back to position 0, the default title is
     * restored. Any other text goes through StringUtils.capitalizeFirstLetter before display.
     */
    fun setToolbarTitle(title: String? = null) {
        if (!TextUtils.isEmpty(title)) {
            toolbar.setPageTitle(StringUtils.capitalizeFirstLetter(title))
        } else {
            toolbar.setPageTitle(getDefaultToolbarTitle())
        }
    }

    /**
     * Updates the flag, the button label and the histogram visibility together so they stay
     * consistent.
     */
    fun setHistogramIsDisplayed(histogramIsDisplayed: Boolean) {
        this.histogramIsDisplayed = histogramIsDisplayed
        if (histogramIsDisplayed) {
            displayHistogramButton?.setText(R.string.hide_histogram_button)
            histogramView?.visibility = View.VISIBLE
        } else {
            displayHistogramButton?.setText(R.string.show_histogram_button)
            // The selection is cleared only when hiding, so a histogram shown again starts with no
            // chosen item.
            histogramView?.clearChoice()
            histogramView?.visibility = View.GONE
        }
    }

    /**
     * Retry after a failed page, triggered from within the list.
     */
    override fun onRetryLoadOperationsItemClick() {
        presenter.loadOperations()
    }

    override fun onItemSelected(item: HistogramViewModel) {
        // Throws ClassCastException if the histogram holds items that are not
        // HistogramIncursViewModel.
        presenter.setHistogramViewModel(item as HistogramIncursViewModel)
    }

    /**
     * Passes this as the listener, so later selections arrive in onItemSelected and
     * onNothingSelected. currentPosition sets the initially chosen item.
     */
    override fun onHistogramLoaded(histogramCardIncurs: HistogramCardIncursViewModel) {
        histogramView?.let {
            it.maxValue = histogramCardIncurs.maxValue
            it.maxIndicatorVisible = histogramCardIncurs.maxIndicatorVisible
            it.setHistogramItems(histogramCardIncurs.items, this, histogramCardIncurs.currentPosition)
            it.showAverage(histogramCardIncurs.average)
        }
    }

    /**
     * Sends null to the presenter when no histogram item is selected.
     */
    override fun onNothingSelected() {
        presenter.setHistogramViewModel(null)
    }

    /**
     * Intent extra keys shared with callers and subclasses, plus a day/month/year date pattern.
     */
    companion object {
        const val ACCOUNT_MODEL_EXTRA: String = "AccountModelExtra"
        const val CARD_EXTRA: String = "CardModelExtra"
        const val OPERATION_CALL_EXTRA: String = "OperationCallExtra"
        const val ID_CARD_OPERATIONS_EXTRA: String = "IdCardOperationsExtra"
        const val LIST_ACCOUNT_SIZE_EXTRA = "ListAccountSizeExtra"
        const val PATTERN_DATE_DAY_MONTH_YEAR = "dd/MM/yyyy"
    }
}
