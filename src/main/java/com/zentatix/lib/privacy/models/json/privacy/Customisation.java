/*
 * Groups a content block, a button styling object and an order list of strings, with a map for
 * extra properties. Every reference is null until assigned, except the map, which starts empty.
 */
package com.zentatix.lib.privacy.models.json.privacy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Customisation {

    public Content content;
    public JsonButtonField button;

    /**
     * Has a getter but no setter here, so it is written only through the public field.
     */
    public List<String> order;

    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // ---------------------------------------------------------------------------------------------
    // Methods
    // ---------------------------------------------------------------------------------------------

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public JsonButtonField getButton() {
        return button;
    }

    public void setButton(JsonButtonField button) {
        this.button = button;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Writes into the same map that getAdditionalProperties returns. A name that is already
     * present is overwritten.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public List<String> getOrder() {
        return order;
    }
}
