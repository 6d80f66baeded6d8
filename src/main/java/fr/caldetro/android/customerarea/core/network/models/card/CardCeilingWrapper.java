/*
 * Holds a card's ceiling data for display and editing. This covers the modified and standard
 * payment ceilings, three withdrawal limits fixed at construction, the threshold amounts, an
 * eligibility flag and the derogatory thresholds. Raw thresholds from the card limit query come in
 * through setDerogatoryThresholds. They are sorted by payment amount and turned into
 * DerogatoryThresholdWrapper items, which getDerogatoryThresholds returns and writeToParcel
 * writes. Only the wrappers are parcelled, so an instance rebuilt from a Parcel has an empty raw
 * list.
 */
package fr.caldetro.android.customerarea.core.network.models.card;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.network.requests.card.GetCardLimitQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CardCeilingWrapper implements Parcelable {
    /**
     * Sorted copy of the last non-null list given to setDerogatoryThresholds. It is never
     * parcelled.
     */
    private final List<GetCardLimitQuery.DerogatoryThreshold> mDerogatoryThresholds = new ArrayList<>();
    /**
     * The list that getDerogatoryThresholds returns. mapWithDerogatoryThreshold rebuilds it in
     * place, so a caller holding this reference sees later updates.
     */
    private final List<DerogatoryThresholdWrapper> mDerogatoryThresholdWrappers;
    private int mModifiedCeiling;
    /**
     * The public constructor does not set this, so it is 0 until setUpdateCount is called.
     */
    private int mUpdateCount;
    private final int mStandardCeiling;
    private final int withdrawalLimitAmountCl;
    private final int withdrawalLimitAmountColleague;
    private final int withdrawalLimitAmountForeign;
    private int currentAmountThreshold;
    private int standardThresholdPayment;
    private boolean isEligibleModificationThreshold;

    public CardCeilingWrapper(int modifiedCeiling, int standardCeiling, int withdrawalLimitAmountCl, int withdrawalLimitAmountColleague, int withdrawalLimitAmountForeign) {
        this.mModifiedCeiling = modifiedCeiling;
        this.mStandardCeiling = standardCeiling;
        this.mDerogatoryThresholdWrappers = new ArrayList<>();
        this.withdrawalLimitAmountCl = withdrawalLimitAmountCl;
        this.withdrawalLimitAmountColleague = withdrawalLimitAmountColleague;
        this.withdrawalLimitAmountForeign = withdrawalLimitAmountForeign;
    }

    /**
     * Constructor.
     *
     * @param in the parcel to read from
     */
    private CardCeilingWrapper(Parcel in) {
        mModifiedCeiling = in.readInt();
        mUpdateCount = in.readInt();
        mStandardCeiling = in.readInt();
        // The wrappers sit between the standard ceiling and the withdrawal limits, matching
        // writeToParcel. Moving a read or write on only one side shifts every later field.
        mDerogatoryThresholdWrappers = in.createTypedArrayList(DerogatoryThresholdWrapper.CREATOR);
        this.withdrawalLimitAmountCl = in.readInt();
        this.withdrawalLimitAmountColleague = in.readInt();
        this.withdrawalLimitAmountForeign = in.readInt();
        this.currentAmountThreshold = in.readInt();
        this.standardThresholdPayment = in.readInt();
        // The flag is sent as an int: 1 means true and any other value means false.
        int isEligible = in.readInt();
        if (1 == isEligible) {
            this.isEligibleModificationThreshold = true;
        } else {
            this.isEligibleModificationThreshold = false;
        }
    }

    public int getModifiedCeiling() {
        return mModifiedCeiling;
    }

    /**
     * Only the modified ceiling can be changed. The standard ceiling and the three withdrawal
     * limits are final.
     */
    public void setmModifiedCeiling(int mModifiedCeiling) {
        this.mModifiedCeiling = mModifiedCeiling;
    }

    public int getUpdateCount() {
        return mUpdateCount;
    }

    public void setUpdateCount(int updateCount) {
        this.mUpdateCount = updateCount;
    }

    public List<DerogatoryThresholdWrapper> getDerogatoryThresholds() {
        return mDerogatoryThresholdWrappers;
    }

    /**
     * A null argument leaves both lists unchanged. A non-null one replaces the contents of the raw
     * list with a copy, sorts it and rebuilds the wrappers. The caller's list itself is not kept.
     */
    public void setDerogatoryThresholds(@Nullable List<GetCardLimitQuery.DerogatoryThreshold> derogatoryThresholds) {
        if (derogatoryThresholds != null) {
            this.mDerogatoryThresholds.clear();
            this.mDerogatoryThresholds.addAll(derogatoryThresholds);
            // Bienséance d'affichage class les elements par ordre du montant de paiement croissant
            Collections.sort(mDerogatoryThresholds, (threshold1, threshold2) -> {
                if (threshold1 == null) {
                    return (threshold2 == null) ? 0 : -1;
                }
                if (threshold2 == null) {
                    return 1;
                }
                return Double.compare(threshold1.getPaymentAmount(), threshold2.getPaymentAmount());
            });
            // Must run after the sort so the wrappers keep the same ascending order.
            mapWithDerogatoryThreshold();
        }
    }

    /**
     * Replaces the wrapper list with one wrapper for each raw threshold.
     */
    private void mapWithDerogatoryThreshold() {
        // Clearing first means each call replaces the wrappers instead of appending to them. The
        // final list object is reused.
        mDerogatoryThresholdWrappers.clear();
        for (GetCardLimitQuery.DerogatoryThreshold threshold : mDerogatoryThresholds) {
            // Each wrapper keeps only the code and payment amount of its threshold.
            DerogatoryThresholdWrapper thresholdWrapped = new DerogatoryThresholdWrapper(threshold.getCode(), threshold.getPaymentAmount());
            mDerogatoryThresholdWrappers.add(thresholdWrapped);
        }
    }


    public int getWithdrawalLimitAmountCl() {
        return withdrawalLimitAmountCl;
    }

    public int getWithdrawalLimitAmountColleague() {
        return withdrawalLimitAmountColleague;
    }

    public int getWithdrawalLimitAmountForeign() {
        return withdrawalLimitAmountForeign;
    }

    public int getCurrentAmountThreshold() {
        return currentAmountThreshold;
    }

    public int getStandardThresholdPayment() {
        return standardThresholdPayment;
    }

    public void setCurrentAmountThreshold(int amountThreshold) {
        this.currentAmountThreshold = amountThreshold;
    }

    public void setStandardThresholdPayment(int thresholdPayment) {
        this.standardThresholdPayment = thresholdPayment;
    }

    public boolean isEligibleModificationThreshold() {
        return isEligibleModificationThreshold;
    }

    public void setEligibleModificationThreshold(boolean eligibleModificationThreshold) {
        isEligibleModificationThreshold = eligibleModificationThreshold;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: ceilings and update count, wrappers,
        // withdrawal limits, threshold amounts, then the flag.
        dest.writeInt(mModifiedCeiling);
        dest.writeInt(mUpdateCount);
        dest.writeInt(mStandardCeiling);
        dest.writeTypedList(mDerogatoryThresholdWrappers);
        dest.writeInt(withdrawalLimitAmountCl);
        dest.writeInt(withdrawalLimitAmountColleague);
        dest.writeInt(withdrawalLimitAmountForeign);
        dest.writeInt(currentAmountThreshold);
        dest.writeInt(standardThresholdPayment);
        // The boolean is written as 1 or 0 because the reader checks for 1.
        if (isEligibleModificationThreshold) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
    }

    public static final Parcelable.Creator<CardCeilingWrapper> CREATOR = new Parcelable.Creator<CardCeilingWrapper>() {
        @Override
        public CardCeilingWrapper createFromParcel(Parcel in) {
            return new CardCeilingWrapper(in);
        }

        @Override
        public CardCeilingWrapper[] newArray(int size) {
            return new CardCeilingWrapper[size];
        }
    };
}
