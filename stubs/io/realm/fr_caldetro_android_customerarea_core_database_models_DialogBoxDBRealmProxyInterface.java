// Stand-in for the interface that Realm's annotation processor generates for the model
// DialogBoxDB: one realmGet$/realmSet$ pair per stored field, which the model implements over
// its fields.
package io.realm;

public interface fr_caldetro_android_customerarea_core_database_models_DialogBoxDBRealmProxyInterface {

    boolean realmGet$displayed();

    long realmGet$endDate();

    String realmGet$id();

    String realmGet$link();

    String realmGet$message();

    String realmGet$profileIdentifier();

    boolean realmGet$profileSaved();

    long realmGet$startDate();

    String realmGet$title();

    int realmGet$type();

    void realmSet$displayed(boolean value);

    void realmSet$endDate(long value);

    void realmSet$id(String value);

    void realmSet$link(String value);

    void realmSet$message(String value);

    void realmSet$profileIdentifier(String value);

    void realmSet$profileSaved(boolean value);

    void realmSet$startDate(long value);

    void realmSet$title(String value);

    void realmSet$type(int value);
}
