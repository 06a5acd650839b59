package app.ads;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one door to the default EventBus. EventBusUtils and EventBusHelper are the same helper
 * under other names (see EventBusAliases.kt).
 */
public final class EventBusWrapper {

    private EventBusWrapper() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    /**
     * Safe to call again for a subscriber that is already registered (a fragment may register in
     * onCreate and again on every resume).
     */
    public static void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }
}
