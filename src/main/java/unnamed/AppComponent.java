package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

import ir.zennetro.core.ui.view.CustomButton;
import ir.zennetro.core.ui.view.CustomEditText;
import ir.zennetro.core.ui.view.CustomTextInputLayout;
import ir.zennetro.core.ui.view.CustomTextView;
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
import ir.tallabex.parents.ui.fragment.content.ReportContentFragment;
import ir.tallabex.parents.ui.fragment.content.SignUpContentFragment;
import ir.tallabex.parents.ui.fragment.dialog.AddTimeConstraintsDialogFragment;
import ir.tallabex.parents.ui.fragment.dialog.BaseDialogFragment;
import ir.tallabex.parents.ui.fragment.dialog.BrowserAddEditConfigDialogFragment;
import ir.tallabex.parents.ui.fragment.dialog.PhoneAddEditConfigDialogFragment;
import ir.tallabex.parents.ui.fragment.recycler.BaseConfigListFragment;

/**
 * Wires every provider and members injector once, in the constructor; the inject methods only
 * delegate. A field's generic type, not its name, tells which class it serves; for example,
 * reportTaskInjector handles BrowserConfigListAdapter.
 */
public final class AppComponent implements AppInjector {

    private MembersInjector<ConfigReportContentFragment> configReportInjector;
    private MembersInjector<LoginContentFragment> loginInjector;
    private MembersInjector<BrowserConfigListAdapter> reportTaskInjector;
    private MembersInjector<PhoneConfigContentFragment> phoneConfigInjector;
    private MembersInjector<ChildReportsFragment> childReportsScreenInjector;
    /**
     * Only reachable through AppComponentBuilder.build(), which ensures both modules are present
     * before initialize reads them.
     */
    private AppComponent(AppComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    private Provider<PreferenceStore> clientProvider;
    private Provider<Context> contextProvider;
    private MembersInjector<FontManager> presenterInjector;
    private Provider<FontManager> presenterProvider;
    private Provider<LanguageHelper> helperProvider;
    private MembersInjector<CustomEditText> editTextInjector;
    private MembersInjector<ViewUtils> watcherInjector;
    private Provider<ViewUtils> watcherProvider;
    private MembersInjector<CustomButton> buttonInjector;
    private MembersInjector<CustomTextView> textViewInjector;
    private MembersInjector<ToastMessage> viewInjector;
    private MembersInjector<CustomTextInputLayout> inputLayoutInjector;
    private Provider<HockeyAppProxyProvider> hockeyProvider;
    private MembersInjector<ApplicationLauncher> launcherInjector;
    private MembersInjector<Session> sessionInjector;
    private Provider<Session> sessionProvider;
    private MembersInjector<ParentPreferences> settingsInjector;
    private Provider<ParentPreferences> settingsProvider;
    private MembersInjector<AppSessionHolder> componentHolderInjector;
    private MembersInjector<DeviceUtils> crashInjector;
    private Provider<DeviceUtils> crashProvider;
    private MembersInjector<MainActivity> mainActivityInjector;
    private Provider<AuthorizationManager> baseSessionProvider;
    private MembersInjector<RequestProxy> apiInjector;
    private Provider<RequestProxy> apiProvider;
    private MembersInjector<BaseFragment> baseFragmentInjector;
    private MembersInjector<BaseDialogFragment> baseDialogInjector;
    private MembersInjector<ReportService> taskInjector;
    private Provider<ReportService> taskProvider;
    private MembersInjector<BaseReportContentFragment> reportContentInjector;
    private MembersInjector<PolicyService> reportDataInjector;
    private Provider<PolicyService> reportDataProvider;
    private MembersInjector<BaseConfigListFragment> configListInjector;
    private MembersInjector<BasePhoneBrowserConfigContentFragment> phoneBrowserConfigInjector;

    private MembersInjector<BrowserConfigContentFragment> browserConfigInjector;
    private MembersInjector<ChildApi> storageInjector;
    private Provider<ChildApi> storageProvider;
    private MembersInjector<RegisterContentFragment> registerInjector;
    private MembersInjector<RegisterCodeContentFragment> registerCodeInjector;
    private MembersInjector<UpdateService> prefsInjector;
    private Provider<UpdateService> prefsProvider;
    private MembersInjector<NotificationHelper> networkInjector;
    private Provider<NotificationHelper> networkProvider;
    private MembersInjector<ChildListContentFragment> childListInjector;
    private MembersInjector<AddChildContentFragment> addChildInjector;
    private MembersInjector<AppConfigContentFragment> appConfigInjector;
    private MembersInjector<AddTimeConstraintsDialogFragment> addTimeInjector;
    private MembersInjector<ChangePassContentFragment> changePassInjector;
    private MembersInjector<SignUpContentFragment> signUpInjector;
    private MembersInjector<ReportListAdapter> taskHelperInjector;
    private MembersInjector<AppConfigListAdapter> syncTaskInjector;
    private MembersInjector<PhoneSmsConfigListAdapter> uploadTaskInjector;
    private MembersInjector<ChildReportsContentFragment> childReportsInjector;
    private MembersInjector<ReportContentFragment> reportInjector;
    private MembersInjector<ReportItemViewHolder> dataHelperInjector;
    private MembersInjector<HockeyAppProxyProvider.ProxyImpl> hockeyProxyInjector;
    private MembersInjector<TimestampViewHolder> notifierInjector;
    private MembersInjector<SimReportListAdapter> policyInjector;
    private MembersInjector<IdentifierViewHolder> routerInjector;
    private MembersInjector<ContactViewHolder> storeInjector;
    private MembersInjector<ToggleViewHolder> monitorInjector;

    /**
     * Assignment order matters. Each line reads fields set above it, and a field not yet assigned
     * is still null when passed on. Providers are wrapped in ScopedProvider.create; injectors are
     * not.
     */
    private void initialize(final AppComponentBuilder builder) {
        // clientProvider and contextProvider come first because the FontManager and LanguageHelper
        // wiring just below, and most services later, take them.
        this.clientProvider = ScopedProvider.create(PreferenceStoreProvider.create(builder.appModule));
        this.contextProvider = ScopedProvider.create(ContextProvider.create(builder.factoryModule));
        this.presenterInjector = FontManagerMembersInjector.create(clientProvider, contextProvider);
        // FontManagerFactory receives presenterInjector, so that field must be set on the line
        // before.
        this.presenterProvider = ScopedProvider.create(FontManagerFactory.create(presenterInjector));
        this.helperProvider = ScopedProvider.create(LanguageHelperFactory.create(this.clientProvider, contextProvider));
        this.editTextInjector = CustomEditTextMembersInjector.create(presenterProvider, helperProvider);
        this.watcherInjector = ViewUtilsMembersInjector.create(helperProvider);
        this.watcherProvider = ScopedProvider.create(ViewUtilsFactory.create(watcherInjector));
        this.buttonInjector = CustomButtonMembersInjector.create(presenterProvider, watcherProvider);
        this.textViewInjector = CustomTextViewMembersInjector.create(presenterProvider, watcherProvider);
        this.viewInjector = ToastMembersInjector.create(presenterProvider, watcherProvider);
        this.inputLayoutInjector = CustomTextInputLayoutMembersInjector.create(presenterProvider);
        // Built with MembersInjectors.noOp(), so no fields of it are injected. launcherInjector
        // below hands this provider to ApplicationLauncher.
        this.hockeyProvider = ScopedProvider.create(NavigatorProvider.create(MembersInjectors.noOp(), contextProvider));
        this.launcherInjector = LauncherMembersInjector.create(hockeyProvider);
        this.sessionInjector = SessionMembersInjector.create(this.contextProvider);
        this.settingsInjector = ParentPreferencesInjector.create(contextProvider);
        // settingsProvider must be assigned before sessionProvider because SessionFactory reads
        // it. Swapping these lines would pass null, which is caught only if assertions are
        // enabled.
        this.settingsProvider = ScopedProvider.create(ParentPreferencesFactory.create(settingsInjector));
        this.sessionProvider = ScopedProvider.create(SessionFactory.create(sessionInjector, settingsProvider));
        // componentHolderInjector needs both the session and settings providers, so it must stay
        // after both.
        this.componentHolderInjector = ComponentHolderMembersInjector.create(sessionProvider, settingsProvider);
        this.crashInjector = DeviceUtilsMembersInjector.create(this.contextProvider);
        this.crashProvider = ScopedProvider.create(DeviceUtilsFactory.create(crashInjector));
        this.mainActivityInjector = MainActivityMembersInjector.create(helperProvider, presenterProvider, watcherProvider, crashProvider, settingsProvider, sessionProvider);
        // This AuthorizationManager provider comes from appModule, not from sessionProvider.
        // RequestProxy and the services below use this one.
        this.baseSessionProvider = ScopedProvider.create(AuthorizationManagerProvider.create(builder.appModule));
        this.apiInjector = RequestProxyMembersInjector.create(baseSessionProvider);
        // apiProvider feeds nearly every fragment and dialog injector below, so it must stay above
        // them.
        this.apiProvider = ScopedProvider.create(RequestProxyProvider.create(apiInjector, contextProvider));
        this.baseFragmentInjector = BaseFragmentMembersInjector.create(helperProvider, apiProvider);
        this.baseDialogInjector = BaseDialogFragmentInjector.create(apiProvider);
        // ReportService, PolicyService, ChildApi and UpdateService take the same six providers in
        // the same order. The create methods take them positionally, so keep each argument list
        // matching its injector.
        this.taskInjector = ReportServiceInjector.create(baseSessionProvider, apiProvider, crashProvider, contextProvider, clientProvider, settingsProvider);
        this.taskProvider = ScopedProvider.create(ReportServiceFactory.create(taskInjector));
        this.reportContentInjector = BaseReportContentFragmentMembersInjector.create(helperProvider, apiProvider, taskProvider);
        this.reportDataInjector = PolicyServiceInjector.create(baseSessionProvider, apiProvider, this.crashProvider, contextProvider, clientProvider, settingsProvider);
        this.reportDataProvider = ScopedProvider.create(PolicyServiceFactory.create(reportDataInjector));
        // The config list and config fragments depend on reportDataProvider, so PolicyService must
        // be wired before them.
        this.configListInjector = BaseConfigListFragmentInjector.create(helperProvider, apiProvider, reportDataProvider);
        this.phoneBrowserConfigInjector = BasePhoneBrowserConfigContentFragmentMembersInjector.create(helperProvider, apiProvider);
        this.phoneConfigInjector = PhoneConfigContentFragmentMembersInjector.create(helperProvider, apiProvider, reportDataProvider);
        this.browserConfigInjector = BrowserConfigContentFragmentMembersInjector.create(helperProvider, apiProvider, reportDataProvider);
        this.storageInjector = ChildApiMembersInjector.create(baseSessionProvider, apiProvider, crashProvider, contextProvider, clientProvider, settingsProvider);
        this.storageProvider = ScopedProvider.create(ChildApiProvider.create(storageInjector));
        // The register, login, child list and add-child injectors need storageProvider, which is
        // set just above.
        this.registerInjector = RegisterContentFragmentInjector.create(helperProvider, apiProvider, watcherProvider, storageProvider);
        this.registerCodeInjector = RegisterCodeContentFragmentInjector.create(helperProvider, apiProvider, watcherProvider, storageProvider, sessionProvider, settingsProvider);
        this.prefsInjector = UpdateServiceInjector.create(baseSessionProvider, apiProvider, crashProvider, contextProvider, clientProvider, settingsProvider);
        this.prefsProvider = ScopedProvider.create(UpdateServiceFactory.create(prefsInjector));
        this.networkInjector = NotificationHelperInjector.create(contextProvider);
        this.networkProvider = ScopedProvider.create(NotificationHelperFactory.create(networkInjector));
        // The child list also takes the UpdateService and NotificationHelper providers, both built
        // on the lines before.
        this.childListInjector = ChildListContentFragmentMembersInjector.create(helperProvider, apiProvider, storageProvider, sessionProvider, prefsProvider, networkProvider);
        this.addChildInjector = AddChildContentFragmentMembersInjector.create(helperProvider, apiProvider, watcherProvider, storageProvider);
        this.appConfigInjector = AppConfigContentFragmentMembersInjector.create(helperProvider, apiProvider, reportDataProvider);
        this.addTimeInjector = AddTimeConstraintsDialogFragmentInjector.create(apiProvider, helperProvider, presenterProvider);
        this.changePassInjector = ChangePassContentFragmentMembersInjector.create(helperProvider, apiProvider, watcherProvider, sessionProvider);
        this.signUpInjector = SignUpContentFragmentInjector.create(helperProvider, apiProvider, watcherProvider, sessionProvider);
        this.loginInjector = LoginContentFragmentMembersInjector.create(helperProvider, apiProvider, watcherProvider, sessionProvider, storageProvider, settingsProvider);
        this.reportInjector = ReportContentFragmentInjector.create(helperProvider, apiProvider, taskProvider);
        // Adapters and view holders get no apiProvider, only the providers listed for each.
        this.taskHelperInjector = ReportListAdapterInjector.create(this.taskProvider);
        this.syncTaskInjector = AppConfigListAdapterInjector.create(reportDataProvider, storageProvider, this.contextProvider);
        this.uploadTaskInjector = PhoneSmsConfigListAdapterInjector.create(reportDataProvider, this.contextProvider);
        this.dataHelperInjector = ReportItemViewHolderInjector.create(helperProvider, watcherProvider, contextProvider);
        this.childReportsInjector = ChildReportsContentFragmentMembersInjector.create(helperProvider, apiProvider, presenterProvider);
        this.childReportsScreenInjector = ChildReportsFragmentMembersInjector.create(helperProvider, apiProvider, presenterProvider);
        this.reportTaskInjector = BrowserConfigListAdapterInjector.create(reportDataProvider, contextProvider);
        this.configReportInjector = ConfigReportContentFragmentMembersInjector.create(helperProvider, apiProvider, storageProvider);
        // Receives the DeviceUtils and ParentPreferences providers that match ProxyImpl's two
        // public fields, which its d() reads.
        this.hockeyProxyInjector = ExtrasMembersInjector.create(crashProvider, settingsProvider);
        this.notifierInjector = TimestampViewHolderInjector.create(helperProvider);
        this.policyInjector = ReportServiceClientInjector.create(taskProvider);
        this.routerInjector = IdentifierViewHolderInjector.create(contextProvider);
        this.storeInjector = ContactViewHolderInjector.create(contextProvider);
        this.monitorInjector = ToggleViewHolderMembersInjector.create(contextProvider);
    }

    @Override
    public void injectEditText(CustomEditText object) {
        editTextInjector.injectMembers(object);
    }

    @Override
    public void injectButton(CustomButton button) {
        buttonInjector.injectMembers(button);
    }

    @Override
    public void injectTextView(CustomTextView object) {
        textViewInjector.injectMembers(object);
    }

    @Override
    public void injectToast(ToastMessage toast) {
        viewInjector.injectMembers(toast);
    }

    @Override
    public void injectInputLayout(CustomTextInputLayout object) {
        inputLayoutInjector.injectMembers(object);
    }

    @Override
    public void injectLauncher(ApplicationLauncher launcher) {
        // Fills ApplicationLauncher.sessionManager from hockeyProvider.
        launcherInjector.injectMembers(launcher);
    }

    @Override
    public void injectSessionHolder(AppSessionHolder sessionHolder) {
        componentHolderInjector.injectMembers(sessionHolder);
    }

    @Override
    public void injectMainActivity(MainActivity object) {
        mainActivityInjector.injectMembers(object);
    }

    @Override
    public void injectBaseFragment(BaseFragment object) {
        baseFragmentInjector.injectMembers(object);
    }

    @Override
    public void injectBaseDialog(BaseDialogFragment object) {
        baseDialogInjector.injectMembers(object);
    }

    @Override
    public void injectLogin(LoginContentFragment object) {
        loginInjector.injectMembers(object);
    }

    @Override
    public void injectReportContent(BaseReportContentFragment object) {
        reportContentInjector.injectMembers(object);
    }

    @Override
    public void injectConfigList(BaseConfigListFragment object) {
        configListInjector.injectMembers(object);
    }

    @Override
    public void injectPhoneBrowserConfig(BasePhoneBrowserConfigContentFragment object) {
        phoneBrowserConfigInjector.injectMembers(object);
    }

    @Override
    public void injectPhoneConfig(PhoneConfigContentFragment object) {
        phoneConfigInjector.injectMembers(object);
    }

    @Override
    public void injectBrowserConfig(BrowserConfigContentFragment object) {
        browserConfigInjector.injectMembers(object);
    }

    @Override
    public void injectRegister(RegisterContentFragment object) {
        registerInjector.injectMembers(object);
    }

    @Override
    public void injectRegisterCode(RegisterCodeContentFragment object) {
        registerCodeInjector.injectMembers(object);
    }
    @Override
    public void injectChildList(ChildListContentFragment object) {
        childListInjector.injectMembers(object);
    }

    @Override
    public void injectAddChild(AddChildContentFragment object) {
        addChildInjector.injectMembers(object);
    }

    @Override
    public void injectAppConfig(AppConfigContentFragment object) {
        appConfigInjector.injectMembers(object);
    }

    @Override
    public void injectAddTimeConstraints(AddTimeConstraintsDialogFragment object) {
        addTimeInjector.injectMembers(object);
    }

    @Override
    public void injectChangePass(ChangePassContentFragment object) {
        changePassInjector.injectMembers(object);
    }

    @Override
    public void injectSignUp(SignUpContentFragment object) {
        signUpInjector.injectMembers(object);
    }

    @Override
    public void injectReportListAdapter(ReportListAdapter adapter) {
        taskHelperInjector.injectMembers(adapter);
    }

    @Override
    public void injectAppConfigListAdapter(AppConfigListAdapter adapter) {
        syncTaskInjector.injectMembers(adapter);
    }

    @Override
    public void injectPhoneSmsConfigListAdapter(PhoneSmsConfigListAdapter adapter) {
        uploadTaskInjector.injectMembers(adapter);
    }
    @Override
    public void injectPhoneAddEditDialog(PhoneAddEditConfigDialogFragment object) {
        // No injector is wired for this dialog. The call does nothing and leaves its fields
        // untouched.
        MembersInjectors.noOp().injectMembers(object);
    }

    @Override
    public void injectChildReports(ChildReportsContentFragment object) {
        childReportsInjector.injectMembers(object);
    }

    @Override
    public void injectBrowserConfigListAdapter(BrowserConfigListAdapter adapter) {
        reportTaskInjector.injectMembers(adapter);
    }

    @Override
    public void injectConfigReport(ConfigReportContentFragment object) {
        configReportInjector.injectMembers(object);
    }

    @Override
    public void injectReportItemViewHolder(ReportItemViewHolder holder) {
        dataHelperInjector.injectMembers(holder);
    }

    @Override
    public void injectBrowserAddEditDialog(BrowserAddEditConfigDialogFragment object) {
        // As with the phone dialog, nothing is injected.
        MembersInjectors.noOp().injectMembers(object);
    }

    @Override
    public void injectHockeyProxy(HockeyAppProxyProvider.ProxyImpl proxy) {
        hockeyProxyInjector.injectMembers(proxy);
    }

    @Override
    public void injectTimestampViewHolder(TimestampViewHolder holder) {
        notifierInjector.injectMembers(holder);
    }

    @Override
    public void injectSimReportListAdapter(SimReportListAdapter adapter) {
        policyInjector.injectMembers(adapter);
    }

    @Override
    public void injectIdentifierViewHolder(IdentifierViewHolder holder) {
        routerInjector.injectMembers(holder);
    }

    @Override
    public void injectContactViewHolder(ContactViewHolder holder) {
        storeInjector.injectMembers(holder);
    }

    @Override
    public void injectToggleViewHolder(ToggleViewHolder holder) {
        monitorInjector.injectMembers(holder);
    }

    @Override
    public void injectChildReportsScreen(ChildReportsFragment fragment) {
        childReportsScreenInjector.injectMembers(fragment);
    }

    /**
     * appModule has no setter, so build() always creates a new AppModule. factoryModule is
     * mandatory.
     */
    public static final class AppComponentBuilder {
        private AppModule appModule;
        private ContextModule factoryModule;

        private AppComponentBuilder() {}

        public AppInjector build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (factoryModule == null) {
                // Fails here rather than letting initialize pass a null module into
                // ContextProvider.create.
                throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponent(this);
        }

        public AppComponentBuilder setFactoryModule(ContextModule factoryModule) {
            // Returns this for chaining. It must be called before build().
            this.factoryModule = Preconditions.checkNotNull(factoryModule);
            return this;
        }

    }
}
