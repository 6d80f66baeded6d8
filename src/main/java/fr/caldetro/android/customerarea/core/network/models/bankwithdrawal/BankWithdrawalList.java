/*
 * Wraps the list of withdrawals read from the "listPrelev" JSON key and parcels it as a typed
 * list. Each element is written and rebuilt through BankWithdrawal's own Parcelable methods.
 */
package fr.caldetro.android.customerarea.core.network.models.bankwithdrawal;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class BankWithdrawalList implements Parcelable {
    @JsonProperty("listPrelev")
    private ArrayList<BankWithdrawal> mList;

    public ArrayList<BankWithdrawal> getList() {
        return mList;
    }

    public void setList(ArrayList<BankWithdrawal> list) {
        this.mList = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList accepts a null list, and createTypedArrayList then returns null. A
        // missing list therefore stays null after the round trip instead of becoming empty.
        dest.writeTypedList(this.mList);
    }

    public BankWithdrawalList() {
    }

    public BankWithdrawalList(Parcel in) {
        // Must use BankWithdrawal.CREATOR to match the typed write in writeToParcel.
        this.mList = in.createTypedArrayList(BankWithdrawal.CREATOR);
    }

    public static final Parcelable.Creator<BankWithdrawalList> CREATOR = new Parcelable.Creator<BankWithdrawalList>() {
        @Override
        public BankWithdrawalList createFromParcel(Parcel source) {
            return new BankWithdrawalList(source);
        }

        @Override
        public BankWithdrawalList[] newArray(int size) {
            return new BankWithdrawalList[size];
        }
    };
}
