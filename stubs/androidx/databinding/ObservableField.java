/*
 * Stand-in for androidx.databinding.ObservableField from the AndroidX data-binding runtime
 * (androidx.databinding:databinding-runtime), which is not served here. A value holder whose set
 * notifies the callbacks (a binding that shows the value rebinds).
 */
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    /**
     * Notifies only when a different object is set; like AndroidX, the comparison is by reference.
     */
    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
