/*
 * Turns the CMS list of required documents into display text for a customer profile and an
 * appointment reason. The profile selects one market block. Inside that block, the reason id, the
 * reason type and the appointment place select one entry. getDocumentsParsed then joins that
 * entry's document strings into bulleted lines.
 */
package fr.caldetro.android.customerarea.core.network.models.cms;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.AppointmentPlace;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class CMSDocuments
{

	/**
	 * Market ids as returned by CMSDocumentsInfo.getMarketId, matched against the profile in
	 * getDocumentInfo.
	 */
	private static final String PART_KEY = "particuliers";
	private static final String PRIVATE_BANK_KEY = "banque_privee";
	private static final String PRO_KEY = "professionnels";

	@JsonProperty("documents")
	private List<CMSDocumentsInfo> mDocuments = new ArrayList<>();


  	/*
	** Getters / Setters
 	*/

	public List<CMSDocumentsInfo> getDocuments()
	{
		return mDocuments;
	}

	public void setDocuments(final List<CMSDocumentsInfo> documents)
	{
		mDocuments = documents;
	}


  	/*
	** Methods (metier)
 	*/

	private CMSDocumentsInfo getDocumentInfo(final Profile profile)
	{
		if (!mDocuments.isEmpty() && profile != null)
		{
			MarketTypeEnum marketTypeEnum = profile.getMarketChoice();
			final boolean isPrivateBank = profile.isPrivateBank();
			// A CLI profile counts as an individual only if it is not private bank, so a
			// private-bank CLI profile can match only the private bank block.
			final boolean isParticulier = (marketTypeEnum == MarketTypeEnum.CLI) && !isPrivateBank;

			for (CMSDocumentsInfo documentInfo : mDocuments)
			{
				boolean particuliers = (PART_KEY.equals(documentInfo.getMarketId()) && isParticulier);
				boolean professionnel = (PRO_KEY.equals(documentInfo.getMarketId()) && marketTypeEnum == MarketTypeEnum.CLA);
				boolean prvBanque = (PRIVATE_BANK_KEY.equals(documentInfo.getMarketId()) && isPrivateBank);
				// The first block in list order that fits wins, and the private bank block fits
				// any private-bank profile, whatever its market.
				if (particuliers || professionnel || prvBanque)
				{
					return documentInfo;
				}
			}
		}
		return null;
	}

	private List<String> getDocumentsForReason(final Profile profile, final int reasonId, final int reasonType, final AppointmentPlace place)
	{
		List<String> ids = null;
		CMSDocumentsInfo docInfo = getDocumentInfo(profile);

		if (docInfo != null && !docInfo.getPurposeList().isEmpty())
		{
			for (CMSDocumentsReason docByReason : docInfo.getPurposeList())
			{
				// Stops at the first matching reason; if there is no block for the profile or no
				// reason matches, the result is null.
				if (isSameDocumentsReason(docByReason, reasonId, reasonType, place))
				{
					ids = docByReason.getDocs();
					break;
				}
			}
		}

		return ids;
	}

	private boolean isSameDocumentsReason(final CMSDocumentsReason reason, final int reasonId, final int reasonType, final AppointmentPlace place)
	{
		// A null or empty typeRDV matches every place; otherwise place must equal
		// AppointmentPlace.fromValue applied to that string.
		return (reasonId == reason.getReasonId() && reasonType == reason.getReasonType()
				&& (TextUtils.isEmpty(reason.getType()) || (place == AppointmentPlace.fromValue(reason.getType()))));
	}

	public String getDocumentsParsed(@NonNull final Profile profile, final int reasonId, final int reasonType, final AppointmentPlace place)
	{
		String ret = null;
		List<String> docIds = getDocumentsForReason(profile, reasonId, reasonType, place);
		if (docIds != null && !docIds.isEmpty())
		{
			StringBuilder sb = new StringBuilder();
			for (int i = 0 ; i < docIds.size() ; i++)
			{
				sb.append("\u2022 ");
				sb.append(docIds.get(i));
				// No newline is added after the last item, so ["ID card", "Payslip"] becomes "• ID
				// card\n• Payslip" with no trailing break.
				if (i != docIds.size() - 1)
				{
					sb.append("\n");
				}
			}
			ret = sb.toString();
		}
		return ret;
	}
}
