package ir.tallabex.parents;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import junit.framework.Assert;

import net.time4j.android.ApplicationStarter;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppComponent;
import unnamed.AppInjector;
import unnamed.ContextModule;
import unnamed.AppSessionHolder;
import unnamed.HockeyAppProxyProvider;
import unnamed.CoreHolder;
import unnamed.AppLogger;
import unnamed.ToastMessage;

public class ApplicationLauncher extends Application {
    private static AppInjector component;
    public HockeyAppProxyProvider hockeyAppProxyProvider;
    private static final String[] projection = new String[]{"_id"};
    private static Context appContext;
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;

    /**
     * Fails an assertion if called before onCreate has run initComponent, since only that method
     * assigns the component.
     */
    public static AppInjector getComponent() {
        Assert.assertNotNull(component);
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getApplicationContext().setTheme(R.style.Theme_Transparent);
        // Stored statically so the crash handler can show a toast without holding an activity.
        ApplicationLauncher.appContext = getApplicationContext();
        // Installed before the component and settings are built, so a failure in the rest of
        // startup is also shown and logged.
        installExceptionHandler();
        initComponent();
        initSettings();
        // Must come after initComponent; getComponent asserts that the component is already set.
        getComponent().injectLauncher(this);
        AppLogger.initialize(this);

        AppLogger.logInfo("TallabexApplicationLauncher", "onCreate started");
        ApplicationStarter.initialize(this, true);
    }

    private void initComponent() {
        component = AppComponent.builder()
                .setContextModule(new ContextModule(this))
                .build();
        AppSessionHolder sessionHolder = new AppSessionHolder();
        component.injectSessionHolder(sessionHolder);
        CoreHolder.setCoreObjectsHolder(sessionHolder);
        CoreHolder.setCoreComponent(component);
    }

    private void initSettings() {
        EventBus.builder()
                .throwSubscriberException(true)
                .logNoSubscriberMessages(false)
                .logSubscriberExceptions(true)
                .installDefaultEventBus();
    }

    private void installExceptionHandler() {
        // Shows and logs the error, then hands it to the previous handler or kills the process
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                // The string takes the throwable's message as a format argument; a null message is
                // formatted as "null". A thread with no message loop can't make a toast.
                if (Looper.myLooper() != null)
                    ToastMessage.makeToast(appContext, getString(R.string.application_error_occurred, throwable.getMessage())).show();
                AppLogger.logError("TallabexApplicationLauncher", "UncaughtException in this thread: " + thread.getName(), throwable);
                try {
                    if (defaultExceptionHandler != null) {
                        defaultExceptionHandler.uncaughtException(thread, throwable);
                    } else {
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(10);
                    }
                } catch (Throwable e) {
                }
            }
        });
    }

}
