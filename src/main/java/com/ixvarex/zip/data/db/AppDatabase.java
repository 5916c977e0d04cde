package com.ixvarex.zip.data.db;

import app.db.favorites.FavoriteDao;
import q.w.i;

public abstract class AppDatabase extends i {
    public abstract FavoriteDao favoriteDao();
}
