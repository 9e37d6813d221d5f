package com.dorvolia.vagent.posb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorvolia.vagent.posb.activity.PosbLoginActivity;
import com.dorvolia.vagent.posb.activity.TransactionLogActivity;
import com.usdk.apiservice.StandInDeviceService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.concurrent.locks.LockSupport;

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
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static PosbLoginActivity openLogin() {
        return Robolectric.buildActivity(PosbLoginActivity.class).setup().get();
    }

    /** Types into a field of the login screen and taps Login. */
    static void enter(PosbLoginActivity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
        activity.findViewById(R.id.button_login).performClick();
    }

    /** Logs in and opens the transaction log once it lists the agent's four transactions. */
    static TransactionLogActivity openTransactionLog() {
        login(openLogin());
        TransactionLogActivity activity = Robolectric.buildActivity(TransactionLogActivity.class).setup().get();
        waitFor(() -> rows(activity).getCount() == 4);
        return activity;
    }

    static ListView rows(TransactionLogActivity activity) {
        return activity.findViewById(R.id.transactions_list_view);
    }

    /** Enters the MSISDN and returns the OTP dialog that opens. */
    static AlertDialog startVerification(PosbLoginActivity activity, String msisdn) {
        enter(activity, R.id.textview_login_msisdn, msisdn);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DIALOG_OTP") != null);
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DIALOG_OTP")).getDialog();
    }

    /** The OTP that the backend sent by SMS for this reference. */
    static String otpFor(String reference) {
        // "SMS to <msisdn>: OTP <otp> for reference <reference>"
        return BACKEND_LOG.stream().filter(l -> l.endsWith(" for reference " + reference)).findFirst().orElseThrow().split(" ")[4];
    }

    static void confirm(AlertDialog dialog, String input) {
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(input);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Verifies the device and logs the agent in; returns the intent that opens home. */
    static Intent login(PosbLoginActivity activity) {
        AlertDialog otpDialog = startVerification(activity, AGENT);
        confirm(otpDialog, otpFor(activity.getViewModel().getDevice().getVerificationOtpReference()));
        waitFor(() -> activity.getViewModel().getDevice().getKey() != null);
        enter(activity, R.id.textview_login_pin, "1234");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
