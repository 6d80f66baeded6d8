package fr.caldetro.android.customerarea.adapters.synthesis.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import fr.caldetro.android.customerarea.cards.CardOperationsActivity;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.CardDelayedViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardViewModel;
import fr.caldetro.android.customerarea.views.card.CardVisualView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the card visuals of the card details screen. Each page is tagged with its position so
 * the screen can find it to show the details once loaded. A deferred debit card ("D") opens its
 * pending operations when tapped, once its details are shown.
 */
public class CardsVisualPagerAdapter extends PagerAdapter {

    public static final String DEFERRED_DEBIT_TYPE = "D";

    @Nullable
    private final XitiManager mXitiManager;
    private final List<CardViewModel> mCards = new ArrayList<>();
    private final List<CardDelayedViewModel> mCardsDelayed = new ArrayList<>();
    @Nullable
    private CardVisualView.CardVisualListener mVirtualCardListener;
    private boolean mIsClickable;

    public CardsVisualPagerAdapter(@Nullable XitiManager xitiManager) {
        mXitiManager = xitiManager;
    }

    public void updateCards(@Nullable List<CardViewModel> cards) {
        mCards.clear();
        if (cards != null) {
            mCards.addAll(cards);
        }
        notifyDataSetChanged();
    }

    public void updateCardsDelayed(@Nullable List<CardDelayedViewModel> cardsDelayed) {
        mCardsDelayed.clear();
        if (cardsDelayed != null) {
            mCardsDelayed.addAll(cardsDelayed);
        }
    }

    public void setVirtualCardListener(@Nullable CardVisualView.CardVisualListener listener) {
        mVirtualCardListener = listener;
    }

    public void setIsClickable(boolean isClickable) {
        mIsClickable = isClickable;
    }

    public boolean isClickable() {
        return mIsClickable;
    }

    /**
     * Shows the loaded details on the page of the card; a null page (not built yet) is skipped.
     */
    public void updateInfo(@Nullable View page, @NonNull CardVisualView.Info info, boolean hasToBeAnimated,
                           @Nullable String debitType, @Nullable String idCardOperations, @Nullable String cardId) {
        mIsClickable = true;
        if (!(page instanceof CardVisualView)) {
            return;
        }
        CardVisualView cardVisualView = (CardVisualView) page;
        cardVisualView.setup(info, hasToBeAnimated);
        CardDelayedViewModel delayed = findCardDelayed(cardId);
        if (DEFERRED_DEBIT_TYPE.equals(debitType) && delayed != null) {
            cardVisualView.setOnClickListener(v -> {
                if (mIsClickable) {
                    if (mXitiManager != null) {
                        mXitiManager.sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Encours_Differe");
                    }
                    Context context = v.getContext();
                    context.startActivity(CardOperationsActivity.newIntent(context, delayed, idCardOperations));
                }
            });
        } else {
            cardVisualView.setOnClickListener(null);
            cardVisualView.setClickable(false);
        }
    }

    @Nullable
    private CardDelayedViewModel findCardDelayed(@Nullable String cardId) {
        if (cardId == null) {
            return null;
        }
        for (CardDelayedViewModel delayed : mCardsDelayed) {
            if (cardId.equals(delayed.getId())) {
                return delayed;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CardViewModel card = mCards.get(position);
        CardVisualView page = new CardVisualView(container.getContext());
        page.setTag(position);
        CardVisualView.Info info = new CardVisualView.Info(card.getType(), card.getHolder());
        info.setName(card.getLabel());
        info.status = card.getStatus();
        page.setup(info, false);
        page.setVirtualCardListener(mVirtualCardListener);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mCards.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
