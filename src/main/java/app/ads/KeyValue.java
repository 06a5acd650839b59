/*
 * Contract for an object that exposes a string key and a string value.
 */
package app.ads;

public interface KeyValue {
    String getKey();
    String getValue();
}
