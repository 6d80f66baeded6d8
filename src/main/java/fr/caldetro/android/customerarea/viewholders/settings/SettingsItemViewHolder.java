/*
 * Shows one settings entry: bindView copies the label, optional icon and optional description from
 * a SettingsItem and remembers its settings type. The row click handler, installed once in the
 * constructor, sends that stored type to whichever listener setClickListener last set.
 */
package fr.caldetro.android.customerarea.viewholders.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.models.settings.SettingsItem;

public class SettingsItemViewHolder extends RecyclerView.ViewHolder {

    public TextView mLabelTextView;
    public ImageView mImageView;
    public TextView mDescTextView;
    /**
     * Last bound settings type; it is read at click time, so it holds 0 until bindView runs.
     */
    public int mSettingsType;
    public OnClickListener mClickListener;

    public SettingsItemViewHolder(View view) {
        super(view);

        this.mLabelTextView = view.findViewById(R.id.item_settings_textView);
        this.mImageView = view.findViewById(R.id.item_settings_imageView);
        this.mDescTextView = view.findViewById(R.id.item_settings_desc_textView);

        view.setOnClickListener(view1 -> {
            if (mClickListener != null) {
                mClickListener.onClick(mSettingsType);
            }
        });
    }

    public void bindView(SettingsItem settingsItem) {
        this.mLabelTextView.setText(settingsItem.getLabel());
        this.mSettingsType = settingsItem.getSettingsType();
        // An icon resource of 0 means no icon, so the image view is hidden instead of loading a
        // resource.
        if (settingsItem.getIcon() != 0) {
            mImageView.setImageResource(settingsItem.getIcon());
            mImageView.setVisibility(View.VISIBLE);
        } else {
            mImageView.setVisibility(View.GONE);
        }

        this.mDescTextView.setText(settingsItem.getDescription());
        // A null or empty description hides the description view instead of showing it blank.
        this.mDescTextView.setVisibility(TextUtils.isEmpty(settingsItem.getDescription())
                ? View.GONE
                : View.VISIBLE);
    }

    public void setClickListener(OnClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface OnClickListener {
        void onClick(int settingsType);
    }
}
