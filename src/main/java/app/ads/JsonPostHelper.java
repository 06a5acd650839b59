/*
 * Sends JSON bodies to a server through an HttpClient and reads JSON replies back, with static
 * helpers for building query strings and for checking one field of a GET reply. requestJson turns
 * the body into bytes with gzipAndEncrypt, posts them with a single header chosen by the compress
 * flag, and parses the reply. Compressed bodies are gzipped and, when an EncryptConfig is given,
 * passed through TTEncryptUtils.encrypt. isResponseOk issues a GET and compares one reply field
 * with a constant. Three strings set once by the static initializer are read by these methods;
 * that block runs when the class is first used, before any of them.
 */
package app.ads;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.frameworks.core.encrypt.TTEncryptUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.zip.GZIPOutputStream;

import ms.sdk.core.strings.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPostHelper {

    /**
     * Value that isResponseOk compares the reply's codeKey field against; assigned once in the
     * static initializer and not changed after.
     */
    private static final String expectedCode;

    /**
     * Name of the reply field that isResponseOk reads with optString.
     */
    private static final String codeKey;

    /**
     * Header value that requestJson sends when compress is false; it is public, so code outside
     * this class can read the same value.
     */
    public static final String defaultParamValue;

    // Decrypts the whole string table; only three of the results are kept.
    static {
        String discarded0 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded1 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded2 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded3 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded4 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded5 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded6 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded7 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded8 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded9 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded10 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded11 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded12 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded13 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded14 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded15 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded16 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded17 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded18 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded19 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded20 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded21 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded22 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded23 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded24 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded25 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded26 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded27 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded28 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded29 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded30 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded31 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded32 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded33 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded34 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded35 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded36 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded37 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded38 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded39 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded40 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded41 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded42 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded43 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded44 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded45 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded46 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded47 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded48 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded49 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded50 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded51 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded52 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded53 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded54 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded55 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded56 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded57 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded58 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded59 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded60 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded61 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded62 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded63 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded64 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded65 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        // Every call in this block passes the same arguments, so at the call site nothing but its
        // place in the sequence sets this result apart from the results that are not kept.
        expectedCode = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        codeKey = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded66 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded67 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded68 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded69 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded70 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded71 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded72 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded73 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded74 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded75 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded76 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded77 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded78 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded79 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded80 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded81 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded82 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        defaultParamValue = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded83 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded84 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded85 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded86 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded87 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded88 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded89 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded90 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        String discarded91 = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
    }

    /**
     * Posts body to url and returns the parsed JSON reply, or null when encoding, the request or
     * parsing fails. Each failure is logged with its stack trace and not rethrown, so callers only
     * ever see null for an error. With compress true the payload is gzipped, possibly encrypted,
     * and a suffix is added to url. With compress false the plain bytes of body.toString() are
     * posted to url unchanged.
     */
    public static JSONObject requestJson(HttpClient client, String url, JSONObject body, boolean compress, EncryptConfig encryptConfig) {
        // Capacity 2 is enough because exactly one header is put, whichever branch runs.
        HashMap<String, String> headers = new HashMap<>(2);
        String headerName;
        String headerValue;
        // Compressed requests get a header name and value of their own, while plain requests use a
        // different name with defaultParamValue as the value.
        if (compress) {
            headerName = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
            headerValue = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        } else {
            headerName = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
            headerValue = defaultParamValue;
        }
        headers.put(headerName, headerValue);

        JSONObject result = null;
        String response = null;
        Exception failure = null;
        byte[] payload = null;
        try {
            // A null body makes body.toString() throw here. The catch records it as failure, so
            // the method returns null without sending anything.
            payload = gzipAndEncrypt(body.toString(), compress, encryptConfig);
            // The url suffix is appended only when compress is true and a payload came back, so a
            // plain request goes to the url exactly as passed in.
            if (payload != null && compress) {
                url = url + (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
            }
        } catch (Exception e) {
            failure = e;
        }
        // The POST runs only when encoding succeeded, so an encoding error skips the network call
        // entirely.
        if (failure == null) {
            // The client cast is not guarded; only the request itself is.
            HttpClientImpl clientImpl = (HttpClientImpl) client;
            try {
                response = clientImpl.post(url, payload, headers);
            } catch (Exception e) {
                failure = e;
            }
        }
        // One log line covers both encoding and request failures. response stays null in either
        // case, so the parsing step below is skipped.
        if (failure != null) {
            DebugLog.logMessage((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}) + failure);
            failure.printStackTrace();
        }

        // A reply that is not a JSON object logs the raw text with the exception and leaves result
        // null, which callers cannot tell apart from a network failure.
        if (response != null) {
            try {
                result = new JSONObject(response);
            } catch (JSONException e) {
                DebugLog.logMessage((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}) + response
                        + (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}) + e);
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Converts text to bytes, gzipped when compress is true. The bytes are then encrypted only
     * when compress is true and encryptConfig is non-null, so uncompressed data is never
     * encrypted. Errors while writing are logged and swallowed, so the method returns whatever
     * bytes reached output, possibly none, instead of throwing.
     */
    private static byte[] gzipAndEncrypt(String text, boolean compress, EncryptConfig encryptConfig) {
        // 8192 is only the starting buffer size; ByteArrayOutputStream grows past it for larger
        // bodies.
        ByteArrayOutputStream output = new ByteArrayOutputStream(8192);
        GZIPOutputStream gzip = null;
        try {
            if (compress) {
                gzip = new GZIPOutputStream(output);
                gzip.write(text.getBytes((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{})));
            } else {
                output.write(text.getBytes((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{})));
            }
        } catch (Throwable e) {
            DebugLog.logThrowable(e);
        } finally {
            // Closing the gzip stream flushes the remaining compressed data and the gzip trailer
            // into output. toByteArray below has to come after this close, or a compressed payload
            // would be cut short.
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (IOException e) {
                    DebugLog.logThrowable(e);
                }
            }
        }

        byte[] data = output.toByteArray();
        if (compress && encryptConfig != null) {
            // The length is taken from the finished buffer before encryption replaces data, so it
            // covers every byte that was written.
            int length = data.length;
            // Rejects any other EncryptConfig implementation.
            EncryptConfig.Default config = (EncryptConfig.Default) encryptConfig;
            data = TTEncryptUtils.encrypt(data, length);
        }
        return data;
    }

    /**
     * Appends a key and value to builder as a query parameter, picking the separator from whether
     * builder already holds a query. Nothing is appended when builder is null or when key or value
     * is null or empty according to TextUtils.isEmpty.
     */
    public static void appendQueryParam(StringBuilder builder, String key, String value) {
        if (builder != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            // 63 is '?': picks the separator depending on whether a query already exists
            int queryIndex = builder.toString().indexOf(63);
            // Each separator is fetched by handing a one-byte array to the decryptor. That byte is
            // the only argument that differs between the two branches.
            byte[] separatorBytes = new byte[1];
            Object separator;
            if (queryIndex < 0) {
                separatorBytes[0] = 45;
                separator = StringDecryptor.decrypt(16777217, 0, 0L, "", separatorBytes);
            } else {
                separatorBytes[0] = 50;
                separator = StringDecryptor.decrypt(16777217, 0, 0L, "", separatorBytes);
            }
            builder.append((String) separator);
            builder.append(key);
            // The text placed between key and value comes from the decryptor. Only value is passed
            // through Uri.encode, so key is appended as given and must already be fit for a URL.
            builder.append((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}));
            builder.append(Uri.encode(value));
        }
    }

    /**
     * Sends a GET to url through clientImpl.get and returns true only when the reply parses as a
     * JSON object whose codeKey field equals expectedCode. A thrown request, a null reply or
     * unparsable JSON each lead to false, after the first and last of these are logged.
     */
    public static boolean isResponseOk(HttpClient client, String url) {
        StringBuilder builder = new StringBuilder(url);
        JSONObject json = null;
        String response;
        // Nothing is appended to builder before this line, so requestUrl is the same text as url.
        String requestUrl = builder.toString();
        // As in requestJson, this cast sits outside the try, so a client of another type throws
        // ClassCastException to the caller instead of making the method return false.
        HttpClientImpl clientImpl = (HttpClientImpl) client;
        try {
            response = clientImpl.get(requestUrl, null);
        } catch (Exception e) {
            DebugLog.logMessage((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}) + e);
            e.printStackTrace();
            response = null;
        }
        if (response != null) {
            try {
                json = new JSONObject(response);
            } catch (JSONException e) {
                DebugLog.logMessage((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}) + response
                        + (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}) + e);
                e.printStackTrace();
            }
        }
        // optString supplies the empty string when codeKey is missing, so the field value is never
        // null here. The comparison is made on expectedCode, so any field value, including that
        // default, can be compared.
        return json != null && expectedCode.equals(json.optString(codeKey, ""));
    }
}
