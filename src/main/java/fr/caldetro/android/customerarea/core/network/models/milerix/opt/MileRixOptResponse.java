/*
 * Jackson model for the reply to an opt in/out request, holding a response code, an opt value, a
 * label and a message. Unknown JSON keys are ignored.
 */
package fr.caldetro.android.customerarea.core.network.models.milerix.opt;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Response of apps panel opt in/out request
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MileRixOptResponse {
    public static final int USER_OPT_IN = 1;
    public static final int CODE_OK = 0;
    public static final int CODE_NEW_USER = 101;
    public static final int CODE_SAME_USER_MULTIPLE_DEVICE = 104;
    /**
     * A missing response_code leaves this int at 0, which equals CODE_OK, so the reply then reads
     * as success.
     */
    @JsonProperty("response_code")
    private int code;
    @JsonProperty("opt")
    private int opt;

    @JsonProperty("response_label")
    private String label;

    @JsonProperty("response_msg")
    private String message;

    public int getCode() {
        return code;
    }

    public int getOpt() {
        return opt;
    }
}
