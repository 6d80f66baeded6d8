/*
 * Models one aggregated product read from JSON: reference, numero, nom, solde with its date_solde,
 * and the type and statut values, which are parsed through the AggregProductType and
 * AggregProductStatus enums. As a Parcelable, it writes its strings and one float in a fixed
 * order, then the two enums as generic values. The parcel constructor mirrors that order exactly.
 * The id is read from JSON but not written back.
 */
package fr.caldetro.android.customerarea.core.network.models.banks;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class AggregProduct implements Parcelable {
   private String mId;
   @JsonProperty("reference")
   private String mReference;
   @JsonProperty("numero")
   private String mAccountNumber;
   @JsonProperty("nom")
   private String mName;
   /**
    * A float primitive, so a missing solde reads as 0 and large amounts keep only about seven
    * significant digits.
    */
   @JsonProperty("solde")
   private float mAmount;
   @JsonProperty("date_solde")
   private String mAmountDate;
   @JsonProperty("type")
   private AggregProductType mType;
   @JsonProperty("statut")
   private AggregProductStatus mStatus;

   public static final Creator<AggregProduct> CREATOR = new Creator<AggregProduct>() {
      @Override
      public AggregProduct createFromParcel(Parcel in) {
         return new AggregProduct(in);
      }

      @Override
      public AggregProduct[] newArray(int size) {
         return new AggregProduct[size];
      }
   };

   public AggregProduct() {
   }

   /**
    * Reads id, reference, account number, name, amount, date, type and status, in the same order
    * writeToParcel writes them.
    */
   public AggregProduct(Parcel in) {
      mId = in.readString();
      mReference = in.readString();
      mAccountNumber = in.readString();
      mName = in.readString();
      mAmount = in.readFloat();
      mAmountDate = in.readString();
      // readValue returns Object, so this cast depends on writeToParcel having put an
      // AggregProductType at this position; the class loader lets Parcel resolve the enum class.
      mType = (AggregProductType) in.readValue(AggregProductType.class.getClassLoader());
      mStatus = (AggregProductStatus) in.readValue(AggregProductStatus.class.getClassLoader());
   }

   @JsonIgnore
   public String getId() {
      return mId;
   }

   @JsonProperty("id")
   public void setId(String id) {
      mId = id;
   }

   public String getReference() {
      return mReference;
   }

   public void setReference(String reference) {
      mReference = reference;
   }

   public String getAccountNumber() {
      return mAccountNumber;
   }

   public void setAccountNumber(String accountNumber) {
      mAccountNumber = accountNumber;
   }

   public String getName() {
      return mName;
   }

   public void setName(String name) {
      mName = name;
   }

   public float getAmount() {
      return mAmount;
   }

   public void setAmount(float amount) {
      mAmount = amount;
   }

   public String getAmountDate() {
      return mAmountDate;
   }

   public void setAmountDate(String amountDate) {
      mAmountDate = amountDate;
   }

   public AggregProductType getType() {
      return mType;
   }

   public void setType(AggregProductType mType) {
      this.mType = mType;
   }

   public AggregProductStatus getStatus() {
      return mStatus;
   }

   public void setStatus(AggregProductStatus status) {
      mStatus = status;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(mId);
      dest.writeString(mReference);
      dest.writeString(mAccountNumber);
      dest.writeString(mName);
      dest.writeFloat(mAmount);
      dest.writeString(mAmountDate);
      // writeValue accepts null, so a product without a type or status reads back with null rather
      // than UNKNOWN.
      dest.writeValue(mType);
      dest.writeValue(mStatus);
   }
}
