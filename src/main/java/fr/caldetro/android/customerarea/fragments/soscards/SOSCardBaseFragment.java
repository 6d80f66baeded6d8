/*
 * Holds the PART and PRO market tabs shared by the two SOS card screens. createArguments writes a
 * card index and a market flag into a bundle, and getIndex and isProMarket read them back with
 * defaults of 0 and false. initTabViews binds the two tab buttons so that a click calls the
 * subclass's showPartItems or showProItems. Subclasses then call changeParTabIndicator or
 * changeProTabIndicator, which record the market in mProMarketSelected and make that tab's
 * indicator white.
 */
package fr.caldetro.android.customerarea.fragments.soscards;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketCardTypeEnum;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter;

public abstract class SOSCardBaseFragment extends BaseFragmentNoPresenter {

    /**
     * Written by createArguments and read by getIndex; 0 is the fallback when the key is missing.
     */
    private static final String KEY_INDEX_SELECTED_CARD = "keyIndexSelectedCard";

    /**
     * Written by createArguments and read by isProMarket; false is the fallback when the key is
     * missing.
     */
    private static final String KEY_SELECTED_MARKET = "keySelectedMarket";

    public View mCardPartTabIndicator;
    public View mCardProTabIndicator;
    /**
     * Stays false until one of the change…TabIndicator methods runs. Subclasses read it through
     * isProMarketSelected when building the next fragment or saving preferences.
     */
    public boolean mProMarketSelected;

    public static Bundle createArguments(int index, boolean isProMarket){
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_INDEX_SELECTED_CARD, index);
        bundle.putBoolean(KEY_SELECTED_MARKET, isProMarket);
        return bundle;
    }

    public int getIndex(@NonNull final Bundle bundle){
        return bundle.getInt(KEY_INDEX_SELECTED_CARD, 0);
    }

    public boolean isProMarket(@NonNull final Bundle bundle){
        return bundle.getBoolean(KEY_SELECTED_MARKET, false);
    }

    /**
     * Must run before changeTabIndicator or resetColorTabIndicator, both of which use the two
     * indicator fields bound here.
     */
    public void initTabViews(@NonNull final View view) {
        final Button partProduct = view.findViewById(R.id.sos_cards_part_button);
        final Button proProduct = view.findViewById(R.id.sos_cards_pro_button);
        mCardPartTabIndicator = view.findViewById(R.id.sos_cards_part_select);
        mCardProTabIndicator = view.findViewById(R.id.sos_cards_pro_select);
        partProduct.setOnClickListener(createChangeMarketListener(MarketCardTypeEnum.PART));
        proProduct.setOnClickListener(createChangeMarketListener(MarketCardTypeEnum.PRO));
    }

    public View.OnClickListener createChangeMarketListener(final MarketCardTypeEnum marketCardTypeEnum) {
        return view -> {
            // Any value other than PART, including PRO, leads to showProItems.
            if(marketCardTypeEnum == MarketCardTypeEnum.PART){
                showPartItems();
            }else {
                showProItems();
            }
        };
    }

    public abstract void showProItems();

    public abstract void showPartItems();

    /**
     * Sets the flag before recoloring, so the subclass reads the new market right after this call.
     */
    public void changeProTabIndicator(){
        mProMarketSelected = true;
        changeTabIndicator(mCardProTabIndicator);
    }

    public void changeParTabIndicator(){
        mProMarketSelected = false;
        changeTabIndicator(mCardPartTabIndicator);
    }

    public boolean isProMarketSelected(){
        return mProMarketSelected;
    }

    public final void changeTabIndicator(@NonNull final View view){
        // Both indicators are cleared first, so exactly one is white afterwards. After
        // changeProTabIndicator, for example, the PRO indicator is white and the PART indicator is
        // transparent.
        resetColorTabIndicator(view.getContext());
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), android.R.color.white));
    }

    public final void resetColorTabIndicator(@NonNull final Context context){
        final int transparent = ContextCompat.getColor(context, android.R.color.transparent);
        mCardProTabIndicator.setBackgroundColor(transparent);
        mCardPartTabIndicator.setBackgroundColor(transparent);
    }

}
