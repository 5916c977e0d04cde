/*
 * List item that holds a non-null name and an isLast flag, with value equality, hashing and
 * toString over both fields.
 */
package app.model;

import data.model.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class BrowseModel extends ListItem {

    public final String name;
    /**
     * Mutable, unlike name; changing it after the item is placed in a hash-based collection
     * changes its hash code.
     */
    public boolean isLast;

    public BrowseModel(String name, boolean isLast) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.isLast = isLast;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BrowseModel) {
                BrowseModel model = (BrowseModel) other;
                if (Intrinsics.areEqual(this.name, model.name) && this.isLast == model.isLast) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String name = this.name;
        // Example: name "a" hashes to 97, so the result is 97*31 = 3007, plus 1 when isLast gives
        // 3008.
        int result = (name != null ? name.hashCode() : 0) * 31;
        return result + (this.isLast ? 1 : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BrowseModel(name=");
        builder.append(this.name);
        builder.append(", isLast=");
        builder.append(this.isLast);
        builder.append(")");
        return builder.toString();
    }
}
