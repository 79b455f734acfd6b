/*
 * Wraps the platform TimePickerDialog in the BaseDialogFragment result scheme. The caller passes a
 * TimeArgs holding a mutable TimeValue, and the picker opens on that hour and minute in 24-hour
 * mode. When the user sets a time, that same TimeValue object is overwritten before a COMMIT
 * result is sent, so the subscriber reads the chosen time from the args object it already holds.
 */
package ir.tallabex.parents.ui.fragment.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

public class TimePickerDialogFragment extends BaseDialogFragment {

    /**
     * Mutable hour and minute pair with no range checks. Its values are written by onTimeSet from
     * the picker's hourOfDay and minute.
     */
    public static class TimeValue {
        private int hour;
        private int minute;

        public TimeValue(int hour, int minute) {
            this.hour = hour;
            this.minute = minute;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }
    }

    public static class TimeArgs extends BaseDialogFragment.DialogArgs {
        private TimeValue time;

        /**
         * The tags are passed unchanged to DialogArgs. The time is kept by reference, and that
         * object is the one onTimeSet later changes.
         */
        public TimeArgs(String subscriberId, TimeValue time, Object... tags) {
            super(subscriberId, tags);
            this.time = time;
        }

        public TimeValue getTime() {
            return time;
        }
    }

    public TimePickerDialogFragment() {
        super();
    }

    public static TimePickerDialogFragment newInstance(String title, TimeArgs timeArgs) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_TITLE", title);

        TimePickerDialogFragment dialogFragment = new TimePickerDialogFragment();
        dialogFragment.setArguments(bundle);
        dialogFragment.setDialogArgs(timeArgs);

        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The cast relies on the args having been attached as TimeArgs, as newInstance does.
        final TimeArgs args = (TimeArgs) getDialogArgs();

        // create the time picker
        TimePickerDialog dialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                args.getTime().setHour(hourOfDay);
                args.getTime().setMinute(minute);

                sendResult(BaseDialogFragment.Result.COMMIT);
                // With dismissOnAction off, the dialog stays open after the result is posted.
                if (dismissOnAction)
                    dismiss();

            }
        }, args.getTime().getHour(), args.getTime().getMinute(), true);

        // The title is read from the arguments bundle, not from TimeArgs.
        dialog.setTitle(getArguments().getString("BUNDLE_KEY_TITLE"));

        return dialog;

    }

    @Override
    public String getDialogTag() {
        return "time-picker";
    }

}
