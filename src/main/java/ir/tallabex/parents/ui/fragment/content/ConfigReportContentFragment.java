/*
 * Builds a child's settings screen: a name header, entries that open config and report screens,
 * and a wipe button. Each navigation passes this fragment's arguments on unchanged, so the next
 * screen gets the phone number and name; the four report entries also pass report type 0 to 3.
 * When the view is built, the wipe flag is fetched from ChildApi, and the reply sets the button's
 * text, background and click handler through updateWipeButton. The click opens
 * WipeConfirmDialogFragment targeted at this fragment, which implements its WipeListener.
 * onWipeAction posts the chosen flag and updates the button only after the server accepts it.
 */
package ir.tallabex.parents.ui.fragment.content;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ir.zennetro.core.ui.view.CustomButton;
import ir.zennetro.core.ui.view.CustomTextView;
import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.R;
import ir.tallabex.parents.ui.fragment.dialog.WipeConfirmDialogFragment;

import javax.inject.Inject;

import unnamed.EnableFlag;
import unnamed.ErrorCallback;
import unnamed.ErrorResponse;
import unnamed.FragmentNavigator;
import unnamed.ChildApi;
import unnamed.ResultDto;
import unnamed.SuccessCallback;
import unnamed.ToastMessage;

public class ConfigReportContentFragment extends BaseContentFragment implements WipeConfirmDialogFragment.WipeListener {
    /**
     * The phone number is the key for every ChildApi call here. The name may be empty, in which
     * case onCreateView shows the number instead.
     */
    public static ConfigReportContentFragment newInstance(String phoneNumber,String name) {
        ConfigReportContentFragment fragment = new ConfigReportContentFragment();
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_PHONE_NUMBER",phoneNumber);
        args.putString("BUNDLE_KEY_CHILD_NAME",name);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Injected in onCreate, which runs before onCreateView, where fetchConfigStatus first uses it.
     */
    @Inject
    public ChildApi childApi;

    /**
     * Set in onCreateView and changed later from network callbacks through updateWipeButton.
     */
    private CustomButton wipeButton;
    private FrameLayout confirmContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarHidden(false);
        ApplicationLauncher.getComponent().injectConfigReport(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_child_configure,container,false);
        CustomTextView phoneConfig=(CustomTextView)view.findViewById(R.id.phone_config);
        CustomTextView appConfig=(CustomTextView)view.findViewById(R.id.app_config);
        CustomTextView browserConfig=(CustomTextView)view.findViewById(R.id.browser_config);
        CustomTextView reportOne=(CustomTextView)view.findViewById(R.id.report_one);
        CustomTextView reportTwo=(CustomTextView)view.findViewById(R.id.report_tow);
        CustomTextView reportThree=(CustomTextView)view.findViewById(R.id.report_three);
        CustomTextView reportFour=(CustomTextView)view.findViewById(R.id.report_four);
        CustomTextView reportSim=(CustomTextView)view.findViewById(R.id.report_sim);
        CustomButton childReports=(CustomButton)view.findViewById(R.id.child_report);
        wipeButton=(CustomButton)view.findViewById(R.id.wipe);
        confirmContainer=(FrameLayout)view.findViewById(R.id.confirm_container);
        CustomTextView childName=(CustomTextView)view.findViewById(R.id.name);
        final CustomTextView phoneConfigImage=(CustomTextView)view.findViewById(R.id.phone_config_image);
        final CustomTextView browserConfigImage=(CustomTextView)view.findViewById(R.id.browser_config_image);
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the right-hand
        // drawable. Both views need one in the layout, or this dereference fails.
        phoneConfigImage.getCompoundDrawables()[2].
            setColorFilter(getResources().getColor(R.color.configure_icon_color), PorterDuff.Mode.MULTIPLY);
        browserConfigImage.getCompoundDrawables()[2].
                setColorFilter(getResources().getColor(R.color.configure_icon_color), PorterDuff.Mode.MULTIPLY);
        // The request starts before any wipe handler exists. Until a reply arrives, this code has
        // set no click listener on the wipe button.
        fetchConfigStatus();
        childReports.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Gets this fragment's own arguments bundle, so the child screens read the same
                 // phone number and name keys.
                 FragmentNavigator.startFragment(getActivity(), ChildReportsContentFragment.newInstance(getArguments()));
             }
         });
        phoneConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.startFragment(getActivity(), PhoneConfigContentFragment.newInstance(getArguments()));
            }
        });
        appConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.startFragment(getActivity(), AppConfigContentFragment.newInstance(getArguments()));
            }
        });
        browserConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.startFragment(getActivity(), BrowserConfigContentFragment.newInstance(getArguments()));
            }
        });
        reportOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is the report type; the four report entries pass 0, 1, 2 and
                // 3.
                FragmentNavigator.startFragment(getActivity(), ReportContentFragment.newInstance(getArguments(),0));
            }
        });
        reportTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.startFragment(getActivity(), ReportContentFragment.newInstance(getArguments(),1));
            }
        });
        reportThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.startFragment(getActivity(), ReportContentFragment.newInstance(getArguments(),2));
            }
        });
        reportFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.startFragment(getActivity(), ReportContentFragment.newInstance(getArguments(),3));
            }
        });
        reportSim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.startFragment(getActivity(), SimReportContentFragment.newInstance(getArguments()));
            }
        });
       // A missing or empty name falls back to the phone number; if both are missing the header is
       // blank.
       String argName=getArguments().getString("BUNDLE_KEY_CHILD_NAME","");
        if(TextUtils.isEmpty(argName))
        {
            argName=getArguments().getString("BUNDLE_KEY_PHONE_NUMBER","");
        }
        childName.setText(argName);
        return view;
    }

    /**
     * Sets the button text and background from isWipeEnable. It also rebinds the wipe button's
     * click so the dialog asks for the opposite action.
     */
    private void updateWipeButton(final boolean isWipeEnable) {
        // Runs after each successful fetch or set and hides confirmContainer each time.
        confirmContainer.setVisibility(View.GONE);
        wipeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message follows the current state, and String.replace swaps every
                // "phonenumber" in it for the child's number. The dialog also receives the current
                // state, not the requested one.
                WipeConfirmDialogFragment dialogFragment = WipeConfirmDialogFragment.newInstance(
                        (isWipeEnable ?
                                getString(R.string.active_wipe_message) :
                                getString(R.string.inactive_wipe_message))
                                .replace("phonenumber", getArguments().getString("BUNDLE_KEY_PHONE_NUMBER", "")),
                        isWipeEnable);
                // Request code 300 with this fragment as target lets the dialog reach this
                // fragment, which implements WipeListener.
                dialogFragment.setTargetFragment(ConfigReportContentFragment.this, 300);
                dialogFragment.show(getActivity().getSupportFragmentManager(), "wipe-child");
            }
        });
        // The text and drawable shown depend on whether the wipe flag is currently off or on.
        if (!isWipeEnable) {
            wipeButton.setText(getString(R.string.active_wipe));
            wipeButton.setBackground(getResources().getDrawable(
                    R.drawable.view_custom_button_tile_wipe_off));
        } else {
            wipeButton.setText(getString(R.string.get_wipe));
            wipeButton.setBackground(getResources().getDrawable(
                    R.drawable.view_custom_button_tile_wipe));
        }

    }

    @Override
    public String getFragmentName() {
        return "config-report";
    }

    private void fetchConfigStatus() {
        // On failure only a toast appears, and the wipe button keeps whatever state it had.
        childApi.getWipeFlag(getArguments().getString("BUNDLE_KEY_PHONE_NUMBER",""),
                this, new SuccessCallback<EnableFlag>() {
                    @Override
                        public void onSuccess(EnableFlag response) {
                        updateWipeButton(response.isEnable());
                    }
                }, new ErrorCallback<ErrorResponse>() {
                    @Override
                    public void onError(ErrorResponse error) {
                        ToastMessage.makeToast(ConfigReportContentFragment.this.getActivity(), error.getMessage()).show();
                    }
                });
    }

    @Override
    public void onWipeAction(WipeConfirmDialogFragment.WipeAction action) {
        // WIPE_CHILD maps to true and any other action maps to false.
        final EnableFlag flag = action == WipeConfirmDialogFragment.WipeAction.WIPE_CHILD ? new EnableFlag(true) : new EnableFlag(false);
        childApi.setWipeFlag(getArguments().getString("BUNDLE_KEY_PHONE_NUMBER",""),
                flag, this, new SuccessCallback<ResultDto>() {
                    @Override
                    public void onSuccess(ResultDto response) {
                        // The button changes only after the server accepts the flag. If the call
                        // fails, the button keeps its old state and click handler.
                        updateWipeButton(flag.isEnable());
                        ToastMessage.makeToast(ConfigReportContentFragment.this.getActivity(),
                                ConfigReportContentFragment.this.getString(R.string.wipe_command_done)).show();
                    }
                }, new ErrorCallback<ErrorResponse>() {
                    @Override
                    public void onError(ErrorResponse error) {
                        ToastMessage.makeToast(ConfigReportContentFragment.this.getActivity(), error.getMessage()).show();
                    }
                });
    }
}
