/*
 * Maps one operation-rights record from the CMS JSON, mostly as raw strings. During
 * deserialization, three text fields pass through annotated setters that keep only the text
 * between the first <body> tag and the next </body>. Values without a <body> tag, or values given
 * to the plain setters, are stored unchanged.
 */
package fr.caldetro.android.customerarea.core.network.models.cms;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Model d'un droit operation fourni par le CMS.
 *
 */
public class CMSDroitOperation
{

	/**
	 * Tag markers used by the cleaning setters; split reads them as regular expressions, and they
	 * contain no regex special characters.
	 */
	public static final String HTML_BODY = "<body>";
	public static final String HTML_BODY_END = "</body>";

	@JsonProperty("id")
	private String mId;

	@JsonProperty("date_modified")
	private String mDateModified;

	@JsonProperty("title")
	private String mTitle;

	@JsonProperty("topraisonprocli")
	private String mTopRaisonProcli;

	@JsonProperty("topraisoncontrat")
	private String mTopRaisonContrat;

	@JsonProperty("topraisonbloope")
	private String mTopRaisonBloope;

	@JsonProperty("casutil01")
	private String mCasUtil01;

	@JsonProperty("casutil02")
	private String mCasUtil02;

	@JsonProperty("casutil03")
	private String mCasUtil03;

	@JsonProperty("xiti")
	private String mXiti;

	/*
	** SETTERS
	 */

	@JsonSetter("topraisonprocli")
	public void setTopRaisonProcliClean(String mTopRaisonProcli) {
		// Null text, or text without a body tag, is kept as is; otherwise
		// "<html><body>Hi</body></html>" becomes "Hi</body></html>" after splitting on <body>,
		// then "Hi" after splitting on </body>.
		if (mTopRaisonProcli == null || !mTopRaisonProcli.contains(HTML_BODY)) {
			this.mTopRaisonProcli = mTopRaisonProcli;
		} else {
			this.mTopRaisonProcli = mTopRaisonProcli.split(HTML_BODY)[1].split(HTML_BODY_END)[0];
		}
	}

	@JsonSetter("topraisoncontrat")
	public void setTopRaisonContratClean(String mTopRaisonContrat) {
		// Applies the same body extraction as the client-reason setter, here to the contract
		// reason text.
		if (mTopRaisonContrat == null || !mTopRaisonContrat.contains(HTML_BODY)) {
			this.mTopRaisonContrat = mTopRaisonContrat;
		} else {
			this.mTopRaisonContrat = mTopRaisonContrat.split(HTML_BODY)[1].split(HTML_BODY_END)[0];
		}
	}

	@JsonSetter("topraisonbloope")
	private void setTopRaisonBloopeClean(String mTopRaisonBloope) {
		// Applies the same body extraction again; Jackson can call this private setter because it
		// is explicitly annotated.
		if (mTopRaisonBloope == null || !mTopRaisonBloope.contains(HTML_BODY)) {
			this.mTopRaisonBloope = mTopRaisonBloope;
		} else {
			this.mTopRaisonBloope = mTopRaisonBloope.split(HTML_BODY)[1].split(HTML_BODY_END)[0];
		}
	}


	/*
	** Getters / Setters
 	*/
	public String getId()
	{
		return mId;
	}

	public void setId(final String id)
	{
		mId = id;
	}

	public String getTitle()
	{
		return mTitle;
	}

	public void setTitle(final String title)
	{
		mTitle = title;
	}

	public String getDateModified()
	{
		return mDateModified;
	}

	public void setDateModified(final String dateModified)
	{
		mDateModified = dateModified;
	}

	public String getTopRaisonContrat()
	{
		return mTopRaisonContrat;
	}

	public void setTopRaisonContrat(final String topRaisonContrat)
	{
		mTopRaisonContrat = topRaisonContrat;
	}

	public String getTopRaisonProcli()
	{
		return mTopRaisonProcli;
	}

	/**
	 * Stores the value as given, without the body extraction done during deserialization.
	 */
	public void setTopRaisonProcli(final String topRaisonProcli)
	{
		mTopRaisonProcli = topRaisonProcli;
	}

	public String getTopRaisonBloope()
	{
		return mTopRaisonBloope;
	}

	public void setTopRaisonBloope(final String topRaisonBloope)
	{
		mTopRaisonBloope = topRaisonBloope;
	}

	public String getCasUtil01()
	{
		return mCasUtil01;
	}

	public void setCasUtil01(final String casUtil01)
	{
		mCasUtil01 = casUtil01;
	}

	public String getCasUtil02()
	{
		return mCasUtil02;
	}

	public void setCasUtil02(final String casUtil02)
	{
		mCasUtil02 = casUtil02;
	}

	public String getCasUtil03()
	{
		return mCasUtil03;
	}

	public void setCasUtil03(final String casUtil03)
	{
		mCasUtil03 = casUtil03;
	}

	public String getXiti()
	{
		return mXiti;
	}

	public void setXiti(final String xiti)
	{
		mXiti = xiti;
	}

}
