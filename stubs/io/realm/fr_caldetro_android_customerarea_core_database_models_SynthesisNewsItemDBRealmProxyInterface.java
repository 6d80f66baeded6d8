// Stand-in for the interface that Realm's annotation processor generates for the model
// SynthesisNewsItemDB: one realmGet$/realmSet$ pair per stored field, which the model implements over
// its fields.
package io.realm;

public interface fr_caldetro_android_customerarea_core_database_models_SynthesisNewsItemDBRealmProxyInterface {

    String realmGet$campainId();

    long realmGet$endDate();

    String realmGet$id();

    Integer realmGet$imageId();

    String realmGet$linkValue();

    Integer realmGet$origin();

    String realmGet$profileIdentifier();

    boolean realmGet$profileSaved();

    String realmGet$pushId();

    boolean realmGet$removed();

    long realmGet$startDate();

    Integer realmGet$template();

    String realmGet$text();

    String realmGet$title();

    int realmGet$zone();

    void realmSet$campainId(String value);

    void realmSet$endDate(long value);

    void realmSet$id(String value);

    void realmSet$imageId(Integer value);

    void realmSet$linkValue(String value);

    void realmSet$origin(Integer value);

    void realmSet$profileIdentifier(String value);

    void realmSet$profileSaved(boolean value);

    void realmSet$pushId(String value);

    void realmSet$removed(boolean value);

    void realmSet$startDate(long value);

    void realmSet$template(Integer value);

    void realmSet$text(String value);

    void realmSet$title(String value);

    void realmSet$zone(int value);
}
