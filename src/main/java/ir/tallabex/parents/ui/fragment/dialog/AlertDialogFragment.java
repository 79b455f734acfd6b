/*
 * Builds a general alert dialog with an optional title, an HTML message and up to three buttons.
 * newInstance stores every text in the arguments bundle under fixed keys and the args through
 * setDialogArgs; onCreateDialog reads those keys back, hides the title or message when empty, and
 * maps the commit, neutral and cancel buttons to COMMIT, NEUTRAL and CANCEL results. Subclasses
 * can fill the same keys themselves before the dialog is built.
 */
package ir.tallabex.parents.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import ir.tallabex.parents.R;
import ir.tallabex.parents.ui.view.DialogButtonLayout;

import junit.framework.Assert;

public class AlertDialogFragment extends BaseDialogFragment {

    public static AlertDialogFragment newInstance(String title, String message, String dialogTag,
                                                  String commitText, String neutralText,
                                                  String cancelText,
                                                  AlertArgs args) {
        // The args must not be null; they are stored with setDialogArgs rather than in the bundle.
        Assert.assertNotNull(args);
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle bundle = new Bundle();

        // ConfigNotSavedDialogFragment writes these same key strings, so renaming one here breaks
        // it.
        bundle.putString("BUNDLE_KEY_TITLE", title);
        bundle.putString("BUNDLE_KEY_DIALOG_TAG", dialogTag);
        bundle.putString("BUNDLE_KEY_MESSAGE", message);
        bundle.putString("BUNDLE_KEY_COMMIT_TEXT", commitText);
        bundle.putString("BUNDLE_KEY_NEUTRAL_TEXT", neutralText);
        bundle.putString("BUNDLE_KEY_CANCEL_TEXT", cancelText);

        fragment.setArguments(bundle);
        fragment.setDialogArgs(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The dialog is built from a custom layout and theme, so each label and button is wired by
        // hand below.
        Dialog dialog = new Dialog(getActivity(), R.style.RAAlertDialogTheme);
        dialog.setContentView(R.layout.dialog_alert);
        TextView titleLabel = (TextView) dialog.findViewById(R.id.title);
        TextView messageLabel = (TextView) dialog.findViewById(R.id.message);
        DialogButtonLayout buttons = (DialogButtonLayout) dialog.findViewById(R.id.buttons);

        String title = getArguments().getString("BUNDLE_KEY_TITLE");
        String message = getArguments().getString("BUNDLE_KEY_MESSAGE");

        String commitText = getArguments().getString("BUNDLE_KEY_COMMIT_TEXT");
        String cancelText = getArguments().getString("BUNDLE_KEY_CANCEL_TEXT");
        String neutralText = getArguments().getString("BUNDLE_KEY_NEUTRAL_TEXT");

        // TextUtils.isEmpty is true for both null and "", so a missing or blank title removes the
        // view from the layout instead of leaving an empty gap.
        if (TextUtils.isEmpty(title)) {
            titleLabel.setVisibility(View.GONE);
        } else {
            titleLabel.setVisibility(View.VISIBLE);
            titleLabel.setText(title);
        }
        if (TextUtils.isEmpty(message)) {
            messageLabel.setVisibility(View.GONE);
        } else {
            // The message is parsed as HTML and given LinkMovementMethod so links in it respond to
            // taps.
            messageLabel.setText(Html.fromHtml(message));
            messageLabel.setMovementMethod(LinkMovementMethod.getInstance());
            messageLabel.setVisibility(View.VISIBLE);
        }

        // Texts are passed on as read from the bundle, including null for a button the caller gave
        // no text.
        buttons.setButtonTexts(commitText, neutralText, cancelText);
        buttons.setOnClickListener(new DialogButtonLayout.OnButtonClickListener() {
            @Override
            public void onCommitClick() {
                sendResult(Result.COMMIT);
                if (dismissOnAction) {
                    dismiss();
                }
            }

            @Override
            public void onCancelClick() {
                cancel();
            }

            @Override
            public void onNeutralClick() {
                sendResult(Result.NEUTRAL);
                if (dismissOnAction) {
                    dismiss();
                }
            }
        });
        return dialog;

    }

    /**
     * The cancel button comes through here: it sends CANCEL and closes the dialog when
     * dismissOnAction is set.
     */
    private void cancel() {
        sendResult(Result.CANCEL);
        if (dismissOnAction) {
            dismiss();
        }
    }

    @Override
    public String getDialogTag() {
        // Falls back to "Alert" when the bundle has no tag or an empty one.
        String argsDialogTag = getArguments().getString("BUNDLE_KEY_DIALOG_TAG");
        return TextUtils.isEmpty(argsDialogTag) ? "Alert" : argsDialogTag;
    }


    public static class AlertArgs extends BaseDialogFragment.DialogArgs {

        public AlertArgs(String tag, Object... extra) {
            super(tag, extra);
        }
    }

}
