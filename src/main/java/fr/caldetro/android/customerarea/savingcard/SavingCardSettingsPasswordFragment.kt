/*
 * Shows the saving card settings password screen on top of PasswordFragment, reporting a tracking
 * page whenever the displayed view changes. Callers build it only through the newInstance
 * factories, which store titles and display flags in the fragment arguments under fixed string
 * keys.
 */
package fr.caldetro.android.customerarea.savingcard

import android.os.Bundle

import androidx.annotation.StringRes

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.fragments.authentication.PasswordFragment

/**
 * Saving card settings password fragment.
 *
 */
class SavingCardSettingsPasswordFragment : PasswordFragment() {
    /**
     * Index 0 and index 1 each send their own page name before delegating. Any other index sends
     * nothing but is still passed to the parent.
     */
    override fun flipView(index: Int) {
        when (index) {
            0 -> presenter.getXitiManager().sendPage(
                "Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Fingerprint_Code_perso")
            1 -> presenter.getXitiManager().sendPage(
                "Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Saisie_Code_Perso")
        }
        super.flipView(index)
    }

    companion object {
        val TAG: String = SavingCardSettingsPasswordFragment::class.java.simpleName

        /**
         * This is a shorthand that supplies the default password and fingerprint title strings.
         */
        fun newInstance(showFingerprint: Boolean, hideForgottenPassword: Boolean,
            hideViewForDsp2: Boolean): SavingCardSettingsPasswordFragment {
            return newInstance(R.string.fill_pwd_title, R.string.use_fingerprint, showFingerprint,
                hideForgottenPassword, hideViewForDsp2)
        }

        fun newInstance(@StringRes passwordTitleId: Int, @StringRes fingerPrintTitleId: Int,
            showFingerprint: Boolean, hideForgottenPassword: Boolean,
            hideViewForDsp2: Boolean): SavingCardSettingsPasswordFragment {
            val fragment = SavingCardSettingsPasswordFragment()
            val args = Bundle()
            args.putInt("keyboard_title_arg", passwordTitleId)
            args.putInt("FingerPrint_title_arg", fingerPrintTitleId)
            args.putBoolean("activity_with_fingerprint", showFingerprint)
            args.putBoolean("keyboard_forgotten_arg", hideForgottenPassword)
            args.putBoolean("dsp2_view_arg", hideViewForDsp2)
            // The arguments are attached before the fragment is returned, so the system keeps them
            // if it recreates the fragment.
            fragment.arguments = args
            return fragment
        }
    }
}
