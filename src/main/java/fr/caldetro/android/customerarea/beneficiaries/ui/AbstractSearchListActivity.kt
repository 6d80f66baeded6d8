/*
 * Builds a search screen around a list. onCreate inflates a fixed layout, then binds the views and
 * creates the adapter, then applies the optional title and hint; this order matters because the
 * title and hint steps read views that initViews binds. Each change to the search field's text
 * passes the whole current text to the subclass's onSearch. The keyboard opens on start only when
 * the field is visible and the subclass opts in, and it is hidden on every pause.
 */
package fr.caldetro.android.customerarea.beneficiaries.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.widget.ViewFlipper
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.helpers.KeyboardHelper
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.android.customerarea.widget.TitleSeparator
import fr.caldetro.simba.edittext.EditTextView
import kotlin.math.roundToInt

/**
 * Subclasses supply the presenter type and the search handling, and may override the adapter,
 * title, hint and keyboard behaviour.
 */
abstract class AbstractSearchListActivity<P: BasePresenter<*>> : BaseActivity<P>() {

    companion object {
        protected const val ARG_TITLE = "ARG_TITLE"
        protected const val ARG_HINT_SEARCH = "ARG_HINT_SEARCH"

        /**
         * These are child positions inside viewFlipperResult, so they must match the order of the
         * children in the layout.
         */
        @JvmStatic val INDEX_VIEW_CONTENT: Int = 0
        @JvmStatic val INDEX_VIEW_ERROR: Int = 1
        @JvmStatic val INDEX_VIEW_LOADING: Int = 2
        @JvmStatic val INDEX_VIEW_CUSTOM_CONTENT: Int = 3
    }

    /**
     * A null value, or a string that resolves to blank text, hides the title separator in
     * maybeSetTitle.
     */
    @StringRes open val defaultTitle: Int? = null
    @StringRes open val defaultHint: Int? = null

    /**
     * All five views are assigned in initViews during onCreate, and reading one before then
     * throws.
     */
    lateinit var searchFieldView: EditTextView
    lateinit var searchRecyclerView: RecyclerView
    lateinit var viewFlipperResult: ViewFlipper
    lateinit var wsErrorPlaceHolderView: WSErrorPlaceHolderView
    lateinit var searchTitleView: TitleSeparator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_list)
        initViews()
        maybeSetTitle()
        setSearchHint()
    }

    override fun onStart() {
        super.onStart()
        // The keyboard opens only when the field is shown and isKeyboardOpenOnStart has been
        // overridden to return true.
        if (searchFieldView.isVisible && isKeyboardOpenOnStart()) {
            openKeyboard()
        }
    }

    override fun onPause() {
        // Focus is cleared and the keyboard hidden before the superclass pause runs, on every
        // pause.
        hideKeyboard()
        super.onPause()
    }

    /**
     * This is called once, from initViews while onCreate runs, so an override cannot rely on state
     * that a subclass sets after super.onCreate.
     */
    open fun onCreateAdapter(): RecyclerView.Adapter<*> {
        return SearchListAdapter<Any>()
    }

    /**
     * Called with the current text of the search field each time it changes
     */
    abstract fun onSearch(text: String)

    fun openKeyboard() {
        searchFieldView.textInput.apply {
            requestFocus()
            // The keyboard is shown 500 ms after focus is requested.
            KeyboardHelper.showSoftInputDelayed(this@AbstractSearchListActivity, this, 500)
        }
    }

    fun hideKeyboard() {
        searchFieldView.textInput.apply {
            clearFocus()
            KeyboardHelper.hideSoftInputFromWindow(this@AbstractSearchListActivity, this)
        }
    }

    open fun isKeyboardOpenOnStart(): Boolean = false

    fun initViews() {

        initToolbar(R.id.activity_search_list_toolbar,
                7,
                R.string.beneficiaries_search
        ).apply {
            setCloseButtonListener { finish() }
        }

        searchTitleView = findViewById(R.id.search_title)

        searchFieldView = findViewById<EditTextView>(R.id.search_field).apply {


            textInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable becomes an empty string, so onSearch always receives
                    // non-null text, including when the field is cleared.
                    onSearch(s?.toString().orEmpty())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        searchRecyclerView = findViewById<RecyclerView>(R.id.search_recycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = onCreateAdapter()
        }

        viewFlipperResult = findViewById(R.id.view_flipper_result)
        wsErrorPlaceHolderView = findViewById(R.id.ws_error_placeholder)
    }


    fun maybeSetTitle() {
        searchTitleView.apply {
            val title = defaultTitle?.let { context.getString(it) }
            if (title.isNullOrBlank()) {
                isVisible = false
            } else {
                isVisible = true
                setTitle(title)
            }
        }
    }

    /**
     * A null defaultHint is passed to the field unchanged.
     */
    fun setSearchHint() { searchFieldView.hint = defaultHint }

    fun setHelperText(text: CharSequence) {
        searchFieldView.apply {
            helperText = text
            // Left, top and right padding are kept, and the bottom is set to 16dp converted to
            // pixels and rounded; for example, at density 2.0 that gives 32px.
            setPadding(paddingLeft, paddingTop, paddingRight,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).roundToInt())
        }
    }
}
