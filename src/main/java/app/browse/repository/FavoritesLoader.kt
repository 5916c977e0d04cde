/*
 * Builds the favorites list for the repository's current sort order. It queries the DAO with the
 * matching ordering, marks each row as a favorite, and drops entries whose path is gone from disk,
 * also removing them through the repository. Name orders are then re-sorted with a locale
 * Collator. When excludeSubpaths is set, favorites nested under other favorites are removed too.
 */
package app.browse.repository

import app.model.FileModel
import app.model.SortOrder
import java.io.File
import java.text.Collator
import java.util.ArrayList

class FavoritesLoader(
    private val repository: FileRepository,
    private val excludeSubpaths: Boolean
) {

    suspend fun load(): List<FileModel> {
        // The when covers every SortOrder value, so each order reads from its own DAO query.
        val dirsInFav: List<FileModel> = when (repository.sortOrder) {
            SortOrder.AZ -> repository.favoriteDao.getFavoritesByNameAsc()
            SortOrder.ZA -> repository.favoriteDao.getFavoritesByNameDesc()
            SortOrder.DATE_ASC -> repository.favoriteDao.getFavoritesByDateAsc()
            SortOrder.DATE_DESC -> repository.favoriteDao.getFavoritesByDateDesc()
            SortOrder.SIZE_DESC -> repository.favoriteDao.getFavoritesBySizeDesc()
            SortOrder.SIZE_ASC -> repository.favoriteDao.getFavoritesBySizeAsc()
        }
        val dirsInFavNotFound = ArrayList<FileModel>()
        for (favorite in dirsInFav) {
            favorite.isFavorite = true
            // Missing paths are collected and removed after the loop rather than during it,
            // because the loop is still iterating dirsInFav.
            if (!File(favorite.path).exists()) {
                dirsInFavNotFound.add(favorite)
                repository.removeFavorite(favorite.path)
            }
        }
        var mutableDirsInFav = dirsInFav.toMutableList()
        for (dirNotFound in dirsInFavNotFound) {
            mutableDirsInFav.remove(dirNotFound)
        }
        // AZ and ZA are re-sorted in memory so the Collator's locale rules set the final order; ZA
        // is the AZ result reversed. Date and size orders keep the order the DAO returned.
        when (repository.sortOrder) {
            SortOrder.AZ -> {
                mutableDirsInFav = mutableDirsInFav.sortedWith(
                    CollatorNameComparator(
                        Collator.getInstance()
                    )
                ).toMutableList()
            }

            SortOrder.ZA -> {
                mutableDirsInFav = mutableDirsInFav.sortedWith(
                    CollatorNameComparator(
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
                    // The appended separator stops /a/bc from counting as under /a/b. With /x and
                    // /x/y both present, only /x/y is dropped.
                    if (candidate.path != parent.path && candidate.path.startsWith(parent.path + File.separator)) {
                        subPathsList.add(candidate)
                    }
                }
            // Removal waits until both loops finish, so a nested favorite still acts as a parent
            // for deeper ones while scanning.
            for (subPath in subPathsList) {
                mutableDirsInFav.remove(subPath)
            }
        }
        return mutableDirsInFav
    }
}
