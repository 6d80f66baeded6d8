package fr.caldetro.android.customerarea.adapters.soscards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.adapters.ViewListPagerAdapter;
import fr.caldetro.android.customerarea.core.common.models.enums.CardType;

/**
 * Pager of the card visuals of the SOS card screen, one page per card family (the cards change
 * with the market tab).
 */
public class SosCardPagerAdapter extends ViewListPagerAdapter<CardType> {

    @NonNull
    @Override
    protected View createPage(@NonNull ViewGroup container, int position, @NonNull CardType cardType) {
        ImageView page = (ImageView) LayoutInflater.from(container.getContext()).inflate(R.layout.cards_page_sos_card, container, false);
        page.setImageResource(cardType.getGenericVisual());
        page.setContentDescription(cardType.getDisplayName());
        return page;
    }
}
