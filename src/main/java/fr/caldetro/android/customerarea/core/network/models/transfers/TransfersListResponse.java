/*
 * Holds the transfer lists from a server response, mapped by Jackson from four JSON keys and split
 * by whether each transfer is deferred or permanent and whether it can be modified. It can move
 * between Android components as a Parcelable. The Parcel constructor reads the lists back in the
 * same order that writeToParcel writes them, and the platform uses CREATOR to rebuild instances.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import java.util.List;

/**
 * @brief Transfers list response class
 */
public class TransfersListResponse extends BaseResponseWithError implements Parcelable {

    /**
     * Each list stays null when its key is absent from the JSON, and the getters return these
     * lists as they are, so callers need to handle null.
     */
    @JsonProperty("listeVirementDiffereModifiable")
    private List<TransferWS> mDeferredAlterableTransfers;

    @JsonProperty("listeVirementDiffereNonModifiable")
    private List<TransferWS> mDeferredUnalterableTransfers;

    @JsonProperty("listeVirementPermanentModifiable")
    private List<TransferWS> mPermanentAlterableTransfers;

    @JsonProperty("listeVirementPermanentNonModifiable")
    private List<TransferWS> mPermanentUnalterableTransfers;

    /**
     * Gives Jackson a no-argument constructor to create the object before it fills the annotated
     * private fields.
     */
    public TransfersListResponse() {
    }

    public TransfersListResponse( Parcel in ) {
        // The read order must match writeToParcel: deferred alterable, deferred unalterable,
        // permanent alterable, then permanent unalterable. A list written as null is read back as
        // null.
        mDeferredAlterableTransfers = in.createTypedArrayList(TransferWS.CREATOR);
        mDeferredUnalterableTransfers = in.createTypedArrayList(TransferWS.CREATOR);
        mPermanentAlterableTransfers = in.createTypedArrayList(TransferWS.CREATOR);
        mPermanentUnalterableTransfers = in.createTypedArrayList(TransferWS.CREATOR);
    }

    public static final Creator<TransfersListResponse> CREATOR = new Creator<TransfersListResponse>() {
        @Override
        public TransfersListResponse createFromParcel( Parcel in ) {
            return new TransfersListResponse(in);
        }

        @Override
        public TransfersListResponse[] newArray( int size ) {
            return new TransfersListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return List of deferred alterable credit transfers
     */
    public List<TransferWS> getDeferredAlterableTransfers() {
        return mDeferredAlterableTransfers;
    }

    /**
     * @return List of deferred unalterable credit transfers
     */
    public List<TransferWS> getDeferredUnalterableTransfers() {
        return mDeferredUnalterableTransfers;
    }

    /**
     * @return List of permanent alterable credit transfers
     */
    public List<TransferWS> getPermanentAlterableTransfers() {
        return mPermanentAlterableTransfers;
    }

    /**
     * @return List of permanent unalterable credit transfers
     */
    public List<TransferWS> getPermanentUnalterableTransfers() {
        return mPermanentUnalterableTransfers;
    }

    @Override
    public void writeToParcel( @NonNull Parcel dest, int flags ) {
        // Changing this order, or adding a field here without reading it at the same position in
        // the Parcel constructor, shifts every later read.
        dest.writeTypedList(mDeferredAlterableTransfers);
        dest.writeTypedList(mDeferredUnalterableTransfers);
        dest.writeTypedList(mPermanentAlterableTransfers);
        dest.writeTypedList(mPermanentUnalterableTransfers);
    }
}
