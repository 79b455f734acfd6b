/*
 * Shows a report screen whose title comes from the subclass's getActionBarTitle and whose spacer
 * view asks the report service to refresh reports for the phone number held in the arguments.
 * onCreate must run before any click so that reportService is injected, and the outcome of each
 * request is shown only as a toast.
 */
package ir.tallabex.parents.ui.fragment.content;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.zennetro.core.ui.view.CustomTextView;
import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.R;

import javax.inject.Inject;

import junit.framework.Assert;

import unnamed.ErrorCallback;
import unnamed.ErrorResponse;
import unnamed.ReportService;
import unnamed.ResultDto;
import unnamed.SuccessCallback;
import unnamed.ToastMessage;

/**
 * The type Base report content fragment.
 */
public abstract class BaseReportContentFragment extends BaseContentFragment {
    /**
     * Filled by the component injection in onCreate(); null before that call.
     */
    @Inject
    public ReportService reportService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarHidden(true);
        ApplicationLauncher.getComponent().injectReportContent(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the caller adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.fab);
        View fabSpacer = view.findViewById(R.id.fabSpacer);
        CustomTextView fragmentTitle = (CustomTextView) view.findViewById(R.id.fragmentTitle);

        fragmentTitle.setText(getActionBarTitle());

        // The refresh handler sits on the spacer view rather than on the button, which is hidden
        // further down.
        fabSpacer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is read at click time, so a caller must have stored it under
                // BUNDLE_KEY_PHONE_NUMBER. A null or empty value makes Assert.fail throw, and
                // refreshReports is then never called.
                String phoneNumber = getArguments().getString("BUNDLE_KEY_PHONE_NUMBER");
                if (TextUtils.isEmpty(phoneNumber)) {
                    Assert.fail("phoneNumber cannot be null");
                }
                SuccessCallback<ResultDto> successCallback = new SuccessCallback<ResultDto>() {
                    @Override
                    public void onSuccess(ResultDto response) {
                        ToastMessage.makeToast(getContext(), R.string.init_report_success_title).show();
                    }
                };
                ErrorCallback<ErrorResponse> errorCallback = new ErrorCallback<ErrorResponse>() {
                    @Override
                    public void onError(ErrorResponse error) {
                        ToastMessage.makeToast(getContext(), R.string.error_init_report).show();
                    }
                };
                // Success and failure each end in a single toast; nothing on this screen is
                // reloaded afterwards.
                reportService.refreshReports(phoneNumber, BaseReportContentFragment.this, successCallback, errorCallback);
            }
        });

        // Hidden on every report screen, so the spacer is the only view here that takes a click.
        fab.setVisibility(View.GONE);

        return view;
    }

    @Override
    public String getFragmentName() {
        return "report";
    }

    /**
     * Gets action bar title.
     *
     * @return the action bar title
     */
    @Override
    public abstract String getActionBarTitle();
}
