/*
 * Card list presenter that reuses CardCommonPresenter for a CardListContract.View and gets its
 * dependencies by asking the application component to inject into it.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.card;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.card.CardListContract;

/**
 * Presenter for the card list screen.
 */
public class CardListPresenter extends CardCommonPresenter<CardListContract.View> implements CardListContract.Presenter {

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }
}
