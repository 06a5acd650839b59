/*
 * A handler that ignores all its arguments and returns a fresh random UUID string, 36 characters
 * long.
 */
package app.ads;

import java.util.UUID;

public final class UuidGenerator extends ReflectionHandler.Handler {


    @Override
    public Object handle(int flag, long iid, String str, Object param) throws Throwable {
        String uuid = UUID.randomUUID().toString();
        return uuid;
    }
}
