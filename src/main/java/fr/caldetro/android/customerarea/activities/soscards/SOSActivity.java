/*
 * Hosts the SOS cards feature and shows one of two fragments: the card-choice list while stored
 * preferences say it has not yet been displayed, otherwise the single-card screen. The card index
 * and market flag given to the chosen fragment come from the launching intent's extras when
 * present, and otherwise from the saved card-selection preferences. The static factories build the
 * intent either bare, so the preferences decide both values, or with both extras set.
 */
package fr.caldetro.android.customerarea.activities.soscards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.core.common.preferences.SOSCardListPreferences;
import fr.caldetro.android.customerarea.core.common.preferences.SOSCardSelectedPreferences;
import fr.caldetro.android.customerarea.fragments.soscards.SOSCardBaseFragment;
import fr.caldetro.android.customerarea.fragments.soscards.SOSCardFragment;
import fr.caldetro.android.customerarea.fragments.soscards.SOSChooseCardListFragment;
import fr.caldetro.android.customerarea.helpers.FragmentHelper;

/**
 * ActivitÃ© de la fonctionnalitÃ© SOS Cartes.
 */
public class SOSActivity extends BaseActivityNoPresenter {

    /**
     * Extra keys written by the factories and read back by getIndex and isProMarket, so writer and
     * readers must share these strings.
     */
    private static final String KEY_INDEX_SELECTED_CARD = "keyIndexSelectedCard";
    private static final String KEY_SELECTED_MARKET = "keySelectedMarket";
    /**
     * Sentinel for "no index in the intent"; getIndex falls back to the stored selection when it
     * reads this value.
     */
    private static final int NO_INDEX = -1;

    public static Intent createIntent(Context context) {
        return new Intent(context, SOSActivity.class);
    }

    public static void startActivity(Context context) {
        context.startActivity(createIntent(context));
    }

    /**
     * Passing NO_INDEX behaves like omitting the index, since getIndex then uses the stored card;
     * the market flag, once written, always overrides the stored one, even when it is false.
     */
    public static Intent createIntent(Context context, int indexSelectedCard, boolean selectedMarket){
        Intent intent = new Intent(context, SOSActivity.class);
        intent.putExtra(KEY_INDEX_SELECTED_CARD, indexSelectedCard);
        intent.putExtra(KEY_SELECTED_MARKET, selectedMarket);
        return intent;
    }

    public static void startActivity(Context context, int indexSelectedCard, boolean selectedMarket){
        context.startActivity(createIntent(context,indexSelectedCard, selectedMarket));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos_cards);

        initBackground(R.id.sos_cards_mainLayout);

        // Computed first because it decides both the toolbar title and which fragment is created.
        final boolean isChooseCardListDisplayed = showSosCardList();

        initToolbar(R.id.sos_cards_toolbar, 2
                , isChooseCardListDisplayed ? R.string.sos_cartes : R.string.sos_carte_toolbar_title);

        SOSCardSelectedPreferences sosCardSelectedPreferences = new SOSCardSelectedPreferences(this);
        final int indexSelectedCard = getIndex(sosCardSelectedPreferences);
        final boolean isMarketPro = isProMarket(sosCardSelectedPreferences);

        final SOSCardBaseFragment fragment = isChooseCardListDisplayed ? SOSChooseCardListFragment.newInstance(indexSelectedCard,isMarketPro) : SOSCardFragment.newInstance(indexSelectedCard, isMarketPro);
        FragmentHelper.showFragment(getSupportFragmentManager(), fragment, R.id.sos_cards_container, false);
    }

    private int getIndex(@NonNull SOSCardSelectedPreferences sosCardSelectedPreferences) {
        // Example: an intent carrying index 3 yields 3; a bare intent yields NO_INDEX, so the
        // stored preference value is returned instead.
        int indexSelectedCard = getIntent() != null  ? getIntent().getIntExtra(KEY_INDEX_SELECTED_CARD, NO_INDEX) : NO_INDEX;
        if(indexSelectedCard == NO_INDEX){
            indexSelectedCard = sosCardSelectedPreferences.getCardSelected();
        }

        return indexSelectedCard;
    }

    private boolean isProMarket(@NonNull SOSCardSelectedPreferences sosCardSelectedPreferences) {
        // Uses hasExtra rather than a default because false is a meaningful value: an intent
        // carrying false returns false without reading the preferences.
        return getIntent() != null && getIntent().hasExtra(KEY_SELECTED_MARKET) ? getIntent().getBooleanExtra(KEY_SELECTED_MARKET, false) : sosCardSelectedPreferences.isMarketPro();
    }

    private boolean showSosCardList() {
        SOSCardListPreferences sosCardListPreferences = new SOSCardListPreferences(this);
        // The list shows only while the preference reports it has not been displayed; this method
        // reads the flag but never sets it.
        return !sosCardListPreferences.isChooseCardListAlreadyDisplayed();
    }

    @Override
    public boolean isConnectedActivity() {
        return getPresenter().getUserSession().isConnected();
    }
}
