/*
 * Inflates and fills a settings-style option row with a label, an optional icon and an optional
 * description. bindView records the item's type, and the click handler registered in init reports
 * that type to whatever listener setClickListener last stored. The listener can be set before or
 * after binding, because the click reads both values when it happens.
 */
package fr.caldetro.android.customerarea.viewholders.paylib

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.models.paylib.PaylibOptionsItem

open class PaylibOptionsItemViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(
            parent.context
        ).inflate(R.layout.listitem_paylib_options, parent, false)
    ) {
    private val mLabelTextView: TextView = itemView.findViewById(R.id.item_settings_textView)
    private val mImageView: ImageView = itemView.findViewById(R.id.item_settings_imageView)
    private val mDescTextView: TextView = itemView.findViewById(R.id.item_settings_desc_textView)
    private var mClickListener: OnClickListener? = null

    /**
     * Reported on click in place of the item itself; it stays 0 until the first bindView.
     */
    private var type: Int = 0

    open fun bindView(item: PaylibOptionsItem) {
        mLabelTextView.setText(item.label)
        type = item.type
        // An icon value of 0 means no icon, so the image is hidden.
        if (item.icon != 0) {
            mImageView.setImageResource(item.icon)
            mImageView.visibility = View.VISIBLE
        } else {
            mImageView.visibility = View.GONE
        }
        mDescTextView.text = item.description
        // TextUtils.isEmpty counts both null and "" as empty, so either case hides the
        // description.
        mDescTextView.visibility =
            if (TextUtils.isEmpty(item.description)) View.GONE else View.VISIBLE
    }

    init {
        itemView.setOnClickListener {
            mClickListener?.onClick(type)
        }
    }

    interface OnClickListener {
        fun onClick(type: Int)
    }

    fun setClickListener(clickListener: OnClickListener) {
        mClickListener = clickListener
    }
}
