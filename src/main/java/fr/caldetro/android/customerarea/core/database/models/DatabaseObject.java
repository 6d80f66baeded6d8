package fr.caldetro.android.customerarea.core.database.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An object stored in the database
 * @param <A> The app corresponding object of this DBObject
 */
public interface DatabaseObject<A> {

    /**
     * Return the ID of this object
     * @return The ID
     */
    @Nullable
    String getID();

    /**
     * Transform a DBObject to its corresponding App Object
     * @return The corresponding App Object
     */
    A toAppModel();

    /**
     * Builds the stored form of appModel for the given profile. The implementations here either
     * return a new object or fill in this one and return it.
     */
    DatabaseObject<A> fromAppModel(@NonNull String profileIdentifier, boolean profileSaved, @NonNull A appModel);
}
