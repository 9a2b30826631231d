// Stand-in for androidx.databinding:databinding-runtime (an AAR): ObservableLong, a long holder that
// notifies its callbacks when it changes; Parcelable and Serializable for the @Parcelize entities.
package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ObservableLong extends BaseObservable implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private long mValue;

    /**
     * Only this constructor exists here; the library class also has a no-argument one that starts
     * at 0, and one that takes Observable dependencies.
     */
    public ObservableLong(long value) {
        mValue = value;
    }

    public long get() {
        return mValue;
    }

    public void set(long value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mValue);
    }

    public static final Parcelable.Creator<ObservableLong> CREATOR = new Parcelable.Creator<ObservableLong>() {
        @Override
        public ObservableLong createFromParcel(Parcel source) {
            return new ObservableLong(source.readLong());
        }

        @Override
        public ObservableLong[] newArray(int size) {
            return new ObservableLong[size];
        }
    };
}
