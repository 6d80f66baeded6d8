/*
 * Holds three int values for a tutorial item: a title, an image and a description. They are set
 * once in the constructor and exposed through public fields and getters.
 */
package fr.caldetro.android.customerarea.views;

public class AggregationTutorialItem {

    public int mTitle;
    public int mImage;
    public int mDescription;

    public AggregationTutorialItem(int title, int image, int description) {
        this.mTitle = title;
        this.mImage = image;
        this.mDescription = description;
    }

    public int getTitle() {
        return mTitle;
    }

    public int getImage() {
        return mImage;
    }

    public int getDescription() {
        return mDescription;
    }
}
