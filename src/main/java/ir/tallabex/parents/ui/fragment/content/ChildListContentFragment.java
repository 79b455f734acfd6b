/*
 * Shows the parent's children, loaded through the child API. From here the user can open a child's
 * screen, add a child, renew or delete one, change the password or lock the session. Renew and
 * delete first show an AlertDialogFragment. Its result comes back as an AlertArgs event on the
 * EventBus, and onEvent matches it by tag before calling renewChild or deleteChild. loadChildren
 * and both actions set the loading state first. Success reloads the list, while a failed renew or
 * delete reopens its dialog with the server message.
 */
package ir.tallabex.parents.ui.fragment.content;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.R;
import ir.tallabex.parents.ui.fragment.dialog.AlertDialogFragment;
import ir.tallabex.parents.ui.fragment.dialog.BaseDialogFragment;
import ir.tallabex.parents.ui.view.TryAgainView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import junit.framework.Assert;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AppArrayAdapter;
import unnamed.AppLogger;
import unnamed.ChildInfo;
import unnamed.ChildItem;
import unnamed.ChildApi;
import unnamed.ChildrenResponse;
import unnamed.ErrorCallback;
import unnamed.ErrorResponse;
import unnamed.FragmentNavigator;
import unnamed.NotificationHelper;
import unnamed.PhoneNumberCheckRequest;
import unnamed.ResultDto;
import unnamed.Session;
import unnamed.SuccessCallback;
import unnamed.ToastMessage;
import unnamed.UpdateInfo;
import unnamed.UpdateService;

/**
 * The type Child list content fragment.
 */
public class ChildListContentFragment extends BaseContentFragment {
    /**
     * All four fields are filled by the injection in onCreate(). The update check in onCreate() uses two of them
     * right after injection.
     */
    @Inject
    public ChildApi childService;
    @Inject
    public Session accountService;
    @Inject
    public UpdateService updateChecker;
    @Inject
    public NotificationHelper updateNotifier;
    /**
     * Set in onCreateView and used by the callbacks below, so they hold current views only while
     * this fragment's view exists.
     */
    private ListView listView;
    private View refreshButton;
    private View clearButton;
    private View changePassButton;
    private AppArrayAdapter childAdapter;
    private TryAgainView tryAgainView;
    private ImageView emptyImage;

