/*
 * Extends AggregConnection with the dernier_evenement object, read into an AggregSynchroLastEvent.
 * Parceling builds on the parent: the parent's fields come first and the event is appended after
 * them. Any field added here must be written after super.writeToParcel and read after super(in).
 */
package fr.caldetro.android.customerarea.core.network.models.banks;

import android.os.Parcel;

import androidx.core.os.ParcelCompat;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.accounts.AggregConnection;

public class AggregResourceConnection extends AggregConnection {
   @JsonProperty("dernier_evenement")
   private AggregSynchroLastEvent mLastEvent;

   public AggregResourceConnection() {
   }

   /**
    * This class's own CREATOR builds the subclass through its parcel constructor, so the last
    * event is read back as well as the parent's fields.
    */
   public static final Creator<AggregResourceConnection> CREATOR = new Creator<AggregResourceConnection>() {
      @Override
      public AggregResourceConnection createFromParcel(Parcel in) {
         return new AggregResourceConnection(in);
      }

      @Override
      public AggregResourceConnection[] newArray(int size) {
         return new AggregResourceConnection[size];
      }
   };

   /**
    * Reads the parent's fields through its parcel constructor, then the last event, as
    * writeToParcel writes them.
    */
   public AggregResourceConnection(Parcel in) {
      super(in);
      mLastEvent = ParcelCompat.readParcelable(in, AggregSynchroLastEvent.class.getClassLoader(), AggregSynchroLastEvent.class);
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      // writeParcelable also records the class name and accepts null, so a connection without a
      // last event reads back with a null event.
      dest.writeParcelable(mLastEvent, flags);
   }

   public AggregSynchroLastEvent getLastEvent() {
      return mLastEvent;
   }

   public void setLastEvent(AggregSynchroLastEvent lastEvent) {
      mLastEvent = lastEvent;
   }
}
