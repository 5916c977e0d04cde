/*
 * On each edit the text is trimmed, the divider shows only while it is empty, and the trimmed
 * text, even when empty, goes to the view model's suggestFiles; the other two callbacks do
 * nothing.
 */
package com.ixvarex.zip.ui.myfile

import android.text.Editable
import android.text.TextWatcher
import app.utils.gone
import app.utils.visible

/** Searches the current tab as the user types. */
class MyFileTextWatcher(private val fragment: MyFileFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString().trim()
        if (text.isEmpty()) fragment.binding.divider.visible() else fragment.binding.divider.gone()
        fragment.viewModel.suggestFiles(text)
    }
}
