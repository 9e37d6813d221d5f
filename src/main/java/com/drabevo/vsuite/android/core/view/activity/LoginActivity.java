/*
 * The login has two stages, driven by state saved in the "login" preferences. While the device has
 * no key, the button starts verification. The subclass reacts to that answer and, after taking the
 * OTP, calls fetchKeys, which stores the key and the MSISDN. From then on the button logs in with
 * the PIN. Every backend call goes through post, which runs off the main thread behind the wait
 * dialog. The device is saved again after each change, so its id and reference survive restarts.
 */
package com.drabevo.vsuite.android.core.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.drabevo.vsuite.android.core.R;
import com.drabevo.vsuite.android.core.model.domain.Device;
import com.drabevo.vsuite.android.core.model.domain.InitiateVerificationResponse;
import com.drabevo.vsuite.android.core.util.AsyncRunner;
import com.drabevo.vsuite.android.core.util.HttpUtil;
import com.drabevo.vsuite.android.core.util.JsonUtil;
import com.drabevo.vsuite.android.core.view_model.LoginViewModel;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Verifies this device once (MSISDN, then the OTP sent by SMS, which fetches the device key),
 * then logs the agent in with the PIN and opens home.
 */
public abstract class LoginActivity extends CoreActivity {

    /**
     * The preferences hold the device as JSON under "device" and the verified MSISDN under
     * "msisdn".
     */
    private SharedPreferences preferences;
    private TextView msisdnText;
    private TextView pinText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("login", MODE_PRIVATE);
        msisdnText = findViewById(R.id.textview_login_msisdn);
        pinText = findViewById(R.id.textview_login_pin);
        try {
            ((TextView) findViewById(R.id.textview_login_version))
                    .setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info cannot be read, the version label is simply left unset.
            e.printStackTrace();
        }

        // Null on first launch, because no device has been saved yet.
        Device device = JsonUtil.fromJson(preferences.getString("device", null), Device.class);
        getViewModel().setDevice(device == null ? new Device() : device);
        getViewModel().msisdn.set(preferences.getString("msisdn", null));
        if (device == null) {
            // Saved at once so the random id created by new Device stays the same on later
            // launches.
            saveDevice();
        }
        handleCustomerStatus();

        findViewById(R.id.button_login).setOnClickListener(v -> {
            // The device key, not the MSISDN, decides which request the button sends.
            if (getViewModel().getDevice().getKey() == null) {
                initiateDeviceVerification();
            } else {
                login();
            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public LoginViewModel getViewModel() {
        return getViewModel(LoginViewModel.class);
    }

    /**
     * Asks for the MSISDN until the device is verified, then for the PIN.
     */
    public void handleCustomerStatus() {
        // Verified here means a saved MSISDN, and fetchKeys saves one only once the key has
        // arrived. On a first launch the MSISDN is null, so the MSISDN field shows and the PIN
        // field is hidden.
        boolean verified = !TextUtils.isEmpty(getViewModel().msisdn.get());
        msisdnText.setVisibility(verified ? View.GONE : View.VISIBLE);
        pinText.setVisibility(verified ? View.VISIBLE : View.GONE);
    }

    protected abstract void onInitiateDeviceVerificationResponse(InitiateVerificationResponse response);

    protected abstract void showEnterOtpDialog();

    private void initiateDeviceVerification() {
        String msisdn = msisdnText.getText().toString();
        // Empty input shows the hint as a field error and sends no request.
        if (msisdn.isEmpty()) {
            msisdnText.setError(getString(R.string.login_msisdn_hint));
            return;
        }
        Device device = getViewModel().getDevice();
        post("device/verification", Map.of("msisdn", msisdn, "deviceId", device.getId()), answer -> {
            InitiateVerificationResponse response = JsonUtil.MAPPER.convertValue(answer, InitiateVerificationResponse.class);
            // The reference is kept on the device and saved, because fetchKeys must send it with
            // the OTP, possibly after a restart.
            device.setVerificationOtpReference(response.getVerificationOtpReference());
            saveDevice();
            // The subclass gets null for any failure, whether a refusal or a network error, so it
            // cannot tell the cause from the argument.
            onInitiateDeviceVerificationResponse(response);
        }, throwable -> onInitiateDeviceVerificationResponse(null));
    }

    /**
     * Sends the OTP; the backend answers with the device key and the agent's MSISDN.
     */
    protected void fetchKeys(String otp) {
        Device device = getViewModel().getDevice();
        // Map.of throws NullPointerException on a null value, so a verification reference must
        // already be stored before this runs.
        post("device/keys", Map.of("deviceId", device.getId(), "reference", device.getVerificationOtpReference(),
                "otp", otp), answer -> {
            // The key and the MSISDN are both saved before the screen switches to PIN entry.
            device.setKey(answer.get("key").asText());
            getViewModel().msisdn.set(answer.get("msisdn").asText());
            preferences.edit().putString("msisdn", getViewModel().msisdn.get()).apply();
            saveDevice();
            handleCustomerStatus();
        }, this::showRefusal);
    }

    private void login() {
        String pin = pinText.getText().toString();
        if (pin.isEmpty()) {
            pinText.setError(getString(R.string.login_pin_hint));
            return;
        }
        // The MSISDN must be set, since Map.of rejects null. On success home opens, and this
        // activity is not finished.
        post("login", Map.of("msisdn", getViewModel().msisdn.get(), "pin", pin,
                "deviceId", getViewModel().getDevice().getId()),
                answer -> startActivity(new Intent(this, HomeActivity.class)), this::showRefusal);
    }

    private void showRefusal(Throwable throwable) {
        // For a backend refusal, HttpUtil puts the backend's message into the exception, so that
        // message is what the dialog shows.
        showWarnDialog(throwable.getMessage());
    }

    /**
     * Posts in the background behind the wait dialog; the answer or the failure comes back on the
     * main thread.
     */
    private void post(String path, Map<String, String> body, Consumer<JsonNode> onAnswer, Consumer<Throwable> onFailure) {
        // Shown on the main thread before the background thread starts.
        showWaitDialog();
        AsyncRunner.builder()
                .method(() -> HttpUtil.post(path, body))
                .onException(throwable -> {
                    // Hidden before the handler runs, so the handler may show its own dialog or
                    // start another post.
                    hideWaitDialog();
                    onFailure.accept(throwable);
                })
                .onResult(answer -> {
                    hideWaitDialog();
                    // The cast holds because the method here is HttpUtil.post, which returns a
                    // JsonNode.
                    onAnswer.accept((JsonNode) answer);
                })
                .run();
    }

    private void saveDevice() {
        // The whole device is written as JSON. Because the mapper leaves out null fields, an unset
        // key or reference is omitted and reads back as null.
        preferences.edit().putString("device", JsonUtil.toJson(getViewModel().getDevice())).apply();
    }
}
