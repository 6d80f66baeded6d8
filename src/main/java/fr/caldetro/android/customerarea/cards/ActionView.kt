/*
 * A composite list row that inflates its own layout and fills an optional icon, a title, a
 * description, an end icon and an end switch, either from XML attributes or through its setters.
 * Each constructor looks up the child views after the inflated layout exists and then calls init,
 * which applies the styled attributes once. The switch keeps a stored checked-change listener that
 * setChecked detaches around programmatic changes. setIconAlignedToTop rewrites the icon's
 * constraints at runtime rather than in the layout.
 */
package fr.caldetro.android.customerarea.cards

import android.content.Context
import android.content.res.TypedArray
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import androidx.core.view.ViewCompat
import fr.caldetro.android.customerarea.R

class ActionView : ConstraintLayout {

    /**
     * Setting null keeps the field null but leaves the text already shown in descriptionView
     * unchanged.
     */
    var description: CharSequence? = null
        set(value) {
            field = value
            if (value != null) {
                descriptionView.text = value
            }
        }

    @ColorRes
    var descriptionColor: Int? = null
        set(@ColorRes value) {
            // Equal values are skipped; setting null records null but keeps the colour last
            // applied.
            if (field != value) {
                field = value
                value?.let { descriptionView.setTextColor(ContextCompat.getColor(context, it)) }
            }
        }

    /**
     * As with description, null is stored but the displayed title text is not cleared.
     */
    var title: String? = null
        set(value) {
            field = value
            if (value != null) {
                titleView.text = value
            }
        }

    @ColorRes
    var titleColor: Int? = null
        set(@ColorRes value) {
            if (field != value) {
                field = value
                value?.let { titleView.setTextColor(ContextCompat.getColor(context, it)) }
            }
        }

    /**
     * The resolved colour is applied to the end icon as a colour filter; null keeps the previous
     * filter.
     */
    @ColorRes
    var endIconTint: Int? = null
        set(@ColorRes value) {
            if (field != value) {
                field = value
                value?.let {
                    val color = ContextCompat.getColor(context, it)
                    endIconView.setColorFilter(color)
                }
            }
        }

    /**
     * Inflating with this as root attaches the layout to this view. Property initialisers run
     * before any constructor body, so the lookups below always find the inflated children.
     */
    private val view: View = inflate(context, R.layout.action_view, this)

    private val iconView: ImageView
    private val titleView: TextView
    /**
     * Public so callers can reach the description TextView directly, for example to style links.
     */
    val descriptionView: TextView
    private val endIconView: ImageView
    private val endSwitch: SwitchCompat
    /**
     * Kept so that setChecked can restore the same listener after changing the switch silently.
     */
    private var listener: CompoundButton.OnCheckedChangeListener? = null

    constructor(context: Context) : super(context) {
        iconView = ViewCompat.requireViewById<ImageView>(view, R.id.icon)
        titleView = ViewCompat.requireViewById<TextView>(view, R.id.title)
        descriptionView = ViewCompat.requireViewById<TextView>(view, R.id.description)
        endIconView = ViewCompat.requireViewById<ImageView>(view, R.id.end_icon)
        endSwitch = ViewCompat.requireViewById<SwitchCompat>(view, R.id.end_switch)
        // Passing null attributes makes init use only the defaults: the icon is hidden, and the
        // switch is shown and checked.
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        iconView = ViewCompat.requireViewById<ImageView>(view, R.id.icon)
        titleView = ViewCompat.requireViewById<TextView>(view, R.id.title)
        descriptionView = ViewCompat.requireViewById<TextView>(view, R.id.description)
        endIconView = ViewCompat.requireViewById<ImageView>(view, R.id.end_icon)
        endSwitch = ViewCompat.requireViewById<SwitchCompat>(view, R.id.end_switch)
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
            context, attrs, defStyleAttr
    ) {
        iconView = ViewCompat.requireViewById<ImageView>(view, R.id.icon)
        titleView = ViewCompat.requireViewById<TextView>(view, R.id.title)
        descriptionView = ViewCompat.requireViewById<TextView>(view, R.id.description)
        endIconView = ViewCompat.requireViewById<ImageView>(view, R.id.end_icon)
        endSwitch = ViewCompat.requireViewById<SwitchCompat>(view, R.id.end_switch)
        init(context, attrs, defStyleAttr)
    }

