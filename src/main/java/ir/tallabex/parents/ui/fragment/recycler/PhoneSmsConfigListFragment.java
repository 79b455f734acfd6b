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

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import unnamed.AppSettingsAdapter;
import unnamed.BaseSectionAdapter;
import unnamed.BaseViewHolder;
import unnamed.IndexListener;
import unnamed.ListItem;
import unnamed.PagedAdapter;
import unnamed.PairSelectionListener;
import unnamed.PhoneConfigData;
import unnamed.PhoneItem;
import unnamed.PhoneSmsConfigListAdapter;
import unnamed.SpacingItemDecoration;
import unnamed.TimeConstraint;
import unnamed.Toaster;
import unnamed.agm;
import unnamed.agt;

/**
 * Same flow as the browser list, but the entries are phone numbers. Numbers in the model's
 * getPhoneNumbers cannot have constraints edited or be deleted.
 */
public class PhoneSmsConfigListFragment extends BaseConfigListFragment {

    public static PhoneSmsConfigListFragment newInstance(final Bundle args) {
        final PhoneSmsConfigListFragment fragment = new PhoneSmsConfigListFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    public PagedAdapter<ListItem> createListModel() {
        final String phone = i().getString("BUNDLE_KEY_PHONE_NUMBER");
        return new PhoneSmsConfigListAdapter(new ArrayList<ListItem>(), phone == null ? "" : phone, this);
    }

    @Override
    public BaseSectionAdapter<ListItem> createAdapter(final PagedAdapter<ListItem> listModel, final int spanCount) {
        return new AppSettingsAdapter(listModel, spanCount, presenter.isRtl());
    }

    @Override
    public BaseViewHolder.OnActionListener<ListItem> createActionListener() {
        return new BaseViewHolder.OnActionListener<ListItem>() {
            @Override
            public void onAction(final View v, final String type, final Object... extra) {
                switch (type) {
                    // Falls through on purpose: after the overview, a single PhoneItem extra also
                    // opens its own constraint editor.
                    case "TYPE_ALL_TIME_CONSTRAINTS":
                        showAllTimeConstraints();
                        // falls through
                    case "TYPE_TIME_CONSTRAINTS":
                        if (extra != null && extra.length == 1 && extra[0] instanceof PhoneItem) {
                            editTimeConstraints((PhoneItem) extra[0]);
                        }
                        break;
                    case "TYPE_EDIT_IDENTIFIER":
                        if (extra != null && extra.length == 1 && extra[0] instanceof PhoneItem) {
                            editIdentifier((PhoneItem) extra[0]);
                        }
                        break;
                    case "TYPE_DELETE_IDENTIFIER":
                        if (extra != null && extra.length == 1 && extra[0] instanceof PhoneItem) {
                            confirmDelete((PhoneItem) extra[0]);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public RecyclerView.g createItemDecoration() {
        return new SpacingItemDecoration(
                m().getDimensionPixelSize(2131165318),
                m().getDimensionPixelSize(2131165316),
                m().getDimensionPixelSize(2131165318),
                m().getDimensionPixelSize(2131165318),
                0, 0, getSpanCount(), false, true);
    }

    /**
     * Returns the position of the first PhoneItem whose phone equals identifier exactly, or -1. An
     * empty or null identifier fails the assert.
     */
    public int indexOfIdentifier(final String identifier) {
        Assert.assertFalse(TextUtils.isEmpty(identifier));
        for (ListItem item : listModel.items) {
            if (item instanceof PhoneItem) {
                final PhoneItem phoneItem = (PhoneItem) item;
                if (identifier.equals(phoneItem.getPhone())) {
                    return listModel.items.indexOf(phoneItem);
                }
            }
        }
        return -1;
    }

    private void editTimeConstraints(final PhoneItem phoneItem) {
        // Protected numbers get a toast instead of the editor.
        if (((PhoneSmsConfigListAdapter) listModel).getPhoneNumbers().contains(phoneItem.getPhone())) {
            Toaster.makeToast(k(), 2131034298).setShortDuration().show();
        } else {
            final int index = listModel.items.indexOf(phoneItem);
            if (index < 0) {
                Assert.fail();
            } else {
                adapter.notifyItemChanged(index);
                agm.a().c(new BaseConfigContentFragment.ConfigChangedEvent());
                final List<TimeConstraint> constraints = phoneItem.getTimeConstraints();
                AddTimeConstraintsDialogFragment
                        .newInstance(new AddTimeConstraintsDialogFragment.ConstraintsArgs(
                                getSubscriberId(), constraints == null ? new ArrayList<TimeConstraint>() : constraints, phoneItem))
                        .show(l().f());
            }
        }
    }

    private void confirmDelete(final PhoneItem phoneItem) {
        if (((PhoneSmsConfigListAdapter) listModel).getPhoneNumbers().contains(phoneItem.getPhone())) {
            Toaster.makeToast(k(), 2131034297).setShortDuration().show();
        } else {
            DeleteConfirmDialogFragment.newInstance(new IndexListener() {
                @Override
                public void onIndexChanged(final int buttonId) {
                    if (buttonId == R.id.txtOk) {
                        // The same index is removed from both the adapter and items, so the two
                        // must stay aligned position for position.
                        final int index = listModel.items.indexOf(phoneItem);
                        if (index != -1) {
                            adapter.removeAt(index);
                            items.remove(index);
                            adapter.notifyDataChanged();
                            agm.a().c(new BaseConfigContentFragment.ConfigChangedEvent());
                        }
                    }
                }
            }).show(n());
        }
    }

    private void editIdentifier(final PhoneItem phoneItem) {

        final PairSelectionListener listener = new PairSelectionListener() {
            // Only the phone is replaced. The name passed back is ignored, so getName keeps its
            // old value.
            @Override
            public void onPairSelected(final String phone, final String name) {
                final int index = listModel.items.indexOf(phoneItem);
                if (index != -1) {
                    phoneItem.setPhone(phone);
                    adapter.notifyItemChanged(index);
                    agm.a().c(new BaseConfigContentFragment.ConfigChangedEvent());
                }
            }
        };

        PhoneAddEditConfigDialogFragment.newInstance(listener).show(n());
    }

    @Override
    protected void addFilteredItem(final String query, final ArrayList<ListItem> filteredList, final ListItem item) {
    }

    @Override
    protected String getPackageName() {
        return "ir.tallabex.kids.sms";
    }

    @Override
    @agt
    public void onEvent(AddTimeConstraintsDialogFragment.ConstraintsArgs event) {
        super.onEvent(event);
        // Only results from dialogs opened with this fragment's subscriber id are applied.
        if (event.getSubscriberId().equals(getSubscriberId())) {
            if (event.getResult() == BaseDialogFragment.Result.COMMIT) {
                if (event.getSelected().length == 1) {
                    final PhoneItem phoneItem = (PhoneItem) event.getSelected()[0];
                    // An empty selection is stored as null, meaning no constraints.
                    phoneItem.setTimeConstraints(event.getConstraints().size() == 0 ? null : event.getConstraints());
                    int index = indexOfIdentifier(phoneItem.getPhone());
                    if (index != -1) {
                        adapter.notifyItemChanged(index);
                        agm.a().c(new BaseConfigContentFragment.ConfigChangedEvent());
                    }
                }
            }
        }
    }

    public void addIdentifier(final PhoneItem phoneItem) {
        // Works only after the last page is loaded, so the duplicate check covers the full list. A
        // number already present is skipped, and then no change event is posted.
        if (listModel.endReached) {
            final int index = indexOfIdentifier(phoneItem.getPhone());
            if (index == -1) {
                items.add(phoneItem);
                adapter.add2(phoneItem);
                adapter.notifyDataChanged();
                agm.a().c(new BaseConfigContentFragment.ConfigChangedEvent());
            }
        }
    }

    /**
     * One entry per PhoneItem in items, in list order, with its name, phone and possibly null
     * constraints.
     */
    public List<PhoneConfigData> loadWhiteList() {
        final List<PhoneConfigData> whiteList = new ArrayList<>();
        for (final ListItem listItem : items) {
            if (listItem instanceof PhoneItem) {
                final PhoneItem phoneItem = (PhoneItem) listItem;
                whiteList.add(new PhoneConfigData(phoneItem.getName(), phoneItem.getPhone(), phoneItem.getTimeConstraints()));
            }
        }
        return whiteList;
    }
}
