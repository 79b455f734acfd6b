/*
 * Asks whether to save changed settings, as a yes/no AlertDialogFragment. newInstance leaves the
 * bundle empty and onCreate fills the keys the parent reads, so the title is hidden, the tag
 * becomes config_changed and only the yes and no texts are set. onCreateDialog then replaces the
 * parent's button listener so that yes sends COMMIT and no sends NEUTRAL.
 */
package ir.tallabex.parents.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import ir.tallabex.parents.R;
import ir.tallabex.parents.ui.view.DialogButtonLayout;

public class ConfigNotSavedDialogFragment extends AlertDialogFragment {

    public static ConfigNotSavedDialogFragment newInstance(ConfigNotSavedArgs args) {
        Bundle bundle = new Bundle();

        ConfigNotSavedDialogFragment fragment = new ConfigNotSavedDialogFragment();
        fragment.setArguments(bundle);
        fragment.setDialogArgs(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These writes happen in onCreate, which runs before onCreateDialog reads the bundle; the
        // empty title makes the parent hide its title view.
        getArguments().putString("BUNDLE_KEY_TITLE", "");
        getArguments().putString("BUNDLE_KEY_MESSAGE", getString(R.string.do_you_want_to_save_changes));

        getArguments().putString("BUNDLE_KEY_DIALOG_TAG", "config_changed");

        getArguments().putString("BUNDLE_KEY_COMMIT_TEXT", getString(R.string.yes));
        getArguments().putString("BUNDLE_KEY_NEUTRAL_TEXT", null);
        getArguments().putString("BUNDLE_KEY_CANCEL_TEXT", getString(R.string.no));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        DialogButtonLayout buttons = (DialogButtonLayout) dialog.findViewById(R.id.buttons);
        // Setting a new listener replaces the one the parent installed, so the parent's CANCEL
        // result is never sent from this dialog.
        buttons.setOnClickListener(new DialogButtonLayout.OnButtonClickListener() {
            @Override
            public void onCommitClick() {
                sendResult(Result.COMMIT);
                if (dismissOnAction) {
                    dismiss();
                }
            }

            // The cancel button reports a neutral result in this dialog.
            @Override
            public void onCancelClick() {
                sendResult(Result.NEUTRAL);
                if (dismissOnAction) {
                    dismiss();
                }
            }

            @Override
            public void onNeutralClick() {
            }
        });
        return dialog;
    }

    public static class ConfigNotSavedArgs extends BaseDialogFragment.DialogArgs {

        public ConfigNotSavedArgs(String tag, Object... extra) {
            super(tag, extra);
        }
    }

}
