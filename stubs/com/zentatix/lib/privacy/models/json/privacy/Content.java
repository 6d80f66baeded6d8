// Stand-in for the consent vendor's privacy-file model of customisation.content: the colours of
// the privacy screens, kept as the raw colour strings.
package com.zentatix.lib.privacy.models.json.privacy;

public class Content {

    public String bordercolor;
    public String backgroundcolor;
    public String fontcolor;

    public String getBordercolor() {
        return bordercolor;
    }

    public String getBackgroundcolor() {
        return backgroundcolor;
    }

    public String getFontcolor() {
        return fontcolor;
    }
}
