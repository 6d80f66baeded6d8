/*
 * Card list contract: Presenter is empty and View adds nothing to CardCommonContract.CommonView.
 */
package fr.caldetro.android.customerarea.presentations.contracts.synthesis.card;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface CardListContract {

    interface Presenter {

    }

    interface View extends CardCommonContract.CommonView {

    }
}
