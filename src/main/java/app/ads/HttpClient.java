/*
 * Performs HTTP GET and POST calls over HttpURLConnection and returns either a two-element array
 * or, through text, a decoded string. Every public method funnels into request, which opens the
 * connection, applies timeouts, fixed headers and an optional cookie, and writes any POST body. It
 * then reads a 200 response into memory or into a file. A RequestMonitor.Tracker is told when the
 * call starts, when a status arrives and when it fails. The array holds the status as a string,
 * and the bytes are null for a non-200 status, a file download or a failure.
 */
package app.ads;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import ms.bz.bd.c.o4;

public final class HttpClient extends RemoteCallStub implements HttpClientImpl {
    private SSLSocketFactory sslSocketFactory;

    /**
     * Returns {status, bytes}. The status is "-1" when the call fails before a response code is
     * read, and the bytes stay null unless the status is 200 and no file path was given.
     */
    private Object[] request(final String url, byte[] body, String cookie, String filePath, boolean isPost) {
        RequestMonitor.Tracker callback = new RequestMonitor.Tracker();
        int responseCode = -1;
        HttpURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        byte[] data = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            if (httpURLConnection instanceof HttpsURLConnection) {
                // The socket factory is created once and reused for later HTTPS calls on this
                // instance. Its SSLContext is initialised with null arguments, which selects the
                // default key managers, trust managers and random source.
                if (this.sslSocketFactory == null) {
                    synchronized (HttpClient.class) {
                        if (this.sslSocketFactory == null) {
                            SSLContext sSLContext = SSLContext.getInstance((String) o4.a(16777217, 0, 0L, "", new byte[]{}));
                            sSLContext.init(null, null, null);
                            this.sslSocketFactory = sSLContext.getSocketFactory();
                        }
                    }
                }
                ((HttpsURLConnection) httpURLConnection).setSSLSocketFactory(this.sslSocketFactory);
            }
            // Connecting may take up to 10 seconds and each read up to 5 seconds. A timeout
            // exception ends the call through the catch below.
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setRequestProperty((String) o4.a(16777217, 0, 0L, "", new byte[]{}), (String) o4.a(16777217, 0, 0L, "", new byte[]{}));
            httpURLConnection.setRequestProperty((String) o4.a(16777217, 0, 0L, "", new byte[]{}), (String) o4.a(16777217, 0, 0L, "", new byte[]{}));
            httpURLConnection.setRequestProperty((String) o4.a(16777217, 0, 0L, "", new byte[]{}), (String) o4.a(16777217, 0, 0L, "", new byte[]{}));
            httpURLConnection.setRequestProperty((String) o4.a(16777217, 0, 0L, "", new byte[]{}), (String) o4.a(16777217, 0, 0L, "", new byte[]{}));
            // The cookie header is added only when the cookie has text other than whitespace.
            if (cookie != null && cookie.trim().length() > 0) {
                httpURLConnection.setRequestProperty((String) o4.a(16777217, 0, 0L, "", new byte[]{}), String.format((String) o4.a(16777217, 0, 0L, "", new byte[]{}), cookie));
            }
            callback.onStart(url);
            // For POST the body must be non-null. Otherwise write throws NullPointerException,
            // which is caught below and returned as a failure with status -1.
            if (isPost) {
                httpURLConnection.setRequestMethod((String) o4.a(16777217, 0, 0L, "", new byte[]{}));
                httpURLConnection.setDoOutput(true);
                outputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                outputStream.write(body);
                outputStream.flush();
            }
            responseCode = httpURLConnection.getResponseCode();
            callback.onResponse(httpURLConnection.getHeaderField((String) o4.a(16777217, 0, 0L, "", new byte[]{})), responseCode);
            // Any other status, such as 204 or 404, skips reading and leaves the bytes null.
            if (responseCode == 200) {
                inputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                OutputStream fos;
                if (filePath != null) {
                    fos = new FileOutputStream(filePath);
                } else {
                    fos = new ByteArrayOutputStream();
                }
                // Copies in 256-byte chunks until read reports end of stream.
                byte[] bArr = new byte[256];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read <= 0) {
                        break;
                    }
                    fos.write(bArr, 0, read);
                }
                fos.flush();
                // With a file path, the data goes to disk and the returned bytes are null, so the
                // caller checks only the status.
                if (fos instanceof ByteArrayOutputStream) {
                    data = ((ByteArrayOutputStream) fos).toByteArray();
                } else {
                    data = null;
                }
                fos.close();
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
                callback.onFailure(httpURLConnection != null ? httpURLConnection.getHeaderField((String) o4.a(16777217, 0, 0L, "", new byte[]{})) : null, responseCode);
            } catch (Throwable th) {
                closeInput(inputStream);
                closeOutput(outputStream);
                if (httpURLConnection != null) {
                    try {
                        httpURLConnection.disconnect();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                throw th;
            }
            closeInput(inputStream);
            closeOutput(outputStream);
            if (httpURLConnection != null) {
                try {
                    httpURLConnection.disconnect();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            return new Object[]{String.valueOf(responseCode), null};
        } catch (Throwable th) {
            closeInput(inputStream);
            closeOutput(outputStream);
            if (httpURLConnection != null) {
                try {
                    httpURLConnection.disconnect();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            throw th;
        }
        closeInput(inputStream);
        closeOutput(outputStream);
        try {
            httpURLConnection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Object[]{String.valueOf(responseCode), data};
    }

    /**
     * POSTs body to url with the given cookie and returns the raw {status, bytes} array.
     */
    @Override
    public Object[] queryWithBytes(String url, byte[] body, String cookie) {
        return request(url, body, cookie, null, true);
    }

    /**
     * Issues a GET to the address in key, with value used as the cookie.
     */
    @Override
    public Object[] queryByKey(String key, String value) {
        return request(key, null, value, null, false);
    }

    /**
     * Downloads url by GET into filePath. On success the array's bytes are null and its status is
     * "200".
     */
    @Override
    public Object[] queryPair(String url, String filePath) {
        return request(url, null, null, filePath, false);
    }

    /** POSTs body (JsonPostHelper); the answer's text, or an IOException with the status code. */
    @Override
    public String post(String url, byte[] body, Map<String, String> headers) throws Exception {
        return text(request(url, body, null, null, true));
    }

    /**
     * GETs url and returns the body text, or throws IOException naming the status when there is no
     * body.
     */
    @Override
    public String get(String url, Map<String, String> headers) throws Exception {
        return text(request(url, null, null, null, false));
    }

    /**
     * An empty 200 body is an empty array, not null, so it yields an empty string rather than an
     * exception. Bytes decode with the platform default charset.
     */
    private static String text(Object[] result) throws IOException {
        if (result[1] == null) {
            throw new IOException("HTTP " + result[0]);
        }
        return new String((byte[]) result[1]);
    }
}
