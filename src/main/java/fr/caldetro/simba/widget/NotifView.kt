package fr.caldetro.simba.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import fr.caldetro.simba.R

/** Notification
 *
 * Basic example
 * <pre>{@code
 * <fr.caldetro.simba.widget.NotifView
 *      android:text="title"
 *      android:icon="@drawable/smb_icon_actu_chatbot_48_filled"
 *      app:description="description"
 *      app:date="10-11-2022"
 *      app:buttonText="button"
 *      app:showDivider="true"
 *      />
 * }
 *
 * Custom style example
 * Remember: For customize the [NotifView] you will need to know its structure.
 * If you just want to overlay some attributes, you can set every [NotifView] attribute on your style.
 *
 * NotifViewStyle.xml
 * <pre>{@code
 * <style name=NotifViewStyle>
 *      <item name="android:icon">@drawable/smb_icon_actu_haxkathon</item>
 *      <item name="android:iconTint">@color/smb_condor500</item>
 *      <item name="android:textAppearance">@style/TextAppearance.SMB.M3.BrandAurora</item>
 *      <item name="android:textColor">@color/smb_primary</item>
 *      <item name="descriptionTextAppearance">@style/TextAppearance.MaterialComponents.Headline3</item>
 *      <item name="descriptionTextColor">@color/smb_condor500</item>
 *      <item name="dateTextAppearance">@style/TextAppearance.MaterialComponents.Overline</item>
 *      <item name="dateTextColor">@color/smb_pink500</item>
 *      <item name="showDivider">true</item>
 * </style>
 * }
 *
 * Example view with custom style
 * <pre>{@code
 * <fr.caldetro.simba.widget.NotifView
 *      android:text="title"
 *      android:icon="@drawable/smb_icon_actu_chatbot_48_filled"
 *      style="@style/NotifViewStyle"
 *      app:buttonText="button"
 *      />
 * }
 */
