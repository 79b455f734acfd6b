/*
 * Supplies the phone and SMS list hooks for BasePhoneBrowserConfigContentFragment: a title,
 * sendConfig and addConfig. onActivityCreated puts a PhoneSmsConfigListFragment in list_container
 * unless one is already there. sendConfig reads the header flag and the list from that child and
 * posts them as a WhiteListConfig through PolicyService. addConfig opens a dialog that adds the
 * chosen phone and name to the same child.
 */
package ir.tallabex.parents.ui.fragment.content;

import android.os.Bundle;

import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.R;
import ir.tallabex.parents.ui.fragment.dialog.PhoneAddEditConfigDialogFragment;
import ir.tallabex.parents.ui.fragment.recycler.PhoneSmsConfigListFragment;

import javax.inject.Inject;

import unnamed.ContactItem;
import unnamed.ErrorCallback;
import unnamed.ErrorResponse;
import unnamed.PairSelectionListener;
import unnamed.PolicyService;
import unnamed.ResultDto;
import unnamed.SuccessCallback;
import unnamed.WhiteListConfig;

/**
 * Phone and SMS list settings. The list lives in a PhoneSmsConfigListFragment at
 * R.id.list_container, which must be there before sendConfig or addConfig run.
 */
public class PhoneConfigContentFragment extends BasePhoneBrowserConfigContentFragment {

    /**
     * Copies the caller's bundle, so the list fragment gets the same phone number and name keys.
     */
    public static PhoneConfigContentFragment newInstance(Bundle bundle) {
        PhoneConfigContentFragment fragment = new PhoneConfigContentFragment();
        Bundle newBundle = new Bundle();
        newBundle.putAll(bundle);
        fragment.setArguments(newBundle);
        return fragment;
    }

    /**
     * Injected in onCreate; sendConfig uses it to post the list.
     */
    @Inject
    public PolicyService policyService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationLauncher.getComponent().injectPhoneConfig(this);
        setActionBarHidden(true);
    }

    @Override
    protected void sendConfig(String phoneNumber, BaseConfigContentFragment fragment, SuccessCallback<ResultDto> successCallback, ErrorCallback<ErrorResponse> errorCallback) {
        PhoneSmsConfigListFragment listFragment =
                (PhoneSmsConfigListFragment) getChildFragmentManager().findFragmentById(R.id.list_container);
        Boolean headerEnabled = listFragment.getHeaderEnabled();

        // When getHeaderEnabled() is null nothing is posted, and the error callback says the list
        // is not ready.
        if (headerEnabled != null) {
            // Bundles the list fragment's current entries with its header flag, so unsaved
            // additions from addConfig are sent too.
            WhiteListConfig whiteListConfig = new WhiteListConfig(listFragment.loadWhiteList(), headerEnabled);
            policyService.postContact(phoneNumber, whiteListConfig, this, successCallback, errorCallback);
        } else {
            // Error code 0 and a localized text go to the callback synchronously, before
            // sendConfig returns.
            errorCallback.onError(new ErrorResponse(0, "Header not loaded", getString(R.string.cannot_change_now)));
        }
    }

    @Override
    protected void addConfig() {
        PhoneAddEditConfigDialogFragment
                .newInstance(new PairSelectionListener() {
                    @Override
                    public void onPairSelected(String phone, String name) {
                        // Only phone and name come from the dialog; the third field is left null.
                        ContactItem whiteNumber = new ContactItem(phone, name, null);
                        // Looked up when a pair is picked, not when the dialog opens, so it finds
                        // the list fragment present at that moment.
                        PhoneSmsConfigListFragment listFragment = (PhoneSmsConfigListFragment) PhoneConfigContentFragment.this.getChildFragmentManager()
                                .findFragmentById(R.id.list_container);
                        listFragment.addIdentifier(whiteNumber);
                    }
                })
                .showDialog(getFragmentManager());
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.phone_list);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // instanceof is false for null, so a list is added when the container is empty. A list the
        // child manager has restored is kept, along with its state.
        if (!(getChildFragmentManager().findFragmentById(R.id.list_container) instanceof PhoneSmsConfigListFragment))
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.list_container, PhoneSmsConfigListFragment.newInstance(getArguments()))
                    .commit();
    }

    @Override
    public String getFragmentName() {
        return "phone-sms-browser-config";
    }
}
