package ir.tallabex.parents.ui.fragment.recycler;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import ir.tallabex.parents.R;
import ir.tallabex.parents.ui.fragment.content.BaseConfigContentFragment;
import ir.tallabex.parents.ui.fragment.dialog.AddTimeConstraintsDialogFragment;
import ir.tallabex.parents.ui.fragment.dialog.BaseDialogFragment;
import ir.tallabex.parents.ui.fragment.dialog.BrowserAddEditConfigDialogFragment;
import ir.tallabex.parents.ui.fragment.dialog.DeleteConfirmDialogFragment;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import unnamed.AddConfigListener;
import unnamed.AppSelectAdapter;
import unnamed.BaseSectionAdapter;
import unnamed.BaseViewHolder;
import unnamed.BrowserConfigData;
import unnamed.BrowserConfigListAdapter;
import unnamed.HeaderItem;
import unnamed.IndexListener;
import unnamed.ListItem;
import unnamed.PagedAdapter;
import unnamed.SpacingItemDecoration;
import unnamed.SuggestionItem;
import unnamed.TimeConstraint;
import unnamed.agm;
import unnamed.agt;

/**
 * Edits a list of URL entries, each with optional time constraints, for the phone number given in
 * the arguments. loadWhiteList exports the result.
 */
public class BrowserConfigListFragment extends BaseConfigListFragment {

