package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.adapters.ListProfilesAdapter;
import fr.caldetro.android.customerarea.core.common.models.Profile;

/**
 * A page of the profiles pager: the profile's name and, when asked, its login. A tap opens the
 * profile, a long tap offers to forget it.
 */
public class ListProfileItemView extends LinearLayout {

    public final Profile mProfile;
    public final TextView mNameText;
    public final TextView mLoginText;

    public ListProfileItemView(@NonNull Context context, @NonNull Profile profile, boolean displayLogin,
                               @NonNull ListProfilesAdapter.ProfileItemListener listener) {
        super(context);
        mProfile = profile;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mNameText = new TextView(context);
        mNameText.setGravity(Gravity.CENTER);
        mNameText.setTextSize(20);
        mNameText.setText(profile.getName());
        addView(mNameText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mLoginText = new TextView(context);
        mLoginText.setGravity(Gravity.CENTER);
        mLoginText.setText(profile.getIdentifier());
        mLoginText.setVisibility(displayLogin && !TextUtils.isEmpty(profile.getIdentifier()) ? VISIBLE : GONE);
        addView(mLoginText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        setOnClickListener(view -> listener.onProfileItemClick(mProfile));
        setOnLongClickListener(view -> {
            listener.onProfileItemLongClick(mProfile);
            return true;
        });
    }
}
