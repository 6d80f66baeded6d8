/*
 * Drives password recovery. The presenter loads the form information, looks up the client's phones
 * from either personal or professional identity fields, and then sends recovery through the chosen
 * OTPType. The view shows the personal or professional form, the current step, the phones found or
 * none, the success, or displayPopupErrorPM.
 */
package fr.caldetro.android.customerarea.presentations.contracts.authentication;

import fr.caldetro.android.customerarea.core.network.models.otp.OTPType;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface RecoverPasswordContract {

    interface Presenter {
        void loadRecoverPasswordInfo();

        void loadClientPhonesPart(String civilite, String prenom, String nomNaissance, String idClient, String codePostal);

        void loadClientPhonesPro(String numSiren, String raisonSociale, String idClient, String codePostal);

        void recoverPassword(OTPType type);
    }

    interface View extends BaseContract.BaseView {
        void displayRecoverPasswordForms(boolean isPro);

        void displayStepView(int position);

        void displayClientPhones(String mobilePhone, String landlinePhone);

        void displayNoClientPhones();

        void displayRecoverPasswordSuccess(OTPType phoneType);

        void displayPopupErrorPM();
    }
}
