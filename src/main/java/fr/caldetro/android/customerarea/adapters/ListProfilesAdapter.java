/*
 * Pages through the saved profiles, followed by one last page for adding a new profile.
 * setProfiles wraps each profile as a type 1 item and always appends a type 2 add item. Pages are
 * views built on demand in instantiateItem, added to the container and removed in destroyItem.
 * getItemPosition returns POSITION_NONE, so every notifyDataSetChanged rebuilds all pages.
 */
package fr.caldetro.android.customerarea.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.views.ListProfileItemView;
import fr.caldetro.android.customerarea.views.ListProfileNewProfileItemView;

import java.util.ArrayList;
import java.util.List;

public class ListProfilesAdapter extends PagerAdapter {

    public List<ItemWrapper> mProfiles;
    public ProfileItemListener mListener;
    public final boolean mDisplayLogin;

    /**
     * Interface to pass click actions
     */
    public interface ProfileItemListener {

        void onProfileItemClick(Profile profileItem);

        void onProfileItemLongClick(Profile profileItem);

        void onAddNewProfileItemClick();

    }

    public ListProfilesAdapter(ProfileItemListener listener, boolean displayLogin) {
        mDisplayLogin = displayLogin;
        mListener = listener;
        mProfiles = new ArrayList<>();
    }

    /**
     * A null list leaves only the add page, so after this call the count is at least 1; before the
     * first call it is 0.
     */
    public void setProfiles(List<Profile> profiles) {
        mProfiles.clear();

        if (profiles != null) {
            for (Profile profile : profiles) {
                mProfiles.add(new ItemWrapper(1, profile));
            }
        }

        // The add item carries only its type, with no profile.
        mProfiles.add(new ItemWrapper(2));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mProfiles.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        boolean isAddType = mProfiles.get(position).getType() == 2;
        // The login part is shown only on profile pages, and only when the adapter was built with
        // displayLogin.
        boolean showLogin = mDisplayLogin && !isAddType;
        LinearLayout view;

        if (isAddType) {
            view = new ListProfileNewProfileItemView(container.getContext(), mListener);
        } else {
            view = new ListProfileItemView(container.getContext(),
                    (Profile) mProfiles.get(position).getItem(), showLogin, mListener);
        }

        // The view added here is also the returned key, which isViewFromObject matches by
        // identity.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes the pager destroy and recreate all pages after a data
        // change.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
