/*
 * Drives the login screen end to end against the running backend: device verification by OTP, PIN
 * login into home, the binding to the device service, and how refusals and failures are shown.
 * Results are read off views, dialogs and the backend's log.
 */
package com.dorvolia.vagent.posb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;


import com.dorvolia.vagent.posb.activity.PosbLoginActivity;
import com.dorvolia.vagent.posb.activity.TransactionLogActivity;
import com.dorvolia.vagent.posb.pos.DeviceHelper;
import com.drabevo.vsuite.android.core.view.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginTest extends PosbAppTest {

    /**
     * Application here is the app's own class in this package, not android.app.Application; its
     * onTerminate is what unbinds the device service.
     */
    private final Application application = (Application) RuntimeEnvironment.getApplication();

    @Test
    public void verifiesTheDeviceByOtpThenLogsInWithThePin() {
        PosbLoginActivity activity = openLogin();
        // Opening the login screen already binds DeviceHelper's connection to the service that
        // handDeviceBinder hands in.
        assertTrue(shadowOf(application).getBoundServiceConnections().contains(DeviceHelper.getInstance()));
        View pinFormat = activity.findViewById(R.id.label_login_pin_format);
        assertEquals(View.VISIBLE, pinFormat.getVisibility());

        AlertDialog otpDialog = startVerification(activity, AGENT);
        String reference = activity.getViewModel().getDevice().getVerificationOtpReference();
        assertEquals("Device Validation", shadowOf(otpDialog).getTitle());
        assertTrue(shadowOf(otpDialog).getMessage().toString().contains(reference));
        // A wrong OTP keeps the dialog open and puts an error on its input field instead of
        // dismissing it.
        confirm(otpDialog, "12345");
        assertTrue(otpDialog.isShowing());
        assertNotNull(((EditText) otpDialog.findViewById(android.R.id.edit)).getError());

        confirm(otpDialog, otpFor(reference));
        waitFor(() -> pinFormat.getVisibility() == View.GONE);
        // A freshly opened login screen also hides the PIN format label, so the verification
        // outlives the activity that did it.
        assertEquals(View.GONE, openLogin().findViewById(R.id.label_login_pin_format).getVisibility());

        enter(activity, R.id.textview_login_pin, "1234");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        application.onTerminate();
        assertTrue(shadowOf(application).getUnboundServiceConnections().contains(DeviceHelper.getInstance()));
    }

    @Test
    public void refusalsAndFailuresAreShown() throws Exception {
        PosbLoginActivity activity = openLogin();
        enter(activity, R.id.textview_login_msisdn, "");
        assertNotNull(((EditText) activity.findViewById(R.id.textview_login_msisdn)).getError());

        String unhandled = activity.getString(R.string.user_unhandled_exception);
        // An MSISDN the backend does not know ends in the generic unhandled-error message in a
        // dialog.
        enter(activity, R.id.textview_login_msisdn, "0970000000");
        waitFor(() -> unhandled.equals(warning()));

        stopBackend();
        try {
            // Clearing the recorded dialogs keeps the wait below from passing on the warning left
            // over from the previous step.
            ShadowAlertDialog.reset();
            enter(activity, R.id.textview_login_msisdn, AGENT);
            waitFor(() -> unhandled.equals(warning()));
        } finally {
            // The backend is restarted even if the wait fails, because later steps and tests need
            // it.
            startBackend();
        }

        login(activity);
        enter(activity, R.id.textview_login_pin, "");
        assertNotNull(((EditText) activity.findViewById(R.id.textview_login_pin)).getError());
        // A wrong PIN is reported in a dialog rather than on the field.
        enter(activity, R.id.textview_login_pin, "9999");
        waitFor(() -> "Incorrect PIN".equals(warning()));
    }

    @Test
    public void homeListsTheMainMenuAndOpensItsActivities() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, login(openLogin())).setup().get();
        ListView menu = home.findViewById(com.drabevo.vsuite.android.core.R.id.listview_home_menu);
        // The menu has two items: position 0 opens the transaction log and position 1 goes back to
        // the login screen.
        assertEquals(2, menu.getCount());
        assertEquals("Transaction Log", menu.getItemAtPosition(0));

        shadowOf(menu).performItemClick(0);
        assertEquals(TransactionLogActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(menu).performItemClick(1);
        assertEquals(PosbLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static String warning() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null for no dialog or a dismissed one, so waitFor keeps polling until a shown dialog
        // carries the message.
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }
}
