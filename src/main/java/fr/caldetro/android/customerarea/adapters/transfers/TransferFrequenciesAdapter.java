/*
 * Shows a fixed list of six transfer frequencies as single-choice checked rows and reports the
 * chosen one. The constructor fills the list once, and each row's view holder gets this adapter as
 * its click callback. A tap goes through onItemCheckedClick, which moves checkedPosition and
 * rebinds every row so that only the row at checkedPosition shows checked. The listener is then
 * given the frequency read back from the list at that position.
 */
package fr.caldetro.android.customerarea.adapters.transfers;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferFrequencyEnum;
import fr.caldetro.android.customerarea.models.transfers.TransferFrequencyWrapper;
import fr.caldetro.android.customerarea.viewholders.transfers.TransferFrequencyViewHolder;

import java.util.ArrayList;

public class TransferFrequenciesAdapter extends RecyclerView.Adapter<TransferFrequencyViewHolder>
        implements TransferFrequencyViewHolder.OnCheckedItemListener {

    /**
     * Row order here is the index that checkedPosition and the ordinal mapping in
     * setCheckedPosition(TransferFrequencyEnum) refer to.
     */
    public ArrayList<TransferFrequencyWrapper> listFrequencies = new ArrayList<>();
    public FrequencyListener mListener;
    /**
     * Index of the single checked row. The 0 to 5 range matches the six entries added by initData,
     * and the first row starts checked.
     */
    @IntRange(from = 0, to = 5)
    public int checkedPosition = 0;

    public TransferFrequenciesAdapter(FrequencyListener listener) {
        mListener = listener;
        // Filling the list here means it already holds six rows before the first layout. Each call
        // to initData appends, so calling it again would add a second set of six rows.
        initData();
    }

    /**
     * Initialisation de la data utilisée par le RecyclerView
     */
    public final void initData() {
        listFrequencies.add(TransferFrequencyWrapper.build(TransferFrequencyEnum.MONTHLY));
        listFrequencies.add(TransferFrequencyWrapper.build(TransferFrequencyEnum.BIMONTHLY));
        listFrequencies.add(TransferFrequencyWrapper.build(TransferFrequencyEnum.QUARTERLY));
        listFrequencies.add(TransferFrequencyWrapper.build(TransferFrequencyEnum.FOUR_MONTHLY));
        listFrequencies.add(TransferFrequencyWrapper.build(TransferFrequencyEnum.SIX_MONTHLY));
        listFrequencies.add(TransferFrequencyWrapper.build(TransferFrequencyEnum.YEARLY));
    }

    @NonNull
    @Override
    public TransferFrequencyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckedTextView view = (CheckedTextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_transfer_frequency, parent, false);
        return new TransferFrequencyViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull TransferFrequencyViewHolder holder, int position) {
        TransferFrequencyWrapper item = listFrequencies.get(position);
        // The checked state is computed on every bind rather than stored in the wrapper, so a
        // single index change is enough once the rows are rebound.
        holder.bindViews(item, checkedPosition == position);
    }

    @Override
    public int getItemCount() {
        return listFrequencies.size();
    }

    /**
     * Mise à jour de la position sélectionnée avec une périodicité
     *
     * @param transferFrequency la périodicité de virement
     * @return la position sélectionné
     */
    public int setCheckedPosition(TransferFrequencyEnum transferFrequency) {
        // The enum's ordinal is used directly as the row index. This selects the right row only
        // when that ordinal equals the entry's index in initData.
        int position = transferFrequency.ordinal();
        setCheckedPosition(position);

        return position;
    }

    /**
     * Mise à jour de la position sélectionnée
     *
     * @param position position checked
     */
    public final void setCheckedPosition(@IntRange(from = 0, to = 5) int position) {
        // Skipping when nothing changes avoids a needless rebind of all rows.
        if (checkedPosition == position) {
            return;
        }

        checkedPosition = position;
        // All rows are rebound, not just the new one, so that the previously checked row is
        // redrawn unchecked. For example, moving from 0 to 3 rebinds rows 0 to 5: row 0 loses its
        // check and row 3 gains it.
        notifyItemRangeChanged(0, listFrequencies.size());
    }

    /**
     * Permet de récupérer la périodicité
     *
     * @return la périodicité sélectionnée
     */
    public TransferFrequencyEnum getSelectedFrequency() {
        return listFrequencies.get(checkedPosition).getTransferFrequency();
    }

    @Override
    public void onItemCheckedClick(int position) {
        setCheckedPosition(position);
        // The listener is notified even when the tapped row was already checked, because the early
        // return in setCheckedPosition only skips the refresh.
        if (mListener != null) {
            mListener.onFrequencyChosen(getSelectedFrequency());
        }
    }


    /**
     * Pour le callback sur le changement de périodicité de virement
     */
    public interface FrequencyListener {

        /**
         * On met à jour sur la périodicité de virement sélectionnée
         *
         * @param frequency périodicité
         */
        void onFrequencyChosen(TransferFrequencyEnum frequency);
    }
}
