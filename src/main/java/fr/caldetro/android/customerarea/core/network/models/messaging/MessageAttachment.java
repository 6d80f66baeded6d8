package fr.caldetro.android.customerarea.core.network.models.messaging;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A file attached to a message: the id to download it with and its file name.
 */
public class MessageAttachment {

    @JsonProperty("id")
    private String mId;

    @JsonProperty("name")
    private String mName;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }
}
