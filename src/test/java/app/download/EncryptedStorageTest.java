package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EncryptedStorageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Open with a password, put, flush, get. The open stops at a hidden string (the digest that
     * names tables and keys is empty), so the database fails to open; a store asked for before
     * that must still answer at once instead of waiting forever.
     */
    @Test
    public void failedOpenLeavesStoresAnswering() throws Exception {
        CountDownLatch hold = new CountDownLatch(1);
        ThreadUtil2.postToWorker(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
            }
        });
        EncryptedDatabase db = EncryptedDatabase.open(app, "vault", "secret".toCharArray(),
                EncryptedDatabase2.MODE_DEFAULT);
        KeyValueStore2 store = db.getStore("notes");
        hold.countDown();

        Encoder<String> encoder = v -> v.getBytes(StandardCharsets.UTF_8);
        Decoder<String> decoder = b -> new String(b, StandardCharsets.UTF_8);
        assertFalse(store.putValue("k", "v", encoder));
        db.flush();
        assertEquals("none", store.getOrLoad("k", "none", decoder));
        assertTrue(db.isClosed());
        synchronized (EncryptedDatabase.instances) {
            assertFalse(EncryptedDatabase.instances.containsKey("vault"));
        }
    }

    /**
     * Write an encrypted file: it stops at a hidden string (the key algorithm name is empty), so
     * the writer cannot read the public key.
     */
    @Test
    public void encryptedFileStopsAtHiddenKeyAlgorithm() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        byte[] publicKey = generator.generateKeyPair().getPublic().getEncoded();
        File file = new File(app.getCacheDir(), "box.enc");
        try {
            EncryptedFile.createWithKeyBytes(file.getPath(), publicKey);
            fail("key algorithm resolved");
        } catch (RuntimeException stop) {
            assertFalse(file.exists());
        }
    }

    /** The header reads back each field in the place it was written. */
    @Test
    public void headerReadsBackDigestAndWrappedKey() throws Exception {
        byte[] digest = {1, 2, 3, 4};
        byte[] wrapped = {9, 8, 7, 6, 5};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FileFormat.writeHeader(out, digest, wrapped, true);

        FileFormat.FileHeader header = FileFormat.readHeader(new ByteArrayInputStream(out.toByteArray()));
        assertArrayEquals(digest, header.keyDigestBytes);
        assertArrayEquals(wrapped, header.wrappedKey);
        assertTrue(header.compressed);
        assertArrayEquals(digest, EncryptedFile.readHeaderData(new ByteArrayInputStream(out.toByteArray())));
    }

    /** The trailer check passes for the checksum and length written and fails for others. */
    @Test
    public void trailerCheckRejectsWrongLength() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FileFormat.writeTrailer(out, 0x1234L, 500);
        FileFormat.verifyHeader(new ByteArrayInputStream(out.toByteArray()), 0x1234L, 500);
        try {
            FileFormat.verifyHeader(new ByteArrayInputStream(out.toByteArray()), 0x1234L, 499);
            fail("wrong length accepted");
        } catch (RuntimeException expected) {
        }
    }

    /** String crypto stops at hidden algorithm names and then hands the plain text back. */
    @Test
    public void stringCryptoFallsBackToPlainText() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        String publicKey = android.util.Base64.encodeToString(
                generator.generateKeyPair().getPublic().getEncoded(), android.util.Base64.NO_WRAP);
        assertEquals("hello", CryptoUtil.encryptWithPublicKey("hello", publicKey));
        assertEquals("hello", CryptoUtil.encryptWithEncodedKey("hello", StorageUtil.getKeyString()));
    }
}
