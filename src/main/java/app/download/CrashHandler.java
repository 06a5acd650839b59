/*
 * Turns an uncaught exception into a crash record, groups repeats and queues reports for upload.
 * CrashHandler is a singleton that becomes the default uncaught exception handler. For each crash
 * it fills one reused CrashReport2, appends a text version to a log file, and looks the crash up
 * in CrashStore by version name, version code and a hash of the stack frames. A crash with no
 * stored row is queued as a full report. A repeated crash is only counted unless more than a day
 * has passed since its last send, in which case a short summary is queued. Queued events are
 * encrypted and written to an EventDatabase instead of being sent from here.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one CrashReport2 that every crash overwrites, so handling is not re-entrant and the report
 * reflects only the latest exception.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = app.ads.StringDecoder.decode("");

    /**
     * Created once by getInstance and never cleared.
     */
    private static CrashHandler instance = null;
    private static final String DB_NAME = app.ads.StringDecoder.decode("");
    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms, the least time that must pass between two sends for the
     * same crash.
     */
    private static final long ONE_DAY_MS = (1000L * 60 * 60 * 24);

    // collaborators
    private Context context;
    /**
     * Reused for each crash; fillReport and collectStackTrace overwrite every field they set.
     */
    private CrashReport2 report;
    private CrashStore store;
    /**
     * Set by install to the handler that was the default before this one; uncaughtException
     * forwards to it and restoreDefaultHandler puts it back.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Only read when filterEnabled is true; setFilter sets both fields together.
     */
    private Pattern classFilter;
    private boolean filterEnabled = false;

    /**
     * Private so instances come only from getInstance, which passes the application context.
     */
    private CrashHandler(Context ctx) {

        this.context = ctx;
        this.report = new CrashReport2();
        this.store = new CrashStore(this.context, app.ads.StringDecoder.decode(""));
    }

    // singleton access
    public static synchronized CrashHandler getInstance(Context ctx) {

        if (instance == null) {

            // The application context is kept instead of the caller's, so the singleton does not
            // hold on to a shorter-lived context such as an activity.
            instance = new CrashHandler(ctx.getApplicationContext());

        }
        return instance;
    }

    // set basic app data
    private void fillReport(Throwable e) {

        // package
        String app_packageName = context.getPackageName();
        report.setPackageName(app_packageName);
        // code
        int appVersionCode = PackageInfoHelper.getVersionCode(context, app_packageName);
        report.setVersionCode(appVersionCode);
        // name
        String appVersionName = PackageInfoHelper.getVersionName(context, app_packageName);
        report.setVersionName(appVersionName);

        // Only one level of cause is unwrapped: for A caused by B caused by C, the report
        // describes B.
        if (e.getCause() != null) { e = e.getCause(); }

        if (e.getClass() != null) {

            // The exception's class name goes into the deviceModel field, and the send methods and
            // buildReportText read it from there.
            report.setDeviceModel(e.getClass().getName());

        }

        StackTraceElement[] stack = e.getStackTrace();

        // An exception with an empty stack trace leaves the previous crash's class, method and
        // line values in the reused report.
        if (stack.length > 0) {

            // The top frame, where the exception was thrown, gives the location fields.
            StackTraceElement el = stack[0];
            report.setClassName(el.getClassName());
            report.setMethodName(el.getMethodName());
            report.setLineNumber(el.getLineNumber());

        }

        // error stack
        collectStackTrace(e);

    }

    /**
     * Appends the text from buildReportText to a log kept under the app's package name, so
     * fillReport must already have run.
     */
    private void writeReportFile() {

        String contents = buildReportText();
        FileLogger.append(this.report.getPackageName(), contents);

    }

    /**
     * Builds two values from the frames: a readable trace (message line plus one line per frame)
     * stored in osVersion, and an MD5 of each frame's class name and line number stored in
     * stackTrace, which CrashStore uses as the crash's identity.
     */
    private void collectStackTrace(Throwable cause) {

        StackTraceElement[] stack = cause.getStackTrace();
        StringBuilder sbTrace = new StringBuilder("");
        StringBuilder sbMD5 = new StringBuilder("");

        // message
        sbTrace.append(cause.getMessage());
        sbTrace.append('\n');

        // stack
        boolean lastMatched = false;

        // With no filter, every frame goes into both the trace and the hash.
        for (StackTraceElement element : stack) {

            // regex
            if (this.filterEnabled) {

                // find matches the pattern anywhere in the class name, so it is a regular
                // expression test, not a prefix test.
                boolean isMatch = classFilter.matcher(element.getClassName()).find();

                // Stops at the first non-matching frame after a matching run. For frames X (no), Y
                // (yes), Z (yes), W (no), V, the output keeps X, Y and Z and drops W and V. Frames
                // before the first match are always kept.
                if (lastMatched && !isMatch) {

                    if (CommonUtils.DEBUG) app.ads.StringDecoder.decode("");
                    break;

                }

                lastMatched = isMatch;

            }
            // no regex: full stack
            sbTrace.append(element.toString());
            sbTrace.append('\n');

            // Only class and line feed the hash, not the message or method name, so two crashes at
            // the same frames with different messages group together.
            sbMD5.append(element.getClassName());
            sbMD5.append(element.getLineNumber());

        }

        // save stack trace
        this.report.setOsVersion(sbTrace.toString());
        // If the loop breaks early, the hash covers only the frames kept above, so changing the
        // filter changes crash identities and splits existing counts.
        this.report.setStackTrace(CommonUtils.md5Hex(sbMD5.toString()));

    }

    /**
     * Used for a crash with no stored row. It queues every field, including a nested object with
     * the exception class, top-frame location and trace text, and returns the result of upload, or
     * false if building the JSON fails.
     */
    private boolean sendFullReport() {

        // data
        JSONObject data = new JSONObject();

        try {

            // item
            data.put(app.ads.StringDecoder.decode(""), 1);
            data.put(app.ads.StringDecoder.decode(""), this.report.getPackageName());
            data.put(app.ads.StringDecoder.decode(""), this.report.getVersionName());
            data.put(app.ads.StringDecoder.decode(""), this.report.getVersionCode());
            data.put(app.ads.StringDecoder.decode(""), this.report.getStackTrace());
            data.put(app.ads.StringDecoder.decode(""), false);
            data.put(app.ads.StringDecoder.decode(""), 1);

            // subpayload: text
            JSONObject subData = new JSONObject();
            // The nested object holds the detail that the summary report leaves out.
            subData.put(app.ads.StringDecoder.decode(""), this.report.getDeviceModel());
            subData.put(app.ads.StringDecoder.decode(""), this.report.getClassName());
            subData.put(app.ads.StringDecoder.decode(""), this.report.getMethodName());
            subData.put(app.ads.StringDecoder.decode(""), this.report.getLineNumber());
            subData.put(app.ads.StringDecoder.decode(""), this.report.getOsVersion());
            // add
            data.put(app.ads.StringDecoder.decode(""), subData);

            // send
            Event event = new Event(ApiConfig.CRASH_ACTION, data);
            // result
            boolean success = upload(event);

            if (CommonUtils.DEBUG) {
                String message = app.ads.StringDecoder.decode("") + data.toString() + app.ads.StringDecoder.decode("") + success;
            }

            // handleException saves the row whether or not this returns true.
            return success;

        } catch (JSONException e1) {

            if (CommonUtils.LOG_ENABLED) app.ads.StringDecoder.decode("");

        }

        return false;
    }

    /**
     * Used for a repeat crash after the one-day gap. It sends identity fields plus the timestamp
     * field, which handleException has just set to the updated crash count. The nested object is
     * left empty.
     */
    private boolean sendSummaryReport() {

        JSONObject data = new JSONObject();

        try {

            data.put(app.ads.StringDecoder.decode(""), 1);
            data.put(app.ads.StringDecoder.decode(""), this.report.getPackageName());
            data.put(app.ads.StringDecoder.decode(""), this.report.getVersionName());
            data.put(app.ads.StringDecoder.decode(""), this.report.getVersionCode());
            data.put(app.ads.StringDecoder.decode(""), false);
            data.put(app.ads.StringDecoder.decode(""), this.report.getStackTrace());
            data.put(app.ads.StringDecoder.decode(""), this.report.getTimestamp());

            // subpayload: no data
            JSONObject subData = new JSONObject();
            // An empty nested object is still added, so the payload has the same shape as the full
            // report.
            data.put(app.ads.StringDecoder.decode(""), subData);

            // send
            Event event = new Event(ApiConfig.CRASH_ACTION, data);
            // result
            boolean success = upload(event);

            if (CommonUtils.DEBUG) {
                String message = app.ads.StringDecoder.decode("") + data.toString() + app.ads.StringDecoder.decode("") + success;
            }

            return success;

        } catch (JSONException e1) {

            if (CommonUtils.LOG_ENABLED) app.ads.StringDecoder.decode("");

        }

        return false;
    }

    /**
     * Builds labelled lines from the report plus the device model from DeviceInfo2 and the current
     * time, for the local log file only.
     */
    private String buildReportText() {

        // The leading newline separates this entry from earlier text in the appended log.
        StringBuilder sb = new StringBuilder("\n");
        sb.append(app.ads.StringDecoder.decode(""));
        sb.append(this.report.getVersionName());
        sb.append(app.ads.StringDecoder.decode(""));
        sb.append(this.report.getVersionCode());
        sb.append(app.ads.StringDecoder.decode(""));
        sb.append(DeviceInfo2.getBuildModel(context));
        sb.append(app.ads.StringDecoder.decode(""));
        sb.append(new Date());
        sb.append(app.ads.StringDecoder.decode(""));
        sb.append(this.report.getDeviceModel());
        sb.append(app.ads.StringDecoder.decode(""));
        sb.append(this.report.getClassName());
        sb.append(app.ads.StringDecoder.decode(""));
        sb.append(this.report.getMethodName());
        sb.append(app.ads.StringDecoder.decode(""));
        sb.append(this.report.getLineNumber());
        sb.append(app.ads.StringDecoder.decode(""));
        sb.append(this.report.getOsVersion());

        if (CommonUtils.DEBUG) {
            String message = app.ads.StringDecoder.decode("") + sb.toString();
        }
        return sb.toString();

    }

    /**
     * Only the first call captures the previous default handler. A second call leaves it
     * unchanged, so this handler never records itself as the one to forward to.
     */
    public synchronized void install() {

        if ((this.defaultHandler == null))
            this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        // set this
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    // set package filter
    public void setFilter(boolean filterEnabled, String packagePrefix) {

        // Must be called before crashes are handled for the filter to take effect; a null or
        // invalid pattern makes Pattern.compile throw even when filterEnabled is false.
        this.filterEnabled = filterEnabled;
        this.classFilter = Pattern.compile(packagePrefix);

    }

    // store data in DB
    public boolean upload(Event event) {

        // Does not send anything: it encrypts the event's tag with a fresh secret key, encrypts
        // that key with the stored public key, and inserts both with the payload into
        // EventDatabase. Any exception returns false.
        try {

            // init components
            String KEY_DB_KEY = app.ads.StringDecoder.decode("");

            // With no stored public key the event is dropped and false is returned.
            String publicKey = StorageUtil.getSeedTextFor(this.context);

            if (publicKey == null) return false;

            // secret key
            String secretKeyStr = StorageUtil.getKeyString();
            // The secret key string is base64, as encryptWithEncodedKey decodes it.
            String eventTag = CryptoUtil.encryptWithEncodedKey(event.getTag(), secretKeyStr);
            // The encrypted key is stored next to the record, so whoever holds the matching
            // private key can recover the secret key.
            String encryptedKey = CryptoUtil.encryptWithPublicKey(secretKeyStr, publicKey);

            // db id attribute
            SharedPreferences sp = this.context.getSharedPreferences(app.ads.StringDecoder.decode(""), 0);
            // Reads a saved id from shared preferences, 0 when absent, and stores it with the
            // record.
            int savedDbDataId = sp.getInt(KEY_DB_KEY, 0);

            // write
            EventDatabase db = new EventDatabase(this.context, app.ads.StringDecoder.decode(""));
            // Returns whatever insertRecord reports.
            boolean ret = db.insertRecord(eventTag, event.getCategory(), event.getAction(), event.getPayload().toString(), event.getTimestamp(), encryptedKey, savedDbDataId, event.getRetries());

            return ret;

        } catch (Exception e) {

            if (CommonUtils.LOG_ENABLED) app.ads.StringDecoder.decode("");

        }

        return false;
    }

    // //////////////////
    // EntryPoint
    // //////////////////

    // load data into report, store it
    public boolean handleException(Throwable ex) {

        // Returns false only for a null throwable, otherwise true. Steps run in a fixed order:
        // fill the report, write the log, look up the stored count, then send, save or count, and
        // finally delete expired rows. Store exceptions from countReports or getLastSentTime are
        // not caught here and propagate to uncaughtException.
        if (ex == null) {

            return false;

        }

        // fill out report
        fillReport(ex);

        if (CommonUtils.DEBUG) {
            String message = app.ads.StringDecoder.decode("") + this.report.getClassName() + app.ads.StringDecoder.decode("") + this.report.getLineNumber() + app.ads.StringDecoder.decode("") + this.report.getMethodName() + app.ads.StringDecoder.decode("") + this.report.getOsVersion() + app.ads.StringDecoder.decode("") + this.report.getDeviceModel() + app.ads.StringDecoder.decode("") + this.report.getStackTrace() + app.ads.StringDecoder.decode("") + this.report.getPackageName() + app.ads.StringDecoder.decode("") + this.report.getVersionCode() + app.ads.StringDecoder.decode("") + this.report.getVersionName();
        }

        // save crash log text
        writeReportFile();

        // Find similar reports
        long numCrashes = this.store.countReports(this.report);
        if (CommonUtils.DEBUG) {
            String message = app.ads.StringDecoder.decode("") + this.report.getStackTrace() + app.ads.StringDecoder.decode("") + numCrashes;
        }

        // logic
        if (numCrashes == -1) {

            // A count of -1 means CrashStore found no row for this version and stack hash.
            if (CommonUtils.DEBUG) app.ads.StringDecoder.decode("");

            // new report: send it
            sendFullReport();
            // save it
            this.store.saveReport(this.report);

        } else {

            // update number
            numCrashes += 1L;

            // retrieve time of last sent
            long lastSent = this.store.getLastSentTime(this.report);

            // check date
            if ((System.currentTimeMillis() - lastSent) > ONE_DAY_MS) {

                // getLastSentTime can return -1 when no time is found, which also makes the gap
                // exceed a day.
                if (CommonUtils.DEBUG) app.ads.StringDecoder.decode("");

                // For a repeat crash the timestamp field carries the count. For example, 4 stored
                // crashes become 5 and 5 is sent.
                this.report.setTimestamp(numCrashes);

                // The row is reset only on a successful queue. On failure nothing is written, so
                // the stored count stays at its old value.
                if (sendSummaryReport()) {

                    // markSent sets the count to 0 and the time to now, so the next repeat starts
                    // from 1 and waits another day.
                    this.store.markSent(this.report);

                }

            } else {

                // Within a day only the stored count changes.
                this.store.updateCount(this.report, numCrashes);

            }

        }

        // erase records past time
        this.store.deleteExpired();

        // Reached even when the sends fail; only a null throwable returns false.
        return true;
    }

    // restore original handler
    public void restoreDefaultHandler() {

        // restore
        if (this.defaultHandler != null) {

            // Does nothing if install never ran.
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);

        }

    }

    // -- uncaught exception -- //
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        // The crashing thread sleeps 3000 ms after handling, before the previous handler runs.
        try {

            // work
            handleException(ex);
            // wait
            Thread.sleep(3000);

        } catch (Exception e) {

            if (CommonUtils.LOG_ENABLED) app.ads.StringDecoder.decode("");

        } finally {

            // restore
            if ((this.defaultHandler != null) && !this.equals(this.defaultHandler)) {

                if (CommonUtils.DEBUG) app.ads.StringDecoder.decode("");

                // Runs in finally, so the previous handler gets the crash even when handling
                // throws. The equals check prevents calling itself in a loop.
                this.defaultHandler.uncaughtException(thread, ex);
            }

        }

    }

}
