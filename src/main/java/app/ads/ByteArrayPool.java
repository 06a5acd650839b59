/*
 * Pools byte arrays for reuse while keeping their total length within sizeLimit. Two lists hold
 * the same buffers: one sorted by length, from which getBuffer takes the smallest fit, and one in
 * return order, from which returnBuffer evicts the longest-held buffers when over the limit.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

// 字节数组缓冲池：复用 byte[]，总大小不超过 sizeLimit，超出时丢弃最久未用的缓冲区
public class ByteArrayPool {
    private static final Comparator<byte[]> BY_SIZE = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] a, byte[] b) {
            return a.length - b.length;
        }
    };

    private final List<byte[]> buffersByLastUse = new LinkedList<>();
    private final List<byte[]> buffersBySize = new ArrayList<>(64);
    private final int sizeLimit;
    private int currentSize = 0;

    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public synchronized byte[] getBuffer(int len) {
        for (int i = 0; i < buffersBySize.size(); i++) {
            byte[] buf = buffersBySize.get(i);
            // The first fit in size order is the smallest long enough, so the array may be longer
            // than asked for; callers must use len, not buf.length.
            if (buf.length >= len) {
                currentSize -= buf.length;
                buffersBySize.remove(i);
                buffersByLastUse.remove(buf);
                return buf;
            }
        }
        // A new array counts toward currentSize only once it is returned.
        return new byte[len];
    }

    public synchronized void returnBuffer(byte[] buf) {
        // A buffer longer than the whole limit could never fit, so it is dropped.
        if (buf == null || buf.length > sizeLimit) {
            return;
        }
        buffersByLastUse.add(buf);
        int pos = Collections.binarySearch(buffersBySize, buf, BY_SIZE);
        if (pos < 0) {
            pos = -pos - 1;
        }
        buffersBySize.add(pos, buf);
        currentSize += buf.length;
        // With a limit of 100 holding buffers of 60 and 30, returning 40 makes 130, so the 60
        // returned first is evicted, leaving 70.
        while (currentSize > sizeLimit) {
            byte[] oldest = buffersByLastUse.remove(0);
            buffersBySize.remove(oldest);
            currentSize -= oldest.length;
        }
    }
}
