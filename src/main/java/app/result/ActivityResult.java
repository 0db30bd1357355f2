/*
 * Carries an activity's result code and optional Intent across a Parcel. writeToParcel writes the
 * code first, then a 0/1 presence flag, then the intent only when the flag is 1, so anything
 * reading the parcel must take the values back in that order.
 */
package app.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableCreator;

public final class ActivityResult implements Parcelable {
    public final Intent data;
    public final int resultCode;
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelableCreator(19);

    public ActivityResult(int resultCode, Intent intent) {
        this.resultCode = resultCode;
        this.data = intent;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        int code = this.resultCode;
        // -1 prints as RESULT_OK, 0 as RESULT_CANCELED, and any other code as its number; code 5
        // with no intent gives ActivityResult{resultCode=5, data=null}.
        sb.append(code != -1 ? code != 0 ? String.valueOf(code) : "RESULT_CANCELED" : "RESULT_OK");
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        // A leading 0/1 marks whether an intent follows.
        parcel.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(parcel, flags);
        }
    }
}
