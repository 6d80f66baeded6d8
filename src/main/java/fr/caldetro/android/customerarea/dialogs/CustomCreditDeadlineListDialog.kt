/*
 * Bottom sheet that lists credit deadlines passed to it as arguments. newInstance packs an
 * optional title and a parcelable list of CreditTimeLineViewModel into the bundle. onViewCreated
 * reads them back, builds a vertical list backed by SynthesisCreditDeadlineAdapter, and then sets
 * or hides the title. Each key is only written when its value is non-empty, so the reading side
 * treats an absent key as empty content or as no title.
 */
package fr.caldetro.android.customerarea.dialogs

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.adapters.synthesis.credit.SynthesisCreditDeadlineAdapter
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditTimeLineViewModel

class CustomCreditDeadlineListDialog : BottomSheetDialogFragment() {
    /**
     * Set in onViewCreated; it is null before the view exists or if the layout has no view with
     * the title id.
     */
    var mTitle: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_credits_timeline_custom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mTitle = view.findViewById<View>(R.id.dialog_custom_title) as TextView?

        val creditTimeLineViewModelList: List<CreditTimeLineViewModel> =
            arguments?.let {
                // If the key is missing (because content was empty in newInstance) or there are no
                // arguments at all, the list falls back to empty, so the adapter never receives
                // null.
                BundleCompat.getParcelableArrayList(it, "dialog_content", CreditTimeLineViewModel::class.java)
            } ?: arrayListOf()
        initList(view, creditTimeLineViewModelList)

        setTitle()
    }

    fun initList(v: View, creditTimeLineViewModelList: List<CreditTimeLineViewModel>) {
        val recyclerView =
            v.findViewById<RecyclerView>(R.id.synthesis_chart_credits_deadlines_recyclerview)

        recyclerView.run {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = SynthesisCreditDeadlineAdapter(creditTimeLineViewModelList)
            // Tells RecyclerView that its own size does not depend on the adapter contents, so it
            // can skip relayout when items change.
            setHasFixedSize(true)
        }
    }

    /**
     * Hides the title when newInstance got an empty title and so stored no key. With no arguments
     * bundle at all, the title view is left as inflated.
     */
    fun setTitle() {
        if (arguments != null) {
            if (requireArguments().containsKey("dialog_title")) {
                mTitle?.text = requireArguments().getString("dialog_title")
            } else {
                mTitle?.visibility = View.GONE
            }
        }
    }


    companion object {

        /**
         * Return a new instance of dialog
         * @param title Dialog title text
         * @param content Credit deadlines to list
         * @return New instance of dialog
         */
        fun newInstance(
            title: String, content: List<CreditTimeLineViewModel>
        ): CustomCreditDeadlineListDialog {
            // Dialog creation
            val ret = Bundle()
            if (!TextUtils.isEmpty(title)) {
                ret.putString("dialog_title", title)
            }
            if (content.isNotEmpty()) {
                ret.putParcelableArrayList("dialog_content", ArrayList(content))
            }
            val dialog = CustomCreditDeadlineListDialog()
            dialog.arguments = ret
            return dialog
        }
    }
}
