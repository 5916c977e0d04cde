package app.viewmodel.coroutines;

import app.model.FileModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FileSizeComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((FileModel) t).size, ((FileModel) t2).size);
    }
}