    public static BrowserConfigListFragment newInstance(final Bundle args) {
        final BrowserConfigListFragment fragment = new BrowserConfigListFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    public PagedAdapter<ListItem> createListModel() {
        final String phone = i().getString("BUNDLE_KEY_PHONE_NUMBER");
        // A missing phone argument becomes an empty string, so the model never receives null.
        return new BrowserConfigListAdapter(new ArrayList<ListItem>(), phone == null ? "" : phone, this);
    }

    @Override
    public BaseSectionAdapter<ListItem> createAdapter(final PagedAdapter<ListItem> listModel, final int spanCount) {
        return new AppSelectAdapter(listModel, spanCount, presenter.isRtl());
    }

    @Override
    public BaseViewHolder.OnActionListener<ListItem> createActionListener() {
        return new BaseViewHolder.OnActionListener<ListItem>() {
            @Override
            public void onAction(final View v, final String type, final Object... extra) {
                switch (type) {
                    // Falls through on purpose: after the overview is shown, a single
                    // SuggestionItem extra also opens that item's constraint editor.
                    case "TYPE_ALL_TIME_CONSTRAINTS":
                        showAllTimeConstraints();
                        // falls through
                    case "TYPE_TIME_CONSTRAINTS":
                        // Each action needs exactly one extra of the expected type. Anything else
                        // is ignored.
                        if (extra != null && extra.length == 1 && extra[0] instanceof SuggestionItem) {
                            editTimeConstraints((SuggestionItem) extra[0]);
                        }
                        break;
                    case "TYPE_EDIT_IDENTIFIER":
                        if (extra != null && extra.length == 1 && extra[0] instanceof SuggestionItem) {
                            editIdentifier((SuggestionItem) extra[0]);
                        }
                        break;
                    case "TYPE_DELETE_IDENTIFIER":
                        if (extra != null && extra.length == 1 && extra[0] instanceof SuggestionItem) {
                            confirmDelete((SuggestionItem) extra[0]);
                        }
                        break;
                    case "TYPE_ON_SEARCH":
                        if (extra != null && extra.length == 1 && extra[0] instanceof String) {
                            applySearch((String) extra[0], true);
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
     * Returns the position in listModel.items of the first SuggestionItem with exactly this URL,
     * or -1. An empty or null URL fails the assert.
     */
    public int indexOfIdentifier(final String url) {
        Assert.assertFalse(TextUtils.isEmpty(url));
        for (ListItem item : listModel.items) {
            if (item instanceof SuggestionItem) {
                final SuggestionItem suggestionItem = (SuggestionItem) item;
                if (url.equals(suggestionItem.getUrl())) {
                    return listModel.items.indexOf(suggestionItem);
                }
            }
        }
        return -1;
    }

    private void editTimeConstraints(final SuggestionItem app) {
        final int index = listModel.items.indexOf(app);
        // The item must still be in the list; a stale item fails the assert.
        if (index < 0) {
            Assert.fail();
        } else {
            adapter.notifyItemChanged(index);
            agm.a().c(new BaseConfigContentFragment.ConfigChangedEvent());
            final List<TimeConstraint> constraints = app.getTimeConstraints();
            AddTimeConstraintsDialogFragment
                    .newInstance(new AddTimeConstraintsDialogFragment.ConstraintsArgs(
                            getSubscriberId(), constraints == null ? new ArrayList<TimeConstraint>() : constraints, app))
                    .show(l().f());
        }
    }

    private void confirmDelete(final SuggestionItem suggestionItem) {
        DeleteConfirmDialogFragment.newInstance(new IndexListener() {
            @Override
            public void onIndexChanged(final int buttonId) {
                if (buttonId == R.id.txtOk) {
                    // The position is looked up when OK is pressed, since the list may change
                    // while the dialog is open. applySearch with the current query rebuilds the
                    // shown list.
                    final int index = items.indexOf(suggestionItem);
                    if (index != -1) {
                        items.remove(index);
                        applySearch(query, true);
                        agm.a().c(new BaseConfigContentFragment.ConfigChangedEvent());
                    }
                }
            }
        }).show(n());
    }

    private void editIdentifier(final SuggestionItem suggestionItem) {
        final AddConfigListener listener = new AddConfigListener() {
            @Override
            public void onUrlEntered(final String url) {
                // Resolved again when the dialog returns. If the item was removed meanwhile, the
                // new URL is dropped.
                final int index = listModel.items.indexOf(suggestionItem);
                if (index != -1) {
                    suggestionItem.setUrl(url);
                    adapter.notifyItemChanged(index);
                    agm.a().c(new BaseConfigContentFragment.ConfigChangedEvent());
                }
            }
        };
        BrowserAddEditConfigDialogFragment.newInstance(suggestionItem.getUrl(), listener).show(n());
    }

    @Override
    protected void addFilteredItem(final String query, final ArrayList<ListItem> filteredList, final ListItem item) {
        if (item instanceof SuggestionItem) {
            final SuggestionItem suggestionItem = (SuggestionItem) item;
            if (query == null) {
                filteredList.add(suggestionItem);
            } else if (suggestionItem.getUrl().contains(query)) {
                filteredList.add(suggestionItem);
            }
        } else if (item instanceof HeaderItem) {
            filteredList.add(item);
        }
    }

    @Override
    protected String getPackageName() {
        return "ir.tallabex.kids.browser";
    }

    @Override
    @agt
    public void onEvent(AddTimeConstraintsDialogFragment.ConstraintsArgs event) {
        super.onEvent(event);
        // Results for other subscribers are ignored, so only dialogs opened with this fragment's
        // subscriber id are applied.
        if (event.getSubscriberId().equals(getSubscriberId())) {
            if (event.getResult() == BaseDialogFragment.Result.COMMIT) {
                if (event.getSelected().length == 1) {
                    final SuggestionItem suggestionItem = (SuggestionItem) event.getSelected()[0];
                    // An empty selection is stored as null, the same value editTimeConstraints
                    // treats as none.
                    suggestionItem.setTimeConstraints(event.getConstraints().size() == 0 ? null : event.getConstraints());
                    int index = indexOfIdentifier(suggestionItem.getUrl());
                    if (index != -1) {
                        adapter.notifyItemChanged(index);
                        agm.a().c(new BaseConfigContentFragment.ConfigChangedEvent());
                    }
                }
            }
        }
    }

    public void addIdentifier(final SuggestionItem suggestionItem) {
        // Adding only works once every page is loaded, so the duplicate check sees the whole list.
        // Before that, the call does nothing. A duplicate URL is not added, but the search is
        // still reapplied.
        if (listModel.endReached) {
            final int index = indexOfIdentifier(suggestionItem.getUrl());
            if (index == -1) {
                items.add(suggestionItem);
            }
            applySearch(query, true);
        }
    }

    /**
     * One entry per SuggestionItem in items, in list order. Constraints may be null.
     */
    public List<BrowserConfigData> loadWhiteList() {
        final List<BrowserConfigData> whiteList = new ArrayList<>();
        for (final ListItem listItem : items) {
            if (listItem instanceof SuggestionItem) {
                final SuggestionItem suggestionItem = (SuggestionItem) listItem;
                whiteList.add(new BrowserConfigData(suggestionItem.getTimeConstraints(), suggestionItem.getUrl()));
            }
        }
        return whiteList;
    }
}
