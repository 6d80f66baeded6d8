// Stand-in for the consent vendor's model of an IAB purpose, read from the IAB vendor list.
package com.zentatix.lib.privacy.models.json.iab;

public class IABPurpose extends TCCategory {

    public IABPurpose(int id, String name, String description, String descriptionLegal) {
        super(id, name, description, descriptionLegal);
    }

    @Override
    public int getCategoryType() {
        return 0;
    }
}
