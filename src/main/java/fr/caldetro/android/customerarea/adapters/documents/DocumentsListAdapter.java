/*
 * Lists documents and supports a selection mode in which documents can be checked and are then
 * collected in mSelectedDocuments. setDocuments replaces the rows and the flag passed on to each
 * row, and setSelectedModeEnabled switches the mode and empties the selection. The row holder
 * reports taps to the DocumentsListItemClickListener and check changes to this adapter.
 * getSelectedDocumentList hands the collected list to the caller.
 */
package fr.caldetro.android.customerarea.adapters.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.viewholders.documents.DocumentViewHolder;
import fr.caldetro.android.customerarea.viewmodels.documents.DocumentViewModel;

import java.util.ArrayList;
import java.util.List;

public class DocumentsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<DocumentViewModel> mDocumentList;
    public List<DocumentViewModel> mSelectedDocuments;
    public DocumentsListItemClickListener mListener;
    public boolean mSelectionModeEnabled = false;
    public boolean mAccountChooserViewEnabled = false;

    public DocumentsListAdapter(DocumentsListItemClickListener listener) {
        mListener = listener;
        mDocumentList = new ArrayList<>();
        mSelectedDocuments = new ArrayList<>();
    }

    /**
     * The flag is passed to every row at bind; the current selection is kept, not cleared, when
     * the documents change.
     */
    public void setDocuments(List<DocumentViewModel> documents, boolean accountChooserViewEnabled) {
        mAccountChooserViewEnabled = accountChooserViewEnabled;
        mDocumentList.clear();
        if (documents != null) {
            mDocumentList.addAll(documents);
        }
        notifyDataSetChanged();
    }

    /**
     * Clearing here means turning the mode on or off always starts with nothing checked; the full
     * rebind redraws every row's checked state.
     */
    public void setSelectedModeEnabled(boolean enabled) {
        mSelectionModeEnabled = enabled;
        mSelectedDocuments.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.listitem_document_list_document, parent, false);
        return new DocumentViewHolder(view, new DocumentViewHolder.OnItemListener() {
            @Override
            public void onItemClick(@NonNull DocumentViewModel documentViewModel) {
                if (mListener != null) {
                    mListener.onDocumentClick(documentViewModel);
                }
            }

            @Override
            public void onItemCheckedChange(@NonNull DocumentViewModel documentViewModel, boolean isChecked) {
                // Only this callback changes the selection, and it does not consult
                // mSelectionModeEnabled.
                if (isChecked) {
                    mSelectedDocuments.add(documentViewModel);
                } else {
                    mSelectedDocuments.remove(documentViewModel);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The checked state is read from the selection list at each bind, so a recycled holder
        // shows the state of its new document.
        DocumentViewModel documentViewModel = mDocumentList.get(position);
        ((DocumentViewHolder) holder).bindView(documentViewModel,
                mSelectionModeEnabled,
                isItemSelected(documentViewModel),
                mAccountChooserViewEnabled
        );
    }

    @Override
    public int getItemCount() {
        return mDocumentList.size();
    }

    public final boolean isItemSelected(DocumentViewModel documentViewModel) {
        // Membership relies on DocumentViewModel.equals, through List.contains.
        return mSelectedDocuments.contains(documentViewModel);
    }

    public List<DocumentViewModel> getSelectedDocumentList() {
        // Returns the adapter's own list, so later check changes and setSelectedModeEnabled alter
        // what the caller holds.
        return mSelectedDocuments;
    }

    public interface DocumentsListItemClickListener {
        void onDocumentClick(@NonNull DocumentViewModel documentViewModel);
    }
}
