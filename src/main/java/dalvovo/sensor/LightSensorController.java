package dalvovo.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import dalvovo.control.OrientationCallback;
import dalvovo.control.SensorSettings;

/**
 * Watches the light sensor and reports to an {@link OrientationCallback} whether
 * the environment is dark (at most 45 lux) or bright (at least 450 lux).
 * <p>
 * The controller does no persistence of its own -- it just reports.
 */
public final class LightSensorController implements SensorEventListener {

    public OrientationCallback callback;
    public Context context;
    public Sensor sensor;
    public SensorSettings settings;
    public Handler handler;

    public LightSensorController(Context context, OrientationCallback cb, SensorSettings settings) {
        this.context = context;
        this.callback = cb;
        this.settings = settings;
        // Created on the constructing thread's looper; callbacks run there, so construct on a
        // thread that has one.
        this.handler = new Handler();
    }

    /**
     * Begins listening for ambient-light events if enabled in the settings.
     */
    public void start() {
        if (settings.isLightSensorEnabled()) {
            // The literal "sensor" is the system service name for SensorManager.
            SensorManager sm = (SensorManager) context.getSystemService("sensor");
            // Sensor type 5 is the ambient light sensor; devices without one leave sensor null and
            // no listener is registered.
            sensor = sm.getDefaultSensor(5);
            if (sensor != null) {
                sm.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    /**
     * Stops listening for ambient-light events, releasing the sensor.
     */
    public void stop() {
        // A null sensor means start() never registered, so stop() is a no-op and safe to call
        // twice.
        if (sensor != null) {
            SensorManager sm = (SensorManager) context.getSystemService("sensor");
            sm.unregisterListener(this);
            sensor = null;
        }
    }

    @Override public void onAccuracyChanged(Sensor sensor, int accuracy) { }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // values[0] is the illuminance in lux.
        final float value = sensorEvent.values[0];
        if (callback != null) {
            // Readings strictly between 45 and 450 lux report nothing, so the last reported state
            // holds until a threshold is crossed.
            if (value <= 45.0f) {
                final boolean dark = true;
                dispatch(dark);
            } else if (value >= 450.0f) {
                final boolean dark = false;
                dispatch(dark);
            }
        }
    }

    /**
     * Posts rather than calling directly so the callback runs on the handler's thread, not the
     * sensor delivery thread.
     */
    public final void dispatch(final boolean dark) {
        handler.post(new Runnable() {
            @Override public void run() { callback.onDarknessChanged(dark); }
        });
    }
}
