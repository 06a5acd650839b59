/*
 * Creates one shared collector that runs a fixed list of identifier providers on a thread pool and
 * gathers what they report into a batch. init records the start time and builds a fresh
 * RecordBatch before any provider task is submitted, so every record's elapsed time is measured
 * from that call. Each provider reports back through a CollectorCallback, which calls collect and
 * then record. record adds to the batch under the class lock and turns provider exceptions into
 * stack-trace records. Callers read the result with getRecordBatch.
 */
package cn.zenbedex.android.identifier;

import android.content.Context;

import cn.zenbedex.android.device.provider.IdentifierProvider;
import cn.zenbedex.android.device.provider.LocationCollector;
import cn.zenbedex.android.device.provider.MsaIdProvider;
import cn.zenbedex.android.device.provider.OpenDeviceIdProvider;
import cn.zenbedex.android.device.provider.ReflectiveIdProvider;
import cn.zenbedex.android.device.provider.SamsungIdProvider;
import cn.zenbedex.android.device.provider.SensorCollector;
import cn.zenbedex.android.device.provider.SystemCollector;
import cn.zenbedex.android.device.provider.ZuiIdProvider;
import cn.zenbedex.android.identifier.base.IdProvider;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.ScheduledThreadPoolExecutor;

    /**
     * id采集器
     */
    public class Collector {

        private static final String HIDDEN_STRING = decode("1728502d5a3e", 0x6d);

        private static Collector instance = null;

        private static ScheduledThreadPoolExecutor executor = null;

        private RecordBatch recordBatch;
        private long startTime;

        private Collector() {
        }

        /**
         * The outer check skips locking once an instance exists, and the inner check stops two
         * racing first callers from each building one.
         */
        public static Collector getInstance() {
            if (instance == null) {
                synchronized (Collector.class) {
                    if (instance == null) {
                        instance = new Collector();
                    }
                }
            }
            return instance;
        }

        /**
         * Captures the whole printed stack trace as text so a failure can be stored in a Record
         * instead of being thrown.
         */
        private String stackTraceOf(Exception ex) {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            printWriter.flush();

            return writer.toString();
        }

        /**
         * Reads the lowercase hex input two characters per byte, then XORs the first byte with a
         * fixed value and each later byte with the previous input byte and the adjusted key.
         * Returns the bytes as UTF-8, or prints the error and returns an empty string if any step
         * throws.
         */
        public static String decode(String s, int key) {
            try {
                int size = s.length() / 2;
                char[] ss = s.toCharArray();
                byte[] b = new byte[size];
                String base = "0123456789abcdef";
                for (int i = 0; i < size; i++) {
                    byte h = (byte) (base.indexOf(ss[i * 2]) << 4);
                    byte l = (byte) base.indexOf(ss[i * 2 + 1]);
                    b[i] = (byte) (h | l);
                }
                key = key ^ 0x5b;

                b[0] ^= 0x40;
                byte last = b[0];

                for (int i = 1; i < b.length; ++i) {
                    byte x = b[i];
                    b[i] = (byte) (last ^ b[i] ^ key);
                    // last holds the input byte before decoding, so each byte depends on its
                    // neighbour as it was in the input.
                    last = x;
                }

                return new String(b, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * 记录provider推送的id数据
         *
         * @param idProvider provider
         */
        private void record(IdProvider idProvider) {
            // The time is taken before waiting for the lock, so the elapsed value reflects when
            // the provider reported.
            final long currentMs = System.currentTimeMillis();
            synchronized (Collector.class) {
                try {
                    // A provider that claims no support and has no udid adds nothing to the batch.
                    boolean record = idProvider.isSupported() || idProvider.getUdid() != null;
                    if (record) {
                        Record r = Record.of(idProvider, currentMs - startTime);
                        recordBatch.add(r);
                    }
                } catch (Exception ex) {
                    Record r = Record.of(stackTraceOf(ex), currentMs - startTime);
                    recordBatch.add(r);
                }
            }
        }

        /**
         * 回调，推送id数据
         *
         * @param idProvider id特征
         */
        public static void collect(Collector collector, IdProvider idProvider) {
            collector.record(idProvider);
        }

        /**
         * 线程池执行
         *
         * @param task 待执行的任务
         */
        private static void execute(Runnable task) {
            // The pool is built on first use with one core thread per available processor and is
            // shared by later submissions.
            if (executor == null) {
                int availableProcessors = Runtime.getRuntime().availableProcessors();
                executor = new ScheduledThreadPoolExecutor(availableProcessors);
            }
            executor.submit(task);
        }

        private void startProviders(Context context) {
            // Replaces any earlier batch, so a second init discards earlier records; it is created
            // before submitting because providers may call back at once.
            recordBatch = new RecordBatch();
            CollectorCallback callback = new CollectorCallback(this);

            IdProvider[] providers = new IdProvider[]{
                    new ReflectiveIdProvider(context, callback),
                    new OpenDeviceIdProvider(context, callback),
                    new MsaIdProvider(context, callback),
                    new LocationCollector(context, callback),
                    new ZuiIdProvider(context, callback),
                    new SensorCollector(context, callback),
                    new SamsungIdProvider(context, callback),
                    new IdentifierProvider(context, callback),
                    new SystemCollector(context, callback)
            };

            for (IdProvider p : providers) {
                try {
                    execute(new ReportTask(this, p));
                } catch (Exception ignore) {
                    // If a submission throws, the remaining providers are not started.
                    break;
                }
            }
        }

        public void init(Context context) {
            try {
                // Failures during setup are swallowed, so the caller gets no error and must
                // inspect the batch.
                startTime = System.currentTimeMillis();
                startProviders(context);
            } catch (Exception e) {
            }

        }

        public RecordBatch getRecordBatch() {
            return this.recordBatch;
        }
    }
