/*
 * Rebuilds a ParcelableEventEntry from a parcel written by its writeToParcel, reading tagged
 * fields until the end position taken from the object header.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class ParcelableEventEntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String name = null;
        long timestamp = 0;
        int index = 0;
        // Fields may arrive in any order. Ids 1 to 3 fill name, timestamp and index, and any other
        // id is skipped. A field that never appears keeps its default of null or 0.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        index = ParcelReader.readInt(parcel, header);
                    }
                } else {
                    timestamp = ParcelReader.readLong(parcel, header);
                }
            } else {
                name = ParcelReader.readString(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableEventEntry(index, timestamp, name);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableEventEntry[size];
    }
}
