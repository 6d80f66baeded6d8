package fr.caldetro.android.customerarea.views.synthesis

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.common.DeeplinkActivity
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager
import fr.caldetro.android.customerarea.core.common.models.dialogbox.DialogBoxItem
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

/**
 * View that displays a dismissible dialog box item.
 */
class DialogBoxView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Retrieve the dialog box item from caches.
     */
    @Inject
    lateinit var cachesProvider: CachesProvider
    /**
     * Notifies news download events.
     */
    @Inject
    lateinit var newsFeedManager: NewsFeedManager

    /**
     * Title of the dialog box.
     */
    private lateinit var title: TextView
    /**
     * Main message of the dialog box.
     */
    private lateinit var message: TextView
    /**
     * Button to close the dialog box.
     */
    private lateinit var closeButton: View
    /**
     * Consumer for dialog box read and update.
     */
    private val refreshConsumer = Consumer<String> { event ->
        if ("receiver_event_in_app_success" == event) {
            refresh()
        }
    }
    /**
     * Current dialog box item to display.
     */
    private var dialogBoxItem: DialogBoxItem? = null
    /**
     * Store future references to dispose.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * true when a dialog box item is set as aggregation, which replaces the newsfeed dialog box
     */
    private var isAggregationDialogBoxItem = false

    /**
     * Listener to get click event on Close button and click event on Main view.
     */
    private var listener: DialogBoxClickEventListener? = null

    constructor(context: Context, isAggregationDialogBoxItem: Boolean) : this(context) {
        // This runs after the init block, so init(context) always sees false. The flag is read
        // only later, on attach, click and close.
        this.isAggregationDialogBoxItem = isAggregationDialogBoxItem
    }

    init {
        init(context)
    }

    fun init(context: Context) {
        // In layout preview there is no application component, so cachesProvider and
        // newsFeedManager stay uninitialised there.
        if (!isInEditMode) {
            // Dependency injection
            LCLApplication.getAppComponent().inject(this@DialogBoxView)
        }
        val view = LayoutInflater.from(context).inflate(R.layout.view_dialog_box, this)
        initViews(view)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Aggregation items are set from outside and never subscribe to the news downloader, so a
        // newsfeed refresh cannot replace them.
        if (!isInEditMode && !isAggregationDialogBoxItem) {
            // Wire to News Downloader.
            compositeDisposable.add(newsFeedManager.getBehaviorSubjectNewsDownloader().subscribe(refreshConsumer))
        }
    }

    override fun onDetachedFromWindow() {
        // clear() rather than dispose() keeps the container usable, so the subscription can be
        // added again when the view is reattached.
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Get view with its ID.
     */
    fun initViews(view: View) {
        title = view.findViewById(R.id.synthesis_dialog_box_title)
        message = view.findViewById(R.id.synthesis_dialog_box_message)
        closeButton = view.findViewById(R.id.synthesis_dialog_box_close_img)
    }

    /**
     * OnClick helper.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.synthesis_dialog_box_close_img -> {
                    onClose()
                }
                else -> {
                    onClick()
                }
            }
        }
    }

    /**
     * Refresh from caches.
     */
    fun refresh() {
        dialogBoxItem = cachesProvider.getSessionCache().dialogBoxCache.dialogBoxItem
        showOrHideItem()
    }

    /**
     * Show this view if there is a non-dismissed item and hide it otherwise.
     */
    fun showOrHideItem() {
        if (dialogBoxItem == null || dialogBoxItem!!.isDismissed) {
            hide()
        } else {
            show()
        }
    }

    /**
     * Show the dialog box item.
     */
    fun show() {
        visibility = View.VISIBLE
        // The local copy allows the smart cast on type below, because the property is mutable.
        val dialogBoxItem = dialogBoxItem
        title.text = dialogBoxItem?.title
        title.visibility = if (dialogBoxItem?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        message.text = dialogBoxItem?.text
        message.visibility = View.VISIBLE
        // Only types 2 and 3 get a close button. Types 0 and 1 are dismissed by clicking the box
        // instead.
        val showClose = dialogBoxItem != null && (dialogBoxItem.type == 2
                || dialogBoxItem.type == 3)
        closeButton.visibility = if (showClose) View.VISIBLE else View.GONE
        // Listeners are attached only while the item is shown, and hide() removes them, so a gone
        // box ignores clicks.
        addClickListener()
        requestLayout()
    }

    /**
     * Hide the dialog box item.
     */
    fun hide() {
        visibility = View.GONE
        clearClickListener()
        background = null
        title.visibility = View.GONE
        message.visibility = View.GONE
        closeButton.visibility = View.GONE
        requestLayout()
    }

    /**
     * OnClick
     */
    fun onClick() {
        // A click does nothing without an item. In newsfeed mode it also does nothing when the
        // item has no link.
        dialogBoxItem?.let { dialogBoxItem ->
                if (isAggregationDialogBoxItem) {
                    listener?.onViewClicked()
                } else {
                    dialogBoxItem.link?.let { link ->

                        val intentUri = Uri.parse(link)
                        context.startActivity(DeeplinkActivity.createIntent(context, intentUri))
                        // Types 0 and 1 are dismissed after click
                        if (dialogBoxItem.type == 0 || dialogBoxItem.type == 1) {
                            onClose()
                        }
                    }
                }
            }
    }

    /**
     * OnClose.
     */
    fun onClose() {
        if (isAggregationDialogBoxItem) {
            // In aggregation mode only the local item is marked dismissed and the owner is
            // notified. The session cache is left untouched.
            dialogBoxItem?.isDismissed = true
            listener?.onCloseButtonClicked()
        } else {
            // Save the state of the dialog box has been dismissed.
             cachesProvider.let {
                 // Marking the cached item keeps it hidden when a later refresh reads it again.
                 it.getSessionCache().dialogBoxCache.dialogBoxItem?.let { activeDialogBox ->
                     activeDialogBox.isDismissed = true
                 }
             }
        }
        hide()

    }

    /**
     * Remove click listeners.
     */
    fun clearClickListener() {
        closeButton.setOnClickListener(null)
        setOnClickListener(null)
    }

    /**
     * Add click listeners.
     */
    fun addClickListener() {
        closeButton.setOnClickListener(this)
        setOnClickListener(this)
    }


    /**
     * Set as aggregation dialog box item.
     */
    fun defineNewDialogBoxItemToAggreg(dialogBoxItem: DialogBoxItem?, listener: DialogBoxClickEventListener?) {
        dialogBoxItem?.let {
            // Stops the newsfeed subscription so a success event cannot overwrite the aggregation
            // item with the cached one.
            compositeDisposable.clear()
            this@DialogBoxView.dialogBoxItem = it
            isAggregationDialogBoxItem = true
            this@DialogBoxView.listener = listener
        } ?: run {
            // A null item turns aggregation mode off but keeps the previously held item, which
            // showOrHideItem() then evaluates.
            isAggregationDialogBoxItem = false
            this@DialogBoxView.listener = null
        }
        showOrHideItem()
    }

    interface DialogBoxClickEventListener {
        fun onViewClicked()
        fun onCloseButtonClicked()
    }

}
