/*
 * Shows a mixed list of external-app entries and help-number entries, each wrapped in an
 * ItemWrapper whose type is one of the TypeViewHolder constants. That type chooses which of two
 * inner view holders is created, and binding reads the type again to cast the item to
 * ExternalAppItem or HelpNumbers. Number rows whose number contains one of three prefixes show an
 * image in place of the number text. A row with an empty number hides its icon and turns links in
 * its title into clickable links. Taps go to the listener's overload that matches the item's
 * class.
 */
package fr.caldetro.android.customerarea.adapters.usefulnumbers;

import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.usefulnumbers.HelpNumbers;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.models.promotedapps.ExternalAppItem;

import java.util.List;

public class UsefulNumbersDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Numéro "+33 8 92" chéquier
     */
    public static final String NUMERO_UTILE_0892 = "+33 8 92";
    /**
     * Numéro "+33 800 830" protect
     */
    public static final String NUMBER_PROTECT = "+33 800 830";
    /**
     * Checked second in bindView, after the "+33 8 92" prefix and before the protect number, so a
     * number containing more than one of them gets the image of the first match.
     */
    public static final String NUMERO_UTILE_0800 = "+33 800 300";

    /**
     * The two overloads are chosen by the argument's static type: number rows pass HelpNumbers and
     * app rows pass ExternalAppItem.
     */
    public interface OnItemClickListener {
        void onItemClick(@NonNull HelpNumbers helpNumbers);

        void onItemClick(@NonNull ExternalAppItem item);
    }

    @NonNull
    public final OnItemClickListener mOnItemClickListener;
    @NonNull
    public final List<ItemWrapper<?>> mItems;

    public UsefulNumbersDetailsAdapter(@NonNull List<ItemWrapper<?>> items, @NonNull OnItemClickListener onItemClickListener) {
        mItems = items;
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Assigning to an IntDef-annotated local lets lint check the switch against the allowed
        // values; any other view type throws IllegalArgumentException.
        @TypeViewHolder.TypeViewHolderTypeDef int viewTypeHolder = viewType;
        switch (viewTypeHolder) {
            case TypeViewHolder.EXTERNAL_APP:
                return new ExternalAppViewHolder(parent);
            case TypeViewHolder.NUMBER_DETAILS:
                return new NumberDetailsViewHolder(parent);
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each wrapper's type must be EXTERNAL_APP (0) or NUMBER_DETAILS (1); any other value
        // makes creation and binding throw.
        return mItems.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is read again from the position rather than from the holder, so the holder
        // RecyclerView created for this type and the item at this position must agree for the
        // casts in the bind helpers to work.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TypeViewHolder.EXTERNAL_APP:
                bindExternalApp(holder, position);
                break;
            case TypeViewHolder.NUMBER_DETAILS:
                bindNumberDetails(holder, position);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public final void bindNumberDetails(@NonNull RecyclerView.ViewHolder holder, int position) {
        NumberDetailsViewHolder numberDetailsViewHolder = (NumberDetailsViewHolder) holder;
        final ItemWrapper<?> itemWrapper = mItems.get(position);
        // A wrapper of type NUMBER_DETAILS must hold a HelpNumbers, or this cast throws.
        numberDetailsViewHolder.bindView((HelpNumbers) itemWrapper.getItem());
    }

    public final void bindExternalApp(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExternalAppViewHolder externalAppViewHolder = (ExternalAppViewHolder) holder;
        final ItemWrapper<?> itemWrapper = mItems.get(position);
        externalAppViewHolder.bindView((ExternalAppItem) itemWrapper.getItem(), mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * An inner class, so its rows can reach the adapter's listener and number constants.
     */
    public class NumberDetailsViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImageView;
        public TextView mTitle;
        public TextView mNumber;
        public ImageView mNumberImage;

        public NumberDetailsViewHolder(@NonNull ViewGroup parent) {
            //Utilisation du LayoutInflater pour inflater une vue
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_num_utile_numbers, parent, false));
            mImageView = itemView.findViewById(R.id.viewholder_sos_cards_numbers_im);
            mTitle = itemView.findViewById(R.id.viewholder_sos_cards_numbers_title);
            mNumber = itemView.findViewById(R.id.viewholder_sos_cards_numbers_number);
            mNumberImage = itemView.findViewById(R.id.viewholder_sos_cards_numbers_number_img);
        }

        public void bindView(HelpNumbers item) {
            // The same listener goes on the icon, the title and whichever of the number text or
            // number image is shown, so tapping any of them reports the same HelpNumbers.
            View.OnClickListener itemClickListener = v -> mOnItemClickListener.onItemClick(item);
            mImageView.setOnClickListener(itemClickListener);
            mTitle.setOnClickListener(itemClickListener);
            // Uses contains rather than equals, so "+33 8 92 12 34 56" matches, while "+33892"
            // without spaces does not and falls through to the plain text branch.
            if (item.getNumber().contains(NUMERO_UTILE_0892)) {
                mNumber.setVisibility(View.GONE);
                mNumberImage.setVisibility(View.VISIBLE);
                mNumberImage.setImageResource(R.drawable.img_numero_utile_chequier);
                mNumberImage.setOnClickListener(itemClickListener);
            } else if (item.getNumber().contains(NUMERO_UTILE_0800)) {
                mNumber.setVisibility(View.GONE);
                mNumberImage.setVisibility(View.VISIBLE);
                mNumberImage.setImageResource(R.drawable.img_numero_utile_sinistre);
                mNumberImage.setOnClickListener(itemClickListener);
            } else if (item.getNumber().contains(NUMBER_PROTECT)) {
                mNumber.setVisibility(View.GONE);
                mNumberImage.setVisibility(View.VISIBLE);
                mNumberImage.setImageResource(R.drawable.img_numero_utile_protect);
                mNumberImage.setOnClickListener(itemClickListener);
            } else {
                // Both visibilities are set in every branch because a recycled holder may last
                // have shown the image.
                mNumber.setVisibility(View.VISIBLE);
                mNumberImage.setVisibility(View.GONE);
                mNumber.setText(item.getNumber());
                mNumber.setOnClickListener(itemClickListener);
            }
            // An empty number contains none of the prefixes, so it also went through the
            // plain-text branch above and shows an empty number view.
            if (item.getNumber().isEmpty()) {
                mImageView.setVisibility(View.GONE);
                mTitle.setMovementMethod(LinkMovementMethod.getInstance());
                // The mask is set before setText below because auto-linking is applied when the
                // text is set; calling these in the other order would leave the title without
                // links.
                mTitle.setAutoLinkMask(Linkify.ALL);
            } else {
                mImageView.setVisibility(View.VISIBLE);
                // Reset to 0 because this holder may previously have been bound to an empty-number
                // item that turned auto-linking on.
                mTitle.setAutoLinkMask(0);
            }
            mTitle.setText(item.getTitle());
        }
    }

    /**
     * Row for an external app, showing its title and logo; a tap anywhere on the row reports the
     * ExternalAppItem.
     */
    public class ExternalAppViewHolder extends RecyclerView.ViewHolder {

        public TextView mTitle;
        public ImageView mImageView;

        public ExternalAppViewHolder(@NonNull ViewGroup parent) {
            //Utilisation du LayoutInflater pour inflater une vue
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_num_utile_external_app, parent, false));
            mImageView = itemView.findViewById(R.id.viewholder_num_utile__external_app_logo);
            mTitle = itemView.findViewById(R.id.viewholder_num_utile__external_app_title);
        }

        public void bindView(ExternalAppItem item, OnItemClickListener listener) {
            mTitle.setText(item.getTitle());
            // getLogo is used as a drawable resource id and is resolved with the image view's
            // context.
            mImageView.setImageDrawable(ContextCompat.getDrawable(mImageView.getContext(), item.getLogo()));
            itemView.setOnClickListener(v -> {
                // The adapter passes its own non-null listener, but the null check lets bindView
                // also be called without one, in which case a tap does nothing.
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
        }
    }
}
