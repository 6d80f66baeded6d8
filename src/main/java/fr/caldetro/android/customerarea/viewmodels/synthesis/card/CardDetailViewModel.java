/*
 * Turns a bank card's detail response into display-ready strings, flags and status codes for a
 * card detail screen. build() creates the first snapshot from the card model, the user session and
 * the card synthesis cache. The update*Data methods then add results from separate queries
 * (contactless, remote payment, card limit, savings option) onto the same instance. Many static
 * build* helpers hold the formatting and eligibility rules. The object is Parcelable:
 * writeToParcel and the private Parcel constructor must keep the same field order.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.card;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.os.ParcelCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.common.models.enums.CardType;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.cache.session.CardsSynthesisCache;
import fr.caldetro.android.customerarea.core.network.models.card.BankCardDetailModel;
import fr.caldetro.android.customerarea.core.network.models.card.BankCardModel;
import fr.caldetro.android.customerarea.core.network.models.card.CardCeilingWrapper;
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingResponse;
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsContactlessConsultQuery;
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsVadConsultQuery;
import fr.caldetro.android.customerarea.core.network.requests.card.GetCardLimitQuery;
import fr.caldetro.android.customerarea.core.network.requests.card.GetSavingsSystemOptionEligibleAccountsQuery;
import fr.caldetro.android.customerarea.utils.DateTimeUtils;
import fr.caldetro.android.customerarea.views.card.CardVisualView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.format.DateTimeFormat;

/**
 * Mutable, Parcelable holder for every value shown on the card detail screen, plus helpers that
 * derive those values from network models.
 */
public class CardDetailViewModel implements Parcelable {

    /**
     * Pattern string for dates; the banner formatting below uses its own "dd/MM/yyyy" pattern
     * instead.
     */
    public static final String DATE_DISPLAY_PATTERN = "yyyy-MM-dd";

    /**
     * Renewal-period codes that make a physical card count as expiring; buildIsExpiring checks
     * membership in this list.
     */
    public static final List<String> EXPIRATION_CODES = Arrays.asList("M", "M-1", "M-2", "M-3");
    /**
     * Virtual cards count as expiring only at step "M", a stricter rule than the physical list
     * above.
     */
    public static final List<String> VIRTUAL_EXPIRATION_CODES = Arrays.asList("M");

    /**
     * Compared with the card's SIPP product code in buildVisualInfo to set the Mastercard flag on
     * the card visual.
     */
    @VisibleForTesting
    public static final String PRODUCT_CODE_MASTER_CARD = "2885";

    @VisibleForTesting
    public static final String PRODUCT_CODE_TIM_PLATINUM_PLUS = "2297";

    @VisibleForTesting
    public static final String PRODUCT_CODE_TIM_INFINITE = "1511";

    /**
     * Value returned by getAmountSaving for savings amount "01", and by getSavingTranferFrequency
     * for any debit type except "I".
     */
    public static final int SAVING_MONTHLY_OPTION = 1;
    /**
     * Value returned by getAmountSaving for savings amount "05", and by getSavingTranferFrequency
     * for debit type "I".
     */
    public static final int SAVING_TWICE_A_MONTH_OPTION = 2;

    public String mLabel;
    public String mOwner;
    public String mDebitType;
    public String mCurrentSpending;
    public String mLCLMaxSpending;
    public String mLocalMaxSpending;
    public String mAbroadMaxSpending;
    public String mDescription;
    /**
     * Whole-number usage percentage stored as a float; buildPercent rounds it, so "12,6" becomes
     * 13.0.
     */
    public float mSpendingPercent;
    public boolean mIsExpiring;
    public String mDeliveryChoice;
    public CardType mType;
    public String mTypeDescription;
    public boolean mShowPlatinumPlus;
    public boolean mShowInfinite;
    public String mExpirationText;
    public String mId;
    public boolean mShowNFC;
    /**
     * Code from getNFCStatus, from 0 to 4; build seeds 2 until updateNFCData replaces it.
     */
    public int mNFCStatus;
    public boolean mShowRemotePayment;
    /**
     * Code from getRemotePaymentStatus: 0, 2 or 4; build seeds 2 until updateRemotePaymentData
     * replaces it.
     */
    public int mRemotePaymentStatus;
    public String mCurrentCeiling;
    public boolean mShowRaiseCeiling;
    public CardVisualView.Info mVisualInfo;
    public CardCeilingWrapper mCardCeilingWrapper;
    /**
     * Formatted banner text about a pending ceiling change, or null when there is nothing to
     * announce.
     */
    public String mNewCeilingForBanner;
    public boolean mShowSavingCard;
    public CardSavingResponse mCardSaving;
    /**
     * Raw eligible-accounts query data; it is not written to the parcel, so it is null after a
     * restore.
     */
    public GetSavingsSystemOptionEligibleAccountsQuery.Data mCardSavingList;
    @Nullable
    public Throwable mCardSavingError;
    @Nullable
    public Throwable mCardSavingListError;
    public boolean mIsVirtualCard;
    public String mCamcaaId;
    public boolean mActivatingCardSaving;
    public BankCardModel.BankCardStatus cardStatus;
    public String idCardOperations;

