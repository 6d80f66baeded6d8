/*
 * Feeds a ViewPager a fixed set of tutorial pages, each with a title, an image and a description
 * taken from resource ids. The pages live in a static list filled once when the class loads.
 * instantiateItem inflates a page layout, fills it through bindView, adds it to the container
 * itself and returns the view as the page key. destroyItem removes that same view, and
 * isViewFromObject matches it by identity.
 */
package fr.caldetro.android.customerarea.adapters.banks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.views.AggregationTutorialItem;

import java.util.ArrayList;
import java.util.List;

public class AggregTutorialAdapter extends PagerAdapter {

    /**
     * Static, so every instance shares the same two pages, which the block below adds; getCount
     * reads its size.
     */
    public static List<AggregationTutorialItem> mTutorialPages = new ArrayList<>();

    static {
        mTutorialPages.add(new AggregationTutorialItem(R.string.aggregation_enrolment_advantage1_title,
                R.drawable.ico_accounts,
                R.string.aggregation_enrolment_advantage1_description)
        );
        mTutorialPages.add(new AggregationTutorialItem(R.string.aggregation_enrolment_advantage2_title,
                R.drawable.ico_data_protection,
                R.string.aggregation_enrolment_advantage2_description)
        );
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Inflated with attachToRoot false and then added explicitly below, so the view is added
        // to the container only once.
        View view = inflater.inflate(R.layout.view_aggregation_tutorial_page, container, false);

        bindView(view, mTutorialPages.get(position));

        container.addView(view);
        return view;
    }

    public final void bindView(View view, AggregationTutorialItem item) {
        ((TextView) view.findViewById(R.id.view_aggregation_tutorial_page_title)).setText(item.getTitle());
        ((ImageView) view.findViewById(R.id.view_aggregation_tutorial_page_image)).setImageResource(item.getImage());
        ((TextView) view.findViewById(R.id.view_aggregation_tutorial_page_description)).setText(item.getDescription());
    }

    @Override
    public int getCount() {
        return mTutorialPages.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged, so
        // all pages are rebuilt rather than kept.
        return PagerAdapter.POSITION_NONE;
    }
}
