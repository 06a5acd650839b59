/*
 * Runnable that encodes the collector's current profile and uploads it, marking the shared FMAgent
 * status as failed if the upload throws.
 */
package cn.zenbedex.android.device;

import cn.zenbedex.android.shell.FMAgent;

public class UploadTask implements Runnable {
    public final ProfileCollector collector;

    public UploadTask(ProfileCollector collector) {
        this.collector = collector;
    }

    @Override
    public void run() {
        // Encoding sits outside the try, so an exception here propagates out of run and leaves
        // mStatus unchanged.
        byte[] profile = ProfileCollector.forCollector(this.collector).encode();
        try {
            ProfileCollector.upload(this.collector, profile);
        } catch (Throwable t) {
            FMAgent.mStatus = FMAgent.STATUS_FAILED;
        }
    }
}
