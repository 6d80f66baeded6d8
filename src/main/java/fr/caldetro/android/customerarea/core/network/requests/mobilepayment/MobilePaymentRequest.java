package fr.caldetro.android.customerarea.core.network.requests.mobilepayment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.network.models.mobilepayment.CheckDeviceEligibilityResponse;
import fr.caldetro.android.customerarea.core.network.models.mobilepayment.SecuredPhoneNumber;
import fr.caldetro.android.customerarea.core.network.models.mobilepayment.SendOtpResponse;

import io.reactivex.Single;

import java.util.List;

/**
 * Mobile payment calls. sendOtpCode accepts a null number, in which case the request goes out
 * without any number parameters.
 */
public interface MobilePaymentRequest {

    /**
     * Récupère les numéros de téléphones sécurisés associés à un client
     *
     * @return liste des numéros
     */
    @NonNull
    Single<List<SecuredPhoneNumber>> getSecuredPhoneNumbers();

    /**
     * Vérifie si l'appareil est éligible pour le paiement mobile
     *
     * @return réponse si l'appareil est éligible
     */
    @NonNull
    Single<CheckDeviceEligibilityResponse> checkDeviceEligibility();

    /**
     * Envoie un code OTP au numéro renseigné
     *
     * @return réponse de l'envoi du code
     */
    @NonNull
    Single<SendOtpResponse> sendOtpCode(@Nullable SecuredPhoneNumber phoneNumber);
}
