/*
 * Declares one inject method for each class that takes dependencies from the shared graph: view
 * holders, list adapters, the launcher, the main activity, content fragments and dialogs. It
 * extends CoreComponent, and AppComponent's overrides for the custom views and toast, which this
 * interface doesn't declare, come through that type. Callers get an AppInjector from
 * AppComponentBuilder.build() and call the method matching the object's class. Each call fills
 * that object's fields in place and returns nothing.
 */
package unnamed;

import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.ui.activity.MainActivity;
import ir.tallabex.parents.ui.fragment.BaseFragment;
import ir.tallabex.parents.ui.fragment.content.AddChildContentFragment;
import ir.tallabex.parents.ui.fragment.content.AppConfigContentFragment;
import ir.tallabex.parents.ui.fragment.content.BasePhoneBrowserConfigContentFragment;
import ir.tallabex.parents.ui.fragment.content.BaseReportContentFragment;
import ir.tallabex.parents.ui.fragment.content.BrowserConfigContentFragment;
import ir.tallabex.parents.ui.fragment.content.ChangePassContentFragment;
import ir.tallabex.parents.ui.fragment.content.ChildListContentFragment;
import ir.tallabex.parents.ui.fragment.content.ChildReportsContentFragment;
import ir.tallabex.parents.ui.fragment.content.ChildReportsFragment;
import ir.tallabex.parents.ui.fragment.content.ConfigReportContentFragment;
import ir.tallabex.parents.ui.fragment.content.LoginContentFragment;
import ir.tallabex.parents.ui.fragment.content.PhoneConfigContentFragment;
import ir.tallabex.parents.ui.fragment.content.RegisterCodeContentFragment;
import ir.tallabex.parents.ui.fragment.content.RegisterContentFragment;
import ir.tallabex.parents.ui.fragment.content.SignUpContentFragment;
import ir.tallabex.parents.ui.fragment.dialog.AddTimeConstraintsDialogFragment;
import ir.tallabex.parents.ui.fragment.dialog.BaseDialogFragment;
import ir.tallabex.parents.ui.fragment.dialog.BrowserAddEditConfigDialogFragment;
import ir.tallabex.parents.ui.fragment.dialog.PhoneAddEditConfigDialogFragment;
import ir.tallabex.parents.ui.fragment.recycler.BaseConfigListFragment;

public interface AppInjector extends CoreComponent {
    /**
     * Call this before using the holder's getters, which return null until it runs.
     */
    void injectSessionHolder(AppSessionHolder sessionHolder);

    /**
     * Called from ProxyImpl's own constructor, so it runs while the proxy is still under
     * construction.
     */
    void injectHockeyProxy(HockeyAppProxyProvider.ProxyImpl proxy);

    void injectToggleViewHolder(ToggleViewHolder holder);

    void injectIdentifierViewHolder(IdentifierViewHolder holder);

    void injectContactViewHolder(ContactViewHolder holder);

    void injectReportItemViewHolder(ReportItemViewHolder holder);

    void injectTimestampViewHolder(TimestampViewHolder holder);
    void injectAppConfigListAdapter(AppConfigListAdapter adapter);
    void injectBrowserConfigListAdapter(BrowserConfigListAdapter adapter);
    void injectPhoneSmsConfigListAdapter(PhoneSmsConfigListAdapter adapter);
    void injectReportListAdapter(ReportListAdapter adapter);
    void injectSimReportListAdapter(SimReportListAdapter adapter);

    /**
     * Sets the launcher's hockeyAppProxyProvider field.
     */
    void injectLauncher(ApplicationLauncher launcher);

    void injectMainActivity(MainActivity object);

    void injectBaseFragment(BaseFragment object);

    void injectAddChild(AddChildContentFragment object);

    void injectAppConfig(AppConfigContentFragment object);

    void injectPhoneBrowserConfig(BasePhoneBrowserConfigContentFragment object);

    void injectReportContent(BaseReportContentFragment object);

    void injectBrowserConfig(BrowserConfigContentFragment object);

    void injectChangePass(ChangePassContentFragment object);

    void injectChildList(ChildListContentFragment object);

    void injectChildReports(ChildReportsContentFragment object);

    /**
     * Targets ChildReportsFragment; injectChildReports takes ChildReportsContentFragment instead.
     */
    void injectChildReportsScreen(ChildReportsFragment object);

    void injectConfigReport(ConfigReportContentFragment object);

    void injectLogin(LoginContentFragment object);

    void injectPhoneConfig(PhoneConfigContentFragment object);

    void injectRegisterCode(RegisterCodeContentFragment object);

    void injectRegister(RegisterContentFragment object);

    void injectSignUp(SignUpContentFragment object);

    void injectAddTimeConstraints(AddTimeConstraintsDialogFragment object);

    void injectBaseDialog(BaseDialogFragment object);

    /**
     * In AppComponent this method and injectPhoneAddEditDialog apply a no-op injector and set no
     * field.
     */
    void injectBrowserAddEditDialog(BrowserAddEditConfigDialogFragment object);

    void injectPhoneAddEditDialog(PhoneAddEditConfigDialogFragment object);

    void injectConfigList(BaseConfigListFragment object);
}
