package fr.caldetro.android.customerarea.views.synthesis

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.common.DeeplinkActivity
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager
import fr.caldetro.android.customerarea.core.common.session.UserSession
import fr.caldetro.android.customerarea.core.database.services.DatabaseService
import fr.caldetro.android.customerarea.core.network.models.newsfeed.SynthesisNewsItem
import fr.caldetro.android.customerarea.core.xiti.XitiManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.jvm.JvmOverloads

/**
 * This view displays the first news of the news feed for its publication area.
 */
class SynthesisNewsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    View.OnClickListener {
    // View
    private lateinit var imgClose: ImageView
    private lateinit var messageView: TextView
    private lateinit var bottomSpace: Space
    private lateinit var group: Group

    /**
     * Set the bottom space height when the message is not displayed
     */
    var bottomSpaceWhenEmpty = 0
        set(bottomSpaceWhenEmpty) {
            // The value is only read by showSpace, so a new height takes effect the next time the
            // empty state is shown.
            field = bottomSpaceWhenEmpty
            invalidate()
        }

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var databaseService: DatabaseService

    @Inject
    lateinit var newsFeedManager: NewsFeedManager

    @Inject
    lateinit var xitiManager: XitiManager

    private val disposables: CompositeDisposable = CompositeDisposable()

    private lateinit var itemNews: SynthesisNewsItem

    /**
     * Publication area code of this view
     */
    var publicationArea = 0
        set(publicationArea) {
            field = publicationArea
            // If activated after the view has been inflated
            if (isAttachedToWindow && !isInEditMode) {
                // Changing the area re-subscribes so the shown news matches the new area. The
                // subscription clears any pending load or removal first.
                subscribeToNewsBehaviorSubject()
            }
        }

    /**
     * Xiti tag sent as Xiti action when the user clicks on the news view, or null if not defined
     */
    var xitiTag: String? = null

    /**
     * The init block runs before refreshConsumer is initialised, because Kotlin initialises
     * members in declaration order. This is only safe because the view is never attached to a
     * window during construction, so the publicationArea setter never subscribes at this point.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_synthesis_news, this)
        initViews(view)
        if (!isInEditMode) {
            // Injection is skipped in the layout editor, so every path that reads the injected
            // fields must stay behind an isInEditMode check.
            LCLApplication.getAppComponent().inject(this)
        }
        initAttributes(context, attrs)
    }

    /**
     * Init all the attributs of the view from XML
     *
     * @param context Context
     * @param attrs XML attributs
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // Read attributs
        if (attrs != null) {
            val attributesArray =
                context.obtainStyledAttributes(attrs, R.styleable.SynthesisNewsView)
            try {
                // Get the publication area attribut
                publicationArea = attributesArray.getInt(R.styleable.SynthesisNewsView_synthesisNewsView_publicationArea, 0)

                // Get the bottom space size when the message is not display
                bottomSpaceWhenEmpty = attributesArray.getDimensionPixelSize(
                    R.styleable.SynthesisNewsView_synthesisNewsView_bottomSpaceWhenEmpty,
                    resources.getDimensionPixelSize(R.dimen.lcl_margin_regular)
                )
            } finally {
                // for reuse
                attributesArray.recycle()
            }
        }
    }

    /**
     * Method to find all the view sub elements by their id
     *
     * @param view parent view to find all the views on
     */
    private fun initViews(view: View) {
        imgClose = view.findViewById(R.id.view_synthesis_news_close_button)
        messageView = view.findViewById(R.id.view_synthesis_news_message)
        bottomSpace = view.findViewById(R.id.view_synthesis_news_space)
        group = view.findViewById(R.id.view_synthesis_news_group)
    }

