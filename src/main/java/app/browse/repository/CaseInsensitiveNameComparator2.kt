package app.browse.repository

import app.model.FileModel
import java.util.Locale

class CaseInsensitiveNameComparator2<T>(val comparator: java.util.Comparator<in kotlin.String>) :
    java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return comparator.compare(
            (o1 as FileModel).name.lowercase(Locale.getDefault()),
            (o2 as FileModel).name.lowercase(Locale.getDefault())
        )
    }
}
