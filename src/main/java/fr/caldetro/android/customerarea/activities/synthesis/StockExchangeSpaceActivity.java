/*
 * Hosts a single stock-exchange fragment under a toolbar. createIntent builds the launch intent,
 * startActivity fires it from any Context, and onCreate sets the layout and toolbar before showing
 * the fragment.
 */
package fr.caldetro.android.customerarea.activities.synthesis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.fragments.synthesis.StockExchangeFragment;
import fr.caldetro.android.customerarea.helpers.FragmentHelper;

public class StockExchangeSpaceActivity extends BaseActivityNoPresenter {

    public static Intent createIntent(Context context) {
        return new Intent(context, StockExchangeSpaceActivity.class);
    }

    public static void startActivity(Context context) {
        context.startActivity(createIntent(context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_exchange_space);
        // Must come after setContentView, because the toolbar is looked up by id in the inflated
        // layout.
        initToolbar(R.id.stock_exchange_toolbar, 2, R.string.stock_exchange_title);
        initWebViewFragment();
    }


    public final void initWebViewFragment() {
        FragmentHelper.showFragment(this, StockExchangeFragment.newInstance(), false);
    }
}
