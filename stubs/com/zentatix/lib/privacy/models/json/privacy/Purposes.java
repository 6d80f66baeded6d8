// Stand-in for the consent vendor's privacy-file model of texts.purposes: the purpose screen title.
package com.zentatix.lib.privacy.models.json.privacy;

public class Purposes {

    public String title;

    public String getTitle() {
        return title;
    }
}
