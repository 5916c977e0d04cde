package com.ixvarex.zip.viewmodels

import app.model.FileModel
import java.util.Locale

class NameComparator<T>(private val comparator: Comparator<in String>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return comparator.compare(
            (o1 as FileModel).name.lowercase(
                Locale.getDefault()
            ),
            (o2 as FileModel).name.lowercase(Locale.getDefault())
        )
    }
}
