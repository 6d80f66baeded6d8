/*
 * Lists the agencies where a checkbook can be collected, under a fixed header row. Position 0 is
 * always the header and position n is agency n − 1, so the count is one more than the number of
 * agencies. Only agency rows are bound with data: the prefixed name and two address lines.
 */
package fr.caldetro.android.customerarea.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.checkbook.CheckbookWithdrawalAgency;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the withdrawal agencies list
 */
public class CheckBookAgenciesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The given list is kept as is rather than copied; null becomes an empty list, so only the
     * header is shown.
     */
    public final List<CheckbookWithdrawalAgency> mData;
    public final String mAgencyNamePrefix;

    public CheckBookAgenciesAdapter(Context context, List<CheckbookWithdrawalAgency> data) {
        mData = data == null ? new ArrayList<>() : data;
        // The trailing space separates the prefix from the name: a prefix "Agency" and the name
        // "North" give "Agency North".
        mAgencyNamePrefix = context.getString(R.string.check_book_withdrawal_agency_prefix) + " ";
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;
        // Type 0 is the header and type 1 an agency row, matching getItemViewType.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_check_book_header, parent, false);
                return new HeaderViewHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_check_book_agency, parent, false);
                return new AgencyViewHolder(view);
            default:
                throw new IllegalArgumentException("there is no type that matches the type " + viewType
                        + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header layout needs no data, so only agency rows are filled.
        switch (getItemViewType(position)) {
            case 1:
                CheckbookWithdrawalAgency item = getItem(position);
                AgencyViewHolder agencyVh = (AgencyViewHolder) holder;
                agencyVh.mAgencyName.setText(String.format("%s%s", mAgencyNamePrefix, item.getName()));
                agencyVh.mAgencyAddressLineOne.setText(item.getAddressFirstLine());
                agencyVh.mAgencyAddressLineTwo.setText(item.getAddressSecondLine());
                break;
            case 0:
                //Nothing to do
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size() + 1; // 1 for the header
    }

    public CheckbookWithdrawalAgency getItem(int position) {
        // Shifts past the header: position 1 reads mData.get(0). Calling this for position 0 would
        // read index −1 and throw.
        return mData.get(position - 1);
    }

    @Override
    public int getItemViewType(final int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View v) {
            super(v);
        }
    }

    public static class AgencyViewHolder extends RecyclerView.ViewHolder {

        public final TextView mAgencyName;
        public final TextView mAgencyAddressLineOne;
        public final TextView mAgencyAddressLineTwo;

        public AgencyViewHolder(View v) {
            super(v);
            mAgencyName = v.findViewById(R.id.list_item_check_book_agency_name);
            mAgencyAddressLineOne = v.findViewById(R.id.list_item_check_book_agency_address_line_one);
            mAgencyAddressLineTwo = v.findViewById(R.id.list_item_check_book_agency_address_line_two);
        }
    }
}