class NotifView(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    // region VARIABLES
    private val view = inflate(context, R.layout.lcl_notif_view, this)
    /**
     * These initializers run after the inflate above. requireViewById throws if the layout lacks
     * the id, so a missing child fails at construction.
     */
    private val iconView = ViewCompat.requireViewById<ImageView>(view, R.id.notif_icon)
    private val titleView = ViewCompat.requireViewById<TextView>(view, R.id.notif_title)
    private val dateView = ViewCompat.requireViewById<TextView>(view, R.id.notif_date)
    private val descriptionView = ViewCompat.requireViewById<TextView>(view, R.id.notif_description)
    private val button = ViewCompat.requireViewById<Button>(view, R.id.notif_button)
    private val divider = ViewCompat.requireViewById<View>(view, R.id.notif_divider)
    private val alertFlagView = ViewCompat.requireViewById<TextView>(view, R.id.notif_alert_flag)

    /**
     * Drawable resource id. Null clears the image. Assigning the current value again does nothing.
     */
    var icon: Int? = null
        set(value) {
            if (field != value) {
                field = value
                // Reads the field just updated, so the drawable always matches icon.
                iconView.setImageDrawable(
                    icon?.let { ContextCompat.getDrawable(context, it) }
                )
            }
        }

    var textAppearance: Typeface? = null
        set(value) {
            if (field != value) {
                field = value
                titleView.setTypeface(value)
            }
        }

    /**
     * The initializer writes the backing field directly, so the setter does not run. titleView
     * keeps its own color until textColor is assigned a different value.
     */
    var textColor: Int = ContextCompat.getColor(context, R.color.smb_default_text_color)
        set(value) {
            if (field != value) {
                field = value
                titleView.setTextColor(value)
            }
        }
    // endregion

    // region PROPERTIES
    /** Title of the notification */
    var title: CharSequence?
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    /** Description of the notification */
    var description: CharSequence?
        get() = descriptionView.text.toString()
        set(value) {
            descriptionView.text = value
        }

    /** Date of the notification */
    var date: CharSequence?
        get() = dateView.text.toString()
        set(value) {
            dateView.text = value
        }

    /** Text of the button */
    var buttonText: CharSequence?
        get() = button.text.toString()
        set(value) {
            button.text = value
            // Null or blank text hides the button with GONE, so it takes no space. With no
            // buttonText attribute, getText gives null, so the button starts hidden.
            if (value.isNullOrBlank()) {
                button.visibility = View.GONE
            } else {
                button.visibility = View.VISIBLE
            }
        }

    /** Shows if alertFlagView is visible */
    var isAlertVisible
        get() = alertFlagView.visibility == View.VISIBLE
        set(value) {
            alertFlagView.visibility = if (value) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    // endregion

    // region INITIALISATION
    /** Constructor */
    constructor(context: Context) : this(context, null)

    /** Constructor */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, 0
    )

    /**
     * Initializers and init blocks run in source order. This block comes after every view lookup,
     * so moving it above them would touch views not yet found.
     */
    init {
        init(context, attrs, defStyleAttr)
    }

    @SuppressLint("PrivateResource")
    fun init(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) {
        context.obtainStyledAttributes(
            attrs, R.styleable.NotifView, defStyleAttr,
            0
        )?.let {
            // ICON
            setIcon(it, context)

            // STYLES
            setStyles(it)

            // CONTENT
            setTexts(it)
            // Recycled once, after the icon, style and text readers have all used the same array.
            it.recycle()
        }
    }

    fun setIcon(it: TypedArray, context: Context) {
        // 0 means the attribute is absent; icon then keeps its current value.
        it.getResourceId(R.styleable.NotifView_android_icon, 0)
            .takeIf { it != 0 }
            ?.let { icon = it }
        // Tints whatever drawable iconView holds now, so the icon must be set before this step.
        it.getResourceId(R.styleable.NotifView_android_iconTint, 0)
            .takeIf { it != 0 }
            ?.let { iconView.drawable.setTint(ContextCompat.getColor(context, it)) }
    }

    /**
     * Each text appearance is applied before its explicit color. That way, textColor,
     * descriptionTextColor and dateTextColor override the color from the appearance.
     */
    private fun setStyles(it: TypedArray) {
        // Alert flag
        TextViewCompat.setTextAppearance(
            alertFlagView,
            it.getResourceId(R.styleable.NotifView_alertFlagTextAppearance, 0)
        )
        // Title
        TextViewCompat.setTextAppearance(
            titleView,
            it.getResourceId(R.styleable.NotifView_android_textAppearance, 0)
        )
        it.getColorStateList(R.styleable.NotifView_android_textColor)
            ?.let { titleView.setTextColor(it) }

        // Description
        TextViewCompat.setTextAppearance(
            descriptionView,
            it.getResourceId(R.styleable.NotifView_descriptionTextAppearance, 0)
        )
        it.getColorStateList(R.styleable.NotifView_descriptionTextColor)
            ?.let { descriptionView.setTextColor(it) }

        // Date
        TextViewCompat.setTextAppearance(
            dateView,
            it.getResourceId(R.styleable.NotifView_dateTextAppearance, 0)
        )
        it.getColorStateList(R.styleable.NotifView_dateTextColor)
            ?.let { dateView.setTextColor(it) }

        // Divider
        showDivider(it.getBoolean(R.styleable.NotifView_showDivider, true))
    }

    /**
     * Runs after setStyles, so these texts are shown with the styles already applied.
     */
    private fun setTexts(it: TypedArray) {
        // Title
        title = it.getText(R.styleable.NotifView_android_text)

        // Description
        description = it.getText(R.styleable.NotifView_description)

        // Date
        date = it.getText(R.styleable.NotifView_date)

        // Button Text
        buttonText = it.getText(R.styleable.NotifView_buttonText)
    }
    // endregion

    // region PUBLIC METHODS
    /**
     * Set divider visibility to [View.VISIBLE], or to [View.INVISIBLE] when [value] is false
     */
    fun showDivider(value: Boolean) {
        // INVISIBLE keeps the divider's space in the layout; goneDivider(true) removes it.
        divider.visibility = if (value) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Set divider visibility to [View.GONE], or to [View.VISIBLE] when [value] is false
     */
    fun goneDivider(value: Boolean) {
        divider.visibility = if (value) View.GONE else View.VISIBLE
    }

    /**
     * Set the button click listener.
     *
     * @param listener The listener that will run when the button is pressed.
     */
    fun setOnClickListenerButton(listener: OnClickListener) {
        button.setOnClickListener(listener)
    }
    // endregion
}
