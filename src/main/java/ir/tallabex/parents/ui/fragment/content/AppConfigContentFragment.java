package ir.tallabex.parents.ui.fragment.content;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.R;
import ir.tallabex.parents.ui.fragment.recycler.AppConfigListFragment;

import unnamed.PolicyService;
import unnamed.ErrorCallback;
import unnamed.SuccessCallback;
import unnamed.ErrorResponse;
import unnamed.ResultDto;
import unnamed.PackageWhiteList;

/**
 * Config screen for the app whitelist. The list is a child fragment in content_frame, and its
 * header flag is sent as the whitelist mode.
 */
public class AppConfigContentFragment extends BaseConfigContentFragment {
    @Inject
    public PolicyService configService;

    public static AppConfigContentFragment newInstance(Bundle bundle) {
        AppConfigContentFragment fragment = new AppConfigContentFragment();
        Bundle data = new Bundle();
        // The given bundle is copied into the arguments. It must not be null, and it must carry
        // BUNDLE_KEY_PHONE_NUMBER for getPhoneNumber.
        data.putAll(bundle);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationLauncher.getComponent().injectAppConfig(this);
        setActionBarHidden(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        FloatingActionButton saveBtn = (FloatingActionButton) view.findViewById(R.id.fab);
        // The inherited floating button is hidden; saving goes through the save_config view.
        saveBtn.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void sendConfig(String phoneNumber, BaseConfigContentFragment fragment, SuccessCallback<ResultDto> successCallback, ErrorCallback<ErrorResponse> errorCallback) {
        AppConfigListFragment list = (AppConfigListFragment) getChildFragmentManager().findFragmentById(R.id.content_frame);
        Boolean whitelist = list.getHeaderEnabled();
        // When the header flag is null, nothing is sent and the error callback says the list is
        // not ready.
        if (whitelist != null) {
            PackageWhiteList packageWhiteList = new PackageWhiteList(list.loadWhiteList(), whitelist);
            configService.postApps(phoneNumber, packageWhiteList, this, successCallback, errorCallback);
        } else {
            errorCallback.onError(new ErrorResponse(0, "Header not loaded", getString(R.string.cannot_change_now)));
        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.label_app_config_fragment);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is added only when the container does not already hold one, so a list restored
        // after recreation is kept.
        if (!(getChildFragmentManager().findFragmentById(R.id.content_frame) instanceof AppConfigListFragment)) {
            // The list receives this fragment's own arguments, including the phone number.
            getChildFragmentManager().beginTransaction().replace(R.id.content_frame, AppConfigListFragment.newInstance(getArguments())).commit();
        }
    }

    @Override
    public String getFragmentName() {
        return "app-config";
    }

}
