package app.widget;

import android.os.Parcel;
import android.os.Parcelable;

import com.rendalio.misu.widget.StickLayout;

/**
 * Lets the framework rebuild StickLayout.SavedState from a Parcel through its Parcel constructor
 * and allocate arrays of it of a given size.
 */
public final class SavedStateCreator implements Parcelable.Creator<StickLayout.SavedState> {

    @Override
    public StickLayout.SavedState createFromParcel(Parcel source) {
        return new StickLayout.SavedState(source);
    }

    @Override
    public StickLayout.SavedState[] newArray(int size) {
        return new StickLayout.SavedState[size];
    }
}
