/*
 * First registration step, where the user types a phone number. InputValidator.isPhoneNumber
 * checks the number, and registerParent sends it. On success RegisterCodeContentFragment opens
 * with the same number. Submitting works from the button or the Done key, and setViewState's
 * integer states switch between the error text and the progress spinner. The typed number is
 * copied into the arguments in onPause and put back in onViewStateRestored.
 */
package ir.tallabex.parents.ui.fragment.content;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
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

import unnamed.PhoneNumberRequest;
import unnamed.ReferenceId;
import unnamed.InputValidator;
import unnamed.FragmentNavigator;
import unnamed.ChildApi;
import unnamed.ErrorCallback;
import unnamed.SuccessCallback;
import unnamed.AppLogger;
import unnamed.ErrorResponse;
import unnamed.ViewUtils;

/**
 * RegisterContentFragment is used to register a phone number
 */
public class RegisterContentFragment extends BaseContentFragment {

    private TextInputLayout phoneLayout;
    private CustomEditText phoneInput;
    private ProgressBar progressBar;

    @Inject
    public ChildApi childApi;

    @Inject
    public ViewUtils viewUtils;

    /**
     * A number that fails InputValidator gets the validation message and no request. Only a
     * passing number reaches registerPhone.
     */
    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String phoneNumber = getPhoneNumber();
            if (!InputValidator.isPhoneNumber(phoneNumber)) {
                showError(getString(R.string.phone_number_validation_message));
            } else {
                registerPhone(phoneNumber);
            }
        }
    };

    /**
     * Done on the phone field submits the same way as the button, then hides the keyboard. It
     * returns true only for IME_ACTION_DONE, so other keys keep their default behaviour.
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
     * The bundle starts empty but is still attached, because onPause writes into getArguments()
     * and onViewStateRestored reads from it with a "" default.
     */
    public static RegisterContentFragment newInstance() {
        RegisterContentFragment result = new RegisterContentFragment();
        Bundle arguments = new Bundle();
        result.setArguments(arguments);
        return result;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarHidden(true);
        // Injection in onCreate means childApi and viewUtils are set before onCreateView attaches
        // the listeners that use them.
        ApplicationLauncher.getComponent().injectRegister(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_register, container, false);

        phoneLayout = (TextInputLayout) result.findViewById(R.id.fragment_register_phone_layout);
        phoneInput = (CustomEditText) result.findViewById(R.id.fragment_register_phone_text_box);
        CustomButton submitButton = (CustomButton) result.findViewById(R.id.primary_button);
        progressBar = (ProgressBar) result.findViewById(R.id.primary_button_progress_bar);
        // The spinner drawable is tinted with action_bar_subtitle in SRC_ATOP mode, so only its
        // colour changes.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.action_bar_subtitle), PorterDuff.Mode.SRC_ATOP);

        phoneInput.setOnEditorActionListener(editorActionListener);
        submitButton.setOnClickListener(submitClickListener);

        return result;
    }

    @Override
    public String getFragmentName() {
        return "register";
    }

    @Override
    public void onPause() {
        // Stores the typed number in this fragment's own arguments so the text reappears when the
        // view is restored.
        getArguments().putString("BUNDLE_KEY_PHONE_NUMBER", getPhoneNumber());
        super.onPause();
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        Bundle arguments = getArguments();
        // The first time no number is stored yet, so the "" default gives an empty field.
        phoneInput.setText(arguments.getString("BUNDLE_KEY_PHONE_NUMBER", ""));
    }

    /**
     * Send a register phone number request to server
     */
    private void registerPhone(final String phoneNumber) {
        // Progress is shown first. Success resets to state 0 and error to state 1, so the spinner
        // is hidden on both outcomes.
        setViewState(2);
        childApi.registerParent(new PhoneNumberRequest(phoneNumber), this,
                new SuccessCallback<ReferenceId>() {
                    @Override
                    public void onSuccess(ReferenceId data) {
                        handleResponse(data);
                    }

                    public void handleResponse(final ReferenceId response) {
                        setViewState(0);
                        AppLogger.logVerbose("TallabexContentFragment", "Register phone number: " + phoneNumber);
                        // The next screen receives the phoneNumber captured when the request was
                        // sent, not whatever the field holds now.
                        FragmentNavigator.startFragment(getActivity(), RegisterCodeContentFragment.newInstance(phoneNumber));
                    }
                },
                new ErrorCallback<ErrorResponse>() {
                    @Override
                    public void onError(final ErrorResponse data) {
                        showError(data.getMessage());
                    }
                });
    }

    private void showError(final String message) {
        setViewState(1);
        phoneLayout.setError(message);
    }

    /**
     * Shows corresponding view on the given state
     *
     * @param viewState view state of the fragment: 0 Content, 1 Error or 2 Progress state.
     */
    private void setViewState(final int viewState) {
        // Case 2 hides the error before showing the spinner. Case 1 only enables the error area,
        // and showError sets the message right after.
        switch (viewState) {
            case 0:
                phoneLayout.setError(null);
                phoneLayout.setErrorEnabled(false);
                progressBar.setVisibility(View.GONE);
                break;
            case 1:
                phoneLayout.setErrorEnabled(true);
                progressBar.setVisibility(View.GONE);
                break;
            case 2:
                phoneLayout.setError(null);
                progressBar.setVisibility(View.VISIBLE);
                phoneLayout.setErrorEnabled(false);
                break;
            default:
                // Any state besides 0, 1 or 2 throws junit's AssertionFailedError.
                Assert.fail();
        }
    }

    /**
     * @return returns the phone number or an empty string
     */
    private String getPhoneNumber() {
        String result = "";
        if (phoneInput != null && phoneInput.getText() != null) {
            result = phoneInput.getText().toString();
        }
        return result;
    }

}
