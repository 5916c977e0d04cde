package app.db.favorites;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import q.w.e;
import q.w.i;
import q.w.q_2;
import q.w.s_2;
import q.y.a.f.f;

import app.model.FileModel;

import u.j;
import u.l.d;
import u.o.a.l;

public final class FavoriteDao_Impl implements FavoriteDao
{
  public final   i     database;
  public final   e<FileModel>     insertionAdapter;
  public final s_2 deletePathStatement;
  public final   q.w.d<FileModel>     updateAdapter;


  //-------------------------------------------------------------------------------
  public FavoriteDao_Impl(i database)
  {
    this.database = database;
    insertionAdapter = new e(database)
    {
      @Override
      public void d(f statement, Object value)
      {
        FileModel item = (FileModel) value;
        long       l   = item.isFavorite ? 1 : 0;
        statement.e.bindLong(1, l);
        l = (long) (item.isProtected ? 1 : 0);
        statement.e.bindLong(2, l);
        String str = item.extra;
        if (str == null)
        {
          statement.e.bindNull(3);
        }
        else
        {
          statement.e.bindString(3, str);
        }
        l = (long) (item.isEnabled ? 1 : 0);
        statement.e.bindLong(4, l);
        str = item.name;
        if (str == null)
        {
          statement.e.bindNull(5);
        }
        else
        {
          statement.e.bindString(5, str);
        }
        str = item.path;
        if (str == null)
        {
          statement.e.bindNull(6);
        }
        else
        {
          statement.e.bindString(6, str);
        }
        l = item.size;
        statement.e.bindLong(7, l);
        l = (long) item.numberItems;
        statement.e.bindLong(8, l);
        l = item.date;
        statement.e.bindLong(9, l);
        l = item.isSelected ? 1 : 0;
        statement.e.bindLong(10, l);
        l = (long) item.id;
        statement.e.bindLong(11, l);
      }

      @Override
      public String b()
      {
        return "INSERT OR IGNORE INTO `favorites` (`isFavorite`,`isProtected`,`password`,`overwrite`,`name`,`path`,`size`,`numberItems`,`date`,`isSelected`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }
    };
    updateAdapter = new q.w.d(database)
    {
      @Override
      public void d(f statement, Object value)
      {
        FileModel item = (FileModel) value;
        long      l    = item.isFavorite ? 1 : 0;
        statement.e.bindLong(1, l);
        l = (long) (item.isProtected ? 1 : 0);
        statement.e.bindLong(2, l);
        String str = item.extra;
        if (str == null)
        {
          statement.e.bindNull(3);
        }
        else
        {
          statement.e.bindString(3, str);
        }
        l = (long) (item.isEnabled ? 1 : 0);
        statement.e.bindLong(4, l);
        str = item.name;
        if (str == null)
        {
          statement.e.bindNull(5);
        }
        else
        {
          statement.e.bindString(5, str);
        }
        str = item.path;
        if (str == null)
        {
          statement.e.bindNull(6);
        }
        else
        {
          statement.e.bindString(6, str);
        }
        l = item.size;
        statement.e.bindLong(7, l);
        l = (long) item.numberItems;
        statement.e.bindLong(8, l);
        l = item.date;
        statement.e.bindLong(9, l);
        l = item.isSelected ? 1 : 0;
        statement.e.bindLong(10, l);
        l = (long) item.id;
        statement.e.bindLong(11, l);
        l = (long) item.id;
        statement.e.bindLong(12, l);
      }

      @Override
      public String b()
      {
        return "UPDATE OR REPLACE `favorites` SET `isFavorite` = ?,`isProtected` = ?,`password` = ?,`overwrite` = ?,`name` = ?,`path` = ?,`size` = ?,`numberItems` = ?,`date` = ?,`isSelected` = ?,`id` = ? WHERE `id` = ?";
      }
    };

    deletePathStatement = new s_2(database)
    {
      @Override
      public String b()
      {
        return "DELETE FROM favorites WHERE path = ?";
      }
    };
  }

  //-------------------------------------------------------------------------------
  @Override
  public Object checkAndInsert(final FileModel item, d<? super j> completion)
  {
    // runs the default check-and-insert logic inside a database transaction
    return q.h.b.e.a0(database, new l<d<? super j>, Object>()
    {
      @Override
      public Object d(Object continuation)
      {
        return q.z.f.a(FavoriteDao_Impl.this, item, (d<? super j>) continuation);
      }
    }, completion);
  }

  //-------------------------------------------------------------------------------
  public Object deleteFavoriteByPath(final String path, d<? super j> completion)
  {
    return q.w.b.a(database, true, new Callable<j>()
    {
      public j call() throws
          Exception
      {
        f statement = deletePathStatement.a();
        String pathValue = path;
        if (pathValue == null)
        {
          statement.e.bindNull(1);
        }
        else
        {
          statement.e.bindString(1, pathValue);
        }
        database.c();
        try
        {
          statement.a();
          database.k();
          return j.a;
        }
        finally
        {
          database.g();
          s_2 sharedStatement = deletePathStatement;
          if (statement == sharedStatement.c)
          {
            sharedStatement.a.set(false);
          }
        }
      }
    }, completion);
  }

  //-------------------------------------------------------------------------------
  @Override
  public Object deleteFavoritesByPaths(final List<String> items, d<? super j> completion)
  {
    return q.w.b.a(database, true, new Callable<j>()
    {
      public j call() throws
          Exception
      {
        StringBuilder stringBuilder = r.a.b.a.a.d("DELETE FROM favorites WHERE path in (");
        int           size          = items.size();
        int       index     = 0;
        // one placeholder per path, separated by commas
        while (index < size)
        {
          stringBuilder.append("?");
          if (index < size - 1)
          {
            stringBuilder.append(",");
          }

          ++index;

        }

        stringBuilder.append(")");
        String       query = stringBuilder.toString();
        f statement        = database.d(query);

        index = 1;
        for (final String item : (List<String>) items)
        {
          if (item == null)
          {
            statement.e.bindNull(index);
          }
          else
          {
            statement.e.bindString(index, item);
          }

          ++index;

        }

        database.c();
        try
        {
          statement.a();
          database.k();
          return j.a;
        }
        finally
        {
          database.g();
        }
      }
    }, completion);
  }

  //-------------------------------------------------------
  @Override
  public Object getFavoriteById(final int id, d<? super List<FileModel>> completion)
  {

    final q_2 statement = q_2.j("Select * from favorites where id = ?", 1);
    statement.m(1, (long) id);
    return q.w.b.a(database, false, new Callable<List<FileModel>>()
    {
      public List<FileModel> call() throws
          Exception
      {
        Cursor cursor = q.w.w.b.a(database, statement, false, null);
        try
        {
          int       indexOf        = q.h.b.e.A(cursor, "isFavorite");
          int       indexOf2       = q.h.b.e.A(cursor, "isProtected");
          int       indexOf3       = q.h.b.e.A(cursor, "password");
          int       indexOf4       = q.h.b.e.A(cursor, "overwrite");
          int       indexOf5       = q.h.b.e.A(cursor, "name");
          int       indexOf6       = q.h.b.e.A(cursor, "path");
          int       indexOf7       = q.h.b.e.A(cursor, "size");
          int       indexOf8       = q.h.b.e.A(cursor, "numberItems");
          int       indexOf9       = q.h.b.e.A(cursor, "date");
          int       indexOf10      = q.h.b.e.A(cursor, "isSelected");
          int       indexOf11      = q.h.b.e.A(cursor, "id");
          ArrayList arrayList = new ArrayList(cursor.getCount());
          while (cursor.moveToNext())
          {
            FileModel item = new FileModel(cursor.getString(indexOf5), cursor.getString(indexOf6), cursor.getLong(indexOf7), cursor.getInt(indexOf8), cursor.getLong(indexOf9), cursor.getInt(indexOf10) != 0, cursor.getInt(indexOf11));
            item.isFavorite = cursor.getInt(indexOf) != 0;
            item.isProtected = cursor.getInt(indexOf2) != 0;
            item.setExtra(cursor.getString(indexOf3));
            item.isEnabled = cursor.getInt(indexOf4) != 0;
            arrayList.add(item);
          }
          return arrayList;
        }
        finally
        {
          cursor.close();
          statement.r();
        }
      }
    }, completion);
  }

  //-------------------------------------------------------
  @Override
  public Object getFavoritesByDateAsc(d<? super List<FileModel>> completion)
  {
    final q_2 statement = q_2.j("Select * from favorites order by date ASC", 0);
    return q.w.b.a(database, false, new Callable<List<FileModel>>()
    {
      public List<FileModel> call() throws
          Exception
      {
        Cursor cursor = q.w.w.b.a(database, statement, false, null);
        try
        {
          int       indexOf        = q.h.b.e.A(cursor, "isFavorite");
          int       indexOf2       = q.h.b.e.A(cursor, "isProtected");
          int       indexOf3       = q.h.b.e.A(cursor, "password");
          int       indexOf4       = q.h.b.e.A(cursor, "overwrite");
          int       indexOf5       = q.h.b.e.A(cursor, "name");
          int       indexOf6       = q.h.b.e.A(cursor, "path");
          int       indexOf7       = q.h.b.e.A(cursor, "size");
          int       indexOf8       = q.h.b.e.A(cursor, "numberItems");
          int       indexOf9       = q.h.b.e.A(cursor, "date");
          int       indexOf10      = q.h.b.e.A(cursor, "isSelected");
          int       indexOf11      = q.h.b.e.A(cursor, "id");
          ArrayList arrayList = new ArrayList(cursor.getCount());
          while (cursor.moveToNext())
          {
            FileModel item = new FileModel(cursor.getString(indexOf5), cursor.getString(indexOf6), cursor.getLong(indexOf7), cursor.getInt(indexOf8), cursor.getLong(indexOf9), cursor.getInt(indexOf10) != 0, cursor.getInt(indexOf11));
            item.isFavorite = cursor.getInt(indexOf) != 0;
            item.isProtected = cursor.getInt(indexOf2) != 0;
            item.setExtra(cursor.getString(indexOf3));
            item.isEnabled = cursor.getInt(indexOf4) != 0;
            arrayList.add(item);
          }
          return arrayList;
        }
        finally
        {
          cursor.close();
          statement.r();
        }
      }
    }, completion);
  }

  //-------------------------------------------------------
  @Override
  public Object getFavoritesByDateDesc(d<? super List<FileModel>> completion)
  {
    final q_2 statement = q_2.j("Select * from favorites order by date DESC", 0);
    return q.w.b.a(database, false, new Callable<List<FileModel>>()
    {
      public List<FileModel> call() throws
          Exception
      {
        Cursor cursor = q.w.w.b.a(database, statement, false, null);
        try
        {
          int       indexOf        = q.h.b.e.A(cursor, "isFavorite");
          int       indexOf2       = q.h.b.e.A(cursor, "isProtected");
          int       indexOf3       = q.h.b.e.A(cursor, "password");
          int       indexOf4       = q.h.b.e.A(cursor, "overwrite");
          int       indexOf5       = q.h.b.e.A(cursor, "name");
          int       indexOf6       = q.h.b.e.A(cursor, "path");
          int       indexOf7       = q.h.b.e.A(cursor, "size");
          int       indexOf8       = q.h.b.e.A(cursor, "numberItems");
          int       indexOf9       = q.h.b.e.A(cursor, "date");
          int       indexOf10      = q.h.b.e.A(cursor, "isSelected");
          int       indexOf11      = q.h.b.e.A(cursor, "id");
          ArrayList arrayList = new ArrayList(cursor.getCount());
          while (cursor.moveToNext())
          {
            FileModel item = new FileModel(cursor.getString(indexOf5), cursor.getString(indexOf6), cursor.getLong(indexOf7), cursor.getInt(indexOf8), cursor.getLong(indexOf9), cursor.getInt(indexOf10) != 0, cursor.getInt(indexOf11));
            item.isFavorite = cursor.getInt(indexOf) != 0;
            item.isProtected = cursor.getInt(indexOf2) != 0;
            item.setExtra(cursor.getString(indexOf3));
            item.isEnabled = cursor.getInt(indexOf4) != 0;
            arrayList.add(item);
          }
          return arrayList;
        }
        finally
        {
          cursor.close();
          statement.r();
        }
      }
    }, completion);
  }

  //--------------------------------------------------------------------
  @Override
  public Object getFavoritesByNameAsc(d<? super List<FileModel>> completion)
  {
    final q_2 statement = q_2.j("Select * from favorites order by name ASC", 0);
    return q.w.b.a(database, false, new Callable<List<FileModel>>()
    {
      public List<FileModel> call() throws
          Exception
      {
        Cursor cursor = q.w.w.b.a(database, statement, false, null);
        try
        {
          int       indexOf        = q.h.b.e.A(cursor, "isFavorite");
          int       indexOf2       = q.h.b.e.A(cursor, "isProtected");
          int       indexOf3       = q.h.b.e.A(cursor, "password");
          int       indexOf4       = q.h.b.e.A(cursor, "overwrite");
          int       indexOf5       = q.h.b.e.A(cursor, "name");
          int       indexOf6       = q.h.b.e.A(cursor, "path");
          int       indexOf7       = q.h.b.e.A(cursor, "size");
          int       indexOf8       = q.h.b.e.A(cursor, "numberItems");
          int       indexOf9       = q.h.b.e.A(cursor, "date");
          int       indexOf10      = q.h.b.e.A(cursor, "isSelected");
          int       indexOf11      = q.h.b.e.A(cursor, "id");
          ArrayList arrayList = new ArrayList(cursor.getCount());
          while (cursor.moveToNext())
          {
            FileModel item = new FileModel(cursor.getString(indexOf5), cursor.getString(indexOf6), cursor.getLong(indexOf7), cursor.getInt(indexOf8), cursor.getLong(indexOf9), cursor.getInt(indexOf10) != 0, cursor.getInt(indexOf11));
            item.isFavorite = cursor.getInt(indexOf) != 0;
            item.isProtected = cursor.getInt(indexOf2) != 0;
            item.setExtra(cursor.getString(indexOf3));
            item.isEnabled = cursor.getInt(indexOf4) != 0;
            arrayList.add(item);
          }
          return arrayList;
        }
        finally
        {
          cursor.close();
          statement.r();
        }
      }
    }, completion);
  }

  //--------------------------------------------------------------------
  @Override
  public Object getFavoritesByNameDesc(d<? super List<FileModel>> completion)
  {
    final q_2 statement = q_2.j("Select * from favorites order by name DESC", 0);
    return q.w.b.a(database, false, new Callable<List<FileModel>>()
    {
      public List<FileModel> call() throws
          Exception
      {
        Cursor cursor = q.w.w.b.a(database, statement, false, null);
        try
        {
          int       indexOf        = q.h.b.e.A(cursor, "isFavorite");
          int       indexOf2       = q.h.b.e.A(cursor, "isProtected");
          int       indexOf3       = q.h.b.e.A(cursor, "password");
          int       indexOf4       = q.h.b.e.A(cursor, "overwrite");
          int       indexOf5       = q.h.b.e.A(cursor, "name");
          int       indexOf6       = q.h.b.e.A(cursor, "path");
          int       indexOf7       = q.h.b.e.A(cursor, "size");
          int       indexOf8       = q.h.b.e.A(cursor, "numberItems");
          int       indexOf9       = q.h.b.e.A(cursor, "date");
          int       indexOf10      = q.h.b.e.A(cursor, "isSelected");
          int       indexOf11      = q.h.b.e.A(cursor, "id");
          ArrayList arrayList = new ArrayList(cursor.getCount());
          while (cursor.moveToNext())
          {
            FileModel item = new FileModel(cursor.getString(indexOf5), cursor.getString(indexOf6), cursor.getLong(indexOf7), cursor.getInt(indexOf8), cursor.getLong(indexOf9), cursor.getInt(indexOf10) != 0, cursor.getInt(indexOf11));
            item.isFavorite = cursor.getInt(indexOf) != 0;
            item.isProtected = cursor.getInt(indexOf2) != 0;
            item.setExtra(cursor.getString(indexOf3));
            item.isEnabled = cursor.getInt(indexOf4) != 0;
            arrayList.add(item);
          }
          return arrayList;
        }
        finally
        {
          cursor.close();
          statement.r();
        }
      }
    }, completion);
  }

  //--------------------------------------------------------------------
  @Override
  public Object getFavoritesBySizeAsc(d<? super List<FileModel>> completion)
  {
    final q_2 statement = q_2.j("Select * from favorites order by size ASC", 0);
    return q.w.b.a(database, false, new Callable<List<FileModel>>()
    {
      public List<FileModel> call() throws
          Exception
      {
        Cursor cursor = q.w.w.b.a(database, statement, false, null);
        try
        {
          int       indexOf        = q.h.b.e.A(cursor, "isFavorite");
          int       indexOf2       = q.h.b.e.A(cursor, "isProtected");
          int       indexOf3       = q.h.b.e.A(cursor, "password");
          int       indexOf4       = q.h.b.e.A(cursor, "overwrite");
          int       indexOf5       = q.h.b.e.A(cursor, "name");
          int       indexOf6       = q.h.b.e.A(cursor, "path");
          int       indexOf7       = q.h.b.e.A(cursor, "size");
          int       indexOf8       = q.h.b.e.A(cursor, "numberItems");
          int       indexOf9       = q.h.b.e.A(cursor, "date");
          int       indexOf10      = q.h.b.e.A(cursor, "isSelected");
          int       indexOf11      = q.h.b.e.A(cursor, "id");
          ArrayList arrayList = new ArrayList(cursor.getCount());
          while (cursor.moveToNext())
          {
            FileModel item = new FileModel(cursor.getString(indexOf5), cursor.getString(indexOf6), cursor.getLong(indexOf7), cursor.getInt(indexOf8), cursor.getLong(indexOf9), cursor.getInt(indexOf10) != 0, cursor.getInt(indexOf11));
            item.isFavorite = cursor.getInt(indexOf) != 0;
            item.isProtected = cursor.getInt(indexOf2) != 0;
            item.setExtra(cursor.getString(indexOf3));
            item.isEnabled = cursor.getInt(indexOf4) != 0;
            arrayList.add(item);
          }
          return arrayList;
        }
        finally
        {
          cursor.close();
          statement.r();
        }
      }
    }, completion);
  }

  //--------------------------------------------------------------------
  @Override
  public Object getFavoritesBySizeDesc(d<? super List<FileModel>> completion)
  {
    final q_2 statement = q_2.j("Select * from favorites order by size DESC", 0);
    return q.w.b.a(database, false, new Callable<List<FileModel>>()
    {
      public List<FileModel> call() throws
          Exception
      {
        Cursor cursor = q.w.w.b.a(database, statement, false, null);
        try
        {
          int       indexOf        = q.h.b.e.A(cursor, "isFavorite");
          int       indexOf2       = q.h.b.e.A(cursor, "isProtected");
          int       indexOf3       = q.h.b.e.A(cursor, "password");
          int       indexOf4       = q.h.b.e.A(cursor, "overwrite");
          int       indexOf5       = q.h.b.e.A(cursor, "name");
          int       indexOf6       = q.h.b.e.A(cursor, "path");
          int       indexOf7       = q.h.b.e.A(cursor, "size");
          int       indexOf8       = q.h.b.e.A(cursor, "numberItems");
          int       indexOf9       = q.h.b.e.A(cursor, "date");
          int       indexOf10      = q.h.b.e.A(cursor, "isSelected");
          int       indexOf11      = q.h.b.e.A(cursor, "id");
          ArrayList arrayList = new ArrayList(cursor.getCount());
          while (cursor.moveToNext())
          {
            FileModel item = new FileModel(cursor.getString(indexOf5), cursor.getString(indexOf6), cursor.getLong(indexOf7), cursor.getInt(indexOf8), cursor.getLong(indexOf9), cursor.getInt(indexOf10) != 0, cursor.getInt(indexOf11));
            item.isFavorite = cursor.getInt(indexOf) != 0;
            item.isProtected = cursor.getInt(indexOf2) != 0;
            item.setExtra(cursor.getString(indexOf3));
            item.isEnabled = cursor.getInt(indexOf4) != 0;
            arrayList.add(item);
          }
          return arrayList;
        }
        finally
        {
          cursor.close();
          statement.r();
        }
      }
    }, completion);

  }

  //--------------------------------------------------------------------
  @Override
  public Object insert(final FileModel item, d<? super j> completion)
  {
    return q.w.b.a(database, true, new Callable<j>()
    {
      public j call() throws
          Exception
      {
        database.c();
        try
        {
          e<FileModel> adapter = insertionAdapter;
          f statement = adapter.a();
          try
          {
            adapter.d(statement, item);
            statement.f.executeInsert();
          }
          catch (Throwable error)
          {
            adapter.c(statement);
            throw error;
          }
          if (statement == adapter.c)
          {
            adapter.a.set(false);
          }
          database.k();
          return j.a;
        }
        finally
        {
          database.g();
        }
      }
    }, completion);
  }

  //--------------------------------------------------------------------
  @Override
  public Object update(final FileModel item, d<? super j> completion)
  {
    return q.w.b.a(database, true, new Callable<j>()
    {
      public j call() throws
          Exception
      {
        database.c();
        try
        {
          q.w.d<FileModel> adapter = updateAdapter;
          f statement = adapter.a();
          try
          {
            adapter.d(statement, item);
            statement.a();
          }
          catch (Throwable error)
          {
            adapter.c(statement);
            throw error;
          }
          if (statement == adapter.c)
          {
            adapter.a.set(false);
          }
          database.k();
          return j.a;
        }
        finally
        {
          database.g();
        }
      }
    }, completion);
  }

}
