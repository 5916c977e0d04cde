/*
 * List item that pairs a SortOrder with a selected flag, both public and mutable, with value
 * equality, hashing and toString over the two fields.
 */
package app.model;

import data.model.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class SortModel extends ListItem {

    public SortOrder typeSort;

    public boolean selected;

    /**
     * Defaults to AZ, not selected.
     */
    public SortModel() {
        this(SortOrder.AZ, false);
    }

    public SortModel(SortOrder typeSort, boolean selected) {
        Intrinsics.checkNotNullParameter(typeSort, "typeSort");
        this.typeSort = typeSort;
        this.selected = selected;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SortModel) {
                SortModel model = (SortModel) other;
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
        // The enum's identity hash means this value can differ between process runs even for equal
        // models, so compare with equals rather than stored hashes.
        int result = (typeSort != null ? typeSort.hashCode() : 0) * 31 + (this.selected ? 1 : 0);
        return result;
    }

    public String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("SortModel(typeSort=");
        builder.append(this.typeSort);
        builder.append(", selected=");
        builder.append(this.selected);
        builder.append(")");
        return builder.toString();
    }
}
