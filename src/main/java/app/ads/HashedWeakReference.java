/*
 * Weak reference whose hash is taken from the referent at construction (0 for null) and kept after
 * collection. equals compares the current referents, so two cleared references are equal.
 */
package app.ads;

import java.lang.ref.WeakReference;

public class HashedWeakReference<T> extends WeakReference<T> {
  public int hash;

  public HashedWeakReference(T t) {
    super(t);
    this.hash = t == null ? 0 : t.hashCode();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof HashedWeakReference)) {
      return false;
    }
    HashedWeakReference hashedWeakReference = (HashedWeakReference) obj;
    T t = get();
    Object obj2 = hashedWeakReference.get();
    if (t == null) {
      return t == obj2;
    }
    return t.equals(obj2);
  }

  public int hashCode() {
    return this.hash;
  }
}
