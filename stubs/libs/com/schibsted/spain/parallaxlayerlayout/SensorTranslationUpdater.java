/*
 * Stand-in for SensorTranslationUpdater of the parallaxlayerlayout library
 * (com.schibsted.spain:parallax-layer-layout), which no registry here serves. Written from the
 * project's use of it (GeneralCatalogTilesActorView), not from the library's code.
 */
package com.schibsted.spain.parallaxlayerlayout;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Turns the device tilt read from the accelerometer into layer translations: the change of
 * gravity along the screen's x and y axes since the sensor was registered, as a share of standard
 * gravity, is handed to the subscribed layout. So the layers rest where they are in the position
 * the device is held in, and move as it is tilted from there.
 */
public class SensorTranslationUpdater implements ParallaxLayerLayout.TranslationUpdater, SensorEventListener {
    private final SensorManager sensorManager;
    private ParallaxLayerLayout parallaxLayerLayout;
    private float[] restingGravity;

    public SensorTranslationUpdater(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void registerSensorManager() {
        restingGravity = null;
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregisterSensorManager() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void subscribe(ParallaxLayerLayout parallaxLayerLayout) {
        this.parallaxLayerLayout = parallaxLayerLayout;
    }

    @Override
    public void unSubscribe() {
        this.parallaxLayerLayout = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (restingGravity == null) {
            restingGravity = new float[]{event.values[0], event.values[1]};
        }
        if (parallaxLayerLayout == null) {
            return;
        }
        float x = clamp(-(event.values[0] - restingGravity[0]) / SensorManager.GRAVITY_EARTH);
        float y = clamp((event.values[1] - restingGravity[1]) / SensorManager.GRAVITY_EARTH);
        parallaxLayerLayout.updateTranslations(new float[]{x, y});
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private static float clamp(float value) {
        return Math.max(-1f, Math.min(1f, value));
    }
}
