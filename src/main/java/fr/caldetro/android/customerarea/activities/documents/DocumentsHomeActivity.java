/*
 * Shows one RecyclerView with a section of document families and, when the pending-contracts view
 * model allows it, a section of contract families. onCreate gets the pending-contracts view model
 * from the presenter, builds the adapter with it, then asks the presenter to load. The presenter
 * reports back through the display methods, which pass lists, errors or null into the adapter's
 * delegate. Retry clicks put the matching section back into progress before reloading, and item
 * clicks open a family's document list or the pending-contracts flow. Every callback goes through
 * the shared adapter field, so it must be set before any load starts.
 */
package fr.caldetro.android.customerarea.activities.documents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.vadd.VaddActivity;
import fr.caldetro.android.customerarea.adapters.documents.DocumentsHomeAdapter;
import fr.caldetro.android.customerarea.presentations.contracts.documents.DocumentsHomeContract;
import fr.caldetro.android.customerarea.presentations.presenters.documents.DocumentsHomePresenter;
import fr.caldetro.android.customerarea.viewmodels.documents.DocumentsHomePendingContractsViewModel;
import fr.caldetro.android.customerarea.viewmodels.documents.FamilyViewModel;

import java.util.List;

/**
 * Activity for the documents and contracts home.
 */
public class DocumentsHomeActivity extends BaseActivity<DocumentsHomePresenter> implements DocumentsHomeContract.View, DocumentsHomeAdapter.DocumentsHomeItemClickListener
{
    /**
     * Assigned in initViews; every display and retry callback reads it through getDelegate, so it
     * must be set before the presenter can report.
     */
    public DocumentsHomeAdapter mAdapter;

    /**
     * Builds an explicit intent with no extras, because the presenter loads everything this screen
     * shows by itself.
     */
    public static Intent createIntent(@NonNull Context context)
    {
        return new Intent(context, DocumentsHomeActivity.class);
    }

    public static void startActivity(@NonNull Context context)
    {
        Intent launchDocumentsHome = createIntent(context);

        context.startActivity(launchDocumentsHome);
    }

    @NonNull
    @Override
    public DocumentsHomePresenter instantiatePresenter()
    {
        return new DocumentsHomePresenter();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Sent on every start rather than once in onCreate, so coming back from a child screen
        // reports the page again.
        getXitiManager().sendPage("Releves_Documents_Contrats::Accueil");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_documents_home);

        initToolbar(R.id.documents_home_toolbar, 2, R.string.document_documents_and_contracts);

        // The same view model instance goes to the adapter and to loadFamilies, so the contracts
        // section and the decision to load contracts read the same state.
        DocumentsHomePendingContractsViewModel documentsHomePendingContractsViewModel = getPresenter().getDocumentsHomePendingContractsViewModel();

        // initViews must run before loadFamilies so that mAdapter exists when the presenter calls
        // a display method.
        initViews(documentsHomePendingContractsViewModel);

        loadFamilies(documentsHomePendingContractsViewModel);
    }

    /**
     * Document families are always requested; contract families only when canDisplayContracts
     * returns true, so with false no contract load is started from here.
     */
    public final void loadFamilies(DocumentsHomePendingContractsViewModel documentsHomePendingContractsViewModel)
    {
        getPresenter().loadDocumentFamilies();

        if(documentsHomePendingContractsViewModel.canDisplayContracts())
        {
            getPresenter().loadContractFamilies();
        }
    }

    public final void initViews(DocumentsHomePendingContractsViewModel documentsHomePendingContractsViewModel)
    {
        RecyclerView mRecyclerView = findViewById(R.id.documents_home_recyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager((this)));

        mAdapter = new DocumentsHomeAdapter(this, documentsHomePendingContractsViewModel);

        mRecyclerView.setAdapter(mAdapter);
    }

    // region View Implementation
    @Override
    public void displayDocumentFamilies(List<FamilyViewModel> documentFamilies)
    {
        mAdapter.getDelegate().setDocumentFamilies(documentFamilies);
    }

    @Override
    public void displayContractFamilies(List<FamilyViewModel> contractFamilies)
    {
        mAdapter.getDelegate().setContractFamilies(contractFamilies);
    }

    @Override
    public void displayDocumentFamiliesError(Throwable throwable)
    {
        // Each section's error sends its own page tag before the error reaches the delegate.
        getXitiManager().sendPage("Releves_Documents_Contrats::Releves_Documents::Erreur");

        mAdapter.getDelegate().setDocumentFamiliesError(throwable);
    }

    @Override
    public void displayNoContractFamilies()
    {
        // Absence of contract families is passed as null through the same setter used for real
        // lists, so the delegate's null handling decides what that section shows.
        mAdapter.getDelegate().setContractFamilies(null);
    }

    @Override
    public void displayContractFamiliesError(Throwable throwable)
    {
        getXitiManager().sendPage("Releves_Documents_Contrats::Contrats::Erreur");

        mAdapter.getDelegate().setContractFamiliesError(throwable);
    }
    // endregion View Implementation

    @Override
    public void onRetryLoadDocumentsClick()
    {
        // The section is switched to progress before reloading, so the earlier error is replaced
        // while the new request runs.
        mAdapter.getDelegate().setDocumentFamiliesProgress();

        getPresenter().loadDocumentFamilies();
    }

    @Override
    public void onRetryLoadContractsClick()
    {
        mAdapter.getDelegate().setContractFamiliesProgress();

        getPresenter().loadContractFamilies();
    }

    @Override
    public void onDocumentFamilyItemClick(@NonNull FamilyViewModel familyViewModel)
    {
        startActivity(DocumentsListActivity.createIntent(this, familyViewModel));
    }

    @Override
    public void onPendingContractsItemClick(DocumentsHomePendingContractsViewModel documentsHomePendingContractsViewModel)
    {
        // A non-null eligibility error blocks navigation and is shown as an access-right alert;
        // only a null error opens VaddActivity.
        if (documentsHomePendingContractsViewModel.getVaddEligibilityError() != null)
        {
            getWsAlertDelegate().showAccessRightError(documentsHomePendingContractsViewModel.getVaddEligibilityError());
        }
        else
        {
            Intent i = new Intent(this, VaddActivity.class);

            startActivity(i);
        }
    }
}
