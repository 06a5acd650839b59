/*
 * Takes a single gyroscope reading. On the first sensor event it copies the three axis values into
 * data when the event comes from a gyroscope. It then unregisters itself from sensorManager,
 * whatever the sensor type.
 */
package cn.zenbedex.android.device.info;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.zenbedex.android.collect.payload.SensorData;

public final class GyroscopeListener implements SensorEventListener {

    public SensorManager sensorManager;  // 传感器管理器

    public SensorData data;             // 感应的数据

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }

    @Override
    public void onSensorChanged(SensorEvent event) {
        final float[] values = event.values;
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            data.setValues(values[0], values[1], values[2]);

        }
        // Both public fields must be assigned before registration, since this method uses them
        // without checks.
        sensorManager.unregisterListener(this);
    }

} // End of class GyroscopeListener
