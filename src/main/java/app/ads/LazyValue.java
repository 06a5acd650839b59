package app.ads;

/**
 * A value made once by newValue on the first get and handed back from then on.
 */
public abstract class LazyValue<T> {
    private volatile boolean made;
    private T value;

    protected abstract T newValue(Object... params);

    public T get(Object... params) {
        if (!made) {
            synchronized (this) {
                if (!made) {
                    value = newValue(params);
                    made = true;
                }
            }
        }
        return value;
    }
}
