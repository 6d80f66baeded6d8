/*
 * Database contract: a schema version constant and a factory for the news data-access object.
 */
package fr.caldetro.android.customerarea.core.database.services;

import fr.caldetro.android.customerarea.core.database.daos.NewsDao;

public interface DatabaseService
{
    int DB_VERSION = 1;

    NewsDao getNewsDao();
}
