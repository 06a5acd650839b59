package app.ads;

/**
 * Posts the ad SDK's events on the app's EventBus (EventBusWrapper); sticky events stay for later
 * subscribers.
 */
public final class EventBus {
    private EventBus() {
    }

    public static void post(boolean sticky, Object event) {
        if (sticky) {
            EventBusWrapper.getDefault().postSticky(event);
        } else {
            EventBusWrapper.getDefault().post(event);
        }
    }
}