    public CardDetailViewModel() {
        // Default constructor
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change in one must be
     * mirrored in the other, or every later field is read from the wrong bytes.
     */
    private CardDetailViewModel(Parcel parcel) {
        mLabel = parcel.readString();
        mOwner = parcel.readString();
        mDebitType = parcel.readString();
        mCurrentSpending = parcel.readString();
        mLCLMaxSpending = parcel.readString();
        mLocalMaxSpending = parcel.readString();
        mAbroadMaxSpending = parcel.readString();

        mDescription = parcel.readString();
        mSpendingPercent = parcel.readFloat();
        mIsExpiring = parcel.readByte() != 0;
        mDeliveryChoice = parcel.readString();

        // -1 marks a null type; any other value is a CardType ordinal, so reordering that enum
        // changes which constant a parcel maps to.
        int tmpMCardType = parcel.readInt();
        mType = tmpMCardType == -1 ? null : CardType.values()[tmpMCardType];

        mTypeDescription = parcel.readString();

        mShowPlatinumPlus = parcel.readByte() != 0;
        mShowInfinite = parcel.readByte() != 0;
        mExpirationText = parcel.readString();

        mId = parcel.readString();

        mShowNFC = parcel.readByte() != 0;
        mNFCStatus = parcel.readInt();

        mShowRemotePayment = parcel.readByte() != 0;
        mRemotePaymentStatus = parcel.readInt();

        mCurrentCeiling = parcel.readString();
        mShowRaiseCeiling = parcel.readByte() != 0;

        // ParcelCompat's typed readParcelable takes the expected class and class loader, so nested
        // Parcelables are rebuilt with the right loader on every API level.
        mVisualInfo = ParcelCompat.readParcelable(parcel, CardVisualView.Info.class.getClassLoader(), CardVisualView.Info.class);
        mCardCeilingWrapper = ParcelCompat.readParcelable(parcel, CardCeilingWrapper.class.getClassLoader(), CardCeilingWrapper.class);
        mNewCeilingForBanner = parcel.readString();

        mShowSavingCard = parcel.readByte() != 0;
        mCardSaving = ParcelCompat.readParcelable(parcel, CardSavingResponse.class.getClassLoader(), CardSavingResponse.class);
        // Second read of mDebitType, matching the second write in writeToParcel; this later value
        // is the one kept.
        mDebitType = parcel.readString();
        mIsVirtualCard = parcel.readByte() != 0;
        mCamcaaId = parcel.readString();
        mActivatingCardSaving = parcel.readByte() != 0;
        cardStatus = ParcelCompat.readSerializable(parcel, BankCardModel.BankCardStatus.class.getClassLoader(), BankCardModel.BankCardStatus.class);
        idCardOperations = parcel.readString();
    }

    /**
     * Builds the first snapshot from the card detail response; idCardAccount becomes the id and is
     * the cache key for the ceiling banner. NFC, remote payment, ceiling eligibility and savings
     * data are filled later by the update methods.
     */
    public static CardDetailViewModel build(@NonNull Context context,
                                            @NonNull UserSession session,
                                            @NonNull CardsSynthesisCache cache,
                                            @Nullable String idCardAccount,
                                            @NonNull BankCardDetailModel cardModel) {

        CardDetailViewModel viewModel = new CardDetailViewModel();
        // Keep setLabel before setType and setExpiring before setExpirationText, because those
        // later steps read back the values set earlier.
        viewModel.setCardStatus(cardModel.getStatus());
        viewModel.setId(idCardAccount);
        viewModel.setLabel(cardModel.getCardWording());
        viewModel.setExpiring(buildIsExpiring(cardModel.getCardRenewalPeriod(), cardModel.isVirtualCard()));
        viewModel.setDeliveryChoice(cardModel.getDeliveryType());
        viewModel.setSpendingPercent(buildPercent(cardModel.getPaymentLimitUsageRate()));
        viewModel.setCurrentSpending(buildCurrentSpendings(cardModel));
        viewModel.setLocalMaxSpending(buildMaxLocalSpending(cardModel));
        viewModel.setAbroadMaxSpending(buildMaxAbroadSpending(cardModel));
        viewModel.setLCLMaxSpending(buildMaxLCLSpending(cardModel));
        // Virtual cards always get CardType.VIRTUAL; physical cards take their type from the label
        // set above.
        viewModel.setType(cardModel.isVirtualCard() ? CardType.VIRTUAL : buildCartType(viewModel.getLabel()));
        viewModel.setTypeDescription(buildTypeDescription(context, cardModel.getCardDebitType()));
        viewModel.setDescription(buildDescription(context, session.getCurrentProfile(), cardModel));
        viewModel.setShowPlatinumPlus(buildShowPlatinumPlus(cardModel));
        viewModel.setShowInfinite(buildShowInfinite(cardModel));
        viewModel.setExpirationText(buildExpirationText(context, cardModel.getDeliveryType(), viewModel.isExpiring()));
        // Seed value 2, the same code getNFCStatus gives for "D" and getRemotePaymentStatus gives
        // for false, shown until the consult queries answer.
        viewModel.setNFCStatus(2);
        viewModel.setRemotePaymentStatus(2);
        viewModel.setCurrentCeiling(buildCurrentCeiling(cardModel.getPaymentLimit(), cardModel.getPaymentLimitDerogation()));
        // Banner comes from cached ceiling data at first; updateRaiseCeilingData later rebuilds it
        // from fresh limit data.
        viewModel.setNewCeilingForBanner(buildNewCeilingForBanner(context, cache, idCardAccount));

        viewModel.setVisualInfo(buildVisualInfo(session.getCurrentProfile(), cardModel));
        viewModel.setCardCeilingWrapper(buildCardCeilingWrapper(cardModel));
        viewModel.setDebitType(cardModel.getCardDebitType());
        viewModel.setIsVirtualCard(cardModel.isVirtualCard());
        viewModel.setCamcaaId(cardModel.getCamcaaId());
        viewModel.setIdCardOperations(cardModel.getIdOperations());

        return viewModel;
    }

    /**
     * Example: step "M-2" gives true for a physical card but false for a virtual one; a null or
     * unknown step gives false.
     */
    public static boolean buildIsExpiring(String cardLifecycleCycleStep, boolean isVirtualCard) {
        if (isVirtualCard) {
            return VIRTUAL_EXPIRATION_CODES.contains(cardLifecycleCycleStep);
        } else {
            return EXPIRATION_CODES.contains(cardLifecycleCycleStep);
        }
    }

    public static CardCeilingWrapper buildCardCeilingWrapper(BankCardDetailModel cardModel) {
        // Payment limits are cast to int, which drops any decimals, before they go into the
        // ceiling wrapper.
        return new CardCeilingWrapper((int) cardModel.getPaymentLimitDerogation(),
                (int) cardModel.getPaymentLimit(),
                cardModel.getWithdrawalLimitAmountCl(),
                cardModel.getWithdrawalLimitAmountColleague(),
                cardModel.getWithdrawalLimitAmountForeign());
    }

    /**
     * Update card status
     *
     * @param viewModel : our view model.
     * @return the viewmodel updated.
     */
    public CardDetailViewModel updateCardStatus(@NonNull CardDetailViewModel viewModel) {
        // Update bank card status
        viewModel.setCardStatus(viewModel.getCardStatus());

        return viewModel;
    }

    /**
     * Update NFC state indicator from the model response.
     *
     * @param viewModel : our view model.
     * @param data      : GetBankCardsContactlessConsult info.
     * @return the viewmodel updated.
     */
    public CardDetailViewModel updateNFCData(@NonNull CardDetailViewModel viewModel,
                                             @NonNull GetBankCardsContactlessConsultQuery.Data data) {
        // A null consult response is allowed: NFC stays hidden and the status becomes 4.
        GetBankCardsContactlessConsultQuery.GetBankCardsContactlessConsult response = data.getGetBankCardsContactlessConsult();

        // isVirtualCard must already be set, as build does, because virtual cards never show NFC
        // even when eligible.
        viewModel.setShowNFC(response != null && response.isEligibleNfc() && !viewModel.isVirtualCard());
        // Raw string value of the contactless flag goes through getNFCStatus, for example "A" to 0
        // and "E" to 3.
        viewModel.setNFCStatus(getNFCStatus(response == null ? null : response.isActiveContactless().getRawValue()));

        return viewModel;
    }

    /**
     * Update remotes payment state indicator from the model response.
     *
     * @param viewModel : our view model.
     * @param data      : GetBankCardsVadConsult info.
     * @param manager   : Access to the profile eligibility
     * @return the viewmodel updated.
     */
    public CardDetailViewModel updateRemotePaymentData(@NonNull CardDetailViewModel viewModel,
                                                       @NonNull GetBankCardsVadConsultQuery.Data data,
                                                       AccessRightManager manager) {
        // Both rights, activate and disable, are needed, along with a true eligibility flag; a
        // null flag hides the option.
        viewModel.setShowRemotePayment(buildEligibility(data.getGetBankCardsVadConsult().isEligibleEcommercePaymentOption(),
                manager, AccessRight.ACTIVATE_REMOTE_PAYMENT, AccessRight.DISABLE_REMOTE_PAYMENT));
        // Null activity gives 4, true gives 0 and false gives 2.
        viewModel.setRemotePaymentStatus(getRemotePaymentStatus(data.getGetBankCardsVadConsult().isActiveEcommercePaymentOption()));
        return viewModel;
    }

    /**
     * Merges a card limit response into the existing ceiling wrapper and replaces the banner built
     * from the cache.
     */
    public CardDetailViewModel updateRaiseCeilingData(@NonNull CardDetailViewModel viewModel, @NonNull GetCardLimitQuery.Data data,
                                                      AccessRightManager manager, Context context) {
        // Depends only on the profile's right to raise the ceiling, not on anything in the limit
        // data.
        viewModel.setShowRaiseCeiling(buildEligibilityToCeilingRise(manager, AccessRight.RAISE_PAYMENT_CEILING));
        // The wrapper is changed in place and returned; if the view model has no wrapper, it stays
        // null.
        viewModel.setCardCeilingWrapper(updateCeilingWrapper(viewModel.getCardCeilingWrapper(), data));
        // Overwrites the cache-based banner; it becomes null when the current and standard
        // thresholds match.
        viewModel.setNewCeilingForBanner(buildNewCeilingForBanner(context, data));
        return viewModel;
    }

    public CardDetailViewModel updateCardSavingData(@NonNull CardDetailViewModel viewModel,
                                                    @NonNull SavingsSystemOptionWrapper cardSaving,
                                                    @NonNull SavingsSystemOptionEligibleAccountsWrapper cardSavingList) {
        // Each wrapper carries either data or a throwable; both parts are copied, so an earlier
        // error is cleared by a later success.
        viewModel.setCardSaving(cardSaving);
        viewModel.setCardListSaving(cardSavingList);
        return viewModel;
    }

    public CardDetailViewModel updateCardOperationData(@NonNull CardDetailViewModel viewModel) {
        viewModel.setIdCardOperations(viewModel.getIdCardOperations());
        return viewModel;
    }

    /**
     * Takes the data and the throwable from the wrapper as they are; either one may be null.
     */
    public final void setCardListSaving(SavingsSystemOptionEligibleAccountsWrapper card) {
        this.mCardSavingList = card.getData();
        this.mCardSavingListError = card.getThrowable();
    }

    public GetSavingsSystemOptionEligibleAccountsQuery.Data getCardSavingList() {
        return mCardSavingList;
    }

    @Nullable
    public Throwable getCardSavingListError() {
        return mCardSavingListError;
    }

    public final void setCardSaving(SavingsSystemOptionWrapper card) {
        // Response is rebuilt from the raw data through CardSavingResponse.build rather than
        // stored directly.
        this.mCardSaving = CardSavingResponse.build(card.getData());
        this.mCardSavingError = card.getThrowable();
    }

    public CardSavingResponse getCardSaving() {
        return mCardSaving;
    }

    @Nullable
    public Throwable getCardSavingError() {
        return mCardSavingError;
    }

    /**
     * Gives banner text only when the limit data exists and the current threshold differs from the
     * standard threshold; otherwise null.
     */
    public static String buildNewCeilingForBanner(Context context, @Nullable GetCardLimitQuery.Data cardLimit) {
        String ceiling = null;
        if (cardLimit != null && cardLimit.getGetCardLimit() != null
                && cardLimit.getGetCardLimit().getStandardThreshold().getCurrentAmountThreshold()
                != cardLimit.getGetCardLimit().getStandardThreshold().getStandardThresholdPayment()) {
            // Announces the current threshold amount together with the threshold's expiration
            // date.
            ceiling = buildNewCeilingFromIndependentlySource(context, cardLimit.getGetCardLimit().getStandardThreshold().getExpirationDateThreshold(),
                    cardLimit.getGetCardLimit().getStandardThreshold().getCurrentAmountThreshold());
        }
        return ceiling;
    }

    /**
     * Cache-based version used in build: it needs both a cached new ceiling and cached limit data
     * for the card id, and returns null if either is missing.
     */
    public static String buildNewCeilingForBanner(Context context, CardsSynthesisCache cache, String cardId) {
        Integer newCeiling = cache.getNewCeiling(cardId);
        GetCardLimitQuery.Data cardLimitData = cache.getCardLimit(cardId);

        // The amount shown is the cached new ceiling, not the threshold inside the cached limit
        // data; only the date comes from there.
        return newCeiling != null && cardLimitData != null && cardLimitData.getGetCardLimit() != null ? buildNewCeilingFromIndependentlySource(context,
                cardLimitData.getGetCardLimit().getStandardThreshold().getExpirationDateThreshold(), newCeiling) : null;
    }

    /**
     * Reformats the expiration date to day/month/year and the amount as whole euros with space
     * grouping, then fills both into the warning string resource.
     */
    public static String buildNewCeilingFromIndependentlySource(Context context, String expirationDate, int amount) {
        String formattedDate = DateTimeUtils.INSTANCE.getFormattedDateTime(expirationDate, DateTimeFormat.forPattern("dd/MM/yyyy"));
        // The parameter is reused to hold the finished message and is returned as the banner text.
        expirationDate = context.getString(R.string.card_details_new_ceiling_warning, AmountHelper.formatAmountSpaceWithoutDecimals(amount, "EUR"), formattedDate);
        return expirationDate;
    }

    /**
     * Fills the card visual with masked number, expiry, holder name, status, type and Mastercard
     * flag.
     */
    public static CardVisualView.Info buildVisualInfo(@NonNull Profile profile, BankCardDetailModel cardModel) {

        CardVisualView.Info info = new CardVisualView.Info();
        info.setNumber(cardModel.getMaskedPan());
        info.setExpirationDate(cardModel.getCardExpirationDate());
        info.setOwner(profile.getCompleteNameForImmediateCards());

        CardType type;

        // Same type rule as build: virtual first, otherwise resolved from the card wording.
        if (cardModel.isVirtualCard()) {
            type = CardType.VIRTUAL;
        } else {
            type = CardType.fromLabel(cardModel.getCardWording());
        }

        info.setStatus(cardModel.getStatus());
        info.setName(type.getText());
        info.setType(type);

        // equals is called on the product code itself, so it must not be null here, unlike the
        // constant-first checks in buildShowPlatinumPlus and buildShowInfinite.
        info.setIsMasterCard(cardModel.getSippProductCode().equals(PRODUCT_CODE_MASTER_CARD));
        return info;
    }

    /**
     * A non-zero derogation overrides the standard limit. Example: limit 1500 with derogation 0
     * shows 1500; with derogation 3000 it shows 3000.
     */
    public static String buildCurrentCeiling(double paymentLimit, double paymentLimitDerogation) {
        double amount = paymentLimit;

        if (paymentLimitDerogation != 0.0) {
            amount = paymentLimitDerogation;
        }

        return AmountHelper.formatAmountSpaceWithoutDecimals(amount, "EUR");
    }

    /**
     * Returns the same wrapper it was given, updated only when both the wrapper and the limit
     * result are present.
     */
    public static CardCeilingWrapper updateCeilingWrapper(@Nullable CardCeilingWrapper wrapper, @NonNull GetCardLimitQuery.Data data) {
        if (wrapper != null && data.getGetCardLimit() != null) {
            wrapper.setEligibleModificationThreshold(data.getGetCardLimit().isEligibleModificationThreshold());
            wrapper.setCurrentAmountThreshold(data.getGetCardLimit().getStandardThreshold().getCurrentAmountThreshold());
            wrapper.setStandardThresholdPayment(data.getGetCardLimit().getStandardThreshold().getStandardThresholdPayment());
            wrapper.setDerogatoryThresholds(buildCeilings(data.getGetCardLimit().getDerogatoryThreshold()));
            wrapper.setUpdateCount(data.getGetCardLimit().getStandardThreshold().getModificationNumber());
        }

        return wrapper;
    }

    /**
     * Returns a new list, empty for null input, keeping only thresholds that are non-null, have a
     * non-empty code and a positive payment amount.
     */
    public static List<GetCardLimitQuery.DerogatoryThreshold> buildCeilings(List<GetCardLimitQuery.DerogatoryThreshold> thresholds) {
        List<GetCardLimitQuery.DerogatoryThreshold> mThreshold = new ArrayList<>();
        if (thresholds != null) {
            for (GetCardLimitQuery.DerogatoryThreshold threshold : thresholds) {
                if (threshold != null && !TextUtils.isEmpty(threshold.getCode()) && threshold.getPaymentAmount() > 0) {
                    mThreshold.add(threshold);
                }
            }
        }
        return mThreshold;
    }

    /**
     * Needs both a true server eligibility flag and every listed access right; a null flag gives
     * false before any right is checked.
     */
    public static boolean buildEligibility(@Nullable Boolean isEligible, AccessRightManager manager, AccessRight... access) {
        return isEligible != null && isEligible && checkProfileEligibility(manager, access);
    }

    public static boolean buildEligibilityToCeilingRise(AccessRightManager manager, AccessRight... access) {
        return checkProfileEligibility(manager, access);
    }

    /**
     * All rights must be granted; the first denied one ends the check with false. A null or empty
     * rights list gives true.
     */
    public static boolean checkProfileEligibility(AccessRightManager manager, AccessRight... access) {
        if (access != null) {
            for (AccessRight accessRight : access) {
                if (!manager.checkGlobalAccessRight(accessRight).hasAccess()) {
                    return false;
                }
            }

        }

        return true;
    }

    /**
     * Maps the contactless code: "A" to 0, "B" to 1, "D" to 2, "E" to 3; null or any other value
     * gives 4.
     */
    public static int getNFCStatus(@Nullable String status) {
        int state;

        if (status == null) {
            state = 4;
        } else {
            switch (status) {
                case "A":
                    state = 0;
                    break;
                case "B":
                    state = 1;
                    break;
                case "D":
                    state = 2;
                    break;
                case "E":
                    state = 3;
                    break;
                default:
                    state = 4;
                    break;
            }
        }

        return state;
    }

    /**
     * Three-state mapping: true to 0, false to 2, unknown (null) to 4.
     */
    public static int getRemotePaymentStatus(@Nullable Boolean status) {
        int state;

        if (status == null) {
            state = 4;
        } else if (status) {
            state = 0;
        } else {
            state = 2;
        }

        return state;
    }

    /**
     * Returns text only for expiring cards; the delivery option picks the home or agency wording
     * to put into the expiration template.
     */
    public static String buildExpirationText(Context context, String deliveryOption, boolean isExpiring) {
        String text;

        if (isExpiring) {
            if ("DOMICILE".equals(deliveryOption)) {
                text = String.format(context.getString(R.string.card_details_expiration),
                        context.getString(R.string.card_details_expiration_sent_home));
            } else if ("AGENCE".equals(deliveryOption)) {
                text = String.format(context.getString(R.string.card_details_expiration),
                        context.getString(R.string.card_details_expiration_sent_agency));
            } else {
                // Any delivery option other than "DOMICILE" or "AGENCE", including null, uses the
                // text without details.
                text = context.getString(R.string.card_details_expiration_without_details);
            }
        } else {
            // Cards that are not expiring get an empty string rather than null.
            text = "";
        }

        return text;
    }

    /**
     * Constant-first equals, so a null product code gives false instead of throwing.
     */
    public static boolean buildShowPlatinumPlus(@NonNull BankCardDetailModel cardModel) {
        return PRODUCT_CODE_TIM_PLATINUM_PLUS.equals(cardModel.getSippProductCode());
    }

    public static boolean buildShowInfinite(@NonNull BankCardDetailModel cardModel) {
        return PRODUCT_CODE_TIM_INFINITE.equals(cardModel.getSippProductCode());
    }

    public static CardType buildCartType(String title) {
        return CardType.fromLabel(title);
    }

    /**
     * Only "D" gives the delayed-debit text; any other value gives the instant text. debitType
     * must not be null because equals is called on it.
     */
    public static String buildTypeDescription(Context context, String debitType) {
        if (debitType.equals("D")) {
            return context.getString(R.string.debit_delayed);
        } else {
            return context.getString(R.string.debit_instant);
        }
    }

    /**
     * Three lines: agency code and account number, then the holder's name, then the debit type
     * text; %n inserts the platform line separator.
     */
    public static String buildDescription(Context context, @NonNull Profile profile, BankCardDetailModel cardModel) {
        return String.format("%s %s %n%s%n%s", cardModel.getAgencyCode(), cardModel.getAccountNumber(),
                profile.getCompleteNameForImmediateCards(),
                buildTypeDescription(context, cardModel.getCardDebitType()));
    }

    /**
     * Accepts a comma as the decimal mark. Example: "12,6" becomes 12.6 and rounds to 13. A null
     * or unparsable rate is logged and gives 0.
     */
    public static float buildPercent(String usageRate) {
        int percent;

        try {
            percent = Math.round(Float.parseFloat(usageRate.replace(",", ".")));
        } catch (Exception e) {
            GlobalLogger.log(e);
            percent = 0;
        }

        return percent;
    }

    /**
     * Builds the local figure from the colleague and Cl withdrawal limits, turns it into a string
     * and formats it in euros without decimals.
     */
    public static String buildMaxLocalSpending(BankCardDetailModel cardModel) {
        return AmountHelper.formatAmountSpaceWithoutDecimals(String.valueOf(cardModel.getWithdrawalLimitAmountColleague() + cardModel.getWithdrawalLimitAmountCl()),
                "EUR");
    }

    public static String buildMaxAbroadSpending(BankCardDetailModel cardModel) {
        return AmountHelper.formatAmountSpaceWithoutDecimals(String.valueOf(cardModel.getWithdrawalLimitAmountForeign()),
                "EUR");
    }

    /**
     * Unlike the local and abroad figures, this amount and the current spending below keep their
     * decimals.
     */
    public static String buildMaxLCLSpending(BankCardDetailModel cardModel) {
        return AmountHelper.formatAmountSpaceAndDecimals(Double.valueOf(cardModel.getWithdrawalLimitAmountCl()),
                "EUR");
    }

    public static String buildCurrentSpendings(BankCardDetailModel cardModel) {
        return AmountHelper.formatAmountSpaceAndDecimals(Double.valueOf(cardModel.getCumulativeTransactionAmount()),
                "EUR");
    }

    public String getLabel() {
        return mLabel;
    }

    public final void setLabel(String label) {
        mLabel = label;
    }

    public String getOwner() {
        return mOwner;
    }

    public String getCurrentSpending() {
        return mCurrentSpending;
    }

    public final void setCurrentSpending(String currentSpending) {
        mCurrentSpending = currentSpending;
    }

    public String getLCLMaxSpending() {
        return mLCLMaxSpending;
    }

    public final void setLCLMaxSpending(String LCLMaxSpending) {
        mLCLMaxSpending = LCLMaxSpending;
    }

    public String getLocalMaxSpending() {
        return mLocalMaxSpending;
    }

    public final void setLocalMaxSpending(String localMaxSpending) {
        mLocalMaxSpending = localMaxSpending;
    }

    public String getAbroadMaxSpending() {
        return mAbroadMaxSpending;
    }

    public final void setAbroadMaxSpending(String abroadMaxSpending) {
        mAbroadMaxSpending = abroadMaxSpending;
    }

    public float getSpendingPercent() {
        return mSpendingPercent;
    }

    public final void setSpendingPercent(float spendingPercent) {
        mSpendingPercent = spendingPercent;
    }

    public boolean isExpiring() {
        return mIsExpiring;
    }

    public final void setExpiring(boolean expiring) {
        mIsExpiring = expiring;
    }

    public String getDeliveryChoice() {
        return mDeliveryChoice;
    }

    public final void setDeliveryChoice(String deliveryChoice) {
        mDeliveryChoice = deliveryChoice;
    }

    public CardType getType() {
        return mType;
    }

    public void setType(CardType type) {
        mType = type;
    }

    public String getDescription() {
        return mDescription;
    }

    public final void setDescription(String description) {
        mDescription = description;
    }

    public final void setTypeDescription(String typeDescription) {
        mTypeDescription = typeDescription;
    }

    /**
     * Platinum Plus is never shown for a virtual card, whatever the stored flag says.
     */
    public boolean getShowPlatinumPlus() {
        return mShowPlatinumPlus && !mIsVirtualCard;
    }

    public final void setShowPlatinumPlus(boolean showPlatinumPlus) {
        mShowPlatinumPlus = showPlatinumPlus;
    }

    /**
     * Same virtual-card rule as getShowPlatinumPlus.
     */
    public boolean getShowInfinite() {
        return mShowInfinite && !mIsVirtualCard;
    }

    public final void setShowInfinite(boolean showInfinite) {
        mShowInfinite = showInfinite;
    }

    public String getExpirationText() {
        return mExpirationText;
    }

    public final void setExpirationText(String expirationText) {
        mExpirationText = expirationText;
    }

    public String getId() {
        return mId;
    }

    public final void setId(String id) {
        mId = id;
    }

    public boolean showNFC() {
        return mShowNFC;
    }

    public final void setShowNFC(boolean showNFC) {
        this.mShowNFC = showNFC;
    }

    public boolean showRemotePayment() {
        return mShowRemotePayment;
    }

    public final void setShowRemotePayment(boolean showRemotePayment) {
        this.mShowRemotePayment = showRemotePayment;
    }

    public int getNFCStatus() {
        return mNFCStatus;
    }

    public final void setNFCStatus(int nfcStatus) {
        mNFCStatus = nfcStatus;
    }

    public int getRemotePaymentStatus() {
        return mRemotePaymentStatus;
    }

    public final void setRemotePaymentStatus(int remotePaymentStatus) {
        mRemotePaymentStatus = remotePaymentStatus;
    }

    public String getCurrentCeiling() {
        return mCurrentCeiling;
    }

    public final void setCurrentCeiling(String currentCeiling) {
        mCurrentCeiling = currentCeiling;
    }

    public boolean showRaiseCeiling() {
        return mShowRaiseCeiling;
    }

    public final void setShowRaiseCeiling(boolean showRaiseCeiling) {
        mShowRaiseCeiling = showRaiseCeiling;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order of writes is the wire format read back by the Parcel constructor; nested Parcelables
     * and the Serializable status must stay in their positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mLabel);
        dest.writeString(mOwner);
        dest.writeString(mDebitType);
        dest.writeString(mCurrentSpending);
        dest.writeString(mLCLMaxSpending);
        dest.writeString(mLocalMaxSpending);
        dest.writeString(mAbroadMaxSpending);
        dest.writeString(mDescription);
        dest.writeFloat(mSpendingPercent);
        dest.writeByte((byte) (mIsExpiring ? 1 : 0));
        dest.writeString(mDeliveryChoice);
        // Stores the ordinal, or -1 for null, so the reader can rebuild the enum constant.
        dest.writeInt(mType == null ? -1 : mType.ordinal());
        dest.writeString(mTypeDescription);
        dest.writeByte((byte) (mShowPlatinumPlus ? 1 : 0));
        dest.writeByte((byte) (mShowInfinite ? 1 : 0));
        dest.writeString(mExpirationText);
        dest.writeString(mId);
        dest.writeByte((byte) (mShowNFC ? 1 : 0));
        dest.writeInt(mNFCStatus);

        dest.writeByte((byte) (mShowRemotePayment ? 1 : 0));
        dest.writeInt(mRemotePaymentStatus);
        dest.writeString(mCurrentCeiling);
        dest.writeByte((byte) (mShowRaiseCeiling ? 1 : 0));
        dest.writeParcelable(mVisualInfo, flags);
        dest.writeParcelable(mCardCeilingWrapper, flags);
        dest.writeString(mNewCeilingForBanner);
        dest.writeByte((byte) (mShowSavingCard ? 1 : 0));
        dest.writeParcelable(mCardSaving, flags);
        // mDebitType is written a second time at this position; the constructor reads it again
        // here to stay aligned.
        dest.writeString(mDebitType);
        dest.writeByte((byte) (mIsVirtualCard ? 1 : 0));
        dest.writeString(mCamcaaId);
        dest.writeByte((byte) (mActivatingCardSaving ? 1 : 0));
        dest.writeSerializable(cardStatus);
        dest.writeString(idCardOperations);
    }

