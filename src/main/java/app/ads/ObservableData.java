package app.ads;

import android.database.DataSetObserver;

public class ObservableData<T extends DataSetObserver> {

  /** The list of observers. */
  public final ObserverList<T> observers = new ObserverList<>();

  /**
   * Invokes {@link DataSetObserver#onChanged} on each observer.
   */
  public void notifyChanged() {
    synchronized (observers) {
      for (T obs : observers) {
        obs.onChanged();
      }
    }
  }

  /**
   * Invokes {@link DataSetObserver#onInvalidated} on each observer.
   */
  public void notifyInvalidated() {
    synchronized (observers) {
      for (T obs : observers) {
        obs.onInvalidated();
      }
    }
  }

  /**
   * Adds a new observer to the list of observers.
   *
   * @param observer the observer to register
   * @throws IllegalArgumentException the observer is null
   */
  public void registerObserver(T observer) {
    if (observer == null) {
      throw new IllegalArgumentException("The observer is null.");
    }
    synchronized (observers) {
      observers.add(observer);
    }
  }

  /**
   * Removes all registered observers.
   * @see #unregisterObserver
   */
  public void unregisterAll() {
    synchronized (observers) {
      observers.clear();
    }
  }

  /**
   * Removes a previously-added observer from the list of observers.
   *
   * @param observer the observer to unregister
   * @throws IllegalArgumentException if the observer is null
   */
  public void unregisterObserver(T observer) {
    if (observer == null) {
      throw new IllegalArgumentException("The observer is null.");
    }
    synchronized (observers) {
      observers.remove(observer);
    }
  }
}
