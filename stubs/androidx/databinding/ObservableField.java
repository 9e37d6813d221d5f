package androidx.databinding;

/**
 * Stand-in for the data-binding ObservableField (its AAR is not served): a value holder.
 */
public class ObservableField<T> {

    private volatile T value;

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
