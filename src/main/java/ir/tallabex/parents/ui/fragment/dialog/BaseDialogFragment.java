package ir.tallabex.parents.ui.fragment.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import ir.tallabex.parents.ApplicationLauncher;

import org.greenrobot.eventbus.EventBus;

import unnamed.RequestProxy;

/**
 * Base of the app's dialogs. A dialog carries a DialogArgs; on a button it sets the Result on
 * those args and posts them through EventBus, where the opener picks them up by their tag.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public RequestProxy requestProxy;

    protected boolean dismissOnAction = true;

    private DialogArgs dialogArgs;

    public enum Result {
        COMMIT, NEUTRAL, CANCEL
    }

    public static class DialogArgs {

        private final String tag;

        private final Object[] extras;

        private Result result;

        public DialogArgs(String tag, Object... extra) {
            this.tag = tag;
            this.extras = extra;
        }

        public String getTag() {
            return tag;
        }

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public Object[] getExtras() {
            return extras;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationLauncher.getComponent().injectBaseDialog(this);
    }

    public void setDialogArgs(DialogArgs dialogArgs) {
        this.dialogArgs = dialogArgs;
    }

    public DialogArgs getDialogArgs() {
        return dialogArgs;
    }

    public abstract String getDialogTag();

    /** Tag under which this dialog listens for the results of the dialogs it opens itself. */
    public String getEventTag() {
        return getDialogTag();
    }

    /** Posts the args with the given result, then dismisses when dismissOnAction is set. */
    public void sendResult(Result result) {
        dialogArgs.setResult(result);
        EventBus.getDefault().post(dialogArgs);
        if (dismissOnAction) {
            dismiss();
        }
    }

    public void show(FragmentManager manager) {
        show(manager, getDialogTag());
    }
}
