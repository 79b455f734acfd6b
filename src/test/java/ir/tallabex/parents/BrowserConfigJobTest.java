package ir.tallabex.parents;

import static ir.tallabex.parents.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.support.v4.app.Fragment;

import ir.tallabex.parents.ui.activity.MainActivity;
import ir.tallabex.parents.ui.fragment.content.BrowserConfigContentFragment;
import ir.tallabex.parents.ui.fragment.content.ChildListContentFragment;
import ir.tallabex.parents.ui.fragment.recycler.BrowserConfigListFragment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.CoreHolder;
import unnamed.FragmentNavigator;
import unnamed.ParentPreferences;

@RunWith(RobolectricTestRunner.class)
public class BrowserConfigJobTest {

    static final String PARENT = "9121234567";
    static final String CHILD = "9121111111";

    @Rule
    public StubServerRule stub = new StubServerRule();

    static String http(StubServerRule stub, String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(stub.server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (path.startsWith("/policy/")) {
            String auth = http(stub, "GET", "/role/" + PARENT + "/authorize", null);
            c.setRequestProperty("Token", auth.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1"));
        }
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new String((c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A verified parent, logged in on the app, on the child list. */
    static MainActivity loggedIn(StubServerRule stub) throws Exception {
        http(stub, "PUT", "/role/parent", "{\"cellPhoneNumber\":\"" + PARENT + "\"}");
        http(stub, "POST", "/role/" + PARENT + "/pin", "{\"pin\":\"" + stub.server.pinFor(PARENT) + "\"}");
        CoreHolder.getCoreObjectsHolder().getPreferences().saveString(ParentPreferences.KEY_REGISTRATION, PARENT);
        CoreHolder.getCoreObjectsHolder().getAuthManager().setPassword("secret");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> FragmentNavigator.getActiveFragment(activity) instanceof ChildListContentFragment);
        return activity;
    }

    static Fragment open(MainActivity activity, Fragment screen, int listId) {
        FragmentNavigator.startFragment(activity, (ir.tallabex.parents.ui.fragment.content.BaseContentFragment) screen);
        idleUntil(() -> screen.isResumed() && screen.getChildFragmentManager().findFragmentById(listId) != null);
        return screen.getChildFragmentManager().findFragmentById(listId);
    }

    /** The shown row whose view {@code textId} reads {@code text}. */
    static View row(Fragment list, int textId, String text) {
        RecyclerView recycler = (RecyclerView) list.getView().findViewById(R.id.innerRecyclerView);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView title = (TextView) recycler.getChildAt(i).findViewById(textId);
            if (title != null && text.equals(title.getText().toString())) {
                return recycler.getChildAt(i);
            }
        }
        return null;
    }

    static Dialog dialog(MainActivity activity, String tag) {
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void addDeleteSave() throws Exception {
        MainActivity activity = loggedIn(stub);
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_PHONE_NUMBER", CHILD);
        Fragment screen = BrowserConfigContentFragment.newInstance(args);
        BrowserConfigListFragment list = (BrowserConfigListFragment) open(activity, screen, R.id.configRecycler);
        idleUntil(() -> row(list, R.id.whitelist_item_title, "www.wikipedia.org") != null);

        screen.getView().findViewById(R.id.fab).performClick();
        Dialog add = dialog(activity, "AddEditConfigDialog");
        add.findViewById(R.id.save).performClick();
        assertTrue(add.isShowing());
        ((TextView) add.findViewById(R.id.server_address_edittext)).setText("www.example.org");
        add.findViewById(R.id.save).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (unnamed.UrlWhiteItem u : list.loadWhiteList()) System.out.println("URL " + u.getUrl());
        RecyclerView rv = (RecyclerView) list.getView().findViewById(R.id.innerRecyclerView);
        System.out.println("children " + rv.getChildCount() + " items " + rv.getAdapter().getItemCount() + " h " + rv.getHeight() + " shown " + add.isShowing());
        for (int i = 0; i < rv.getChildCount(); i++) System.out.println(rv.getChildAt(i) + " " + rv.getChildAt(i).getHeight());
        idleUntil(() -> row(list, R.id.whitelist_item_title, "www.example.org") != null);

        row(list, R.id.whitelist_item_title, "www.wikipedia.org").findViewById(R.id.item_icon).performClick();
        dialog(activity, "DeleteConfirmDialogFragment").findViewById(R.id.save).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DeleteConfirmDialogFragment") == null);
        row(list, R.id.whitelist_item_title, "www.wikipedia.org").findViewById(R.id.item_icon).performClick();
        dialog(activity, "DeleteConfirmDialogFragment").findViewById(R.id.delete2).performClick();
        idleUntil(() -> row(list, R.id.whitelist_item_title, "www.wikipedia.org") == null);

        screen.getView().findViewById(R.id.save_config).performClick();
        idleUntil(() -> "Settings saved".equals(ShadowToast.getTextOfLatestToast()));
        System.out.println(ShadowToast.getTextOfLatestToast());
        System.out.println(http(stub, "GET", "/policy/" + CHILD + "/browse", null));
        System.out.println(stub.server.requestLog());
    }
}
