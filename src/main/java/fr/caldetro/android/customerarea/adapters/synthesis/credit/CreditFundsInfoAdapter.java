/*
 * Shows an optional title row followed by one row per information entry. When a title is given it
 * takes position 0, and titleCount shifts every other position back to an index in mInfoList.
 */
package fr.caldetro.android.customerarea.adapters.synthesis.credit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.models.transverse.TitleLabel;
import fr.caldetro.android.customerarea.viewholders.TitleContentInfoViewHolder;
import fr.caldetro.android.customerarea.viewholders.synthesis.credit.ItemHeaderSeparatorViewHolder;

/**
 * A recap: a title, then one title/value row per information.
 */
public class CreditFundsInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Local view type codes, used only inside this adapter.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_INFO = 1;

    /**
     * A null list becomes empty. A non-null list is kept as passed, not copied.
     */
    private final List<TitleLabel> mInfoList;
    @Nullable
    private final String mTitle;

    public CreditFundsInfoAdapter(@Nullable List<TitleLabel> infoList, @Nullable String title) {
        mInfoList = infoList != null ? infoList : new ArrayList<>();
        mTitle = title;
    }

    /**
     * Either 0 or 1. Example: a title and three entries give four rows, with positions 1 to 3
     * mapping to indexes 0 to 2.
     */
    private int titleCount() {
        return mTitle != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return titleCount() + mInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < titleCount() ? TYPE_TITLE : TYPE_INFO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_TITLE) {
            // The title reuses the day separator layout and holder.
            return new ItemHeaderSeparatorViewHolder(inflater.inflate(R.layout.item_day_separator, parent, false));
        }
        return new TitleContentInfoViewHolder(inflater.inflate(R.layout.item_title_content_info_t3, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_TITLE) {
            ((ItemHeaderSeparatorViewHolder) holder).bind(mTitle);
        } else {
            // Only the last entry gets true. Example: with a title and three entries, position 3
            // maps to index 2, which equals size minus 1.
            int index = position - titleCount();
            ((TitleContentInfoViewHolder) holder).bind(mInfoList.get(index), index == mInfoList.size() - 1);
        }
    }
}
