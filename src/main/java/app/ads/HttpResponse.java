/*
 * Adapts an HttpURLConnection to the Response interface: status check, content type, body stream
 * and a readable error text built from the error stream. error() relies on isSuccessful(), and
 * close() disconnects, so streams should be read before closing.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class HttpResponse implements Response {

    @NonNull
    private final HttpURLConnection mConnection;

    public HttpResponse(@NonNull HttpURLConnection connection) {
        mConnection = connection;
    }

    @Override
    public boolean isSuccessful() {
        // An IOException leaves code at 0, which reports failure. Integer division accepts any
        // 2xx: 204 / 100 is 2, true; 304 / 100 is 3, false.
        int code = 0;
        try {
            code = mConnection.getResponseCode();
        } catch (IOException ignored) {
            // ignore
        }
        return code / 100 == 2;
    }

    @Override
    @Nullable
    public String contentType() {
        return mConnection.getContentType();
    }

    @Override
    public void close() {
        mConnection.disconnect();
    }

    @Override
    @NonNull
    public InputStream getStream() throws IOException {
        return mConnection.getInputStream();
    }

    @Nullable
    @Override
    public String error() {
        try {
            if (isSuccessful()) {
                return null;
            }

            // Composes "Unable to fetch <url>. Failed with <code>" and a newline, then appends the
            // server's error body.
            StringBuilder msg = new StringBuilder();
            msg.append("Unable to fetch ")
               .append(mConnection.getURL())
               .append(". Failed with ")
               .append(mConnection.getResponseCode())
               .append("\n");
            String errorMsg = readErrorStream(mConnection);
            return msg.append(errorMsg)
                      .toString();
        } catch (IOException e) {
            DebugLog.error("get error failed ", e);
            return e.getMessage();
        }
    }

    private String readErrorStream(HttpURLConnection mConnection) throws IOException {
        InputStream errStream = mConnection.getErrorStream();
        // Decodes with the platform default charset; every line, the last included, gets a
        // trailing newline.
        BufferedReader br = new BufferedReader(new InputStreamReader(errStream));
        StringBuilder sb = new StringBuilder();
        try {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append('\n');
            }
        } catch (Exception ignore) {
            throw ignore;
        } finally {
            // Close failures are swallowed so they cannot replace the body or a read exception
            // already thrown.
            try {
                br.close();
            } catch (Exception ignore) {}
        }
        return sb.toString();
    }

}
