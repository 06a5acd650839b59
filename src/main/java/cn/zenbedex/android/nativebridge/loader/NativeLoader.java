/*
 * Abstraction over native library loading, ABI discovery and mapping between short names and
 * library file names.
 */
package cn.zenbedex.android.nativebridge.loader;

public interface NativeLoader {
    String[] getSupportedAbis();

    void load(String libPath);

    void loadLibrary(String shortLibraryName);

    String toLibraryFileName(String shortLibraryName);

    String unwrapName(String soName);
}
