/*
 * Holds the row list behind the beneficiaries adapter and rebuilds it whole on each update. Each
 * setter copies the current rows, builds a new list and swaps it in. The new list holds one view
 * type 1 row per beneficiary, or a single view type 0 message row. The old and new lists are then
 * passed to the adapter's change notification. Callers read rows back through getItemWrapper and
 * getItemWrappersSize, and the delete-access result from the latest update is kept for
 * getDeleteBeneficiaryAccess.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries;

import android.content.Context;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.adapters.transfers.beneficiaries.BeneficiariesAdapter;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.viewmodels.transfers.beneficiaries.BeneficiariesListViewModel;
import fr.caldetro.android.customerarea.viewmodels.transfers.beneficiaries.BeneficiaryViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Adapter Delegate to handle Beneficiary list.
 */
public class BeneficiariesListAdapterDelegate {

    /**
     * Filled by injectComponent from the constructor.
     */
    @Inject
    public Context mContext;
    /**
     * Never null: it is created in the constructor and each setter reassigns it to a newly built
     * list.
     */
    public List<ItemWrapper> mWrapperList;
    /**
     * Access result from the latest update; null until one of the setters has run.
     */
    public AccessRightCheckResult mDeleteBeneficiaryAccess;

    public BeneficiariesAdapter mAdapter;

    public BeneficiariesListAdapterDelegate(@NonNull BeneficiariesAdapter adapter) {
        // Injection runs before anything else, so mContext is set once construction finishes.
        injectComponent();
        mWrapperList = new ArrayList<>();
        mAdapter = adapter;
    }

    /**
     * Injects the component in this object.
     */
    public final void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    /**
     * Set the list of beneficiaries
     *
     * @param beneficiariesListViewModel the list of beneficiary displayed
     */
    public void setBeneficiariesList(final BeneficiariesListViewModel beneficiariesListViewModel) {
        mDeleteBeneficiaryAccess = beneficiariesListViewModel.getDeleteBeneficiaryAccess();
        // The copy must be taken before clearWrappers empties the old list; otherwise the adapter
        // would receive an empty previous list.
        final List<ItemWrapper> previousWrappers = new ArrayList<>(mWrapperList);
        final List<ItemWrapper> wrappers = new ArrayList<>();
        addBeneficiaries(wrappers, beneficiariesListViewModel.getBeneficiaries());
        // Empties the old list object, which the copy above preserves, just before the new list
        // replaces it.
        clearWrappers();
        mWrapperList = wrappers;
        mAdapter.notifyOperationsItemsSetChange(previousWrappers, wrappers);
    }

    /**
     * Set the list of in progress beneficiaries
     *
     * @param beneficiariesListViewModel the list of beneficiary displayed
     */
    public void setBeneficiariesListInProgress(final BeneficiariesListViewModel beneficiariesListViewModel) {
        mDeleteBeneficiaryAccess = beneficiariesListViewModel.getDeleteBeneficiaryAccess();
        final List<ItemWrapper> previousWrappers = new ArrayList<>(mWrapperList);
        final List<ItemWrapper> wrappers = new ArrayList<>();
        // Same flow as setBeneficiariesList, but built from the in-progress beneficiaries.
        addBeneficiaries(wrappers, beneficiariesListViewModel.getBeneficiariesInProgress());
        clearWrappers();
        mWrapperList = wrappers;
        mAdapter.notifyOperationsItemsSetChange(previousWrappers, wrappers);
    }

    public final void addBeneficiaries(@NonNull List<ItemWrapper> itemWrappers, @NonNull List<BeneficiaryViewModel> beneficiaryList) {
        for (BeneficiaryViewModel beneficiaryViewModel : beneficiaryList) {
            // view type 1: beneficiary item
            itemWrappers.add(new ItemWrapper(1, beneficiaryViewModel));
        }
    }

    public void setBeneficiariesEmptyList(final String noBeneficiaryMessage, final AccessRightCheckResult deleteBeneficiaryAccess) {
        mDeleteBeneficiaryAccess = deleteBeneficiaryAccess;
        final List<ItemWrapper> previousWrappers = new ArrayList<>(mWrapperList);
        final List<ItemWrapper> wrappers = new ArrayList<>();
        // Adds exactly one row carrying the message, so the size is 1 even though there are no
        // beneficiaries.
        addEmptyBeneficiaries(wrappers, noBeneficiaryMessage);
        clearWrappers();
        mWrapperList = wrappers;
        mAdapter.notifyOperationsItemsSetChange(previousWrappers, wrappers);
    }

    public final void addEmptyBeneficiaries(@NonNull List<ItemWrapper> itemWrappers, @NonNull String noBeneficiaryMessage) {
        // view type 0: no beneficiary message
        itemWrappers.add(new ItemWrapper(0, noBeneficiaryMessage));
    }

    /**
     * Get item wrapper at specific position.
     *
     * @param position position of the item wrapper.
     * @return the item wrapper at specific position.
     */
    public ItemWrapper getItemWrapper(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
        return mWrapperList.get(position);
    }

    /**
     * Get item wrappers size.
     *
     * @return the item wrapper size.
     */
    public int getItemWrappersSize() {
        return mWrapperList.size();
    }

    /**
     * Clear all item wrappers
     */
    public final void clearWrappers() {
        // Clears whichever list is currently referenced; the setters call it before reassigning.
        mWrapperList.clear();
    }

    public AccessRightCheckResult getDeleteBeneficiaryAccess() {
        return mDeleteBeneficiaryAccess;
    }
}
