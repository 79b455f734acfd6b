/*
 * Shows a dialog of four From/To time rows that edit the list of ranges held in ConstraintsArgs.
 * Each ConstraintRow reads its range by position from that list and wraps two TimeSlots. Tapping a
 * slot opens a TimePickerDialogFragment whose args carry this dialog's event tag and the slot
 * itself, and the picked time comes back over EventBus to onEvent, which writes it into that slot.
 * On commit all four rows write their slot times back into the same list, ranges with neither
 * bound are removed, and a COMMIT result is sent. The list is changed in place, so the caller sees
 * the edits through the args it passed in.
 */
package ir.tallabex.parents.ui.fragment.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ir.zennetro.core.ui.view.CustomButton;
import ir.zennetro.core.ui.view.CustomTextView;
import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import junit.framework.Assert;

import unnamed.FontManager;
import unnamed.LanguageHelper;
import unnamed.NumberRange;
import unnamed.TimeFormatter;
import unnamed.TimeUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddTimeConstraintsDialogFragment extends BaseDialogFragment {

    /**
     * Both public fields are filled by injectAddTimeConstraints in onCreate; languageHelper
     * supplies the locale for formatting times and titleStyler styles the dialog title.
     */
    public LanguageHelper languageHelper;

    public FontManager titleStyler;

    /**
     * One row per layout row, built in onCreateView with positions 0 to 3 in the constraints list;
     * the commit listener uses all four.
     */
    private ConstraintRow firstRow;

    private ConstraintRow secondRow;

    private ConstraintRow thirdRow;

    private ConstraintRow fourthRow;

    /**
     * The arguments bundle stays empty; the constraints travel in the dialog args set through
     * setDialogArgs, not in the bundle.
     */
    public static AddTimeConstraintsDialogFragment newInstance(final ConstraintsArgs args) {
        Bundle bundle = new Bundle();
        AddTimeConstraintsDialogFragment fragment = new AddTimeConstraintsDialogFragment();
        fragment.setArguments(bundle);
        fragment.setDialogArgs(args);
        return fragment;
    }

    @Override
    public String getDialogTag() {
        return "add-time-constraints";
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy lets onEvent receive picker results for
        // the whole life of the fragment, including while the picker dialog is on top.
        EventBus.getDefault().register(this);
        ApplicationLauncher.getComponent().injectAddTimeConstraints(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        String title = getString(R.string.add_constraint_dialog_title);
        SpannableString spannable = new SpannableString(title);
        // titleStyler gets the title as a SpannableString, and what it returns becomes the dialog
        // title.
        getDialog().setTitle(titleStyler.applyFont(spannable));
        View view = inflater.inflate(R.layout.dialog_add_constraints, container, false);
        final ConstraintsArgs args = (ConstraintsArgs) getDialogArgs();
        // Each row reads the range at its own position if the list has one; rows past the end
        // start empty. With a list of two ranges, rows 0 and 1 are filled and rows 2 and 3 show no
        // times.
        firstRow = new ConstraintRow((ViewGroup) view.findViewById(R.id.first_row), 0, args.getConstraints());
        secondRow = new ConstraintRow((ViewGroup) view.findViewById(R.id.second_row), 1, args.getConstraints());
        thirdRow = new ConstraintRow((ViewGroup) view.findViewById(R.id.third_row), 2, args.getConstraints());
        fourthRow = new ConstraintRow((ViewGroup) view.findViewById(R.id.fourth_row), 3, args.getConstraints());

        CustomButton commitButton = (CustomButton) view.findViewById(R.id.commit);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // Rows save in order 0 to 3 because saveTo appends when its index is past the end;
                // with two stored ranges, the third row appends at index 2 and the fourth then at
                // index 3, keeping positions aligned.
                firstRow.saveTo(args.getConstraints());
                secondRow.saveTo(args.getConstraints());
                thirdRow.saveTo(args.getConstraints());
                fourthRow.saveTo(args.getConstraints());

                // Drop ranges where neither bound is set.
                List<NumberRange> removeElements = new ArrayList<>();
                for (NumberRange numberRange : args.getConstraints()) {
                    if (numberRange.getFrom() == null && numberRange.getTo() == null) {
                        removeElements.add(numberRange);
                    }
                }

                // Removing inside the for-each above could throw ConcurrentModificationException,
                // so matches are collected first and removed in this second loop.
                for (NumberRange removeElement : removeElements) {
                    args.getConstraints().remove(removeElement);
                }

                // The result is sent only after the list is updated, so a receiver reading the
                // args sees the saved ranges.
                sendResult(Result.COMMIT);
                if (dismissOnAction) {
                    dismiss();
                }

            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(final TimePickerDialogFragment.TimeArgs event) {
        // Only picker results carrying this dialog's event tag are handled; pickTime sets that tag
        // and passes the target TimeSlot as the single extra, so the cast below finds the slot
        // that opened the picker. Results other than COMMIT leave the slot unchanged.
        if (event.getTag().equals(getEventTag())) {
            if (event.getResult() == Result.COMMIT) {
                if (event.getExtras() != null && event.getExtras().length == 1) {
                    ((TimeSlot) event.getExtras()[0]).setTime(event.getTime());
                }
            }
        }
    }

    /**
     * Binds one layout row to the range at index in the constraints list; the list is read only at
     * construction and written only by saveTo.
     */
    class ConstraintRow {

        private TimeSlot startSlot;

        private TimeSlot endSlot;

        private int index;

        private ConstraintRow(ViewGroup rowView, int index, List<NumberRange> timeRanges) {
            this.index = index;
            Integer fromSeconds = null;
            Integer toSeconds = null;
            // A row past the end of the list keeps both bounds null, so its slots start at 0:00.
            if (timeRanges.size() > index) {
                NumberRange numberRange = timeRanges.get(index);
                fromSeconds = numberRange.getFrom();
                toSeconds = numberRange.getTo();
            }
            startSlot = new TimeSlot(rowView.findViewById(R.id.start_container), fromSeconds, getString(R.string.from));
            endSlot = new TimeSlot(rowView.findViewById(R.id.end_container), toSeconds, getString(R.string.to));
            ImageView clear = (ImageView) rowView.findViewById(R.id.clear);
            // Clearing resets both slots to 0:00 with blank labels; the list itself is not touched
            // until commit.
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startSlot.clear();
                    endSlot.clear();
                }
            });
        }

        /**
         * Converts both slot times to seconds with TimeUtils.toSeconds; an existing entry is
         * updated in place, otherwise a new range is appended, which lands at index only when
         * earlier rows have already filled the positions before it.
         */
        private void saveTo(List<NumberRange> constraints) {
            if (index < constraints.size()) {
                constraints.get(index).setFrom(TimeUtils.toSeconds(startSlot.time.getHour(),
                        startSlot.time.getMinute()));
                constraints.get(index).setTo(TimeUtils.toSeconds(endSlot.time.getHour(),
                        endSlot.time.getMinute()));
            } else {
                constraints.add(new NumberRange(TimeUtils.toSeconds(startSlot.time.getHour(),
                        startSlot.time.getMinute()), TimeUtils.toSeconds(
                        endSlot.time.getHour(), endSlot.time.getMinute())));
            }

        }
    }

    /**
     * Holds one picked time and the label that shows it; bindTime and clear each store a fresh
     * TimeValue, and setTime stores the picker's value.
     */
    class TimeSlot {

        private TimePickerDialogFragment.TimeValue time;

        private CustomTextView label;

        private TimeSlot(View rootView, Integer time, String title) {
            label = (CustomTextView) rootView.findViewById(R.id.text);
            CustomTextView title_label = (CustomTextView) rootView.findViewById(R.id.slot_title);
            title_label.setText(title);

            // Fails fast if the layout lacks the text view, before bindTime writes to it.
            Assert.assertNotNull(label);
            bindTime(time);

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pickTime(TimeSlot.this, title);
                }
            });
        }

        private void pickTime(TimeSlot timeSlot, String title) {
            // The slot is passed as the extra so onEvent can route the chosen time back to it,
            // together with the slot's current time.
            TimePickerDialogFragment.newInstance(title, new TimePickerDialogFragment.TimeArgs(getEventTag(),
                    timeSlot.time, timeSlot)).show(getActivity().getSupportFragmentManager());
        }

        private void bindTime(Integer time) {
            if (time != null) {
                // Splits seconds into hours and leftover minutes: 5400 seconds gives h = 1 and min
                // = 90 - 60 = 30, shown as 1:30. Leftover seconds are dropped.
                int h = (int) TimeUnit.SECONDS.toHours(time);
                final int min = (int) (TimeUnit.SECONDS.toMinutes(time) - (TimeUnit.HOURS
                        .toMinutes(h)));
                label.setText(TimeFormatter.format(languageHelper.getLocale(), h, min));
                this.time = new TimePickerDialogFragment.TimeValue(h, min);
            } else {
                // A missing bound becomes 0:00 and the label is left as the layout set it.
                this.time = new TimePickerDialogFragment.TimeValue(0, 0);
            }
        }

        private void setTime(TimePickerDialogFragment.TimeValue time) {
            this.time = time;
            // When TimeUtils.isZero reports the time as zero, the label is blanked, matching how a
            // cleared slot looks.
            if (TimeUtils.isZero(time.getHour(), time.getMinute())) {
                label.setText("");
            } else {
                label.setText(TimeFormatter.format(languageHelper.getLocale(), time.getHour(),
                        time.getMinute()));
            }
        }

        public void clear() {
            label.setText("");
            this.time = new TimePickerDialogFragment.TimeValue(0, 0);
        }

    }

    /**
     * Carries the constraints list by reference; the dialog adds, updates and removes ranges in
     * this same list.
     */
    public static class ConstraintsArgs extends BaseDialogFragment.DialogArgs {

        List<NumberRange> constraints;

        public ConstraintsArgs(String tag, List<NumberRange> constraints, Object... extra) {
            super(tag, extra);
            this.constraints = constraints;
        }

        public List<NumberRange> getConstraints() {
            return constraints;
        }
    }

}
