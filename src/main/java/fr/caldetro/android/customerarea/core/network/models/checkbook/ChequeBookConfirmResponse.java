/*
 * Flattens a nested JSON object. Jackson passes the value under chequier to the private setter,
 * which copies that object's referenceOperation into mOperationReference, so callers never see the
 * nested type.
 */
package fr.caldetro.android.customerarea.core.network.models.checkbook;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

public class ChequeBookConfirmResponse extends BaseResponseWithError
{
	private String mOperationReference;

	public String getOperationReference()
	{
		return mOperationReference;
	}

	public void setOperationReference(String operationReference)
	{
		mOperationReference = operationReference;
	}

	@JsonSetter(value = "chequier")
	private void setChequeBook(ChequeBookConfirmCommand chequeBookConfirmCommand)
	{
		// If chequier arrives as an explicit JSON null, Jackson passes null here and this
		// dereference throws a NullPointerException.
		mOperationReference = chequeBookConfirmCommand.mOperationReference;
	}

	/**
	 * Exists only as the target type for parsing chequier; its single field is read directly by
	 * the outer setter.
	 */
	public static class ChequeBookConfirmCommand
	{
		@JsonProperty(value = "referenceOperation")
		private String mOperationReference;

		private ChequeBookConfirmCommand() {}
	}
}
