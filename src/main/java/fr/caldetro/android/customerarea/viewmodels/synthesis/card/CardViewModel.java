/*
 * Turns either a card from the card list or a card known only by its contract into a parcelable
 * list item. Both build paths derive the type from the label and resolve the same colour. Only the
 * card-list path fills the holder and, for an inactive card, the internal id. The number and debit
 * date are filled later through their setters. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, with enums sent as ordinals and -1 for null.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.card;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.CardType;
import fr.caldetro.android.customerarea.core.network.models.card.BankCardModel;
import fr.caldetro.android.customerarea.core.network.models.card.CardInfo;
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardInactivesQuery;
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsQuery;

/**
 * One card of the card list: its contract id (and internal id for an inactive card), its status,
 * label, holder, family and list colour. The number is only known once the card details are
 * loaded.
 */
public class CardViewModel implements Parcelable {

    private String mId;
    private String mInternalCardId;
    private BankCardModel.BankCardStatus mStatus;
    private String mNumber;
    private String mLabel;
    private String mHolder;
    private CardType mType;
    /**
     * A resolved colour value from ContextCompat.getColor, not a resource id.
     */
    private int mColor;
    private String mDatePrelevment;

    public CardViewModel() {
    }

    /**
     * Builds the list item of a card of the card list; null when the card is neither active nor
     * inactive (its getters give nothing).
     */
    @Nullable
    public static CardViewModel build(@NonNull Context context, @NonNull BankCardModel card) {
        // OTHER gives null, and CardsDetailsViewModel.build then leaves the card out of the list.
        if (card.getStatus() == BankCardModel.BankCardStatus.OTHER) {
            return null;
        }
        CardViewModel viewModel = new CardViewModel();
        viewModel.mId = card.getCardContractId();
        viewModel.mStatus = card.getStatus();
        viewModel.mLabel = card.getCardWording();
        GetBankCardsQuery.BankCard active = card.getBankcard();
        GetBankCardInactivesQuery.BankCard inactive = card.getBankcardInactive();
        // Active card data take priority over inactive data. With neither, the holder and internal
        // id stay null.
        if (active != null) {
            viewModel.mHolder = joinHolder(active.getCardHolderFirstName(), active.getCardholderLastName());
        } else if (inactive != null) {
            viewModel.mHolder = joinHolder(inactive.getCardHolderFirstName(), inactive.getCardholderLastName());
            viewModel.mInternalCardId = inactive.getInternalCardId();
        }
        // Derived from the wording label, so a label that maps to no type leaves it null, as
        // getType allows.
        viewModel.mType = CardType.fromLabel(viewModel.mLabel);
        viewModel.mColor = ContextCompat.getColor(context, R.color.simba_electric_blue);
        return viewModel;
    }

    /**
     * Builds the item of a card known only by its contract (deep link to a card): active, with the
     * label when there is one.
     */
    @NonNull
    public static CardViewModel build(@NonNull Context context, @NonNull CardInfo cardInfo) {
        CardViewModel viewModel = new CardViewModel();
        viewModel.mId = cardInfo.getIdElementContract();
        // Status is forced to ACTIVE because contract info carries none; the holder and internal
        // id stay null.
        viewModel.mStatus = BankCardModel.BankCardStatus.ACTIVE;
        viewModel.mLabel = cardInfo.getLabelCard();
        viewModel.mType = CardType.fromLabel(viewModel.mLabel);
        viewModel.mColor = ContextCompat.getColor(context, R.color.simba_electric_blue);
        return viewModel;
    }

    /**
     * Trims both names and puts one space between them only when both give text. Example: " X "
     * and "Y " give "X Y". A blank first name with "Y" gives "Y". Two nulls give an empty string,
     * never null.
     */
    private static String joinHolder(@Nullable String firstName, @Nullable String lastName) {
        StringBuilder holder = new StringBuilder();
        if (firstName != null) {
            holder.append(firstName.trim());
        }
        if (lastName != null && !lastName.trim().isEmpty()) {
            if (holder.length() > 0) {
                holder.append(' ');
            }
            holder.append(lastName.trim());
        }
        return holder.toString();
    }

    public String getId() {
        return mId;
    }

    /**
     * Empty, never null, for an active card.
     */
    @NonNull
    public String getInternalCardId() {
        return mInternalCardId == null ? "" : mInternalCardId;
    }

    public BankCardModel.BankCardStatus getStatus() {
        return mStatus;
    }

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getHolder() {
        return mHolder;
    }

    @Nullable
    public CardType getType() {
        return mType;
    }

    public int getColor() {
        return mColor;
    }

    @Nullable
    public String getDatePrelevment() {
        return mDatePrelevment;
    }

    public void setDatePrelevment(@Nullable String datePrelevment) {
        mDatePrelevment = datePrelevment;
    }

    /**
     * A stored -1 restores null; any other value indexes values(). The enum order must therefore
     * match the order used when the value was written.
     */
    protected CardViewModel(Parcel in) {
        mId = in.readString();
        mInternalCardId = in.readString();
        int status = in.readInt();
        mStatus = status == -1 ? null : BankCardModel.BankCardStatus.values()[status];
        mNumber = in.readString();
        mLabel = in.readString();
        mHolder = in.readString();
        int type = in.readInt();
        mType = type == -1 ? null : CardType.values()[type];
        mColor = in.readInt();
        mDatePrelevment = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the read order of the Parcel constructor; a new field must go in the
        // same place in both.
        dest.writeString(mId);
        dest.writeString(mInternalCardId);
        dest.writeInt(mStatus == null ? -1 : mStatus.ordinal());
        dest.writeString(mNumber);
        dest.writeString(mLabel);
        dest.writeString(mHolder);
        dest.writeInt(mType == null ? -1 : mType.ordinal());
        dest.writeInt(mColor);
        dest.writeString(mDatePrelevment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Also used by CardsDetailsViewModel to read its typed list of cards back.
     */
    public static final Creator<CardViewModel> CREATOR = new Creator<CardViewModel>() {
        @Override
        public CardViewModel createFromParcel(Parcel in) {
            return new CardViewModel(in);
        }

        @Override
        public CardViewModel[] newArray(int size) {
            return new CardViewModel[size];
        }
    };
}
