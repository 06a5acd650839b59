/*
 * Pairs one IdentifierProvider with mutable per-provider settings for timeout, version and name.
 */
package cn.zenbedex.android.device.provider;

public class ProviderConfig {

    public final IdentifierProvider provider;

    public long timeout;
    public int version;
    public String name;

    public ProviderConfig(IdentifierProvider provider) {
        this.provider = provider;
    }

}
