/*
 * Second step of phone registration, where the user enters the verification code for the phone
 * number passed in through newInstance's arguments. Submitting from the button or the keyboard's
 * Done action rejects an empty code and otherwise calls checkPin. On success the number is saved
 * and the sign-up screen opens. A two-minute countdown started in onActivityCreated shows the
 * remaining time on the resend button. When it ends, the button can re-send the registration
 * request, which starts the countdown again. The typed code survives pause and view restore
 * through the arguments bundle. The integer states of setViewState drive the error text and the
 * progress bar.
 */
package ir.tallabex.parents.ui.fragment.content;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import junit.framework.Assert;

import unnamed.FragmentNavigator;
import unnamed.ParentPreferences;
import unnamed.PhoneNumberRequest;
import unnamed.PinRequest;
import unnamed.ReferenceId;
import unnamed.Session;
import unnamed.ChildApi;
import unnamed.ErrorCallback;
import unnamed.SuccessCallback;
import unnamed.AppLogger;
import unnamed.ErrorResponse;
import unnamed.ResultDto;
import unnamed.LanguageHelper;
import unnamed.ViewUtils;

/**
 * Every view field stays null until onCreateView runs, and the injected fields stay null until
 * onCreate, so each listener depends on both having happened first.
 */
public class RegisterCodeContentFragment extends BaseContentFragment {

    private TextInputLayout codeLayout;
    private CustomEditText codeInput;
    private CustomButton resendButton;
    private ProgressBar progressBar;
    /**
     * Created in onActivityCreated, so it is still null before then, which is why onPause and
     * onResume check it. The resend listener restarts this same instance rather than making a new
     * one.
     */
    private CountDownTimer countDownTimer;

    /**
     * This and the other injected fields are filled by injectRegisterCode in onCreate.
     */
    @Inject
    public ChildApi childApi;

    @Inject
    public LanguageHelper localeProvider;

    @Inject
    public ViewUtils viewUtils;

    @Inject
    public Session accountManager;

    @Inject
    public ParentPreferences preferences;

