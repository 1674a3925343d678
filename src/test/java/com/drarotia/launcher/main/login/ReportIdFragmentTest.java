/*
 * Shows ReportIdFragment in a bare AppCompatActivity with a plain Application, so no launcher
 * setup runs. One test adds it with a back-stack entry, checks the label built from the log_id
 * argument and that the close button removes it; the other shows it with no arguments and checks
 * how the missing id is rendered.
 */
package com.drarotia.launcher.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.drarotia.launcher.LauncherRun;
import com.drarotia.launcher.beta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The feedback-id dialog as a dialog destination is shown: BaseDialogFragment inflates its layout,
 * runs initViews with the root, and the close button goes Back, which removes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReportIdFragmentTest {

    @Test
    public void showsTheLogIdAndCloseGoesBack() {
        // A click of an earlier test (on its own clock) would make this close a fast click.
        LauncherRun.forgetClicks();
        // try-with-resources closes the controller, ending the activity when the test finishes.
        try (ActivityController<AppCompatActivity> activity = Robolectric.buildActivity(AppCompatActivity.class).setup()) {
            FragmentManager fm = activity.get().getSupportFragmentManager();
            ReportIdFragment dialog = new ReportIdFragment();
            Bundle args = new Bundle();
            args.putString("log_id", "A1B2C3");
            dialog.setArguments(args);
            // The back-stack entry gives the close button's Back a transaction to pop, which is
            // what takes the dialog away.
            fm.beginTransaction().add(dialog, "report").addToBackStack("report").commit();
            // Runs the commit now so the dialog exists and is showing before the assertions.
            fm.executePendingTransactions();

            assertSame(dialog, fm.findFragmentByTag("report"));
            assertTrue(dialog.getDialog().isShowing());
            TextView reportId = dialog.requireView().findViewById(R.id.report_id);
            // The label is a fixed prefix followed by the log_id argument as given.
            assertEquals("反馈ID：A1B2C3", reportId.getText().toString());

            dialog.requireView().findViewById(R.id.close).performClick();
            // Completes the pop triggered by close before checking that the tag is gone.
            fm.executePendingTransactions();
            assertNull(fm.findFragmentByTag("report"));
        }
    }

    @Test
    public void withoutArgumentsTheLabelReadsNull() {
        try (ActivityController<AppCompatActivity> activity = Robolectric.buildActivity(AppCompatActivity.class).setup()) {
            ReportIdFragment dialog = new ReportIdFragment();
            // showNow commits synchronously without a back-stack entry; with no arguments the id
            // read is null and the label shows the text null after the prefix.
            dialog.showNow(activity.get().getSupportFragmentManager(), "report");

            TextView reportId = dialog.requireView().findViewById(R.id.report_id);
            assertEquals("反馈ID：null", reportId.getText().toString());
        }
    }
}
