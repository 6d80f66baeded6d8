/*
 * Bottom sheet that lets the user pick one Item from a list and hands the choice to the hosting
 * fragment or activity. newInstance stores a title and the items as parcelables. onViewCreated
 * reads them back into a TitleSeparator and an ItemSelectionAdapter, with this fragment as the
 * adapter's listener. A new choice dismisses the sheet and is forwarded through
 * OnCheckedChangeListener, while tapping the already checked item or the cancel button only
 * dismisses it.
 */
package fr.caldetro.android.customerarea.dialogs

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.widget.TitleSeparator

/**
 * Usage: Simply uses ItemSelectionDialogFragment.OnCheckedChangeListener to listen for changes.
 */
class ItemSelectionDialogFragment: BottomSheetDialogFragment(), ItemSelectionAdapter.Listener {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(dialog: ItemSelectionDialogFragment, item: Item, checkedPosition: Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_item_selection_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageButton>(R.id.button_cancel).setOnClickListener {
            dismiss()
        }

        view.findViewById<TitleSeparator>(R.id.title_view)
            .title = arguments?.getString(ARG_TITLE) ?: ""

        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = ItemSelectionAdapter(
            arguments?.let { BundleCompat.getParcelableArrayList(it, ARG_ITEMS, Item::class.java) } ?: listOf(),
            this
        )
    }

    /**
     * The parent fragment is preferred over the activity. If the chosen host does not implement
     * OnCheckedChangeListener, the choice is dropped without error.
     */
    override fun onCheckedChanged(checkedItem: Item, position: Int) {
        dismiss()
        ((parentFragment ?: activity) as? OnCheckedChangeListener)
            ?.onCheckedChanged(this, checkedItem, position)
    }

    override fun onSameItemClick() {
        dismiss()
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_ITEMS = "ARG_ITEMS"

        @JvmStatic
        fun newInstance(title: String, items: List<Item>): ItemSelectionDialogFragment {
            return ItemSelectionDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putParcelableArrayList(ARG_ITEMS, ArrayList(items))
                }
            }
        }
    }

    /**
     * Parcelable entry whose checked flag is mutable, so the adapter can move the selection in
     * place.
     */
    data class Item(
        val id: Double,
        val text: String,
        val hint: String? = null,
        var checked: Boolean = false
    ): Parcelable {
        /**
         * Fields are read in the exact order writeToParcel writes them: id as a double, text,
         * hint, then checked as a byte. A null text becomes an empty string.
         */
        constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readString().orEmpty(),
            parcel.readString(),
            parcel.readByte() != 0.toByte()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(id)
            parcel.writeString(text)
            parcel.writeString(hint)
            // checked is written as one byte, 1 or 0; on reading, any non-zero byte means true.
            parcel.writeByte(if (checked) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }
}
