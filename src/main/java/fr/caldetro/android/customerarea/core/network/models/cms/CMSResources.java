/*
 * Wraps the CMS "ressources" list and finds items in it by id. The list is written to a Parcel and
 * rebuilt from it with CMSResourceItem.CREATOR.
 */
package fr.caldetro.android.customerarea.core.network.models.cms;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class CMSResources implements Parcelable
{
    @JsonProperty("ressources")
    private List<CMSResourceItem> mResourceList;

    public CMSResources()
    {
        mResourceList = new ArrayList<>();
    }

    /**
     * Scans the list in order and returns the first item whose id matches. It returns null when no
     * item matches or the list is null or empty; for example, ids [3, 7, 3] searched for 3 return
     * the first item.
     */
    public CMSResourceItem getItem(int id)
    {
        if(mResourceList != null && !mResourceList.isEmpty())
        {
            for(CMSResourceItem resource : mResourceList)
            {
                if(resource.getId() == id)
                {
                    return resource;
                }
            }
        }

        return null;
    }

    /* Parcelable stuff go here */
    private CMSResources(Parcel in)
    {
        // createTypedArrayList pairs with writeTypedList below and needs the element CREATOR to
        // rebuild each item.
        mResourceList = in.createTypedArrayList(CMSResourceItem.CREATOR);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeTypedList(mResourceList);
    }

    public static final Creator<CMSResources> CREATOR = new Creator<CMSResources>()
    {
        @Override
        public CMSResources createFromParcel(Parcel in)
        {
            return new CMSResources(in);
        }

        @Override
        public CMSResources[] newArray(int size)
        {
            return new CMSResources[size];
        }
    };
}