    /**
     * Parcelable contract entry point; Android calls it to rebuild instances from a parcel.
     */
    public static final Creator<CardDetailViewModel> CREATOR = new Creator<CardDetailViewModel>() {
        @Override
        public CardDetailViewModel createFromParcel(Parcel in) {
            return new CardDetailViewModel(in);
        }

        @Override
        public CardDetailViewModel[] newArray(int size) {
            return new CardDetailViewModel[size];
        }
    };

    public CardVisualView.Info getVisualInfo() {
        return mVisualInfo;
    }

    public final void setVisualInfo(CardVisualView.Info visualInfo) {
        mVisualInfo = visualInfo;
    }

    public CardCeilingWrapper getCardCeilingWrapper() {
        return mCardCeilingWrapper;
    }

    public final void setCardCeilingWrapper(CardCeilingWrapper cardCeilingWrapper) {
        mCardCeilingWrapper = cardCeilingWrapper;
    }

    public String getNewCeilingForBanner() {
        return mNewCeilingForBanner;
    }

    public final void setNewCeilingForBanner(String newCeilingForBanner) {
        mNewCeilingForBanner = newCeilingForBanner;
    }

    public String getDebitType() {
        return mDebitType;
    }

    public final void setDebitType(String debitType) {
        mDebitType = debitType;
    }