    /**
     * New instance child list content.
     *
     * @return the child list content
     */
    public static ChildListContentFragment newInstance() {
        ChildListContentFragment fragment = new ChildListContentFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarHidden(true);
        ApplicationLauncher.getComponent().injectChildList(this);

        // Checks for an app update and notifies when a newer version exists.
        Observable.just("yes").subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) {
                        ErrorCallback<ErrorResponse> errorListener = new ErrorCallback<ErrorResponse>() {
                            @Override
                            public void onError(ErrorResponse errorResponse) {
                                AppLogger.logDebug("TallabexContentFragment", "Cannot load app update");
                            }
                        };
                        SuccessCallback<UpdateInfo> successListener = new SuccessCallback<UpdateInfo>() {
                            @Override
                            public void onSuccess(UpdateInfo updateInfo) {
                                // Only a version code above the fixed threshold 33 shows the
                                // notification. For example, 34 notifies, while 33 or lower does
                                // nothing. A failed check is only logged.
                                if (updateInfo.getVersionCode() > 33) {
                                    updateNotifier.showNotification(updateInfo.getUrl());
                                }
                            }
                        };
                        updateChecker.checkUpdate(ChildListContentFragment.this, successListener, errorListener);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_child_list, container, false);
        listView = (ListView) view.findViewById(R.id.listView);
        tryAgainView = (TryAgainView) view.findViewById(R.id.tryAgainView);
        refreshButton = view.findViewById(R.id.refreshButton);
        clearButton = view.findViewById(R.id.clearButton);
        changePassButton = view.findViewById(R.id.changePass);
        emptyImage = (ImageView) view.findViewById(R.id.imgEmpty);
        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.fab);

        // The adapter's callbacks send a click to confirmDelete and a long click to confirmRenew,
        // each with that row's phone number. The ListView's own item click, set below, opens the
        // child's screen instead.
        childAdapter = new AppArrayAdapter(getContext(), new AppArrayAdapter.ItemActionListener() {
            @Override
            public void onItemClick(View view, String phoneNumber) {
                confirmDelete(phoneNumber);
            }

            @Override
            public void onItemLongClick(View view, String phoneNumber) {
                confirmRenew(phoneNumber);
            }
        });

        listView.setAdapter(childAdapter);

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadChildren();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Locks the session and clears fragments through FragmentNavigator. It then starts
                // whichever screen LoginContentFragment.selectStartFragment picks for the locked
                // session.
                accountService.lock();
                FragmentNavigator.clearFragments(getActivity(), "Clear all", false);

                BaseContentFragment fragment = LoginContentFragment.selectStartFragment(getActivity(), accountService);

                FragmentNavigator.startFragment(getActivity(), fragment);
            }
        });

        changePassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentNavigator.startFragment(getActivity(), ChangePassContentFragment.newInstance());
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes the adapter's current items, so it matches the last list given
                // to setItems.
                ChildItem item = childAdapter.getItems().get(position);
                FragmentNavigator.startFragment(getActivity(), ConfigReportContentFragment.newInstance(item.getPhoneNumber(), item.getName()));
            }
        });

        tryAgainView.setOnTryAgainListener(new TryAgainView.OnTryAgainListener() {
            @Override
            public void onTryAgain() {
                loadChildren();
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentNavigator.startFragment(getActivity(), AddChildContentFragment.newInstance());
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers for dialog results before the first load. The matching unregister is in onDestroyView().
        EventBus.getDefault().register(this);
        loadChildren();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The two tags share the subscriber id and differ only in their suffix, which lets onEvent
     * tell a delete result from a renew result.
     */
    private String getDeleteTag() {
        return getSubscriberId() + "-delete";
    }

    private String getRenewTag() {
        return getSubscriberId() + "-renew";
    }

    private void confirmRenew(String phoneNumber) {
        showRenewDialog(phoneNumber, null);
    }

    private void confirmDelete(String deletedChild) {
        showDeleteDialog(deletedChild, null);
    }

    /**
     * With no message the dialog asks for confirmation and gets true as the last AlertArgs
     * argument. With a message it reports the failure, offers only a close button and gets false.
     */
    private void showRenewDialog(String phoneNumber, String errorMessage) {
        AlertDialogFragment dialogFragment;
        if (TextUtils.isEmpty(errorMessage)) {
            dialogFragment = AlertDialogFragment.newInstance(getString(R.string.renew_child_title),
                    getString(R.string.renew_child_message),
                    "Renew-Child",
                    getString(R.string.yes),
                    null,
                    null,
                    new AlertDialogFragment.AlertArgs(getRenewTag(), phoneNumber, true));
        } else {
            dialogFragment = AlertDialogFragment.newInstance(getString(R.string.renew_child_title),
                    getString(R.string.renew_child_aborted_message,
                            errorMessage),
                    "Renew-Child-Error",
                    getString(R.string.close),
                    null,
                    null,
                    new AlertDialogFragment.AlertArgs(getRenewTag(), phoneNumber, false));
        }
        dialogFragment.show(getActivity().getSupportFragmentManager());
    }

    /**
     * Same pattern as showRenewDialog: a confirming dialog with true, or an error dialog with the
     * server message, a close button and false.
     */
    private void showDeleteDialog(String deletedChild, String errorMessage) {
        AlertDialogFragment dialogFragment;
        if (TextUtils.isEmpty(errorMessage)) {
            dialogFragment = AlertDialogFragment.newInstance(getString(R.string.delete_child_title),
                    getString(R.string.delete_child_message),
                    "Delete-Child",
                    getString(R.string.yes),
                    null,
                    null,
                    new AlertDialogFragment.AlertArgs(getDeleteTag(), deletedChild, true));
        } else {
            dialogFragment = AlertDialogFragment.newInstance(getString(R.string.delete_child_title),
                    getString(R.string.delete_child_aborted_message,
                            errorMessage),
                    "Delete-Child-Error",
                    getString(R.string.close),
                    null,
                    null,
                    new AlertDialogFragment.AlertArgs(getDeleteTag(), deletedChild, false));
        }
        dialogFragment.show(getActivity().getSupportFragmentManager());
    }

    private void renewChild(String phoneNumber) {
        // State 2 shows the loading view while the request runs. On success a toast is shown and
        // loadChildren replaces the loading view with the fresh list.
        setLoadingState(2);
        SuccessCallback<ResultDto> successListener = new SuccessCallback<ResultDto>() {
            @Override
            public void onSuccess(ResultDto resultDto) {
                ToastMessage.makeToast(getContext(), R.string.child_action_successful_message).show();
                loadChildren();
            }
        };
        ErrorCallback<ErrorResponse> errorListener = new ErrorCallback<ErrorResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // On failure the loading view is hidden and the same dialog opens again in its
                // error form, showing the server message.
                tryAgainView.hide();
                showRenewDialog(phoneNumber, errorResponse.getMessage());
            }
        };
        // Renew wraps the number in a PhoneNumberCheckRequest, while deleteKid below takes the
        // plain string.
        childService.renewSubscription(new PhoneNumberCheckRequest(phoneNumber), this, successListener, errorListener);
    }

    private void deleteChild(String phoneNumber) {
        setLoadingState(2);
        SuccessCallback<ResultDto> successListener = new SuccessCallback<ResultDto>() {
            @Override
            public void onSuccess(ResultDto resultDto) {
                ToastMessage.makeToast(getContext(), R.string.child_action_successful_message).show();
                loadChildren();
            }
        };
        ErrorCallback<ErrorResponse> errorListener = new ErrorCallback<ErrorResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                tryAgainView.hide();
                showDeleteDialog(phoneNumber, errorResponse.getMessage());
            }
        };
        childService.deleteKid(phoneNumber, this, successListener, errorListener);
    }

    /**
     * A null children list is treated like an empty one. An empty result shows the empty image and
     * hides the list. Otherwise the adapter gets a newly built list and is told to redraw.
     */
    private void loadChildren() {
        setLoadingState(2);
        SuccessCallback<ChildrenResponse> successCallback = new SuccessCallback<ChildrenResponse>() {
            @Override
            public void onSuccess(ChildrenResponse childrenResponse) {
                // State 0 hides the empty image and the loading view first; the branch below may
                // show the image again.
                setLoadingState(0);

                List<ChildItem> childItems = new ArrayList<>();
                if (childrenResponse.getChildren() != null) {
                    for (ChildInfo child : childrenResponse.getChildren()) {
                        ChildItem childItem = new ChildItem(child.getCellPhoneNumber(), child.getName(), child.isPaid(), child.isShowingRenew());
                        childItems.add(childItem);
                    }
                }

                if (childItems.isEmpty()) {
                    emptyImage.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                    childAdapter.setItems(childItems);
                    childAdapter.notifyDataSetChanged();
                }
            }
        };
        ErrorCallback<ErrorResponse> errorCallback = new ErrorCallback<ErrorResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // The message goes on the try-again view, and its retry listener calls
                // loadChildren again.
                showLoadError(errorResponse.getMessage());
            }
        };
        childService.getOwnKids(this, successCallback, errorCallback);
    }

    @Override
    public Boolean canNavigateBack() {
        // false keeps the user from navigating back out of this screen.
        return false;
    }

    @Override
    public String getFragmentName() {
        return "child-list";
    }

    /**
     * On event.
     *
     * @param alertArgs the alert configs
     */
    @Subscribe
    public void onEvent(AlertDialogFragment.AlertArgs alertArgs) {
        // The tags skip AlertArgs meant for other subscribers on the shared default EventBus. The
        // action runs only for a COMMIT result whose extras are exactly a String followed by a
        // Boolean true. Any other shape, or false, is ignored.
        if (alertArgs.getTag().equals(getDeleteTag()) || alertArgs.getTag().equals(getRenewTag())) {
            if ((alertArgs.getResult() == BaseDialogFragment.Result.COMMIT
                    && alertArgs.getExtras() != null
                    && alertArgs.getExtras().length == 2
                    && alertArgs.getExtras()[0] instanceof String
                    && alertArgs.getExtras()[1] instanceof Boolean
                    && (boolean) alertArgs.getExtras()[1])) {
                if (alertArgs.getTag().equals(getRenewTag())) {
                    renewChild((String) alertArgs.getExtras()[0]);
                } else {
                    deleteChild((String) alertArgs.getExtras()[0]);
                }
            }
        }
    }

    /**
     * The message is set first, then state 1 hides only the empty image, so the error stays
     * visible on the try-again view.
     */
    private void showLoadError(String errorMessage) {
        tryAgainView.showError(errorMessage);
        setLoadingState(1);
    }

    /**
     * State 0 means loaded and hides both the empty image and the try-again view. State 1 means
     * error and hides only the image. State 2 means loading and shows the spinner. Any other value
     * reaches Assert.fail.
     */
    private void setLoadingState(int loadingState) {
        switch (loadingState) {
            case 0:
                emptyImage.setVisibility(View.GONE);
                tryAgainView.hide();
                break;
            case 1:
                emptyImage.setVisibility(View.GONE);
                break;
            case 2:
                tryAgainView.showLoading();
                emptyImage.setVisibility(View.GONE);
                break;
            default:
                Assert.fail();
                break;
        }
    }
}
