package fr.caldetro.android.customerarea.dsp2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.dialogs.FullScreenDialogFragment

/**
 * Full-screen "authentication in progress" view laid over the personal code screens while the
 * strong-authentication factor is checked. Clicks on it are swallowed so the keypad underneath
 * cannot be used meanwhile.
 */
class AuthenticationDialogFragment : FullScreenDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.strongauth_fragment_authentication_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.isClickable = true
        view.findViewById<TextView>(R.id.authentication_dialog_title).setText(R.string.dsp2_authentication_in_progress)
        view.findViewById<LottieAnimationView>(R.id.authentication_dialog_anim).apply {
            setAnimation(R.raw.compagnon_smile_blue)
            playAnimation()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): AuthenticationDialogFragment = AuthenticationDialogFragment()
    }
}
