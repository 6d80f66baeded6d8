/*
 * Pairs a transfer frequency with the string resource that names it. build fills in the frequency
 * and picks its label through getLabel, while the public constructor stores whatever pair it is
 * given.
 */
package fr.caldetro.android.customerarea.models.transfers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferFrequencyEnum;

/**
 * The frequency of a permanent transfer with its label.
 */
public class TransferFrequencyWrapper {

    @Nullable
    private final TransferFrequencyEnum frequency;
    @StringRes
    private final int label;

    /**
     * Stores the pair as given: unlike build, it neither replaces a null frequency nor checks that
     * the label fits the frequency.
     */
    public TransferFrequencyWrapper(@Nullable TransferFrequencyEnum frequency, @StringRes int label) {
        this.frequency = frequency;
        this.label = label;
    }

    /**
     * A missing frequency reads as monthly, the frequency a permanent transfer starts with.
     */
    @NonNull
    public static TransferFrequencyWrapper build(@Nullable TransferFrequencyEnum frequency) {
        TransferFrequencyEnum value = frequency == null ? TransferFrequencyEnum.MONTHLY : frequency;
        return new TransferFrequencyWrapper(value, getLabel(value));
    }

    @StringRes
    private static int getLabel(@NonNull TransferFrequencyEnum frequency) {
        // Any value without a case of its own falls through to the default and gets the monthly
        // label; for example, QUARTERLY maps to the "termly" string and SIX_MONTHLY to the
        // "half_yearly" one.
        switch (frequency) {
            case BIMONTHLY:
                return R.string.transfer_frequency_bimonthly;
            case QUARTERLY:
                return R.string.transfer_frequency_termly;
            case FOUR_MONTHLY:
                return R.string.transfer_frequency_four_monthly;
            case SIX_MONTHLY:
                return R.string.transfer_frequency_half_yearly;
            case YEARLY:
                return R.string.transfer_frequency_yearly;
            case MONTHLY:
            default:
                return R.string.transfer_frequency_monthly;
        }
    }

    @Nullable
    public TransferFrequencyEnum getTransferFrequency() {
        // Null only for a wrapper made directly through the constructor with a null frequency,
        // since build always substitutes MONTHLY.
        return frequency;
    }

    @StringRes
    public int getLabel() {
        return label;
    }
}
