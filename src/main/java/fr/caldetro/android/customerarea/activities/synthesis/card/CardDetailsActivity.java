/*
 * Shows card details in a single fragment. The fragment is fed by the view model passed in the
 * intent, or, when none is present, by a model built from a one-card list holding only the "ID"
 * extra as contract ID. startActivity supplies the page position and the model, while createIntent
 * supplies neither, so intents it builds rely on the page default and the ID fallback.
 */
package fr.caldetro.android.customerarea.activities.synthesis.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.core.network.models.card.CardInfo;
import fr.caldetro.android.customerarea.fragments.synthesis.card.CardDetailsFragment;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardsDetailsViewModel;

import java.util.ArrayList;
import java.util.List;

public class CardDetailsActivity extends BaseActivityNoPresenter {

    // #region Fields
    public static final String ACTIVITY_DETAILS_POSITION_ARG = "activity_details_position_arg";
    public static final String ACTIVITY_DETAILS_CARDS_ARG = "activity_details_cards_arg";
    public static final String ACTIVITY_CHECK_MOBILE_PAYMENT = "activity_check_mobile_payment";
    /**
     * Extra holding a card contract ID, read only when the intent carries no view model.
     */
    public static final String CARD_DETAILS_DEEPLINK_ARG = "ID";
    // #endregion Fields

    // #region Public Methods

    /**
     * MÃ©thode permettant de dÃ©marrer l'activitÃ©.
     *
     * @param context      le contexte dans lequel dÃ©marrer l'activitÃ©.
     * @param activePageId l'id de la page sÃ©lectionnÃ©e.
     * @param cardsViewModel les informations de carte.
     */
    public static void startActivity(@NonNull Context context, int activePageId, @NonNull CardsDetailsViewModel cardsViewModel) {
        Intent intent = new Intent(context, CardDetailsActivity.class);
        intent.putExtra(ACTIVITY_DETAILS_POSITION_ARG, activePageId);
        intent.putExtra(ACTIVITY_DETAILS_CARDS_ARG, cardsViewModel);

        context.startActivity(intent);
    }

    /**
     * Returns an intent with no extras; with it, loadFragment opens page 0 and builds its model
     * from the ID extra.
     */
    public static Intent createIntent(@NonNull Context context){
        return new Intent(context, CardDetailsActivity.class);
    }

    /** {@inheritDoc} **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_details);

        initBackground(R.id.activity_card_details_main_layout);
        initToolbar(R.id.activity_card_details_toolbar, 2, R.string.title_activity_card_characteristics);

        loadFragment();
    }

    // #endregion Public Methods

    // #region Private Methods

    private void loadFragment() {
        // Defaults to page 0 when the position extra is missing, as with an intent from
        // createIntent.
        int selectedPageId = getIntent().getIntExtra(ACTIVITY_DETAILS_POSITION_ARG, 0);
        CardsDetailsViewModel cardsViewModel = getIntent().getParcelableExtra(ACTIVITY_DETAILS_CARDS_ARG);

        // A missing parcel means the activity was not opened through startActivity, so a model is
        // rebuilt from the ID extra.
        if(cardsViewModel == null){
            cardsViewModel = buildCardViewModelFromCardID();
        }

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // replace rather than add, so the container ends up holding only this details fragment.
        fragmentTransaction.replace(R.id.activity_card_details_container, CardDetailsFragment.newInstance(cardsViewModel,selectedPageId, false));
        fragmentTransaction.commit();
    }

    @NonNull
    private CardsDetailsViewModel buildCardViewModelFromCardID() {
        // getStringExtra returns null when the extra is absent, so the card's contract ID can be
        // null here.
        String cardID = getIntent().getStringExtra(CARD_DETAILS_DEEPLINK_ARG);
        CardInfo cardInfo = new CardInfo();
        cardInfo.setIdElementContract(cardID);
        List<CardInfo> cardInfoList = new ArrayList<>();
        cardInfoList.add(cardInfo);
        // The list holds exactly one CardInfo whose only set field is the contract ID; the build
        // also takes the presenter's user session and access-right manager.
        return CardsDetailsViewModel.build(this,cardInfoList, getPresenter().getUserSession(), getPresenter().getAccessRightManager());
    }
    // #endregion Private Methods

}
