/*
 * Binds one message of a messaging list into a recycled row: the summary with an optional
 * read-more suffix, the sender name, a loading spinner, attachment chips, the sent date with the
 * recipient, and bubble styling. bind is the entry point and calls the setters in turn with data
 * from the wrapped MessageItem. The loading state and the wrapper type steer several setters:
 * loading state 1 means a load is in progress, and type 1 turns on the recipient text and the
 * palette bubble. Taps on the text and on attachments go to the adapter's click listener together
 * with the bound message.
 */
package fr.caldetro.android.customerarea.viewholders.messaging;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.adapters.messaging.ListMessagesAdapter;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.models.messaging.Message;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessageAttachment;
import fr.caldetro.android.customerarea.helpers.PaletteHelper;
import fr.caldetro.android.customerarea.managers.PaletteManager;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.models.messaging.MessageItem;
import fr.caldetro.android.customerarea.utils.AppTextUtils;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MessageViewHolder extends RecyclerView.ViewHolder
{
	public static final String TAG = "MessageViewHolder";

	public FrameLayout mProfile;
	public TextView mMessageText;
	public TextView mMessageSender;
	public LinearLayout mMessageTextLayout;
	public View mMessageArrow;
	public LinearLayout mAttachLayout;
	public TextView mMessageDate;
	public ProgressBar mProgressBar;
	public MessageItem mMessageItem;
	public ListMessagesAdapter.MessageItemClickListener mItemClickListener;

	public MessageViewHolder(View itemView, ListMessagesAdapter.MessageItemClickListener itemClickListener)
	{
		super(itemView);
		mProfile = itemView.findViewById(R.id.message_profile);
		mMessageText = itemView.findViewById(R.id.message_text);
		mMessageSender = itemView.findViewById(R.id.sender_text);
		mMessageTextLayout = itemView.findViewById(R.id.message_text_layout);
		mMessageArrow = itemView.findViewById(R.id.message_arrow);
		mAttachLayout = itemView.findViewById(R.id.message_attach_linear_layout);
		mMessageDate = itemView.findViewById(R.id.message_date);
		mProgressBar = itemView.findViewById(R.id.message_progressBar);

		mItemClickListener = itemClickListener;

		// Loading state 1: the full message is being loaded
		mMessageText.setOnClickListener(v -> {
			// A read-more request is sent only for a message that is not yet fully complete
			// (isFullComplete) and is not already loading, so repeated taps during a load are
			// ignored.
			boolean clickable = mItemClickListener != null && mMessageItem != null &&
			mMessageItem.getMessage() != null && !mMessageItem.getMessage().isFullComplete() &&
			mMessageItem.getLoadingState() != 1;

			if (clickable)
			{
				mItemClickListener.onMessageReadMoreClick(mMessageItem.getMessage());
			}
		});
	}

	/**
	 * Bind all item's views to the received message data
	 *
	 * @param itemWrapper - a message item wrapper
	 * @param userIcon - user drawable for conversation mode
	 */
	public void bind(@NonNull ItemWrapper<MessageItem> itemWrapper, Drawable userIcon)
	{
		// The holder is recycled. When the item or its message is null, the views keep what an
		// earlier bind set, but mMessageItem is still replaced, so taps on the text are ignored.
		mMessageItem = itemWrapper.getItem();
		if (mMessageItem != null && mMessageItem.getMessage() != null)
		{
			int loadingState = mMessageItem.getLoadingState();
			Message message = mMessageItem.getMessage();

			setSummary(message, loadingState);
			setSender(message.getSender());
			setLoadingVisibility(loadingState);
			setAttachments(message);
			setDateAndRecipient(message.getDateTime(), message.getRecipient(), itemWrapper.getType());
			setBackground(itemWrapper.getType(), userIcon);
		}
	}

	/**
	 * Apply the palette bubble backgrounds and the user icon for items of type 1.
	 *
	 * @param type - the item type
	 * @param userIcon - user drawable for conversation mode
	 */
	public final void setBackground(int type, Drawable userIcon)
	{
		// Other types keep the backgrounds from the layout or from an earlier bind, and a null
		// userIcon likewise leaves the profile image unchanged.
		if (type == 1)
		{
			mMessageArrow.setBackgroundResource(PaletteManager.getInstance().getPalette().getMessagingBubbleCorner());
			mMessageTextLayout.setBackgroundResource(PaletteManager.getInstance().getPalette().getMessagingRectangleBackground());

			if (userIcon != null)
			{
				ImageView profileImage = mProfile.findViewById(R.id.include_profile_image);
				profileImage.setBackgroundResource(R.drawable.shape_circle_small_filled_grey);
				profileImage.setImageDrawable(userIcon);
			}
		}
	}

	/**
	 * Set the mMessageText text depends on a hidden message summary state.
	 * Add a specific message text if there is no mMessageText.
	 * Set the mMessageText content color.
	 *
	 * @param message {@link Message}
	 */
	public final void setSummary(@NonNull Message message, int messageState)
	{
		String summary = null;
		if (!TextUtils.isEmpty(message.getSummary()))
		{
			// The suffix is shown while the message is incomplete (isComplete, not the
			// isFullComplete check used by the tap handler) and not loading. From state 1 on, the
			// plain summary is shown instead.
			boolean hasHiddenSummary = !message.isComplete() && messageState != 1;
			if (hasHiddenSummary)
			{
				Context context = itemView.getContext();
				String readMoreHtml = context.getString(R.string.read_more, message.getSummary());
				SpannableString spannableString = new SpannableString(readMoreHtml);
				// The color span runs from the summary's length to the end of the text, so it
				// covers only the read-more part when the formatted read_more string begins with
				// the summary; for example, a 10-character summary colors characters 10 onward.
				spannableString.setSpan(new ForegroundColorSpan(PaletteHelper.getTextColor(context)),
				message.getSummary().length(), spannableString.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				mMessageText.setText(spannableString);
			}
			else
			{
				summary = message.getSummary();
				mMessageText.setText(summary);
			}
			mMessageText.setVisibility(View.VISIBLE);
		}
		else
		{
			// A null or empty summary hides the text view, which also removes its read-more tap
			// target.
			mMessageText.setVisibility(View.GONE);
		}
	}

	/**
	 * @param sender - the sender of a message
	 */
	public final void setSender(String sender)
	{
		String finalSender = null;
		try
		{
			// Keeps everything before the first '<' and uppercases it, so 'Ab <cd>' gives 'AB '
			// with its trailing space. With no '<', indexOf returns -1 and substring throws; a
			// null sender also throws. The exception is logged and the sender label is set to null
			// text.
			finalSender = sender.substring(0, sender.indexOf("<"));
			finalSender = finalSender.toUpperCase(Locale.getDefault());
		}
		catch (Exception e)
		{
			GlobalLogger.log(e);
		}

		mMessageSender.setText(finalSender);
	}

	public final void setLoadingVisibility(int loadingState)
	{
		mProgressBar.setVisibility(loadingState == 1 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Show attachments of the message.
	 * Each attachment's view has its own click listener.
	 *
	 * @param message {@link Message}
	 */
	public final void setAttachments(@NonNull Message message)
	{
		// Views from an earlier bind are removed first, otherwise a recycled row would pile up
		// attachments from several messages.
		mAttachLayout.removeAllViews();
		if (message.getAttachmentList() != null && !message.getAttachmentList().isEmpty())
		{
			for (MessageAttachment attachment : message.getAttachmentList())
			{
				View attachmentView = buildAttachment(message, attachment);
				mAttachLayout.addView(attachmentView);
			}
			mAttachLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			mAttachLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Build attachment's view
	 *
	 * @param attachment - {@link MessageAttachment}
	 */
	public final View buildAttachment(@NonNull Message message, @NonNull MessageAttachment attachment)
	{
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Inflating against mAttachLayout with attachToRoot false gives the chip its parent's
		// layout params and leaves adding it to setAttachments.
		View attachmentView = inflater.inflate(R.layout.include_attached_file, mAttachLayout, false);

		TextView fileNameText = attachmentView.findViewById(R.id.message_attach_file_name);
		View fileDeleteIcon = attachmentView.findViewById(R.id.delete_attach_file);

		// The delete control of the shared attachment layout is hidden, so attachments here are
		// shown read-only.
		fileDeleteIcon.setVisibility(View.GONE);

		fileNameText.setText(attachment.getName());
		// Each chip captures its own message and attachment, so a tap reports those even after the
		// holder has been rebound.
		attachmentView.setOnClickListener(v -> {
			if (mItemClickListener != null)
			{
				mItemClickListener.onAttachedFileClick(message, attachment);
			}
		});
		return attachmentView;
	}

	/**
	 * Set the sent date of the message
	 */
	public final void setDateAndRecipient(DateTime dateTime, String recipient, int messageType)
	{
		StringBuilder sb = new StringBuilder();
		String dateText;
		if (dateTime != null)
		{
			sb.append(getContext().getString(R.string.envoye_le));

			// Prints day/month/year, the word 'à', then hours and minutes on a 24-hour clock,
			// after the envoye_le prefix.
			DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/YYYY à HH:mm");
			sb.append(formatter.print(dateTime));

			if (messageType == 1 && !TextUtils.isEmpty(recipient))
			{
				// Keeps the display name before '<', trimmed, so 'Ab <cd>' becomes 'AB' inside
				// strong tags, which fromHtml renders in bold.
				String formattedRecipient = recipient.contains("<") ? recipient.split("<")[0].trim() : recipient;
				formattedRecipient = "<strong>" + formattedRecipient.toUpperCase(Locale.getDefault()) + "</strong>";
				sb.append(" ").append(getContext().getString(R.string.messsage_recipient, formattedRecipient));
			}
		}

		// With a null date the builder stays empty, so the date view gets empty text and shows
		// neither the date nor the recipient.
		dateText = sb.toString();
		mMessageDate.setText(AppTextUtils.fromHtml(dateText));
	}

	public final Context getContext()
	{
		return itemView.getContext();
	}
}
