/*
 * Edits a list of ContactItem phone entries, with optional time constraints, for the phone number
 * passed in the arguments. Row actions reach the switch in createActionListener and lead to the
 * constraint overview or editor, the pair-selection edit dialog, or a delete confirmation. Numbers
 * listed by the model's getPhoneNumbers can be neither limited nor deleted; the user sees a long
 * toast instead. Every change that takes effect posts a ConfigChangedEvent, and adds and deletes
 * update both items and the adapter before notifyDataSetChanged. loadWhiteList turns the current
 * items into WhiteListEntry records.
 */
package ir.tallabex.parents.ui.fragment.recycler;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import ir.tallabex.parents.R;
import ir.tallabex.parents.ui.fragment.content.BaseConfigContentFragment;
import ir.tallabex.parents.ui.fragment.dialog.AddTimeConstraintsDialogFragment;
import ir.tallabex.parents.ui.fragment.dialog.BaseDialogFragment;
import ir.tallabex.parents.ui.fragment.dialog.DeleteConfirmDialogFragment;
import ir.tallabex.parents.ui.fragment.dialog.PhoneAddEditConfigDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import unnamed.AppSettingsAdapter;
import unnamed.BaseSectionAdapter;
import unnamed.BaseViewHolder;
import unnamed.IndexListener;
import unnamed.RecyclerItem;
import unnamed.PagedAdapter;
import unnamed.PairSelectionListener;
import unnamed.WhiteListEntry;
import unnamed.ContactItem;
import unnamed.PhoneSmsConfigListAdapter;
import unnamed.SpacingItemDecoration;
import unnamed.NumberRange;
import unnamed.ToastMessage;

public class PhoneSmsConfigListFragment extends BaseConfigListFragment {