    /**
     * Computed from the savings response rather than the mShowSavingCard field, so mCardSaving
     * must already be set by setCardSaving.
     */
    public boolean isShowSavingCard() {
        return mCardSaving.isEligibleSavingsSystem1Euro() || mCardSaving.isEligibleSavingsSystem5Euro();
    }

    /**
     * True when the eligible-accounts response has at least one account or one association;
     * missing data at any level gives false.
     */
    public boolean hasAccountOrAssociationBeneficiary() {
        boolean result = false;
        if (mCardSavingList == null) {
            return false;
        }

        GetSavingsSystemOptionEligibleAccountsQuery.GetSavingsSystemOptionEligibleAccounts response = mCardSavingList.getGetSavingsSystemOptionEligibleAccounts();
        if (response == null) {
            return false;
        }

        if ((response.getEligibleAccountList() != null && !response.getEligibleAccountList().isEmpty())
                || (response.getEligibleAssociationList() != null && !response.getEligibleAssociationList().isEmpty())) {
            result = true;
        }

        return result;
    }

    public boolean isSavingCardActivated() {
        return mCardSaving.isOptionActive();
    }

    /**
     * Flips the option flag in the local savings response only; nothing here sends the change to
     * the server.
     */
    public void toggleCardService() {
        this.mCardSaving.setOptionActive(!this.mCardSaving.isOptionActive());
    }

