package fr.caldetro.android.customerarea.core.common.models;

/**
 * A card safety advice: a title and its text (empty for a section header).
 */
public class SosAdvice {

    private final String mTitle;
    private final String mContent;

    public SosAdvice(String title, String content) {
        mTitle = title;
        mContent = content;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }
}
