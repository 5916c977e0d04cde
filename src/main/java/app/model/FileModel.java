/*
 * List item and Parcelable for one file entry. It holds name, path, size, item count, date,
 * selection flag and id, plus extra, isProtected, isFavorite and isEnabled. Only the first seven
 * fields take part in equals, hashCode, toString, parcelling and both copy methods. In every
 * instance those paths produce, the other four keep constructor defaults: extra "", isEnabled
 * true, the rest false. The static copy merges a source model with explicit arguments by bit mask,
 * and the nested creator restores the seven core fields in write order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import data.model.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class FileModel extends ListItem implements Parcelable {
    public static final Parcelable.Creator<FileModel> CREATOR = new FileModelCreator();

    public String name;

    public String path;

    public long size;

    public int numberItems;

    public long date;

    public boolean isSelected;

    public int id;
    /**
     * extra, isProtected, isFavorite and isEnabled are outside equals, hashCode and the parcel.
     * Two models that differ only here compare equal, and these values are lost when the model is
     * parcelled or copied.
     */
    public String extra;
    public boolean isProtected;


    public boolean isFavorite;
    public boolean isEnabled;

    // Name and path are only taken from source when their bits are set in mask
    public static FileModel copy(
            FileModel source,
            String name,
            String path,
            long size,
            int numberItems,
            long date,
            boolean isSelected,
            int id,
            int mask) {
        // Bits 4, 8, 16, 32 and 64 likewise take size, numberItems, date, isSelected and id from
        // source. For example, mask 3 keeps source's name and path but uses the given size, count,
        // date, selection and id, while mask 0x7F reproduces all seven of source's core fields.
        name = (mask & 1) != 0 ? source.name : name;
        path = (mask & 2) != 0 ? source.path : path;

        size = (mask & 4) != 0 ? source.size : size;
        numberItems = (mask & 8) != 0 ? source.numberItems : numberItems;
        date = (mask & 16) != 0 ? source.date : date;
        isSelected = (mask & 32) != 0 ? source.isSelected : isSelected;
        id = (mask & 64) != 0 ? source.id : id;
        // The null checks run after merging, so a null name or path argument passes when its mask
        // bit takes the value from source.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(path, "path");
        return new FileModel(name, path, size, numberItems, date, isSelected, id);
    }

    public final String getPath() {
        return path;
    }

    public final boolean isFavorite() {
        return isFavorite;
    }

    /**
     * New instance with the seven core fields; extra, isFavorite, isProtected and isEnabled return
     * to constructor defaults instead of being copied.
     */
    public final FileModel copy() {
        return new FileModel(name, path, size, numberItems, date, isSelected, id);
    }

    public int describeContents() {
        return 0;
    }

    public final void setExtra(String extra) {
        Intrinsics.checkNotNullParameter(extra, "<set-?>");
        this.extra = extra;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FileModel) {
                FileModel model = (FileModel) other;
                if (Intrinsics.areEqual(this.name, model.name) && Intrinsics.areEqual(this.path, model.path) && this.size == model.size && this.numberItems == model.numberItems && this.date == model.date && this.isSelected == model.isSelected && this.id == model.id) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {

        String name = this.name;

        int result = (name != null ? name.hashCode() : 0) * 31;
        String path = this.path;

        // Same 31-multiplier fold in equals' field order. Long.hashCode computes (int)(v ^ (v >>>
        // 32)), so a size of 1 and a size of 4294967296 (2^32) both contribute 1.
        result = (((((result + (path != null ? path.hashCode() : 0)) * 31 + Long.hashCode(this.size)) * 31 + this.numberItems) * 31 + Long.hashCode(this.date)) * 31 + (this.isSelected ? 1 : 0)) * 31 + this.id;
        return result;
    }

    public String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("FileModel(name=");
        builder.append(this.name);
        builder.append(", path=");
        builder.append(this.path);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", numberItems=");
        builder.append(this.numberItems);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", isSelected=");
        builder.append(this.isSelected);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(")");
        return builder.toString();
    }

    public FileModel(String name, String path, long size, int numberItems, long date, boolean isSelected, int id) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(path, "path");

        this.name = name;
        this.path = path;
        this.size = size;
        this.numberItems = numberItems;
        this.date = date;
        this.isSelected = isSelected;
        this.id = id;
        // extra starts empty and isEnabled true; isFavorite and isProtected keep Java's default
        // false.
        this.extra = "";
        this.isEnabled = true;
    }

    // Default-arguments constructor: each bit set in mask selects the default value for that argument
    public FileModel(
            String name,
            String path,
            long size,
            int numberItems,
            long date,
            boolean isSelected,
            int id,
            int mask) {
        // Only bits 4, 8, 0x20 and 0x40 take effect, setting size, numberItems, isSelected and id
        // to zero or false. name, path and date pass through, so bits 1, 2 and 0x10 do nothing and
        // a null name or path still fails the null check.
        this(name, path, (mask & 4) != 0 ? 0L : size, (mask & 8) != 0 ? 0 : numberItems, date,
                (mask & 0x20) != 0 ? false : isSelected, (mask & 0x40) != 0 ? 0 : id);
    }

    /**
     * Writes only the seven core fields, in the order createFromParcel reads them; a restored
     * model gets constructor defaults for the rest.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeString(this.path);
        parcel.writeLong(this.size);
        parcel.writeInt(this.numberItems);
        parcel.writeLong(this.date);
        parcel.writeInt(this.isSelected ? 1 : 0);
        parcel.writeInt(this.id);
    }

    public static final class FileModelCreator implements Parcelable.Creator<FileModel> {
        @Override
        public FileModel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            String name = in.readString();
            String path = in.readString();
            long size = in.readLong();
            int numberItems = in.readInt();
            long date = in.readLong();
            // Stored as an int; any nonzero value reads back as true.
            boolean isSelected = in.readInt() != 0;
            int id = in.readInt();
            return new FileModel(
                    name,
                    path,
                    size,
                    numberItems,
                    date,
                    isSelected,
                    id
            );
        }

        @Override
        public FileModel[] newArray(int size) {
            return new FileModel[size];
        }
    }
}
