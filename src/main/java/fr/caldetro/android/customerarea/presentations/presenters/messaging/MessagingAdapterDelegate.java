/*
 * Keeps the ordered rows behind a messages list adapter: message rows (type 2 for inbox messages,
 * type 1 otherwise) and a "load next messages" row (type 3). addMessages takes off the trailing
 * loading row, appends the new messages, sorts the message rows and appends a fresh loading row
 * before a full adapter refresh. The other mutators find one row by scanning, replace or insert it
 * in place, and notify the adapter for that position only. The constructor injects the context and
 * session before deriving the profile drawable from them, so that order must stay.
 */
package fr.caldetro.android.customerarea.presentations.presenters.messaging;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.adapters.messaging.ListMessagesAdapter;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.models.messaging.Message;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.models.LoadingItem;
import fr.caldetro.android.customerarea.models.messaging.MessageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

public class MessagingAdapterDelegate {
    @Inject
    public Context mContext;
    @Inject
    public UserSession mUserSession;

    public Drawable mProfileDrawable;
    public ListMessagesAdapter mAdapter;
    /**
     * Rows backing the adapter, in display order; each mutation below is followed by a matching
     * adapter notification so the list and the adapter stay in step.
     */
    public List<ItemWrapper> mItemWrappers;

    /**
     * Injection has to run first because the profile drawable is derived from the injected context
     * and session; a session with no current profile leaves the drawable null.
     */
    public MessagingAdapterDelegate(ListMessagesAdapter adapter) {
        LCLApplication.getAppComponent().inject(this);
        mItemWrappers = new ArrayList<>();
        mAdapter = adapter;
        mProfileDrawable = setProfileDrawable(mContext, mUserSession.getCurrentProfile());
    }

    /**
     * Returns rather than stores the white variant of the profile avatar, or null without a
     * profile; the constructor keeps the result in mProfileDrawable.
     */
    public final Drawable setProfileDrawable(Context context, Profile currentProfile) {
        if (currentProfile == null) {
            return null;
        }

        return currentProfile.getAvatar().getWhiteDrawable(context);
    }

    public void addMessages(List<Message> messages) {
        // The loading row is removed even when no messages arrive, so an empty or null page leaves
        // the list with no loading row and no full refresh.
        removeNextMessagesLoadingItem();

        if (messages == null || messages.isEmpty()) {
            return;
        }

        for (Message message : messages) {
            mItemWrappers.add(buildMessageWrapper(message, 0));
        }

        // Orders message rows with Message.compareTo, and any pair involving a non-message row
        // compares as equal; the loading row was taken off above, so it stays out of the sort.
        Collections.sort(mItemWrappers, (itemWrapper1, itemWrapper2) -> {
            Object item1 = itemWrapper1.getItem();
            Object item2 = itemWrapper2.getItem();

            int compare = 0;

            if ((item1 instanceof MessageItem) && (item2 instanceof MessageItem)) {
                Message message1 = ((MessageItem) item1).getMessage();
                Message message2 = ((MessageItem) item2).getMessage();

                compare = message1.compareTo(message2);
            }

            return compare;
        });

        // The new loading row in status 1 is appended after sorting so it sits last.
        mItemWrappers.add(buildLoadingNextMessagesWrapper(1));
        mAdapter.notifyDataSetChanged();
    }

    public void addMessage(Message message, int position) {
        // getItemWrapper returns null for an out-of-range position, so the early return only fires
        // for an existing row whose item is null or equals message; a position equal to the size
        // appends, while a larger or negative one makes ArrayList.add throw.
        ItemWrapper itemWrapper = getItemWrapper(position);

        if (itemWrapper != null && (itemWrapper.getItem() == null || itemWrapper.getItem().equals(message))) {
            return;
        }

        mItemWrappers.add(position, buildMessageWrapper(message, 0));

        mAdapter.notifyMessagingItemAdded(position);
    }

    public void setLoadingNextMessagesFailed() {
        int position = getLoadingNextMessagesItemPosition();

        if (position >= 0) {
            // Replaces the loading row in place with one in status 3 that carries the failure
            // text; with no loading row nothing happens.
            mItemWrappers.set(position,
                    buildLoadingNextMessagesWrapper(3, R.string.message_load_fail));
            mAdapter.notifyLoadingNextMessagesChanged(position);
        }
    }

