/*
 * Lists attachment names, one row each, with a delete control on every row. Tapping delete passes
 * that row's name to the listener; the adapter itself does not remove it. setAttachments replaces
 * the whole list and refreshes all rows.
 */
package fr.caldetro.android.customerarea.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;

import java.util.ArrayList;
import java.util.List;

public class AttachmentRecyclerAdapter extends RecyclerView.Adapter<AttachmentRecyclerAdapter.ViewHolder> {

    public AttachmentItemClickListener mAttachmentItemClickListener;
    public List<String> mAttachments = new ArrayList<>();

    public interface AttachmentItemClickListener {
        void onDeleteAttachmentItemClick(String item);
    }

    public AttachmentRecyclerAdapter(AttachmentItemClickListener attachmentItemClickListener) {
        super();
        mAttachmentItemClickListener = attachmentItemClickListener;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not shown; null just empties the list.
     */
    public void setAttachments(List<String> attachments) {
        mAttachments.clear();
        if (attachments != null) {
            mAttachments.addAll(attachments);
        }
        notifyDataSetChanged();
    }

    @Override
    public AttachmentRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.include_attached_file, parent, false);

        return new ViewHolder(view, mAttachmentItemClickListener);
    }

    @Override
    public void onBindViewHolder(AttachmentRecyclerAdapter.ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public final String getItem(int position) {
        return mAttachments.get(position);
    }

    @Override
    public int getItemCount() {
        return mAttachments.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mAttachedFileName;
        public AttachmentItemClickListener mItemClickListener;
        public String mAttachment;

        public ViewHolder(View itemView, AttachmentItemClickListener listener) {
            super(itemView);
            mItemClickListener = listener;
            mAttachedFileName = itemView.findViewById(R.id.message_attach_file_name);
            // The listener reads mAttachment at tap time, so a recycled holder reports the name it
            // is bound to now; a holder that was never bound reports nothing.
            itemView.findViewById(R.id.delete_attach_file).setOnClickListener(view -> {
                if (mItemClickListener != null && mAttachment != null) {
                    mItemClickListener.onDeleteAttachmentItemClick(mAttachment);
                }
            });
        }

        /**
         * Keeps the name for the delete tap and shows it as the row text.
         */
        public void bind(String attachment) {
            mAttachment = attachment;
            mAttachedFileName.setText(attachment);
        }
    }
}
