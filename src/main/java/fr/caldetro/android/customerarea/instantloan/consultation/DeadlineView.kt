/*
 * Shows one loan deadline as a list row, with a day and month, a label, an amount and an icon
 * between timeline segments above and below. setContent takes a DeadlineViewModel. It first
 * adjusts the layout for the row's position, then applies the style's background, icon and text
 * color. Both vertical margins come from the top margin that the inflated layout gives the day
 * text, read once at construction. Each call resets every one of these settings, so a recycled row
 * keeps nothing from an earlier binding.
 */
package fr.caldetro.android.customerarea.instantloan.consultation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import fr.caldetro.android.customerarea.R

/**
 * Deadline displays an echeance.
 *
 * It displays it according to the given position. There is a continuous timeline along this widget.
 * If it is in the middle of the list, it is displayed through the whole vertical space.
 * If it is the first or last, it is display only partially.
 */
internal class DeadlineView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * With a parent given, inflate attaches the layout to this view and returns that parent, so
     * root is this view and the lookups below search its children.
     */
    private val root: View = inflate(context, R.layout.view_deadline, this)
    private val topTimelineView: View = root.findViewById(R.id.top_time_line)
    private val bottomTimelineView: View = root.findViewById(R.id.bottom_time_line)
    private val iconView: ImageView = root.findViewById(R.id.img_icon)
    private val dayTextView: TextView = root.findViewById(R.id.tv_deadline_day)
    private val monthTextView: TextView = root.findViewById(R.id.tv_deadline_month)
    private val labelTextView: TextView = root.findViewById(R.id.tv_label)
    private val amountTextView: TextView = root.findViewById(R.id.tv_amount)

    private var initialVerticalMargin: Int
    private var extraVerticalMargin: Int

    /**
     * The initial margin is the day text's top margin from the layout. The extra margin is one and
     * a half times that value, with integer division: 16 px gives 24 and 5 px gives 7.
     */
    init {
        val originalTopMargin: Int
        val layoutParams = dayTextView.layoutParams
        // If the params carry no margins, the value is 0 and both margins become 0.
        originalTopMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        initialVerticalMargin = originalTopMargin
        extraVerticalMargin = originalTopMargin * 3 / 2
    }

    fun setContent(viewModel: DeadlineViewModel) {
        setPosition(viewModel.position)

        // A null background becomes resource 0, which clears any background left by an earlier
        // binding.
        setBackgroundResource(viewModel.style.background ?: 0)

        setImageIcon(viewModel.style.icon)

        setDay(viewModel.expectedDay, viewModel.style.contentColor)
        setMonth(viewModel.expectedMonth, viewModel.style.contentColor)
        setLabel(viewModel.label, viewModel.style.contentColor)
        setAmount(viewModel.amount, viewModel.style.contentColor)
    }

    /**
     * Each branch sets both margins and both segment visibilities, so nothing from a previous
     * position survives. INVISIBLE, unlike GONE, keeps a segment's space, so the icon column stays
     * aligned across rows.
     */
    private fun setPosition(value: DeadlineViewModel.Position) {
        var topVisibility = View.VISIBLE
        var bottomVisibility = View.VISIBLE

        val constraintSet = ConstraintSet()
        // Cloning copies the current constraints of the children, so only the margins set below
        // change.
        constraintSet.clone(this)

        when (value) {
            // The first row has no segment above it, and the day's top margin grows to the larger
            // value.
            DeadlineViewModel.Position.FIRST -> {
                topVisibility = View.INVISIBLE
                constraintSet.setMargin(dayTextView.id, ConstraintSet.TOP, extraVerticalMargin)
                constraintSet.setMargin(monthTextView.id, ConstraintSet.BOTTOM, initialVerticalMargin)
            }
            DeadlineViewModel.Position.INSIDE -> {
                constraintSet.setMargin(dayTextView.id, ConstraintSet.TOP, initialVerticalMargin)
                constraintSet.setMargin(monthTextView.id, ConstraintSet.BOTTOM, initialVerticalMargin)
            }
            // The last row has no segment below it, and the month's bottom margin grows instead.
            DeadlineViewModel.Position.LAST -> {
                bottomVisibility = View.INVISIBLE
                constraintSet.setMargin(dayTextView.id, ConstraintSet.TOP, initialVerticalMargin)
                constraintSet.setMargin(monthTextView.id, ConstraintSet.BOTTOM, extraVerticalMargin)
            }
            // A lone deadline hides both segments and uses the larger margin above and below.
            DeadlineViewModel.Position.SINGLE -> {
                topVisibility = View.INVISIBLE
                bottomVisibility = View.INVISIBLE
                constraintSet.setMargin(dayTextView.id, ConstraintSet.TOP, extraVerticalMargin)
                constraintSet.setMargin(monthTextView.id, ConstraintSet.BOTTOM, extraVerticalMargin)
            }
        }
        constraintSet.applyTo(this)
        // Visibility is set after applyTo because applying the set also writes back the visibility
        // it cloned, which would undo these values.
        topTimelineView.visibility = topVisibility
        bottomTimelineView.visibility = bottomVisibility
    }

    private fun setImageIcon(@DrawableRes image: Int) {
        iconView.setImageResource(image)
    }

    /**
     * A null value empties the text. A null color keeps the current text color. setMonth, setLabel
     * and setAmount follow the same rule for their own fields.
     */
    fun setDay(value: String?, @ColorRes color: Int?) {
        dayTextView.apply {
            text = value
            color?.let {
                setTextColor(ContextCompat.getColor(context, it))
            }
        }
    }

    fun setMonth(value: String?, @ColorRes color: Int?) {
        monthTextView.apply {
            text = value
            color?.let {
                setTextColor(ContextCompat.getColor(context, it))
            }
        }
    }

    fun setLabel(value: String?, @ColorRes color: Int?) {
        labelTextView.apply {
            text = value
            color?.let {
                setTextColor(ContextCompat.getColor(context, it))
            }
        }
    }

    fun setAmount(value: String?, @ColorRes color: Int?) {
        amountTextView.apply {
            text = value
            color?.let {
                setTextColor(ContextCompat.getColor(context, it))
            }
        }
    }
}
