/*
 * Edits a list of IdentifierItem URL entries, each with optional time constraints, for the phone
 * number passed in the arguments. Row actions reach the switch in createActionListener and lead to
 * the constraint overview or editor, the URL edit dialog, a delete confirmation, or a search.
 * Every change that takes effect posts a ConfigChangedEvent. The constraint dialog reports back
 * through a ConstraintsArgs event tagged with this fragment's subscriber id. loadWhiteList turns
 * the current items into UrlWhiteItem entries.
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
import ir.tallabex.parents.ui.fragment.dialog.BrowserAddEditConfigDialogFragment;
import ir.tallabex.parents.ui.fragment.dialog.DeleteConfirmDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import unnamed.AddConfigListener;
import unnamed.AppSelectAdapter;
import unnamed.BaseSectionAdapter;
import unnamed.BaseViewHolder;
import unnamed.UrlWhiteItem;
import unnamed.BrowserConfigListAdapter;
import unnamed.SearchItem;
import unnamed.IndexListener;
import unnamed.RecyclerItem;
import unnamed.PagedAdapter;
import unnamed.SpacingItemDecoration;
import unnamed.IdentifierItem;
import unnamed.NumberRange;

public class BrowserConfigListFragment extends BaseConfigListFragment {

    public static BrowserConfigListFragment newInstance(final Bundle args) {
        final BrowserConfigListFragment fragment = new BrowserConfigListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PagedAdapter<RecyclerItem> createListModel() {
        // A missing phone number becomes an empty string rather than null.
        final String phone = getArguments().getString("BUNDLE_KEY_PHONE_NUMBER");
        return new BrowserConfigListAdapter(new ArrayList<RecyclerItem>(), phone == null ? "" : phone, this);
    }

    @Override
    public BaseSectionAdapter<RecyclerItem> createAdapter(final PagedAdapter<RecyclerItem> listModel, final int spanCount) {
        return new AppSelectAdapter(listModel, spanCount, languageHelper.isFarsi());
    }

    @Override
    public BaseViewHolder.OnActionListener<RecyclerItem> createActionListener() {
        return new BaseViewHolder.OnActionListener<RecyclerItem>() {
            @Override
            public void onAction(final View v, final String type, final Object... extra) {
                switch (type) {
                    // Falls through on purpose: after the overview is shown, a single
                    // IdentifierItem extra also opens that item's constraint editor.
                    case "TYPE_ALL_TIME_CONSTRAINTS":
                        showAllTimeConstraints();
                        // falls through
                    case "TYPE_TIME_CONSTRAINTS":
                        if (extra != null && extra.length == 1 && extra[0] instanceof IdentifierItem) {
                            editTimeConstraints((IdentifierItem) extra[0]);
                        }
                        break;
                    case "TYPE_EDIT_IDENTIFIER":
                        if (extra != null && extra.length == 1 && extra[0] instanceof IdentifierItem) {
                            editIdentifier((IdentifierItem) extra[0]);
                        }
                        break;
                    case "TYPE_DELETE_IDENTIFIER":
                        if (extra != null && extra.length == 1 && extra[0] instanceof IdentifierItem) {
                            confirmDelete((IdentifierItem) extra[0]);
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
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Uses content padding on three sides and the small dialog dimension on the second, and
        // passes true as the last flag regardless of language, unlike the base default.
        return new SpacingItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.general_content_padding),
                getResources().getDimensionPixelSize(R.dimen.general_dialog_u0_sm_dp),
                getResources().getDimensionPixelSize(R.dimen.general_content_padding),
                getResources().getDimensionPixelSize(R.dimen.general_content_padding),
                0, 0, getSpanCount(), false, true);
    }

    /**
     * Returns the position in listModel.items of the first IdentifierItem with exactly this URL,
     * or -1. An empty or null URL fails the assert.
     */
    public int indexOfIdentifier(final String url) {
        Assert.assertFalse(TextUtils.isEmpty(url));
        // Scans listModel.items, while add, delete and loadWhiteList work on items.
        for (RecyclerItem item : listModel.items) {
            if (item instanceof IdentifierItem) {
                final IdentifierItem suggestionItem = (IdentifierItem) item;
                if (url.equals(suggestionItem.getUrl())) {
                    return listModel.items.indexOf(suggestionItem);
                }
            }
        }
        return -1;
    }

    private void editTimeConstraints(final IdentifierItem suggestionItem) {
        // Passes the item itself as the dialog extra, so onEvent can update it on commit. A null
        // constraint list goes to the dialog as a new empty list. If the item is no longer in the
        // list, Assert.fail throws and no dialog opens.
        final int index = listModel.items.indexOf(suggestionItem);
        if (index < 0) {
            Assert.fail();
        } else {
            adapter.notifyItemChanged(index);
            EventBus.getDefault().post(new BaseConfigContentFragment.ConfigChangedEvent());
            final List<NumberRange> constraints = suggestionItem.getTimeConstraints();
            AddTimeConstraintsDialogFragment
                    .newInstance(new AddTimeConstraintsDialogFragment.ConstraintsArgs(
                            getSubscriberId(), constraints == null ? new ArrayList<NumberRange>() : constraints, suggestionItem))
                    .show(getActivity().getSupportFragmentManager());
        }
    }

    private void confirmDelete(final IdentifierItem suggestionItem) {
        DeleteConfirmDialogFragment.newInstance(new IndexListener() {
            @Override
            public void onIndexChanged(final int buttonId) {
                if (buttonId == R.id.delete2) {
                    // Looks the item up in items when the delete is confirmed, so an item already
                    // removed is skipped. The search is then re-applied with the current query.
                    final int index = items.indexOf(suggestionItem);
                    if (index != -1) {
                        items.remove(index);
                        applySearch(query, true);
                        EventBus.getDefault().post(new BaseConfigContentFragment.ConfigChangedEvent());
                    }
                }
            }
        }).show(getFragmentManager());
    }

    private void editIdentifier(final IdentifierItem suggestionItem) {
        // The new URL is written only if the item is still in listModel.items when the dialog
        // reports back.
        final AddConfigListener listener = new AddConfigListener() {
            @Override
            public void onConfigAdded(final String url) {
                final int index = listModel.items.indexOf(suggestionItem);
                if (index != -1) {
                    suggestionItem.setUrl(url);
                    adapter.notifyItemChanged(index);
                    EventBus.getDefault().post(new BaseConfigContentFragment.ConfigChangedEvent());
                }
            }
        };
        BrowserAddEditConfigDialogFragment.newInstance(suggestionItem.getUrl(), listener).show(getFragmentManager());
    }

    @Override
    protected void addFilteredItem(final String query, final ArrayList<RecyclerItem> filteredList, final RecyclerItem item) {
        // A null query keeps every IdentifierItem. Otherwise the match is a case-sensitive
        // substring test: query "ab" keeps URL "xabc" but not "XAB". SearchItem rows are always
        // kept, and any other item type is dropped.
        if (item instanceof IdentifierItem) {
            final IdentifierItem suggestionItem = (IdentifierItem) item;
            if (query == null) {
                filteredList.add(suggestionItem);
            } else if (suggestionItem.getUrl().contains(query)) {
                filteredList.add(suggestionItem);
            }
        } else if (item instanceof SearchItem) {
            filteredList.add(item);
        }
    }

    @Override
    protected String getConfigTag() {
        return "ir.tallabex.kids.browser";
    }

    @Override
    @Subscribe
    public void onEvent(AddTimeConstraintsDialogFragment.ConstraintsArgs event) {
        // The super handler runs first. The rest acts only on this fragment's own committed
        // dialog.
        super.onEvent(event);
        if (event.getTag().equals(getSubscriberId())) {
            if (event.getResult() == BaseDialogFragment.Result.COMMIT) {
                if (event.getExtras().length == 1) {
                    final IdentifierItem suggestionItem = (IdentifierItem) event.getExtras()[0];
                    // An empty constraint list is stored as null, so loadWhiteList passes null for
                    // an entry with no limits.
                    suggestionItem.setTimeConstraints(event.getConstraints().size() == 0 ? null : event.getConstraints());
                    // The row is found again by URL, because the list may have changed while the
                    // dialog was open.
                    int index = indexOfIdentifier(suggestionItem.getUrl());
                    if (index != -1) {
                        adapter.notifyItemChanged(index);
                        EventBus.getDefault().post(new BaseConfigContentFragment.ConfigChangedEvent());
                    }
                }
            }
        }
    }

    public void addIdentifier(final IdentifierItem suggestionItem) {
        // Does nothing until the model has reached its end. A URL already present is not added
        // again, but the search is re-applied either way.
        if (listModel.endReached) {
            final int index = indexOfIdentifier(suggestionItem.getUrl());
            if (index == -1) {
                items.add(suggestionItem);
                EventBus.getDefault().post(new BaseConfigContentFragment.ConfigChangedEvent());
            }
            applySearch(query, true);
        }
    }

    /**
     * One entry per IdentifierItem in items, in list order. Constraints may be null.
     */
    public List<UrlWhiteItem> loadWhiteList() {
        final List<UrlWhiteItem> whiteList = new ArrayList<>();
        for (final RecyclerItem listItem : items) {
            if (listItem instanceof IdentifierItem) {
                final IdentifierItem suggestionItem = (IdentifierItem) listItem;
                whiteList.add(new UrlWhiteItem(suggestionItem.getTimeConstraints(), suggestionItem.getUrl()));
            }
        }
        return whiteList;
    }
}
