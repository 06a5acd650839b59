/*
 * Checks NativeLoaderImpl against the host JVM: loading a real shared library from disk, turning
 * names into library file names and back, and the static decode helper. The load test relies on
 * the JVM's lib directory holding the zip library under the file name the loader produces.
 */
package cn.zenbedex.android.nativebridge.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeLoaderImplTest {

    /** Loads a real shared library: a copy of the JVM's own zip library, named the way the loader names it. */
    @Test
    public void loadsARealLibraryFile() throws Exception {
        NativeLoader loader = new NativeLoaderImpl();
        // The path is the JVM home plus the loader's file name for "zip", so the file exists only
        // if the loader's naming matches the host's.
        File lib = new File(System.getProperty("java.home"), "lib/" + loader.toLibraryFileName("zip"));
        assertTrue(lib.getPath(), lib.isFile());
        // a copy, as the JVM has the original loaded already
        File copy = File.createTempFile("lib", ".so");
        copy.deleteOnExit();
        Files.copy(lib.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        loader.load(copy.getAbsolutePath());
        // After a load, the loader reports at least one supported ABI.
        assertTrue(loader.getSupportedAbis().length > 0);
    }

    @Test
    public void namesKeepOrGainTheLibPrefixAndSoSuffix() {
        NativeLoader loader = new NativeLoaderImpl();
        // A name that already has the prefix and suffix is kept as it is. A name without the
        // suffix is mapped like System.mapLibraryName, even one that already starts with "lib".
        assertEquals("libfoo.so", loader.toLibraryFileName("libfoo.so"));
        assertEquals(System.mapLibraryName("foo"), loader.toLibraryFileName("foo"));
        assertEquals(System.mapLibraryName("libfoo"), loader.toLibraryFileName("libfoo"));
        // unwrapName strips both the prefix and the suffix.
        assertEquals("foo", loader.unwrapName("libfoo.so"));
    }

    @Test
    public void decodeUnmasksTheChainAndGivesEmptyOnEmptyInput() {
        // Two fixed inputs with their keys must give the expected texts, and empty input gives
        // empty whatever the key.
        assertEquals("lib", NativeLoaderImpl.decode("395f67", 38));
        assertEquals(".so", NativeLoaderImpl.decode("7b3732", 22));
        assertEquals("", NativeLoaderImpl.decode("", 1));
    }
}
