/*
 * Lists the user's scheduled transfers, deferred and permanent, and opens their detail screens or
 * the add-transfer flow. The presenter loads the list and answers through displayTransfers,
 * displayNoTransfers or displayTransfersError. A ViewFlipper switches between the list (child 0)
 * and an error placeholder (child 1) whose retry reloads the list. After a load the presenter is
 * asked to check a transfer cache for a confirmation, which leads to the permanent-transfer
 * snackbars. Tapping an item lets the presenter build a TransferDetails and call
 * showDetailsScreen, which picks the detail activity by transfer type.
 */
package fr.caldetro.android.customerarea.activities.transfers;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.adapters.transfers.TransfersScheduledAdapter;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeOld;
import fr.caldetro.android.customerarea.core.transfers.models.TransferDetails;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.helpers.SnackBarHelper;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransfersListContract;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.TransfersListPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.TransfersScheduledListAdapterPresenter;
import fr.caldetro.android.customerarea.transfers.activities.SelectTransferActivity;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransfersListItemViewModel;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransfersListViewModel;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;
import fr.caldetro.android.customerarea.views.recyclerviews.CustomRecyclerView;
import fr.caldetro.android.customerarea.widget.BottomStickyButton;

public class TransferListActivity
        extends BaseActivity<TransfersListPresenter>
        implements TransfersListContract.View, TransfersScheduledAdapter.ItemClickListener {

    /**
     * Boolean result extra. The select-transfer flow must return it as true for
     * onResultSelectTransfer to refresh the list.
     */
    public static final String BUNDLE_NEED_REFRESH = "BUNDLE_NEED_REFRESH";

    /**
     * Created with the activity as its click listener. It owns the adapter presenter that receives
     * the list data, so getAdapterPresenter works even before the views are bound.
     */
    public @NonNull     TransfersScheduledAdapter       mAdapter = new TransfersScheduledAdapter(this);
    public              BottomStickyButton              mButtonAddTransfer;
    public              ViewFlipper                     mViewFlipper;
    public              WSErrorPlaceHolderView          mErrorPlaceHolderView;
    // for result callback when adding a permanent - deferred transfer
    public final ActivityResultLauncher<Intent> launchSelectTransfer = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            this::onResultSelectTransfer);

    //----------------------------------------------------------------------------------------------
    // Lifecycle
    //----------------------------------------------------------------------------------------------

    public static Intent createIntent(Context context){
        return new Intent(context, TransferListActivity.class);
    }

    /**
     * Returns to this activity, clearing the activities above it.
     * @param context the context
     */
    public static void backToActivity(Context context) {
        Intent intent = new Intent(context, TransferListActivity.class);
        // With CLEAR_TOP and SINGLE_TOP together, an existing instance in the task finishes the
        // activities above it and receives onNewIntent instead of being recreated. Otherwise a new
        // instance starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfers_list);
        // initViews must run before loadTransfersList, because loading hides mButtonAddTransfer
        // and would otherwise touch a null field. The first confirmation check passes false for
        // both flags.
        initViews();
        sendStats();
        loadTransfersList();
        loadTransferConfirmationPipe(false, false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadTransfersList();
        // Reloads the list when reached again through backToActivity, and unlike onCreate passes
        // clearCache as true to the confirmation check.
        loadTransferConfirmationPipe(false, true);
    }

    //----------------------------------------------------------------------------------------------
    // Private Methods
    //----------------------------------------------------------------------------------------------

    public final void sendStats() {
        getXitiManager().sendPage("Operations::Virements_Programmes::Accueil");
    }

    public final void initViews() {
        initBackground(R.id.activity_transfers_list_root_view);
        initToolbar(R.id.activity_transfers_list_toolbar, 2, R.string.delayed_transfers);

        initRecyclerView();
        initClickAddTransfer();
        initFlipperLayout();
    }

    public final void initRecyclerView() {
        CustomRecyclerView recyclerView = findViewById(R.id.activity_transfers_list_recycler);
        // Vertical list, not reversed, so items show in the adapter's order from the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    public final void initFlipperLayout() {
        mViewFlipper = findViewById(R.id.activity_transfers_list_flipper);
        mErrorPlaceHolderView = findViewById(R.id.activity_transfers_list_wsError_placeholder);
    }

    /**
     * Initialize the add transfer button.
     */
    public final void initClickAddTransfer() {
        mButtonAddTransfer = findViewById(R.id.activity_transfers_list_add_transfer_button);
        mButtonAddTransfer.setListener(view -> addScheduledTransferClickAction());
    }

    //----------------------------------------------------------------------------------------------
    // Contract Methods
    //----------------------------------------------------------------------------------------------

    /**
     * Instantiate the presenter
     *
     * @return P - The instantiated presenter
     */
    @NonNull
    @Override
    public TransfersListPresenter instantiatePresenter() {
        return new TransfersListPresenter();
    }

    @Override
    public void displayTransfers(TransfersListViewModel transfersList) {
        // Each display callback hides the progress dialog and shows the add button again, since
        // loadTransfersList hid both.
        hideProgressDialog();
        mButtonAddTransfer.setVisibility(View.VISIBLE);
        mViewFlipper.setDisplayedChild(0);
        // The deferred and permanent lists go to the adapter presenter separately; the adapter
        // presenter lays them out.
        getAdapterPresenter().setTransfersScheduledList(transfersList.getDeferredTransfers(), transfersList.getPermanentTransfers());
    }

    @Override
    public void displayNoTransfers(TransfersListViewModel transfersList) {
        hideProgressDialog();
        mButtonAddTransfer.setVisibility(View.VISIBLE);
        mViewFlipper.setDisplayedChild(0);
        // An empty result still shows the list page (child 0), with a single empty-content message
        // passed to the adapter presenter rather than the error placeholder.
        getAdapterPresenter().setTransfersScheduledEmptyList(getString(R.string.transfer_scheduled_empty_content));
    }

    @Override
    public void displayTransfersError(Throwable throwable) {
        hideProgressDialog();
        mButtonAddTransfer.setVisibility(View.VISIBLE);
        displayErrorMessage(throwable);
        // Switches to the error placeholder page (child 1) after its message and retry action are
        // set.
        mViewFlipper.setDisplayedChild(1);
    }

    public final void displayErrorMessage(Throwable throwable) {
        // Retrying from the placeholder calls loadTransfersList, which shows the progress dialog
        // again and lets the presenter answer with one of the display callbacks.
        mErrorPlaceHolderView.setNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT, this::loadTransfersList);
    }

    @Override
    public void showSnackBarUpdatePermanentTransferConfirmation() {
        showTopSnackBar(getString(R.string.transfer_scheduled_permanent_update_snackbar_content));
    }

    @Override
    public void showSnackBarAddPermanentTransferConfirmation() {
        showTopSnackBar(getString(R.string.transfer_scheduled_permanent_add_snackbar_content));
    }

    @Override
    public void showSnackBarDeletePermanentTransferConfirmation() {
        showTopSnackBar(getString(R.string.transfer_scheduled_permanent_delete_snackbar_content));
    }

    @Override
    public void showDetailsScreen(@NonNull TransferDetails transferDetailsModel) {
        // Only PERMANENT opens the permanent detail screen. Any other type, a null one included,
        // opens the deferred screen.
        if (transferDetailsModel.getTransferType() == TransferTypeOld.PERMANENT) {
            startActivity(TransferPermanentDetailsActivity
                    .newIntent(getContext(), transferDetailsModel));
        } else {
            startActivity(TransferDeferredDetailsActivity
                    .newIntent(getContext(), transferDetailsModel));
        }
    }

    //----------------------------------------------------------------------------------------------
    // Intern Methods
    //----------------------------------------------------------------------------------------------

    /**
     * Get the adapter presenter.
     *
     * @return TransfersScheduledListAdapterPresenter - the dedicated presenter
     */
    public final TransfersScheduledListAdapterPresenter getAdapterPresenter() {
        return mAdapter.getPresenter();
    }

    /**
     * Load the transfers list, show a progress dialog.
     */
    public final void loadTransfersList() {
        // The add button stays hidden while loading and comes back in whichever display callback
        // the presenter answers with.
        mButtonAddTransfer.setVisibility(View.GONE);
        showProgressDialog();
        getPresenter().loadTransfers();
    }

    /**
     * Check the transfer cache for a pipe confirmation message.
     */
    public final void loadTransferConfirmationPipe(Boolean pipeExpected, Boolean clearCache) {
        // pipeExpected is true only after the select flow asks for a refresh; the presenter
        // decides what both flags change.
        getPresenter().checkTransferCacheForPipeConfirmation(pipeExpected, clearCache);
    }

    /**
     * Add scheduled transfer click action.
     */
    public final void addScheduledTransferClickAction() {
        getXitiManager().sendAction("Virements_Programmes::Accueil::Clic_Ajouter_Virement_Permanent");
        // Starts through launchSelectTransfer, so the result is handled in onResultSelectTransfer.
        launchSelectTransfer.launch(SelectTransferActivity.newIntent(this));
    }

    /**
     * Show a top snackbar from the top of the screen.
     * @param message the message to display
     */
    public final void showTopSnackBar(@NonNull String message) {
        CoordinatorLayout coord = findViewById(R.id.activity_transfers_snackbar_container);
        // getDrawable may return null. Bounds are only set when an icon exists, making it a square
        // whose side is the regular margin in pixels, and a null drawable is passed on unchanged.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_watch);
        if(drawable != null) {
            int size = getResources().getDimensionPixelSize(R.dimen.lcl_margin_regular);
            drawable.setBounds(0, 0, size, size);
        }

        SnackBarHelper
                .getTopSnackbar(coord, message, R.color.light_sea_green, drawable, R.dimen.lcl_margin_tiny)
                .show();
    }

    @Override
    public void onItemClicked(TransfersListItemViewModel transfersListItemViewModel, int position) {
        // The presenter builds the details model from the clicked item and calls back
        // showDetailsScreen.
        getPresenter().createDetailsModel(transfersListItemViewModel, this);
    }

    /**
     * Result callback from the Select to create transfer activity
     * @param result with the result code and data
     */
    public final void onResultSelectTransfer(ActivityResult result) {
        // Refreshes only when all three hold: RESULT_OK, a returned intent and the need-refresh
        // extra set to true. A cancel or a missing extra leaves the list as it is.
        if(result.getResultCode() == RESULT_OK
                && result.getData() != null
                && result.getData().getBooleanExtra(BUNDLE_NEED_REFRESH, false)) {
            loadTransfersList();
            // After a requested refresh the confirmation check runs with pipeExpected true, so the
            // presenter can show the matching snackbar.
            loadTransferConfirmationPipe(true, false);
        }
    }
}
