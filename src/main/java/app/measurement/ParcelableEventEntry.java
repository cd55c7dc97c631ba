/*
 * Holds one named, timestamped and indexed entry, and writes it as a headed object whose fields
 * carry ids 1, 2 and 3. ParcelableEventEntryCreator reads the same ids back.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcelwriter.ParcelWriter;
import safeparcel.BaseParcelable;

public final class ParcelableEventEntry extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableEventEntry> CREATOR = new ParcelableEventEntryCreator();

    public final String name;
    public final long timestamp;
    public final int index;

    /**
     * Takes index, timestamp and name, the reverse of the field-id order used when writing.
     */
    public ParcelableEventEntry(int index, long timestamp, String name) {
        this.name = name;
        this.timestamp = timestamp;
        this.index = index;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, name);
        // Primitive fields get an explicit header holding their byte size, 8 for the long and 4
        // for the int, before the raw value.
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(timestamp);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(index);
        ParcelWriter.finishObject(parcel, start);
    }
}
