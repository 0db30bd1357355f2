/*
 * Rebuilds an ActivityResult from a parcel, reading in the order the fields were written: an int
 * result code, an int flag, and then the intent only when the flag is nonzero.
 */
package parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.result.ActivityResult;

/**
 * Reads back what ActivityResult.writeToParcel writes: the code, the 0/1 flag, then the intent.
 */
public final class ParcelableCreator implements Parcelable.Creator<ActivityResult> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ActivityResult createFromParcel(Parcel parcel) {
        int resultCode = parcel.readInt();
        // When the flag is zero, no intent bytes follow, so nothing more is read and data stays
        // null.
        Intent intent = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
        return new ActivityResult(resultCode, intent);
    }

    @Override
    public ActivityResult[] newArray(int size) {
        return new ActivityResult[size];
    }
}
