/*
 * Sets up and starts the ad SDK, and init must come before start. init records the config,
 * configures DebugLog, and builds ConfigProvider and AdManager. It may also register an
 * AppLifecycleHook created by reflection when the environment matches, then registers a
 * DeviceInfoService and marks SdkState initialized. start runs startSdk on TaskExecutor, which
 * starts the hook, ConfigProvider and AdManager and posts an SdkEvent, and it also records a flag
 * in SharedPrefs. registerLifecycle hands the shared LifecycleCallbacks to the Application.
 */
package app.ads;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import ms.bz.bd.c.o4;

public final class AdSdkInitializer implements SdkInitializer {

    /**
     * Guards startSdk so the start sequence runs only once, even if start is called repeatedly or
     * from several threads.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    private volatile AdManager adManager;

    private volatile ConfigProvider configProvider;
    private volatile SdkConfig sdkConfig;
    /**
     * Created in the constructor and given to AdManager, so activity events registered through
     * registerLifecycle reach the same object AdManager holds.
     */
    private final LifecycleCallbacks lifecycleCallbacks;

    public AdSdkInitializer() {
        lifecycleCallbacks = new LifecycleCallbacks();
        DebugLog.log((String) o4.a(16777217, 0, 0L, "",
                new byte[]{}));
    }

    @Override
    public void init(SdkConfig config, InitListener listener) {
        final long currentTimeMillis = System.currentTimeMillis();
        DebugLog.log((String) o4.a(16777217, 0, 0L, "", new byte[]{}));

        // The class lock plus the null check on adManager mean only the first init on an instance
        // takes effect; later calls, even with another config or listener, are ignored.
        synchronized (AdSdkInitializer.class) {
            if ( adManager  == null) {
                this.sdkConfig = config;
                DebugLog.debugEnabled = config.isDebug();
                if (config.getLogger() != null) {
                    DebugLog.setLogger(config.getLogger());
                }
                if (TextUtils.equals(config.getEnvironment(),
                        (String) o4.a(16777217, 0, 0L, "", new byte[]{}))) {
                    // A failure to load or construct the hook is logged, and init continues
                    // without it.
                    try {
                        ServiceLocator.register(AppLifecycleHook.class, (AppLifecycleHook) Class
                                .forName((String) o4.a(16777217, 0, 0L, "",
                                        new byte[]{}))
                                .getConstructor(Context.class).newInstance(config.getContext()));
                    } catch (Throwable t) {
                        DebugLog.warn((String) o4.a(16777217, 0, 0L, "",
                                new byte[]{}));
                    }
                }

                this.configProvider =
                        new ConfigProvider(config.getContext(), config, listener);
                 adManager  = new AdManager(config, configProvider,
                        lifecycleCallbacks, listener);

                ServiceLocator.register(DeviceInfoService.class,
                        new DeviceInfoImpl(config.getContext(), listener));
                SdkState.holder.config = config;
                SdkState.initialized.set(true);
            }
        }

        DebugLog.log((String) o4.a(16777217, 0, 0L, "",
                new byte[]{})
                + (System.currentTimeMillis() - currentTimeMillis));
    }

    @Override
    public void start() {
        // Calling start before init fails at once with a RuntimeException.
        if ( adManager  == null) {
            throw new RuntimeException((String) o4.a(16777217, 0, 0L, "",
                    new byte[]{}));
        }

        DebugLog.log((String) o4.a(16777217, 0, 0L, "",
                new byte[]{}));

        // The real start runs off the calling thread with isForeground false; the SharedPrefs flag
        // below is written without waiting for it.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                startSdk(AdSdkInitializer.this, false);
            }
        });

        final boolean isSdkInit = SharedPrefs.get(sdkConfig.getContext()).getBoolean((String) o4.a(16777217, 0, 0L, "",
                new byte[]{}), false);
        if (!isSdkInit) {
            SharedPrefs.get(sdkConfig.getContext()).edit().putBoolean((String) o4.a(16777217, 0, 0L, "",
                    new byte[]{}), true).apply();
        }
    }

    @Override
    public AdDataProvider getDataProvider() {
        if (configProvider == null) {
            return null;
        }
        return configProvider.getDataProvider();
    }

    @Override
    public void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private boolean isInitialized() {
        return  adManager  != null;
    }

    public static void startSdk(AdSdkInitializer initializer, boolean isForeground) {
        if (!initializer.isInitialized()) {
            throw new RuntimeException((String) o4.a(16777217, 0, 0L, "",
                    new byte[]{}));
        }

        // getAndSet lets only the first caller through; later calls do nothing.
        if (!initializer.initialized.getAndSet(true)) {
            SdkState.started.set(true);
            AppLifecycleHook hook = ServiceLocator.get(AppLifecycleHook.class);
            if (hook != null) {
                hook.onStart();
            }

            initializer.configProvider.start();
            initializer.adManager.start(isForeground);

            EventBus.post(
                    true, new SdkEvent(initializer.sdkConfig.getContext()));
        }
    }

}
