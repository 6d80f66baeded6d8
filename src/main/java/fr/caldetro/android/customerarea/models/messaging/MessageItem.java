package fr.caldetro.android.customerarea.models.messaging;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.models.messaging.Message;
import fr.caldetro.android.customerarea.models.LoadingState;

/**
 * A message row of the messaging list, with the state of the load of its full text.
 */
public class MessageItem {

    @LoadingState
    private final int loadingState;
    @NonNull
    private final Message message;

    public MessageItem(@LoadingState int loadingState, @NonNull Message message) {
        this.loadingState = loadingState;
        this.message = message;
    }

    @LoadingState
    public int getLoadingState() {
        return loadingState;
    }

    @NonNull
    public Message getMessage() {
        return message;
    }

}
