/*
 * Keeps the ordered row list of the documents home screen and rewrites parts of it as document and
 * contract data loads, fails or arrives. The constructor lays out the default rows: the documents
 * title and a loading row, optionally the contracts title and a loading row, then optionally the
 * pending contracts row. Each set method finds its section's title with getItemPosition, replaces
 * the rows after it and notifies the adapter given to the constructor. The adapter reads types and
 * payloads back through getItemType, getItem and getItemsSize.
 */
package fr.caldetro.android.customerarea.adapters.documents;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.viewmodels.documents.DocumentsHomePendingContractsViewModel;
import fr.caldetro.android.customerarea.viewmodels.documents.FamilyViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Item types: 0 documents title, 1 contracts title, 2 family, 3 pending contracts,
 * 4 no content, 5 documents error, 6 contracts error, 7 documents loading, 8 contracts loading.
 */
public class DocumentsHomeAdapterDelegate {
    public DocumentsHomeAdapter mAdapter;
    public List<ItemWrapper> mItemWrappers;

    /**
     * Calls canDisplayContracts and shouldShowPendingContractsButton on pendingContractsViewModel,
     * so it must be non-null.
     */
    public DocumentsHomeAdapterDelegate(DocumentsHomeAdapter adapter,
                                        DocumentsHomePendingContractsViewModel pendingContractsViewModel) {
        mAdapter = adapter;
        mItemWrappers = new ArrayList<>();
        setDefaultItems(pendingContractsViewModel);
    }

    public void setDocumentFamilies(List<FamilyViewModel> familyList) {
        // The documents title is the first default row and no method removes it, so the section
        // starts at 1. Example with all defaults, [0,7,1,8,3], and two families: the loop removes
        // the loading row, stops at the contracts title, and the result is [0,2,2,1,8,3].
        int position = getItemPosition(0) + 1;
        // Every row up to the contracts title or the pending-contracts row is removed, including
        // rows inserted by an earlier call.
        while (position < getItemsSize() && getItemType(position) != 1 && getItemType(position) != 3) {
            mItemWrappers.remove(position);
        }

        // A null or empty list still leaves one row in the section, a no-content message.
        if (familyList == null || familyList.isEmpty()) {
            mItemWrappers.add(position, new ItemWrapper<>(4, R.string.document_no_documents));
        } else {
            List<ItemWrapper> families = new ArrayList<>();
            for (FamilyViewModel family : familyList) {
                families.add(new ItemWrapper<>(2, family));
            }
            mItemWrappers.addAll(position, families);
        }

        mAdapter.notifyDataSetChanged();
    }

    public void setContractFamilies(List<FamilyViewModel> familyList) {
        // When no contracts title exists, getItemPosition returns -1 and nothing is shown.
        int titlePosition = getItemPosition(1);
        if (titlePosition == -1) {
            return;
        }
        int position = titlePosition + 1;
        // Contract rows run until the pending contracts row or the end of the list.
        while (position < getItemsSize() && getItemType(position) != 3) {
            mItemWrappers.remove(position);
        }

        if (familyList == null || familyList.isEmpty()) {
            mItemWrappers.add(position, new ItemWrapper<>(4, R.string.document_no_contracts));
        } else {
            List<ItemWrapper> families = new ArrayList<>();
            for (FamilyViewModel family : familyList) {
                families.add(new ItemWrapper<>(2, family));
            }
            mItemWrappers.addAll(position, families);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Overwrites only the row just after the documents title and notifies that position alone, so
     * the row count stays the same.
     */
    public void setDocumentFamiliesError(Throwable throwable) {
        int position = getItemPosition(0) + 1;
        mItemWrappers.set(position, new ItemWrapper<>(5, throwable));
        mAdapter.notifyItemChanged(position);
    }

    public void setDocumentFamiliesProgress() {
        int position = getItemPosition(0) + 1;
        mItemWrappers.set(position, new ItemWrapper<>(7, R.string.document_documents_loading));
        mAdapter.notifyItemChanged(position);
    }

    public void setContractFamiliesError(Throwable throwable) {
        int position = getItemPosition(1) + 1;
        mItemWrappers.set(position, new ItemWrapper<>(6, throwable));
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Same in-place swap as above, for the row after the contracts title.
     */
    public void setContractFamiliesProgress() {
        int position = getItemPosition(1) + 1;
        mItemWrappers.set(position, new ItemWrapper<>(8, R.string.document_contracts_loading));
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Each title is followed by one placeholder row, the slot the error and progress setters
     * overwrite. The pending contracts row is added last, which is where the removal loops stop.
     */
    public final void setDefaultItems(DocumentsHomePendingContractsViewModel pendingContractsViewModel) {
        mItemWrappers.add(new ItemWrapper<>(0, R.string.document_statements_and_documents));
        mItemWrappers.add(new ItemWrapper<>(7, R.string.document_documents_loading));

        if (pendingContractsViewModel.canDisplayContracts()) {
            mItemWrappers.add(new ItemWrapper<>(1, R.string.document_contracts));
            mItemWrappers.add(new ItemWrapper<>(8, R.string.document_contracts_loading));
        }

        if (pendingContractsViewModel.shouldShowPendingContractsButton()) {
            mItemWrappers.add(new ItemWrapper<>(3, pendingContractsViewModel));
        }
    }


    /**
     * Linear scan that returns the first row of the given type, or -1 when there is none.
     */
    public final int getItemPosition(int type) {
        for (int i = 0; i < getItemsSize(); i++) {
            if (getItemType(i) == type) {
                return i;
            }
        }
        return -1;
    }

    public int getItemType(int position) {
        return mItemWrappers.get(position).getType();
    }

    public int getItemsSize() {
        return mItemWrappers.size();
    }

    public ItemWrapper getItem(int position) {
        return mItemWrappers.get(position);
    }
}