    /**
     * Called by every constructor after the child views are assigned, because it writes to them.
     */
    fun init(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ActionView, defStyleAttr, 0)
        // use recycles the TypedArray after the block, so setSwitchAppearance must run inside it.
        typedArray.use {
            val icon = it.getDrawable(R.styleable.ActionView_actionView_icon)
            val title = it.getString(R.styleable.ActionView_actionView_title)
            val description = it.getString(R.styleable.ActionView_actionView_description)
            if (icon != null) {
                iconView.visibility = View.VISIBLE
                iconView.setImageDrawable(icon)
            } else {
                iconView.visibility = View.GONE
            }
            // Defaults to true, so a row declared without this attribute shows the switch.
            val shouldDisplaySwitch = it.getBoolean(R.styleable.ActionView_actionView_displaySwitch, true)
            iconView.setImageDrawable(icon)
            titleView.text = title
            descriptionView.text = description
            // When the switch is shown, it starts checked because the boolean that enables it is
            // passed on. When it is hidden, null only changes its visibility.
            if (shouldDisplaySwitch) {
                setSwitchAppearance(it)
                setChecked(shouldDisplaySwitch)
            } else {
                setChecked(null)
            }
            if (it.getBoolean(R.styleable.ActionView_actionView_iconAlignedToTop, false)) {
                setIconAlignedToTop()
            }
        }
    }

    /**
     * Keeps the switch's enabled state in step with the whole row; setSwitchEnabled changes the
     * switch alone.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        endSwitch.isEnabled = enabled
    }

    /**
     * Any call makes the end icon visible, including a call with a null listener; nothing here
     * hides it again.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        endIconView.visibility = View.VISIBLE
    }

    /**
     * Each overload with an icon forces the icon visible, whatever init decided from the
     * attributes.
     */
    fun setContent(@DrawableRes icon: Int, title: CharSequence?, description: CharSequence?) {
        this.iconView.visibility = View.VISIBLE
        this.iconView.setImageResource(icon)
        this.titleView.text = title
        this.descriptionView.text = description
    }

    fun setContent(@DrawableRes icon: Int, @StringRes title: Int, @StringRes description: Int) {
        this.iconView.visibility = View.VISIBLE
        this.iconView.setImageResource(icon)
        this.titleView.setText(title)
        this.descriptionView.setText(description)
    }

    fun setContent(@DrawableRes icon: Int, @StringRes title: Int, description: String) {
        this.iconView.visibility = View.VISIBLE
        this.iconView.setImageResource(icon)
        this.titleView.setText(title)
        this.descriptionView.text = description
    }

    /**
     * Without an icon, the icon view is hidden so the text can take its place.
     */
    fun setContent(title: CharSequence?, description: CharSequence?) {
        this.iconView.visibility = View.GONE
        this.titleView.text = title
        this.descriptionView.text = description
    }

    /**
     * true or false shows the switch with that state, and null hides it without changing its
     * checked state.
     */
    fun setChecked(checked: Boolean?) {
        // Detaching first means this programmatic change does not reach the listener, which is
        // reattached afterwards.
        endSwitch.setOnCheckedChangeListener(null)
        when (checked) {
            true -> {
                endSwitch.visibility = View.VISIBLE
                endSwitch.isChecked = true
            }
            false -> {
                endSwitch.visibility = View.VISIBLE
                endSwitch.isChecked = false
            }
            null -> {
                endSwitch.visibility = View.GONE
            }
        }
        endSwitch.setOnCheckedChangeListener(listener)
    }

    /**
     * Stored as well as attached, so later setChecked calls can reattach it.
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
        endSwitch.setOnCheckedChangeListener(listener)
    }

    fun setSwitchEnabled(enabled: Boolean) {
        endSwitch.isEnabled = enabled
    }

    fun setDescriptionMovementMethod(movement: MovementMethod) {
        descriptionView.movementMethod = movement
    }

    /**
     * Clones the current constraints, moves the icon's top anchor to the top of the text block,
     * and sets the vertical bias to 0. The icon then sits at the top of its vertical range instead
     * of being centred. It can be called at any time after construction.
     */
    fun setIconAlignedToTop() {
        with(ConstraintSet()) {
            clone(this@ActionView)
            clear(iconView.id, ConstraintSet.TOP)
            connect(iconView.id, ConstraintSet.TOP, R.id.action_view_text_content, ConstraintSet.TOP)
            setVerticalBias(iconView.id, 0.0f)
            applyTo(this@ActionView)
        }
    }

    /**
     * A resource id of 0 means the attribute is absent, so the switch's default thumb or track is
     * kept.
     */
    private fun setSwitchAppearance(typedArray: TypedArray) {
        typedArray.run {
            getResourceId(R.styleable.ActionView_actionView_switchThumb, 0)
                .takeIf { it != 0 }
                ?.let { endSwitch.setThumbResource(it) }

            getResourceId(R.styleable.ActionView_actionView_switchTrack, 0)
                .takeIf { it != 0 }
                ?.let { endSwitch.setTrackResource(it) }
        }
    }
}
