package fr.caldetro.android.customerarea.core.common.models.dialogbox;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * A dialog box shown on the synthesis screen: title, message, optional deep link, kind
 * ({@link DialogBoxType}) and validity period in epoch milliseconds (0 when it has none).
 */
public class DialogBoxItem {

    @Nullable
    private String title;
    @Nullable
    private String text;
    @Nullable
    private String link;
    @DialogBoxType
    private int type;
    private long startDate;
    private long endDate;
    private boolean dismissed;

    /**
     * An empty dialog box: not valid, so never shown.
     */
    public DialogBoxItem() {
    }

    public DialogBoxItem(@Nullable String title, @Nullable String text, @Nullable String link, @DialogBoxType int type) {
        this.title = title;
        this.text = text;
        this.link = link;
        this.type = type;
    }

    /**
     * A dialog box can be shown only when it has a message.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(text);
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public String getText() {
        return text;
    }

    public void setText(@Nullable String text) {
        this.text = text;
    }

    @Nullable
    public String getLink() {
        return link;
    }

    public void setLink(@Nullable String link) {
        this.link = link;
    }

    @DialogBoxType
    public int getType() {
        return type;
    }

    public void setType(@DialogBoxType int type) {
        this.type = type;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }
}
