package com.ixvarex.zip.data.db;

import android.content.Context;
import android.database.Cursor;

import app.db.favorites.FavoriteDao;
import app.db.favorites.FavoriteDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import q.w.h;
import q.w.p_2;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile FavoriteDao _favoriteDao;

    @Override
    public q.y.a.c f(final q.w.c config) {
        final p_2 _openCallback = new p_2(config, new p_2.a(1) {
            @Override
            public void a(final q.y.a.b _db) {
                ((q.y.a.f.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`isFavorite` INTEGER NOT NULL, `isProtected` INTEGER NOT NULL, `password` TEXT NOT NULL, `overwrite` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `size` INTEGER NOT NULL, `numberItems` INTEGER NOT NULL, `date` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                ((q.y.a.f.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((q.y.a.f.a) _db).e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32ea524e11174a75b490b9ebd99f8f21')");
            }

            @Override
            public p_2.b b(final q.y.a.b _db) {
                final HashMap<String, q.w.w.c.a> _columnsFavorites = new HashMap<String, q.w.w.c.a>(11);
                _columnsFavorites.put("isFavorite", new q.w.w.c.a("isFavorite", "INTEGER", true, 0, null, 1));
                _columnsFavorites.put("isProtected", new q.w.w.c.a("isProtected", "INTEGER", true, 0, null, 1));
                _columnsFavorites.put("password", new q.w.w.c.a("password", "TEXT", true, 0, null, 1));
                _columnsFavorites.put("overwrite", new q.w.w.c.a("overwrite", "INTEGER", true, 0, null, 1));
                _columnsFavorites.put("name", new q.w.w.c.a("name", "TEXT", true, 0, null, 1));
                _columnsFavorites.put("path", new q.w.w.c.a("path", "TEXT", true, 0, null, 1));
                _columnsFavorites.put("size", new q.w.w.c.a("size", "INTEGER", true, 0, null, 1));
                _columnsFavorites.put("numberItems", new q.w.w.c.a("numberItems", "INTEGER", true, 0, null, 1));
                _columnsFavorites.put("date", new q.w.w.c.a("date", "INTEGER", true, 0, null, 1));
                _columnsFavorites.put("isSelected", new q.w.w.c.a("isSelected", "INTEGER", true, 0, null, 1));
                _columnsFavorites.put("id", new q.w.w.c.a("id", "INTEGER", true, 1, null, 1));
                final HashSet<q.w.w.c.b> _foreignKeysFavorites = new HashSet<q.w.w.c.b>(0);
                final HashSet<q.w.w.c.d> _indicesFavorites = new HashSet<q.w.w.c.d>(0);
                final q.w.w.c _infoFavorites = new q.w.w.c("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);

                // Reads the columns of the table as it exists in the database
                final q.y.a.f.a _database = (q.y.a.f.a) _db;
                final Cursor _columnsCursor = _database.e(new q.y.a.a("PRAGMA table_info(`favorites`)"));
                final HashMap<String, q.w.w.c.a> _existingColumns = new HashMap<String, q.w.w.c.a>();
                try {
                    if (_columnsCursor.getColumnCount() > 0) {
                        final int _nameIndex = _columnsCursor.getColumnIndex("name");
                        final int _typeIndex = _columnsCursor.getColumnIndex("type");
                        final int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
                        final int _primaryKeyIndex = _columnsCursor.getColumnIndex("pk");
                        final int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
                        while (_columnsCursor.moveToNext()) {
                            final String _name = _columnsCursor.getString(_nameIndex);
                            final String _type = _columnsCursor.getString(_typeIndex);
                            final boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
                            final int _primaryKeyPosition = _columnsCursor.getInt(_primaryKeyIndex);
                            final String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
                            _existingColumns.put(_name, new q.w.w.c.a(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
                        }
                    }
                } finally {
                    _columnsCursor.close();
                }

                // Reads the foreign keys, grouping the column mappings of each key by its id
                final HashSet<q.w.w.c.b> _existingForeignKeys = new HashSet<q.w.w.c.b>();
                final Cursor _foreignKeysCursor = _database.e(new q.y.a.a("PRAGMA foreign_key_list(`favorites`)"));
                try {
                    final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
                    final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
                    final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
                    final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
                    final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
                    final List<q.w.w.c.c_2> _mappings = q.w.w.c.a(_foreignKeysCursor);
                    final int _count = _foreignKeysCursor.getCount();
                    for (int _position = 0; _position < _count; _position++) {
                        _foreignKeysCursor.moveToPosition(_position);
                        if (_foreignKeysCursor.getInt(_seqIndex) != 0) {
                            continue;
                        }
                        final int _id = _foreignKeysCursor.getInt(_idIndex);
                        final ArrayList<String> _fromColumns = new ArrayList<String>();
                        final ArrayList<String> _toColumns = new ArrayList<String>();
                        for (q.w.w.c.c_2 _mapping : _mappings) {
                            if (_mapping.e == _id) {
                                _fromColumns.add(_mapping.g);
                                _toColumns.add(_mapping.h);
                            }
                        }
                        _existingForeignKeys.add(new q.w.w.c.b(_foreignKeysCursor.getString(_tableIndex),
                                _foreignKeysCursor.getString(_onDeleteIndex), _foreignKeysCursor.getString(_onUpdateIndex),
                                _fromColumns, _toColumns));
                    }
                } finally {
                    _foreignKeysCursor.close();
                }

                // Reads the indices; the set stays null when it can't be read completely
                HashSet<q.w.w.c.d> _existingIndices = null;
                final Cursor _indicesCursor = _database.e(new q.y.a.a("PRAGMA index_list(`favorites`)"));
                try {
                    final int _indexNameIndex = _indicesCursor.getColumnIndex("name");
                    final int _originIndex = _indicesCursor.getColumnIndex("origin");
                    final int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
                    if (_indexNameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
                        final HashSet<q.w.w.c.d> _indices = new HashSet<q.w.w.c.d>();
                        boolean _complete = true;
                        while (_indicesCursor.moveToNext()) {
                            if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                                continue;
                            }
                            final q.w.w.c.d _index = q.w.w.c.b(_database, _indicesCursor.getString(_indexNameIndex),
                                    _indicesCursor.getInt(_uniqueIndex) == 1);
                            if (_index == null) {
                                _complete = false;
                                break;
                            }
                            _indices.add(_index);
                        }
                        if (_complete) {
                            _existingIndices = _indices;
                        }
                    }
                } finally {
                    _indicesCursor.close();
                }

                final q.w.w.c _existingFavorites = new q.w.w.c("favorites", _existingColumns, _existingForeignKeys, _existingIndices);
                if (!_infoFavorites.equals(_existingFavorites)) {
                    return new p_2.b(false, "favorites(com.ixvarex.zip.data.FileModel).\n"
                            + " Expected:\n" + _infoFavorites + "\n"
                            + " Found:\n" + _existingFavorites);
                }
                return new p_2.b(true, null);
            }
        }, "32ea524e11174a75b490b9ebd99f8f21", "a13125843a727e46af309c38e50c522b");
        final Context context = config.b;
        final String name = config.c;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final q.y.a.c.b _sqliteConfig = new q.y.a.c.b(context, name, _openCallback);
        final q.y.a.c _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public h e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new h(this, _shadowTablesMap, _viewTables, "favorites");
    }


    @Override
    public FavoriteDao favoriteDao() {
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
