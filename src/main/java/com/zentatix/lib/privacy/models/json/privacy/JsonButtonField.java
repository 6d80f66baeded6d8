/*
 * Holds button colour values as strings: font, background, link and disabled background, with a
 * map for extra properties. The strings are stored as given with no colour parsing, and all are
 * null until set.
 */
package com.zentatix.lib.privacy.models.json.privacy;

import java.util.HashMap;
import java.util.Map;

/**
 * Data class of Button.
 */
public class JsonButtonField {

    public String fontcolor;
    public String backgroundcolor;
    /**
     * Has a getter but no setter, so it is written only through its public field.
     */
    public String linkcolor;
    public String disabledBackground;

    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // ---------------------------------------------------------------------------------------------
    // Methods
    // ---------------------------------------------------------------------------------------------

    public String getFontcolor() {
        return fontcolor;
    }

    public void setFontcolor(String fontcolor) {
        this.fontcolor = fontcolor;
    }

    public String getBackgroundcolor() {
        return backgroundcolor;
    }

    public void setBackgroundcolor(String backgroundcolor) {
        this.backgroundcolor = backgroundcolor;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public String getLinkcolor() {
        return linkcolor;
    }

    /**
     * Puts into the map returned by getAdditionalProperties and overwrites any value stored under
     * an existing name.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public String getDisabledBackground() {
        return disabledBackground;
    }

    public void setDisabledBackground(String disabledBackground) {
        this.disabledBackground = disabledBackground;
    }
}
