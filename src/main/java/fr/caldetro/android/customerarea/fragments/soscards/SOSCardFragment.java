/*
 * Shows the SOS cards of the selected market in a ViewPager. For the current page, it replaces
 * container_frame_fragment with a SOSCardNumberFragment. onCreateView binds the pager, the tabs
 * and an adapter with a page listener. onViewCreated then sets up the preferences and uses the
 * arguments to load the PART or PRO list and select the given index. Every selection (initial,
 * page swipe or tab switch) opens the number screen for that card and saves the card index and
 * market through SOSCardSelectedPreferences.
 */
package fr.caldetro.android.customerarea.fragments.soscards;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.adapters.soscards.SosCardPagerAdapter;
import fr.caldetro.android.customerarea.core.common.models.enums.CardType;
import fr.caldetro.android.customerarea.core.common.preferences.SOSCardListPreferences;
import fr.caldetro.android.customerarea.core.common.preferences.SOSCardSelectedPreferences;
import fr.caldetro.android.customerarea.fragments.SOSCardNumberFragment;
import fr.caldetro.android.customerarea.helpers.InfoMenuHelper;
import fr.caldetro.android.customerarea.listeners.LightPageChangeListener;

import java.util.List;

public class SOSCardFragment extends SOSCardBaseFragment {

    public ViewPager mPager;
    public SosCardPagerAdapter mAdapter;
    public List<CardType> mCardList;
    public SOSCardSelectedPreferences mCardPref;

    public static SOSCardFragment newInstance(int index, boolean isProMarket) {
        SOSCardFragment soscard = new SOSCardFragment();
        soscard.setArguments(createArguments(index, isProMarket));
        return soscard;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sos_cards, container, false);
        // Views are bound here in onCreateView, so mPager and mAdapter already exist when
        // onViewCreated uses them.
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mCardPref is created here, and every save…Preferences call that follows writes through
        // it.
        initPreferences(getContext());
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, no card list is loaded and the pager keeps the adapter's initial
            // content.
            checkPreSelectedCard(bundle);
        }
        mPager.requestLayout();
    }

    public final void initPreferences(@Nullable final Context context){
        if (context == null){
            return;
        }
        SOSCardListPreferences listPref = new SOSCardListPreferences(context);
        listPref.setChooseCardListDisplayed();
        mCardPref = new SOSCardSelectedPreferences(context);
    }


    @Override
    public void onStart() {
        super.onStart();
        getPresenter().getXitiManager().sendPage("SOS_Carte::Accueil");
    }

    public final void initViews(@NonNull final View view){
        mPager = view.findViewById(R.id.sos_cards_pager);
        initTabViews(view);
        createViewPagerAdapter();
    }

    public final void checkPreSelectedCard(@NonNull final Bundle bundle){
        final boolean isPro = isProMarket(bundle);
        final int cardIndex = getIndex(bundle);
        if(isPro){
            initViewPagerPro(cardIndex);
        } else {
            initViewPagerPart(cardIndex);
        }
    }

    public void showCardNumberScreen(int position){
        // Only the upper bound is clamped. With 3 cards, position 5 becomes 2, while a position
        // within range is used as is.
        int correctPosition = position >= mCardList.size() ? mCardList.size() - 1 : position;
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.container_frame_fragment,
                SOSCardNumberFragment.newInstance(mCardList.get(correctPosition), isProMarketSelected()),
                SOSCardNumberFragment.TAG);
        // Allows the replace even after the host state has been saved; in that case, the change
        // can be lost on restore.
        ft.commitAllowingStateLoss();
    }

    public void saveCardPreferences(int index){
        mCardPref.setSelectedCard(index);
    }

    public final void saveMarketPreferences(boolean isPro){
        mCardPref.setSelectedMarket(isPro);
    }

    public final void showCardSelected(int cardIndex){
        // When this changes the page, the listener also calls showCardNumberScreen, so the number
        // screen can be replaced twice for one selection.
        mPager.setCurrentItem(cardIndex);
        showCardNumberScreen(cardIndex);
    }

    @Override
    public void showPartItems(){
        // The list is assigned before resetViewPagerStart, so the adapter receives the new
        // market's cards.
        mCardList = InfoMenuHelper.getPartCardsList();
        changeParTabIndicator();
        saveMarketPreferences(false);
        resetViewPagerStart();
    }

    @Override
    public void showProItems(){
        // Same sequence as showPartItems, for the PRO list and with the market saved as true.
        mCardList = InfoMenuHelper.getProCardsList();
        changeProTabIndicator();
        saveMarketPreferences(true);
        resetViewPagerStart();
    }

    public final void initViewPagerPart(final int cardIndex) {
        mCardList = InfoMenuHelper.getPartCardsList();
        // The adapter must hold the new list before initSelectedCard moves the pager to cardIndex.
        mAdapter.update(mCardList);
        changeParTabIndicator();
        initSelectedCard(cardIndex);
    }

    public final void initViewPagerPro(final int cardIndex) {
        mCardList = InfoMenuHelper.getProCardsList();
        mAdapter.update(mCardList);
        changeProTabIndicator();
        initSelectedCard(cardIndex);
    }

    public final void initSelectedCard(final int cardIndex) {
        showCardSelected(cardIndex);
        // Saves the flag that changeParTabIndicator or changeProTabIndicator has just set.
        saveMarketPreferences(isProMarketSelected());
        saveCardPreferences(cardIndex);
    }

    public final void createViewPagerAdapter() {
        // Each swipe opens the number screen for the new page and stores its index; the market is
        // not saved here.
        mPager.addOnPageChangeListener(new LightPageChangeListener(){
            @Override
            public void onPageSelected(int position){
                showCardNumberScreen(position);
                saveCardPreferences(position);
            }
        });
        mAdapter = new SosCardPagerAdapter();
        mPager.setAdapter(mAdapter);
    }

    public final void resetViewPagerStart(){
        mAdapter.update(mCardList);
        // The jump to page 0 is posted to a later pass of the main thread, after the adapter
        // update, and is not animated. The number screen for card 0 is opened right away without
        // waiting for it.
        mPager.post(() -> mPager.setCurrentItem(0, false));
        showCardNumberScreen(0);
        saveCardPreferences(0);
    }

}