    public void setMessageItem(Message message, int status) {
        // Rebuilding the row recomputes its type from the message and applies the new status; a
        // message whose id is not in the list is ignored.
        int position = getMessageItemPosition(message);

        if (position >= 0) {
            mItemWrappers.set(position, buildMessageWrapper(message, status));
            mAdapter.notifyMessageItemChanged(position);
        }
    }

    public void setLoadingNextMessages() {
        int position = getLoadingNextMessagesItemPosition();

        if (position >= 0) {
            // Resets the loading row to status 1 with no status text, which undoes the failure
            // state set by setLoadingNextMessagesFailed.
            mItemWrappers.set(position, buildLoadingNextMessagesWrapper(1));
            mAdapter.notifyLoadingNextMessagesChanged(position);
        }
    }

    public Drawable getProfileDrawable() {
        return mProfileDrawable;
    }

    public ItemWrapper getItemWrapper(int position) {
        ItemWrapper itemWrapper = null;

        // Bounds-checked, unlike getItemWrapperType, which throws for an index outside 0 to size -
        // 1.
        if (position >= 0 && position < getItemWrappersSize()) {
            itemWrapper = mItemWrappers.get(position);
        }

        return itemWrapper;
    }

    public int getItemWrappersSize() {
        return mItemWrappers.size();
    }

    public int getItemWrapperType(int position) {
        return mItemWrappers.get(position).getType();
    }

    // Item type 3 is the "loading next messages" row
    @NonNull
    public final ItemWrapper<LoadingItem> buildLoadingNextMessagesWrapper(int status) {
        return new ItemWrapper<>(3, new LoadingItem(status, 0));
    }

    /**
     * Same row as the one-argument form but with a string resource as status text; the other form
     * passes 0.
     */
    @NonNull
    public final ItemWrapper<LoadingItem> buildLoadingNextMessagesWrapper(int status, @StringRes int statusMessage) {
        return new ItemWrapper<>(3, new LoadingItem(status, statusMessage));
    }

    // Inbox messages use item type 2, all others item type 1
    @NonNull
    public final ItemWrapper<MessageItem> buildMessageWrapper(Message message, int status) {
        int type = 1;
        // Comparing from the literal side means a null message type does not throw and simply
        // yields type 1.
        if ("INBOX".equals(message.getTypeMessage())) {
            type = 2;
        }

        return new ItemWrapper<>(type, new MessageItem(status, message));
    }

    public final void removeNextMessagesLoadingItem() {
        // Walks backwards from the end; count starts at the size and drops after each previous(),
        // so it equals the index of the row just returned. With 5 rows and the loading row last,
        // count goes from 5 to 4 and the adapter is told index 4 was removed. Only the last type 3
        // row is removed.
        ListIterator<ItemWrapper> iterator = mItemWrappers.listIterator(mItemWrappers.size());
        int count = mItemWrappers.size();

        while (iterator.hasPrevious()) {
            ItemWrapper itemWrapper = iterator.previous();
            count--;

            if (itemWrapper.getType() == 3) {
                iterator.remove();
                mAdapter.notifyLoadingNextMessagesRemoved(count);
                break;
            }
        }
    }

    public final int getLoadingNextMessagesItemPosition() {
        // Scans from the end because the loading row is appended last; returns -1 when there is no
        // type 3 row.
        for (int index = getItemWrappersSize() - 1; index >= 0; index--) {
            if (mItemWrappers.get(index).getType() == 3) {
                return index;
            }
        }

        return -1;
    }

    public final int getMessageItemPosition(@NonNull Message message) {
        int position = 0;

        for (ItemWrapper itemWrapper : mItemWrappers) {
            // Rows of type 1 and 2 come from buildMessageWrapper, so the cast to MessageItem holds
            // for them; the first row whose message id matches wins.
            if ((itemWrapper.getType() == 2) || (itemWrapper.getType() == 1)) {
                MessageItem messageItem = (MessageItem) itemWrapper.getItem();
                if (messageItem.getMessage().getMessageId() == message.getMessageId()) {
                    return position;
                }
            }

            position++;
        }

        return -1;
    }
}
