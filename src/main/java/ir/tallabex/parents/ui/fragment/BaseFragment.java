package ir.tallabex.parents.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import javax.inject.Inject;

import ir.tallabex.parents.ApplicationLauncher;

import junit.framework.Assert;

import unnamed.IdGenerator;
import unnamed.RequestProxy;
import unnamed.LanguageHelper;

public abstract class BaseFragment extends Fragment {
    /**
     * Keys are prefixed with the class string so they cannot clash with keys subclasses put in the
     * same bundle.
     */
    private static final String SUBSCRIBER_ID_KEY = String.valueOf(BaseFragment.class) + "_BUNDLE_KEY_SUBSCRIBER_ID";
    private static final String SAVED_DATA_KEY = String.valueOf(BaseFragment.class) + "_BUNDLE_KEY_SAVED_DATA";
    @Inject
    public RequestProxy requestProxy;
    @Inject
    public LanguageHelper languageHelper;
    private String subscriberId;
    private Bundle savedData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationLauncher.getComponent().injectBaseFragment(this);
        if (savedInstanceState == null) {
            // A new id is made only on first creation. On recreation the saved id is reused, so
            // results matched by subscriber id still reach this fragment.
            subscriberId = IdGenerator.nextIdString();
        } else {
            subscriberId = savedInstanceState.getString(SUBSCRIBER_ID_KEY);
            savedData = savedInstanceState.getBundle(SAVED_DATA_KEY);
        }
        // Every fragment must end up with a non-empty subscriber id.
        Assert.assertFalse(TextUtils.isEmpty(subscriberId));
        if (savedData != null) {
            restoreState(savedData);
        }
    }

    @Override
    public void onDestroyView() {
        // Pending requests for this fragment are cancelled before its state is captured.
        requestProxy.cancelRequests(this);
        savedData = saveState();
        super.onDestroyView();
    }

    public abstract Bundle saveState();

    public abstract void restoreState(Bundle bundle);

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savedData = saveState();
        outState.putString(SUBSCRIBER_ID_KEY, subscriberId);
        outState.putBundle(SAVED_DATA_KEY, savedData);
    }

    public String getSubscriberId() {
        return subscriberId;
    }

}
