/*
 * Customises login for this device. On creation it initialises and binds the DeviceHelper service,
 * ignoring failures. After the base customer-status handling, it hides the PIN format label once
 * an MSISDN is known. Device verification opens an OTP dialog when the response code is "000" and
 * shows a generic warning otherwise. Confirming the dialog passes the entered text to fetchKeys.
 */
package com.dorvolia.vagent.posb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.drabevo.vsuite.android.core.model.domain.InitiateVerificationResponse;
import com.drabevo.vsuite.android.core.view.activity.LoginActivity;
import com.drabevo.vsuite.android.core.view.fragment.dialog.DialogFragment;
import com.dorvolia.vagent.posb.R;
import com.dorvolia.vagent.posb.pos.DeviceHelper;

public class PosbLoginActivity extends LoginActivity {


  
    @Override
    protected void onInitiateDeviceVerificationResponse(InitiateVerificationResponse response) {
        // A null response takes the warning branch, the same as any code other than "000"
        // (compared ignoring case).
        if (response != null && "000".equalsIgnoreCase(response.getResponseCode())) {
            showEnterOtpDialog();
        } else {
            showWarnDialog(getString(R.string.user_unhandled_exception));
        }
    }

    @Override
    public void handleCustomerStatus() {
        
        super.handleCustomerStatus();
        TextView textLoginDisclaimer = findViewById(R.id.label_login_pin_format);

        //CHECK IF CUSTOMER HAS BEEN IDENTIFIED
        String customerMsisdn = getViewModel().msisdn.get();
        if (!TextUtils.isEmpty(customerMsisdn)) {
            textLoginDisclaimer.setVisibility(View.GONE);
        } else {
            textLoginDisclaimer.setVisibility(View.VISIBLE);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        try {
            // init receives this activity before bindService is called. Exceptions are printed and
            // ignored, so the login screen still opens.
            DeviceHelper.getInstance().init(this);
            DeviceHelper.getInstance().bindService();
        } catch (Exception e) {
            
            e.printStackTrace();
        }

    }

    @Override
    protected void showEnterOtpDialog() {

        hideWaitDialog();

        // Fills the core library's OTP prompt format with the device's verification OTP reference.
        String message =  String.format(getString(com.drabevo.vsuite.android.core.R.string.dialog_message_enter_otp), getViewModel().getDevice().getVerificationOtpReference());

        // The dialog accepts text entry, requires a minimum input length of six, and is shown
        // under the tag "DIALOG_OTP".
        dialog()
                .title(getString(R.string.dialog_title_device_validation))
                .message(message)
                .hasTextEntry(true)
                .confirmText(getString(R.string.dialog_confirm_enter_otp))
                .onConfirm(new DialogFragment.OnConfirmHandler() {
                    @Override
                    public void OnConfirm(String inputValue) {
                        fetchKeys(inputValue);
                    }
                })
                .minInputLength(6)
                .show("DIALOG_OTP");

    }
}
