/*
 * Declares the Room database whose only data access object is FavoriteDao.
 */
package com.ixvarex.zip.data.db;

import app.db.favorites.FavoriteDao;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract FavoriteDao favoriteDao();
}
