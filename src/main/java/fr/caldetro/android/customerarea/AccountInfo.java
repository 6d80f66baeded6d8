/*
 * Holds an account's state, balance, currency and global card balance. It carries them between
 * Android components as a Parcelable or through Java serialization. The parcel constructor and
 * writeToParcel handle the four fields in the same order, and CREATOR rebuilds instances from a
 * parcel.
 */
package fr.caldetro.android.customerarea;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AccountInfo
        implements Parcelable, Serializable
{
    private String mCurrency;

    private double mBalance;

    private double mCardsGlobalBalance;

    private String mAccountState;

    public AccountInfo()
    {
    }

    public AccountInfo(String accountState, double balance, String currency, Double cardsGlobalBalance)
    {
        mAccountState = accountState;
        mBalance = balance;
        mCurrency = currency;

        // A null cards balance leaves the field at its default of 0.0, because unboxing null would
        // throw.
        if (cardsGlobalBalance != null)
        {
            mCardsGlobalBalance = cardsGlobalBalance;
        }
    }

    /**
     * Reads must follow writeToParcel's exact order (currency, balance, cards balance, state); any
     * mismatch would assign values to the wrong fields.
     */
    protected AccountInfo(Parcel in)
    {
        mCurrency = in.readString();
        mBalance = in.readDouble();
        mCardsGlobalBalance = in.readDouble();
        mAccountState = in.readString();
    }

    public String getCurrency()
    {
        return mCurrency;
    }

    public void setCurrency(String currency)
    {
        mCurrency = currency;
    }

    public double getBalance()
    {
        return mBalance;
    }

    public void setBalance(double balance)
    {
        mBalance = balance;
    }

    public double getCardsGlobalBalance()
    {
        return mCardsGlobalBalance;
    }

    public void setCardsGlobalBalance(double cardsGlobalBalance)
    {
        mCardsGlobalBalance = cardsGlobalBalance;
    }

    public String getAccountState()
    {
        return mAccountState;
    }

    public void setAccountState(String accountState)
    {
        mAccountState = accountState;
    }

    /**
     * Order here is the contract the parcel constructor depends on; change both together.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(mCurrency);
        out.writeDouble(mBalance);
        out.writeDouble(mCardsGlobalBalance);
        out.writeString(mAccountState);
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild single instances and to size
     * arrays of them.
     */
    public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>()
    {
        @Override
        public AccountInfo createFromParcel(Parcel in)
        {
            return new AccountInfo(in);
        }

        @Override
        public AccountInfo[] newArray(int size)
        {
            return new AccountInfo[size];
        }
    };

}
