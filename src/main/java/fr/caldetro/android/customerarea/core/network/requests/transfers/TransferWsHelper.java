package fr.caldetro.android.customerarea.core.network.requests.transfers;

import androidx.annotation.NonNull;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.helper.DateHelper;
import fr.caldetro.android.customerarea.core.network.cache.session.TransferOptionsCache;

import io.reactivex.Single;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The helper class from the WS features to get the TransferWSRequest requires params.
 */
public class TransferWsHelper
{
	/**
	 * Key for the "O"/"N" end-date flag, used by both branches of getRecapPermanentTransferUpdate.
	 */
	public static final String DATE_FIN_VIREMENT = "dateFinVirement";

	/**
	 * Builds the post values for a permanent transfer update. A null endDate means the transfer
	 * has no end.
	 */
	public static HashMap<String, Object> getRecapPermanentTransferUpdate(double amount, @Nullable Date endDate, @NonNull String reference)
	{
		HashMap<String, Object> postValues = new HashMap<>();
		postValues.put("libMontant", amount);
		postValues.put("motifVirement", reference);
		if (endDate == null) // No end date = no end by default
		{
			postValues.put(DATE_FIN_VIREMENT, "N"); // No end date
		}
		else
		{
			// "DateFinVir" is sent only when an end date exists. Without one, only the "N" flag is
			// sent.
			postValues.put("DateFinVir", formatDate(endDate, "dd/MM/yyyy"));
			postValues.put(DATE_FIN_VIREMENT, "O"); // End date present
		}
		return postValues;
	}

	public static HashMap<String, Object> getRecapDeferredTransferUpdate(double amount, @NonNull Date executionDate, @NonNull String reference)
	{
		HashMap<String, Object> postValues = new HashMap<>();
		postValues.put("libMontant", amount);
		postValues.put("motifVirement", reference);
		// The execution date is sent as day/month/four-digit year, the same pattern as the end
		// date.
		postValues.put("libDateProg", formatDate(executionDate, "dd/MM/yyyy"));
		return postValues;
	}

	/**
	 * Builds the post values of a new transfer to be checked: the two accounts by their index,
	 * the amount and reason as in the updates above, the execution date of a deferred or
	 * permanent transfer, and for a permanent one its frequency, day and end date.
	 */
	public static HashMap<String, Object> getVerifyTransferParameters(@NonNull TempTransferInfo transferInfo)
	{
		HashMap<String, Object> postValues = new HashMap<>();
		postValues.put("indexCompteEmetteur", transferInfo.getIssuer().getIndex());
		postValues.put("indexCompteBeneficiaire", transferInfo.getBeneficiary().getIndex());
		postValues.put("libMontant", transferInfo.getAmount());
		postValues.put("motifVirement", transferInfo.getComment());
		if (transferInfo.getTransferType() != TransferTypeEnum.IMMEDIATE && transferInfo.getOperationDate() != null)
		{
			postValues.put("libDateProg", formatDate(transferInfo.getOperationDate(), "dd/MM/yyyy"));
		}
		if (transferInfo.getTransferType() == TransferTypeEnum.PERMANENT)
		{
			if (transferInfo.getFrequency() != null)
			{
				postValues.put("periodicite", transferInfo.getFrequency().getValue());
			}
			postValues.put("jourExecution", transferInfo.getExecutionDay());
			if (transferInfo.getExpirationDate() == null)
			{
				postValues.put(DATE_FIN_VIREMENT, "N");
			}
			else
			{
				postValues.put("DateFinVir", formatDate(transferInfo.getExpirationDate(), "dd/MM/yyyy"));
				postValues.put(DATE_FIN_VIREMENT, "O");
			}
		}
		return postValues;
	}

	public static String formatDate(@NonNull Date date, String format)
	{
		return DateHelper.getDateString(date, format);
	}

	/**
	 * Get the Single headers map to transfer in the WS.
	 * @param transferOptionsCache your TransferOptionsCache.
	 * @return the single headers.
	 */
	public static Single<Map<String, String>> getTokenHeaders(@NonNull TransferOptionsCache transferOptionsCache)
	{
		// fromCallable reads the cache at subscription, so the headers carry the token current at
		// that time, not when this method ran.
		return Single.fromCallable(() -> getTokenHeadersMap(transferOptionsCache));
	}

	@NonNull
	public static Map<String, String> getTokenHeadersMap(@NonNull TransferOptionsCache transferOptionsCache)
	{
		// A missing token or context leaves its header out entirely rather than sending an empty
		// value.
		Map<String, String> headers = new HashMap<>();
		String accessToken = transferOptionsCache.getAccessToken();
		if (accessToken != null)
		{
			headers.put("Authorization", accessToken);
		}

		String technicalContext = transferOptionsCache.getTechnicalContext();
		if (technicalContext != null)
		{
			headers.put("contexteTechnique", technicalContext);
		}

		return headers;
	}
}
