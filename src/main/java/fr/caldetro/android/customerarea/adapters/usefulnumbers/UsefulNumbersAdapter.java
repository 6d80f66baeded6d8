/*
 * Lists useful numbers by title, all in one row layout, and passes the tapped UsefulNumber to the
 * click listener. The count and every bound item come straight from the list given to the
 * constructor.
 */
package fr.caldetro.android.customerarea.adapters.usefulnumbers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.usefulnumbers.UsefulNumber;
import fr.caldetro.android.customerarea.viewholders.usefulnumbers.UsefulNumbersViewHolder;

import java.util.List;

public class UsefulNumbersAdapter extends RecyclerView.Adapter<UsefulNumbersViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(@NonNull UsefulNumber numUtile);
    }

    /**
     * Used as given, so whoever changes this list has to notify the adapter for the rows to
     * follow.
     */
    @NonNull
    public final List<UsefulNumber> mItems;
    @NonNull
    public final OnItemClickListener mOnItemClickListener;

    public UsefulNumbersAdapter(@NonNull List<UsefulNumber> items, @NonNull OnItemClickListener onItemClickListener) {
        mItems = items;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public UsefulNumbersViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        //Utilisation du LayoutInflater pour inflater une vue
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_num_utile, viewGroup, false);
        return new UsefulNumbersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UsefulNumbersViewHolder holder, int position) {
        final UsefulNumber numUtile = mItems.get(position);
        holder.bind(numUtile.getTitle());
        // A new click listener is set on each bind because holders are recycled; the lambda
        // captures this position's UsefulNumber, so a tap reports the number the row currently
        // shows.
        holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(numUtile));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
