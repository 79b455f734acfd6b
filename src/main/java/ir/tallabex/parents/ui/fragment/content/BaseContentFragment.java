package ir.tallabex.parents.ui.fragment.content;

import android.content.Context;
import android.os.Bundle;

import ir.tallabex.parents.ui.fragment.BaseFragment;

/**
 * Holds the per-screen toolbar flags that MainActivity reads. They are saved and restored through
 * BaseFragment's bundle.
 */
abstract public class BaseContentFragment extends BaseFragment {
    private boolean backEnabled;
    /**
     * True by default, so MainActivity resets the toolbar colour and title colour unless a
     * subclass turns this off.
     */
    private boolean resetActionBar = true;
    private boolean shadowEnabled;
    private boolean actionBarHidden;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * True lets back navigate. False leads to the double-press exit. Null makes back do nothing,
     * which is used while a dialog is open.
     */
    public Boolean canNavigateBack() {
        return true;
    }

    public String getActionBarTitle() {
        return "";
    }

    public boolean shouldResetActionBar() {
        return resetActionBar;
    }

    public boolean isShadowEnabled() {
        return shadowEnabled;
    }

    public abstract String getFragmentName();

    public boolean isActionBarHidden() {
        return actionBarHidden;
    }

    public void setActionBarHidden(boolean hidden) {
        // Takes effect only when MainActivity next applies the active fragment's settings.
        actionBarHidden = hidden;
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("BUNDLE_KEY_BACK_ENABLE", backEnabled);
        bundle.putBoolean("BUNDLE_KEY_RESET_ACTION_BAR", resetActionBar);
        bundle.putBoolean("BUNDLE_KEY_IS_SHADOW_ENABLED", shadowEnabled);
        bundle.putBoolean("BUNDLE_KEY_IS_ACTION_BAR_HIDDEN", actionBarHidden);
        return bundle;
    }

    @Override
    public void restoreState(Bundle bundle) {
        backEnabled = bundle.getBoolean("BUNDLE_KEY_BACK_ENABLE");
        resetActionBar = bundle.getBoolean("BUNDLE_KEY_RESET_ACTION_BAR");
        shadowEnabled = bundle.getBoolean("BUNDLE_KEY_IS_SHADOW_ENABLED");
        actionBarHidden = bundle.getBoolean("BUNDLE_KEY_IS_ACTION_BAR_HIDDEN");
    }

}
