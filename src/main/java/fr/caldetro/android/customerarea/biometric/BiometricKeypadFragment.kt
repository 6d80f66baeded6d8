/*
 * Shows the keypad for the personal code and draws one progress point per key press, while
 * BiometricKeypadPresenter holds the typed digits. On creation the view asks the presenter for a
 * keypad layout, which comes back through displayKeypad or displayKeypadError. Each key is passed
 * to the presenter, and the finished code comes back through passwordIsComplete. The points and
 * the presenter's buffer are reset together, both on clear and on completion.
 */
package fr.caldetro.android.customerarea.biometric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragment
import fr.caldetro.simba.keypad.KeypadView
import fr.caldetro.simba.progresspoint.ProgressPointView

/**
 * The personal code typed before the biometric activation; the code goes to the hosting
 * [BiometricActivationActivity] once its sixth digit is typed.
 */
class BiometricKeypadFragment : BaseFragment<BiometricKeypadPresenter>(),
    BiometricActivationContract.KeypadView, KeypadView.KeypadListener {

    private lateinit var keypadView: KeypadView
    private lateinit var progressPoint: ProgressPointView

    override fun instantiatePresenter() = BiometricKeypadPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.entry_fragment_biometric_keypad, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both views are bound before initKeyboard runs, because displayKeypad writes to them.
        keypadView = view.findViewById(R.id.entry_biometric_keypad_view)
        progressPoint = view.findViewById(R.id.entry_biometric_keypad_progress)
        // The dialog stays up until a keypad or an error arrives, and both of those callbacks hide
        // it.
        showProgressDialog()
        presenter.initKeyboard()
    }

    override fun displayKeypad(keypad: List<Int>) {
        hideProgressDialog()
        keypadView.withBiometricButton = false
        keypadView.listener = this
        // The keys are copied into a LinkedHashSet, which keeps their order and shows a repeated
        // value only once.
        keypadView.bindKeypad(LinkedHashSet(keypad))
    }

    override fun displayKeypadError(error: Throwable) {
        hideProgressDialog()
        showNetworkError(error)
    }

    override fun passwordIsComplete(password: String) {
        // Both the buffer and the points are emptied before the code goes to the activity, so
        // returning to this keypad starts from zero digits.
        presenter.resetPassword()
        progressPoint.reset()
        (activity as? BiometricActivationActivity)?.onPasswordEntered(password)
    }

    override fun onKeyClicked(value: Int?) {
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
}
