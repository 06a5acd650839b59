/*
 * Keeps a few recent readings from several hardware sensors as strings, for later retrieval as
 * text. As a SensorEventListener, onSensorChanged limits each sensor type to one sample per
 * interval and appends formatted values to that type's list until it holds five entries. The
 * getters render a list through its toString, and clear empties every list so sampling can start
 * over. All state is static, so every listener instance shares the same lists and timestamps.
 * Format patterns are stored encoded and decoded on each sample.
 */
package cn.zenbedex.android.device.info;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SensorDataCollector implements SensorEventListener {

    /**
     * Copy-on-write lists let the sensor thread add entries while other threads read or clear them
     * without a ConcurrentModificationException.
     */
    private final static List<String> gravityValues = new CopyOnWriteArrayList<>();
    private final static List<String> accelValues = new CopyOnWriteArrayList<>();
    private final static List<String> magneticValues = new CopyOnWriteArrayList<>();
    private final static List<String> gyroValues = new CopyOnWriteArrayList<>();
    private final static List<String> lightValues = new CopyOnWriteArrayList<>();
    private final static List<String> orientationValues = new CopyOnWriteArrayList<>();
    /**
     * Wall-clock time of the last accepted sample per sensor; starting at zero lets the first
     * event of each type through.
     */
    private static long lastGravityTime = 0;
    private static long lastAccelTime = 0;
    private static long lastMagneticTime = 0;
    private static long lastGyroTime = 0;
    private static long lastLightTime = 0;
    private static long lastOrientationTime = 0;

    /**
     * Only the lists are reset; the timestamps are kept, so the next sample still waits for its
     * interval.
     */
    public static void clear() {
        accelValues.clear();
        gravityValues.clear();
        magneticValues.clear();
        gyroValues.clear();
        lightValues.clear();
        orientationValues.clear();
    }

    public synchronized static String getAccelerometer() {
        return accelValues.toString();
    }

    // Decodes a hex string whose bytes are XOR-chained with the given seed
    public static String decode(String hex, int magicSeed) {
        try {
            // Every two hex digits make one byte, so an odd trailing character is ignored; only
            // lowercase digits are matched, since indexOf gives -1 for anything else.
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            String sb = "0123456789abcdef";
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                data[i] = (byte) (((sb.indexOf(chars[2 * i])) << 4) |
                        sb.indexOf(chars[2 * i + 1]));
            }
            // The first byte is unmasked with a constant alone; each later byte is XORed with the
            // previous still-encoded byte and the seed-derived key, which is why pre takes cur
            // before it changes.
            int key = 0x7d ^ magicSeed;
            data[0] = (byte) (data[0] ^ 0x5e);
            byte pre = data[0];
            for (int i = 1; i < len; i++) {
                byte cur = data[i];
                data[i] = (byte) (data[i] ^ pre ^ key);
                pre = cur;
            }
            // Any failure, such as empty input making data[0] out of range, is printed and yields
            // an empty string.
            return new String(data, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized static String getLight() {
        return lightValues.toString();
    }

    public synchronized static String getGyroscope() {
        return gyroValues.toString();
    }

    public synchronized static String getGravity() {
        return gravityValues.toString();
    }

    public synchronized static String getMagnetic() {
        return magneticValues.toString();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events with fewer than three values are dropped, even for light, which reads only
        // values[0].
        if (event.values.length < 3)
            return;

        // Each sensor type is sampled at most once per interval and keeps up to 5 readings
        long currentTimestamp = System.currentTimeMillis();
        // Intervals are 40 ms for the accelerometer, 50 ms for orientation and 80 ms for the rest;
        // with accelerometer events 30 and 45 ms after a sample, only the second passes, since 45
        // > 40.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER: {
                long delta = currentTimestamp - lastAccelTime;
                if (delta > 40) {
                    if (accelValues.size() < 5)
                        accelValues.add(String.format(decode("7618230271487843621128182302714d", 104), event.values[0], event.values[1], event.values[2]));
                    // The timestamp advances even when the list is full, so throttling goes on
                    // after five readings are stored.
                    lastAccelTime = System.currentTimeMillis();
                }
                break;
            }
            case Sensor.TYPE_MAGNETIC_FIELD: {
                if (currentTimestamp - lastMagneticTime > 80) {
                    if (magneticValues.size() < 5)
                        magneticValues.add(String.format(decode("7626233c7176787d622f2826233c7173", 86), event.values[0], event.values[1], event.values[2]));
                    lastMagneticTime = System.currentTimeMillis();
                }
                break;
            }
            case Sensor.TYPE_GYROSCOPE: {
                if (currentTimestamp - lastGyroTime > 80) {
                    if (gyroValues.size() < 5)
                        gyroValues.add(String.format(decode("761f2305714f78446216281f2305714a", 111), ((double) event.values[0]), ((double) event.values[1]), ((double) event.values[2])));
                    lastGyroTime = System.currentTimeMillis();
                }
                break;
            }
            case Sensor.TYPE_LIGHT: {
                if (currentTimestamp - lastLightTime > 80) {
                    // Light is truncated, so 12.9 is stored as "12".
                    int v = (int) event.values[0];
                    if (lightValues.size() < 5) {
                        lightValues.add(String.valueOf(v));
                    }
                    lastLightTime = System.currentTimeMillis();
                }
                break;
            }
            case Sensor.TYPE_ORIENTATION: {
                if (currentTimestamp - lastOrientationTime > 50) {
                    if (orientationValues.size() < 5) {
                        orientationValues.add(String.format(decode("761523037d497442621c281523037d4c", 101), ((double) event.values[0]), ((double) event.values[1]), ((double) event.values[2])));
                    }
                    lastOrientationTime = System.currentTimeMillis();
                }
                break;
            }
            case Sensor.TYPE_GRAVITY: {
                if (currentTimestamp - lastGravityTime > 80) {
                    if (gravityValues.size() < 5)
                        gravityValues.add(String.format(decode("7657234d7107780c625e2857234d7102", 39), ((double) event.values[0]), ((double) event.values[1]), ((double) event.values[2])));
                    lastGravityTime = System.currentTimeMillis();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
