/*
 * Error-capable response that carries a CSRF token and a list of ChequeBookAccount entries, both
 * read-only. The list is null, not empty, when listComptes is missing.
 */
package fr.caldetro.android.customerarea.core.network.models.checkbook;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import java.util.List;

public class ChequeBookAccountsResponse extends BaseResponseWithError
{
	@JsonProperty(value = "CSRF_TOKEN")
	private String mCsrfToken;
	@JsonProperty(value = "listComptes")
	private List<ChequeBookAccount> mChequeBookAccountList;

	public List<ChequeBookAccount> getChequeBookAccountList()
	{
		return mChequeBookAccountList;
	}

	public String getCsrfToken()
	{
		return mCsrfToken;
	}
}
