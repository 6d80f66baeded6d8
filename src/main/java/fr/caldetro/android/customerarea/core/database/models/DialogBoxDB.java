/*
 * Converts a dialog box between its in-app form (DialogBoxItem) and a Realm-persisted row, in both
 * directions. fromAppModel builds a new row from an item, and toAppModel turns a stored row back
 * into an item. Each row is keyed by an MD5 digest of the profile identifier, title and message,
 * so saving the same content for the same profile again targets the same primary key. Every public
 * getter and setter goes through the realmGet$/realmSet$ accessors rather than the fields, which
 * lets a managed Realm proxy supply the stored values.
 */
package fr.caldetro.android.customerarea.core.database.models;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.common.models.dialogbox.DialogBoxItem;
import fr.caldetro.android.customerarea.core.common.utils.HashCodeUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.fr_caldetro_android_customerarea_core_database_models_DialogBoxDBRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("unused")
public class DialogBoxDB extends RealmObject implements DatabaseObject<DialogBoxItem>,
        fr_caldetro_android_customerarea_core_database_models_DialogBoxDBRealmProxyInterface {

    /**
     * Strings naming persisted fields so they can be referenced by name. Each must equal the Java
     * field it points to (for example, SDATE_FIELDNAME is "startDate"), so renaming a field means
     * updating its constant too.
     */
    @Ignore
    public static final String ID_FIELDNAME = "id";
    @Ignore
    public static final String USER_ID_FIELDNAME = "profileIdentifier";
    @Ignore
    public static final String PROFILE_SAVED_FIELDNAME = "profileSaved";
    @Ignore
    public static final String SDATE_FIELDNAME = "startDate";
    @Ignore
    public static final String TYPE_FIELDNAME = "type";
    /**
     * Primary key holding the digest from generateID, so two items with the same profile, title
     * and message resolve to one row.
     */
    @PrimaryKey
    public String id;
    @Ignore
    public static final String DISPLAYED_FIELDNAME = "displayed";

    public String title;

    public String message;

    public String link;

    public String profileIdentifier;

    /**
     * fromAppModel never sets this, so a newly built object starts at false and only setDisplayed
     * changes it.
     */
    public boolean displayed;

    /**
     * Taken from the fromAppModel argument and kept on the database side; toAppModel does not pass
     * it on.
     */
    public boolean profileSaved;

    public long startDate;

    public long endDate;

    public int type;

    /**
     * Public no-argument constructor, as Realm requires, and also used by fromAppModel to build
     * the new object.
     */
    public DialogBoxDB() {
        // Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * These getters read through realmGet$ rather than the field so that a managed proxy, which
     * overrides the accessor, returns the stored value.
     */
    public String getTitle() {
        return realmGet$title();
    }

    public String getMessage() {
        return realmGet$message();
    }

    public String getLink() {
        return realmGet$link();
    }

    public long getStartDate() {
        return realmGet$startDate();
    }

    public long getEndDate() {
        return realmGet$endDate();
    }

    public boolean hasBeenDisplayed() {
        return realmGet$displayed();
    }

    public void setDisplayed(boolean displayed) {
        this.realmSet$displayed(displayed);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setProfileSaved(boolean pProfileSaved) {
        realmSet$profileSaved(pProfileSaved);
    }

    @Override
    public String getID() {
        return realmGet$id();
    }

    @Override
    public DialogBoxDB fromAppModel(@NonNull String profileIdentifier, boolean profileSaved, @NonNull DialogBoxItem appModel) {
        DialogBoxDB dbObject = new DialogBoxDB();

        dbObject.realmSet$profileSaved(profileSaved);
        dbObject.realmSet$profileIdentifier(profileIdentifier);
        // The id is derived from the profile and from appModel's title and text, which generateID
        // requires to be non-null; for example, profile "p1", title "Hi" and text "Yo" are
        // digested as "p1HiYo".
        dbObject.realmSet$id(generateID(profileIdentifier, appModel.getTitle(), appModel.getText()));
        dbObject.realmSet$title(appModel.getTitle());
        dbObject.realmSet$message(appModel.getText());
        dbObject.realmSet$startDate(appModel.getStartDate());
        dbObject.realmSet$endDate(appModel.getEndDate());
        dbObject.realmSet$link(appModel.getLink());
        dbObject.realmSet$type(appModel.getType());

        return dbObject;
    }

    @Override
    public DialogBoxItem toAppModel() {
        // Copies only the content fields; id, profileIdentifier, profileSaved and displayed stay
        // on the database side.
        DialogBoxItem dialogBoxItem = new DialogBoxItem();
        dialogBoxItem.setTitle(realmGet$title());
        dialogBoxItem.setLink(realmGet$link());
        dialogBoxItem.setText(realmGet$message());
        dialogBoxItem.setStartDate(realmGet$startDate());
        dialogBoxItem.setEndDate(realmGet$endDate());
        dialogBoxItem.setType(realmGet$type());
        return dialogBoxItem;
    }

    /**
     * Generates a hashcode based on few fields
     * @return The ID hashcode
     */
    public static String generateID(@NonNull String profileIdentifier, @NonNull String title, @NonNull String message) {
        // The three strings are joined with no separator before hashing, so only the combined text
        // matters: "ab"+"c" and "a"+"bc" give the same id.
        return HashCodeUtils.digest(profileIdentifier + title + message, "MD5");
    }

    /**
     * Plain field accessors required by the Realm proxy interface; managed Realm proxies override
     * them to read and write the database.
     */
    @Override
    public boolean realmGet$displayed() {
        return displayed;
    }

    @Override
    public long realmGet$endDate() {
        return endDate;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$profileIdentifier() {
        return profileIdentifier;
    }

    @Override
    public boolean realmGet$profileSaved() {
        return profileSaved;
    }

    @Override
    public long realmGet$startDate() {
        return startDate;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$displayed(boolean displayed) {
        this.displayed = displayed;
    }

    @Override
    public void realmSet$endDate(long endDate) {
        this.endDate = endDate;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$profileIdentifier(String profileIdentifier) {
        this.profileIdentifier = profileIdentifier;
    }

    @Override
    public void realmSet$profileSaved(boolean profileSaved) {
        this.profileSaved = profileSaved;
    }

    @Override
    public void realmSet$startDate(long startDate) {
        this.startDate = startDate;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
