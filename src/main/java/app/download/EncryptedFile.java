/*
 * Writes a hybrid-encrypted container. A new symmetric data key is encrypted by an asymmetric key
 * cipher and stored in a header. The caller's payload then flows through optional buffering,
 * optional gzip and a symmetric cipher stream into a byte-counting sink, and close appends a
 * trailer. The three constructors write to a file, to an arbitrary stream or to a
 * BufferDataOutput, and each calls initialize, which builds the stream chain kept in the instance
 * fields. A caller picks either getOutput for binary writes or writeText for lines, not both, and
 * must call close so the cipher and gzip streams finish before the trailer goes out. Static
 * helpers load keys from Base64 text and pass reading and checking to CipherFileReader.
 */
package app.download;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;

import app.ads.StringDecoder;

public final class EncryptedFile {

    /**
     * Set by initialize, which uses it once to encrypt the generated data key that goes into the
     * header.
     */
    public Cipher keyCipher;// Key
    /**
     * Written into the header so a reader can match the key. The file constructors store a digest
     * of an encoded key here, while the buffer constructor stores the caller's bytes unchanged.
     */
    public byte[] keyDigest;// Key Digest
    /**
     * Put in encrypt mode with the data key and an IV derived from that key. Cleared by close.
     */
    public Cipher dataCipher;// Data
    public final boolean compress;
    /**
     * Fixed by the constructor. Only MODE_BUFFER skips the BufferedOutputStream layer in
     * initialize.
     */
    public final int mode;
    public static final int MODE_FILE = 1;
    public static final int MODE_STREAM = 2;
    public static final int MODE_BUFFER = 3;
    public final byte[] privateKeyBytes;
    public final byte[] publicKeyBytes;
    public final File file;
    public static final String keyTransform = StringDecoder.a("");
    public static final String defaultTransform = StringDecoder.a("");
    /**
     * The stream chain, from the sink upward: rawOutput receives every byte, countingOutput counts
     * and checksums it, headerOutput is that same counting stream, cipherOutput encrypts,
     * gzipOutput compresses when enabled, payloadOutput may add buffering, and dataStream and
     * dataOutput are the streams callers write through.
     */
    public OutputStream rawOutput = null;
    public CountingOutputStream countingOutput = null;
    public CipherOutputStream cipherOutput = null;
    public GZIPOutputStream gzipOutput = null;
    public OutputStream payloadOutput = null;
    public OutputStream headerOutput = null;
    public OutputStream dataStream = null;
    public DataOutputStream dataOutput = null;
    /**
     * A value of -1 means no threshold has been set. The listener fires only when the written
     * count is above this value.
     */
    public long progressThreshold = -1;
    public ProgressListener progressListener = null;
    /**
     * These two flags make binary and text writing mutually exclusive; getOutput and writeText
     * each throw once the other flag is set.
     */
    public boolean binaryUsed = false;
    public boolean textUsed = false;
    /**
     * Set when initialize fails and again by close. While set, getOutput returns null, writeText
     * returns false, and flushAll and close do nothing.
     */
    public boolean failed = false;

    /**
     * Decodes the Base64 public key and passes no private key, so the constructor takes the branch
     * where the public key encrypts the data key.
     */
    public static EncryptedFile createEncodedKey(String fpath, String publicKey, boolean compress) {
        byte[] publicKeyData = Base64Codec.decode(publicKey, 0);
        return new EncryptedFile(fpath, publicKeyData, null, compress);
    }