    // Manage View lifecycle
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // Subscribe to the news update
            subscribeToNewsBehaviorSubject()
        }
    }

    /**
     * Subscribe to the behavior subject of the news feed manager
     */
    private fun subscribeToNewsBehaviorSubject() {
        // Dispose if there is something already
        disposables.clear()
        // Subscribe to the news feed behavior observable
        disposables.add(newsFeedManager.behaviorSubjectNewsDownloader.subscribe(refreshConsumer))
    }

    override fun onDetachedFromWindow() {
        // dispose on detach
        disposables.clear()
        super.onDetachedFromWindow()
    }

    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                R.id.view_synthesis_news_close_button -> closeCurrentNews()
                else -> openCurrentNews()
            }
        }
    }

    /**
     * Only this exact event string triggers a reload. Any other value from the subject is ignored.
     */
    private val refreshConsumer = Consumer { broadcast: String? ->
        if ("receiver_event_in_app_success" == broadcast) {
            loadNews(publicationArea)
        }
    }

    private fun closeCurrentNews() {
        // Update news to removed state and load the next one
        updateNewsToRemoved(itemNews)
    }

    private fun openCurrentNews() {
        // Get the analytic tag
        xitiTag?.let {
            // The analytics action is sent only when a tag is configured. The deeplink opens in
            // either case.
            xitiManager.sendAction(it)
        }

        // launch the deeplink
        context.startActivity(
            DeeplinkActivity.createIntent(
                context,
                itemNews
            )
        )
    }

    /**
     * Update current news to removed state
     *
     * @param news Current news
     */
    private fun updateNewsToRemoved(news: SynthesisNewsItem) {
        val currentProfile = userSession.currentProfile
        if (currentProfile != null) {
            val profileIdentifier = currentProfile.identifier
            if (profileIdentifier != null) {
                // Without a current profile or identifier, nothing happens and the current news
                // stays displayed.
                disposables.add(getUpdateNewsToRemovedDisposable(profileIdentifier, news))
            }
        }
    }

    /**
     * Load the first news
     *
     * @param publicationArea Publication area to load
     */
    private fun loadNews(publicationArea: Int) {
        val currentProfile = userSession.currentProfile
        if (currentProfile != null) {
            val profileIdentifier = currentProfile.identifier
            if (profileIdentifier != null) {
                // Load the first news matching the publication area
                disposables.add(getLoadNewsDisposable(profileIdentifier, publicationArea))
            }
        }
    }

    /**
     * Get the observable to update the current news
     *
     * @param profileIdentifier Current profile identifier
     * @param news               Current news to remove
     * @return An observable updating the current news to removed
     */
    private fun getUpdateNewsToRemovedObservable(
        profileIdentifier: String,
        news: SynthesisNewsItem
    ): Single<SynthesisNewsItem> {
        // The in-memory item is flagged before the database write. The next first news for the
        // area is then loaded only after that write completes.
        news.isRemoved = true
        return databaseService.newsDao.updateSynthesisNews(
            profileIdentifier,
            true,
            news
        ).andThen(loadNewsObservable(profileIdentifier, publicationArea))
    }

    /**
     * Get the observable targeting the first news matching the publication area
     *
     * @param profileIdentifier Current profile identifier
     * @param publicationArea Publication area
     * @return Observable of news item
     */
    private fun loadNewsObservable(
        profileIdentifier: String,
        publicationArea: Int
    ): Single<SynthesisNewsItem> {
        return databaseService.newsDao.getSynthesisFirstNews(
            profileIdentifier,
            publicationArea
        )
    }

    /**
     * Disposable to update a news
     *
     * @param profileIdentifier Profile identifier
     * @param news Current news to remove
     * @return Load news disposable
     */
    private fun getUpdateNewsToRemovedDisposable(
        profileIdentifier: String,
        news: SynthesisNewsItem
    ): Disposable {
        return getDisposable(getUpdateNewsToRemovedObservable(profileIdentifier, news))
    }

    /**
     * Disposable to load news by identifier and publication area
     *
     * @param profileIdentifier Profile identifier
     * @param publicationArea Publication area
     * @return Load news disposable
     */
    private fun getLoadNewsDisposable(profileIdentifier: String, publicationArea: Int): Disposable {
        return getDisposable(loadNewsObservable(profileIdentifier, publicationArea))
    }

    /**
     * Get a disposable from a single to a news objects
     *
     * @param single Observable to get news
     * @return Disposable with callbacks
     */
    private fun getDisposable(single: Single<SynthesisNewsItem>): Disposable {
        // Database work runs on the IO scheduler, and the view is updated on the main thread. Any
        // failure, including from the load after a removal, collapses the view through
        // updateViewError.
        return single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { newsItem -> updateViewSuccess(newsItem) },
                { updateViewError() })
    }

    /**
     * Update all the view subviews with news objects
     *
     * @param newsItem News object to display
     */
    private fun updateViewSuccess(newsItem: SynthesisNewsItem) {
        // Get the news
        itemNews = newsItem

        // update all view subviews
        messageView.text = itemNews.text

        // Update view visibility
        hideSpace()
        showContainer()
        // Listeners are attached only after itemNews is assigned. Because of this, onClick never
        // reads it uninitialised, and clearClickListener on error keeps that true.
        addClickListener()

        // Request a layout because the height have changed
        requestLayout()
    }

    /**
     * Reset view if an error occurs
     */
    private fun updateViewError() {
        // Remove listener
        clearClickListener()

        // Update container & Space visibility
        hideContainer()
        showSpace()
        // Request a layout because the height have changed
        requestLayout()
    }

    /**
     * Show the custom background color and display the container view
     */
    private fun showContainer() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.light_sea_green))
        group.visibility = VISIBLE
    }

    /**
     * Remove the custom background and hide the container view
     */
    private fun hideContainer() {
        // Clearing the background removes the colour set by showContainer, so the empty state is
        // transparent.
        background = null
        group.visibility = GONE
    }

    /**
     * Show the bottom space
     */
    private fun showSpace() {
        val layoutParams =
            bottomSpace.layoutParams as ConstraintLayout.LayoutParams
        // The cast requires the space to be a direct child of a ConstraintLayout. Reassigning
        // layoutParams is what applies the new height.
        layoutParams.height = bottomSpaceWhenEmpty
        bottomSpace.layoutParams = layoutParams
        bottomSpace.visibility = VISIBLE
    }

    /**
     * Hide the bottom space
     */
    private fun hideSpace() {
        bottomSpace.visibility = GONE
    }

    private fun clearClickListener() {
        imgClose.setOnClickListener(null)
        setOnClickListener(null)
    }

    private fun addClickListener() {
        imgClose.setOnClickListener(this)
        setOnClickListener(this)
    }
}
