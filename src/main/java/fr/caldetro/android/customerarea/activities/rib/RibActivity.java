/*
 * Lists or shows account RIBs inside a ViewFlipper whose children are used as states: 0 while
 * loading, 1 hosting a fragment, and 2 showing the error placeholder. onCreate binds the views,
 * shows a progress dialog and asks RibPresenter to load. The presenter answers through
 * displayRibsAccounts, displayRibDetails or displayNetworkErrorPlaceHolder. A retry from the error
 * placeholder runs the same loadRibs path again.
 */
package fr.caldetro.android.customerarea.activities.rib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.fragments.rib.RibAccountChooserFragment;
import fr.caldetro.android.customerarea.fragments.rib.RibDetailsFragment;
import fr.caldetro.android.customerarea.helpers.FragmentHelper;
import fr.caldetro.android.customerarea.presentations.contracts.rib.RibContract;
import fr.caldetro.android.customerarea.presentations.presenters.rib.RibPresenter;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;
import fr.caldetro.android.customerarea.viewmodels.rib.RibViewModel;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

import java.util.ArrayList;

public class RibActivity extends BaseActivity<RibPresenter> implements RibContract.View {

    public ViewFlipper mViewFlipper;
    public WSErrorPlaceHolderView mErrorPlaceHolderView;

    public static Intent createIntent(Context context) {
        return new Intent(context, RibActivity.class);
    }

    public static void startActivity(Context context) {
        context.startActivity(createIntent(context));
    }

    @NonNull
    @Override
    public RibPresenter instantiatePresenter() {
        return new RibPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rib);
        initBackground(R.id.activity_rib_mainLayout);
        initToolbar(R.id.activity_rib_toolbar, 2, R.string.title_activity_iban);
        // The views must be bound before loadRibs, because every presenter callback uses
        // mViewFlipper and mErrorPlaceHolderView.
        initViews();
        loadRibs();
    }

    public final void initViews() {
        mViewFlipper = findViewById(R.id.activity_rib_viewFlipper);
        mErrorPlaceHolderView = findViewById(R.id.activity_rib_errorPlaceHolder);
        showFlipView(0);
    }

    public final void loadRibs() {
        showProgressDialog();
        getPresenter().loadRibs();
    }

    @Override
    public void displayRibsAccounts(ArrayList<LightAccountViewModel> ribsAccounts) {
        showFlipView(1);
        // Both success callbacks use child 1. The presenter decides whether the user picks from
        // several accounts in the chooser fragment or sees a single RIB in the details fragment.
        FragmentHelper.showFragment(this, RibAccountChooserFragment.newInstance(ribsAccounts), false);
    }

    @Override
    public void displayRibDetails(RibViewModel rib) {
        showFlipView(1);
        FragmentHelper.showFragment(this, RibDetailsFragment.newInstance(rib), false);
    }

    @Override
    public void displayNetworkErrorPlaceHolder(Throwable error) {
        // Passing loadRibs as the retry action shows the progress dialog again and repeats the
        // request. If the retry succeeds, the flipper moves back to child 1.
        mErrorPlaceHolderView.setNetworkError(error, this::loadRibs);
        showFlipView(2);
    }

    /**
     * The index is a child position in the ViewFlipper. This class uses only 0, 1 and 2, matching
     * the loading, content and error states.
     */
    public final void showFlipView(int index) {
        mViewFlipper.setDisplayedChild(index);
    }
}
