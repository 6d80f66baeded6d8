/*
 * Describes one family on the documents home screen: a document family (type 0), a contract family
 * (type 1), or the latest-documents entry (type 2), which has no family code. The model can be
 * passed through an Android Parcel. Only document families carry a document type code; contract
 * families leave it null, and the latest-documents entry has only a label and a type.
 * writeToParcel and the Parcel constructor must use the same field order (type, family code,
 * document type code, label), or the fields read back get the wrong values.
 */
package fr.caldetro.android.customerarea.viewmodels.documents;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.documents.ContractFamily;
import fr.caldetro.android.customerarea.core.network.models.documents.DocumentFamily;

public class FamilyViewModel implements Parcelable {

    // 0 : documents, 1 : contrats, 2 : derniers documents
    public int mFamilyType;
    public String mFamilyCode;
    public String mDocumentTypeCode;
    public String mLabel;

    public static FamilyViewModel build(@NonNull DocumentFamily documentFamily) {
        FamilyViewModel viewModel = new FamilyViewModel();
        viewModel.mLabel = documentFamily.getLabel();
        // Type 0 selects the documents empty-list message and error message in
        // DocumentsListViewModel.
        viewModel.mFamilyType = 0;
        viewModel.mFamilyCode = documentFamily.getCode();
        viewModel.mDocumentTypeCode = documentFamily.getType();
        return viewModel;
    }

    public static FamilyViewModel build(@NonNull ContractFamily contractFamily) {
        FamilyViewModel viewModel = new FamilyViewModel();
        viewModel.mLabel = contractFamily.getLabel();
        // Contract families have no document type code, so mDocumentTypeCode stays null.
        viewModel.mFamilyType = 1;
        viewModel.mFamilyCode = contractFamily.getCode();
        return viewModel;
    }

    public static FamilyViewModel buildLatestDocuments(Context context) {
        FamilyViewModel viewModel = new FamilyViewModel();
        viewModel.mLabel = context.getString(R.string.documents_latest_documents);
        // This entry keeps a null family code and a null document type code and is identified only
        // by type 2.
        viewModel.mFamilyType = 2;
        return viewModel;
    }

    public String getLabel() {
        return mLabel;
    }

    public int getFamilyType() {
        return mFamilyType;
    }

    public String getFamilyCode() {
        return mFamilyCode;
    }

    public String getDocumentTypeCode() {
        return mDocumentTypeCode;
    }

    /*
    * Parcelable methods
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor.
        dest.writeInt(this.mFamilyType);
        dest.writeString(this.mFamilyCode);
        dest.writeString(this.mDocumentTypeCode);
        dest.writeString(this.mLabel);
    }

    /**
     * The build factories use this constructor and then fill the fields, so a bare instance has
     * type 0 and null strings.
     */
    public FamilyViewModel() {
    }

    public FamilyViewModel(Parcel in) {
        // Reads back in exactly the order writeToParcel wrote.
        this.mFamilyType = in.readInt();
        this.mFamilyCode = in.readString();
        this.mDocumentTypeCode = in.readString();
        this.mLabel = in.readString();
    }

    public static final Parcelable.Creator<FamilyViewModel> CREATOR = new Parcelable.Creator<FamilyViewModel>() {
        @Override
        public FamilyViewModel createFromParcel(Parcel source) {
            return new FamilyViewModel(source);
        }

        @Override
        public FamilyViewModel[] newArray(int size) {
            // The array slots start out null. Parcel fills them when it unpacks an array of
            // families.
            return new FamilyViewModel[size];
        }
    };
}
