package app.model;

import data.model.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class SortModel extends ListItem {

    public SortOrder typeSort;

    public boolean selected;

    public SortModel() {
        this(SortOrder.AZ, false);
    }

    public SortModel(SortOrder typeSort, boolean selected) {
        Intrinsics.checkNotNullParameter(typeSort, "typeSort");
        this.typeSort = typeSort;
        this.selected = selected;
    }

    public boolean equals(Object third) {
        if (this != third) {
            if (third instanceof SortModel) {
                SortModel model = (SortModel) third;
                if (Intrinsics.areEqual(this.typeSort, model.typeSort) && this.selected == model.selected) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {

        SortOrder typeSort = this.typeSort;
        int result = (typeSort != null ? typeSort.hashCode() : 0) * 31 + (this.selected ? 1 : 0);
        return result;
    }

    public String toString() {

        StringBuilder mString = new StringBuilder();
        mString.append("SortModel(typeSort=");
        mString.append(this.typeSort);
        mString.append(", selected=");
        mString.append(this.selected);
        mString.append(")");
        return mString.toString();
    }
}
