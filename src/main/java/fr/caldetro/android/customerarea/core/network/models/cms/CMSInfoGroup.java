package fr.caldetro.android.customerarea.core.network.models.cms;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedList;
import java.util.List;

/**
 * Model du groupe d'informations fourni par le CMS
 * (droits operations, messages d'erreur, textes parametrables).
 *
 */
public class CMSInfoGroup
{

	@JsonProperty("creation-date")
	private String mDateCreation;

	/**
	 * Starts empty, while the message and mutable-text lists stay null when absent from the
	 * response. Callers of those getters must handle null.
	 */
	@JsonProperty("droit_operation")
	private List<CMSDroitOperation> mDroitOperationList = new LinkedList<>();

	@JsonProperty("message_erreur")
	private List<CMSMessageErreur> mMessageList;

	@JsonProperty("textes_parametrables")
	private List<CMSMutableText> mMutableTextList;


  	/*
	** Getters / Setters
 	*/

	public String getDateCreation()
	{
		return mDateCreation;
	}

	public void setDateCreation(final String date)
	{
		mDateCreation = date;
	}

	public List<CMSDroitOperation> getDroitOperationList()
	{
		return mDroitOperationList;
	}

	public void setDroitOperationList(final List<CMSDroitOperation> droitOperationList)
	{
		mDroitOperationList = droitOperationList;
	}

	public List<CMSMessageErreur> getMessageList()
	{
		return mMessageList;
	}

	public void setMessageList(final List<CMSMessageErreur> messageErreurList)
	{
		mMessageList = messageErreurList;
	}

	public List<CMSMutableText> getMutableTextList()
	{
		return mMutableTextList;
	}

	public void setMutableTextList(final List<CMSMutableText> mutableTextList)
	{
		mMutableTextList = mutableTextList;
	}


  	/*
	** Public Methods
 	*/

	public CMSMessageErreur getMessageErrorFromErrorCode(final String code)
	{
		CMSMessageErreur ret = null;
		// A null or empty code gives null. The first message whose find value equals the code
		// wins.
		if (!TextUtils.isEmpty(code) && mMessageList != null)
		{
			for (CMSMessageErreur messageErreur : mMessageList)
			{
				if (messageErreur.getFind().equals(code))
				{
					ret = messageErreur;
					break;
				}
			}
		}
		return ret;
	}

	public String getMessageErrorFromErrorCode(final String code, final String defaultMessage)
	{
		String message;

		CMSMessageErreur msgErreur = getMessageErrorFromErrorCode(code);
		// Falls back to defaultMessage both when no message matches and when its replacement text
		// is empty.
		if (msgErreur != null && !TextUtils.isEmpty(msgErreur.getReplace()))
		{
			message = msgErreur.getReplace();
		}
		else
		{
			message = defaultMessage;
		}
		return message;
	}

	/**
	 * Renvoie le texte parametrable correspondant à l'identifiant fourni.
	 *
	 * @param id
	 * 		Identifiant unique du CMS.
	 * @return le texte, ou null si aucun ne correspond
	 */
	public String getMutableTextFromId(final int id)
	{
		String ret = null;
		if (mMutableTextList != null)
		{
			// With duplicate ids the first entry wins.
			for (CMSMutableText mutableText : mMutableTextList)
			{
				if (mutableText.getId() == id)
				{
					ret = mutableText.getText();
					break;
				}
			}
		}

		return ret;
	}

	/**
	 * Renvoie le texte parametrable correspondant au type fourni.
	 * @param type
	 * 		Type du texte parametrable.
	 * @return le texte, ou null si aucun ne correspond
	 */
	public String getMutableTextFromType(final String type)
	{
		String ret = null;
		if (mMutableTextList != null)
		{
			// With duplicate types the first entry wins.
			for (CMSMutableText mutableText : mMutableTextList)
			{
				if (mutableText.getType().equals(type))
				{
					ret = mutableText.getText();
					break;
				}
			}
		}

		return ret;
	}
}
