package fr.caldetro.android.customerarea.core.network.models.messaging;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import java.util.List;

/**
 * One folder (received or sent) of the secure messaging: its messages, newest first or not.
 */
public class MessagesResponse extends BaseResponseWithError {

    @JsonProperty("messages")
    private List<Message> mMessageList;

    public List<Message> getMessageList() {
        return mMessageList;
    }

    public void setMessageList(List<Message> messageList) {
        mMessageList = messageList;
    }
}
