/*
 * Implements the favorites DAO on Room and SQLite, mapping FileModel to the favorites table and
 * back. All methods but checkAndInsert wrap blocking work in a Callable and hand it to
 * CoroutinesRoom.execute, passing true for writes and false for reads, while checkAndInsert goes
 * through RoomDatabaseKt.withTransaction. Writes bind through adapters built once in the
 * constructor, a shared delete statement or a statement compiled per call, and each opens its own
 * transaction. Reads acquire a pooled RoomSQLiteQuery, turn each cursor row into a FileModel and
 * release the query afterwards. The field extra is stored in column password and isEnabled in
 * column overwrite.
 */
package app.db.favorites;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.FileModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import shared.util.BindingAdapters;

public final class FavoriteDao_Impl implements FavoriteDao
{
  /**
   * Room database that every query, transaction, adapter and shared statement in this class is
   * bound to.
   */
  public final   RoomDatabase     database;
  /**
   * Binds a FileModel into the 11 placeholders of its INSERT OR IGNORE, so a row that would break
   * a UNIQUE or PRIMARY KEY constraint is skipped without an error.
   */
  public final   EntityInsertionAdapter<FileModel>     insertionAdapter;
  /**
   * Reusable DELETE by path; each use must pair acquire with release, as deleteFavoriteByPath does
   * in its finally block.
   */
  public final SharedSQLiteStatement deletePathStatement;
  /**
   * Binds a FileModel into its UPDATE OR REPLACE, whose WHERE clause picks the row by id; despite
   * the type name, it is used here only for updates.
   */
  public final   EntityDeletionOrUpdateAdapter<FileModel>     updateAdapter;


  //-------------------------------------------------------------------------------
  public FavoriteDao_Impl(RoomDatabase database)
  {
    // The adapters and shared statement below are created against this same database, so they take
    // part in the transactions the write methods open on it.
    this.database = database;
    insertionAdapter = new EntityInsertionAdapter<FileModel>(database)
    {
      @Override
      public void bind(SupportSQLiteStatement statement, FileModel item)
      {
        // Placeholder order must match the column list in createQuery exactly: position 3 is
        // column password filled from extra, and position 4 is column overwrite filled from
        // isEnabled. Booleans go in as 1 or 0 because SQLite has no boolean type.
        long       l   = item.isFavorite ? 1 : 0;
        statement.bindLong(1, l);
        l = item.isProtected ? 1 : 0;
        statement.bindLong(2, l);
        String str = item.extra;
        // Null text is routed to bindNull because the platform's bindString refuses a null value.
        if (str == null)
        {
          statement.bindNull(3);
        }
        else
        {
          statement.bindString(3, str);
        }
        l = item.isEnabled ? 1 : 0;
        statement.bindLong(4, l);
        str = item.name;
        if (str == null)
        {
          statement.bindNull(5);
        }
        else
        {
          statement.bindString(5, str);
        }
        str = item.path;
        if (str == null)
        {
          statement.bindNull(6);
        }
        else
        {
          statement.bindString(6, str);
        }
        l = item.size;
        statement.bindLong(7, l);
        l = item.numberItems;
        statement.bindLong(8, l);
        l = item.date;
        statement.bindLong(9, l);
        l = item.isSelected ? 1 : 0;
        statement.bindLong(10, l);
        // The id goes last so it lands in nullif(?, 0): an id of 0 reaches the table as NULL,
        // while any other id, e.g. 7, is stored as 7.
        l = item.id;
        statement.bindLong(11, l);
      }

      @Override
      public String createQuery()
      {
        // OR IGNORE makes a conflicting insert a silent no-op, so insert() leaves an existing row
        // untouched instead of failing.
        return "INSERT OR IGNORE INTO `favorites` (`isFavorite`,`isProtected`,`password`,`overwrite`,`name`,`path`,`size`,`numberItems`,`date`,`isSelected`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }
    };
    updateAdapter = new EntityDeletionOrUpdateAdapter<FileModel>(database)
    {
      @Override
      public void bind(SupportSQLiteStatement statement, FileModel item)
      {
        // Positions 1 to 10 follow the same order and null handling as the insert binding, so both
        // adapters stay aligned with one column list.
        long      l    = item.isFavorite ? 1 : 0;
        statement.bindLong(1, l);
        l = item.isProtected ? 1 : 0;
        statement.bindLong(2, l);
        String str = item.extra;
        if (str == null)
        {
          statement.bindNull(3);
        }
        else
        {
          statement.bindString(3, str);
        }
        l = item.isEnabled ? 1 : 0;
        statement.bindLong(4, l);
        str = item.name;
        if (str == null)
        {
          statement.bindNull(5);
        }
        else
        {
          statement.bindString(5, str);
        }
        str = item.path;
        if (str == null)
        {
          statement.bindNull(6);
        }
        else
        {
          statement.bindString(6, str);
        }
        l = item.size;
        statement.bindLong(7, l);
        l = item.numberItems;
        statement.bindLong(8, l);
        l = item.date;
        statement.bindLong(9, l);
        l = item.isSelected ? 1 : 0;
        statement.bindLong(10, l);
        // The id is bound twice: position 11 rewrites column id with its own value and position 12
        // feeds WHERE id = ?, so the row is found and its key kept. Example: id 5 gives SET id = 5
        // WHERE id = 5.
        l = item.id;
        statement.bindLong(11, l);
        l = item.id;
        statement.bindLong(12, l);
      }

      @Override
      public String createQuery()
      {
        // OR REPLACE means that if the new values clash with a UNIQUE constraint on another row,
        // SQLite deletes that other row and completes the update instead of aborting.
        return "UPDATE OR REPLACE `favorites` SET `isFavorite` = ?,`isProtected` = ?,`password` = ?,`overwrite` = ?,`name` = ?,`path` = ?,`size` = ?,`numberItems` = ?,`date` = ?,`isSelected` = ?,`id` = ? WHERE `id` = ?";
      }
    };

    // Only the SQL is supplied here; the compiled statement is created on first acquire and kept
    // for later calls.
    deletePathStatement = new SharedSQLiteStatement(database)
    {
      @Override
      public String createQuery()
      {
        return "DELETE FROM favorites WHERE path = ?";
      }
    };
  }

  //-------------------------------------------------------------------------------
  @Override
  public Object checkAndInsert(final FileModel item, Continuation<? super Unit> completion)
  {
    // runs the default check-and-insert logic inside a database transaction
    return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>()
    {
      // The block receives the transaction's own continuation, so the helper runs while the
      // transaction is open; completion is resumed only after withTransaction commits or rolls
      // back.
      @Override
      public Object invoke(Continuation<? super Unit> continuation)
      {
        // item must be final to be captured by this anonymous class; this DAO instance is handed
        // to the helper together with it.
        return BindingAdapters.checkAndInsert(FavoriteDao_Impl.this, item, continuation);
      }
    }, completion);
  }