    /**
     * "01" maps to SAVING_MONTHLY_OPTION, "05" to SAVING_TWICE_A_MONTH_OPTION; null or any other
     * amount gives 0.
     */
    public int getAmountSaving() {
        if (mCardSaving.getSavingsAmount() == null) return 0;
        switch (mCardSaving.getSavingsAmount()) {
            case "01":
                return SAVING_MONTHLY_OPTION;
            case "05":
                return SAVING_TWICE_A_MONTH_OPTION;
        }
        return 0;
    }

    /**
     * Gives the raw amount code to send to the service, falling back to "01" when it is null or
     * empty.
     */
    public String getAmountSavingWSFormated() {
        if (mCardSaving.getSavingsAmount() != null && !mCardSaving.getSavingsAmount().isEmpty()) {
            return mCardSaving.getSavingsAmount();
        }
        return "01";
    }

    /**
     * Debit type "I" gives the twice-a-month frequency; every other value, including null, gives
     * the monthly one.
     */
    public int getSavingTranferFrequency() {
        if ("I".equals(getDebitType())) {
            return SAVING_TWICE_A_MONTH_OPTION;
        } else {
            return SAVING_MONTHLY_OPTION;
        }
    }

    public boolean checkSavingTopEligibility1e() {
        return mCardSaving.isEligibleSavingsSystem1Euro();
    }

