/*
 * Models one document or statement entry that Jackson parses from JSON and that passes between
 * Android components as a Parcelable. The parcel path runs writeToParcel, then CREATOR, then the
 * Parcel constructor. The constructor must read the same fields in the same order: six strings,
 * then the account, then a holder count followed by that many holders. Equality and hashing depend
 * on the internal identifier alone, so documents sharing an id collapse to one entry in sets and
 * maps. getAccount also fills in a missing account label from the document's type label.
 */
package fr.caldetro.android.customerarea.core.network.models.documents;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelCompat;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class Document implements Parcelable {

    public static final String CODE_DEPOSIT = "D";

    public static final String CODE_SAVING = "E";

    public static final String CODE_PRO_CURRENT = "C";

    @JsonProperty("dateProduction")
    private String mProductionDate;

    @JsonProperty("libelleNatureDocument")
    private String mNatureLabel;

    @JsonProperty("libelleTypeDocument")
    private String mTypeLabel;

    @JsonProperty("codeFamille")
    private String mFamilyCode;

    @JsonProperty("identifiantInterne")
    private String mInternId;

    @JsonProperty("typeDocument")
    private String mTypeDocument;

    @JsonProperty("titulaires")
    private List<DocumentHolder> mHolderList;

    @JsonProperty("compte")
    private DocumentAccount mAccount;

    public Document() {
    }

    /**
     * Reads must follow the exact order used by writeToParcel. If one step is moved, later values
     * land in the wrong fields or the holder count is read from string data.
     */
    public Document(Parcel parcel) {
        mInternId = parcel.readString();
        mProductionDate = parcel.readString();
        mNatureLabel = parcel.readString();
        mFamilyCode = parcel.readString();
        mTypeLabel = parcel.readString();
        mTypeDocument = parcel.readString();

        // The class loader and class let the nested account be recreated. A null account written
        // by writeParcelable reads back as null.
        mAccount = ParcelCompat.readParcelable(parcel, DocumentAccount.class.getClassLoader(), DocumentAccount.class);

        int holderNumber;
        // The list is always created here, so a document whose holder list was null comes back
        // with an empty list after a round trip.
        mHolderList = new ArrayList<>();
        holderNumber = parcel.readInt();
        for (int i = 0; i < holderNumber; i++) {
            DocumentHolder holder = ParcelCompat.readParcelable(parcel, DocumentHolder.class.getClassLoader(), DocumentHolder.class);
            mHolderList.add(holder);
        }

    }

    public String getProductionDate() {
        return mProductionDate;
    }

    public void setProductionDate(String productionDate) {
        mProductionDate = productionDate;
    }

    public String getNatureLabel() {
        return mNatureLabel;
    }

    public void setNatureLabel(String natureLabel) {
        mNatureLabel = natureLabel;
    }

    public String getTypeLabel() {
        return mTypeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        mTypeLabel = typeLabel;
    }

    public List<DocumentHolder> getHolderList() {
        return mHolderList;
    }

    public void setHolderList(List<DocumentHolder> holderList) {
        mHolderList = holderList;
    }

    /**
     * Fills a missing account label from the document's type label when the account is read. This
     * changes the shared account object in place. For example, an account with a null label on a
     * document whose type label is X ends up labelled X. A label that is already set is kept.
     */
    public DocumentAccount getAccount() {
        if ((mAccount != null) && (mAccount.getLabel() == null)) {
            mAccount.setLabel(mTypeLabel);
        }
        return mAccount;
    }

    public void setAccount(DocumentAccount account) {
        mAccount = account;
    }

    public String getInternId() {
        return mInternId;
    }

    public void setInternId(String internId) {
        mInternId = internId;
    }

    public String getTypeDocument() {
        return mTypeDocument;
    }

    public void setTypeDocument(String typeDocument) {
        mTypeDocument = typeDocument;
    }

    public String getFamilyCode() {
        return mFamilyCode;
    }

    public void setFamilyCode(String familyCode) {
        mFamilyCode = familyCode;
    }

    // Doc are unique by their intern id
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Document document = (Document) o;

        // Dates, labels, account and holders play no part here, and two documents whose ids are
        // both null also count as equal.
        return mInternId != null ? mInternId.equals(document.mInternId) : document.mInternId == null;

    }

    @Override
    public int hashCode() {
        // Hashes only the id, to stay consistent with equals; a null id hashes to 0.
        return mInternId != null ? mInternId.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mInternId);
        parcel.writeString(mProductionDate);
        parcel.writeString(mNatureLabel);
        parcel.writeString(mFamilyCode);
        parcel.writeString(mTypeLabel);
        parcel.writeString(mTypeDocument);

        parcel.writeParcelable(mAccount, i);

        // Write the holder list
        if ((mHolderList != null) && (!mHolderList.isEmpty())) {
            parcel.writeInt(mHolderList.size());
            for (DocumentHolder holder : mHolderList) {
                parcel.writeParcelable(holder, i);
            }
        } else {
            parcel.writeInt(0);
        }

    }

    public static final Parcelable.Creator<Document> CREATOR = new Parcelable.Creator<Document>() {

        @Override
        public Document createFromParcel(Parcel source) {
            return new Document(source);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };


}
