/*
 * Shows the avatars the user can pick, each either a bitmap picture or an icon drawn over a
 * background ellipse, and reports the tapped position to the callback. Position 0 shows the
 * selection circle and keeps its layout sizes. Every other position gets a small, centered icon
 * size, and position 1 also gets a left margin worked out from the market icon size.
 */
package fr.caldetro.android.customerarea.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.avatar.IconProfileAvatar;
import fr.caldetro.android.customerarea.core.common.models.avatar.PictureProfileAvatar;
import fr.caldetro.android.customerarea.core.common.models.avatar.ProfileAvatar;

import java.util.List;

/**
 * Adapter to display all the avatars the user can select
 */
public class ListAvatarsAdapter extends RecyclerView.Adapter<ListAvatarsAdapter.ViewHolder> {

    public final Context mContext;
    public List<ProfileAvatar> mAvatars;
    public AvatarClickListener mCallback;
    /**
     * Divisor for the left margin of position 1.
     */
    public static final int QUARTER = 4;

    /**
     * Interface to pass click actions
     */
    public interface AvatarClickListener {
        void onAvatarClicked(final int AvatarPosition);
    }

    /**
     * ViewHolder for the list of avatars
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        public ImageView mImage;
        public ImageView mEllipse;
        public final ImageView mCircleSelection;

        /**
         * Constructor
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            mImage = view.findViewById(R.id.include_avatar_picture);
            mEllipse = view.findViewById(R.id.include_avatar_ellipse);
            mCircleSelection = view.findViewById(R.id.include_avatar_circle_selection);
        }
    }

    public ListAvatarsAdapter(Context context, List<ProfileAvatar> avatars, AvatarClickListener callback) {
        mContext = context;
        mAvatars = avatars;
        mCallback = callback;
    }

    @Override
    public ListAvatarsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_avatars, parent, false);
        return new ListAvatarsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Read in pixels on every bind and used for both the width and the height of the icon.
        int iconDiameter = mContext.getResources().getDimensionPixelSize(R.dimen.little_avatar_icon_size);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(iconDiameter, iconDiameter);
        params.gravity = Gravity.CENTER;

        if (position == 1) {
            //The market Avatar icon size may change, so it's necessary to calculate the margin of the
            // icon to keep the Gravity.CENTER effect
            params.setMargins((int) (mContext.getResources().getDimension(R.dimen.market_icon_size) - iconDiameter) / QUARTER, 0, 0, 0);
        }

        // Position 0 keeps the sizes from the layout; only it makes the selection circle visible.
        if (position != 0) {
            holder.mImage.setLayoutParams(params);
            holder.mEllipse.setLayoutParams(params);
        } else { //1st time the view is displayed, the user avatar is selected
            holder.mCircleSelection.setVisibility(View.VISIBLE);
        }

        ProfileAvatar profileAvatar = mAvatars.get(position);
        // Any avatar that is not a PictureProfileAvatar must be an IconProfileAvatar, or the cast
        // below throws ClassCastException.
        if (profileAvatar instanceof PictureProfileAvatar) {
            PictureProfileAvatar avatar = (PictureProfileAvatar) profileAvatar;
            // A picture sets only the image; the ellipse keeps whatever it already showed.
            holder.mImage.setImageBitmap(avatar.getBitmap());
        } else {
            holder.mImage.setImageResource(((IconProfileAvatar) profileAvatar).getWhiteForegroundResourceId());
            holder.mEllipse.setImageResource(((IconProfileAvatar) profileAvatar).getBackgroundResourceId());
        }

        // The position captured at bind time is the one sent to the callback.
        holder.mView.setOnClickListener(view -> mCallback.onAvatarClicked(position));
    }

    @Override
    public int getItemCount() {
        return mAvatars.size();
    }

}
