/*
 * Provides a base fragment for an appointment comment screen: it inflates a shared layout, finds
 * the comment field, the optional label and the validate button, and leaves the content, whether
 * skipping is allowed, and the validate action to subclasses. On view creation, initViews runs
 * before bindContent so that the lateinit fields are set when subclasses use them. The field gets
 * focus and the keyboard appears after a delay. A text watcher collapses whitespace as the user
 * types and keeps the cursor at the same distance from the end. The keyboard is hidden on pause.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter
import fr.caldetro.android.customerarea.helpers.KeyboardHelper
import fr.caldetro.android.customerarea.listeners.LightTextWatcher
import fr.caldetro.simba.edittext.EditTextView

abstract class AppointmentCommentBaseFragment : BaseFragmentNoPresenter() {
    /**
     * These fields can be used only after onViewCreated has run initViews; earlier access throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var commentEditTextView: EditTextView
    protected lateinit var validateButton: Button
    protected lateinit var optionalTextView: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_appointment_comment_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews(view)
        bindContent()
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    private fun initViews(view: View) {
        optionalTextView = view.findViewById(R.id.appointment_optional)
        // isSkipAllowed is called here, before bindContent, so a subclass must be able to answer
        // it without the state that bindContent sets up.
        optionalTextView.visibility = if (isSkipAllowed()) View.VISIBLE else View.GONE
        commentEditTextView = view.findViewById(R.id.appointment_comment_text)
        requestEditTextFocus()
        attachTextWatcher()
        validateButton = view.findViewById(R.id.button_validate)
        validateButton.setOnClickListener { onValidateButtonClick() }
    }

    private fun requestEditTextFocus() {
        // Action id 0 equals both EditorInfo.IME_ACTION_UNSPECIFIED and IME_NULL; it is consumed
        // and closes the keyboard, while other ids go to default handling.
        commentEditTextView.textInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == 0) {
                hideKeyboard()
                true
            } else false
        }
        commentEditTextView.requestFocus()
        // The soft keyboard is opened 300 ms later through KeyboardHelper instead of right away.
        KeyboardHelper.showSoftInputDelayed(
            requireContext(),
            commentEditTextView.textInput,
            300
        )
    }

    private fun hideKeyboard() {
        KeyboardHelper.hideSoftInputFromWindow(
            requireActivity(),
            commentEditTextView.textInput
        )
    }

    private fun attachTextWatcher() {
        with(commentEditTextView.textInput) {
            addTextChangedListener(object : LightTextWatcher() {
                // This stores the number of characters after the cursor, not a cursor index.
                private var cursorPosition = 0
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // For example, with "hello world" (length 11) and the cursor at 5, the value
                    // is 6; an insertion at the cursor leaves that distance from the end
                    // unchanged.
                    cursorPosition = if (s == null) 0 else s.length - selectionStart
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s ?: return
                    // Remove watcher to prevent calling multiple times in loop when we modify the text
                    removeTextChangedListener(this)
                    // Leading whitespace is removed and every run of whitespace, newlines
                    // included, becomes one space: "  a   b" becomes "a b".
                    val formattedValue = s.toString().trimStart().replace("\\s+".toRegex(), " ")
                    setTextKeepState(formattedValue)
                    // With "a b" (length 3) and cursorPosition 0, the cursor goes to 3, the end of
                    // the text.
                    maybeSetCursorPosition(formattedValue.length)
                    addTextChangedListener(this)
                }

                private fun maybeSetCursorPosition(formattedValueLength: Int) {
                    try {
                        // When removed whitespace lay after the cursor, length minus distance can
                        // fall out of range and setSelection throws; the error is logged and the
                        // cursor stays where setTextKeepState left it.
                        setSelection(formattedValueLength - cursorPosition)
                    } catch (e: Exception) {
                        GlobalLogger.log(e)
                    }
                }
            })
        }
    }

    protected abstract fun bindContent()
    protected abstract fun isSkipAllowed(): Boolean
    protected abstract fun onValidateButtonClick()
}
