/*
 * Holds a message body read from JSON and, as it is set, drops everything from the first
 * quoted-original marker onward: "Ok\n----- Message d'origine -----\nHi" keeps "Ok\n".
 */
package fr.caldetro.android.customerarea.core.network.models.messaging;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Model class for a message body.
 */
public class MessageBody {
    private final static String MESSAGE_SEPARATOR = "----- Message d'origine -----";
    @JsonProperty("body")
    private String mBody;

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        if (body.contains(MESSAGE_SEPARATOR)) {
            mBody = body.split(MESSAGE_SEPARATOR)[0];
        } else {
            mBody = body;
        }
    }
}
