/*
 * Pairs a profile load, shown through updateProfileView with a name and an avatar, with
 * checkForFingerprint, which needs a FragmentActivity, a title resource and the password; state
 * callbacks come from FingerprintContractView.
 */
package fr.caldetro.android.customerarea.presentations.contracts.authentication;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

/**
 * Used to activate fingerprint recognition
 */
public interface FingerprintActivationContract {

    interface View extends FingerprintContractView {

        void updateProfileView(String profileName, Drawable avatar);

    }

    interface Presenter {

        void loadProfile();

        void checkForFingerprint(FragmentActivity activity, int titleRes, String password);
    }
}
