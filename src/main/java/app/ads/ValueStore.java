/*
 * Keeps a running mean of float samples per key while enabled. updateValue feeds each sample into
 * that key's MeanCalculator, and samples under the key "__container" are also passed, as raw
 * values, to every registered listener. getSortedValues returns key and mean pairs ordered from
 * the highest mean down. While the store is disabled, updates are dropped and the sorted list is
 * empty.
 */
package app.ads;

import androidx.collection.ArraySet;
import androidx.core.util.Pair;

import com.airbnb.lottie.utils.MeanCalculator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ValueStore {
    private final Comparator<Pair<String, Float>> comparator;
    /**
     * Starts false, so nothing is recorded until setEnabled(true) is called.
     */
    private boolean enabled;
    private final Set<ValueListener> listeners;
    /**
     * HashMap iteration order is arbitrary, which is why getSortedValues sorts before returning.
     */
    private final Map<String, MeanCalculator> values;

    public interface ValueListener {
        void onValueChanged(float value);
    }

    public void addListener(ValueListener listener) {
        this.listeners.add(listener);
    }

    public void clear() {
        // Removes only the means; listeners and the enabled flag stay as they are.
        this.values.clear();
    }

    public List<Pair<String, Float>> getSortedValues() {
        if(!this.enabled) {
            // Collections.emptyList() is immutable, so callers must not add to the result.
            return Collections.emptyList();
        }
        List<Pair<String, Float>> list = new ArrayList<Pair<String, Float>>(this.values.size());

        for(Map.Entry<String, MeanCalculator> value : this.values.entrySet()) {
            list.add(new Pair<String, Float>(value.getKey(), value.getValue().getMean()));
        }

        Collections.sort(list, this.comparator);
        return list;
    }

    public void logValues() {
        if(!this.enabled) {
            return;
        }
        List<Pair<String, Float>> sortedValues = this.getSortedValues();
        for(int i = 0; i < sortedValues.size(); ++i) {
            Pair<String, Float> values = sortedValues.get(i);
            String.format("", values.first, values.second);
        }
    }

    public void removeListener(ValueListener listener) {
        this.listeners.remove(listener);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void updateValue(String key, float value) {
        if(! this.enabled) {
            return;
        }
        MeanCalculator accumulator = this.values.get(key);
        // The first sample for a key creates that key's accumulator.
        if(accumulator == null) {
            accumulator = new MeanCalculator();
            this.values.put(key, accumulator);
        }
        accumulator.add(value);
        // Listeners receive the single sample just added, not the key's mean.
        if(key.equals("__container")) {
            for(ValueListener listener : this.listeners) {
                listener.onValueChanged(value);
            }
        }
    }

    public ValueStore() {
        this.values = new HashMap<String, MeanCalculator>();
        // ArraySet ignores a second add of the same listener, so it is called once per update.
        this.listeners = new ArraySet<ValueListener>();
        this.enabled = false;
        // Sorts by value, largest first.
        this.comparator = new Comparator<Pair<String, Float>>() {
            public int compare(Pair<String, Float> pair1, Pair<String, Float> pair2) {
                float value1 = pair1.second;
                float value2 = pair2.second;
                // Example: 2.0 against 5.0 returns 1, placing the 5.0 pair first; equal means
                // return 0 and keep their map order, since Collections.sort is stable.
                return value2 > value1 ? 1 : value1 > value2 ? -1 : 0;
            }
        };
    }
}
