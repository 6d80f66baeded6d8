package fr.caldetro.android.customerarea.core.network.requests.oneclickbalance;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.network.models.oneclickbalance.GenerateOneClickResponse;
import fr.caldetro.android.customerarea.core.network.models.oneclickbalance.OneClickBalanceValidateResponse;

import io.reactivex.Single;

/**
 * Constants for the one-click balance calls. ID_WS is sent as idwscible when validating the
 * balance.
 */
public interface OneClickBalanceRequest {
	//Values
	String ID_WS = "WSUWSP_1";
	/**
	 * Sent as the param field of the validate call: an empty JSON object.
	 */
	String VOID_OBJECT = "{}";
	/**
	 * Sent as the device field by both the favorite-account update and one-click token generation.
	 */
	String MOBILE_DEVICE = "04";
	/**
	 * Sent as infoPlus when generating a one-click token.
	 */
	String INFO_PLUS = "O";

	/**
	 * Required by user to update the favorite account
	 *
	 * @param agenciesFrancoises     Agency of the account
	 * @param accountFrancoises      Account number FR
	 * @param cleLibreResultatCodee  Key letter of the account
	 */
	Single<GenerateOneClickResponse> getUpdateFavoriteAccount(String agenciesFrancoises,
																			 String accountFrancoises,
																			 String cleLibreResultatCodee,
																			 @NonNull String login,
																			 @NonNull String password);

	/**
	 * Generate a oneClickToken
	 *
	 * @return The oneClickToken
	 */
	Single<GenerateOneClickResponse> getGenerateOneClickBalance(@NonNull String login, @NonNull String password);

	/**
	 * Get the solde of the account linked to the oneClickToken
	 *
	 * @return The balance of the account linked to the oneClickToken field
	 */
	Single<OneClickBalanceValidateResponse> getValidateOneClickBalance(Profile selectedProfile);
}
