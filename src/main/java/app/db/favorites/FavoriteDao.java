package app.db.favorites;

import java.util.List;

import app.model.FileModel;
import u.j;
import u.l.d;

public interface FavoriteDao
{

  Object getFavoriteById(int id, d<? super List<FileModel>> completion);

  Object deleteFavoriteByPath(String path, d<? super j> completion);

  Object getFavoritesByDateAsc(d<? super List<FileModel>> completion);

  Object getFavoritesByDateDesc(d<? super List<FileModel>> completion);

  Object getFavoritesByNameAsc(d<? super List<FileModel>> completion);

  Object getFavoritesByNameDesc(d<? super List<FileModel>> completion);

  Object getFavoritesBySizeAsc(d<? super List<FileModel>> completion);

  Object getFavoritesBySizeDesc(d<? super List<FileModel>> completion);

  Object insert(FileModel fileModel, d<? super j> completion);

  Object update(FileModel fileModel, d<? super j> completion);

  Object checkAndInsert(FileModel fileModel, d<? super j> completion);

  Object deleteFavoritesByPaths(List<String> paths, d<? super j> completion);

}
