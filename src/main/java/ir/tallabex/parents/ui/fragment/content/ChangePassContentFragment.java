/*
 * Runs a change-password form with old, new and confirm fields. A tap on the register button, or
 * the Done action on the confirm field, goes through submitListener. It checks the fields in order
 * and either shows a single error on the shared TextInputLayout or calls changePassword.
 * changePassword saves the new password on a background AsyncTask and opens the child list when
 * the session then reports a password. Typed text is kept in the arguments bundle from
 * onDestroyView to onViewStateRestored, so it survives the view being rebuilt.
 */
package ir.tallabex.parents.ui.fragment.content;

import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import ir.zennetro.core.ui.view.CustomButton;
import ir.zennetro.core.ui.view.CustomEditText;
import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.R;

import javax.inject.Inject;

import junit.framework.Assert;

import unnamed.FragmentNavigator;
import unnamed.Session;
import unnamed.ViewUtils;

/**
 * The type Change pass content fragment.
 */
public class ChangePassContentFragment extends BaseContentFragment {
    /**
     * Checks the old password, then stores the new one.
     */
    @Inject
    public Session accountService;
    @Inject
    public ViewUtils viewUtils;
    /**
     * One TextInputLayout shows every error message of the form, whichever field caused it.
     */
    private TextInputLayout inputLayout;
    /**
     * Only the Done action is handled: it runs the same submit logic as the button, hides the
     * keyboard and returns true. Any other action returns false and keeps its default handling.
     * submitListener is declared below but is read only when an action arrives, and by then every
     * field has been initialized.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitListener.onClick(textView);
                handled = true;

                viewUtils.hideKeyboard(getActivity());
            }
            return handled;
        }
    };
    private CustomEditText oldPasswordField;
    private CustomEditText newPasswordField;
    private CustomEditText confirmPasswordField;
    private ProgressBar progressBar;
    private View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String oldPassword = getOldPassword();
            String firstNewPassword = getFirstNewPassword();
            String secondNewPassword = getSecondNewPassword();

            // Checks run in a fixed order and only the first failure is shown. An empty old
            // password never reaches matchesPassword. Next come an empty new password, an empty
            // confirmation, and then a mismatch.
            if (TextUtils.isEmpty(oldPassword) || (!accountService.matchesPassword(oldPassword))) {
                showError(getString(R.string.wrong_old_password_error));
            } else {
                if (TextUtils.isEmpty(firstNewPassword)) {
                    showError(getString(R.string.empty_new_password_error));
                } else {
                    if (TextUtils.isEmpty(secondNewPassword)) {
                        showError(getString(R.string.empty_confirm_password_error));
                    } else {
                        // Compared exactly with equals, so "abc" and "abc " count as different and
                        // show the mismatch error.
                        if (firstNewPassword.equals(secondNewPassword)) {
                            changePassword(firstNewPassword);
                        } else {
                            showError(getString(R.string.password_not_match_error));
                        }
                    }
                }
            }

        }
    };

    /**
     * New instance change pass content.
     *
     * @return the change pass content
     */
    public static ChangePassContentFragment newInstance() {
        ChangePassContentFragment fragment = new ChangePassContentFragment();
        // An empty Bundle is always set, so onDestroyView and onViewStateRestored can call
        // getArguments() without a null check.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationLauncher.getComponent().injectChangePass(this);
        setActionBarHidden(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_pass, container, false);

        inputLayout = (TextInputLayout) view.findViewById(R.id.textInputLayout);

        oldPasswordField = (CustomEditText) view.findViewById(R.id.oldPassword);
        newPasswordField = (CustomEditText) view.findViewById(R.id.firstNewPassword);
        confirmPasswordField = (CustomEditText) view.findViewById(R.id.secondNewPassword);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        CustomButton regButton = (CustomButton) view.findViewById(R.id.regButton);

        // Tints the indeterminate spinner white; SRC_ATOP keeps the drawable's shape and replaces
        // only its color.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white),
                PorterDuff.Mode.SRC_ATOP);
        confirmPasswordField.setOnEditorActionListener(editorActionListener);
        regButton.setOnClickListener(submitListener);
        return view;
    }

    @Override
    public String getFragmentName() {
        return "Change-Pass";
    }

    @Override
    public void onDestroyView() {
        // Saves the typed text under fixed keys before the superclass call. onViewStateRestored writes the same
        // keys back into the fields.
        getArguments().putString("BUNDLE_KEY_OLD_PASSWORD", getOldPassword());
        getArguments().putString("BUNDLE_KEY_FIRST_NEW_PASSWORD", getFirstNewPassword());
        getArguments().putString("BUNDLE_KEY_SECOND_NEW_PASSWORD", getSecondNewPassword());
        super.onDestroyView();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // On the first display none of the keys exist yet, so getString returns null and the
        // fields stay empty. After a rebuild they get back the text that onDestroyView saved.
        oldPasswordField.setText(getArguments().getString("BUNDLE_KEY_OLD_PASSWORD"));
        newPasswordField.setText(getArguments().getString("BUNDLE_KEY_FIRST_NEW_PASSWORD"));
        confirmPasswordField.setText(getArguments().getString("BUNDLE_KEY_SECOND_NEW_PASSWORD"));
    }

    private void changePassword(String newPassWord) {
        // State 2 clears any earlier error before the save starts, so an old message does not stay
        // visible while the task runs.
        setErrorState(2);
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String[] params) {
                // Runs off the main thread. setPassword saves; the result is hasPassword(), and only true
                // moves on to the child list.
                accountService.setPassword(params[0]);
                return accountService.hasPassword();
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // result is hasPassword() read after setPassword. false shows
                // error_change_password and keeps the user on this form.
                if (result) {
                    setErrorState(0);
                    FragmentNavigator.startFragment(getActivity(), ChildListContentFragment.newInstance());
                } else {
                    showError(ChangePassContentFragment.this.getString(R.string.error_change_password));
                }
            }
        }.execute(new String[]{newPassWord});
    }

    /**
     * Returns "" instead of null when the view is not built or has no text. The same holds for the
     * two getters below, so submitListener and onDestroyView can pass the value on directly.
     */
    private String getOldPassword() {
        if ((oldPasswordField == null) || (oldPasswordField.getText() == null)) {
            return "";
        }
        return oldPasswordField.getText().toString();
    }

    private String getFirstNewPassword() {
        if ((newPasswordField == null) || (newPasswordField.getText() == null)) {
            return "";
        }
        return newPasswordField.getText().toString();
    }

    private String getSecondNewPassword() {
        if ((confirmPasswordField == null) || (confirmPasswordField.getText() == null)) {
            return "";
        }
        return confirmPasswordField.getText().toString();
    }

    /**
     * Enables error display and then puts the message on the shared layout, replacing any previous
     * message.
     */
    private void showError(String error) {
        setErrorState(1);
        inputLayout.setError(error);
    }

    /**
     * States 0 and 2 have the same effect: they clear the message and disable error display. State
     * 1 only enables it and leaves the text to showError. Any other value reaches Assert.fail,
     * which throws.
     */
    private void setErrorState(int errorState) {
        switch (errorState) {
            case 0:
                inputLayout.setError(null);
                inputLayout.setErrorEnabled(false);
                break;
            case 1:
                inputLayout.setErrorEnabled(true);
                break;
            case 2:
                inputLayout.setError(null);
                inputLayout.setErrorEnabled(false);
                break;
            default:
                Assert.fail();
                break;
        }
    }
}
