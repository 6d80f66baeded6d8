package fr.caldetro.android.customerarea.models.settings;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * An entry of a settings list: its type (the screen it opens), its label, an optional icon (0 for
 * none) and an optional description shown under the label.
 */
public class SettingsItem {

    private final int settingsType;
    @StringRes
    private final int label;
    @DrawableRes
    private final int icon;
    @Nullable
    private String description;

    public SettingsItem(int settingsType, @StringRes int label) {
        this(settingsType, label, 0);
    }

    public SettingsItem(int settingsType, @StringRes int label, @DrawableRes int icon) {
        this.settingsType = settingsType;
        this.label = label;
        this.icon = icon;
    }

    public int getSettingsType() {
        return settingsType;
    }

    @StringRes
    public int getLabel() {
        return label;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
    }
}
