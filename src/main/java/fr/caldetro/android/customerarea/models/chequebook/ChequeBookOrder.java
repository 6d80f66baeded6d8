/*
 * Holds the details of a cheque book order (quantity, type, price text, source account,
 * destination and a token) and lets them pass between Android components as a Parcelable. The
 * no-argument constructor presets one CLASSICAL cheque book, and setters fill in the rest as the
 * order is built. writeToParcel and the Parcel constructor must write and read the fields in
 * exactly the same order. Enums travel as ordinals, with -1 standing for null.
 */
package fr.caldetro.android.customerarea.models.chequebook;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelCompat;

import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookDestination;
import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookType;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

/**
 * Objet permettant de récupérer les informations de commande d'un chéquier
 */

public class ChequeBookOrder implements Parcelable {

    public String mToken;
    /**
     * Nombre de chéquier
     */
    public int mQuantity;
    /**
     * Type de chéquier
     */
    public ChequeBookType mChequeBookType;
    /**
     * Prix de la commande
     */
    public String mBill;
    /**
     * Compte depuis lequel on commande
     */
    public LightAccountViewModel mAccountViewModel;
    /**
     * Destination du chéquier
     */
    public ChequeBookDestination mDestination;

    /**
     * Defaults the quantity to 1 and the type to CLASSICAL; the token, bill, account and
     * destination stay null until set.
     */
    public ChequeBookOrder() {
        mQuantity = 1;
        mChequeBookType = ChequeBookType.CLASSICAL;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String pToken) {
        mToken = pToken;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public void setQuantity(int pQuantity) {
        mQuantity = pQuantity;
    }

    public LightAccountViewModel getAccountViewModel() {
        return mAccountViewModel;
    }

    public void setAccountViewModel(LightAccountViewModel pAccountViewModel) {
        mAccountViewModel = pAccountViewModel;
    }

    public ChequeBookDestination getDestination() {
        return mDestination;
    }

    public void setDestination(ChequeBookDestination pDestination) {
        mDestination = pDestination;
    }

    public ChequeBookType getChequeBookType() {
        return mChequeBookType;
    }

    public void setChequeBookType(ChequeBookType pChequeBookType) {
        mChequeBookType = pChequeBookType;
    }

    public String getBill() {
        return mBill;
    }

    public void setBill(String pBill) {
        mBill = pBill;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel pDest, int pFlags) {
        pDest.writeString(mToken);
        pDest.writeInt(mQuantity);
        pDest.writeParcelable(mAccountViewModel, pFlags);
        // Enums are stored as ordinals, so reordering the ChequeBookDestination or ChequeBookType
        // constants changes what a parcel decodes to. Null becomes -1: a missing destination is
        // written as -1 and read back as null.
        pDest.writeInt(mDestination == null ? -1 : mDestination.ordinal());
        pDest.writeInt(mChequeBookType != null ? mChequeBookType.ordinal() : -1);
        pDest.writeString(mBill);
    }

    /**
     * Android looks up this static field by name to rebuild instances, and it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ChequeBookOrder> CREATOR = new Parcelable.Creator<ChequeBookOrder>() {
        @Override
        public ChequeBookOrder createFromParcel(Parcel pIn) {
            return new ChequeBookOrder(pIn);
        }

        @Override
        public ChequeBookOrder[] newArray(int pSize) {
            return new ChequeBookOrder[pSize];
        }
    };

    public ChequeBookOrder(Parcel pIn) {
        mToken = pIn.readString();
        mQuantity = pIn.readInt();
        // ParcelCompat takes LightAccountViewModel's class loader and class, so the nested
        // Parcelable is found and read in a typed way on older API levels too.
        mAccountViewModel = ParcelCompat.readParcelable(pIn, LightAccountViewModel.class.getClassLoader(), LightAccountViewModel.class);
        int tmpMDestination = pIn.readInt();
        mDestination = tmpMDestination == -1 ? null : ChequeBookDestination.values()[tmpMDestination];
        int tmpMChequeBookType = pIn.readInt();
        mChequeBookType = tmpMChequeBookType != -1 ? ChequeBookType.values()[tmpMChequeBookType] : null;
        mBill = pIn.readString();
    }
}