    public static PhoneSmsConfigListFragment newInstance(final Bundle args) {
        final PhoneSmsConfigListFragment fragment = new PhoneSmsConfigListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PagedAdapter<RecyclerItem> createListModel() {
        final String phone = getArguments().getString("BUNDLE_KEY_PHONE_NUMBER");
        // A missing phone number becomes an empty string rather than null.
        return new PhoneSmsConfigListAdapter(new ArrayList<RecyclerItem>(), phone == null ? "" : phone, this);
    }

    @Override
    public BaseSectionAdapter<RecyclerItem> createAdapter(final PagedAdapter<RecyclerItem> listModel, final int spanCount) {
        return new AppSettingsAdapter(listModel, spanCount, languageHelper.isFarsi());
    }

    @Override
    public BaseViewHolder.OnActionListener<RecyclerItem> createActionListener() {
        return new BaseViewHolder.OnActionListener<RecyclerItem>() {
            @Override
            public void onAction(final View v, final String type, final Object... extra) {
                switch (type) {
                    // Falls through on purpose: after the overview, a single ContactItem extra also
                    // opens its own constraint editor.
                    case "TYPE_ALL_TIME_CONSTRAINTS":
                        showAllTimeConstraints();
                        // falls through
                    case "TYPE_TIME_CONSTRAINTS":
                        if (extra != null && extra.length == 1 && extra[0] instanceof ContactItem) {
                            editTimeConstraints((ContactItem) extra[0]);
                        }
                        break;
                    case "TYPE_EDIT_IDENTIFIER":
                        if (extra != null && extra.length == 1 && extra[0] instanceof ContactItem) {
                            editIdentifier((ContactItem) extra[0]);
                        }
                        break;
                    case "TYPE_DELETE_IDENTIFIER":
                        if (extra != null && extra.length == 1 && extra[0] instanceof ContactItem) {
                            confirmDelete((ContactItem) extra[0]);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Same spacing as the browser list: content padding on three sides, the small dialog
        // dimension on the second, and true as the last flag.
        return new SpacingItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.general_content_padding),
                getResources().getDimensionPixelSize(R.dimen.general_dialog_u0_sm_dp),
                getResources().getDimensionPixelSize(R.dimen.general_content_padding),
                getResources().getDimensionPixelSize(R.dimen.general_content_padding),
                0, 0, getSpanCount(), false, true);
    }

    /**
     * Returns the position of the first ContactItem whose phone equals identifier exactly, or -1. An
     * empty or null identifier fails the assert.
     */
    public int indexOfIdentifier(final String identifier) {
        Assert.assertFalse(TextUtils.isEmpty(identifier));
        for (RecyclerItem item : listModel.items) {
            if (item instanceof ContactItem) {
                final ContactItem phoneItem = (ContactItem) item;
                if (identifier.equals(phoneItem.getPhone())) {
                    return listModel.items.indexOf(phoneItem);
                }
            }
        }
        return -1;
    }

    private void editTimeConstraints(final ContactItem phoneItem) {
        // The cast depends on createListModel returning a PhoneSmsConfigListAdapter.
        if (((PhoneSmsConfigListAdapter) listModel).getPhoneNumbers().contains(phoneItem.getPhone())) {
            ToastMessage.makeToast(getContext(), R.string.protected_number_cannot_limit).setLongDuration().show();
        } else {
            final int index = listModel.items.indexOf(phoneItem);
            // If the item is not in the list, Assert.fail throws and no dialog opens. Otherwise
            // the item itself travels as the dialog extra, and null constraints go in as a new
            // empty list.
            if (index < 0) {
                Assert.fail();
            } else {
                adapter.notifyItemChanged(index);
                EventBus.getDefault().post(new BaseConfigContentFragment.ConfigChangedEvent());
                final List<NumberRange> constraints = phoneItem.getTimeConstraints();
                AddTimeConstraintsDialogFragment
                        .newInstance(new AddTimeConstraintsDialogFragment.ConstraintsArgs(
                                getSubscriberId(), constraints == null ? new ArrayList<NumberRange>() : constraints, phoneItem))
                        .show(getActivity().getSupportFragmentManager());
            }
        }
    }

    private void confirmDelete(final ContactItem phoneItem) {
        if (((PhoneSmsConfigListAdapter) listModel).getPhoneNumbers().contains(phoneItem.getPhone())) {
            ToastMessage.makeToast(getContext(), R.string.protected_number_cannot_delete).setLongDuration().show();
        } else {
            DeleteConfirmDialogFragment.newInstance(new IndexListener() {
                @Override
                public void onIndexChanged(final int buttonId) {
                    if (buttonId == R.id.delete2) {
                        // The same index is used for adapter.removeAt and items.remove, so both
                        // lists must hold the item at the same position as listModel.items.
                        final int index = listModel.items.indexOf(phoneItem);
                        if (index != -1) {
                            adapter.removeAt(index);
                            items.remove(index);
                            adapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new BaseConfigContentFragment.ConfigChangedEvent());
                        }
                    }
                }
            }).show(getFragmentManager());
        }
    }

    private void editIdentifier(final ContactItem phoneItem) {

        final PairSelectionListener listener = new PairSelectionListener() {
            @Override
            public void onPairSelected(final String phone, final String name) {
                final int index = listModel.items.indexOf(phoneItem);
                if (index != -1) {
                    phoneItem.setPhone(phone);
                    adapter.notifyItemChanged(index);
                    EventBus.getDefault().post(new BaseConfigContentFragment.ConfigChangedEvent());
                }
            }
        };

        PhoneAddEditConfigDialogFragment.newInstance(listener).showDialog(getFragmentManager());
    }

    @Override
    protected void addFilteredItem(final String query, final ArrayList<RecyclerItem> filteredList, final RecyclerItem item) {
    }

    @Override
    protected String getConfigTag() {
        return "ir.tallabex.kids.sms";
    }

    @Override
    @Subscribe
    public void onEvent(AddTimeConstraintsDialogFragment.ConstraintsArgs event) {
        super.onEvent(event);
        if (event.getTag().equals(getSubscriberId())) {
            if (event.getResult() == BaseDialogFragment.Result.COMMIT) {
                if (event.getExtras().length == 1) {
                    final ContactItem phoneItem = (ContactItem) event.getExtras()[0];
                    // An empty constraint list is stored as null. The row is then found again by
                    // phone number.
                    phoneItem.setTimeConstraints(event.getConstraints().size() == 0 ? null : event.getConstraints());
                    int index = indexOfIdentifier(phoneItem.getPhone());
                    if (index != -1) {
                        adapter.notifyItemChanged(index);
                        EventBus.getDefault().post(new BaseConfigContentFragment.ConfigChangedEvent());
                    }
                }
            }
        }
    }

    public void addIdentifier(final ContactItem phoneItem) {
        // Does nothing until the model has reached its end. A phone number already present is
        // skipped. A new item goes into both items and the adapter, followed by a full refresh.
        if (listModel.endReached) {
            final int index = indexOfIdentifier(phoneItem.getPhone());
            if (index == -1) {
                items.add(phoneItem);
                adapter.add(phoneItem);
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new BaseConfigContentFragment.ConfigChangedEvent());
            }
        }
    }

    /**
     * One entry per ContactItem in items, in list order, with its name, phone and possibly null
     * constraints.
     */
    public List<WhiteListEntry> loadWhiteList() {
        final List<WhiteListEntry> whiteList = new ArrayList<>();
        for (final RecyclerItem listItem : items) {
            if (listItem instanceof ContactItem) {
                final ContactItem phoneItem = (ContactItem) listItem;
                // Carries the name, the phone and the constraints, which are null when the contact
                // has no limits.
                whiteList.add(new WhiteListEntry(phoneItem.getName(), phoneItem.getPhone(), phoneItem.getTimeConstraints()));
            }
        }
        return whiteList;
    }
}
