/*
 * Merges two existing view contracts into one type. A single screen implementation can then be
 * passed wherever either view is expected.
 */
package fr.caldetro.android.customerarea.presentations.contracts.notconnected;

import fr.caldetro.android.customerarea.cloudcard.CloudCardContract;
import fr.caldetro.android.customerarea.dsp2.preconnexion.BaseAFPreConnexionContract;

public interface SelectMarketContract {

    interface View extends BaseAFPreConnexionContract.BaseAFPreConnexionView, CloudCardContract.CloudCardView {

    }
}
