package com.ixvarex.zip.viewmodels

import app.model.FileModel

class DateComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as FileModel).date, (o2 as FileModel).date)
    }

}
