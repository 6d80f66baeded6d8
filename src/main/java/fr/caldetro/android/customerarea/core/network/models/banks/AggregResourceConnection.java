package fr.caldetro.android.customerarea.core.network.models.banks;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.accounts.AggregConnection;

/**
 * Adds the last synchronisation event, read from "dernier_evenement", to the connection model.
 */
public class AggregResourceConnection extends AggregConnection {
   @JsonProperty("dernier_evenement")
   private AggregSynchroLastEvent mLastEvent;

   public AggregResourceConnection() {
   }

   /**
    * State is restored entirely through the parent's parcel constructor.
    */
   public AggregResourceConnection(Parcel in) {
      super(in);
   }

   public AggregSynchroLastEvent getLastEvent() {
      return mLastEvent;
   }

   public void setLastEvent(AggregSynchroLastEvent lastEvent) {
      mLastEvent = lastEvent;
   }
}
