/*
 * One entry of the lists that AggregBank groups by authentication mode type, holding an id, a
 * libelle label, a type and a regex string read from JSON. It implements Parcelable so it can be
 * passed between Android components. The parcel constructor must read the four strings in the
 * order writeToParcel writes them, or values land in the wrong fields.
 */
package fr.caldetro.android.customerarea.core.network.models.banks;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AggregCredential implements Parcelable {
   @JsonProperty("id")
   private String mId;
   @JsonProperty("libelle")
   private String mLabel;
   @JsonProperty("type")
   private String mType;
   @JsonProperty("regex")
   private String mRegex;

   /**
    * Android looks up this static field to rebuild instances from a Parcel; it delegates to the
    * parcel constructor, and newArray only allocates an array of nulls.
    */
   public static final Creator<AggregCredential> CREATOR = new Creator<AggregCredential>() {
      @Override
      public AggregCredential createFromParcel(Parcel in) {
         return new AggregCredential(in);
      }

      @Override
      public AggregCredential[] newArray(int size) {
         return new AggregCredential[size];
      }
   };

   public AggregCredential() {
   }

   public AggregCredential(Parcel in) {
      mId = in.readString();
      mLabel = in.readString();
      mType = in.readString();
      mRegex = in.readString();
   }

   public String getId() {
      return mId;
   }

   public void setId(String id) {
      mId = id;
   }

   public String getLabel() {
      return mLabel;
   }

   public void setLabel(String label) {
      mLabel = label;
   }

   public String getType() {
      return mType;
   }

   public void setType(String type) {
      mType = type;
   }

   public String getRegex() {
      return mRegex;
   }

   public void setRegex(String regex) {
      mRegex = regex;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(mId);
      dest.writeString(mLabel);
      dest.writeString(mType);
      dest.writeString(mRegex);
   }
}
