package fr.caldetro.android.customerarea.core.common.models;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.common.models.enums.CardType;

/**
 * An emergency number of a card type: what it is for (title), the number and its cost or opening
 * hours (mention). A textual entry has no number to call and only opens a text.
 */
public class SosCardNumber {

    @NonNull
    private final CardType mCardType;
    private final String mTitle;
    private final String mNumber;
    private final String mMention;
    private final boolean mTextual;

    public SosCardNumber(@NonNull CardType cardType, String title, String number, String mention) {
        this(cardType, title, number, mention, false);
    }

    public SosCardNumber(@NonNull CardType cardType, String title, String number, String mention, boolean textual) {
        mCardType = cardType;
        mTitle = title;
        mNumber = number;
        mMention = mention;
        mTextual = textual;
    }

    @NonNull
    public CardType getCardType() {
        return mCardType;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getNumber() {
        return mNumber;
    }

    public String getMention() {
        return mMention;
    }

    public boolean isTextual() {
        return mTextual;
    }
}
