/*
 * Lists the documents of one family passed in the launching intent, lets the user filter them by
 * account and share a selection by email. The presenter is created with the family read from the
 * intent extra; onCreate then builds the views and starts loading behind a progress dialog. The
 * presenter answers through the display methods, which fill the adapter and pick the ViewFlipper
 * child: 0 for the list, 1 for the empty message, 2 for the error placeholder. The account chooser
 * is a separate activity whose result is routed back into selectAccountChoice and the presenter's
 * filter. Share mode is a toggle that switches adapter selection, the share bar and the floating
 * button together, and the send button hands a copy of the selection to the presenter.
 */
package fr.caldetro.android.customerarea.activities.documents;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.IntentCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.common.AccountChooserActivity;
import fr.caldetro.android.customerarea.adapters.documents.DocumentsListAdapter;
import fr.caldetro.android.customerarea.core.xiti.XitiConstants;
import fr.caldetro.android.customerarea.helpers.IntentHelper;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.managers.PaletteManager;
import fr.caldetro.android.customerarea.palette.Palette;
import fr.caldetro.android.customerarea.presentations.contracts.documents.DocumentsListContract;
import fr.caldetro.android.customerarea.presentations.presenters.documents.DocumentsListPresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;
import fr.caldetro.android.customerarea.viewmodels.documents.DocumentViewModel;
import fr.caldetro.android.customerarea.viewmodels.documents.DocumentsListViewModel;
import fr.caldetro.android.customerarea.viewmodels.documents.DocumentsShareViewModel;
import fr.caldetro.android.customerarea.viewmodels.documents.FamilyViewModel;
import fr.caldetro.android.customerarea.views.account.AccountChooserView;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;
import fr.caldetro.android.customerarea.views.toolbar.CustomToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocumentsListActivity extends BaseActivity<DocumentsListPresenter> implements DocumentsListContract.View,
        DocumentsListAdapter.DocumentsListItemClickListener
{
    /**
     * The same key is written by createIntent and read back in instantiatePresenter; both sides
     * must use it.
     */
    public static final String EXTRA_FAMILY_VIEW_MODEL = "Extra_FamilyViewModel";

    public ViewFlipper mViewFlipper;
    public AccountChooserView mAccountChooserView;
    public DocumentsListAdapter mAdapter;
    public WSErrorPlaceHolderView mWSErrorView;
    public TextView mEmptyView;
    public View mShareLayout;
    public FloatingActionButton mShareFloatingButton;

    /**
     * Registered in a field initializer, so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> accountChooser = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled chooser or a result without data leaves the current account and
                // filter unchanged.
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    // The key must match the one the chooser writes its result under; if the extra
                    // is missing, getParcelableExtra returns null and null is passed on to
                    // selectAccountChoice.
                    LightAccountViewModel selectedItem = IntentCompat.getParcelableExtra(result.getData(), "selected_account_extra", LightAccountViewModel.class);
                    selectAccountChoice(selectedItem);
                }
            }
    );

    public static Intent createIntent(@NonNull Context context, @NonNull FamilyViewModel familyViewModel)
    {
        Intent i = new Intent(context, DocumentsListActivity.class);

        i.putExtra(EXTRA_FAMILY_VIEW_MODEL, familyViewModel);

        return i;
    }

    @NonNull
    @Override
    public DocumentsListPresenter instantiatePresenter()
    {
        DocumentsListPresenter presenter = new DocumentsListPresenter();

        // The family is set here, before onCreate reads it for the toolbar and views and onStart
        // reads it for the page tag; an intent without the extra leaves it unset.
        presenter.setFamilyViewModel(IntentCompat.getParcelableExtra(getIntent(), EXTRA_FAMILY_VIEW_MODEL, FamilyViewModel.class));

        return presenter;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        FamilyViewModel familyViewModel = getPresenter().getFamilyViewModel();

        // A family type of 1 selects the contract tag; any other value is tagged as a document
        // family. The share and send handlers use the same rule.
        String xitiTag = (familyViewModel.getFamilyType() == 1) ?
                XitiConstants.getFamilyContractTag(familyViewModel.getLabel()) :
                XitiConstants.getFamilyDocumentTag(familyViewModel.getLabel());

        getXitiManager().sendPage(xitiTag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_documents_list);

        initBackground(R.id.documents_list_main_layout);

        // Toolbar and views both read the family from the presenter, which got it in
        // instantiatePresenter.
        initToolbar(getPresenter().getFamilyViewModel());

        initViews(getPresenter().getFamilyViewModel());

        // Loading starts last so the flipper, adapter and placeholders already exist when the
        // presenter reports back.
        loadDocuments();
    }

    /**
     * Load the Documents items list.
     */
    public final void loadDocuments()
    {
        showProgressDialog();

        getPresenter().loadDocuments();
    }

    /**
     * Load the Documents items list to share.
     *
     * @param documentViewModelList The Documents list to load.
     */
    public final void shareDocuments(List<DocumentViewModel> documentViewModelList)
    {
        showProgressDialog();

        getPresenter().loadDocumentsToShare(documentViewModelList);
    }

    //region View implementation
    @Override
    public void displayAccountsChoice(LightAccountViewModel account, boolean forcePreSelected)
    {
        // A forced preselection hides the arrow and removes the click listener, so the account can
        // no longer be changed. selectAccountChoice passes false, so an account the user picked
        // keeps the chooser clickable.
        if (forcePreSelected)
        {
            mAccountChooserView.hideArrowView();
            mAccountChooserView.setOnClickListener(null);
        }
        mAccountChooserView.bind(account);
        mAccountChooserView.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayDocuments(List<DocumentViewModel> documentsViewModelList)
    {
        // The second argument tells the adapter whether the account chooser is shown, so
        // displayAccountsChoice has to run before this call for the adapter to see true.
        mAdapter.setDocuments(documentsViewModelList, mAccountChooserView.getVisibility() == View.VISIBLE);
        // The share button is made visible only here; the empty and error states leave its
        // visibility as it was.
        mShareFloatingButton.setVisibility(View.VISIBLE);
        mViewFlipper.setDisplayedChild(0);
    }

    @Override
    public void displayNoDocuments(String noContentMessage)
    {
        mEmptyView.setText(noContentMessage);
        mViewFlipper.setDisplayedChild(1);
    }

    @Override
    public void displayDocumentsError(Throwable throwable)
    {
        // The retry action reruns loadDocuments, which shows the progress dialog again before
        // asking the presenter.
        mWSErrorView.setNetworkError(throwable, DocumentsListViewModel.buildErrorMessage(this, getPresenter().getFamilyViewModel()),
                () -> DocumentsListActivity.this.loadDocuments());

        mViewFlipper.setDisplayedChild(2);
    }

    @Override
    public void displayDocumentContent(File file)
    {
        IntentHelper.launchOpenFile(this, file);
    }

    @Override
    public void displayShareWarning(DocumentsShareViewModel shareViewModel)
    {
        // Positive continues to the same share path used when no warning is needed; negative does
        // nothing, so share mode stays open and the selection is kept.
        DialogUtils.showAlertDialog(new AlertDialogListener()
        {
            @Override
            public void onClickPositive()
            {
                displayShareIntent(shareViewModel);
            }

            @Override
            public void onClickNegative()
            {
                // NOTHING
            }
        }, this, 0, shareViewModel.getShareWarning(), R.string.app_continue,
                R.string.app_cancel);
    }

    @Override
    public void displayShareIntent(DocumentsShareViewModel shareViewModel)
    {
        List<File> shareFiles = shareViewModel.getShareFiles();

        // Exactly one file uses the single-file share; any other count goes to the multi-file
        // path. The send handler never starts a share with an empty selection.
        if (shareFiles.size() == 1)
        {
            IntentHelper.launchSharePdfFile(this, shareViewModel.getShareSubject(), shareFiles.get(0));
        }
        else
        {
            IntentHelper.launchSharePdfFiles(this, shareViewModel.getShareSubject(), shareViewModel.getShareFiles());
        }

        // Share mode is closed once the share intent is launched, which turns off adapter
        // selection and brings back the floating button.
        updateShareLayoutVisibility(false);
    }
    //endregion

    //region Interface Implementation
    @Override
    public void onDocumentClick(@NonNull DocumentViewModel documentViewModel)
    {
        showProgressDialog();

        getPresenter().loadDocumentContent(documentViewModel);
    }
    //endregion

    //region Initialization
    public final void initToolbar(FamilyViewModel familyViewModel)
    {
        CustomToolbar customToolbar = findViewById(R.id.documents_list_toolbar);

        customToolbar.build(this, 2, familyViewModel.getLabel());
    }

    public final void initViews(FamilyViewModel familyViewModel)
    {
        mViewFlipper = findViewById(R.id.documents_list_flipperView);

        mAccountChooserView = findViewById(R.id.documents_list_accounts_chooser);
        // The chooser receives the family label, the presenter's account choices and the current
        // selection number; its result comes back through accountChooser.
        mAccountChooserView.setOnClickListener(v -> accountChooser.launch(
                AccountChooserActivity.createIntent(
                        getContext(), familyViewModel.getLabel(),
                        getPresenter().getAccountsChoice(),
                        getPresenter().getSelectedAccountChoiceNumber())));

        RecyclerView recyclerView = findViewById(R.id.documents_list_recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager((this)));

        mAdapter = new DocumentsListAdapter(this);

        recyclerView.setAdapter(mAdapter);

        mWSErrorView = findViewById(R.id.documents_list_errorView);

        mEmptyView = findViewById(R.id.documents_list_noContentView);

        mShareLayout = findViewById(R.id.documents_list_shareOption_layout);

        mShareFloatingButton = findViewById(R.id.documents_list_shareFloatingButton);
        initShareButton(familyViewModel);

        View cancelButton = findViewById(R.id.documents_list_share_cancelButton);
        cancelButton.setOnClickListener(v -> updateShareLayoutVisibility(false));

        View sendButton = findViewById(R.id.documents_list_share_sendButton);
        sendButton.setOnClickListener(v -> {
            // The send tag is reported on every tap, even when nothing is selected.
            getXitiManager().sendAction((familyViewModel.getFamilyType() == 1) ?
                    XitiConstants.getContractMailSendTag(familyViewModel.getLabel()) :
                    XitiConstants.getDocumentMailSendTag(familyViewModel.getLabel()));

            // Copied into a new ArrayList so later changes to the adapter's selection do not
            // change the list handed to the presenter.
            List<DocumentViewModel> itemsToShare = new ArrayList<>(mAdapter.getSelectedDocumentList());

            // With an empty selection the tap does nothing else, and share mode stays open.
            if (!itemsToShare.isEmpty())
            {
                DocumentsListActivity.this.shareDocuments(itemsToShare);
            }
        });
    }
    //endregion

    // region Helpers
    public final void selectAccountChoice(LightAccountViewModel lightAccountViewModel) {
        // Rebinds the chooser with forcePreSelected false, keeping it clickable, then asks the
        // presenter to filter by the chosen account.
        displayAccountsChoice(lightAccountViewModel, false);
        getPresenter().filterDocuments(lightAccountViewModel);
    }

    /**
     * Keeps adapter selection mode, the share bar and the floating button in step: the button is
     * hidden while the bar is shown, and shown again when the bar is hidden.
     */
    public final void updateShareLayoutVisibility(boolean visible) {
        mAdapter.setSelectedModeEnabled(visible);
        mShareLayout.setVisibility((visible) ? View.VISIBLE : View.GONE);
        mShareFloatingButton.setVisibility((visible) ? View.GONE : View.VISIBLE);
    }

    public final void initShareButton(FamilyViewModel familyViewModel)
    {
        Palette palette = PaletteManager.getInstance().getPalette();

        // The palette entries are string resource ids holding colour strings; Color.parseColor
        // throws IllegalArgumentException if one of them is not a valid colour.
        int colorDisabled = Color.parseColor(getString(palette.getCM3()));
        int colorPressed = Color.parseColor(getString(palette.getCM2()));
        int colorNormal = Color.parseColor(getString(palette.getCM1()));

        mShareFloatingButton.setColorDisabled(colorDisabled);
        mShareFloatingButton.setColorNormal(colorNormal);
        mShareFloatingButton.setColorPressed(colorPressed);

        // The system email icon is tinted white; if it cannot be loaded, the button keeps whatever
        // image it already had.
        Drawable drawable = ContextCompat.getDrawable(this, android.R.drawable.sym_action_email);

        if (drawable != null)
        {
            DrawableCompat.setTint(drawable, Color.WHITE);

            mShareFloatingButton.setImageDrawable(drawable);
        }

        // Tapping the button reports the mail tag, which differs from the send tag used when the
        // share is confirmed, and enters share mode.
        mShareFloatingButton.setOnClickListener((view) -> {
            getXitiManager().sendAction((familyViewModel.getFamilyType() == 1) ?
                    XitiConstants.getContractMailTag(familyViewModel.getLabel()) :
                    XitiConstants.getDocumentMailTag(familyViewModel.getLabel()));

            updateShareLayoutVisibility(true);
        });
    }
    //endregion
}
