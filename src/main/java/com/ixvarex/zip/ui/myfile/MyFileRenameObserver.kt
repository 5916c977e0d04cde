package com.ixvarex.zip.ui.myfile

import android.os.Bundle
import androidx.lifecycle.Observer
import app.model.FileModel
import app.utils.isVisible

/** Applies the result of the rename dialog ("Rename" = {OldFile, NewFile}) to the file and its favorite entry. */
class MyFileRenameObserver(private val fragment: MyFileFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val bundle = value as? Bundle ?: return
        val oldFile = bundle.getParcelable<FileModel>("OldFile") ?: return
        val newFile = bundle.getParcelable<FileModel>("NewFile") ?: return
        val textSearch =
            if (fragment.binding.contentFrame.isVisible) fragment.binding.searchInput.text.toString().trim()
            else null
        fragment.viewModel.checkFavoriteRename(oldFile, newFile, textSearch)
    }
}
