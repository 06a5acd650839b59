package app.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad SDK's services, registered and looked up by their type.
 */
public final class ServiceLocator {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    public static <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    public static <T> T get(Class<T> type) {
        return type.cast(services.get(type));
    }
}
