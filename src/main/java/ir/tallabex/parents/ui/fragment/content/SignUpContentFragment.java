/*
 * Final registration step, where the user types a password twice. If the first entry is non-empty
 * and both entries match, Session.setPassword runs on an AsyncTask. When Session then reports a
 * stored password, the child list screen opens. A mismatch, empty input or failed save shows an
 * error under the password field, using the same three integer view states as the other
 * registration screens. Both fields are copied into the arguments on pause and set again when the
 * view state is restored.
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

import unnamed.Session;
import unnamed.FragmentNavigator;
import unnamed.ViewUtils;

public class SignUpContentFragment extends BaseContentFragment {

    private TextInputLayout passwordLayout;
    @Inject
    public ViewUtils viewUtils;

    @Inject
    public Session accountManager;

    private ProgressBar progressBar;

    private CustomEditText passwordInput;
    private CustomEditText confirmInput;
    /**
     * An empty first entry is rejected even if the second is also empty. Equality is exact, so
     * "abc" and "abc " count as different and show the validation message.
     */
    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String firstPassword = getFirstPassword();
            String secondPassword = getSecondPassword();
            if (TextUtils.isEmpty(firstPassword) || !firstPassword.equals(secondPassword)) {
                showError(getString(R.string.input_password_validation_message));
            } else {
                savePassword(firstPassword);
            }
        }
    };

    /**
     * Only the confirm field gets this listener, so Done on the first password field does not
     * submit.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean result = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitClickListener.onClick(v);
                viewUtils.hideKeyboard(getActivity());
                result = true;
            }
            return result;
        }
    };

    /**
     * The bundle starts empty; onPause later writes both password entries into it.
     */
    public static SignUpContentFragment newInstance() {
        SignUpContentFragment result = new SignUpContentFragment();
        Bundle arguments = new Bundle();
        result.setArguments(arguments);

        return result;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before onCreateView, so viewUtils and accountManager are set by the time
        // any listener can run.
        ApplicationLauncher.getComponent().injectSignUp(this);
        setActionBarHidden(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_signup, container, false);

        passwordLayout = (TextInputLayout) result.findViewById(R.id.fragment_signup_password_layout);
        passwordInput = (CustomEditText) result.findViewById(R.id.fragment_signup_password_edit_text);
        confirmInput = (CustomEditText) result.findViewById(R.id.fragment_signup_confirm_edit_text);
        CustomButton submitButton = (CustomButton) result.findViewById(R.id.primary_button);

        progressBar = (ProgressBar) result.findViewById(R.id.primary_button_progress_bar);
        // This screen tints the spinner with accent_blue instead of the subtitle colour used on
        // the registration screens.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.accent_blue), PorterDuff.Mode.SRC_ATOP);

        confirmInput.setOnEditorActionListener(editorActionListener);
        submitButton.setOnClickListener(submitClickListener);

        return result;
    }

    @Override
    public String getFragmentName() {
        return "signUp";
    }

    private void savePassword(final String password) {
        // The spinner is shown before the background task starts. onPostExecute moves to state 0
        // or state 1, and both hide it again.
        setViewState(2);
        // setPassword (which saves) runs off the UI thread. onPostExecute receives hasPassword.
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... params) {
                // params[0] is the single password given to execute. Success is judged by the
                // later hasPassword call, not by the setPassword call itself.
                accountManager.setPassword(params[0]);
                return accountManager.hasPassword();
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // When no password is stored, the form stays open with a validation message.
                if (result) {
                    setViewState(0);
                    // State 0 clears the form's progress and error before the child list screen
                    // replaces this fragment.
                    FragmentNavigator.startFragment(getActivity(), ChildListContentFragment.newInstance());
                } else {
                    showError(getString(R.string.input_validation_failed_message));
                }
            }
        }.execute(password);
    }


    /**
     * Both getters return "" instead of null when the view is missing or the text is null, so
     * equals in the submit listener cannot throw.
     */
    private String getFirstPassword() {
        String result = "";
        if (passwordInput != null && passwordInput.getText() != null) {
            result = passwordInput.getText().toString();
        }
        return result;
    }

    private String getSecondPassword() {
        String result = "";
        if (confirmInput != null && confirmInput.getText() != null) {
            result = confirmInput.getText().toString();
        }
        return result;
    }

    @Override
    public void onPause() {
        // Both entries are copied into the arguments under separate keys so that
        // onViewStateRestored can refill each field.
        getArguments().putString("BUNDLE_KEY_FIRST_PASSWORD", getFirstPassword());
        getArguments().putString("BUNDLE_KEY_SECOND_PASSWORD", getSecondPassword());
        super.onPause();
    }


    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        Bundle arguments = getArguments();
        // Unlike the other screens, getString has no default here, so before any pause it returns
        // null for both keys.
        passwordInput.setText(arguments.getString("BUNDLE_KEY_FIRST_PASSWORD"));
        confirmInput.setText(arguments.getString("BUNDLE_KEY_SECOND_PASSWORD"));
    }


    /**
     * Shows the view for the given state: 0 content, 1 error, 2 progress.
     */
    private void setViewState(final int viewState) {
        // Case 1 leaves any earlier message in place and only enables the error area; showError
        // sets the new text right after. Values outside 0 to 2 throw through Assert.fail.
        switch (viewState) {
            case 0:
                passwordLayout.setError(null);
                passwordLayout.setErrorEnabled(false);
                progressBar.setVisibility(View.GONE);
                break;
            case 1:
                passwordLayout.setErrorEnabled(true);
                progressBar.setVisibility(View.GONE);
                break;
            case 2:
                passwordLayout.setError(null);
                passwordLayout.setErrorEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                Assert.fail();
        }
    }

    private void showError(final String message) {
        setViewState(1);
        passwordLayout.setError(message);
    }
}
