/*
 * A Parcelable with no fields, so writing and reading store nothing and every restored instance is
 * the same as a new one. Any field added later must be written in writeToParcel and read back in
 * the same order in the Parcel constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The effect settings FrameActivity keeps across recreation. The frame screen sets no effect yet,
 * so there is nothing to write; the class only has to travel through a Bundle.
 */
public class EffectParameters implements Parcelable {

    public EffectParameters() {
    }

    public EffectParameters(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EffectParameters> CREATOR = new Creator<EffectParameters>() {
        @Override
        public EffectParameters createFromParcel(Parcel in) {
            return new EffectParameters(in);
        }

        @Override
        public EffectParameters[] newArray(int size) {
            return new EffectParameters[size];
        }
    };
}
