/*
 * Model of an aggregation connection that Jackson fills from JSON and that Android can pass
 * between components as a Parcelable. The parcel constructor reads strings in the same order
 * writeToParcel writes them: id, label, bank id, sync date and channel definition id, followed by
 * the channel list. Both sides must therefore change together. The sync status is not written to
 * the parcel, so a copy rebuilt from a parcel falls back to UNTREATED.
 */
package fr.caldetro.android.customerarea.core.network.models.accounts;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.ParcelCompat;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.banks.AggregCanaux;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroCanaux;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroStatusEnum;

import java.util.ArrayList;
import java.util.List;

public class AggregConnection implements Parcelable {
    @JsonProperty("id")
    private String mId;
    @JsonProperty("libelle")
    private String mLabel;
    @JsonProperty("id_banque")
    private String mBankId;
    @JsonProperty("statut_synchro")
    private AggregSynchroStatusEnum mStatusSynchro = AggregSynchroStatusEnum.UNTREATED;
    @JsonProperty("date_synchro")
    private String mDateSynchro;
    @JsonProperty("canal_definition_id")
    @Nullable
    private String mCanalDefinitionId;
    @JsonProperty("canaux")
    @Nullable
    private List<AggregSynchroCanaux> mCanaux;

    /**
     * No-argument constructor that lets Jackson create the object before it fills the fields.
     */
    public AggregConnection() {

    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public String getBankId() {
        return mBankId;
    }

    public void setBankId(String bankId) {
        this.mBankId = bankId;
    }

    /**
     * Also covers an explicit null coming from JSON or from the setter, so callers always get a
     * status.
     */
    @NonNull
    public AggregSynchroStatusEnum getStatusSynchro() {
        return mStatusSynchro == null ? AggregSynchroStatusEnum.UNTREATED : mStatusSynchro;
    }

    public void setStatusSynchro(AggregSynchroStatusEnum statusSynchro) {
        this.mStatusSynchro = statusSynchro;
    }

    public String getDateSynchro() {
        return mDateSynchro;
    }

    @Nullable
    public List<AggregSynchroCanaux> getCanaux() {
        return mCanaux;
    }

    public void setCanaux(@Nullable List<AggregSynchroCanaux> canaux) {
        this.mCanaux = canaux;
    }

    @Nullable
    public String getCanalDefinitionId() {
        return mCanalDefinitionId;
    }

    public void setCanalDefinitionId(@Nullable String canalDefinitionId) {
        this.mCanalDefinitionId = canalDefinitionId;
    }


    /**
     * Android requires this factory for Parcelable types; it rebuilds instances through the Parcel
     * constructor.
     */
    public static final Creator<AggregConnection> CREATOR = new Creator<AggregConnection>() {
        @Override
        public AggregConnection createFromParcel(Parcel parcel) {
            return new AggregConnection(parcel);
        }

        @Override
        public AggregConnection[] newArray(int i) {
            return new AggregConnection[i];
        }
    };

    /**
     * Reads fields in the exact order writeToParcel writes them. The channel list is always a new
     * list, so a null list on the writing side arrives here as an empty one.
     */
    public AggregConnection(Parcel parcel) {
        mId = parcel.readString();
        mLabel = parcel.readString();
        mBankId = parcel.readString();
        mDateSynchro = parcel.readString();
        mCanalDefinitionId = parcel.readString();
        mCanaux = new ArrayList<>();
        ParcelCompat.readList(parcel, mCanaux, AggregCanaux.class.getClassLoader(), AggregSynchroCanaux.class);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mId);
        parcel.writeString(mLabel);
        parcel.writeString(mBankId);
        parcel.writeString(mDateSynchro);
        parcel.writeString(mCanalDefinitionId);
        // Writes the list as an array, which readList in the parcel constructor reads back element
        // by element.
        if (mCanaux != null) {
            parcel.writeArray(mCanaux.toArray());
        } else {
            // Keeps the parcel aligned with the list read in the parcel constructor
            parcel.writeArray(null);
        }
    }
}
