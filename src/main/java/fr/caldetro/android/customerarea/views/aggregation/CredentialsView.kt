/*
 * Shows one bank credential as a Material text field whose hint, input type and validation come
 * from a CredentialViewModel. initView inflates the layout and fills the lateinit field views, so
 * it must have run before setCredential touches them. setCredential then picks one of two input
 * modes: date credentials open a picker dialog and cannot be typed into, while other types are
 * checked against the model's regex when the field loses focus. When a timer listener is given,
 * its behavior subject drives the view's visibility, and getInputValue pairs the current text with
 * the model for the caller.
 */
package fr.caldetro.android.customerarea.views.aggregation

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.models.enums.CredentialType
import fr.caldetro.android.customerarea.listeners.banks.CountDownTimerListener
import fr.caldetro.android.customerarea.viewmodels.banks.CredentialViewModel
import java.util.regex.Pattern
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * timerListener sits between context and the usual view arguments, so the secondary constructors
 * fill every position explicitly; the (Context, AttributeSet) form is the one Android uses when
 * inflating from XML.
 */
class CredentialsView(
    context: Context,
    val timerListener: CountDownTimerListener? = null,
    attributeSet: AttributeSet?,
    defStyleAttr: Int
) : AbstractCredentialsView(context, attributeSet, defStyleAttr) {

    constructor(context: Context, timerListener: CountDownTimerListener) : this(context, timerListener, null, 0)

    constructor(context: Context, attributeSet: AttributeSet) : this(context, null, attributeSet, 0)

    constructor(context: Context) : this(context, null, null, 0)

    lateinit var textInputLayout: TextInputLayout
    lateinit var textInputEditText: TextInputEditText
    /**
     * Shown as the field error whenever checkInputIsCorrect fails; loaded from resources in
     * initView.
     */
    var defaultErrorMsg: String? = null

    /**
     * Only created by initDatePickerDialog, which runs for DATE credentials alone.
     */
    var datePickerDialog: DatePickerDialog? = null

    var viewModel: CredentialViewModel? = null

    override fun initView() {
        View.inflate(context, R.layout.view_credential, this).also {
            textInputLayout = it.findViewById(R.id.view_credential_textInputLayout)
            textInputEditText = it.findViewById(R.id.view_credential_textInputEditText)
            defaultErrorMsg = context.getString(R.string.aggregation_credential_not_valid)
            // The keyboard offers a done action instead of moving on to a next field.
            textInputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }

    override fun setCredential(viewModel: CredentialViewModel) {
        this.viewModel = viewModel
        // Made visible first; updateViewVisibility may hide it again as soon as the timer emits.
        visibility = View.VISIBLE
        updateViewVisibility()

        textInputLayout.hint = viewModel.label

        // A null type keeps whatever input type the layout declares.
        viewModel.type?.let {
            textInputEditText.inputType = it.inputType
        }

        if (viewModel.type == CredentialType.DATE) {
            initDateInput()
        } else {
            initInputValidator()
        }
    }

    fun updateViewVisibility() {
        // Hide the view once the timer has no remaining value
        timerListener?.behaviorSubjectTimer?.subscribe {
            visibility = if (it != null && it != 0L) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun initInputValidator() {
        textInputEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Remove the current error
                textInputLayout.error = null
            } else {
                checkInputIsCorrect()
            }
        }
    }

    fun initDateInput() {
        initDatePickerDialog()
        // Without focus the keyboard never opens, so a date can only be entered through the picker
        // opened on click.
        textInputEditText.isFocusable = false
        textInputEditText.isFocusableInTouchMode = false
        textInputEditText.setOnClickListener {
            datePickerDialog?.show()
        }
    }

    fun initDatePickerDialog() {
        val now = DateTime.now()
        datePickerDialog = DatePickerDialog(
            context,
            R.style.DatePickerDialogTheme,
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                val dateSet = LocalDate(year, monthOfYear + 1, dayOfMonth)
                val datePattern = DateTimeFormat.forPattern("dd/MM/YYYY")
                textInputEditText.setText(datePattern.print(dateSet))
                // Validated right away because a non-focusable field never loses focus to trigger
                // the check.
                checkInputIsCorrect()
            },
            now.year,
            now.monthOfYear,
            now.dayOfMonth
            ).apply {
            datePicker.calendarViewShown = false
            datePicker.spinnersShown = true
            // Dates after the moment the dialog was built cannot be picked.
            datePicker.maxDate = now.millis
        }
    }

    /**
     * Check if input format is correct
     */
    fun checkInputIsCorrect(): Boolean {
        // No view model or no regex counts as valid; otherwise the whole text must match, since
        // matches() anchors both ends, so regex "\d{4}" rejects "12345".
        val isCorrect = viewModel?.regex?.let { regex ->
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(textInputEditText.text)
            matcher.matches()
        } ?: true
        textInputLayout.error = if (!isCorrect) {
            defaultErrorMsg
        } else {
            null
        }
        return isCorrect
    }

    fun getInputValue(): Pair<CredentialViewModel?, String> {
        // Read on each call, so it reflects edits made after setCredential.
        val v = textInputEditText.text.toString()
        return Pair(viewModel, v)
    }

    companion object
}
