package ir.tallabex.parents.ui.fragment.content;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import ir.zennetro.core.ui.view.CustomTextView;
import ir.tallabex.parents.R;
import ir.tallabex.parents.ui.fragment.dialog.BaseDialogFragment;
import ir.tallabex.parents.ui.fragment.dialog.ConfigNotSavedDialogFragment;

import junit.framework.Assert;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ErrorCallback;
import unnamed.SuccessCallback;
import unnamed.AppLogger;
import unnamed.ErrorResponse;
import unnamed.ResultDto;
import unnamed.ToastMessage;

/**
 * Base for config screens. It sets up the shared layout, the save button and a progress bar driven
 * by events, and asks for confirmation before leaving with unsaved changes.
 */
public abstract class BaseConfigContentFragment extends BaseContentFragment {
    private ProgressBar progressBar;
    /**
     * Set by ConfigChangedEvent and cleared when a save starts, whatever the save's result.
     */
    private boolean configDirty = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_config, container, false);
        View saveBtn = view.findViewById(R.id.save_config);
        CustomTextView titleTextView = (CustomTextView) view.findViewById(R.id.title);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar.setVisibility(View.VISIBLE);
                saveConfig();
            }
        });
        titleTextView.setText(getTitleText());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView(), so the @Subscribe handlers below only
        // run between the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void saveConfig() {
        progressBar.setVisibility(View.VISIBLE);
        SuccessCallback<ResultDto> successCallback = new SuccessCallback<ResultDto>() {
            @Override
            public void onSuccess(ResultDto result) {
                progressBar.setVisibility(View.GONE);
                ToastMessage.makeToast(getContext(), R.string.config_saved_successfully).show();
            }
        };
        ErrorCallback<ErrorResponse> errorCallback = new ErrorCallback<ErrorResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                progressBar.setVisibility(View.GONE);
                ToastMessage.makeToast(getActivity(), error.getMessage()).show();
            }
        };
        String phoneNumber = getPhoneNumber();
        // Cleared before sending, so the user can leave after a failed save without the dialog; a
        // later change event sets it again.
        configDirty = false;
        sendConfig(phoneNumber, this, successCallback, errorCallback);
    }

    protected abstract void sendConfig(String phoneNumber, BaseConfigContentFragment fragment, SuccessCallback<ResultDto> successCallback, ErrorCallback<ErrorResponse> errorCallback);

    protected abstract String getTitleText();

    protected String getPhoneNumber() {
        // The arguments must carry a non-empty phone number; an empty one fails an assertion.
        String phoneNumber = getArguments().getString("BUNDLE_KEY_PHONE_NUMBER");
        if (TextUtils.isEmpty(phoneNumber)) {
            Assert.fail("Phone number is empty");
            return "";
        }
        return phoneNumber;
    }

    @Override
    public Boolean canNavigateBack() {
        Boolean canBack;
        if (configDirty) {
            // Unsaved changes: ask the user first and hold back navigation
            ConfigNotSavedDialogFragment.newInstance(new ConfigNotSavedDialogFragment.ConfigNotSavedArgs(getSubscriberId())).show(getActivity().getSupportFragmentManager());
            // Null makes MainActivity.onBackPressed neither navigate nor show the exit toast while
            // the dialog is open.
            canBack = null;
        } else {
            canBack = super.canNavigateBack();
        }
        return canBack;
    }

    @Subscribe
    public void onEvent(ProgressEvent event) {
        if (event.isLoading()) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(ConfigNotSavedDialogFragment.ConfigNotSavedArgs args) {
        // Dialog results reach every registered config screen; the subscriber id keeps only the
        // one that opened the dialog.
        if (args.getTag().equals(getSubscriberId())) {
            // COMMIT saves and NEUTRAL pops back without saving. Any other result keeps the user
            // here with the flag still set.
            if (args.getResult() == BaseDialogFragment.Result.COMMIT) {
                saveConfig();
            } else {
                if (args.getResult() == BaseDialogFragment.Result.NEUTRAL) {
                    try {
                        // A failure here is logged, not rethrown.
                        getFragmentManager().popBackStack();
                    } catch (RuntimeException e) {
                        AppLogger.logError("TallabexContentFragment", "Cannot pop back stack", e);
                    }
                }
            }
        }
    }

    @Subscribe
    public void onEvent(ConfigChangedEvent event) {
        configDirty = true;
    }

    public static class ConfigChangedEvent {
    }

    /**
     * Posted to show or hide the progress bar of a registered config screen.
     */
    public static class ProgressEvent {
        boolean loading;

        public ProgressEvent(boolean loading) {
            this.loading = loading;
        }

        public boolean isLoading() {
            return loading;
        }
    }
}
