// Stand-in for the consent vendor's model of an IAB special feature, read from the IAB vendor list.
package com.zentatix.lib.privacy.models.json.iab;

public class IABSpecialFeature extends TCCategory {

    public IABSpecialFeature(int id, String name, String description, String descriptionLegal) {
        super(id, name, description, descriptionLegal);
    }

    @Override
    public int getCategoryType() {
        return 3;
    }
}
