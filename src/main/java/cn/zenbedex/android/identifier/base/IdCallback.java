package cn.zenbedex.android.identifier.base;

/**
 * Receives one notification per provider, whether or not its IDs are available.
 */
public interface IdCallback {
	/**
	 * Called when the provider is ready or could not connect.
	 *
	 * @param provider the provider instance
	 */
	void onIdReady(IdProvider provider);
}
