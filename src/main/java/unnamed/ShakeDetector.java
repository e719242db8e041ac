/*
 * Turns accelerometer readings into shake calls: start registers for the accelerometer, each
 * reading is measured against gravity, and a strong enough one calls the listener's
 * playHideAnimation, while stop unregisters. The listener must be set before start, because
 * onSensorChanged calls it directly.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.ralrotra.client1419865.CShakeActivity;

/**
 * Tells the shake listener of each shake: the accelerometer reading more than twice gravity, at
 * most once a second.
 */
public final class ShakeDetector implements SensorEventListener
{
    private final SensorManager sensorManager;
    private ShakeAnimationRunner listener;
    /**
     * Nanosecond timestamp of the last counted shake; it starts at 0, so the first strong reading
     * counts once its timestamp passes one second.
     */
    private long lastShake;

    public ShakeDetector(CShakeActivity activity)
    {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setShakeListener(ShakeAnimationRunner listener)
    {
        this.listener = listener;
    }

    public void start()
    {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without an accelerometer nothing registers and no shake is ever reported.
        if (sensor != null)
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop()
    {
        sensorManager.unregisterListener(this);
    }

    public void onSensorChanged(SensorEvent event)
    {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Magnitude over gravity: a reading of (0, 0, 25) gives 25 / 9.81 ≈ 2.55, which passes the
        // test below, while a device at rest gives about 1.
        double force = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        // event.timestamp is in nanoseconds.
        if (force > 2 && event.timestamp - lastShake > 1000000000L)
        {
            lastShake = event.timestamp;
            listener.playHideAnimation();
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }
}
