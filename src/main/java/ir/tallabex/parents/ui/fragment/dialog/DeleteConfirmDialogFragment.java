/*
 * Shows a delete confirmation with a cancel and a delete button and reports the choice to an
 * IndexListener. Both buttons pass their own view id to the listener, R.id.save for cancel and
 * R.id.delete2 for delete, so the listener tells them apart by id; each then closes the dialog.
 */
package ir.tallabex.parents.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import ir.tallabex.parents.R;

import unnamed.IndexListener;

public class DeleteConfirmDialogFragment extends DialogFragment {
    private Dialog dialog;
    private IndexListener listener;
    private final String tag = "DeleteConfirmDialogFragment";

    public static DeleteConfirmDialogFragment newInstance(IndexListener listener) {
        DeleteConfirmDialogFragment fragment = new DeleteConfirmDialogFragment();
        // The listener is kept in a field, not in the arguments, so only the instance made here
        // has it.
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete_confirm);
        Button cancelButton = (Button) dialog.findViewById(R.id.save);
        Button deleteButton = (Button) dialog.findViewById(R.id.delete2);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                listener.onIndexChanged(v.getId());
                dialog.dismiss();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                listener.onIndexChanged(v.getId());
                dialog.dismiss();
            }
        });


        return dialog;

    }

    public void show(FragmentManager fragmentManager) {

        // A show call on an instance that is already added is ignored, so the same fragment is not
        // added twice.
        if (isAdded()) {
            return;
        }
        super.show(fragmentManager, tag);
    }


}