  //-------------------------------------------------------------------------------
  public Object deleteFavoriteByPath(final String path, Continuation<? super Unit> completion)
  {
    // true marks this as transactional work, so Room runs the Callable on its transaction
    // executor; the Callable still begins and ends its own transaction around the delete.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>()
    {
      public Unit call() throws
          Exception
      {
        // acquire hands out the shared compiled statement, or a fresh one if the shared one is
        // already in use.
        SupportSQLiteStatement statement = deletePathStatement.acquire();
        // A null path binds NULL, and because path = NULL is never true in SQL, that call deletes
        // nothing.
        if (path == null)
        {
          statement.bindNull(1);
        }
        else
        {
          statement.bindString(1, path);
        }
        // setTransactionSuccessful is reached only if executeUpdateDelete returns; if it throws,
        // endTransaction in finally rolls the delete back.
        database.beginTransaction();
        try
        {
          statement.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        }
        finally
        {
          database.endTransaction();
          // Released after endTransaction and inside finally, so the shared statement is returned
          // for reuse even when the delete throws.
          deletePathStatement.release(statement);
        }
      }
    }, completion);
  }

  //-------------------------------------------------------------------------------
  @Override
  public Object deleteFavoritesByPaths(final List<String> paths, Continuation<? super Unit> completion)
  {
    // Unlike deleteFavoriteByPath, the SQL depends on the list length, so it is built and compiled
    // on every call instead of held as a shared statement.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>()
    {
      public Unit call() throws
          Exception
      {
        StringBuilder stringBuilder = new StringBuilder("DELETE FROM favorites WHERE path in (");
        // paths must be non-null, since size() is called on it first. Example: three paths give
        // "DELETE FROM favorites WHERE path in (?,?,?)", with no comma after the last placeholder;
        // an empty list gives "in ()".
        int           size          = paths.size();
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
        // Compiled before the transaction begins and not taken from a pool.
        SupportSQLiteStatement statement        = database.compileStatement(query);

        // SQLite placeholders are 1-based, so binding restarts at 1 and advances once per path,
        // matching the n-th ? to the n-th element in iteration order.
        index = 1;
        for (final String path : paths)
        {
          // A null element binds NULL, which IN never matches, so it removes nothing while the
          // other paths are still deleted.
          if (path == null)
          {
            statement.bindNull(index);
          }
          else
          {
            statement.bindString(index, path);
          }

          ++index;

        }

        // One executeUpdateDelete removes all matching rows inside a single transaction, so either
        // every match is deleted or, on an exception, none are.
        database.beginTransaction();
        try
        {
          statement.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        }
        finally
        {
          database.endTransaction();
        }
      }
    }, completion);
  }

  //-------------------------------------------------------
  @Override
  public Object getFavoriteById(final int id, Continuation<? super List<FileModel>> completion)
  {

    // The query is acquired and bound before execute, outside the Callable; the 1 reserves one
    // argument slot and must equal the number of ? in the SQL.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from favorites where id = ?", 1);
    statement.bindLong(1, id);
    // false: a plain read, run without a transaction.
    return CoroutinesRoom.execute(database, false, new Callable<List<FileModel>>()
    {
      public List<FileModel> call() throws
          Exception
      {
        // false asks for no copy of the cursor and null gives no cancellation signal, so rows are
        // read from the live cursor.
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try
        {
          // Column positions are resolved by name once, before the loop, and each lookup throws if
          // the column is absent from the result, so a schema mismatch fails here rather than
          // partway through a row.
          int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
          int isProtectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isProtected");
          int passwordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "password");
          int overwriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "overwrite");
          int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
          int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
          int sizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "size");
          int numberItemsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "numberItems");
          int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
          int isSelectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
          int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          // Capacity is the row count, so the list never grows; an id with no row yields an empty
          // list, not null.
          ArrayList<FileModel> favorites = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext())
          {
            // The constructor takes seven columns and four more fields are set after it. Integers
            // become booleans by != 0, e.g. 1 or 2 give true and 0 gives false.
            FileModel item = new FileModel(cursor.getString(nameColumn), cursor.getString(pathColumn), cursor.getLong(sizeColumn), cursor.getInt(numberItemsColumn), cursor.getLong(dateColumn), cursor.getInt(isSelectedColumn) != 0, cursor.getInt(idColumn));
            item.isFavorite = cursor.getInt(isFavoriteColumn) != 0;
            item.isProtected = cursor.getInt(isProtectedColumn) != 0;
            // Column password fills extra through setExtra and overwrite fills isEnabled, the
            // reverse of the insert binding.
            item.setExtra(cursor.getString(passwordColumn));
            item.isEnabled = cursor.getInt(overwriteColumn) != 0;
            favorites.add(item);
          }
          return favorites;
        }
        finally
        {
          // Closing the cursor before release returns the query to Room's shared pool; both run in
          // finally so a throwing column lookup still frees them.
          cursor.close();
          statement.release();
        }
      }
    }, completion);
  }

  //-------------------------------------------------------
  @Override
  public Object getFavoritesByDateAsc(Continuation<? super List<FileModel>> completion)
  {
    // The argument count is 0 because the SQL has no placeholders; only ORDER BY differs across
    // the six list readers, which share getFavoriteById's row mapping.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from favorites order by date ASC", 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<FileModel>>()
    {
      public List<FileModel> call() throws
          Exception
      {
        // Rows with equal dates come back in no guaranteed order, since ORDER BY names only date.
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try
        {
          int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
          int isProtectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isProtected");
          int passwordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "password");
          int overwriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "overwrite");
          int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
          int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
          int sizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "size");
          int numberItemsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "numberItems");
          int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
          int isSelectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
          int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          ArrayList<FileModel> favorites = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext())
          {
            FileModel item = new FileModel(cursor.getString(nameColumn), cursor.getString(pathColumn), cursor.getLong(sizeColumn), cursor.getInt(numberItemsColumn), cursor.getLong(dateColumn), cursor.getInt(isSelectedColumn) != 0, cursor.getInt(idColumn));
            item.isFavorite = cursor.getInt(isFavoriteColumn) != 0;
            item.isProtected = cursor.getInt(isProtectedColumn) != 0;
            item.setExtra(cursor.getString(passwordColumn));
            item.isEnabled = cursor.getInt(overwriteColumn) != 0;
            favorites.add(item);
          }
          return favorites;
        }
        finally
        {
          cursor.close();
          statement.release();
        }
      }
    }, completion);
  }

  //-------------------------------------------------------
  @Override
  public Object getFavoritesByDateDesc(Continuation<? super List<FileModel>> completion)
  {
    // Same as getFavoritesByDateAsc with the order reversed; the SQL fixes the order, so the list
    // is returned as the cursor delivers it.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from favorites order by date DESC", 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<FileModel>>()
    {
      public List<FileModel> call() throws
          Exception
      {
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try
        {
          int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
          int isProtectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isProtected");
          int passwordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "password");
          int overwriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "overwrite");
          int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
          int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
          int sizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "size");
          int numberItemsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "numberItems");
          int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
          int isSelectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
          int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          // An empty table yields an empty list with capacity 0.
          ArrayList<FileModel> favorites = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext())
          {
            FileModel item = new FileModel(cursor.getString(nameColumn), cursor.getString(pathColumn), cursor.getLong(sizeColumn), cursor.getInt(numberItemsColumn), cursor.getLong(dateColumn), cursor.getInt(isSelectedColumn) != 0, cursor.getInt(idColumn));
            item.isFavorite = cursor.getInt(isFavoriteColumn) != 0;
            item.isProtected = cursor.getInt(isProtectedColumn) != 0;
            item.setExtra(cursor.getString(passwordColumn));
            item.isEnabled = cursor.getInt(overwriteColumn) != 0;
            favorites.add(item);
          }
          return favorites;
        }
        finally
        {
          cursor.close();
          statement.release();
        }
      }
    }, completion);
  }

  //--------------------------------------------------------------------
  @Override
  public Object getFavoritesByNameAsc(Continuation<? super List<FileModel>> completion)
  {
    // SQLite ranks NULL below every other value, so favorites with a null name come first here and
    // last in getFavoritesByNameDesc.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from favorites order by name ASC", 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<FileModel>>()
    {
      public List<FileModel> call() throws
          Exception
      {
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try
        {
          int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
          int isProtectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isProtected");
          int passwordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "password");
          int overwriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "overwrite");
          int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
          int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
          int sizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "size");
          int numberItemsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "numberItems");
          int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
          int isSelectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
          int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          ArrayList<FileModel> favorites = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext())
          {
            FileModel item = new FileModel(cursor.getString(nameColumn), cursor.getString(pathColumn), cursor.getLong(sizeColumn), cursor.getInt(numberItemsColumn), cursor.getLong(dateColumn), cursor.getInt(isSelectedColumn) != 0, cursor.getInt(idColumn));
            item.isFavorite = cursor.getInt(isFavoriteColumn) != 0;
            item.isProtected = cursor.getInt(isProtectedColumn) != 0;
            item.setExtra(cursor.getString(passwordColumn));
            item.isEnabled = cursor.getInt(overwriteColumn) != 0;
            favorites.add(item);
          }
          return favorites;
        }
        finally
        {
          cursor.close();
          statement.release();
        }
      }
    }, completion);
  }

  //--------------------------------------------------------------------
  @Override
  public Object getFavoritesByNameDesc(Continuation<? super List<FileModel>> completion)
  {
    // Descending name order; rows with equal names fall in no set order, since only name is sorted
    // on.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from favorites order by name DESC", 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<FileModel>>()
    {
      public List<FileModel> call() throws
          Exception
      {
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try
        {
          int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
          int isProtectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isProtected");
          int passwordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "password");
          int overwriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "overwrite");
          int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
          int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
          int sizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "size");
          int numberItemsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "numberItems");
          int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
          int isSelectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
          int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          ArrayList<FileModel> favorites = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext())
          {
            FileModel item = new FileModel(cursor.getString(nameColumn), cursor.getString(pathColumn), cursor.getLong(sizeColumn), cursor.getInt(numberItemsColumn), cursor.getLong(dateColumn), cursor.getInt(isSelectedColumn) != 0, cursor.getInt(idColumn));
            item.isFavorite = cursor.getInt(isFavoriteColumn) != 0;
            item.isProtected = cursor.getInt(isProtectedColumn) != 0;
            item.setExtra(cursor.getString(passwordColumn));
            item.isEnabled = cursor.getInt(overwriteColumn) != 0;
            favorites.add(item);
          }
          return favorites;
        }
        finally
        {
          cursor.close();
          statement.release();
        }
      }
    }, completion);
  }

  //--------------------------------------------------------------------
  @Override
  public Object getFavoritesBySizeAsc(Continuation<? super List<FileModel>> completion)
  {
    // Sizes bound by the adapters are integers, so they sort numerically, e.g. 9, 120, 4000, not
    // as text; ties keep no set order.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from favorites order by size ASC", 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<FileModel>>()
    {
      public List<FileModel> call() throws
          Exception
      {
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try
        {
          int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
          int isProtectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isProtected");
          int passwordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "password");
          int overwriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "overwrite");
          int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
          int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
          int sizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "size");
          int numberItemsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "numberItems");
          int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
          int isSelectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
          int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          ArrayList<FileModel> favorites = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext())
          {
            FileModel item = new FileModel(cursor.getString(nameColumn), cursor.getString(pathColumn), cursor.getLong(sizeColumn), cursor.getInt(numberItemsColumn), cursor.getLong(dateColumn), cursor.getInt(isSelectedColumn) != 0, cursor.getInt(idColumn));
            item.isFavorite = cursor.getInt(isFavoriteColumn) != 0;
            item.isProtected = cursor.getInt(isProtectedColumn) != 0;
            item.setExtra(cursor.getString(passwordColumn));
            item.isEnabled = cursor.getInt(overwriteColumn) != 0;
            favorites.add(item);
          }
          return favorites;
        }
        finally
        {
          cursor.close();
          statement.release();
        }
      }
    }, completion);
  }

  //--------------------------------------------------------------------
  @Override
  public Object getFavoritesBySizeDesc(Continuation<? super List<FileModel>> completion)
  {
    // Largest size first, e.g. 4000, 120, 9.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from favorites order by size DESC", 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<FileModel>>()
    {
      public List<FileModel> call() throws
          Exception
      {
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try
        {
          int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
          int isProtectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isProtected");
          int passwordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "password");
          int overwriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "overwrite");
          int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
          int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
          int sizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "size");
          int numberItemsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "numberItems");
          int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
          int isSelectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
          int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          ArrayList<FileModel> favorites = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext())
          {
            FileModel item = new FileModel(cursor.getString(nameColumn), cursor.getString(pathColumn), cursor.getLong(sizeColumn), cursor.getInt(numberItemsColumn), cursor.getLong(dateColumn), cursor.getInt(isSelectedColumn) != 0, cursor.getInt(idColumn));
            item.isFavorite = cursor.getInt(isFavoriteColumn) != 0;
            item.isProtected = cursor.getInt(isProtectedColumn) != 0;
            item.setExtra(cursor.getString(passwordColumn));
            item.isEnabled = cursor.getInt(overwriteColumn) != 0;
            favorites.add(item);
          }
          return favorites;
        }
        finally
        {
          // As in every reader, the cursor and query are freed in finally even if reading a row
          // throws.
          cursor.close();
          statement.release();
        }
      }
    }, completion);

  }

  //--------------------------------------------------------------------
  @Override
  public Object insert(final FileModel item, Continuation<? super Unit> completion)
  {
    // The adapter binds item and executes the INSERT OR IGNORE: an id of 0 goes in as NULL, and a
    // clash on an existing key leaves that row as it was.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>()
    {
      public Unit call() throws
          Exception
      {
        // If setTransactionSuccessful is never reached, endTransaction in finally rolls the insert
        // back.
        database.beginTransaction();
        try
        {
          insertionAdapter.insert(item);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        }
        finally
        {
          database.endTransaction();
        }
      }
    }, completion);
  }

  //--------------------------------------------------------------------
  @Override
  public Object update(final FileModel item, Continuation<? super Unit> completion)
  {
    // handle binds item and runs the UPDATE OR REPLACE once; if no row has item's id, nothing
    // changes and no error is raised.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>()
    {
      public Unit call() throws
          Exception
      {
        database.beginTransaction();
        try
        {
          // The changed-row count that handle returns is discarded, so callers cannot tell an
          // unknown id from a real change.
          updateAdapter.handle(item);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        }
        finally
        {
          database.endTransaction();
        }
      }
    }, completion);
  }

}