    public boolean checkSavingTopEligibility5e() {
        return mCardSaving.isEligibleSavingsSystem5Euro();
    }

    /**
     * Stores the chosen amount code in the local savings response; getAmountSaving and
     * getAmountSavingWSFormated read it back.
     */
    public void updateRoundSaving(String topSavingAmount) {
        this.mCardSaving.setSavingsAmount(topSavingAmount);
    }

    public boolean isVirtualCard() {
        return mIsVirtualCard;
    }

    public void setIsVirtualCard(boolean isVirtualCard) {
        mIsVirtualCard = isVirtualCard;
    }

    public void setCamcaaId(String camcaaId) {
        mCamcaaId = camcaaId;
    }

    public String getCamcaaId() {
        return mCamcaaId;
    }

    public boolean isActivatingCardSaving() {
        return mActivatingCardSaving;
    }

    public void setActivatingCardSaving(boolean activatingCardSaving) {
        mActivatingCardSaving = activatingCardSaving;
    }

    public final void setCardStatus(BankCardModel.BankCardStatus status) {
        this.cardStatus = status;
    }

    public BankCardModel.BankCardStatus getCardStatus() {
        return cardStatus;
    }

    public final void setIdCardOperations(String idCardOperations) {
        this.idCardOperations = idCardOperations;
    }

    public String getIdCardOperations() {
        return idCardOperations;
    }

}
