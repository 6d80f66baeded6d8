/*
 * Models one message read from JSON and reworks some fields as they are set: the date arrives as
 * epoch milliseconds through setDate, and setSummary cuts off any quoted original message and sets
 * mFullComplete. Messages sort newest first by date, while equals compares only the id and the
 * type.
 */
package fr.caldetro.android.customerarea.core.network.models.messaging;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.joda.time.DateTime;

/**
 * Model for a message.
 */
public class Message implements Comparable<Message> {
    /**
     * Line that opens a quoted original message; setSummary keeps only the text before its first
     * occurrence.
     */
    private final static String MESSAGE_SEPARATOR = "----- Message d'origine -----";

    @JsonProperty("msgId")
    private int mMessageId;
    @JsonProperty("sender")
    private String mSender;
    @JsonProperty("recipient")
    private String mRecipient;
    @JsonProperty("isRead")
    private boolean mIsRead;
    @JsonProperty("isComplete")
    private boolean mIsComplete;
    @JsonProperty("title")
    private String mTitle;
    @JsonProperty("summary")
    private String mSummary;
    @JsonProperty("attachments")
    private List<MessageAttachment> mAttachmentList;
    private int mIndex;
    // True when the summary holds the whole message, without the quoted original message.
    private boolean mFullComplete;
    /**
     * Set by setDate or setDateTime; compareTo and hashCode call methods on it, so a message with
     * no date makes them throw NullPointerException.
     */
    private DateTime mDateTime;
    private String mTypeMessage;

    public DateTime getDateTime() {
        return mDateTime;
    }

    public void setDateTime(DateTime dateTime) {
        mDateTime = dateTime;
    }

    public String getTypeMessage() {
        return mTypeMessage;
    }

    public void setTypeMessage(String typeMessage) {
        mTypeMessage = typeMessage;
    }

    public boolean isFullComplete() {
        return mFullComplete;
    }

    public void setFullComplete(boolean fullComplete) {
        mFullComplete = fullComplete;
    }

    public int getMessageId() {
        return mMessageId;
    }

    public void setMessageId(int messageId) {
        mMessageId = messageId;
    }

    /**
     * Receives the JSON date field in epoch milliseconds; if building the DateTime throws, the
     * error is logged and the date is left null.
     */
    @JsonSetter("date")
    public void setDate(Long value) {
        try {
            mDateTime = new DateTime(value);
        } catch (Exception e) {
            GlobalLogger.log(e);
            mDateTime = null;
        }
    }

    public String getSender() {
        return mSender;
    }

    public void setSender(String sender) {
        mSender = sender;
    }

    public String getRecipient() {
        return mRecipient;
    }

    public void setRecipient(String recipient) {
        mRecipient = recipient;
    }

    public boolean isRead() {
        return mIsRead;
    }

    public void setIsRead(boolean isRead) {
        mIsRead = isRead;
    }

    public boolean isComplete() {
        return mIsComplete;
    }

    public void setIsComplete(boolean complete) {
        mIsComplete = complete;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getSummary() {
        return mSummary;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    /**
     * Reads mIsComplete, so if summary comes before isComplete in the JSON, the flag is still
     * false here. A summary containing the separator is cut to the text before its first
     * occurrence and marked full. For example, "Ok\n----- Message d'origine -----\nHi" becomes
     * "Ok\n", and a summary that starts with the separator becomes empty. Without the separator
     * the text is kept whole and is marked full only when the message is complete. A null summary
     * throws at contains.
     */
    @JsonSetter("summary")
    public void setSummary(String summary) {
        if (isComplete() && !summary.contains(MESSAGE_SEPARATOR)) {
            mFullComplete = true;
            mSummary = summary;
        } else {
            if (summary.contains(MESSAGE_SEPARATOR)) {
                mFullComplete = true;
                mSummary = summary.split(MESSAGE_SEPARATOR)[0];
            } else {
                mFullComplete = false;
                mSummary = summary;
            }
        }
    }

    public List<MessageAttachment> getAttachmentList() {
        return mAttachmentList;
    }

    public void setAttachmentList(List<MessageAttachment> attachmentList) {
        mAttachmentList = attachmentList;
    }

    /**
     * Compares the other message's date to this one, reversing the usual order, so sorting puts
     * the newest message first.
     */
    @Override
    public int compareTo(@NonNull Message other) {
        return other.mDateTime.compareTo(mDateTime);
    }

    @Override
    public int hashCode() {
        return mMessageId + mDateTime.toString().hashCode();
    }

    /**
     * Two messages are equal when their id and type match, even if their dates, senders or
     * summaries differ; a null type matches only a null type.
     */
    @Override
    public boolean equals(Object obj) {
        if ((obj instanceof Message)) {
            if (obj == this) {
                return true;
            }

            Message objMessage = (Message) obj;
            return new EqualsBuilder()
                    .append(mMessageId, objMessage.mMessageId)
                    .append(mTypeMessage, objMessage.getTypeMessage())
                    .isEquals();
        } else {
            return false;
        }
    }
}
