package ir.tallabex.parents.ui.fragment.content;

import android.graphics.PorterDuff;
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

import javax.inject.Inject;

import ir.zennetro.core.ui.view.CustomButton;
import ir.zennetro.core.ui.view.CustomEditText;
import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.R;

import junit.framework.Assert;

import unnamed.InputValidator;
import unnamed.FragmentNavigator;
import unnamed.ChildApi;
import unnamed.ErrorCallback;
import unnamed.SuccessCallback;
import unnamed.ErrorResponse;
import unnamed.ResultDto;
import unnamed.ViewUtils;
import unnamed.RegistrationRequest;

/**
 * Add-child form. Fields are checked in order (name, phone number, national ID), and only the first
 * failing field shows an error.
 */
public class AddChildContentFragment extends BaseContentFragment {
    @Inject
    public ViewUtils viewUtils;
    @Inject
    public ChildApi childApi;
    private CustomEditText nameInput;
    private CustomEditText phoneNumberInput;
    private CustomEditText nationalIdInput;
    private TextInputLayout nameLayout;
    private TextInputLayout phoneNumberLayout;
    private TextInputLayout nationalIdLayout;
    private ProgressBar progressBar;
    private String savedName;
    private String savedPhoneNumber;
    private String savedNationalId;
    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final String name = getName();
            if (TextUtils.isEmpty(name)) {
                showFieldError(nameLayout, getString(R.string.please_enter_child_name));
            } else {

                String phoneNumber = getPhoneNumber();
                if (!InputValidator.isPhoneNumber(phoneNumber)) {
                    showFieldError(phoneNumberLayout, getString(R.string.plaese_enter_email_mobile));
                } else {
                    String nationalId = getNationalId();
                    // The national ID must be exactly 10 characters, e.g. "9121234567" passes and
                    // "09121234567" (11 characters) fails.
                    if (nationalId == null || nationalId.length() != 10) {
                        showFieldError(nationalIdLayout, getString(R.string.please_enter_phone_number));
                    } else {
                        submitForm(name, phoneNumber, nationalId);
                    }
                }
            }
        }
    };
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done on the keyboard runs the same checks and submit as the button, then hides
                // the keyboard.
                submitClickListener.onClick(v);
                viewUtils.hideKeyboard(getActivity());
                return true;
            }
            // Other editor actions are left to default handling.
            return false;
        }
    };

    public static AddChildContentFragment newInstance() {
        AddChildContentFragment fragment = new AddChildContentFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarHidden(true);
        ApplicationLauncher.getComponent().injectAddChild(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.content_add_child, container, false);
        nameInput = (CustomEditText) view.findViewById(R.id.name);
        phoneNumberInput = (CustomEditText) view.findViewById(R.id.phone_number);
        nationalIdInput = (CustomEditText) view.findViewById(R.id.phone);
        nationalIdLayout = (TextInputLayout) view.findViewById(R.id.phone_layout);
        phoneNumberLayout = (TextInputLayout) view.findViewById(R.id.phone_number_layout);
        nameLayout = (TextInputLayout) view.findViewById(R.id.name_layout);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        CustomButton submitButton = (CustomButton) view.findViewById(R.id.submit_button);

        phoneNumberInput.setOnEditorActionListener(editorActionListener);
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.green_300), PorterDuff.Mode.SRC_ATOP);
        submitButton.setOnClickListener(submitClickListener);

        return view;
    }

    @Override
    public String getFragmentName() {
        return "add-child";
    }

    @Override
    public Bundle saveState() {
        // The base bundle already holds the action-bar flags; the name, phone-number and national-ID
        // values are added here.
        Bundle bundle = super.saveState();
        savedName = getName();
        savedPhoneNumber = getPhoneNumber();
        savedNationalId = getNationalId();
        bundle.putString("BUNDLE_KEY_CHILE_NAME", savedName);
        bundle.putString("BUNDLE_KEY_PHONE_NUMBER", savedPhoneNumber);
        bundle.putString("BUNDLE_KEY_PHONE", savedNationalId);
        return bundle;
    }

    @Override
    public void onDestroyView() {
        // Captured before super.onDestroyView(), which calls saveState. After that, the getters fall back to
        // these values once the inputs are gone.
        savedName = getName();
        savedPhoneNumber = getPhoneNumber();
        savedNationalId = getNationalId();
        super.onDestroyView();
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        savedName = bundle.getString("BUNDLE_KEY_CHILE_NAME");
        savedPhoneNumber = bundle.getString("BUNDLE_KEY_PHONE_NUMBER");
        savedNationalId = bundle.getString("BUNDLE_KEY_PHONE");
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Text is put back only after the view exists, since the inputs are created in onCreateView().
        nameInput.setText(savedName);
        phoneNumberInput.setText(savedPhoneNumber);
        nationalIdInput.setText(savedNationalId);
    }

    private void submitForm(String name, String phoneNumber, String nationalId) {
        // State 2 clears old errors and shows the progress bar while the request runs.
        setFormState(2);
        ErrorCallback<ErrorResponse> errorCallback = new ErrorCallback<ErrorResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                // Server errors always appear under the national ID field. showFieldError also hides the
                // progress bar.
                showNationalIdError(error.getMessage());
            }
        };
        SuccessCallback<ResultDto> successCallback = new SuccessCallback<ResultDto>() {
            @Override
            public void onSuccess(ResultDto result) {
                // Clears errors and the progress bar before moving on, so the form is clean if the
                // user comes back to it.
                setFormState(0);
                FragmentNavigator.startFragment(getActivity(), AddChildResultContentFragment.newInstance());
            }
        };
        childApi.addKid(new RegistrationRequest(name, phoneNumber, nationalId), this, successCallback, errorCallback);
    }

    /**
     * Returns live text while the view exists, otherwise the last captured value, which may be
     * null.
     */
    private String getName() {
        if (nameInput != null && nameInput.getText() != null) {
            return nameInput.getText().toString();
        }
        return savedName;
    }

    private String getPhoneNumber() {
        if (phoneNumberInput != null && phoneNumberInput.getText() != null) {
            return phoneNumberInput.getText().toString();
        }
        return savedPhoneNumber;
    }

    private String getNationalId() {
        if (nationalIdInput != null && nationalIdInput.getText() != null) {
            return nationalIdInput.getText().toString();
        }
        return savedNationalId;
    }

    private void showNationalIdError(String message) {
        showFieldError(nationalIdLayout, message);
    }

    private void showFieldError(TextInputLayout inputLayout, String message) {
        setFormState(1);
        inputLayout.setErrorEnabled(true);
        inputLayout.setError(message);
    }

    // 0: idle with errors cleared, 1: an error is about to be shown, 2: request in progress
    private void setFormState(int state) {
        switch (state) {
            case 1:
                progressBar.setVisibility(View.GONE);
                // Falls through: earlier field errors are cleared, so only the new one shows.
            case 0:
                nameLayout.setError(null);
                phoneNumberLayout.setError(null);
                nationalIdLayout.setError(null);
                nameLayout.setErrorEnabled(false);
                phoneNumberLayout.setErrorEnabled(false);
                nationalIdLayout.setErrorEnabled(false);
                progressBar.setVisibility(View.GONE);
                break;
            case 2:
                nameLayout.setError(null);
                phoneNumberLayout.setError(null);
                nationalIdLayout.setError(null);
                nameLayout.setErrorEnabled(false);
                phoneNumberLayout.setErrorEnabled(false);
                nationalIdLayout.setErrorEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                break;
            // Only states 0, 1 and 2 are allowed; any other value fails an assertion.
            default:
                Assert.fail();
        }
    }

}
