/*
 * Declares the contract shared by the login screens, extending the strong-authentication contract.
 * The presenter authenticates with stored or given credentials, validates a strong-authentication
 * factor for a Transaction, fetches contracts after that step and selects one by number. The view
 * routes to tutorial, phone-change, trusted-device, post-login and terms screens. It also offers a
 * contract choice or reports that there is none, and it resets for a second authentication step
 * with a Transaction and an InitResponse.
 */
package fr.caldetro.android.customerarea.presentations.contracts.authentication;

import android.content.Intent;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse;
import fr.caldetro.android.customerarea.dsp2.connexion.BaseStrongAuthContract;

import java.util.ArrayList;

import morpho.ccmid.sdk.data.Transaction;

public interface BaseLoginContract extends BaseStrongAuthContract {

    interface View extends BaseStrongAuthContract.BaseStrongAuthView {

        void displayOptionalTutorialActivity(@NonNull Intent intent);

        void displayMandatoryTutorialActivity(@NonNull Intent intent);

        void displayPostLogin(boolean isFromAF);

        void displayChangePhoneActivity(@NonNull Intent intent);

        void displayTrustDeviceActivity(@NonNull Intent intent);

        void showSpecificError(String errorMessage, boolean callLogout);

        void onAuthenticationErrorHandled(boolean authenticationErrorHandled);

        void onForceChangePasswordError();

        void showFingerprintLoginError();

        void displayGenericErrorAndLogout();

        /**
         * Uses the fully qualified LoginContract type because this package also declares an
         * interface named LoginContract, which would otherwise shadow it.
         */
        void displayContractChoice(ArrayList<fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginContract> contractList);

        void displayNoContract();

        void displayCGU(boolean isFromAF);

        void resetViewsForSecondAuth(Transaction transactionStep, InitResponse initResponse);
    }

    interface Presenter {

        void authenticate();

        void authenticate(@NonNull String login, @NonNull String password, @NonNull MarketTypeEnum marketType, int loginType);

        /**
         * Takes the same Transaction and InitResponse types that resetViewsForSecondAuth hands to
         * the view.
         */
        void validateAuthenticationFactor(Transaction transaction, String strongAuthCode, String operationType, boolean retry, InitResponse initResponse);

        void getContractAfterAF();

        void selectContract(String contractNumber);
    }
}
