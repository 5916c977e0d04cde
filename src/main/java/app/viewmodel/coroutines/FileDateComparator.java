package app.viewmodel.coroutines;

import app.model.FileModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FileDateComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T o1, T o2) {
        return ComparisonsKt.compareValues(((FileModel) o1).date, ((FileModel) o2).date);
    }
}
