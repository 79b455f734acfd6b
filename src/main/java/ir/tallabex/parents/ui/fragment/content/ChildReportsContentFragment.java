/*
 * Shows a child's reports as tabs in a ViewPager, one per entry of the reports string array, and
 * hands the fragment arguments to the pager adapter. onCreate injects the font manager.
 * onViewCreated reads the typeface before setupViewPager, so every tab title can use it. The
 * config button calls FragmentNavigator.clearFragments with the name from getConfigReportName.
 */
package ir.tallabex.parents.ui.fragment.content;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.R;

import javax.inject.Inject;

import unnamed.FontManager;
import unnamed.FragmentNavigator;
import unnamed.ReportPagerAdapter;

/**
 * The type Child reports content fragment.
 */
public class ChildReportsContentFragment extends BaseContentFragment {
    /**
     * Filled by the injection in onCreate(). It supplies the tab font in onViewCreated(View, Bundle).
     */
    @Inject
    public FontManager fontProvider;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Typeface tabFont;

    private ImageView configButton;

    /**
     * New instance child reports content.
     *
     * @param b the arguments to copy
     * @return the child reports content fragment
     */
    public static ChildReportsContentFragment newInstance(Bundle b) {
        // Copies b into a new Bundle, so later puts or removes on b do not change this fragment's
        // arguments.
        ChildReportsContentFragment fragment = new ChildReportsContentFragment();
        Bundle args = new Bundle();
        args.putAll(b);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationLauncher.getComponent().injectChildReports(this);
        setActionBarHidden(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_child_report, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        configButton = (ImageView) view.findViewById(R.id.configButton);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setupViewPager, which applies tabFont to every tab title; a null tabFont
        // there would mean the custom font is not applied.
        tabFont = fontProvider.getTypeface();
        setupViewPager();

        configButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentNavigator.clearFragments(getActivity(), getConfigReportName());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void setupViewPager() {
        String[] reports = getActivity().getResources().getStringArray(R.array.reports);
        FragmentManager fragmentManager = getFragmentManager();
        // setupWithViewPager below builds the tabs from this adapter, so the adapter has to be set
        // on the pager first.
        ReportPagerAdapter adapter = new ReportPagerAdapter(fragmentManager, reports, getArguments());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Applies the custom font to the title of every tab.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            // The casts assume the TabLayout's first child is the strip of tab views and that each
            // tab view's second child is its title TextView. Any other layout would throw
            // ClassCastException or hit a null view.
            ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
            // getTabAt can return null, and such a tab is skipped rather than styled.
            if (tab != null) {
                ViewGroup tabViewGroup = (ViewGroup) tabStrip.getChildAt(tab.getPosition());
                TextView tabTitle = (TextView) tabViewGroup.getChildAt(1);
                tabTitle.setTypeface(tabFont, Typeface.NORMAL);
            }
        }
    }

    @Override
    public String getFragmentName() {
        return "childReportsContentFragment";
    }

    /**
     * Gets config report name.
     *
     * @return the config report name
     */
    public String getConfigReportName() {
        return "config-report";
    }
}
