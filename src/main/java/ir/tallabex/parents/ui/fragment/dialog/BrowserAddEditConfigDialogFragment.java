/*
 * Asks the user for a browser address, starting from a given default, and passes it to an
 * AddConfigListener once it matches the platform's web URL pattern. The callback lives in a field,
 * not in the arguments, so only the instance made by newInstance has it. An invalid entry shows an
 * error under the input and keeps the dialog open; a valid one calls the listener and closes the
 * dialog.
 */
package ir.tallabex.parents.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.R;

import unnamed.AddConfigListener;

public class BrowserAddEditConfigDialogFragment extends DialogFragment {

    private Dialog dialog;
    private TextInputLayout addressLayout;
    private EditText addressInput;
    private AddConfigListener callback;

    public BrowserAddEditConfigDialogFragment() {
        // Injection runs in the constructor, so it happens for every instance, including ones the
        // system recreates.
        ApplicationLauncher.getComponent().injectBrowserAddEditDialog(this);
    }

    public static BrowserAddEditConfigDialogFragment newInstance(String address, AddConfigListener callback) {
        BrowserAddEditConfigDialogFragment fragment = new BrowserAddEditConfigDialogFragment();
        fragment.callback = callback;
        Bundle args = new Bundle();
        // The default address may be null, in which case the input starts empty.
        args.putString("BUNDLE_KEY_DEFAULT_ADDRESS", address);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has no callback to save into, so it closes.
        if (callback == null) dismiss();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_browser_setting);
        Button saveBtn = (Button) dialog.findViewById(R.id.save);
        addressInput = (EditText) dialog.findViewById(R.id.server_address_edittext);
        addressInput.setText(getArguments().getString("BUNDLE_KEY_DEFAULT_ADDRESS"));
        addressLayout = (TextInputLayout) dialog.findViewById(R.id.server_address_text_input_layout);
        // Error display is enabled up front so setError can show the invalid URL message under the
        // field.
        addressLayout.setErrorEnabled(true);

        ((TextView) dialog.findViewById(R.id.subtitle)).setText(getActivity().getString(R.string.prompt_browser_setting));
        addressInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The listener is called only for text that passes isValidUrl; otherwise only the
                // error is set and the dialog stays open.
                if (isValidUrl(addressInput.getText().toString())) {
                    callback.onConfigAdded(addressInput.getText().toString());
                    dialog.dismiss();
                } else {
                    addressLayout.setError(getActivity().getString(R.string.url_is_not_valid));
                }
            }
        });


        return dialog;

    }

    private boolean isValidUrl(String input) {
        // matches() requires the whole text to fit Patterns.WEB_URL, so leading or trailing spaces
        // make it fail.
        return Patterns.WEB_URL.matcher(input).matches();
    }

    public void show(FragmentManager fragmentManager) {
        final String DIALOG_TAG = "AddEditConfigDialog";
        // A show call on an instance that is already added is ignored, so the same fragment is not
        // added twice.
        if (isAdded()) {
            return;
        }
        super.show(fragmentManager, DIALOG_TAG);
    }


}
