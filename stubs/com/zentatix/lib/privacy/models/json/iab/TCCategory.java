// Stand-in for the consent vendor's category model, parsed from the IAB vendor list ("id", "name",
// "description", "descriptionLegal") and extended by the custom categories of the privacy file.
// Category types: 0 purpose, 1 special purpose, 2 feature, 3 special feature (IAB), 4 custom.
// Categories sort by id.
package com.zentatix.lib.privacy.models.json.iab;

public abstract class TCCategory implements Comparable<TCCategory> {

    public Integer id;
    public String name;
    public String description;
    public String descriptionLegal;

    public TCCategory() {
    }

    public TCCategory(Integer id, String name, String description, String descriptionLegal) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.descriptionLegal = descriptionLegal;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionLegal() {
        return descriptionLegal;
    }

    public abstract int getCategoryType();

    public boolean isIabCategory() {
        return getCategoryType() <= 3;
    }

    @Override
    public int compareTo(TCCategory other) {
        Integer mine = getId();
        Integer theirs = other.getId();
        if (mine == null || theirs == null) {
            return mine == null ? (theirs == null ? 0 : -1) : 1;
        }
        return mine.compareTo(theirs);
    }
}
