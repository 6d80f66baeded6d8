package fr.caldetro.android.customerarea.views.placeholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.apollographql.apollo.exception.ApolloNetworkException
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.network.exceptions.NoInternetConnectionException
import fr.caldetro.android.customerarea.core.network.exceptions.WSException
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.utils.fromHtml
import javax.inject.Inject

/**
 * Placeholder View used to display WS Errors
 */
open class WSErrorPlaceHolderView : FrameLayout {

    /**
     * Title of the error
     */
    private var errorTitleView: TextView? = null

    /**
     * Error Message View
     */
    var errorMessageView: TextView? = null

    /**
     * Primary Button
     */
    private var primaryButton: TextView? = null

    /**
     * Secondary button
     */
    private var secondaryButton: TextView? = null

    /**
     * Animation View
     */
    private var animation: LottieAnimationView? = null

    /**
     * Injected Cache provider
     */
    @Inject
    lateinit var cachesProvider: CachesProvider

    /**
     * Constructors
     */
    constructor(context: Context, mode: Int) : super(context) {
        // This constructor takes the mode directly and reads no XML attributes.
        initView(mode)
    }

    /**
     * Constructors
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(getModeFromAttribute(attrs))
    }

    /**
     * Constructors
     */
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView(getModeFromAttribute(attrs))
    }

    /**
     * Init the view with informations
     */
    fun initView(mode: Int): Unit {
        if (!isInEditMode) {
            // Injection is skipped in the layout editor, so cachesProvider stays uninitialized
            // there and any CMS lookup through getErrorCMSMessageFromCode would throw in a
            // preview.
            LCLApplication.getAppComponent().inject(this)
        }

        val viewRoot = inflateView(mode)

        errorTitleView = viewRoot.findViewById(R.id.wsError_placeholder_title)
        errorMessageView = viewRoot.findViewById(R.id.wsError_placeholder_message)
        primaryButton = viewRoot.findViewById(R.id.wsError_placeholder_primaryButton)
        secondaryButton = viewRoot.findViewById(R.id.wsError_placeholder_secondaryButton)

        animation = viewRoot.findViewById(R.id.wsError_placeholder_animation)
        // The same animation is loaded in every mode; setTopIcon replaces it with a static image.
        animation?.setAnimation(R.raw.compagnon_oups)
    }

    fun inflateView(mode: Int): View {

        // Any value not listed, including DEFAULT_MODE, inflates the default layout.
        val resId = when (mode) {

            FULL_MODE -> R.layout.view_ws_error_placeholder_full

            SMALL_MODE -> R.layout.view_ws_error_placeholder_small

            CARD_DETAIL_MODE -> R.layout.view_ws_error_card_detail

            PARTIAL_ANIMATED_MODE -> R.layout.view_ws_error_placeholder_partial_animated

            CARD_DEF_STYLE_DETAIL_MODE -> R.layout.view_ws_error_card_def_style_detail

            // DEFAULT_MODE
            else -> R.layout.view_ws_error_placeholder
        }

        // With this view as root, the layout is attached as a child of this FrameLayout, so the
        // findViewById calls in initView search the inflated tree and getChildAt(0) is the
        // layout's root.
        return View.inflate(context, resId, this)
    }

    /*******************
     * Public methods
     ******************/

    /**
     * Set the Secondary button with a listener and a label
     *
     * @param textBtn Button Text to display
     * @param listener Click listener
     */
    fun setSecondaryButton(textBtn: String, listener: Runnable) {
        secondaryButton?.text = textBtn
        secondaryButton?.setOnClickListener { listener.run() }
        secondaryButton?.visibility = View.VISIBLE
    }

    /**
     * Hide all buttons
     */
    fun hideAllButtons() {
        secondaryButton?.visibility = View.GONE;
        primaryButton?.visibility = View.GONE;
    }

    /**
     * Set the view with an auto retry system
     */
    fun setNetworkError(throwable: Throwable, customErrorMsg: String, retryListener: Runnable) {
        // The custom message is the fallback; a CMS message cannot be found here because the
        // throwable is never a WSException at this point, and for an ApolloResponseException a
        // non-empty exception message still takes precedence.
        setNetworkError(throwable, WSErrorMsgSource.CMS_DEFAULT, null, customErrorMsg, retryListener)
    }

    /**
     * Set the view with an auto retry system
     */
    fun setNetworkError(
        throwable: Throwable,
        title: String,
        errorMsgSource: WSErrorMsgSource,
        retryListener: Runnable
    ) {
        // Only the title is overridden; the message comes from errorMsgSource or the default
        // texts.
        setNetworkError(throwable, errorMsgSource, title, null, retryListener)
    }

    /**
     * Set the view with an auto retry system
     *
     * @param throwable throwable data
     * @param errorMsgSource enum of error source
     * @param customTitle custom title
     * @param customErrorMsg custom error message
     * @param retryListener retry listener
     */
    @JvmOverloads
    fun setNetworkError(
        throwable: Throwable,
        errorMsgSource: WSErrorMsgSource = WSErrorMsgSource.CMS_DEFAULT,
        customTitle: String? = null,
        customErrorMsg: String? = null,
        retryListener: Runnable?
    ) {

        // Checks run in this order and the first match wins, so a network exception always gets
        // the no-internet screen whatever the custom title or message.
        if (throwable is NoInternetConnectionException || throwable is ApolloNetworkException) {
            setNoInternetError(retryListener)
        }else if(throwable is ApolloResponseException) {
            val errorMessage = throwable.message

            // A non-empty server message is shown as is and no listener is passed, so the primary
            // button stays hidden and no retry is offered.
            if (!errorMessage.isNullOrEmpty()) {
                setError(buildWSErrorTitle(customTitle), errorMessage)
            } else {
                setWSError(buildWSErrorTitle(customTitle), buildWSErrorMessage(customErrorMsg, retryListener), retryListener)
            }
        } else if (throwable is WSException) {
            val wsException = throwable

            setWSError(buildWSErrorTitle(customTitle), buildWSErrorMessage(wsException, errorMsgSource, customErrorMsg),
                if (wsException.isApplicationError) null else retryListener
            )
        } else {
            setWSError(buildWSErrorTitle(customTitle), buildWSErrorMessage(customErrorMsg, retryListener), retryListener)
        }

    }

    /**
     * Set the view display with an auto retry button
     *
     * @param title title of all error content
     * @param message error message displayed
     * @param btnLabel the new button label
     * @param btnClickListener Button click listener
     */
    @JvmOverloads
    fun setError(title: String? = null, message: String, btnLabel : String? = null, btnClickListener : Runnable? = null) {
        errorTitleView?.text = title
        errorMessageView?.text = message.fromHtml()
        // The button is hidden first so a call without a listener also hides a button shown by an
        // earlier call.
        primaryButton?.visibility = View.GONE
        btnClickListener?.let {
            primaryButton?.setOnClickListener { btnClickListener.run() }
            // A null or empty label keeps the button's current text.
            if (btnLabel?.isNotEmpty() == true) primaryButton?.text = btnLabel
            primaryButton?.visibility = View.VISIBLE
        }
    }

    /**
     * Set the top icon of the animation View
     */
    fun setTopIcon(@DrawableRes icon: Int) {
        animation?.setImageResource(icon)
    }

    /**
     * Set background color of the root view
     */
    fun setRootViewBackgroundColor(@ColorInt color: Int) {
        getChildAt(0)?.setBackgroundColor(color)
    }

    /**
     * Set text color for title and message TextViews
     */
    fun setTextColor(@ColorInt color: Int) {
        errorTitleView?.setTextColor(color)
        errorMessageView?.setTextColor(color)
    }

    /**
     * Set button background and text color style
     *
     * @param textColor text color int
     * @param background Button background
     */
    fun setPrimaryButtonStyle(@ColorInt textColor: Int, @DrawableRes background : Int) {
        // The tint is cleared so the new background drawable shows its own colors.
        primaryButton?.backgroundTintList = null
        primaryButton?.setTextColor(textColor)
        primaryButton?.setBackgroundResource(background)
    }

    /**
     * Set button text
     *
     * @param text text value
     */
    fun setPrimaryButtonText(text: String) {
        primaryButton?.text = text
    }

    /**
     * Set title view visbility
     *
     * @param visibility View status
     */
    fun setTitleVisibility(visibility: Int) {
        errorTitleView?.visibility = visibility
    }

    /*******************
     * Other methods
     ******************/

    /**
     * Build WSError Title
     */
    fun buildWSErrorTitle(title: String?): String {
        return title ?: context.getString(R.string.loading_error_ws_title)
    }

    /**
     * Build WSError Message (Called by WS error)
     */
    fun buildWSErrorMessage(
        wsException: WSException,
        errorMsgSource: WSErrorMsgSource,
        customErrorMsg: String?,
    ): String {
        // Default message
        val defaultMsg: String = if (customErrorMsg.isNullOrEmpty()) print(R.string.loading_error_ws_msg) else customErrorMsg

        // Lcl default message
        val lclWebsiteRedirectMessage = print(R.string.loading_error_ws_msg_lcl_website_redirect)
        val lclDefaultTrustedDeviceMessage = print(R.string.loading_error_ws_msg_lcl_not_recognize_trust_device)

        // Starts as the custom message; the CMS sources only overwrite it when a lookup succeeds.
        // Only null falls back to defaultMsg, so an empty custom message is returned as an empty
        // string with DEFAULT or a failed CMS lookup.
        var finalMessage: String? = customErrorMsg

        // Order for CMS_WS_DEFAULT: CMS message for the code, else the exception's non-empty
        // message, else customErrorMsg, else the default string. For CMS_DEFAULT the exception's
        // message is never used.
        when (errorMsgSource) {

            // Do not invoke WS message
            WSErrorMsgSource.DEFAULT -> finalMessage = customErrorMsg

            // Redirection to LCL Website message
            WSErrorMsgSource.DEFAULT_LCL -> finalMessage = lclWebsiteRedirectMessage

            // Device not trusted by LCL
            WSErrorMsgSource.NOT_TRUSTED_DEVICE -> finalMessage = lclDefaultTrustedDeviceMessage

            // Try to looking for in CMS WS Error message, if not found then send message from WS Exception
            WSErrorMsgSource.CMS_WS_DEFAULT -> getErrorCMSMessageFromCode(wsException.errorCode).takeIf { !it.isNullOrEmpty() }?.let { cmsMessage -> finalMessage = cmsMessage } ?: wsException.errorMessage?.takeIf { !it.isNullOrEmpty() }?.let { errorMessage -> finalMessage = errorMessage }

            // Look for the CMS error message
            WSErrorMsgSource.CMS_DEFAULT -> getErrorCMSMessageFromCode(wsException.errorCode).takeIf { !it.isNullOrEmpty() }?.let { message -> finalMessage = message }
        }

        return finalMessage ?: defaultMsg
    }

    /**
     * Build WSError Message (Called by custom error message or by simple error message)
     *
     * @param customErrorMsg custom Error Message
     * @param retryListener  retryListener to add retry button
     *
     */
    fun buildWSErrorMessage(customErrorMsg: String?, retryListener: Runnable?): String {
        return if (customErrorMsg.isNullOrEmpty()) {
            // Without a retry listener the generic WS text is used; with one, the network text is
            // shown next to the retry button.
            if (retryListener == null) print(R.string.loading_error_ws_msg) else print(R.string.loading_error_network_msg)
        } else customErrorMsg
    }

    /**
     * Set a non Internet error
     *
     * @param retryClickListener Primary Button click callback
     */
    private fun setNoInternetError(retryClickListener: Runnable?) {
        setError(print(R.string.loading_error_network_title), print(R.string.loading_error_network_msg), null,retryClickListener)
    }

    /**
     * Set an unknown error
     */
    fun setWSError(title: String, message: String,  retryClickListener: Runnable?) {
        setError(title, message, null,retryClickListener)
    }

    /**
     * Get display mode from attribute
     *
     * @param attrs AttributeSet
     * @return view mode
     */
    fun getModeFromAttribute(attrs: AttributeSet?): Int {
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.WSErrorPlaceHolderView).also {
                try {
                    // Index 0 is the first attribute of the WSErrorPlaceHolderView styleable. The
                    // finally block recycles the array before the value is returned.
                    return it.getInt(0, DEFAULT_MODE)
                } finally {
                    it.recycle()
                }
            }
        }
        return DEFAULT_MODE
    }

    /**
     * From an error code, find error message from CMS
     *
     * @param errorCode Code error received from WS
     *
     * @return error label from the cms cache
     */
    fun getErrorCMSMessageFromCode(errorCode: String?): String? {
        val cmsCache = cachesProvider.cmsCache
        val cmsMessageErreur = cmsCache.infoGroup.getMessageErrorFromErrorCode(errorCode)
        // An empty CMS text counts as not found, so callers fall back to their own messages.
        cmsMessageErreur?.replace?.let { message ->
            if (message.isNotEmpty()) {
                return message
            }
        }
        return null
    }

    /**
     * Retrieves a localized string from the application's package's default string table.
     *
     * @param resId the resource identifier of the string to retrieve.
     *
     * @return String        The string data associated with the resource, stripped of styled text information.
     */
    fun print(resId: Int) = context.getString(resId)

    /*******************
     * Statics
     ******************/
    companion object {

        // General constants
        const val DEFAULT_MODE = 0x00
        // These values are what getModeFromAttribute reads from the attribute and what inflateView
        // switches on.
        const val FULL_MODE = 0x01
        const val SMALL_MODE = 0x02
        const val CARD_DETAIL_MODE = 0x03
        const val PARTIAL_ANIMATED_MODE = 0x04
        const val CARD_DEF_STYLE_DETAIL_MODE = 0x05
    }

}
