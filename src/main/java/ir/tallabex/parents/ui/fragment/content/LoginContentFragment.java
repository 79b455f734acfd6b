/*
 * Handles the password screen and its forgot-password path. The login button and the keyboard's
 * done action share one listener. It rejects empty input and otherwise checks the password with
 * Session.verifyAndUnlock off the main thread, then opens the child list on success. The forgot
 * link sends the stored parent phone number to ChildApi.registerParent with a progress dialog
 * showing, and on success opens RegisterCodeContentFragment for it. Typed text survives a rebuilt
 * view by being stored in the arguments bundle in onDestroyView and read back in
 * onViewStateRestored.
 */
package ir.tallabex.parents.ui.fragment.content;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ir.zennetro.core.ui.view.CustomButton;
import ir.zennetro.core.ui.view.CustomEditText;
import ir.zennetro.core.ui.view.CustomTextView;
import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.R;
import ir.tallabex.parents.ui.fragment.dialog.ProgressDialogFragment;

import javax.inject.Inject;

import junit.framework.Assert;

import unnamed.AppLogger;
import unnamed.ErrorCallback;
import unnamed.ErrorResponse;
import unnamed.FragmentNavigator;
import unnamed.ParentPreferences;
import unnamed.ChildApi;
import unnamed.PhoneNumberRequest;
import unnamed.ReferenceId;
import unnamed.Session;
import unnamed.SuccessCallback;
import unnamed.ViewUtils;

public class LoginContentFragment extends BaseContentFragment {
    @Inject
    public ViewUtils viewUtils;
    @Inject
    public Session session;
    @Inject
    public ChildApi childApi;
    @Inject
    public ParentPreferences preferences;
    private CustomEditText passwordInput;
    private TextInputLayout passwordLayout;
    private CustomTextView statusText;
    private ProgressDialogFragment progressDialog;

    /**
     * An empty bundle is set so that getArguments() is never null when onDestroyView and
     * onViewStateRestored use it.
     */
    public static LoginContentFragment newInstance() {
        LoginContentFragment fragment = new LoginContentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears the fragment stack first, then only returns the screen to show; the caller has to
     * start it. If a password is set it returns login, otherwise sign-up.
     */
    public static BaseContentFragment selectStartFragment(FragmentActivity activity, Session session) {
        FragmentNavigator.clearFragments(activity, "Remove all", false);
        if (session.hasPassword()) {
            return LoginContentFragment.newInstance();
        } else {
            return SignUpContentFragment.newInstance();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before the listeners run, since they use session, childApi,
        // preferences and viewUtils.
        ApplicationLauncher.getComponent().injectLogin(this);
        setActionBarHidden(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_login, container, false);
        passwordLayout = (TextInputLayout) view.findViewById(R.id.password_layout);
        passwordInput = (CustomEditText) view.findViewById(R.id.password_input);
        CustomButton loginButton = (CustomButton) view.findViewById(R.id.login);
        CustomTextView forgotPasswordText = (CustomTextView) view.findViewById(R.id.forget_password);
        statusText = (CustomTextView) view.findViewById(R.id.status);

        passwordInput.setOnEditorActionListener(editorActionListener);
        forgotPasswordText.setOnClickListener(forgotClickListener);

        loginButton.setOnClickListener(loginClickListener);

        // Built once per view; setLoadingState shows and dismisses this instance.
        progressDialog = ProgressDialogFragment.newInstance(getString(R.string.informing),
                new ProgressDialogFragment.ProgressArgs(getSubscriberId(), new Bundle()));

        return view;
    }

    @Override
    public String getFragmentName() {
        return "login";
    }


    /**
     * doInBackground runs on a worker thread and onPostExecute on the main thread, so the view
     * updates happen on the main thread. Each call starts a separate task.
     */
    private void submitLogin(String password) {
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... params) {
                return session.verifyAndUnlock(params[0]);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (result) {
                    // Clearing the field means onDestroyView stores an empty password in the
                    // arguments instead of the one that worked.
                    passwordInput.setText("");
                    FragmentNavigator.startFragment(LoginContentFragment.this.getActivity(), ChildListContentFragment.newInstance());
                } else
                    showPasswordError(LoginContentFragment.this.getString(R.string.wrong_password));
            }
        }.execute(password);
    }

    /**
     * Field initializers run at construction, before onCreateView attaches these listeners, even
     * though they are declared further down.
     */
    private View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String password = getPassword();
            if (TextUtils.isEmpty(password)) {
                showPasswordError(getString(R.string.empty_password_msg));
            } else {
                submitLogin(password);
            }
        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Reuses the button's logic, so the done key does the same empty check and submit.
                loginClickListener.onClick(v);
                handled = true;
                viewUtils.hideKeyboard(getActivity());
            }
            return handled;
        }
    };

    private View.OnClickListener forgotClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String phone = preferences.getString(ParentPreferences.PHONE_NUMBER_KEY, "");
            // With no stored phone number the tap does nothing and shows no message.
            if (!TextUtils.isEmpty(phone)) {
                requestRegistrationCode(phone);
            }
        }
    };

    private void requestRegistrationCode(final String phone) {
        setLoadingState(2);

        childApi.registerParent(new PhoneNumberRequest(phone), this, new SuccessCallback<ReferenceId>() {
            @Override
            public void onSuccess(ReferenceId referenceId) {
                // Idle dismisses the dialog and clears the status line before moving to code
                // entry.
                setLoadingState(0);
                AppLogger.logVerbose("TallabexContentFragment", "Register phone number: " + phone);
                FragmentNavigator.startFragment(LoginContentFragment.this.getActivity(),
                        RegisterCodeContentFragment.newInstance(phone));
            }
        }, new ErrorCallback<ErrorResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                // The error state dismisses the dialog but leaves the status text, which the next
                // line replaces with the server message.
                setLoadingState(1);
                setStatusText(error.getMessage());
            }
        });
    }

    private String getPassword() {
        // Returns an empty string when the view or its text is missing, so a null is never stored
        // in the arguments.
        return passwordInput == null || passwordInput.getText() == null ? "" :
                passwordInput.getText().toString();
    }

    @Override
    public void onDestroyView() {
        // Writes the current input into the arguments under BUNDLE_KEY_PASSWORD. onViewStateRestored reads
        // it back into the field.
        getArguments().putString("BUNDLE_KEY_PASSWORD", getPassword());
        super.onDestroyView();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The super call restores the EditText's own saved state, then this line overwrites it
        // with the arguments value. The first time, that value is "", which clears the field.
        passwordInput.setText(getArguments().getString("BUNDLE_KEY_PASSWORD", ""));
    }

    private void showPasswordError(String error) {
        passwordLayout.setError(error);
    }

    // 0: idle, 1: error, 2: loading
    private void setLoadingState(int loadingState) {
        switch (loadingState) {
            case 0:
                progressDialog.dismiss();
                statusText.setText("");
                break;
            case 1:
                progressDialog.dismiss();
                break;
            case 2:
                progressDialog.show(getActivity().getSupportFragmentManager());
                statusText.setText("");
                break;
            default:
                // Any value other than 0, 1 or 2 fails with an assertion error.
                Assert.fail();
        }
    }

    private void setStatusText(String errorMessage) {
        statusText.setText(errorMessage);
    }
}
