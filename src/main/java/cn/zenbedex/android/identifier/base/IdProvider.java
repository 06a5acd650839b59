package cn.zenbedex.android.identifier.base;

import androidx.annotation.Nullable;

/**
 * Common contract for device ID sources; getters may return null when an ID cannot be read.
 */
public interface IdProvider {

	String getProviderName();

	/**
	 * Start the provider.
	 */
	void start();

	/**
	 * Returns true if support, otherwise false.
	 */
	boolean isSupported();

	/**
	 * Get the error log.
	 */
	@Nullable
	String getLog();

	/**
	 * Get the OAID.
	 */
	@Nullable
	String getOaid();

	/**
	 * Get the VAID.
	 */
	@Nullable
	String getVaid();

	/**
	 * Get the UDID.
	 */
	@Nullable
	String getUdid();

	/**
	 * Get the AAID.
	 */
	@Nullable
	String getAaid();
}
