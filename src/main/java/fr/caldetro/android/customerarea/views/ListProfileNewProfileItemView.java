package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.adapters.ListProfilesAdapter;

/**
 * The last page of the profiles pager: a tap starts the login with a new profile.
 */
public class ListProfileNewProfileItemView extends LinearLayout {

    public ListProfileNewProfileItemView(@NonNull Context context, @NonNull ListProfilesAdapter.ProfileItemListener listener) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(20);
        label.setText(R.string.entry_list_profiles_new_profile);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        setOnClickListener(view -> listener.onAddNewProfileItemClick());
    }
}
