/*
 * Implements the Room database declared by AppDatabase, with one table named favorites.
 * createOpenHelper builds the SQLite open helper, whose callback creates, drops and checks that
 * table. createInvalidationTracker sets up change tracking for the same table. clearAllTables
 * empties it on request, and favoriteDao hands out one shared DAO. The callback's onOpen stores
 * the opened connection and starts the tracker, so DAO queries and change notifications rely on
 * that open having happened.
 */
package com.ixvarex.zip.data.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.favorites.FavoriteDao;
import app.db.favorites.FavoriteDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that a DAO published inside the synchronized block in favoriteDao is fully
     * visible to threads that read it without the lock.
     */
    public volatile FavoriteDao _favoriteDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Schema version 1. The first hash string must equal the one createAllTables writes into
        // room_master_table; Room compares the stored value with it on open to detect a schema
        // that does not match.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // The column list, types and NOT NULL flags here must stay identical to the
                // expected TableInfo in onValidateSchema, or validation fails on every open. id is
                // the only autoincrement primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`isFavorite` INTEGER NOT NULL, `isProtected` INTEGER NOT NULL, `password` TEXT NOT NULL, `overwrite` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `size` INTEGER NOT NULL, `numberItems` INTEGER NOT NULL, `date` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one identity row under the fixed key, so
                // re-running creation overwrites the row instead of adding a duplicate.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32ea524e11174a75b490b9ebd99f8f21')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Drops only favorites; room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `favorites`");
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // Keeps the open connection for the base class and then starts change tracking on
                // it; without this the tracker has no database to watch.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Each Column gets a name, a type, a not-null flag, its position in the primary
                // key (0 means not part of it, 1 means first key column), no default value, and a
                // created-from marker.
                final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(11);
                _columnsFavorites.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                _columnsFavorites.put("isProtected", new TableInfo.Column("isProtected", "INTEGER", true, 0, null, 1));
                _columnsFavorites.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
                _columnsFavorites.put("overwrite", new TableInfo.Column("overwrite", "INTEGER", true, 0, null, 1));
                _columnsFavorites.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsFavorites.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                _columnsFavorites.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsFavorites.put("numberItems", new TableInfo.Column("numberItems", "INTEGER", true, 0, null, 1));
                _columnsFavorites.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsFavorites.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                _columnsFavorites.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);

                // Reads the live table definition from the opened database. Any difference in
                // columns, foreign keys or indices makes equals fail, and the returned message
                // shows the expected and the found definitions side by side.
                final TableInfo _existingFavorites = TableInfo.read(_db, "favorites");
                if (!_infoFavorites.equals(_existingFavorites)) {
                    return new RoomOpenHelper.ValidationResult(false, "favorites(com.ixvarex.zip.data.FileModel).\n"
                            + " Expected:\n" + _infoFavorites + "\n"
                            + " Found:\n" + _existingFavorites);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "32ea524e11174a75b490b9ebd99f8f21", "a13125843a727e46af309c38e50c522b");
        final Context context = config.context;
        final String name = config.name;
        // Opening cannot proceed without a Context. A null name is passed through unchanged, which
        // SupportSQLiteOpenHelper treats as an in-memory database.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views are mapped, so only direct writes to favorites trigger
        // invalidation.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorites");
    }


    @Override
    public void clearAllTables() {
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // The DELETE runs inside a transaction. endTransaction in the finally block commits
            // only if setTransactionSuccessful was reached; if the DELETE throws, the delete is
            // rolled back.
            beginTransaction();
            _db.execSQL("DELETE FROM `favorites`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public FavoriteDao favoriteDao() {
        // Double-checked locking: the unlocked read serves the common case, and the second null
        // check under the lock stops two threads from each creating a FavoriteDao_Impl.
        if (_favoriteDao != null) {
            return _favoriteDao;
        } else {
            synchronized(this) {
                if(_favoriteDao == null) {
                    _favoriteDao = new FavoriteDao_Impl(this);
                }
                return _favoriteDao;
            }
        }
    }
}
