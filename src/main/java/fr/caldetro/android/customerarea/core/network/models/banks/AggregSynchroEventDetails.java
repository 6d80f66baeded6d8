/*
 * Holds an event's type string with a produits list of AggregProduct entries and a parametres list
 * of AggregCredentialExtended entries. Both lists start empty, so the getters return a list unless
 * a setter or a JSON null has replaced it. Parceling writes the type, then the products, then the
 * params, and the parcel constructor must read them in that order.
 */
package fr.caldetro.android.customerarea.core.network.models.banks;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelCompat;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class AggregSynchroEventDetails implements Parcelable {
   @JsonProperty("type")
   private String mType;
   @JsonProperty("produits")
   private List<AggregProduct> mProducts = new ArrayList<>();
   @JsonProperty("parametres")
   private List<AggregCredentialExtended> mParams = new ArrayList<>();

   public static final Creator<AggregSynchroEventDetails> CREATOR = new Creator<AggregSynchroEventDetails>() {
      @Override
      public AggregSynchroEventDetails createFromParcel(Parcel in) {
         return new AggregSynchroEventDetails(in);
      }

      @Override
      public AggregSynchroEventDetails[] newArray(int size) {
         return new AggregSynchroEventDetails[size];
      }
   };

   public AggregSynchroEventDetails() {
   }

   public AggregSynchroEventDetails(Parcel in) {
      mType = in.readString();
      // readList appends into the existing list rather than replacing it. The field initializers
      // have already made the list empty before this runs, so it ends up holding only the parceled
      // items.
      ParcelCompat.readList(in, mProducts, AggregProduct.class.getClassLoader(), AggregProduct.class);
      ParcelCompat.readList(in, mParams, AggregCredentialExtended.class.getClassLoader(), AggregCredentialExtended.class);
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(mType);
      dest.writeList(mProducts);
      dest.writeList(mParams);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public String getType() {
      return mType;
   }

   public void setType(String type) {
      mType = type;
   }

   public List<AggregProduct> getProducts() {
      return mProducts;
   }

   public void setProducts(List<AggregProduct> products) {
      mProducts = products;
   }

   public List<AggregCredentialExtended> getParams() {
      return mParams;
   }

   public void setParams(List<AggregCredentialExtended> params) {
      mParams = params;
   }
}
