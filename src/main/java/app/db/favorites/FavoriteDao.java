/*
 * Declares the favorites data-access contract as suspending calls: each method takes a
 * Continuation and returns Object, which under Kotlin's calling convention is either the finished
 * value or a marker that the call suspended. Six readers return the whole table in a fixed order,
 * one selects by id, and the rest write and return Unit.
 */
package app.db.favorites;

import java.util.List;

import app.model.FileModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FavoriteDao
{

  Object getFavoriteById(int id, Continuation<? super List<FileModel>> completion);

  Object deleteFavoriteByPath(String path, Continuation<? super Unit> completion);

  Object getFavoritesByDateAsc(Continuation<? super List<FileModel>> completion);

  Object getFavoritesByDateDesc(Continuation<? super List<FileModel>> completion);

  Object getFavoritesByNameAsc(Continuation<? super List<FileModel>> completion);

  Object getFavoritesByNameDesc(Continuation<? super List<FileModel>> completion);

  Object getFavoritesBySizeAsc(Continuation<? super List<FileModel>> completion);

  Object getFavoritesBySizeDesc(Continuation<? super List<FileModel>> completion);

  Object insert(FileModel fileModel, Continuation<? super Unit> completion);

  Object update(FileModel fileModel, Continuation<? super Unit> completion);

  /**
   * Implemented by running a BindingAdapters helper inside one database transaction, not as a
   * single SQL statement.
   */
  Object checkAndInsert(FileModel fileModel, Continuation<? super Unit> completion);

  Object deleteFavoritesByPaths(List<String> paths, Continuation<? super Unit> completion);

}
