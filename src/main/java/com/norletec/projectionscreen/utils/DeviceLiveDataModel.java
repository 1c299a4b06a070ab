package com.norletec.projectionscreen.utils;

import androidx.lifecycle.MutableLiveData;

import org.jupnp.model.meta.Device;

/**
 * The renderer the user chose to cast to, shared by the cast screens; empty until a device is
 * chosen.
 */
public class DeviceLiveDataModel {

    /**
     * Static, so one device is shared across the process. Its value stays null until something
     * sets it.
     */
    private static final MutableLiveData<Device<?, ?, ?>> deviceLiveData = new MutableLiveData<>();

    public static MutableLiveData<Device<?, ?, ?>> getDeviceLiveData() {
        return deviceLiveData;
    }
}
