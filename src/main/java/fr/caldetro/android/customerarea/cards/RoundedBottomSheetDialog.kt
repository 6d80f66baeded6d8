/*
 * Bottom sheet built entirely from its arguments. The Builder stores the title, a raw animation id
 * and two link texts in a Bundle, and setupDialog reads them back to fill a shared layout, hiding
 * that layout's unused parts. Because the content lives in the arguments, a sheet recreated by the
 * fragment manager shows the same content. No listener is held: the host activity is looked up at
 * each click.
 */
package fr.caldetro.android.customerarea.cards

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.RawRes
import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fr.caldetro.android.customerarea.R

/**
 * Bottom sheet with a title, an animation and up to two links. Clicks go to the host activity:
 * through [RoundedBottomSheetDialogListener], and, for the links, to its View.OnClickListener
 * with the link views tagged "first_link_tag" / "second_link_tag".
 */
class RoundedBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * The host activity implements this. The close callback may receive a null title, but the link
     * callbacks only ever receive non-blank link text.
     */
    interface RoundedBottomSheetDialogListener {
        fun closeButtonOnclickListener(dialog: RoundedBottomSheetDialog, title: String?)
        fun firstButtonOnClickListener(dialog: RoundedBottomSheetDialog, title: String)
        fun secondButtonOnClickListener(dialog: RoundedBottomSheetDialog, title: String)
    }

    class Builder {
        private var title: String? = null
        @RawRes
        private var animation: Int = 0
        private var firstLink: String? = null
        private var secondLink: String? = null

        fun setTitle(title: String?) = apply { this.title = title }
        fun setAnimation(@RawRes animation: Int) = apply { this.animation = animation }
        fun setFirstLink(firstLink: String?) = apply { this.firstLink = firstLink }
        fun setSecondLink(secondLink: String?) = apply { this.secondLink = secondLink }

        /**
         * Fields that were never set go into the bundle as null or 0, which setupDialog treats as
         * parts to hide.
         */
        fun build(): RoundedBottomSheetDialog = RoundedBottomSheetDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putInt(KEY_ANIMATION, animation)
                putString(KEY_FIRST_LINK, firstLink)
                putString(KEY_SECOND_LINK, secondLink)
            }
        }
    }

    /**
     * The listener is read at each click rather than stored, so the dialog keeps no reference to
     * an activity.
     */
    private val listener: RoundedBottomSheetDialogListener?
        get() = activity as? RoundedBottomSheetDialogListener

    override fun setupDialog(dialog: Dialog, style: Int) {
        val args = requireArguments()
        val title = args.getString(KEY_TITLE)
        val root = View.inflate(requireContext(), R.layout.fragment_rounded_bottom_sheet_dialog, null)
        // The sheet's container exists only after the content is set, and it is then made
        // transparent so that only the layout's own background shows.
        dialog.setContentView(root)
        (root.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)

        ViewCompat.requireViewById<TextView>(root, R.id.title).apply {
            text = title
            // A null or blank title hides the view instead of leaving an empty line.
            visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        ViewCompat.requireViewById<LottieAnimationView>(root, R.id.icon).apply {
            val animation = args.getInt(KEY_ANIMATION)
            if (animation != 0) {
                setAnimation(animation)
                // The animation loops for as long as the sheet is shown.
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        // These are parts of the shared layout that this sheet never uses.
        ViewCompat.requireViewById<View>(root, R.id.message).visibility = View.GONE
        ViewCompat.requireViewById<View>(root, R.id.additional_info).visibility = View.GONE
        ViewCompat.requireViewById<View>(root, R.id.picker).visibility = View.GONE
        ViewCompat.requireViewById<View>(root, R.id.item_2).visibility = View.GONE
        ViewCompat.requireViewById<View>(root, R.id.button_neutral).visibility = View.GONE
        // Each link callback receives the link's own text, which the host can use alongside the
        // tag to tell the two links apart.
        setupLink(ViewCompat.requireViewById(root, R.id.item_0), args.getString(KEY_FIRST_LINK), FIRST_LINK_TAG) {
            listener?.firstButtonOnClickListener(this, it)
        }
        setupLink(ViewCompat.requireViewById(root, R.id.item_1), args.getString(KEY_SECOND_LINK), SECOND_LINK_TAG) {
            listener?.secondButtonOnClickListener(this, it)
        }
        ViewCompat.requireViewById<ImageButton>(root, R.id.button_cancel).setOnClickListener {
            // This is the title read from the arguments, so it may be null.
            listener?.closeButtonOnclickListener(this, title)
        }
    }

    /**
     * Missing or blank text hides the button and sets no listener, so a hidden link never fires a
     * callback.
     */
    private fun setupLink(button: Button, text: String?, tag: String, onClick: (String) -> Unit) {
        if (text.isNullOrBlank()) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        button.text = text
        button.tag = tag
        // One click reaches the host twice: first the typed listener with the text, then the
        // activity's View.OnClickListener, if it has one, with the tagged view.
        button.setOnClickListener { v ->
            onClick(text)
            (activity as? View.OnClickListener)?.onClick(v)
        }
    }

    companion object {
        /**
         * These tags are public so that the host's onClick can match them against the view's tag.
         */
        const val FIRST_LINK_TAG = "first_link_tag"
        const val SECOND_LINK_TAG = "second_link_tag"
        private const val KEY_TITLE = "title"
        private const val KEY_ANIMATION = "animation"
        private const val KEY_FIRST_LINK = "first_link"
        private const val KEY_SECOND_LINK = "second_link"
    }
}
