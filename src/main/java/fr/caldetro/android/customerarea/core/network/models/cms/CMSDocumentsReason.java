/*
 * Describes one appointment reason in the documents JSON: an id and a type number, both compared
 * with the requested reason by CMSDocuments, plus a label, the document strings to show and an
 * appointment type string.
 */
package fr.caldetro.android.customerarea.core.network.models.cms;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class CMSDocumentsReason
{

	@JsonProperty("idMotif")
	private int mReasonId;

	@JsonProperty("libelle")
	private String mLabel;

	@JsonProperty("docs")
	private List<String> mDocs = new ArrayList<>();

	@JsonProperty("natureMotif")
	private int mReasonType;

	/**
	 * When null or empty, this entry matches any appointment place in
	 * CMSDocuments.isSameDocumentsReason.
	 */
	@JsonProperty("typeRDV")
	protected String mType;

	public int getReasonId()
	{
		return mReasonId;
	}

	public void setReasonId(final int reasonId)
	{
		mReasonId = reasonId;
	}

	public String getLabel()
	{
		return mLabel;
	}

	public void setLabel(final String label)
	{
		mLabel = label;
	}

	public List<String> getDocs()
	{
		return mDocs;
	}

	public void setDocs(final List<String> docs)
	{
		mDocs = docs;
	}

	public int getReasonType()
	{
		return mReasonType;
	}

	public void setReasonType(final int reasonType)
	{
		mReasonType = reasonType;
	}

	public String getType()
	{
		return mType;
	}

	public void setType(final String type)
	{
		mType = type;
	}
}
