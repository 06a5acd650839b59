package app.ads;

/** How JsonPostHelper encrypts a compressed body; Default is the one it takes. */
public interface EncryptConfig {
    class Default implements EncryptConfig {
    }
}
