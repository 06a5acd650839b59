/*
 * Reports whether an SDK's required classes can be loaded, by trying Class.forName on each name;
 * each public check tests a single class name.
 */
package app.ads;

import ms.bz.bd.c.o4;

public final class SdkChecker {

    @SuppressWarnings("SameParameterValue")
    private static boolean isClassExists(String... className) {
        // Starts true, so an empty argument list counts as available; the loop stops at the first
        // name that fails to load.
        boolean isExist = true;
        for (String name : className) {
            boolean exist = true;
            try {
                Class.forName(name);
            } catch (Exception e) {
                exist = false;
            }

            isExist &= exist;
                if (!isExist) {
                    break;
                }

        }

        return isExist;
    }

    /** 检测所需的类是否存在 */
    public static boolean isSdkAvailable() {
        return isClassExists((String) o4.a(16777217, 0, 0L, "",
                new byte[]{}));
    }

    /** 检测所需的类是否存在 */
    public static boolean isSecondarySdkAvailable() {
        return isClassExists((String) o4.a(16777217, 0, 0L, "",
                new byte[]{}));
    }
}
