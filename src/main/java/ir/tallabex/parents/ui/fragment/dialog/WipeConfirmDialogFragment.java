/*
 * Asks the user to confirm switching a child's wipe state, then tells the target fragment which
 * way to switch. newInstance stores the message text and the current wipe flag in the arguments.
 * onCreateDialog reads them back: it shows the text at once and picks the action only when accept
 * is tapped. A target fragment that implements WipeListener must be set before the dialog is
 * shown.
 */
package ir.tallabex.parents.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;

import ir.zennetro.core.ui.view.CustomButton;
import ir.zennetro.core.ui.view.CustomTextView;
import ir.tallabex.parents.R;

/**
 * Confirmation dialog whose accept button reports a WipeAction to getTargetFragment(). Reject only closes it.
 */
public class WipeConfirmDialogFragment extends DialogFragment {

    /**
     * The two actions the accept button can report.
     */
    public enum WipeAction {
        WIPE_CHILD, UNWIPE_CHILD
    }

    public interface WipeListener {
        void onWipeAction(WipeAction action);
    }

    /**
     * title is shown as the dialog message. isWipeEnable is the current state, which the accept
     * button reverses.
     */
    public static WipeConfirmDialogFragment newInstance(String title, boolean isWipeEnable) {

        WipeConfirmDialogFragment fragment = new WipeConfirmDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_MESSAGE", title);
        bundle.putBoolean("BUNDLE_KEY_IS_WIPE_ENABLE", isWipeEnable);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_wipe_confirm);

        CustomButton accept = (CustomButton) dialog.findViewById(R.id.accept);
        CustomButton reject = (CustomButton) dialog.findViewById(R.id.reject);
        CustomTextView message = (CustomTextView) dialog.findViewById(R.id.title_message);
        message.setText(getArguments().getString("BUNDLE_KEY_MESSAGE"));

        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getTargetFragment() must implement WipeListener, or this cast throws ClassCastException.
                WipeListener listener = (WipeListener) getTargetFragment();

                // The action is the reverse of the stored flag: true yields UNWIPE_CHILD and false
                // yields WIPE_CHILD. The listener is called before the dialog closes.
                if (getArguments().getBoolean("BUNDLE_KEY_IS_WIPE_ENABLE"))
                    listener.onWipeAction(WipeAction.UNWIPE_CHILD);
                else
                    listener.onWipeAction(WipeAction.WIPE_CHILD);

                dialog.dismiss();

            }
        });

        reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

}