    /**
     * Only an empty code is rejected locally; getCode never returns null. Any other text, of any
     * length or content, is sent to the server for checking.
     */
    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String code = getCode();
            if (TextUtils.isEmpty(code)) {
                showError(getString(R.string.verification_code_validation_message));
            } else {
                verifyCode(code);
            }
        }
    };

    /**
     * The Done key acts exactly like the submit button and then hides the keyboard. Returning true
     * marks the action as consumed; every other action id returns false so the default editor
     * handling still runs.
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
     * The phone number goes under BUNDLE_KEY_PHONE_NUMBER. Both verifyCode and the resend listener
     * read it back from the arguments rather than from a field.
     */
    public static RegisterCodeContentFragment newInstance(final String phoneNumber) {
        RegisterCodeContentFragment result = new RegisterCodeContentFragment();
        Bundle arguments = new Bundle();
        arguments.putString("BUNDLE_KEY_PHONE_NUMBER", phoneNumber);
        result.setArguments(arguments);

        return result;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarHidden(true);
        // Injection happens here, before onCreateView attaches the listeners, so childApi and
        // viewUtils are already set when the first click or editor action arrives.
        ApplicationLauncher.getComponent().injectRegisterCode(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_verification_code, container, false);

        codeLayout = (TextInputLayout) result.findViewById(R.id.fragment_verification_code_code_layout);
        codeInput = (CustomEditText) result.findViewById(R.id.fragment_verification_code_code_edit_text);
        resendButton = (CustomButton) result.findViewById(R.id.fragment_verification_code_resend_button);
        CustomButton submitButton = (CustomButton) result.findViewById(R.id.primary_button);
        progressBar = (ProgressBar) result.findViewById(R.id.primary_button_progress_bar);
        // Tints the spinner with the action_bar_subtitle colour. SRC_ATOP keeps the drawable's own
        // shape and alpha and only replaces its colour.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.action_bar_subtitle), PorterDuff.Mode.SRC_ATOP);

        codeInput.setOnEditorActionListener(editorActionListener);
        // Only submit gets a listener here. The resend button receives its listener only in the
        // countdown's onFinish.
        submitButton.setOnClickListener(submitClickListener);

        return result;
    }

    @Override
    public String getFragmentName() {
        return "register_code";
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 120000 ms is two minutes before resend is offered, with onTick called about once every
        // 1000 ms.
        long time = 120000;
        countDownTimer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the time left as minutes within the hour and seconds within the minute.
                // For example, 95000 ms gives 1 - 0 = 1 and 95 - 60 = 35, so "01:35" is shown
                // before viewUtils.toPersianDigits.
                resendButton.setText(viewUtils.toPersianDigits(String.format(localeProvider.getLocale(), "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
            }

            @Override
            public void onFinish() {
                // Switches the button from countdown display to an active control: resend text,
                // clickable, clickable-style background and the resend listener. onResume reads
                // this clickable flag to decide whether the timer still needs running.
                resendButton.setText(getActivity().getResources().getString(R.string.resend_button_text));
                resendButton.setClickable(true);
                resendButton.setBackground(getActivity().getResources().getDrawable(R.drawable.resend_button_shape_clickable));
                resendButton.setOnClickListener(resendClickListener);
            }
        }.start();
    }

    /**
     * Shows the sending text, re-sends the registration for the stored number, then makes the
     * button unclickable and restarts the countdown from the full two minutes. The listener itself
     * stays attached, but the button ignores clicks until onFinish makes it clickable again.
     */
    View.OnClickListener resendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            resendButton.setText(getActivity().getResources().getString(R.string.resend_button_text_sending));
            String phoneNumber = getArguments().getString("BUNDLE_KEY_PHONE_NUMBER");
            registerPhone(phoneNumber);
            resendButton.setClickable(false);
            resendButton.setBackground(getActivity().getResources().getDrawable(R.drawable.resend_button_shape));
            countDownTimer.start();
        }
    };

    /**
     * Unlike the first registration screen, success here only clears the progress state and logs
     * the number; it does not navigate. A failure puts the server message under the code field.
     */
    private void registerPhone(final String phoneNumber) {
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
                    }
                },
                new ErrorCallback<ErrorResponse>() {
                    @Override
                    public void onError(final ErrorResponse data) {
                        showError(data.getMessage());
                    }
                });
    }

    @Override
    public void onPause() {
        // Copies the current code into the arguments so that onViewStateRestored can put it back
        // when the view is rebuilt.
        getArguments().putString("BUNDLE_KEY_CODE", getCode());
        super.onPause();
        // onResume starts the cancelled countdown again while resend is still disabled.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-clickable resend button means the countdown has not finished yet, either on first
        // showing or after a resend. Once resend is enabled, the timer is left stopped.
        if (countDownTimer != null && !resendButton.isClickable()) {
            countDownTimer.start();
        }
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        Bundle arguments = getArguments();
        // The "" default leaves the field empty the first time, before onPause has stored any
        // code.
        codeInput.setText(arguments.getString("BUNDLE_KEY_CODE", ""));
    }

    /**
     * Returns "" when the view has not been built or the text is null, so callers never have to
     * deal with null.
     */
    private String getCode() {
        String result = "";
        if (codeInput != null && codeInput.getText() != null) {
            result = codeInput.getText().toString();
        }
        return result;
    }

    /**
     * On success the phone number is saved under ParentPreferences.PHONE_NUMBER_KEY before moving
     * to sign-up. On error the server message is shown under the code field.
     */
    private void verifyCode(final String code) {
        // Progress is shown before the request. The success callback sets state 0, and the error
        // callback sets state 1 through showError, so the spinner is hidden on either outcome.
        setViewState(2);
        final String phoneNumber = getArguments().getString("BUNDLE_KEY_PHONE_NUMBER");
        childApi.checkPin(phoneNumber, new PinRequest(code), this,
                new SuccessCallback<ResultDto>() {
                    @Override
                    public void onSuccess(ResultDto data) {
                        handleResponse(data);
                    }

                    public void handleResponse(final ResultDto response) {
                        setViewState(0);
                        AppLogger.logVerbose("TallabexContentFragment", "Authorization phone number: " + phoneNumber);
                        preferences.saveString(ParentPreferences.PHONE_NUMBER_KEY, phoneNumber);
                        FragmentNavigator.startFragment(getActivity(), SignUpContentFragment.newInstance());

                    }
                },
                new ErrorCallback<ErrorResponse>() {
                    @Override
                    public void onError(final ErrorResponse data) {
                        showError(data.getMessage());
                    }
                });
    }

    /**
     * State 1 enables the layout's error area first, and the message is set afterwards. Case 1 in
     * setViewState does not clear the old error; this call overwrites it.
     */
    private void showError(final String message) {
        setViewState(1);
        codeLayout.setError(message);
    }

    /**
     * Shows the view for the given state: 0 content, 1 error, 2 progress.
     */
    private void setViewState(final int viewState) {
        // Cases 0 and 2 clear and disable the error. Only 2 shows the spinner. Any value other
        // than 0, 1 or 2 reaches Assert.fail, which throws junit's AssertionFailedError.
        switch (viewState) {
            case 0:
                codeLayout.setError(null);
                codeLayout.setErrorEnabled(false);
                progressBar.setVisibility(View.GONE);
                break;
            case 1:
                codeLayout.setErrorEnabled(true);
                progressBar.setVisibility(View.GONE);
                break;
            case 2:
                codeLayout.setError(null);
                codeLayout.setErrorEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                Assert.fail();
        }
    }
}
