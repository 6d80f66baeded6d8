/*
 * Exposes the object under JSON key courrierInfo as a ChequeBookAccountSubmit, alongside the error
 * fields inherited from BaseResponseWithError. The field stays null when that key is absent.
 */
package fr.caldetro.android.customerarea.core.network.models.checkbook;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

public class ChequeBookAccountChooseSubmitResponse extends BaseResponseWithError
{
	@JsonProperty(value = "courrierInfo")
	private ChequeBookAccountSubmit mChequeBookChooseSubmit;

	public ChequeBookAccountSubmit getChequeBookChooseSubmit()
	{
		return mChequeBookChooseSubmit;
	}

	public void setChequeBookChooseSubmit(ChequeBookAccountSubmit chequeBookChooseSubmit)
	{
		mChequeBookChooseSubmit = chequeBookChooseSubmit;
	}
}
