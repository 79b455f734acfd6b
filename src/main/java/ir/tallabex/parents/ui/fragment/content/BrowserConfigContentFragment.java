/*
 * Lets the user edit a list of browser URL entries for a phone and send it. The entries live in a
 * BrowserConfigListFragment that onActivityCreated places in the configRecycler container.
 * addConfig opens a dialog and appends what it returns to that list. sendConfig reads the list and
 * its header flag back, builds a UrlWhiteList and posts it through the policy service. Both
 * methods look the child fragment up by container id, so it must already be in place when they
 * run.
 */
package ir.tallabex.parents.ui.fragment.content;

import android.os.Bundle;

import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.R;
import ir.tallabex.parents.ui.fragment.dialog.BrowserAddEditConfigDialogFragment;
import ir.tallabex.parents.ui.fragment.recycler.BrowserConfigListFragment;

import javax.inject.Inject;

import unnamed.AddConfigListener;
import unnamed.ErrorCallback;
import unnamed.ErrorResponse;
import unnamed.IdentifierItem;
import unnamed.PolicyService;
import unnamed.ResultDto;
import unnamed.SuccessCallback;
import unnamed.UrlWhiteList;

/**
 * The type Browser config content fragment.
 */
public class BrowserConfigContentFragment extends BasePhoneBrowserConfigContentFragment {
    /**
     * Filled by the injection in onCreate(). sendConfig needs it before it can post anything.
     */
    @Inject
    public PolicyService browserConfigService;

    /**
     * New instance browser config content.
     *
     * @param b the arguments to copy
     * @return the browser config content fragment
     */
    public static BrowserConfigContentFragment newInstance(Bundle b) {
        // Copies b into a new Bundle, so later puts or removes on b do not change this fragment's
        // arguments.
        BrowserConfigContentFragment fragment = new BrowserConfigContentFragment();
        Bundle args = new Bundle();
        args.putAll(b);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationLauncher.getComponent().injectBrowserConfig(this);
        setActionBarHidden(true);
    }

    @Override
    protected void sendConfig(String phoneNumber, BaseConfigContentFragment contentFragment, SuccessCallback<ResultDto> successCallback,
                              ErrorCallback<ErrorResponse> errorCallback) {
        // The cast assumes onActivityCreated has already put a BrowserConfigListFragment into the
        // container.
        BrowserConfigListFragment listFragment = (BrowserConfigListFragment) getChildFragmentManager().findFragmentById(R.id.configRecycler);
        Boolean headerEnabled = listFragment.getHeaderEnabled();
        // While the list fragment has no header flag, nothing is posted and the error callback
        // tells the user the list is not ready.
        if (headerEnabled != null) {
            UrlWhiteList whiteList = new UrlWhiteList(listFragment.loadWhiteList(), headerEnabled);
            browserConfigService.postBrowse(phoneNumber, whiteList, this, successCallback, errorCallback);
        } else {
            errorCallback.onError(new ErrorResponse(0, "Header not loaded", getString(R.string.cannot_change_now)));
        }
    }

    @Override
    protected void addConfig() {
        // Passing null opens the dialog with no existing entry. Each confirmed identifier becomes
        // a new IdentifierItem with a null second value and is appended to the list fragment.
        BrowserAddEditConfigDialogFragment.newInstance(null, new AddConfigListener() {
            @Override
            public void onConfigAdded(String identifier) {
                IdentifierItem item = new IdentifierItem(identifier, null);
                BrowserConfigListFragment fragment = (BrowserConfigListFragment) getChildFragmentManager().findFragmentById(R.id.configRecycler);
                fragment.addIdentifier(item);
            }
        }).show(getFragmentManager());
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.browser_config);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A list fragment is added only when the container does not already hold one, so a list
        // restored by the child manager after re-creation is kept rather than replaced by a fresh
        // instance.
        if (!(getChildFragmentManager().findFragmentById(R.id.configRecycler) instanceof BrowserConfigListFragment)) {
            getChildFragmentManager().beginTransaction().replace(R.id.configRecycler, BrowserConfigListFragment.newInstance(getArguments())).commit();
        }
    }

    @Override
    public String getFragmentName() {
        return "phone-sms-browser-config";
    }
}
