package fr.caldetro.android.customerarea.presentations.contracts.synthesis.card;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface CardCommonContract {

    interface CommonView extends BaseContract.BaseView {

    }
}
