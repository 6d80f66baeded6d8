/*
 * Lists the SOS cards of one market in a RecyclerView under the same PART and PRO tabs, and opens
 * SOSCardFragment when a card is clicked. initViews, called from onCreateView, binds the tabs and
 * the adapter, then applies the arguments: the market flag picks which list is shown and the index
 * sets the scroll position. A click passes the card index and the currently selected market to
 * SOSCardFragment, which FragmentHelper shows in sos_cards_container.
 */
package fr.caldetro.android.customerarea.fragments.soscards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.adapters.soscards.SosCardsAdapter;
import fr.caldetro.android.customerarea.core.common.models.enums.CardType;
import fr.caldetro.android.customerarea.helpers.FragmentHelper;
import fr.caldetro.android.customerarea.helpers.InfoMenuHelper;

import java.util.List;

public class SOSChooseCardListFragment extends SOSCardBaseFragment implements SosCardsAdapter.SosCardsClickListener{

    public List<CardType> mCardList;
    public SosCardsAdapter mSosCardsAdapter;

    public static SOSChooseCardListFragment newInstance(int index, boolean isProMarket) {
        SOSChooseCardListFragment soscard = new SOSChooseCardListFragment();
        soscard.setArguments(createArguments(index, isProMarket));
        return soscard;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_sos_choose_card, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onCardClicked(final int cardIndex){
        // The market comes from the tab currently selected, not from the original arguments, so a
        // tab switch on this list carries over to the next screen.
        SOSCardFragment fragment = SOSCardFragment.newInstance(cardIndex, isProMarketSelected());
        FragmentHelper.showFragment(getParentFragmentManager(), fragment, R.id.sos_cards_container, false);
    }

    public final void initViews(@NonNull final View view) {
        initTabViews(view);

        final RecyclerView mRecyclerView = view.findViewById(R.id.sos_cards_recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The adapter is assigned before checkPreSelectedCard, because showPartItems and
        // showProItems push data into it.
        mRecyclerView.setAdapter(mSosCardsAdapter = new SosCardsAdapter(this));

        checkPreSelectedCard(mRecyclerView);
    }

    @Override
    public void showPartItems(){
        mCardList = InfoMenuHelper.getPartCardsList();
        changeParTabIndicator();
        // Unlike SOSCardFragment, switching tabs here saves no preferences and does not reset any
        // selection.
        mSosCardsAdapter.updateData(mCardList);
    }

    @Override
    public void showProItems(){
        mCardList = InfoMenuHelper.getProCardsList();
        changeProTabIndicator();
        mSosCardsAdapter.updateData(mCardList);
    }

    public final void checkPreSelectedCard(@NonNull RecyclerView view){
        Bundle bundle = getArguments();
        // Without arguments, no list is loaded and the adapter keeps its initial content.
        if(bundle == null){
            return;
        }
        if(isProMarket(bundle)){
            showProItems();
        } else {
            showPartItems();
        }
        // Scrolls to one past the stored index: index 2 scrolls to position 3.
        view.scrollToPosition(getIndex(bundle)+1);
    }
}
