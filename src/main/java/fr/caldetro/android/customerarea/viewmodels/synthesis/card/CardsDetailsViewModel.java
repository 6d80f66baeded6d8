/*
 * Builds the card list of the details pager from a mixed list. Each item goes to the CardViewModel
 * builder that matches its class. build then records, for each card option, the refusal message of
 * its access right. The two booleans are not set by build: callers set them afterwards, and they
 * travel with the cards through the Parcel. writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.card;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.models.card.BankCardModel;
import fr.caldetro.android.customerarea.core.network.models.card.CardInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards shown by the card details pager, with the access-right messages of the card options
 * (null when the option is allowed) and the two openings asked by the caller: the options tab and
 * the city explorer offer.
 */
public class CardsDetailsViewModel implements Parcelable {

    /**
     * Final and filled in place, by build and by readTypedList; it is never replaced.
     */
    private final List<CardViewModel> mCards = new ArrayList<>();
    private String mRaisePaymentCeilingAccessError;
    private String mSavingCardActivationError;
    private String mSavingCardSettingsError;
    private String mNFCActivationError;
    private String mNFCDeactivationError;
    private String mRemotePaymentActivationError;
    private String mRemotePaymentDeactivationError;
    private boolean mOpenCityExplorer;
    private boolean mSelectOptions;

    public CardsDetailsViewModel() {
    }

    /**
     * @param cards the cards of the card list ({@link BankCardModel}) or cards known only by their
     *              contract ({@link CardInfo}); other items are skipped.
     */
    @NonNull
    public static CardsDetailsViewModel build(@NonNull Context context, @Nullable List<?> cards,
                                              @Nullable UserSession userSession, @NonNull AccessRightManager accessRightManager) {
        // Null cards give an empty list. Items of other classes, and card-list items that build to
        // null, are skipped, so the list can be shorter than the input. Example: an active card,
        // an OTHER card and a String give one card.
        CardsDetailsViewModel viewModel = new CardsDetailsViewModel();
        if (cards != null) {
            for (Object card : cards) {
                CardViewModel cardViewModel = null;
                if (card instanceof BankCardModel) {
                    cardViewModel = CardViewModel.build(context, (BankCardModel) card);
                } else if (card instanceof CardInfo) {
                    cardViewModel = CardViewModel.build(context, (CardInfo) card);
                }
                if (cardViewModel != null) {
                    viewModel.mCards.add(cardViewModel);
                }
            }
        }
        // The rights are checked even with no cards, so the messages are set whatever the list
        // holds.
        viewModel.setAccessErrors(accessRightManager);
        return viewModel;
    }

    /**
     * Can be called again on an existing instance to recompute all seven messages from the current
     * rights.
     */
    public final void setAccessErrors(@NonNull AccessRightManager accessRightManager) {
        mRaisePaymentCeilingAccessError = accessError(accessRightManager, AccessRight.RAISE_PAYMENT_CEILING);
        mSavingCardActivationError = accessError(accessRightManager, AccessRight.ACTIVATE_SAVING_SYSTEM);
        mSavingCardSettingsError = accessError(accessRightManager, AccessRight.SETTINGS_SAVING_SYSTEM);
        mNFCActivationError = accessError(accessRightManager, AccessRight.ACTIVATE_NFC_PAYMENT);
        mNFCDeactivationError = accessError(accessRightManager, AccessRight.DISABLE_NFC_PAYMENT);
        mRemotePaymentActivationError = accessError(accessRightManager, AccessRight.ACTIVATE_REMOTE_PAYMENT);
        mRemotePaymentDeactivationError = accessError(accessRightManager, AccessRight.DISABLE_REMOTE_PAYMENT);
    }

    /**
     * Null when the right is granted, else the message of the refusal.
     */
    @Nullable
    public static String accessError(@NonNull AccessRightManager accessRightManager, @NonNull AccessRight right) {
        AccessRightCheckResult result = accessRightManager.checkGlobalAccessRight(right);
        // A refused right with no message also yields null.
        return result.hasAccess() ? null : result.getMessage();
    }

    @NonNull
    public List<CardViewModel> getCards() {
        // Returns the list itself, so additions by a caller show up in the pager.
        return mCards;
    }

    public String getRaisePaymentCeilingAccessError() {
        return mRaisePaymentCeilingAccessError;
    }

    public String getSavingCardActivationError() {
        return mSavingCardActivationError;
    }

    public String getSavingCardSettingsError() {
        return mSavingCardSettingsError;
    }

    public String getNFCActivationError() {
        return mNFCActivationError;
    }

    public String getNFCDeactivationError() {
        return mNFCDeactivationError;
    }

    public String getRemotePaymentActivationError() {
        return mRemotePaymentActivationError;
    }

    public String getRemotePaymentDeactivationError() {
        return mRemotePaymentDeactivationError;
    }

    /**
     * False unless a caller has set it, since build never does.
     */
    public boolean getOpenCityExplorer() {
        return mOpenCityExplorer;
    }

    public void setOpenCityExplorer(boolean openCityExplorer) {
        mOpenCityExplorer = openCityExplorer;
    }

    public boolean getSelectOptions() {
        return mSelectOptions;
    }

    public void setSelectOptions(boolean selectOptions) {
        mSelectOptions = selectOptions;
    }

    protected CardsDetailsViewModel(Parcel in) {
        // Same order as writeToParcel: the typed list, the seven messages, then the two flags.
        in.readTypedList(mCards, CardViewModel.CREATOR);
        mRaisePaymentCeilingAccessError = in.readString();
        mSavingCardActivationError = in.readString();
        mSavingCardSettingsError = in.readString();
        mNFCActivationError = in.readString();
        mNFCDeactivationError = in.readString();
        mRemotePaymentActivationError = in.readString();
        mRemotePaymentDeactivationError = in.readString();
        // Each boolean travels as one byte, with non-zero meaning true.
        mOpenCityExplorer = in.readByte() != 0;
        mSelectOptions = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mCards);
        dest.writeString(mRaisePaymentCeilingAccessError);
        dest.writeString(mSavingCardActivationError);
        dest.writeString(mSavingCardSettingsError);
        dest.writeString(mNFCActivationError);
        dest.writeString(mNFCDeactivationError);
        dest.writeString(mRemotePaymentActivationError);
        dest.writeString(mRemotePaymentDeactivationError);
        dest.writeByte((byte) (mOpenCityExplorer ? 1 : 0));
        dest.writeByte((byte) (mSelectOptions ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the whole view model, cards included, through the Parcel constructor.
     */
    public static final Creator<CardsDetailsViewModel> CREATOR = new Creator<CardsDetailsViewModel>() {
        @Override
        public CardsDetailsViewModel createFromParcel(Parcel in) {
            return new CardsDetailsViewModel(in);
        }

        @Override
        public CardsDetailsViewModel[] newArray(int size) {
            return new CardsDetailsViewModel[size];
        }
    };
}
