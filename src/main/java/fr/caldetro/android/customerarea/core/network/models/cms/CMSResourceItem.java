/*
 * Describes one CMS resource by numeric id, type and list of URLs. Jackson fills it from JSON, and
 * it is passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same three values in the same order: id, type ordinal, then the URL
 * list.
 */
package fr.caldetro.android.customerarea.core.network.models.cms;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.common.models.enums.CMSResourceType;

import java.util.List;

public class CMSResourceItem implements Parcelable {
    @JsonProperty("id")
    private int mId;

    @JsonProperty("type")
    private CMSResourceType mType;

    @JsonProperty("urls")
    private List<String> mUrls;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public CMSResourceType getType() {
        return mType;
    }

    public void setType(CMSResourceType type) {
        mType = type;
    }

    public List<String> getUrls() {
        return mUrls;
    }

    public void setUrls(List<String> urls) {
        mUrls = urls;
    }

    /* Parcelable implementation go there */

    public CMSResourceItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mId);
        // The enum is written as its ordinal, with -1 standing for null, so reordering the
        // CMSResourceType constants changes which constant a stored ordinal reads back as.
        dest.writeInt(mType == null ? -1 : this.mType.ordinal());
        dest.writeStringList(this.mUrls);
    }

    public CMSResourceItem(Parcel in) {
        this.mId = in.readInt();
        int tmpType = in.readInt();
        // Turns the -1 marker back into null; any other value indexes values(), so it must match
        // the ordinal that was written.
        this.mType = tmpType == -1 ? null : CMSResourceType.values()[tmpType];
        // Pairs with writeStringList in writeToParcel.
        this.mUrls = in.createStringArrayList();
    }

    public static final Parcelable.Creator<CMSResourceItem> CREATOR = new Parcelable.Creator<CMSResourceItem>() {
        @Override
        public CMSResourceItem createFromParcel(Parcel source) {
            return new CMSResourceItem(source);
        }

        @Override
        public CMSResourceItem[] newArray(int size) {
            return new CMSResourceItem[size];
        }
    };
}
