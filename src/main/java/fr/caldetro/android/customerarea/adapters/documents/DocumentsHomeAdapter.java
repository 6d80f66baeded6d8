/*
 * Shows the documents home screen: section titles, document and contract family rows, a pending
 * contracts button, and empty, error and loading rows. A DocumentsHomeAdapterDelegate, built in
 * the constructor with a reference back to this adapter, holds which rows exist and in what order.
 * The delegate edits its list and calls the adapter's notify methods. This class only maps each
 * integer type to a layout and view holder and binds the payload stored in the row. Clicks and
 * retry taps go to the DocumentsHomeItemClickListener, which is checked for null at each tap.
 */
package fr.caldetro.android.customerarea.adapters.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.viewholders.NoContentViewHolder;
import fr.caldetro.android.customerarea.viewholders.documents.DocumentsErrorViewHolder;
import fr.caldetro.android.customerarea.viewholders.documents.DocumentsHomeFamilyViewHolder;
import fr.caldetro.android.customerarea.viewholders.documents.DocumentsHomePendingContractsViewHolder;
import fr.caldetro.android.customerarea.viewholders.documents.DocumentsHomeTitleViewHolder;
import fr.caldetro.android.customerarea.viewholders.documents.DocumentsProgressViewHolder;
import fr.caldetro.android.customerarea.viewmodels.documents.DocumentsHomePendingContractsViewModel;
import fr.caldetro.android.customerarea.viewmodels.documents.FamilyViewModel;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

public class DocumentsHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owns all rows: getItemViewType, getItemCount and onBindViewHolder all read from it, so rows
     * must be changed through its methods for the notifications to match.
     */
    public DocumentsHomeAdapterDelegate mDelegate;
    public DocumentsHomeItemClickListener mListener;

    public DocumentsHomeAdapter(DocumentsHomeItemClickListener listener, DocumentsHomePendingContractsViewModel pendingContractsViewModel) {
        mListener = listener;
        // The delegate adds its default rows right away, so pendingContractsViewModel must already
        // be usable when the adapter is constructed.
        mDelegate = new DocumentsHomeAdapterDelegate(this, pendingContractsViewModel);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Types follow the codes listed on DocumentsHomeAdapterDelegate; the two section titles
        // share one layout and holder and differ only in the string bound later.
        switch (viewType) {
            // documents / contracts section titles
            case 0:
            case 1:
                view = inflater.inflate(R.layout.listitem_documents_home_title, parent, false);
                return new DocumentsHomeTitleViewHolder(view);

            // family
            case 2:
                view = inflater.inflate(R.layout.listitem_documents_home_family, parent, false);
                return new DocumentsHomeFamilyViewHolder(view, familyViewModel -> {
                    if (mListener != null) {
                        mListener.onDocumentFamilyItemClick(familyViewModel);
                    }
                });

            // pending contracts
            case 3:
                view = inflater.inflate(R.layout.listitem_documents_home_pending_contracts, parent, false);
                return new DocumentsHomePendingContractsViewHolder(view, pendingContractsViewModel -> {
                    if (mListener != null) {
                        mListener.onPendingContractsItemClick(pendingContractsViewModel);
                     }
                });

            // no content
            case 4:
                view = inflater.inflate(R.layout.listitem_documents_home_no_content, parent, false);
                return new NoContentViewHolder(view);

            // documents error
            case 5:
                // Error rows are built in code instead of being inflated; both error types use the
                // same view and holder and differ only in which retry method the tap calls.
                WSErrorPlaceHolderView wsErrorPlaceHolderView = new WSErrorPlaceHolderView(parent.getContext(), 2);
                return new DocumentsErrorViewHolder(wsErrorPlaceHolderView, () -> {
                    if (mListener != null) {
                        mListener.onRetryLoadDocumentsClick();
                    }
                });

            // contracts error
            case 6:
                wsErrorPlaceHolderView = new WSErrorPlaceHolderView(parent.getContext(), 2);
                return new DocumentsErrorViewHolder(wsErrorPlaceHolderView, () -> {
                    if (mListener != null) {
                        mListener.onRetryLoadContractsClick();
                    }
                });

            // documents / contracts loading
            case 7:
            case 8:
                // Both loading types share one layout; the bound string resource tells them apart.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_documents_progress, parent, false);
                return new DocumentsProgressViewHolder(view);

            default:
                // Reached for any type outside 0 to 8.
                throw new IllegalArgumentException("This item type is not exists");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each cast matches the payload the delegate stores for that type: an Integer string
        // resource id for titles, the no-content row and loading rows, a FamilyViewModel for
        // families, the pending contracts view model for type 3, and a Throwable for errors.
        switch (getDelegate().getItemType(position)) {
            case 0:
            case 1:
                ((DocumentsHomeTitleViewHolder) holder).bindView((Integer) getDelegate().getItem(position).getItem());
                break;

            case 2:
                ((DocumentsHomeFamilyViewHolder) holder).bindView(((FamilyViewModel) getDelegate().getItem(position).getItem()));
                break;

            case 3:
                ((DocumentsHomePendingContractsViewHolder) holder).bindView((DocumentsHomePendingContractsViewModel) getDelegate().getItem(position).getItem());
                break;

            case 4:
                ((NoContentViewHolder) holder).bindView((Integer) getDelegate().getItem(position).getItem());
                break;

            case 5:
            case 6:
                ((DocumentsErrorViewHolder) holder).bindView((Throwable) getDelegate().getItem(position).getItem());
                break;

            case 7:
            case 8:
                ((DocumentsProgressViewHolder) holder).bindView((Integer) getDelegate().getItem(position).getItem());
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mDelegate.getItemType(position);
    }

    @Override
    public int getItemCount() {
        return mDelegate.getItemsSize();
    }

    /**
     * Callers push family lists, errors and loading states through this delegate, not through the
     * adapter.
     */
    public DocumentsHomeAdapterDelegate getDelegate() {
        return mDelegate;
    }

    public interface DocumentsHomeItemClickListener {
        void onDocumentFamilyItemClick(@NonNull FamilyViewModel family);

        void onRetryLoadDocumentsClick();

        void onRetryLoadContractsClick();

        void onPendingContractsItemClick(DocumentsHomePendingContractsViewModel pendingContractsViewModel);
    }
}
