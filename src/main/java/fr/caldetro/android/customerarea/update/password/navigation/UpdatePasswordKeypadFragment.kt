/*
 * Reads the step type and the key order from its arguments and binds them to a keypad without a
 * biometric key. Each key click adds a progress dot and forwards the key to the presenter. The
 * presenter reports the finished code through passwordIsComplete, which resets the presenter and
 * the dots before handing the code to the activity. Clear performs the same reset without sending
 * anything.
 */
package fr.caldetro.android.customerarea.update.password.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragment
import fr.caldetro.android.customerarea.update.password.UpdatePasswordDisplayType
import fr.caldetro.android.customerarea.update.password.UpdatePasswordListener
import fr.caldetro.simba.keypad.KeypadView
import fr.caldetro.simba.progresspoint.ProgressPointView

/**
 * One code step of the personal code change (current, new or confirmation), on the keypad given
 * by the navigation arguments "displayType" and "keypad". The code typed goes to the hosting
 * [UpdatePasswordListener].
 */
class UpdatePasswordKeypadFragment : BaseFragment<UpdatePasswordKeypadPresenter>(),
    UpdatePasswordKeypadContract.View, KeypadView.KeypadListener {

    private lateinit var progressPoint: ProgressPointView

    /**
     * Lazy, so the arguments are read on first use in onViewCreated. A missing value, or one of
     * another type, falls back to CURRENT.
     */
    private val displayType: UpdatePasswordDisplayType by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getSerializable(ARG_DISPLAY_TYPE) as? UpdatePasswordDisplayType
            ?: UpdatePasswordDisplayType.CURRENT
    }

    override fun instantiatePresenter() = UpdatePasswordKeypadPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.entry_fragment_update_password_keypad, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.entry_update_password_keypad_title).setText(displayType.title)
        progressPoint = view.findViewById(R.id.entry_update_password_keypad_progress)
        val keypadView = view.findViewById<KeypadView>(R.id.entry_update_password_keypad_view)
        // The biometric button is hidden, which is why onBiometryClicked has nothing to do.
        keypadView.withBiometricButton = false
        keypadView.listener = this
        // LinkedHashSet keeps the key order of the array and drops repeated values; a missing
        // array gives an empty keypad.
        keypadView.bindKeypad(LinkedHashSet(requireArguments().getIntArray(ARG_KEYPAD)?.toList().orEmpty()))
    }

    override fun passwordIsComplete(password: String) {
        // Reset before handing off, so that if this step is shown again it starts from no typed
        // key and no dots.
        presenter.resetPassword()
        progressPoint.reset()
        (activity as? UpdatePasswordListener)?.validatePasswordStep(displayType, password)
    }

    override fun onKeyClicked(value: Int?) {
        // A dot is added for every click, including one with a null value; what a null key means
        // is left to the presenter.
        progressPoint.addPoint()
        presenter.addPasswordKey(value)
    }

    override fun onBiometryClicked() {
        // no biometric key on this keypad
    }

    override fun onClearClicked() {
        presenter.resetPassword()
        progressPoint.reset()
    }

    companion object {
        const val ARG_DISPLAY_TYPE = "displayType"
        const val ARG_KEYPAD = "keypad"
    }
}
