package ir.tallabex.parents.ui.fragment.content;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.R;

/**
 * The type Base phone browser config content fragment.
 */
public abstract class BasePhoneBrowserConfigContentFragment extends BaseConfigContentFragment {
    /**
     * Bound to R.id.fab in the view built by the superclass; each click calls addConfig.
     */
    private FloatingActionButton fab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationLauncher.getComponent().injectPhoneBrowserConfig(this);
        setActionBarHidden(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        // Subclasses only implement addConfig; the click wiring stays here so every config screen
        // behaves the same way.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addConfig();
            }
        });
        return view;
    }

    @Override
    public String getFragmentName() {
        // Shared by every subclass unless it overrides this method.
        return "phone-sms-browser-config";
    }

    /**
     * Handles a click on the floating action button.
     */
    protected abstract void addConfig();
}
