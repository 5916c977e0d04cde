/*
 * A Parcelable list item that describes an archive target through a file name, a full path and
 * exists, isFile and overwrite flags. Instances come from the five-argument constructor, from the
 * mask constructor that fills defaults, or from the nested creator. The creator reads a Parcel in
 * the same order that writeToParcel writes it. Equality, hashing and toString cover all five
 * fields in declaration order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import data.model.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class ArchiveInfo extends ListItem implements Parcelable {
    /**
     * Android looks up this public static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ArchiveInfo> CREATOR = new ArchiveInfoCreator();
    /**
     * Both strings are checked here, but the fields are public and mutable, which is why equals
     * and hashCode still guard against null.
     */
    public ArchiveInfo(String fileName, boolean isExist, boolean isFile, boolean overwrite, String fullPath) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(fullPath, "fullPath");

        this.fileName = fileName;
        this.exists = isExist;
        this.isFile = isFile;
        this.overwrite = overwrite;
        this.fullPath = fullPath;
    }

    public ArchiveInfo() {
        // Mask 31 (binary 11111) sets all five bits, so every null or false passed here is
        // replaced: fileName "", exists false, isFile true, overwrite true, fullPath "".
        this(null, false, false, false, null, 31);
    }

    // Default-arguments constructor: each bit set in mask selects the default value for that argument
    public ArchiveInfo(
        String fileName,
        boolean isExist,
        boolean isFile,
        boolean overwrite,
        String fullPath,
        int mask) {
        // Bit 1 gives fileName "", 2 exists false, 4 isFile true, 8 overwrite true, 0x10 fullPath
        // "". For example, mask 0x12 keeps the given fileName, isFile and overwrite but forces
        // exists false and fullPath "". A cleared bit with a null string fails the target
        // constructor's null check.
        this((mask & 1) != 0 ? "" : fileName, (mask & 2) != 0 ? false : isExist, (mask & 4) != 0 ? true : isFile,
                (mask & 8) != 0 ? true : overwrite, (mask & 0x10) != 0 ? "" : fullPath);
    }

    public String fileName;
    public boolean exists;
    public boolean isFile;
    public boolean overwrite;
    public String fullPath;

    public int describeContents() {
        return 0;
    }

    /**
     * Value equality over all five fields; areEqual treats two null strings as equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ArchiveInfo) {
                ArchiveInfo info = (ArchiveInfo) other;
                if (Intrinsics.areEqual(this.fileName, info.fileName) && this.exists == info.exists && this.isFile == info.isFile && this.overwrite == info.overwrite && Intrinsics.areEqual(this.fullPath, info.fullPath)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String fileName = this.fileName;

        // Folds the fields in declaration order with multiplier 31, matching equals. Example: null
        // fileName, exists true, other flags false and null fullPath give 0, then (0+1)*31 = 31,
        // then 961, then 29791, plus 0 = 29791.
        int result = (fileName != null ? fileName.hashCode() : 0) * 31;
        int exists = this.exists ? 1 : 0;
        result = (result + exists) * 31;
        int isFile = this.isFile ? 1 : 0;
        result = (result + isFile) * 31;
        int overwrite = this.overwrite ? 1 : 0;
        result = (result + overwrite) * 31;
        String fullPath = this.fullPath;
        result += fullPath != null ? fullPath.hashCode() : 0;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ArchiveInfo(fileName=");
        builder.append(this.fileName);
        builder.append(", isExist=");
        builder.append(this.exists);
        builder.append(", isFile=");
        builder.append(this.isFile);
        builder.append(", overwrite=");
        builder.append(this.overwrite);
        builder.append(", fullPath=");
        builder.append(this.fullPath);
        builder.append(")");
        return builder.toString();
    }

    /**
     * The write order must match createFromParcel's read order exactly; booleans travel as int 1
     * or 0.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.fileName);
        parcel.writeInt(this.exists ? 1 : 0);
        parcel.writeInt(this.isFile ? 1 : 0);
        parcel.writeInt(this.overwrite ? 1 : 0);
        parcel.writeString(this.fullPath);
    }

    public static final class ArchiveInfoCreator implements Parcelable.Creator<ArchiveInfo> {
        @Override
        public ArchiveInfo createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            String fileName = in.readString();
            // Any nonzero int reads as true; a null string read back makes the constructor's null
            // check throw.
            boolean isExist = in.readInt() != 0;
            boolean isFile = in.readInt() != 0;
            boolean overwrite = in.readInt() != 0;
            String fullPath = in.readString();
            return new ArchiveInfo(fileName, isExist, isFile, overwrite, fullPath);
        }

        @Override
        public ArchiveInfo[] newArray(int size) {
            return new ArchiveInfo[size];
        }
    }
}
