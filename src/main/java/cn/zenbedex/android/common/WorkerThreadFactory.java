/*
 * Creates unstarted threads for each submitted Runnable, all given the same fixed name.
 */
package cn.zenbedex.android.common;

import cn.zenbedex.android.collect.payload.ParsedValue;

import java.util.concurrent.ThreadFactory;

public class WorkerThreadFactory implements ThreadFactory {
    private WorkerThreadFactory() {
    }

    /**
     * The argument is ignored; this constructor only delegates to the private no-argument one.
     */
    public WorkerThreadFactory(ParsedValue x1) {
        this();
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r);
        thread.setName("sdk-worker");
        return thread;
    }
}
