/*
 * Shows one CardVisualView page per card, built through ViewListPagerAdapter from CardViewModels,
 * alongside a separate list of deferred-debit records. Pages are first drawn with basic card info
 * and no animation. updateInfo later sets the full details on a page. For a "D" card whose id
 * matches a delayed record, updateInfo wires a tap that sends a Xiti action and opens
 * CardOperationsActivity. updateCardsDelayed has to run before updateInfo for that match to be
 * found, and mIsClickable gates the tap at click time.
 */
package fr.caldetro.android.customerarea.adapters.synthesis.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.adapters.ViewListPagerAdapter;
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
public class CardsVisualPagerAdapter extends ViewListPagerAdapter<CardViewModel> {

    /**
     * Compared with the debitType given to updateInfo.
     */
    public static final String DEFERRED_DEBIT_TYPE = "D";

    @Nullable
    private final XitiManager mXitiManager;
    /**
     * Replaced as a whole by updateCardsDelayed and searched by id in findCardDelayed.
     */
    private final List<CardDelayedViewModel> mCardsDelayed = new ArrayList<>();
    /**
     * Read only in createPage, so pages built before a later setVirtualCardListener call keep the
     * earlier listener.
     */
    @Nullable
    private CardVisualView.CardVisualListener mVirtualCardListener;
    /**
     * False until updateInfo runs or setIsClickable(true) is called.
     */
    private boolean mIsClickable;

    public CardsVisualPagerAdapter(@Nullable XitiManager xitiManager) {
        mXitiManager = xitiManager;
    }

    public void updateCards(@Nullable List<CardViewModel> cards) {
        update(cards);
    }

    public void updateCardsDelayed(@Nullable List<CardDelayedViewModel> cardsDelayed) {
        // A null list just empties the records, so no card can open its operations.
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
        // Set before the page check, so even a call with a null page turns taps on.
        mIsClickable = true;
        if (!(page instanceof CardVisualView)) {
            return;
        }
        CardVisualView cardVisualView = (CardVisualView) page;
        cardVisualView.setup(info, hasToBeAnimated);
        CardDelayedViewModel delayed = findCardDelayed(cardId);
        // Both are needed. A "D" card whose id is not among the delayed records, or has a null id,
        // falls to the else branch.
        if (DEFERRED_DEBIT_TYPE.equals(debitType) && delayed != null) {
            cardVisualView.setOnClickListener(v -> {
                // Read at tap time, so setIsClickable(false) later blocks opening without removing
                // the listener.
                if (mIsClickable) {
                    if (mXitiManager != null) {
                        mXitiManager.sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Encours_Differe");
                    }
                    Context context = v.getContext();
                    context.startActivity(CardOperationsActivity.newIntent(context, delayed, idCardOperations));
                }
            });
        } else {
            // Clears a listener an earlier updateInfo may have left on this page.
            // setClickable(false) comes after because setting a listener makes a view clickable.
            cardVisualView.setOnClickListener(null);
            cardVisualView.setClickable(false);
        }
    }

    @Nullable
    private CardDelayedViewModel findCardDelayed(@Nullable String cardId) {
        // A null id never matches a record.
        if (cardId == null) {
            return null;
        }
        // Linear search in list order; with duplicate ids the first record wins.
        for (CardDelayedViewModel delayed : mCardsDelayed) {
            if (cardId.equals(delayed.getId())) {
                return delayed;
            }
        }
        return null;
    }

    @NonNull
    @Override
    protected View createPage(@NonNull ViewGroup container, int position, @NonNull CardViewModel card) {
        CardVisualView page = new CardVisualView(container.getContext());
        // The tag is the position boxed as an Integer, so a lookup must use an Integer of the same
        // value.
        page.setTag(position);
        CardVisualView.Info info = new CardVisualView.Info(card.getType(), card.getHolder());
        info.setName(card.getLabel());
        info.status = card.getStatus();
        // No animation on the first draw; updateInfo decides whether the details animate.
        page.setup(info, false);
        page.setVirtualCardListener(mVirtualCardListener);
        return page;
    }
}
