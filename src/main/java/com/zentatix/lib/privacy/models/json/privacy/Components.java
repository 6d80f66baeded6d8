/*
 * Holds the button lists for the first and second layer as lists of strings, together with a map
 * that collects extra properties. Both lists stay null until set, and the map starts empty.
 */
package com.zentatix.lib.privacy.models.json.privacy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data class of Components.
 */
public class Components {

    public List<String> firstLayerButton = null;
    public List<String> secondLayerButton = null;

    /**
     * getAdditionalProperties returns this same map, so entries added by setAdditionalProperty or
     * directly by callers are shared. A repeated name replaces the earlier value.
     */
    public Map<String, Object> additionalProperties = new HashMap<>();

    // ---------------------------------------------------------------------------------------------
    // Methods
    // ---------------------------------------------------------------------------------------------

    public List<String> getFirstLayerButton() {
        return firstLayerButton;
    }

    public void setFirstLayerButton(List<String> firstLayerButton) {
        this.firstLayerButton = firstLayerButton;
    }

    public List<String> getSecondLayerButton() {
        return secondLayerButton;
    }

    public void setSecondLayerButton(List<String> secondLayerButton) {
        this.secondLayerButton = secondLayerButton;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
