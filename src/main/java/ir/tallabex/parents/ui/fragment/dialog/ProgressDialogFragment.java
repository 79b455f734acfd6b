/*
 * Shows a cancelable progress dialog whose message comes from the fragment arguments, and reports
 * a cancel to its subscriber through the base class. newInstance stores the message in the
 * arguments bundle and attaches a ProgressArgs. onCreateDialog reads the text back from the
 * bundle, while the result goes to whoever holds the subscriber id.
 */
package ir.tallabex.parents.ui.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import ir.tallabex.parents.R;

public class ProgressDialogFragment extends BaseDialogFragment {

    public static ProgressDialogFragment newInstance(String message, ProgressArgs progressArgs) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_MESSAGE", message);

        ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setArguments(bundle);
        fragment.setDialogArgs(progressArgs);

        return fragment;

    }

    /**
     * Adds nothing to DialogArgs. It only gives progress dialogs their own args type.
     */
    public static class ProgressArgs extends BaseDialogFragment.DialogArgs {
        public ProgressArgs(String subscriberId, Bundle bundle) {
            super(subscriberId, bundle);
        }
    }

    public ProgressDialogFragment() {
        super();
    }

    @Override
    public String getDialogTag() {
        return "Progress";
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = new Dialog(getActivity(), R.style.DefaultDialogStyle);
        dialog.setContentView(R.layout.dialog_progress);

        TextView message = (TextView) dialog.findViewById(R.id.message);
        message.setText(getArguments().getString("BUNDLE_KEY_MESSAGE"));

        // Cancelling, for example with the back key, sends Result.CANCEL. This class sends no
        // other result.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                sendResult(BaseDialogFragment.Result.CANCEL);
            }
        });

        setCancelable(true);

        return dialog;

    }

    @Override
    public void dismiss() {
        // Forwards to super.dismiss() only when isAdded() is true. Otherwise the call does nothing.
        if (isAdded())
            super.dismiss();
    }

}
