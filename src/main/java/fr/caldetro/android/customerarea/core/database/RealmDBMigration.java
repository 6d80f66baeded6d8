package fr.caldetro.android.customerarea.core.database;

import androidx.annotation.NonNull;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Classe de migration de la base de données Realm
 */
public class RealmDBMigration implements RealmMigration {

    /**
     * Realm calls this when the stored schema version is older than the configured one; no
     * migration steps exist yet.
     */
    @Override
    public void migrate(@NonNull DynamicRealm realm, long oldVersion, long newVersion) {
        // Migrations déjà faites : aucune
    }
}
