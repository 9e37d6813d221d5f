package com.dorvolia.vagent.posb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorvolia.vagent.posb.activity.PosbLoginActivity;
import com.usdk.apiservice.StandInDeviceService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host as the README starts the app: the backend stand-in runs, the device's USDK binder is
 * handed to bindService, and PosbLoginActivity opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PosbAppTest {

    static final String AGENT = "0971000001";
    static final List<String> BACKEND_LOG = new CopyOnWriteArrayList<>();
    static Process backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        BACKEND_LOG.clear();
        backend = new ProcessBuilder("python3", "stubs/backend.py").redirectErrorStream(true).start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(backend.getInputStream()));
        new Thread(() -> reader.lines().forEach(BACKEND_LOG::add)).start();
        for (int i = 0; i < 500 && BACKEND_LOG.stream().noneMatch(l -> l.startsWith("Backend listening")); i++) {
            Thread.sleep(10);
        }
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.destroy();
        backend.waitFor();
    }

    @Before
    public void handDeviceBinder() {
        shadowOf(RuntimeEnvironment.getApplication())
                .setComponentNameAndServiceForBindService(new ComponentName("com.usdk.apiservice", "Service"),
                        new StandInDeviceService());
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static PosbLoginActivity openLogin() {
        return Robolectric.buildActivity(PosbLoginActivity.class).setup().get();
    }

    /** Enters the MSISDN and returns the OTP dialog that opens. */
    static AlertDialog startVerification(PosbLoginActivity activity, String msisdn) {
        ((EditText) activity.findViewById(R.id.textview_login_msisdn)).setText(msisdn);
        activity.findViewById(R.id.button_login).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DIALOG_OTP") != null);
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DIALOG_OTP")).getDialog();
    }

    /** The OTP that the backend sent by SMS for this reference. */
    static String otpFor(String reference) {
        Pattern sms = Pattern.compile("SMS to \\d+: OTP (\\d+) for reference " + reference);
        return BACKEND_LOG.stream().map(sms::matcher).filter(Matcher::matches).map(m -> m.group(1)).findFirst().orElseThrow();
    }

    static void confirm(AlertDialog dialog, String input) {
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(input);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Verifies the device and logs the agent in; returns the intent that opens home. */
    static Intent login(PosbLoginActivity activity, String pin) {
        AlertDialog otpDialog = startVerification(activity, AGENT);
        confirm(otpDialog, otpFor(activity.getViewModel().getDevice().getVerificationOtpReference()));
        waitFor(() -> activity.getViewModel().getDevice().getKey() != null);
        ((TextView) activity.findViewById(R.id.textview_login_pin)).setText(pin);
        activity.findViewById(R.id.button_login).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.drabevo.vsuite.android.core.view.activity.HomeActivity", home.getComponent().getClassName());
        return home;
    }
}
