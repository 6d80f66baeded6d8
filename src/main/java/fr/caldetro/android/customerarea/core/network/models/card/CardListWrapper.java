/*
 * Pairs one CardDetails value with a list of CardInfo entries through plain accessors, with no
 * JSON annotations or parceling; both fields stay null until set.
 */
package fr.caldetro.android.customerarea.core.network.models.card;

import java.util.List;

public class CardListWrapper
{
	private CardDetails mFirstCardDetails;
	private List<CardInfo> mCards;

	public CardDetails getFirstCardDetails()
	{
		return mFirstCardDetails;
	}

	public void setFirstCardDetails(CardDetails firstCardDetails)
	{
		mFirstCardDetails = firstCardDetails;
	}

	public List<CardInfo> getCards()
	{
		return mCards;
	}

	public void setCards(List<CardInfo> cards)
	{
		mCards = cards;
	}
}
