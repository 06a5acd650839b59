package app.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The observers registered with an ObservableData, in the order they were added.
 */
public class ObserverList<T> implements Iterable<T> {
    private final List<T> items = new ArrayList<>();

    public void add(T item) {
        items.add(item);
    }

    public void remove(T item) {
        items.remove(item);
    }

    public void clear() {
        items.clear();
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }
}
