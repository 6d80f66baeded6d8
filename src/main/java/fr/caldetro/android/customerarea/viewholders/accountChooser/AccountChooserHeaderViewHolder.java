/*
 * Holds the header row of an account picker list. It looks up the title view once at construction
 * and sets the given string on each bind.
 */
package fr.caldetro.android.customerarea.viewholders.accountChooser;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;

public class AccountChooserHeaderViewHolder extends RecyclerView.ViewHolder {

  public TextView mTitleTextView;

  public AccountChooserHeaderViewHolder(View itemView) {
    super(itemView);
    mTitleTextView = itemView.findViewById(R.id.item_choose_account_header_title);
  }

  public void bind(String title) {
    mTitleTextView.setText(title);
  }
}
