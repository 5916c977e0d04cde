package app.browse.repository

import app.model.FileModel
import java.io.File
import java.text.Collator
import java.util.ArrayList

class FavoritesLoader(
    private val repository: FileRepository,
    private val excludeSubpaths: Boolean
) {

    suspend fun load(): List<FileModel> {
        val dirsInFav: List<FileModel> = when (repository.sortOrder) {
            FileRepository.SortOrder.SORT_NAME_ASC -> repository.favoriteDao.getFavoritesByNameAsc()
            FileRepository.SortOrder.SORT_NAME_DEC -> repository.favoriteDao.getFavoritesByNameDesc()
            FileRepository.SortOrder.SORT_DATE_ASC -> repository.favoriteDao.getFavoritesByDateAsc()
            FileRepository.SortOrder.SORT_DATE_DEC -> repository.favoriteDao.getFavoritesByDateDesc()
            FileRepository.SortOrder.SORT_SIZE_DEC -> repository.favoriteDao.getFavoritesBySizeDesc()
            FileRepository.SortOrder.SORT_SIZE_ASC -> repository.favoriteDao.getFavoritesBySizeAsc()
        }
        val dirsInFavNotFound = ArrayList<FileModel>()
        for (dirNotFound in dirsInFav) {
            dirNotFound.isFavorite = true
            if (!File(dirNotFound.path).exists()) {
                dirsInFavNotFound.add(dirNotFound)
                repository.removeFavorite(dirNotFound.path)
            }
        }
        var mutableDirsInFav = dirsInFav.toMutableList()
        for (dirNotFound in dirsInFavNotFound) {
            mutableDirsInFav.remove(dirNotFound)
        }
        when (repository.sortOrder) {
            FileRepository.SortOrder.SORT_NAME_ASC -> {
                mutableDirsInFav = mutableDirsInFav.sortedWith(
                    CollatorNameComparator(
                        Collator.getInstance()
                    )
                ).toMutableList()
            }

            FileRepository.SortOrder.SORT_NAME_DEC -> {
                mutableDirsInFav = mutableDirsInFav.sortedWith(
                    CollatorNameComparatorAlt(
                        Collator.getInstance()
                    )
                ).reversed().toMutableList()
            }

            else -> {}
        }
        if (excludeSubpaths) {
            // Drop every favorite whose path lies under another favorite
            val subPathsList = ArrayList<FileModel>()
            for (candidate in mutableDirsInFav)
                for (parent in mutableDirsInFav) {
                    if (candidate.path != parent.path && candidate.path.startsWith(parent.path)) {
                        subPathsList.add(candidate)
                    }
                }
            for (subPath in subPathsList) {
                mutableDirsInFav.remove(subPath)
            }
        }
        return mutableDirsInFav
    }
}
