/*
 * Builds the app's dependency graph by hand with Dagger types. AppComponentBuilder collects the
 * modules, build() creates an AppComponent, and its constructor runs initialize once to create
 * every provider and members injector. Shared objects sit behind ScopedProvider wrappers, so each
 * component hands out one instance of each: preferences, context, fonts, session, request proxy
 * and the ReportService, PolicyService, ChildApi and UpdateService objects. Views, screens,
 * adapters and view holders then call their matching inject method, which fills their fields from
 * those providers. No field is reassigned after initialize, so inject methods may be called in any
 * order and any number of times.
 */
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
 * delegate. Each field is named after the class it serves; for example,
 * browserConfigListAdapterInjector handles BrowserConfigListAdapter.
 */
public final class AppComponent implements AppInjector {

    /**
     * Although declared ahead of the constructor, these five injectors are assigned near the end
     * of initialize like the rest; configReportInjector and loginInjector read childApiProvider,
     * so they must stay after it.
     */
    private MembersInjector<ConfigReportContentFragment> configReportInjector;
    private MembersInjector<LoginContentFragment> loginInjector;
    private MembersInjector<BrowserConfigListAdapter> browserConfigListAdapterInjector;
    private MembersInjector<PhoneConfigContentFragment> phoneConfigInjector;
    /**
     * Serves ChildReportsFragment through injectChildReportsScreen, while childReportsInjector
     * serves ChildReportsContentFragment; both are built from the same language helper, request
     * proxy and font manager providers.
     */
    private MembersInjector<ChildReportsFragment> childReportsScreenInjector;
    /**
     * Private, so the only caller is AppComponentBuilder.build(), which has already given
     * appModule a default and rejected a missing contextModule before initialize reads them.
     */
    private AppComponent(AppComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Each call returns a fresh builder, so modules set on one builder never reach another.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Singleton preference store from appModule, read by FontManager, LanguageHelper and the
     * ReportService, PolicyService, ChildApi and UpdateService injectors.
     */
    private Provider<PreferenceStore> preferenceStoreProvider;
    /**
     * The only binding drawn from contextModule; most objects wired in initialize reach it
     * directly or through another provider.
     */
    private Provider<Context> contextProvider;
    /**
     * Like every injector field paired with a Provider field of the same type, this one is only
     * handed to that type's factory in initialize and is never called by an inject method.
     */
    private MembersInjector<FontManager> fontManagerInjector;
    private Provider<FontManager> fontManagerProvider;
    /**
     * Has no injector field of its own: LanguageHelperFactory takes the preference and context
     * providers directly, and nearly every fragment injector reads this provider.
     */
    private Provider<LanguageHelper> languageHelperProvider;
    private MembersInjector<CustomEditText> editTextInjector;
    private MembersInjector<ViewUtils> viewUtilsInjector;
    /**
     * Shared by buttons, text views, toasts, MainActivity, report item view holders and the
     * register, register-code, add-child, change-password, sign-up and login fragments.
     */
    private Provider<ViewUtils> viewUtilsProvider;
    private MembersInjector<CustomButton> buttonInjector;
    private MembersInjector<CustomTextView> textViewInjector;
    private MembersInjector<ToastMessage> toastInjector;
    private MembersInjector<CustomTextInputLayout> inputLayoutInjector;
    /**
     * Feeds launcherInjector alone; no other injector in initialize reads it.
     */
    private Provider<HockeyAppProxyProvider> hockeyProvider;
    private MembersInjector<ApplicationLauncher> launcherInjector;
    private MembersInjector<Session> sessionInjector;
    /**
     * Scoped, so SessionFactory.get runs once per component and every consumer shares that one
     * Session, from AppSessionHolder to the login and sign-up fragments.
     */
    private Provider<Session> sessionProvider;
    private MembersInjector<ParentPreferences> settingsInjector;
    /**
     * Serves two roles: it is the constructor argument of the Session, and it is the
     * PreferenceStore that AppSessionHolder returns.
     */
    private Provider<ParentPreferences> settingsProvider;
    private MembersInjector<AppSessionHolder> sessionHolderInjector;
    private MembersInjector<DeviceUtils> deviceInfoInjector;
    private Provider<DeviceUtils> deviceInfoProvider;
    private MembersInjector<MainActivity> mainActivityInjector;
    /**
     * Taken from appModule, not from sessionProvider: the request proxy and the four service
     * injectors use this object, while AppSessionHolder exposes the Session.
     */
    private Provider<AuthorizationManager> authManagerProvider;
    private MembersInjector<RequestProxy> requestProxyInjector;
    private Provider<RequestProxy> requestProxyProvider;
    private MembersInjector<BaseFragment> baseFragmentInjector;
    private MembersInjector<BaseDialogFragment> baseDialogInjector;
    private MembersInjector<ReportService> reportServiceInjector;
    private Provider<ReportService> reportServiceProvider;
    private MembersInjector<BaseReportContentFragment> reportContentInjector;
    private MembersInjector<PolicyService> policyServiceInjector;
    private Provider<PolicyService> policyServiceProvider;
    private MembersInjector<BaseConfigListFragment> configListInjector;
    /**
     * Built without policyServiceProvider, unlike the phone and browser config injectors wired
     * right after it.
     */
    private MembersInjector<BasePhoneBrowserConfigContentFragment> phoneBrowserConfigInjector;

    private MembersInjector<BrowserConfigContentFragment> browserConfigInjector;
    private MembersInjector<ChildApi> childApiInjector;
    private Provider<ChildApi> childApiProvider;
    private MembersInjector<RegisterContentFragment> registerInjector;
    private MembersInjector<RegisterCodeContentFragment> registerCodeInjector;
    private MembersInjector<UpdateService> updateServiceInjector;
    private Provider<UpdateService> updateServiceProvider;
    private MembersInjector<NotificationHelper> notificationHelperInjector;
    private Provider<NotificationHelper> notificationHelperProvider;
    private MembersInjector<ChildListContentFragment> childListInjector;
    private MembersInjector<AddChildContentFragment> addChildInjector;
    private MembersInjector<AppConfigContentFragment> appConfigInjector;
    private MembersInjector<AddTimeConstraintsDialogFragment> addTimeInjector;
    private MembersInjector<ChangePassContentFragment> changePassInjector;
    private MembersInjector<SignUpContentFragment> signUpInjector;
    private MembersInjector<ReportListAdapter> reportListAdapterInjector;
    private MembersInjector<AppConfigListAdapter> appConfigListAdapterInjector;
    private MembersInjector<PhoneSmsConfigListAdapter> phoneSmsConfigListAdapterInjector;
    private MembersInjector<ChildReportsContentFragment> childReportsInjector;
    private MembersInjector<ReportContentFragment> reportInjector;
    private MembersInjector<ReportItemViewHolder> reportItemViewHolderInjector;
    /**
     * Serves HockeyAppProxyProvider.ProxyImpl, whose constructor calls injectHockeyProxy and so
     * reaches this field while the listener is still being built.
     */
    private MembersInjector<HockeyAppProxyProvider.ProxyImpl> hockeyProxyInjector;
    private MembersInjector<TimestampViewHolder> timestampViewHolderInjector;
    /**
     * Built by ReportServiceClientInjector from reportServiceProvider alone.
     */
    private MembersInjector<SimReportListAdapter> simReportListAdapterInjector;
    private MembersInjector<IdentifierViewHolder> identifierViewHolderInjector;
    private MembersInjector<ContactViewHolder> contactViewHolderInjector;
    private MembersInjector<ToggleViewHolder> toggleViewHolderInjector;

    /**
     * Assignment order matters. Each line reads fields set above it, and a field not yet assigned
     * is still null when passed on. Providers are wrapped in ScopedProvider.create; injectors are
     * not.
     */
    private void initialize(final AppComponentBuilder builder) {
        // preferenceStoreProvider and contextProvider come first because the FontManager and
        // LanguageHelper wiring just below, and most services later, take them.
        this.preferenceStoreProvider = ScopedProvider.create(PreferenceStoreProvider.create(builder.appModule));
        this.contextProvider = ScopedProvider.create(ContextProvider.create(builder.contextModule));
        this.fontManagerInjector = FontManagerMembersInjector.create(preferenceStoreProvider, contextProvider);
        // FontManagerFactory receives fontManagerInjector, so that field must be set on the line
        // before.
        this.fontManagerProvider = ScopedProvider.create(FontManagerFactory.create(fontManagerInjector));
        // Reads preferenceStoreProvider, which is set on the first line; moving this above that
        // line would hand LanguageHelperFactory a null provider.
        this.languageHelperProvider = ScopedProvider.create(LanguageHelperFactory.create(this.preferenceStoreProvider, contextProvider));
        this.editTextInjector = CustomEditTextMembersInjector.create(fontManagerProvider, languageHelperProvider);
        this.viewUtilsInjector = ViewUtilsMembersInjector.create(languageHelperProvider);
        // ViewUtils depends on languageHelperProvider, and the button, text view and toast
        // injectors that follow depend on viewUtilsProvider, so these three lines keep this order.
        this.viewUtilsProvider = ScopedProvider.create(ViewUtilsFactory.create(viewUtilsInjector));
        this.buttonInjector = CustomButtonMembersInjector.create(fontManagerProvider, viewUtilsProvider);
        this.textViewInjector = CustomTextViewMembersInjector.create(fontManagerProvider, viewUtilsProvider);
        this.toastInjector = ToastMembersInjector.create(fontManagerProvider, viewUtilsProvider);
        this.inputLayoutInjector = CustomTextInputLayoutMembersInjector.create(fontManagerProvider);
        // The factory for HockeyAppProxyProvider gets Dagger's no-op members injector, so context
        // is the only provider it receives; the result is scoped like the others.
        this.hockeyProvider = ScopedProvider.create(NavigatorProvider.create(MembersInjectors.noOp(), contextProvider));
        this.launcherInjector = LauncherMembersInjector.create(hockeyProvider);
        this.sessionInjector = SessionMembersInjector.create(this.contextProvider);
        this.settingsInjector = ParentPreferencesInjector.create(contextProvider);
        // Must be set before the next line, because SessionFactory constructs each Session from a
        // ParentPreferences taken from settingsProvider.
        this.settingsProvider = ScopedProvider.create(ParentPreferencesFactory.create(settingsInjector));
        this.sessionProvider = ScopedProvider.create(SessionFactory.create(sessionInjector, settingsProvider));
        // sessionHolderInjector needs both the session and settings providers, so it must stay
        // after both.
        this.sessionHolderInjector = ComponentHolderMembersInjector.create(sessionProvider, settingsProvider);
        this.deviceInfoInjector = DeviceUtilsMembersInjector.create(this.contextProvider);
        this.deviceInfoProvider = ScopedProvider.create(DeviceUtilsFactory.create(deviceInfoInjector));
        // MainActivity takes six providers, including deviceInfoProvider, settingsProvider and
        // sessionProvider, so this line must follow the device info and session wiring.
        this.mainActivityInjector = MainActivityMembersInjector.create(languageHelperProvider, fontManagerProvider, viewUtilsProvider, deviceInfoProvider, settingsProvider, sessionProvider);
        // Second binding read from appModule; nothing above needs it, but the request proxy and
        // all four service injectors below do.
        this.authManagerProvider = ScopedProvider.create(AuthorizationManagerProvider.create(builder.appModule));
        this.requestProxyInjector = RequestProxyMembersInjector.create(authManagerProvider);
        // requestProxyProvider feeds nearly every fragment and dialog injector below, so it must
        // stay above them.
        this.requestProxyProvider = ScopedProvider.create(RequestProxyProvider.create(requestProxyInjector, contextProvider));
        this.baseFragmentInjector = BaseFragmentMembersInjector.create(languageHelperProvider, requestProxyProvider);
        this.baseDialogInjector = BaseDialogFragmentInjector.create(requestProxyProvider);
        // The ReportService, PolicyService, ChildApi and UpdateService injectors all take the same
        // six providers in the same order: auth manager, request proxy, device info, context,
        // preference store, settings.
        this.reportServiceInjector = ReportServiceInjector.create(authManagerProvider, requestProxyProvider, deviceInfoProvider, contextProvider, preferenceStoreProvider, settingsProvider);
        this.reportServiceProvider = ScopedProvider.create(ReportServiceFactory.create(reportServiceInjector));
        this.reportContentInjector = BaseReportContentFragmentMembersInjector.create(languageHelperProvider, requestProxyProvider, reportServiceProvider);
        this.policyServiceInjector = PolicyServiceInjector.create(authManagerProvider, requestProxyProvider, this.deviceInfoProvider, contextProvider, preferenceStoreProvider, settingsProvider);
        this.policyServiceProvider = ScopedProvider.create(PolicyServiceFactory.create(policyServiceInjector));
        // The config list and config fragments depend on policyServiceProvider, so PolicyService must
        // be wired before them.
        this.configListInjector = BaseConfigListFragmentInjector.create(languageHelperProvider, requestProxyProvider, policyServiceProvider);
        this.phoneBrowserConfigInjector = BasePhoneBrowserConfigContentFragmentMembersInjector.create(languageHelperProvider, requestProxyProvider);
        this.phoneConfigInjector = PhoneConfigContentFragmentMembersInjector.create(languageHelperProvider, requestProxyProvider, policyServiceProvider);
        this.browserConfigInjector = BrowserConfigContentFragmentMembersInjector.create(languageHelperProvider, requestProxyProvider, policyServiceProvider);
        this.childApiInjector = ChildApiMembersInjector.create(authManagerProvider, requestProxyProvider, deviceInfoProvider, contextProvider, preferenceStoreProvider, settingsProvider);
        this.childApiProvider = ScopedProvider.create(ChildApiProvider.create(childApiInjector));
        // The register, login, child list and add-child injectors need childApiProvider, which is
        // set just above.
        this.registerInjector = RegisterContentFragmentInjector.create(languageHelperProvider, requestProxyProvider, viewUtilsProvider, childApiProvider);
        this.registerCodeInjector = RegisterCodeContentFragmentInjector.create(languageHelperProvider, requestProxyProvider, viewUtilsProvider, childApiProvider, sessionProvider, settingsProvider);
        // UpdateService and NotificationHelper are wired here because childListInjector, right
        // after them, takes both providers.
        this.updateServiceInjector = UpdateServiceInjector.create(authManagerProvider, requestProxyProvider, deviceInfoProvider, contextProvider, preferenceStoreProvider, settingsProvider);
        this.updateServiceProvider = ScopedProvider.create(UpdateServiceFactory.create(updateServiceInjector));
        this.notificationHelperInjector = NotificationHelperInjector.create(contextProvider);
        this.notificationHelperProvider = ScopedProvider.create(NotificationHelperFactory.create(notificationHelperInjector));
        this.childListInjector = ChildListContentFragmentMembersInjector.create(languageHelperProvider, requestProxyProvider, childApiProvider, sessionProvider, updateServiceProvider, notificationHelperProvider);
        this.addChildInjector = AddChildContentFragmentMembersInjector.create(languageHelperProvider, requestProxyProvider, viewUtilsProvider, childApiProvider);
        this.appConfigInjector = AppConfigContentFragmentMembersInjector.create(languageHelperProvider, requestProxyProvider, policyServiceProvider);
        this.addTimeInjector = AddTimeConstraintsDialogFragmentInjector.create(requestProxyProvider, languageHelperProvider, fontManagerProvider);
        this.changePassInjector = ChangePassContentFragmentMembersInjector.create(languageHelperProvider, requestProxyProvider, viewUtilsProvider, sessionProvider);
        this.signUpInjector = SignUpContentFragmentInjector.create(languageHelperProvider, requestProxyProvider, viewUtilsProvider, sessionProvider);
        this.loginInjector = LoginContentFragmentMembersInjector.create(languageHelperProvider, requestProxyProvider, viewUtilsProvider, sessionProvider, childApiProvider, settingsProvider);
        // Receives the same three providers as reportContentInjector.
        this.reportInjector = ReportContentFragmentInjector.create(languageHelperProvider, requestProxyProvider, reportServiceProvider);
        // Adapters and view holders get no requestProxyProvider, only the providers listed for each.
        this.reportListAdapterInjector = ReportListAdapterInjector.create(this.reportServiceProvider);
        // The only adapter injector that also takes childApiProvider; the other adapters get
        // policy or report service plus, at most, the context.
        this.appConfigListAdapterInjector = AppConfigListAdapterInjector.create(policyServiceProvider, childApiProvider, this.contextProvider);
        this.phoneSmsConfigListAdapterInjector = PhoneSmsConfigListAdapterInjector.create(policyServiceProvider, this.contextProvider);
        this.reportItemViewHolderInjector = ReportItemViewHolderInjector.create(languageHelperProvider, viewUtilsProvider, contextProvider);
        this.childReportsInjector = ChildReportsContentFragmentMembersInjector.create(languageHelperProvider, requestProxyProvider, fontManagerProvider);
        this.childReportsScreenInjector = ChildReportsFragmentMembersInjector.create(languageHelperProvider, requestProxyProvider, fontManagerProvider);
        this.browserConfigListAdapterInjector = BrowserConfigListAdapterInjector.create(policyServiceProvider, contextProvider);
        this.configReportInjector = ConfigReportContentFragmentMembersInjector.create(languageHelperProvider, requestProxyProvider, childApiProvider);
        // ProxyImpl gets device info and settings from here; its constructor reaches this injector
        // through ApplicationLauncher.getComponent(), so building a ProxyImpl depends on that call
        // returning this finished component.
        this.hockeyProxyInjector = ExtrasMembersInjector.create(deviceInfoProvider, settingsProvider);
        this.timestampViewHolderInjector = TimestampViewHolderInjector.create(languageHelperProvider);
        this.simReportListAdapterInjector = ReportServiceClientInjector.create(reportServiceProvider);
        // These three view holder injectors take only contextProvider.
        this.identifierViewHolderInjector = IdentifierViewHolderInjector.create(contextProvider);
        this.contactViewHolderInjector = ContactViewHolderInjector.create(contextProvider);
        this.toggleViewHolderInjector = ToggleViewHolderMembersInjector.create(contextProvider);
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
        toastInjector.injectMembers(toast);
    }

    @Override
    public void injectInputLayout(CustomTextInputLayout object) {
        inputLayoutInjector.injectMembers(object);
    }

    @Override
    public void injectLauncher(ApplicationLauncher launcher) {
        // Fills ApplicationLauncher.hockeyAppProxyProvider from hockeyProvider.
        launcherInjector.injectMembers(launcher);
    }

    /**
     * Sets session and settings; before this call AppSessionHolder.getAuthManager and
     * getPreferences return null.
     */
    @Override
    public void injectSessionHolder(AppSessionHolder sessionHolder) {
        sessionHolderInjector.injectMembers(sessionHolder);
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
        reportListAdapterInjector.injectMembers(adapter);
    }

    @Override
    public void injectAppConfigListAdapter(AppConfigListAdapter adapter) {
        appConfigListAdapterInjector.injectMembers(adapter);
    }

    @Override
    public void injectPhoneSmsConfigListAdapter(PhoneSmsConfigListAdapter adapter) {
        phoneSmsConfigListAdapterInjector.injectMembers(adapter);
    }
    /**
     * No injector is wired for this dialog: Dagger's no-op members injector runs, so the
     * fragment's fields are left as they are.
     */
    @Override
    public void injectPhoneAddEditDialog(PhoneAddEditConfigDialogFragment object) {
        MembersInjectors.noOp().injectMembers(object);
    }

    @Override
    public void injectChildReports(ChildReportsContentFragment object) {
        childReportsInjector.injectMembers(object);
    }

    @Override
    public void injectBrowserConfigListAdapter(BrowserConfigListAdapter adapter) {
        browserConfigListAdapterInjector.injectMembers(adapter);
    }

    @Override
    public void injectConfigReport(ConfigReportContentFragment object) {
        configReportInjector.injectMembers(object);
    }

    @Override
    public void injectReportItemViewHolder(ReportItemViewHolder holder) {
        reportItemViewHolderInjector.injectMembers(holder);
    }

    /**
     * Same as the phone dialog: the no-op injector runs and no field is set.
     */
    @Override
    public void injectBrowserAddEditDialog(BrowserAddEditConfigDialogFragment object) {
        MembersInjectors.noOp().injectMembers(object);
    }

    /**
     * Reached from the ProxyImpl constructor, which relies on it for the deviceInfo and settings
     * that getUserID reads.
     */
    @Override
    public void injectHockeyProxy(HockeyAppProxyProvider.ProxyImpl proxy) {
        hockeyProxyInjector.injectMembers(proxy);
    }

    @Override
    public void injectTimestampViewHolder(TimestampViewHolder holder) {
        timestampViewHolderInjector.injectMembers(holder);
    }

    @Override
    public void injectSimReportListAdapter(SimReportListAdapter adapter) {
        simReportListAdapterInjector.injectMembers(adapter);
    }

    @Override
    public void injectIdentifierViewHolder(IdentifierViewHolder holder) {
        identifierViewHolderInjector.injectMembers(holder);
    }

    @Override
    public void injectContactViewHolder(ContactViewHolder holder) {
        contactViewHolderInjector.injectMembers(holder);
    }

    @Override
    public void injectToggleViewHolder(ToggleViewHolder holder) {
        toggleViewHolderInjector.injectMembers(holder);
    }

    @Override
    public void injectChildReportsScreen(ChildReportsFragment fragment) {
        childReportsScreenInjector.injectMembers(fragment);
    }

    /**
     * appModule has no setter, so build() always creates a new AppModule. contextModule is
     * mandatory.
     */
    public static final class AppComponentBuilder {
        /**
         * Null until the first build() creates a default; it is then kept, so later build() calls
         * reuse the same AppModule.
         */
        private AppModule appModule;
        private ContextModule contextModule;

        /**
         * Private; AppComponent.builder() is the only way to obtain one.
         */
        private AppComponentBuilder() {}

        /**
         * A second build() on the same builder reuses both module objects but creates a new
         * AppComponent with fresh scoped providers, so the two components share no singleton.
         */
        public AppInjector build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            // Without a context module nothing is built; the IllegalStateException names
            // ContextModule by its canonical class name.
            if (contextModule == null) {
                throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null, so a missing module
         * fails here rather than at build(); returns this for chaining.
         */
        public AppComponentBuilder setContextModule(ContextModule contextModule) {
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

    }
}
