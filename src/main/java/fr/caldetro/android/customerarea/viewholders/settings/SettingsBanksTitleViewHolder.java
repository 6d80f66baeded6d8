/*
 * Wraps the title row of the bank settings list; it binds nothing and handles no clicks.
 */
package fr.caldetro.android.customerarea.viewholders.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SettingsBanksTitleViewHolder extends RecyclerView.ViewHolder {

    public SettingsBanksTitleViewHolder(View view) {
        super(view);
    }
}