    private EncryptedFile(String fpath, byte[] publicKeyData, byte[] privateKeyData, boolean compress) {
        this.mode = MODE_FILE;
        // At least one key is required. A failure to parse a key below also throws, while failures
        // during stream setup only set failed.
        if ((publicKeyData == null) && (privateKeyData == null)) {
            throw new RuntimeException(StringDecoder.a(""));
        }
        this.file = new File(fpath);
        this.compress = compress;
        this.publicKeyBytes = publicKeyData;
        this.privateKeyBytes = privateKeyData;
        // Any existing file at the path is removed before the new container is written.
        if (this.file.exists())
            this.file.delete();
        PrivateKey localPrivateKey = null;
        if (privateKeyData != null) {
            try {
                PKCS8EncodedKeySpec privateSpec = new PKCS8EncodedKeySpec(privateKeyData);
                localPrivateKey = KeyFactory.getInstance(StringDecoder.a("")).generatePrivate(privateSpec);
            } catch (Exception e) {
                throw new RuntimeException(StringDecoder.a(""), e);
            }
        }
        PublicKey localPublicKey = null;
        X509EncodedKeySpec publicSpec = null;
        if (publicKeyData != null) {
            publicSpec = new X509EncodedKeySpec(publicKeyData);
            try {
                localPublicKey = KeyFactory.getInstance(StringDecoder.a("")).generatePublic(publicSpec);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        // With no private key, the public key encrypts the data key and the header digest comes
        // from the public key's X.509 encoding.
        if (privateKeyData == null) {
            if (DebugConfig.enabled) {
                DebugLog.log(StringDecoder.a(""));
            }
            Cipher c;
            try {
                c = Cipher.getInstance(keyTransform);
                // Mode 1 is Cipher.ENCRYPT_MODE.
                c.init(1, localPublicKey);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Failures while opening the file or writing the header are caught. The partial file
            // is deleted and failed is set, so the object still exists but ignores writes.
            try {
                FileOutputStream fos = new FileOutputStream(this.file);
                initialize(c, Cipher.getInstance(defaultTransform), digest(StringDecoder.a(""), publicSpec.getEncoded()),
                        fos);
                this.failed = false;
            } catch (Exception e) {
                e.printStackTrace();
                this.file.delete();
                this.failed = true;
            }
        } else {
            if (DebugConfig.enabled) {
                DebugLog.log(StringDecoder.a(""));
            }
            Cipher c;
            try {
                c = Cipher.getInstance(keyTransform);
                c.init(1, localPrivateKey);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            try {
                FileOutputStream fos = new FileOutputStream(this.file);
                initialize(c, Cipher.getInstance(defaultTransform), digest(StringDecoder.a(""), localPublicKey.getEncoded()),
                        fos);
                this.failed = false;
            } catch (Exception e) {
                e.printStackTrace();
                this.file.delete();
                this.failed = true;
            }
        }
    }

    /**
     * Create EncryptedFile from files.
     *
     * @param fpath encoded file path
     * @param privateKey private key
     * @param publicKey public key
     * @return encrypted file
     */
    public static EncryptedFile create(String fpath, String privateKey, String publicKey) {
        // Both keys are decoded, and compression is always on for this factory.
        byte[] privateKeyData = Base64Codec.decode(privateKey, 0);
        byte[] publicKeyData = Base64Codec.decode(publicKey, 0);
        return new EncryptedFile(fpath, publicKeyData, privateKeyData, true);
    }

    /**
     * If the key cannot be parsed it becomes null, so verifySignature returns false instead of
     * throwing.
     */
    public static boolean verifyWithPrivateKey(String raw, String encrypted, String key) {
        PrivateKey privateKey;
        try {
            PKCS8EncodedKeySpec privateSpec = new PKCS8EncodedKeySpec(Base64Codec.decode(key, 0));
            privateKey = KeyFactory.getInstance(StringDecoder.a("")).generatePrivate(privateSpec);
        } catch (Exception e) {
            e.printStackTrace();
            privateKey = null;
        }
        return verifySignature(raw, encrypted, privateKey);
    }

    public static boolean verifyWithPublicKey(String raw, String encrypted, String key) {
        PublicKey publicKey;
        try {
            X509EncodedKeySpec publicSpec = new X509EncodedKeySpec(Base64Codec.decode(key, 0));
            publicKey = KeyFactory.getInstance(StringDecoder.a("")).generatePublic(publicSpec);
        } catch (Exception e) {
            e.printStackTrace();
            publicKey = null;
        }
        return verifySignature(raw, encrypted, publicKey);
    }

    /**
     * Returns false for an empty or null string, for a null key, or when the reader throws.
     * Otherwise it returns the reader's result.
     */
    public static boolean verifySignature(String raw, String encrypted, Key key) {
        if (isEmpty(raw) || isEmpty(encrypted) || key == null) {
            return false;
        }
        try {
            boolean b = new CipherFileReader().decryptFile(raw, encrypted, key);
            return b;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The key size is min(KEY_SIZE_MAX, the platform's maximum), then raised to at least
     * KEY_SIZE_MIN. A platform limit of 128 gives 128, and an unlimited policy gives 256.
     * Generator failures are logged and rethrown.
     */
    private Key generateKey() throws Exception {
        int keySize = Math.min(FileFormat.KEY_SIZE_MAX, Cipher.getMaxAllowedKeyLength(StringDecoder.a("")));
        keySize = Math.max(keySize, FileFormat.KEY_SIZE_MIN);
        KeyGenerator generator = null;
        try {
            generator = KeyGenerator.getInstance(StringDecoder.a(""));
            generator.init(keySize);
            return generator.generateKey();
        } catch (Exception e) {
            if (DebugConfig.enabled) {
                DebugLog.log(StringDecoder.a(""));
            }
            throw e;
        }
    }

    /**
     * The order of steps matters. A data key is generated and encrypted, the header and a 4-byte
     * data offset are written through the counting stream, and only then is the data cipher
     * started, so that ciphertext follows the header directly.
     */
    private void initialize(Cipher cipherEnc, Cipher cipherDec, byte[] digest, OutputStream output)
            throws Exception {
        // File and stream modes get a BufferedOutputStream on top; buffer mode writes straight
        // into the cipher or gzip layer.
        boolean needBuffer = false;
        if (this.mode != MODE_BUFFER) {
            needBuffer = true;
        }
        this.keyCipher = cipherEnc;
        this.keyDigest = digest;
        Key dataKey = generateKey();// generate a key for data
        byte[] encKey = this.keyCipher.doFinal(dataKey.getEncoded());// encrypt the data key
        long position;
        this.rawOutput = output;
        this.countingOutput = new CountingOutputStream(this.rawOutput);
        this.headerOutput = this.countingOutput;
        FileFormat.writeHeader(this.countingOutput, this.keyDigest, encKey, this.compress);// write header
        // The offset is the count after the header plus 4 for the offset field itself. A 100-byte
        // header gives an offset of 104, the index of the first encrypted byte.
        position = this.countingOutput.getCount();
        position += 4L;
        StreamIO.writeInt(this.headerOutput, (int) position);// write offset for encrypted data
        this.dataCipher = cipherDec;
        // The IV is the first DIGEST_LENGTH bytes of a digest of the data key, so a reader that
        // decrypts the key can compute the IV again.
        IvParameterSpec param = new IvParameterSpec(FileFormat.digestPrefix(dataKey.getEncoded()));
        this.dataCipher.init(1, dataKey, param);
        // The cipher writes into countingOutput, so the count and checksum cover the header and
        // the ciphertext together.
        this.cipherOutput = new CipherOutputStream(this.countingOutput, this.dataCipher);
        // gzip sits above the cipher, so data is compressed first and encrypted afterward.
        if (this.compress) {
            this.gzipOutput = new GZIPOutputStream(this.cipherOutput);
            if (needBuffer)
                this.payloadOutput = new BufferedOutputStream(this.gzipOutput);
            else
                this.payloadOutput = this.gzipOutput;
        } else {
            this.gzipOutput = null;
            if (needBuffer)
                this.payloadOutput = new BufferedOutputStream(this.cipherOutput);
            else
                this.payloadOutput = this.cipherOutput;
        }
        this.dataStream = this.payloadOutput;
        this.dataOutput = new DataOutputStream(this.dataStream);
        if (DebugConfig.enabled) {
            DebugLog.log(StringDecoder.a("") + position);
        }
    }

    /**
     * Returns null instead of throwing when the algorithm is unavailable.
     */
    private static byte[] digest(String algorithm, byte[] src) {
        try {
            MessageDigest m = MessageDigest.getInstance(algorithm);
            m.reset();
            m.update(src);
            return m.digest();
        } catch (NoSuchAlgorithmException e) {
        }
        return null;
    }

    /**
     * Create EncryptedFile from files
     *
     * @param fpath encoded file path
     * @param publicKey public key
     * @return encoded file
     */
    public static EncryptedFile createWithPublicKey(String fpath, String publicKey) {
        // Always compresses.
        return createEncodedKey(fpath, publicKey, true);
    }

    /**
     * Create EncryptedFile from streams
     *
     * @param stream encoded file stream
     * @param publicKey public key
     * @param privateKey private key
     * @param compress gzip compress
     */
    private EncryptedFile(OutputStream stream, Key publicKey, Key privateKey, boolean compress) {
        // Both keys must be non-null. The public key encrypts the data key, and the header digest
        // comes from the private key's encoding. Only failures inside initialize set failed;
        // cipher lookup errors throw.
        this.mode = MODE_STREAM;
        if (publicKey == null) {
            throw new RuntimeException(StringDecoder.a(""));
        }
        if (privateKey == null) {
            throw new RuntimeException(StringDecoder.a(""));
        }
        this.privateKeyBytes = null;
        this.publicKeyBytes = null;
        this.compress = compress;
        this.file = null;
        Cipher s;
        try {
            s = Cipher.getInstance(keyTransform);
            s.init(1, publicKey);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Cipher defaResult;
        try {
            defaResult = Cipher.getInstance(defaultTransform);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            initialize(s, defaResult, digest(StringDecoder.a(""), privateKey.getEncoded()), stream);
            this.failed = false;
        } catch (Exception e) {
            e.printStackTrace();
            this.failed = true;
        }
    }

    /**
     * A key that fails to parse is passed to the reader as null. Any exception from the reader
     * turns into false without logging.
     */
    public static boolean decryptStreamWithPublicKey(InputStream is, long streamLength, OutputStream os, String publicKey) {
        PublicKey pk;
        try {
            X509EncodedKeySpec publicSpec = new X509EncodedKeySpec(Base64Codec.decode(publicKey, 0));
            pk = KeyFactory.getInstance(StringDecoder.a("")).generatePublic(publicSpec);
        } catch (Exception e) {
            e.printStackTrace();
            pk = null;
        }
        try {
            CipherFileReader reader = new CipherFileReader();
            return reader.decrypt(is, streamLength, os, pk);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Declares Exception but catches every exception, so it only ever returns a boolean.
     */
    public static boolean decryptStream(InputStream is, long streamLength, OutputStream os, Key key) throws Exception {
        try {
            CipherFileReader reader = new CipherFileReader();
            return reader.decrypt(is, streamLength, os, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns 0 when a range does not fit its array, when the key digest is not exactly 20 bytes,
     * or when the key cipher's algorithm lacks the expected name. For example, srcOffset 4 and
     * srcLength 8 on a 10-byte src gives 12 > 10, so the result is 0.
     */
    public static int decryptRange(byte[] src, int srcOffset, int srcLength, byte[] dst, int dstOffset, int dstLength,
            byte[] publicKey, Cipher keyCipher, Cipher dataCipher, boolean gzip) throws Exception {
        if ((src == null) || (src.length < srcOffset + srcLength) || (srcOffset < 0) || (srcLength < 0)) {
            if (DebugConfig.enabled) {
                DebugLog.log(StringDecoder.a(""));
            }
            return 0;
        }
        if ((dst == null) || (dst.length < dstOffset + dstLength) || (dstOffset < 0) || (dstLength < 0)) {
            if (DebugConfig.enabled) {
                DebugLog.log(StringDecoder.a(""));
            }
            return 0;
        }
        if ((publicKey == null) || (publicKey.length != 20)) {
            if (DebugConfig.enabled) {
                DebugLog.log(StringDecoder.a(""));
            }
            return 0;
        }
        if ((keyCipher == null) || (!keyCipher.getAlgorithm().contains(StringDecoder.a("")))) {
            if (DebugConfig.enabled) {
                DebugLog.log(StringDecoder.a(""));
            }
            return 0;
        }
        return decryptRangeInner(src, srcOffset, srcLength, dst, dstOffset, dstLength, publicKey, keyCipher, dataCipher, gzip);
    }

    /**
     * Builds a buffer-mode EncryptedFile that writes into buffer, pushes src through it, closes it
     * and returns the number of bytes the BufferDataOutput received. If construction failed,
     * getOutput returns null and the write throws. Any Throwable is wrapped in an Exception, and
     * the buffer is released in every case.
     */
    public static int decryptRangeInner(byte[] src, int srcOffset, int srcLength, byte[] buffer, int dstOffset,
            int bufferLength, byte[] publicKey, Cipher keyCipher, Cipher dataCipher, boolean gzip) throws Exception {
        BufferDataOutput output = new BufferDataOutput(buffer, dstOffset, bufferLength);
        try {
            EncryptedFile dek = new EncryptedFile(output, publicKey, keyCipher, dataCipher, gzip);
            DataOutput out = dek.getOutput();
            out.write(src, srcOffset, srcLength);
            dek.close();
            return output.getPosition();
        } catch (Throwable e) {
            e.printStackTrace();
            throw new Exception(e);
        } finally {
            output.release(buffer);
        }
    }

    /**
     * Runs the same argument checks as decryptRange and returns 0 on any of them, then hands off
     * with an explicit data key.
     */
    public static int decryptRangeKeyed(byte[] src, int srcOffset, int srcLength, byte[] buffer, int dstOffset,
            int dstLength, byte[] publicKey, Cipher keyCipher, Cipher dataCipher, byte[] dataKey) throws Exception

    {
        if ((src == null) || (src.length < srcOffset + srcLength) || (srcOffset < 0) || (srcLength < 0)) {
            if (DebugConfig.enabled) {
                DebugLog.log(StringDecoder.a(""));
            }
            return 0;
        }
        if ((buffer == null) || (buffer.length < dstOffset + dstLength) || (dstOffset < 0) || (dstLength < 0)) {
            if (DebugConfig.enabled) {
                DebugLog.log(StringDecoder.a(""));
            }
            return 0;
        }
        if ((publicKey == null) || (publicKey.length != 20)) {
            if (DebugConfig.enabled) {
                DebugLog.log(StringDecoder.a(""));
            }
            return 0;
        }
        if ((keyCipher == null) || (!keyCipher.getAlgorithm().contains(StringDecoder.a("")))) {
            if (DebugConfig.enabled) {
                DebugLog.log(StringDecoder.a(""));
            }
            return 0;
        }
        return decryptRangeKeyedInner(src, srcOffset, srcLength, buffer, dstOffset, dstLength, publicKey, keyCipher, dataCipher,
                dataKey);
    }

    public static boolean isValidString(String key) {
        return TextUtil.isValid(key);
    }

    /**
     * Passes the same string as both arguments of TextUtil.compare.
     */
    public static int checksum(String s1) {
        return compareStrings(s1, s1);
    }

    public static int compareStrings(String s1, String s2) {
        return TextUtil.compare(s1, s2);
    }

    /**
     * Treats null and zero-length sequences as empty.
     */
    private static boolean isEmpty(CharSequence str) {
        if ((str == null) || (str.length() <= 0)) {
            return true;
        }
        return false;
    }

    /**
     * Returns -1 when the header's key digest differs from publicKey or cannot be read, and also
     * when the reader reports failure. Otherwise it returns the bytes written to buffer. The
     * buffer is released on every path.
     */
    public static int decryptRangeKeyedInner(byte[] src, int srcOffset, int srcLength, byte[] buffer, int dstOffset,
            int bufferLength, byte[] publicKey, Cipher keyCipher, Cipher dataCipher, byte[] dataKey) throws Exception {
        InputStream input = new ByteArrayInputStream(src, srcOffset, srcLength);
        // ByteArrayInputStream ignores the read limit, so mark(0) still lets reset return to
        // srcOffset after the header is read, and the reader then sees the whole container.
        input.mark(0);
        byte[] bs = readHeaderData(input);
        input.reset();
        if (!Arrays.equals(publicKey, bs)) {
            return -1;
        }
        int result;
        BufferDataOutput output = new BufferDataOutput(buffer, dstOffset, bufferLength);
        try {
            CipherFileReader decrypter = new CipherFileReader();
            if (decrypter.decryptStream(input, srcLength, output, keyCipher, dataCipher, dataKey)) {
                result = output.getPosition();
            } else {
                result = -1;
            }
        } finally {
            output.release(buffer);
        }
        return result;
    }

    /**
     * Returns null when the header cannot be parsed, which makes the digest comparison in the
     * caller fail.
     */
    public static byte[] readHeaderData(InputStream is) {
        FileFormat.FileHeader header = null;
        byte[] bs = null;
        try {
            header = FileFormat.readHeader(is);
        } catch (Exception e) {
            if (DebugConfig.enabled) {
                DebugLog.log(StringDecoder.a("") + e);
            }
        }
        if (header != null) {
            bs = header.keyDigestBytes;
        }
        return bs;
    }


    /**
     * Decodes the Base64 key as X.509 for a public key or PKCS#8 for a private key. A parse
     * failure throws RuntimeException, while a cipher setup failure gives null from initCipher.
     */
    public static Cipher loadCipher(boolean forEncryption, boolean isPublicKey, String key) {
        byte[] keyData = Base64Codec.decode(key, 0);
        Key sckey = null;
        if (isPublicKey) {
            try {
                X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyData);
                sckey = KeyFactory.getInstance(StringDecoder.a("")).generatePublic(keySpec);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            try {
                PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyData);
                sckey = KeyFactory.getInstance(StringDecoder.a("")).generatePrivate(keySpec);
            } catch (Exception e) {
                throw new RuntimeException(StringDecoder.a(""), e);
            }
        }
        return initCipher(forEncryption, sckey);
    }

    /**
     * Uses mode 1 (ENCRYPT_MODE) or 2 (DECRYPT_MODE) on the key transformation. Any failure
     * returns null.
     */
    public static Cipher initCipher(boolean doEncrypt, Key sckey) {
        Cipher sc;
        try {
            sc = Cipher.getInstance(keyTransform);
            if (doEncrypt)
                sc.init(1, sckey);
            else
                sc.init(2, sckey);
        } catch (Exception localException) {
            sc = null;
        }
        return sc;
    }

    /**
     * Returns null when the data transformation is unavailable.
     */
    public static Cipher newCipher() {
        Cipher result = null;
        try {
            result = Cipher.getInstance(defaultTransform);
        } catch (Exception localException) {
        }
        return result;
    }

    /**
     * A null argument is ignored, and every Throwable from close is swallowed; flushQuietly below
     * works the same way.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null)
            try {
                closeable.close();
            } catch (Throwable localIOException) {
            }
    }

    public static void flushQuietly(OutputStream closeable) {
        if (closeable != null)
            try {
                closeable.flush();
            } catch (Throwable localIOException) {
            }
    }

    /**
     * Create a EncryptedFile that writes into the given buffer output.
     *
     * @param stream     the buffer output
     * @param publicKey  the key digest written to the header
     * @param cipherEnc  the cipher that encrypts the data key
     * @param cipherDec  the cipher for the data
     * @param compressed compress
     */
    public EncryptedFile(BufferDataOutput stream, byte[] publicKey, Cipher cipherEnc, Cipher cipherDec, boolean compressed) {
        this.mode = MODE_BUFFER;
        this.privateKeyBytes = null;
        this.publicKeyBytes = null;
        this.compress = compressed;
        this.file = null;
        try {
            initialize(cipherEnc, cipherDec, publicKey, stream);
            this.failed = false;
        } catch (Exception e) {
            e.printStackTrace();
            this.failed = true;
        }
    }

    public static EncryptedFile createWithKeyBytesFlag(String fpath, byte[] publicKey,
            boolean compressed) {
        // The private key is null, so the public key encrypts the data key.
        return new EncryptedFile(fpath, publicKey, null, compressed);
    }

    public static EncryptedFile createWithKeyBytes(String fpath, byte[] publicKey) {
        return createWithKeyBytesFlag(fpath, publicKey, true);
    }

    /**
     * Returns null once failed is set, including after close. It throws if writeText was used, and
     * marks the object as used for binary output.
     */
    public DataOutput getOutput() {
        if (this.failed)
            return null;
        if (this.textUsed) {
            throw new RuntimeException(StringDecoder.a(""));
        }
        this.binaryUsed = true;
        return this.dataOutput;
    }

    /**
     * Flushes from the top writer downward so buffered bytes move through each layer in turn. If
     * the counting stream has passed progressThreshold, the listener gets the count. With a
     * threshold of 1000 and 1500 bytes written, onProgress(1500) is called, and it is called again
     * on every later flush.
     */
    public void flushAll() {
        if (this.failed) {
            return;
        }
        if (this.dataOutput == null) {
            return;
        }
        flushQuietly(this.dataOutput);
        flushQuietly(this.payloadOutput);
        flushQuietly(this.gzipOutput);
        flushQuietly(this.cipherOutput);
        long count = this.countingOutput.getCount();
        if ((count > this.progressThreshold) && (this.progressListener != null))
            this.progressListener.onProgress(count);
    }

    /**
     * Setting failed first makes repeated close calls, and the later finalize, do nothing. Closing
     * from the top lets gzip write its trailer and the cipher emit its final block before the
     * container trailer.
     */
    public void close() {
        if (this.failed) {
            return;
        }
        flushAll();
        this.failed = true;
        this.dataOutput = null;
        closeQuietly(this.dataStream);
        closeQuietly(this.payloadOutput);
        closeQuietly(this.gzipOutput);
        closeQuietly(this.cipherOutput);
        long count = this.countingOutput.getCount();
        if (DebugConfig.enabled) {
            DebugLog.log(StringDecoder.a("") + count);
        }
        try {
            // The checksum and count are read before the trailer is written, so the trailer
            // describes only the header and the ciphertext.
            FileFormat.writeTrailer(this.headerOutput, this.countingOutput.getChecksum(), this.countingOutput.getCount());
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        }
        // The cipher reference and the stream fields are dropped after this, so the object cannot
        // be written again.
        this.countingOutput.finish();
        this.dataCipher = null;
        closeQuietly(this.countingOutput);
        closeQuietly(this.rawOutput);
        this.rawOutput = null;
        this.countingOutput = null;
        this.cipherOutput = null;
        this.gzipOutput = null;
        this.headerOutput = null;
        this.dataStream = null;
    }

    public boolean isUsed() {
        return (this.binaryUsed) || (this.textUsed);
    }

    @Override
    public void finalize() throws Throwable {
        try {
            close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        super.finalize();
    }

    public File getFile() {
        return this.file;
    }

    /**
     * The listener is replaced only when threshold > 0 and listener is non-null; otherwise nothing
     * changes. The old listener is returned in either case. A threshold of 0, for example, leaves
     * the current setting in place.
     */
    public ProgressListener setProgressListener(long threshold, ProgressListener listener)

    {
        ProgressListener previousListener = this.progressListener;
        if ((threshold > 0) && (listener != null)) {
            this.progressThreshold = threshold;
            this.progressListener = listener;
        }
        return previousListener;
    }

    /**
     * Returns false when failed is set or when the line write throws. It throws if getOutput was
     * used, and marks the object as in text mode before writing.
     */
    public boolean writeText(CharSequence line) {
        if (this.failed)
            return false;
        if (this.binaryUsed) {
            throw new RuntimeException(StringDecoder.a(""));
        }
        this.textUsed = true;
        try {
            StreamIO.writeLine(this.dataOutput, line);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
