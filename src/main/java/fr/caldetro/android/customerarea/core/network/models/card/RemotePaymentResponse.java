/*
 * Serializable Jackson model with three strings mapped from topEligVAD, topVAD and libelleVAD.
 * Unlike PaymentCeilingResponse, it does not extend BaseResponseWithError, so it declares no error
 * fields.
 */
package fr.caldetro.android.customerarea.core.network.models.card;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class RemotePaymentResponse implements Serializable
{
	//eligibility
	@JsonProperty(value = "topEligVAD")
	private String mEligibility;
	//status
	@JsonProperty(value = "topVAD")
	private String mStatus;
	//label
	@JsonProperty(value = "libelleVAD")
	private String mLabel;

	public String getEligibility()
	{
		return mEligibility;
	}

	public String getStatus()
	{
		return mStatus;
	}

	public String getLabel()
	{
		return mLabel;
	}

	public void setEligibility(String eligibility)
	{
		mEligibility = eligibility;
	}

	public void setStatus(String status)
	{
		mStatus = status;
	}

	public void setLabel(String label)
	{
		mLabel = label;
	}
}
