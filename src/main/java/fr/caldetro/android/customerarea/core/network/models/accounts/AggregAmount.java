/*
 * Jackson model that pairs an integer amount with its currency; computeAmount scales the integer
 * by the currency's decimal count.
 */
package fr.caldetro.android.customerarea.core.network.models.accounts;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AggregAmount {
    @JsonProperty("valeur")
    private Long mValue;
    @JsonProperty("devise")
    private AggregCurrency mCurrency;

    @Nullable
    public Long getValue() {
        return mValue;
    }

    public void setValue(Long value) {
        this.mValue = value;
    }

    public AggregCurrency getCurrency() {
        return mCurrency;
    }

    public void setCurrency(AggregCurrency currency) {
        this.mCurrency = currency;
    }

    /**
     * Divides by ten to the power of the decimal count, so value 12345 with decdevitn 2 gives
     * 123.45. Returns null when either the value or the currency is missing.
     */
    @Nullable
    public Double computeAmount() {
        if (mValue != null && mCurrency != null) {
            return mValue / Math.pow(10, mCurrency.getDecdevitn());
        }
        return null;
    }
}
