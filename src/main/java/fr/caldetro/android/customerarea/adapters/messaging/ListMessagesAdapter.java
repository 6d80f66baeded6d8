package fr.caldetro.android.customerarea.adapters.messaging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.messaging.Message;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessageAttachment;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.presentations.presenters.messaging.MessagingAdapterDelegate;
import fr.caldetro.android.customerarea.viewholders.EmptyViewHolder;
import fr.caldetro.android.customerarea.viewholders.LoadingViewHolder;
import fr.caldetro.android.customerarea.viewholders.messaging.MessageViewHolder;

/**
 * Row data, count and types all come from MessagingAdapterDelegate; this adapter only maps types
 * to layouts. Type 1 is a right-hand message, 2 a left-hand message, 3 the loading row, and
 * anything else an empty placeholder.
 */
public class ListMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ListMessagesAdapter";
    public MessagingAdapterDelegate mDelegate;
    public MessageItemClickListener mMessageItemClickListener;

    /**
     * Callback interface for messages
     * Should be implemented by parent bearer
     */
    public interface MessageItemClickListener {
        /**
         * Called when a message needs to open is read more section
         *
         * @param message
         */
        void onMessageReadMoreClick(Message message);

        /**
         * Called when a message attached file needs to be download
         *
         * @param message
         * @param attachment
         */
        void onAttachedFileClick(Message message, MessageAttachment attachment);

        /**
         * Called when user click on reload next messages list
         */
        void onReloadNextMessagesClick();
    }

    /**
     * Constructor.
     *
     * @param messageItemClickListener calling activity.
     */
    public ListMessagesAdapter(MessageItemClickListener messageItemClickListener) {
        mMessageItemClickListener = messageItemClickListener;
        // The delegate is given this adapter. The notify* shortcuts below publish single-row
        // changes instead of a full reload.
        mDelegate = new MessagingAdapterDelegate(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View layout;

        switch (viewType) {
            case 2: // message on the left
                layout = inflateLayout(parent, R.layout.message_item_left);
                // Both message sides share MessageViewHolder; only the layout differs.
                viewHolder = new MessageViewHolder(layout, mMessageItemClickListener);
                break;
            case 1: // message on the right
                layout = inflateLayout(parent, R.layout.message_item_right);
                viewHolder = new MessageViewHolder(layout, mMessageItemClickListener);
                break;
            case 3: // loading
                layout = inflateLayout(parent, R.layout.listitem_loading);
                // The loading row gets the same listener, which carries onReloadNextMessagesClick.
                viewHolder = new LoadingViewHolder(layout, mMessageItemClickListener);
                break;
            // Unknown types fall back to an empty view instead of throwing.
            default:
                layout = inflateLayout(parent, R.layout.adapter_empty);
                viewHolder = new EmptyViewHolder(layout);
                break;
        }

        return viewHolder;
    }

    public final View inflateLayout(final ViewGroup parent, final int id) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved.
        return LayoutInflater.from(parent.getContext())
            .inflate(id, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final ItemWrapper itemWrapper = getItemWrapper(position);
        // The type is read from the delegate again, so it matches the holder made in
        // onCreateViewHolder for this position.
        final int viewType = getItemViewType(position);

        switch(viewType) {
            case 2:
            case 1:
                MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
                messageViewHolder.bind(itemWrapper, mDelegate.getProfileDrawable());
                break;
            case 3:
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
                loadingViewHolder.bind(itemWrapper);
                // Placeholder rows need no binding.
                break;
        }
    }

    public final ItemWrapper getItemWrapper(int position) {
        return mDelegate.getItemWrapper(position);
    }

    @Override
    public int getItemViewType(int position) {
        return mDelegate.getItemWrapperType(position);
    }

    @Override
    public int getItemCount() {
        return mDelegate.getItemWrappersSize();
    }

    /**
     * Shortcut method to invoke notifyItemInserted.
     *
     * @param index position of inserted item.
     */
    public void notifyMessagingItemAdded(int index) {
        // Call only once the delegate already contains the new row at index. Otherwise the count
        // seen by RecyclerView won't match the notification.
        notifyItemInserted(index);
    }

    /**
     * Shortcut method to invoke notifyItemRemoved.
     *
     * @param index position of removed item.
     */
    public void notifyLoadingNextMessagesRemoved(int index) {
        // Call only after the row has left the delegate's data, for the same count consistency.
        notifyItemRemoved(index);
    }

    /**
     * Shortcut method to invoke notifyItemChanged.
     *
     * @param index position of changed item.
     */
    public void notifyLoadingNextMessagesChanged(int index) {
        notifyItemChanged(index);
    }

    /**
     * Shortcut method to invoke notifyItemChanged.
     *
     * @param index position of changed item.
     */
    public void notifyMessageItemChanged(int index) {
        notifyItemChanged(index);
    }

    /**
     * Get the current messaging delegate.
     *
     * @return the current messaging delegate.
     */
    public MessagingAdapterDelegate getPresenter() {
        // Returns the delegate created in the constructor.
        return mDelegate;
    }



}
