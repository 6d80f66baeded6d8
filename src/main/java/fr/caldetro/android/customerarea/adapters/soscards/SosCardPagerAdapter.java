package fr.caldetro.android.customerarea.adapters.soscards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.CardType;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the card visuals of the SOS card screen, one page per card family.
 */
public class SosCardPagerAdapter extends PagerAdapter {

    private final List<CardType> mCards = new ArrayList<>();

    public void update(@Nullable List<CardType> cards) {
        mCards.clear();
        if (cards != null) {
            mCards.addAll(cards);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView page = (ImageView) LayoutInflater.from(container.getContext()).inflate(R.layout.cards_page_sos_card, container, false);
        CardType cardType = mCards.get(position);
        page.setImageResource(cardType.getGenericVisual());
        page.setContentDescription(cardType.getDisplayName());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The cards change with the market tab: every page is rebuilt.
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
