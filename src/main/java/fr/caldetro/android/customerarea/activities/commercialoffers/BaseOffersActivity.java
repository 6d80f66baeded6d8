/*
 * A generic card carousel screen. onCreate inflates one shared layout, then runs initViews,
 * initList, initListeners and initViewpager in that order. Subclasses that override initViews can
 * therefore rely on the base views being bound, and getAdapter can read mItems already filled from
 * the intent extras. Subclasses supply the items through setList, the pager adapter, and per-item
 * rules for the details button title, its visibility and tracking. Each page change updates the
 * details button for the selected item, and so does a direct call for page 0 once the pager is set
 * up.
 */
package fr.caldetro.android.customerarea.activities.commercialoffers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.adapters.PagerAdapter;
import fr.caldetro.android.customerarea.views.PaletteButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for offers carousel.
 */
public abstract class BaseOffersActivity<T> extends BaseActivityNoPresenter implements ViewPager.OnPageChangeListener {
    /**
     * Starts as an empty list from the constructor. setList replaces it only when the launching
     * intent carries extras; otherwise it stays empty and onPageSelected does nothing.
     */
    protected List<T> mItems;

    protected ImageView mCloseButton;

    protected PagerAdapter mAdapter;
    protected ViewPager mViewPager;
    protected CirclePageIndicator mPageIndicator;

    protected PaletteButton mDetailsButton;

    public BaseOffersActivity() {
        mItems = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simplified_offers);

        // The order matters. initListeners needs the buttons found by initViews, and initViewpager
        // calls getAdapter, which reads mItems set by initList.
        initViews();
        initList();
        initListeners();
        initViewpager();
    }

    /**
     * Initialize the views used for this screen.
     */
    public void initViews() {
        mCloseButton = findViewById(R.id.simplified_offers_close_page);
        mViewPager = findViewById(R.id.simplified_offers_viewpager);
        mPageIndicator = findViewById(R.id.simplified_offers_page_indicator);
        mDetailsButton = findViewById(R.id.simplified_offers_go_details_button);
    }

    /**
     * Init the list of item to display.
     */
    public void initList() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mItems = setList(extras);
        }
    }

    /**
     * Init the viewpager used to display cards.
     */
    public void initViewpager() {
        mAdapter = getAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);

        // The dot indicator is bound and shown only for two or more pages; with one page or none
        // it is hidden.
        if (mAdapter.getCount() > 1) {
            mPageIndicator.setViewPager(mViewPager);
            mPageIndicator.setVisibility(View.VISIBLE);
        } else {
            mPageIndicator.setVisibility(View.GONE);
        }
        // Called directly so that the first card's button state, title and page tag are applied
        // before any swipe happens.
        onPageSelected(0);
    }

    /**
     * Init views listeners.
     */
    public void initListeners() {
        mCloseButton.setOnClickListener(v -> finish());
        mDetailsButton.setOnClickListener(v -> onDetailsButtonClick());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Nothing to do
    }

    @Override
    public void onPageSelected(int position) {
        // Out-of-range positions are ignored, including position 0 when mItems is empty.
        if (position >= 0 && position < mItems.size()) {
            T item = mItems.get(position);
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the
            // surrounding views keep their place between pages.
            mDetailsButton.setVisibility(showDetailsButton(item) ? View.VISIBLE : View.INVISIBLE);
            setDetailsButtonTitle(position);
            tagPageSelected(item);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Nothing to do
    }

    public abstract void onDetailsButtonClick();

    @NonNull
    public abstract List<T> setList(@NonNull Bundle extras);

    public abstract void tagPageSelected(T item);

    public abstract void setDetailsButtonTitle(int position);

    public abstract boolean showDetailsButton(T item);

    public abstract PagerAdapter getAdapter();
}
