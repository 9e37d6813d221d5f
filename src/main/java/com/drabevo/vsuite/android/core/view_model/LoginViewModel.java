package com.drabevo.vsuite.android.core.view_model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.drabevo.vsuite.android.core.model.domain.Device;

public class LoginViewModel extends ViewModel {

    /** The agent's MSISDN once the device is verified; empty before. */
    public final ObservableField<String> msisdn = new ObservableField<>();

    private Device device;

    public Device getDevice() { return device; }
    public void setDevice(Device device) { this.device = device; }
}
