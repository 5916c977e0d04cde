/*
 * Builds breadcrumb segments from a path and lists the visible entries of a folder, with the
 * file-system work running on the IO dispatcher. Both address methods strip a root prefix from the
 * path, split the rest on "/", drop blank pieces and mark the final segment as last. listFolder
 * skips dot-named entries and counts each directory's visible children. It then sorts the entries
 * case-insensitively and returns directories ahead of files.
 */
package app.browse.repository

import app.model.BrowseModel
import app.model.FileModel
import app.model.StorageLocation
import app.utils.calculateSize
import app.utils.rootFolder
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BrowseRepository {

    suspend fun getAddressFromPath(root: String, path: String): List<BrowseModel> {
        val models = mutableListOf<BrowseModel>()
        withContext(Dispatchers.IO) {
            // This assumes path begins with root; a path shorter than root throws. For example,
            // root "/a" and path "/a/b/c" leave "/b/c", which splits to "", "b", "c" and yields
            // the segments b and c.
            val relativePath = path.substring(root.length)
            val addresses = relativePath.split("/")
            for (address in addresses) {
                if (address.isNotBlank()) {
                    models.add(BrowseModel(address, false))
                }
            }
            // When path equals root, no segments remain, so index -1 throws; the catch then
            // returns the empty list.
            try {
                models[models.size - 1].isLast = true
            } catch (e: IndexOutOfBoundsException) {
            }
        }
        return models
    }

    suspend fun getAddressFromRoot(location: StorageLocation, path: String): List<BrowseModel> {
        val models = mutableListOf<BrowseModel>()
        withContext(Dispatchers.IO) {
            // Any other location returns an empty list.
            if (location == StorageLocation.MY_FILE) {
                // The prefix removed here is the absolute path of rootFolder().
                val relativePath = path.substring(rootFolder().absolutePath.length)
                val addresses = relativePath.split("/")
                for (address in addresses) {
                    if (address.isNotBlank()) {
                        models.add(BrowseModel(address, false))
                    }
                }
                try {
                    models[models.size - 1].isLast = true
                } catch (e: IndexOutOfBoundsException) {
                }
            }
        }
        return models
    }

    suspend fun listFolder(folder: File): List<FileModel> {
        val fileModels = mutableListOf<FileModel>()
        withContext(Dispatchers.IO) {
            val files = folder.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (file in files) {
                    val path = file.absolutePath
                    val name = path.substring(path.lastIndexOf("/") + 1)
                    // hidden entries are skipped
                    if (!name.startsWith(".")) {
                        // This stays 0 for plain files and for directories whose listing returns
                        // null.
                        var childCount = 0
                        if (file.isDirectory) {
                            val children = file.listFiles()
                            if (children != null) {
                                for (child in children) {
                                    val childPath = child.absolutePath
                                    val childName = childPath.substring(childPath.lastIndexOf("/") + 1)
                                    if (!childName.startsWith(".")) {
                                        childCount++
                                    }
                                }
                            }
                        }

                        fileModels.add(
                                FileModel(
                                        name, path, file.calculateSize(), childCount, file.lastModified(), false, 0
                                )
                        )
                    }
                }
            }
        }

        // sorted by name, folders before files
        fileModels.sortWith(NameComparator())
        val folders = mutableListOf<FileModel>()
        val files = mutableListOf<FileModel>()

        for (fileModel in fileModels) {
            // This directory check queries the disk again, outside the IO block, so it runs on the
            // caller's dispatcher.
            if (File(fileModel.path).isDirectory) {
                folders.add(fileModel)
            } else {
                files.add(fileModel)
            }
        }

        // The partition keeps the sorted order, so each group stays alphabetical.
        return folders + files
    }

    private class NameComparator : Comparator<FileModel> {
        override fun compare(o1: FileModel, o2: FileModel): Int {
            // Lowercasing with a fixed locale keeps the order independent of the device locale;
            // names such as "A" and "a" compare equal.
            val name1 = o1.name.lowercase(Locale.US)
            val name2 = o2.name.lowercase(Locale.US)
            return name1.compareTo(name2)
        }
    }

}
