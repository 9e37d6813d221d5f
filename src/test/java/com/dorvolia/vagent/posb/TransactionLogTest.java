/*
 * Exercises the transaction log after a full login: its rows, search and date filters,
 * pull-to-refresh with the backend up and down, and a tapped row's transaction screen and printed
 * receipt. openTransactionLog waits for the agent's four rows, so every test starts from the same
 * list; the backend's log counts fetches, and swapped standard output captures the printer's page.
 */
package com.dorvolia.vagent.posb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorvolia.vagent.posb.activity.FlowActivity;
import com.dorvolia.vagent.posb.activity.TransactionLogActivity;
import com.dorvolia.vagent.posb.pos.DeviceHelper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The transaction log and, from a tapped row, the transaction screen and its receipt. */
public class TransactionLogTest extends PosbAppTest {

    @Test
    public void showsTheAgentsTransactionsNewestFirst() {
        TransactionLogActivity activity = openTransactionLog();
        assertEquals("Transaction Log", ((TextView) activity.findViewById(R.id.textview_flow_title)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.imageview_flow_icon)).getDrawable());

        ListView list = rows(activity);
        // Rows come newest first, with the last cash-out at position 0 and the cash-in at 3; a
        // failed row shows -- as amount and red result text, and the cash-in amount carries a
        // leading minus.
        assertRow(list, 0, "--", "Cash Out 0971000103", "System error", Color.RED);
        assertRow(list, 2, "USD 80.50", "Cash Out 0971000102", "Approved", Color.GREEN);
        assertRow(list, 3, "- USD 150.00", "Cash In 0971000101", "Approved", Color.GREEN);
    }

    @Test
    public void searchAndDateNarrowTheRows() {
        TransactionLogActivity activity = openTransactionLog();
        ListView list = rows(activity);
        EditText search = activity.findViewById(R.id.search_edit_text);
        // Search ignores case: CASH in matches only the one Cash In row.
        search.setText("CASH in");
        waitFor(() -> list.getCount() == 1);
        search.setText("");
        waitFor(() -> list.getCount() == 4);

        EditText date = activity.findViewById(R.id.date_edit_text);
        date.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens on today's day of month.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), shadowOf(picker).getDayOfMonth());
        picker.updateDate(2026, Calendar.DECEMBER, 11);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getCount() == 2);
        // Picking a day keeps two rows, and the field shows the day as year-month-day.
        assertEquals("2026-12-11", date.getText().toString());
        search.setText("zesco");
        // Search and date apply together: zesco narrows the two dated rows to one.
        waitFor(() -> list.getCount() == 1);

        date.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reopening the picker starts from the chosen day, not today.
        assertEquals(11, shadowOf((DatePickerDialog) ShadowDialog.getLatestDialog()).getDayOfMonth());
    }

    @Test
    public void pullToRefreshFetchesAgainAndKeepsStoredRowsWhenTheBackendIsDown() throws Exception {
        TransactionLogActivity activity = openTransactionLog();
        SwipeRefreshLayout pull = activity.findViewById(R.id.pull_to_refresh);
        long fetches = fetches();
        pull(pull);
        // One pull adds exactly one POST /transactions to the backend log, and the spinner stops
        // afterwards.
        waitFor(() -> fetches() == fetches + 1 && !pull.isRefreshing());

        stopBackend();
        try {
            pull(pull);
            // With the backend down the refresh still ends, the failure is logged under the
            // Crashlytics tag, and the four rows already shown stay.
            waitFor(() -> !pull.isRefreshing() && !ShadowLog.getLogsForTag("Crashlytics").isEmpty());
            assertEquals(4, rows(activity).getCount());

            // A new log screen still lists four rows, so they come from what the app stored, not
            // from the backend.
            TransactionLogActivity reopened = Robolectric.buildActivity(TransactionLogActivity.class).setup().get();
            waitFor(() -> rows(reopened).getCount() == 4);
        } finally {
            startBackend();
        }
    }

    /**
     * Counts only since the backend last started, because startBackend clears the log.
     */
    private static long fetches() {
        return BACKEND_LOG.stream().filter(line -> line.contains("POST /transactions")).count();
    }

    private static void assertRow(ListView list, int position, String amount, String description, String result, int color) {
        // A null convertView makes the adapter inflate a fresh row, so each check reads that
        // position's row alone.
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(amount, ((TextView) row.findViewById(R.id.transaction_amount_text)).getText().toString());
        assertEquals(description, ((TextView) row.findViewById(R.id.transaction_description_text)).getText().toString());
        TextView resultText = row.findViewById(R.id.transaction_result);
        assertEquals(result, resultText.getText().toString());
        assertEquals(color, resultText.getCurrentTextColor());
        assertFalse(((TextView) row.findViewById(R.id.transaction_timestamp_text)).getText().toString().isEmpty());
    }

    /** A drag down the list; the spinner's animation, which needs drawing, is ended by hand. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        long now = SystemClock.uptimeMillis();
        // Each pair is an action and a y coordinate at x 100: press at 10, drag to 100 then 600,
        // release at 600, all with one event time.
        for (int[] event : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, event[0], 100, event[1], 0));
        }
        Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        onAnimationEnd.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            // SwipeRefreshLayout calls its refresh listener only once the spinner's animation
            // ends, so without this call the refresh never starts; the ListView is skipped.
            if (!(layout.getChildAt(i) instanceof ListView)) {
                onAnimationEnd.invoke(layout.getChildAt(i));
            }
        }
    }

    @Test
    public void aTappedTransactionOpensAndPrintsItsReceipt() {
        TransactionLogActivity log = openTransactionLog();
        // Position 3 is the cash-in row; tapping it starts FlowActivity with the intent the next
        // lines build from.
        shadowOf(rows(log)).performItemClick(3);
        Intent intent = shadowOf(log).getNextStartedActivity();
        assertEquals(FlowActivity.class.getName(), intent.getComponent().getClassName());

        FlowActivity flow = Robolectric.buildActivity(FlowActivity.class, intent).setup().get();
        assertEquals("Cash In 0971000101", ((TextView) flow.findViewById(R.id.textview_flow_title)).getText().toString());
        LinearLayout lines = flow.findViewById(com.drabevo.vsuite.android.core.R.id.layout_flow_lines);
        // The screen lists the transaction as key: value lines with the bare amount, while the
        // receipt formats it with the currency in 32 columns.
        assertEquals("reference: TX0001", ((TextView) lines.getChildAt(0)).getText().toString());
        assertEquals("amount: 150.00", ((TextView) lines.getChildAt(3)).getText().toString());

        String printed = print(flow);
        assertTrue(printed, printed.startsWith("PRINTER|            POSB AGENT           \n"));
        assertTrue(printed, printed.contains("PRINTER| Reference                 TX0001\n"));
        assertTrue(printed, printed.contains("PRINTER| Amount                USD 150.00\n"));
        assertTrue(printed, printed.contains("PRINTER| --------------------------------\n"));
        assertTrue(printed, printed.contains("PRINTER|             Approved            \n"));

        // With the device service unbound nothing reaches the printer, and the failed print leaves
        // the screen open.
        DeviceHelper.getInstance().unbindService();
        assertEquals("", print(flow));
        assertFalse(flow.isFinishing());
    }

    private static String print(FlowActivity flow) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The device service's printer writes to standard output, so the page is captured by
        // swapping System.out; finally restores it even if the click throws.
        System.setOut(new PrintStream(printed, true));
        try {
            flow.findViewById(com.drabevo.vsuite.android.core.R.id.button_flow_print).performClick();
        } finally {
            System.setOut(out);
        }
        // Dropping the completion line leaves only printer lines, so the unbound case compares
        // with an empty string.
        return printed.toString().replace("COMPLETED PRINT\n", "");
    }
}
