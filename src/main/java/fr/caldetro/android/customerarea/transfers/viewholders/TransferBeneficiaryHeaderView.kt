/*
 * Builds a vertical header by inflating its layout into itself and keeping four child views. Edits
 * in the filter field are forwarded as full text to an optional listener. setContent decides what
 * is visible: the saving-account flag controls the description and the paylib entry, and the
 * presence of a search click chooses between the filter field and the search entry.
 */
package fr.caldetro.android.customerarea.transfers.viewholders

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cards.ActionView
import fr.caldetro.android.customerarea.listeners.LightTextWatcher

/**
 * Header of the beneficiary choice of a new transfer: a filter field, the paylib entry and the
 * search entry. A saving account issuer can only pay its own accounts, so then only the
 * explanation is shown.
 */
class TransferBeneficiaryHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Told of every change of the filter text.
     */
    interface SearchListener {
        /**
         * Receives the whole current text after each edit, including an empty string when the
         * field is cleared.
         */
        fun onTextChanged(text: String)
    }

    /**
     * Null until setSearchListener is called; edits made before that are not reported to anyone.
     */
    private var searchListener: SearchListener? = null

    private val descriptionView: TextView
    private val paylibView: ActionView
    private val filterView: EditText
    private val searchView: TextView

    /**
     * inflate attaches the layout to this view, so it must come before the findViewById calls that
     * look up its children.
     */
    init {
        orientation = VERTICAL
        inflate(context, R.layout.transfers_view_beneficiary_header, this)
        descriptionView = findViewById(R.id.transfer_beneficiary_header_desc)
        paylibView = findViewById(R.id.transfer_beneficiary_header_paylib)
        filterView = findViewById(R.id.transfer_beneficiary_header_filter)
        searchView = findViewById(R.id.transfer_beneficiary_header_search)
        // The paylib content is set once here; setContent only changes its visibility and click.
        initPaylibView(paylibView)
        filterView.addTextChangedListener(object : LightTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                searchListener?.onTextChanged(s.toString())
            }
        })
    }

    fun setSearchListener(listener: SearchListener?) {
        searchListener = listener
    }

    /**
     * A null click hides its entry.
     */
    fun setContent(isBlockingSavingAccount: Boolean, paylibClick: OnClickListener?, searchClick: OnClickListener?) {
        descriptionView.visibility = if (isBlockingSavingAccount) View.VISIBLE else View.GONE
        // A blocking saving account hides the paylib entry even when a click is given.
        bindEntry(paylibView, if (isBlockingSavingAccount) null else paylibClick)
        bindEntry(searchView, searchClick)
        // The filter and the search entry exclude each other. With a search click, the filter is
        // gone and the search entry shows; with none, the filter shows and the search entry is
        // hidden.
        filterView.visibility = if (searchClick == null) View.VISIBLE else View.GONE
    }

    private fun bindEntry(view: View, click: OnClickListener?) {
        view.visibility = if (click == null) View.GONE else View.VISIBLE
        // A null listener replaces any earlier one, so a hidden entry keeps no old click.
        view.setOnClickListener(click)
    }

    companion object {
        /**
         * Static so that other screens, and Java callers, can give their own ActionView the same
         * paylib content.
         */
        @JvmStatic
        fun initPaylibView(paylibView: ActionView) {
            paylibView.setContent(
                R.drawable.ic_ico_paylib_bleu,
                R.string.transfers_paylib_title,
                R.string.transfers_paylib_description
            )
        }
    }
}
