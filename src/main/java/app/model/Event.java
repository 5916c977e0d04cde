/*
 * Parcelable progress report made of an EventStatus, an integer progress and an info string. It
 * can be built in full, from status and progress alone with an empty info, or through the mask
 * constructor, whose no-argument form yields NONE, 0 and "". Parcelling writes the status by name
 * and restores it with valueOf, with progress and info in the same order. Equality and hashing
 * cover all three fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Event implements Parcelable {

    public static final Parcelable.Creator<Event> CREATOR = new EventCreator();

    public EventStatus status;

    public int progress;

    public String info;

    public Event(
            EventStatus status, int progress, String info) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(info, "info");
        this.status = status;
        this.progress = progress;
        this.info = info;
    }

    public Event() {
        // Mask 7 sets bits 1, 2 and 4, so the result is NONE, progress 0 and an empty info.
        this(null, 0, null, 7);
    }

    // Default-arguments constructor: each bit set in mask selects the default value for that argument
    public Event(
            EventStatus status, int progress, String info, int mask) {
        this((mask & 1) != 0 ? EventStatus.NONE : status, (mask & 2) != 0 ? 0 : progress, (mask & 4) != 0 ? "" : info);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Event) {
                Event event = (Event) other;
                if (Intrinsics.areEqual(this.status, event.status) && this.progress == event.progress && Intrinsics.areEqual(this.info, event.info)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        EventStatus status = this.status;
        // An enum's hashCode is identity-based, so this value can differ between process runs even
        // for equal events.
        int result = (status != null ? status.hashCode() : 0) * 31 + this.progress;
        String info = this.info;
        result = result * 31 + (info != null ? info.hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Event(status=");
        builder.append(this.status);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(", info=");
        builder.append(this.info);
        builder.append(")");
        return builder.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Requires a non-null status; writing the constant's name lets valueOf restore the same
        // constant.
        parcel.writeString(this.status.name());
        parcel.writeInt(this.progress);
        parcel.writeString(this.info);
    }

    public static final class EventCreator implements Parcelable.Creator<Event> {
        @Override
        public Event createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments left to right, so the reads follow the write order of
            // status name, progress and info. valueOf throws IllegalArgumentException for a name
            // that matches no constant.
            return new Event(EventStatus.valueOf(parcel.readString()), parcel.readInt(), parcel.readString());
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    }

    /**
     * Convenience form that fills info with an empty string.
     */
    public Event(EventStatus status, int progress) { this(status, progress, ""); }
}
