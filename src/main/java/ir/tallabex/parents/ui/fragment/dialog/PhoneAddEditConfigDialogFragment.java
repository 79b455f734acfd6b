/*
 * Collects a contact name and a phone number in a dialog and hands the pair to the
 * PairSelectionListener given to newInstance. onCreateDialog builds the views and wires two paths.
 * The phone field's left drawable opens the system contact picker, and onActivityResult writes the
 * picked name and number back into both fields. The save button checks both fields, then calls the
 * listener and closes the dialog. The listener is held only in a field, so the fragment has to be
 * created through newInstance before it is shown.
 */
package ir.tallabex.parents.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import ir.zennetro.core.ui.view.CustomEditText;
import ir.zennetro.core.ui.view.CustomTextView;
import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.R;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import unnamed.InputValidator;
import unnamed.PairSelectionListener;

public class PhoneAddEditConfigDialogFragment extends DialogFragment {

    /**
     * Kept in a field so the save button's click handler can dismiss the dialog it belongs to.
     */
    private Dialog dialog;

    private CustomEditText nameField, phoneField;

    private CustomTextView nameError ,phoneError;

    private PairSelectionListener callback;


    /**
     * The callback is kept only in a field, so it is not restored if the fragment is recreated
     * through the no-argument constructor; onCreate then closes the dialog.
     */
    public static PhoneAddEditConfigDialogFragment newInstance(PairSelectionListener callback){
        PhoneAddEditConfigDialogFragment dialogFragment = new PhoneAddEditConfigDialogFragment();
        dialogFragment.callback = callback;
        return dialogFragment;
    }


    /**
     * Injection runs in the constructor, so it also happens when the framework recreates the
     * fragment through this no-argument constructor.
     */
    public PhoneAddEditConfigDialogFragment() {
        ApplicationLauncher.getComponent().injectPhoneAddEditDialog(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_phone);

        FrameLayout saveButton = (FrameLayout) dialog.findViewById(R.id.btnSave);

        phoneField = (CustomEditText) dialog.findViewById(R.id.etvPhoneNumber);
        nameError = (CustomTextView) dialog.findViewById(R.id.tvwErrorName);
        phoneError = (CustomTextView) dialog.findViewById(R.id.tvwErrorPhone);
        // getCompoundDrawables() returns left, top, right and bottom in that order. Index 0 (the
        // left drawable, which opens the contact picker) is tinted with the primary colour and
        // index 2 (right) with dark blue. Both drawables must be present in the layout, because
        // the result is used without a null check.
        phoneField.getCompoundDrawables()[0].setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        phoneField.getCompoundDrawables()[2].setColorFilter(getResources().getColor(R.color.dark_blue_color), PorterDuff.Mode.MULTIPLY);

        nameField = (CustomEditText) dialog.findViewById(R.id.etvName);
        nameField.getCompoundDrawables()[2].setColorFilter(getResources().getColor(R.color.dark_blue_color), PorterDuff.Mode.MULTIPLY);

        // Caps the phone field at 10 characters. The DigitsKeyListener string contains each of the
        // ten digit characters, so typed input is limited to digits.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(10);
        phoneField.setFilters(filterArray);
        phoneField.setKeyListener(DigitsKeyListener.getInstance("0912345678"));
        phoneField.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneField.setDrawableClickListener(new CustomEditText.DrawableClickListener() {
            @Override
            public void onDrawableClick(CustomEditText.DrawableClickListener.DrawableSide target) {
                // Only a tap on the left drawable reacts. Request code 1365 is checked again in
                // onActivityResult to recognise the picker's reply.
                if (target == CustomEditText.DrawableClickListener.DrawableSide.LEFT) {

                    Intent intent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intent, 1365);

                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The phone check runs first, so when both fields are bad only the phone error
                // appears on that tap. Error labels are made visible here and are not hidden again
                // on a later tap.
                if (!isValidPhoneNumber(phoneField.getText().toString())) {
                    phoneError.setVisibility(View.VISIBLE);
                    phoneError.setText(getActivity().getString(R.string.invalid_phone));
                }else if (TextUtils.isEmpty(nameField.getText())){
                    nameError.setVisibility(View.VISIBLE);
                    nameError.setText(getActivity().getString(R.string.empty_name));
                } else {
                    // The listener receives the phone number as the first value and the name as
                    // the second.
                    callback.onPairSelected(phoneField.getText().toString()
                            ,nameField.getText().toString());
                    dialog.dismiss();
                }
            }
        });

        return dialog;

    }

    /**
     * Validity is whatever InputValidator.isUssdCode returns for the raw field text.
     */
    private boolean isValidPhoneNumber(String phoneNumber) {
        return InputValidator.isUssdCode(phoneNumber);
    }

    /**
     * isAdded() keeps the same instance from being shown again while it is already attached.
     */
    public void showDialog(FragmentManager fm){
        if (!isAdded())
            super.show(fm, "PhoneAddEditConfigDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the contact-picker request is handled. Any result other than RESULT_OK, such as a
        // cancelled pick, leaves both fields unchanged.
        if (requestCode == 1365) {
            if (resultCode == Activity.RESULT_OK) {
                Uri returnUri = data.getData();
                String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER };
                // Reads the display name and number from the first row of the picked contact URI.
                // The cursor is closed once both columns have been read.
                Cursor cursor = getActivity().getContentResolver().query(returnUri, projection, null, null, null);
                cursor.moveToFirst();
                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                // Stays 0 if parsing throws NumberParseException, so the field then shows "0".
                long phoneNumber = 0;
                try {
                    // With region "IR", a number written without a country code is parsed as
                    // Iranian. getNationalNumber() returns the national digits as a long, so a
                    // leading national zero does not appear when the value is turned back into
                    // text.
                    phoneNumber = phoneUtil.parse(number, "IR").getNationalNumber();
                } catch (NumberParseException e) {
                    System.err.println("NumberParseException was thrown: " + e.toString());
                }
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                cursor.close();
                nameField.setText(name);
                phoneField.setText(String.valueOf(phoneNumber));

            }
        }

    }
}
