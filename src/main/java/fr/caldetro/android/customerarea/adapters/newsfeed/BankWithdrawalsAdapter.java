/*
 * Renders a withdrawals feed of header, date and withdrawal rows whose data lives in a
 * BankWithdrawalsAdapterPresenter, which is created with this adapter as its view. Item count, row
 * type and row content all come from the presenter's item wrappers by position. The adapter only
 * maps each type code to a layout and view holder and casts the wrapped item to what that holder
 * expects. The contract callback notifyBankWithdrawalsSetChange redraws the whole list, and
 * getPresenter returns the presenter.
 */
package fr.caldetro.android.customerarea.adapters.newsfeed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawal;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.presentations.contracts.newsfeed.BankWithdrawalsAdapterContract;
import fr.caldetro.android.customerarea.presentations.presenters.newsfeed.BankWithdrawalsAdapterPresenter;
import fr.caldetro.android.customerarea.viewholders.EmptyViewHolder;
import fr.caldetro.android.customerarea.viewholders.bankWithdrawal.BankWithdrawalViewHolder;
import fr.caldetro.android.customerarea.viewholders.neewsfeed.DateViewHolder;
import fr.caldetro.android.customerarea.viewholders.neewsfeed.HeaderViewHolder;

public class BankWithdrawalsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BankWithdrawalsAdapterContract.View {

    /**
     * Created in the constructor and kept for the adapter's lifetime. It is the only source of
     * rows.
     */
    private BankWithdrawalsAdapterPresenter mPresenter;

    public BankWithdrawalsAdapter(Context context) {
        mPresenter = new BankWithdrawalsAdapterPresenter(context, this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View adapterView;
        // 1 = header, 2 = date, 3 = withdrawal content
        switch (viewType) {
            case 1:
                adapterView = inflateLayout(parent, R.layout.listitem_news_feed_header);
                viewHolder = new HeaderViewHolder(adapterView);
                break;
            case 2:
                adapterView = inflateLayout(parent, R.layout.listitem_news_feed_date);
                viewHolder = new DateViewHolder(adapterView);
                break;
            case 3:
                adapterView = inflateLayout(parent, R.layout.listitem_bank_withdrawals);
                viewHolder = new BankWithdrawalViewHolder(adapterView);
                break;
            // Any other type code gets an empty placeholder row, which onBindViewHolder leaves
            // unbound.
            default:
                adapterView = inflateLayout(parent, R.layout.adapter_empty);
                viewHolder = new EmptyViewHolder(adapterView);
                break;
        }
        return viewHolder;
    }

    private View inflateLayout(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is looked up again from the presenter, so it must still match the type this
        // holder was created for, or the casts below fail.
        int viewType = getItemViewType(position);
        // Rows at positions 0 to 2 get no timeline line; date and withdrawal rows from position 3
        // on get one.
        boolean hasLine = canShowHolderTimeLine(position);
        ItemWrapper itemWrapper = mPresenter.getItemWrapper(position);
        switch (viewType) {
            case 3:
                BankWithdrawalViewHolder contentViewHolder = (BankWithdrawalViewHolder) holder;
                contentViewHolder.showTimeline(hasLine);
                // Each row type expects a different wrapped item: a BankWithdrawal for type 3, a
                // Long for a date row and a String for a header.
                contentViewHolder.bind((BankWithdrawal) itemWrapper.getItem());
                break;
            case 2:
                DateViewHolder dateViewHolder = (DateViewHolder) holder;
                dateViewHolder.showTimeline(hasLine);
                dateViewHolder.bind((Long) itemWrapper.getItem());
                break;
            // Header rows get no timeline call and bind only their text.
            case 1:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.bind((String) itemWrapper.getItem());
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mPresenter.getItemWrapper(position).getType();
    }

    @Override
    public int getItemCount() {
        return mPresenter.getItemWrappersSize();
    }

    @Override
    public void notifyBankWithdrawalsSetChange() {
        notifyDataSetChanged();
    }

    public BankWithdrawalsAdapterPresenter getPresenter() {
        return this.mPresenter;
    }

    /**
     * The result depends only on position, not on row type. For example, position 2 returns false
     * and position 3 returns true.
     */
    private boolean canShowHolderTimeLine(int position) {
        return position > 2;
    }
}
