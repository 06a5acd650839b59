package cn.zenbedex.android.bugly.crashreport;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.common.ContextHolder;
import cn.zenbedex.android.bugly.config.Constants;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class CrashReporter {

    private void writeStackTrace(final Throwable throwable, File logFile) throws IOException {
        FileWriter fileWriter = new FileWriter(logFile);
        BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
        PrintWriter printWriter = new PrintWriter(bufferedWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        // Closing the PrintWriter also closes the buffered and file writers beneath it.
        printWriter.close();
    }

    private boolean isCrashEnabled() {
        return Constants.isEnabled();
    }

    private void saveCrash(Throwable throwable) {
        Context context = ContextHolder.getContext();
        // Runs before getLogFile, which is given the same context.
        SdkUtils.init(context);
        try {
            // FileWriter truncates an existing file, so the log holds only this trace; write
            // errors are printed, not rethrown.
            writeStackTrace(throwable, SdkUtils.getLogFile(context, Constants.getMarker()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private boolean isNativeCrash(Throwable throwable) {
        // When reporting is enabled every throwable is saved; the marker check only decides when
        // it is disabled.
        return isCrashEnabled() || containsMarker(throwable);
    }

    // True when the message or any stack frame mentions the marker
    private boolean containsMarker(Throwable throwable) {
        String msg = throwable.getMessage();
        String marker = Constants.getMarker();
        // True only for a non-empty message containing the marker; a null or empty message falls
        // through to the stack scan.
        if (!(TextUtils.isEmpty(msg) || !msg.contains(marker))) {
            return true;
        }
        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
        for (int i = 0; i < stackTraceElements.length; i++) {
            StackTraceElement stackTraceElement = stackTraceElements[i];
            if (stackTraceElement != null && stackTraceElement.toString().contains(marker)) {
                return true;
            }
        }
        return false;
    }

    public void handleCrash(Throwable throwable) {
        if (isNativeCrash(throwable)) {
            saveCrash(throwable);
        }
    }
}
