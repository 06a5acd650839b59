/*
 * Runnable that runs one collection pass of a ProfileCollector against a DeviceHost, then counts
 * down a shared latch so a waiting thread can continue.
 */
package cn.zenbedex.android.device;

import cn.zenbedex.android.state.DeviceHost;

import java.util.concurrent.CountDownLatch;

public class CollectTask implements Runnable {
    public final ProfileCollector collector;
    public final DeviceHost deviceHost;
    public final CountDownLatch latch;

    public CollectTask(ProfileCollector collector, DeviceHost deviceHost, CountDownLatch latch) {
        this.collector = collector;
        this.deviceHost = deviceHost;
        this.latch = latch;
    }

    @Override
    public void run() {
        ProfileCollector.forCollector(this.collector).collect(this.deviceHost);
        // The count-down happens only after collect returns; if collect throws, the latch is not
        // decremented for this task.
        this.latch.countDown();
    }
}
