package app.download;

import static app.ads.StringDecoder.decode;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Proxy;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class DownloadTask2 implements Runnable {
	public static final String FIXED_HEADER_FOUR=decode("");
	public static final String HEADER_NAME_ONE=decode("");
	public static final String FALLBACK_LOOKUP_HEADER=decode("");

    public class RetryAfterException extends Throwable {
		private static final long serialVersionUID = 1L;
		private String retryAfter = null;

		public RetryAfterException(String pRetryAfter) {
			retryAfter = pRetryAfter;
		}

		public RetryAfterException() {}

		public int getRetryDelayMillis() {
			int iRetry = 3000;
			if (retryAfter != null) {
				try {
					if (BuildFlags.verboseEnabled) {
						Logger.debug(decode("") + retryAfter);
					}
					int iAfter = Integer.parseInt(retryAfter);
					if (iAfter < 0) {
						iRetry = 0;
					} else {
						if (iAfter < 30) {
							iAfter = 30;
						} else if (iAfter > 86400) {
							iAfter = 86400;
						}
						iRetry = random.nextInt(31);
						iRetry = (iAfter + iRetry) * 1000;
					}
				} catch (NumberFormatException eFormat) {
					if (BuildFlags.debugEnabled) {
						Logger.info(eFormat.getMessage(), eFormat);
					}
				}
			}
			return iRetry;
		}
	}

	public static class HttpStatusException extends Throwable {
		private static final long serialVersionUID = 1L;
		private int statusCode;
		private String statusMessage;

		public HttpStatusException(int status) {
			super(decode("") + status);
			statusCode = status;
		}

		public HttpStatusException(int status, String message) {
			super(decode("") + status + decode("") + message);
			statusCode = status;
			statusMessage = message;
		}

		public int getStatusCode() {
			return statusCode;
		}

		public String getStatusMessage() {
			if (statusMessage == null) {
				return null;
			}
			return statusMessage;
		}
	}
    public static class ColumnNames {
		public static final String COLUMN_KEY = decode("");
		public static final String COLUMN_INT_ONE = decode("");
		public static final String COLUMN_TEXT_ONE = decode("");
		public static final String COLUMN_TEXT_TWO = decode("");
		public static final String COLUMN_INT_TWO = decode("");
		public static final String COLUMN_INT_THREE = decode("");
    }
	public static final String REQUEST_TAG_HEADER = decode("");
	public static final String HEADER_NAME_THREE = decode("");
	public static final String HEADER_NAME_FOUR = decode("");
	public static final String HEADER_NAME_FIVE = decode("");
	public static final String HEADER_NAME_SIX = decode("");
	public static final String STORED_TEXT_HEADER = decode("");
	public static final String RESUME_OFFSET_HEADER = decode("");
	public static final String FIXED_HEADER_THREE = decode("");
	public static final String FIXED_HEADER_TWO = decode("");
	public static final String STORED_DATE_HEADER = decode("");
	public static final String HEADER_NAME_TWO = decode("");
	public static final String HEADER_NAME_SEVEN = decode("");
	public static final String FIXED_HEADER_ONE = decode("");
	public static final String OUTPUT_METHOD = decode("");
	public static final String DEFAULT_METHOD = decode("");
	public final Context context;
	public final DownloadRequest task;
	public final KeyValueStore store;
    public long resumeOffset = 0;
	private final Random random = new Random(SystemClock.uptimeMillis());

	public DownloadTask2(@NonNull Context ctx, @NonNull DownloadRequest requestTask) {
		context = ctx;
		task = requestTask;
		// Per-request state, keyed by the hashed url
		String key = HashUtil.hashString(requestTask.url);
		store = new SqliteKeyValueStore(context, decode(""), key);
		store.insertIfAbsent(key);
	}

	private String formatDate(long value) {
		return TimeUtil.formatDate(new Date(value));
	}

	private HttpURLConnection openConnection(Context context, String pUrl) throws IOException {
		URL url = new URL(pUrl);
		if (TextUtils.isEmpty(url.getHost())) {
			throw new MalformedURLException(decode("") + pUrl.toString());
		}
		if (DeviceType.isProxyEnabled()) {
			String proxyHost = Proxy.getDefaultHost();
			int proxyPort = Proxy.getDefaultPort();
			if (proxyHost != null && proxyPort != -1) {
				try {
					return (HttpURLConnection) url.openConnection(new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort)));
				} catch (IllegalArgumentException eProxy) {
					if (BuildFlags.debugEnabled) {
						Logger.info(decode(""), eProxy);
					}
				}
			}
		}
		return (HttpURLConnection) url.openConnection();
	}
	private HttpURLConnection configureConnection(HttpURLConnection conn, DownloadRequest requestTask, boolean doOutput) throws IOException {
		conn.setConnectTimeout(20000);
		conn.setReadTimeout(20000);
		conn.setDoInput(true);
		conn.setUseCaches(false);
		if (!TextUtils.isEmpty(requestTask.eTag)) {
			conn.setRequestProperty(REQUEST_TAG_HEADER, requestTask.eTag);
		}
		conn.setRequestProperty(FIXED_HEADER_ONE, decode(""));
		conn.setRequestProperty(FIXED_HEADER_TWO, decode(""));
		conn.setRequestProperty(FIXED_HEADER_THREE, decode(""));
		conn.setRequestProperty(FIXED_HEADER_FOUR, decode(""));
		if (requestTask.targetFile != null) {
			String storedText = store.getString(ColumnNames.COLUMN_TEXT_ONE);
			long storedTime = store.getLong(ColumnNames.COLUMN_INT_ONE, -1);   
			if (!TextUtils.isEmpty(storedText)) {
				conn.setRequestProperty(STORED_TEXT_HEADER, storedText);
			}
			if (resumeOffset > 0) {
				conn.setRequestProperty(RESUME_OFFSET_HEADER, decode("") + resumeOffset + decode(""));
			}
			if (storedTime > 0) {
				String formattedTime = formatDate(storedTime);
				conn.setRequestProperty(STORED_DATE_HEADER, formattedTime);
			}
		}
		// Add custom headers
		Map<String, String> customMap = requestTask.params;
		if (customMap != null) {
			for (Map.Entry<String, String> entry : customMap.entrySet()) {
				conn.addRequestProperty(entry.getKey(), entry.getValue());
			}
		}
		if (doOutput) {
			conn.setDoOutput(true);
			conn.setRequestMethod(OUTPUT_METHOD);
			conn.setInstanceFollowRedirects(requestTask.allowResume);
		} else {
			conn.setRequestMethod(DEFAULT_METHOD);
		}
		return conn;
	}
	public HttpURLConnection connect(@NonNull Context ctx, @NonNull DownloadRequest requestTask, boolean doOutput) throws IOException {
		String url = requestTask.redirectUrl;
		return configureConnection(openConnection(ctx, (url != null) ? url : requestTask.url), requestTask, doOutput);
	}

	public void copyHeaders(HttpURLConnection conn, List<String> whitelist, Map<String, List<String>> headers) {
		headers.clear();
		Map<String, List<String>> connHeaders = conn.getHeaderFields();
		if (connHeaders == null) {
			return;
		}
		for (String key : whitelist) {
			// Null keys are skipped below API level 11
			if (Build.VERSION.SDK_INT < 11 && key == null) {
				continue;
			}
			List<String> values = connHeaders.get(key);
			if (FALLBACK_LOOKUP_HEADER.equals(key) && (values == null || values.isEmpty())) {
				values = connHeaders.get(decode(""));
				if (BuildFlags.verboseEnabled) {
					Logger.debug(decode(""));
				}
			}
			if (values != null && !values.isEmpty()) {
				headers.put(key, values);
			}
		}
	}

	public boolean isSystemStoragePath(String folder) {
		if (TextUtils.isEmpty(folder)) {
			return false;
		}
		folder = folder.replaceFirst(decode(""), decode(""));
		return folder.startsWith(Environment.getDownloadCacheDirectory().toString())
			|| folder.startsWith(Environment.getExternalStorageDirectory().toString())
			|| folder.startsWith(Environment.getDataDirectory().toString());
	}

	@Override
	public void run() {
		PowerManager.WakeLock wl = null;
		try {
			if (context.checkCallingOrSelfPermission(decode("")) == PackageManager.PERMISSION_GRANTED) {
				PowerManager pm = (PowerManager)context.getSystemService(decode(""));
				wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, decode("") + task.subType);
				wl.acquire();
			}
			TrafficTags.setTag(task.subType);
			execute();
		} finally {
			TrafficTags.clearTag();
			if (wl != null) {
				wl.release();
			}
		}
	}

	public abstract void execute();
}
