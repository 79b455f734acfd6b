package ir.tallabex.parents.ui.fragment.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.zennetro.core.ui.view.CustomButton;
import ir.tallabex.parents.R;

import unnamed.FragmentNavigator;

/**
 * Confirmation screen shown after a child is added.
 */
public class AddChildResultContentFragment extends BaseContentFragment {

    public static AddChildResultContentFragment newInstance() {
        AddChildResultContentFragment fragment = new AddChildResultContentFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarHidden(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.content_add_child_result, container, false);
        CustomButton confirmButton = (CustomButton) view.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm leaves through the navigator with the "child-list" fragment name, not
                // through a plain back press.
                FragmentNavigator.clearFragments(getActivity(), "child-list");
            }
        });
        return view;
    }

    @Override
    public String getFragmentName() {
        return "add-child-result";
    }

}
