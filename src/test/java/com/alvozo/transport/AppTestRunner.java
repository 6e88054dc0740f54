package com.alvozo.transport;

import com.alvozo.transport.backend.BackendServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import cn.jpush.im.android.api.JMessageClient;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Runs a test under Robolectric with the backend stand-in started first, so the app's
 * ServerConfig (setting shipper.base_url) and WebViewActivity's pages (shipper.h5_url), both set
 * by BackendServer.start, reach it from CustomApplication.onCreate on. The backend's classes are
 * shared with the test (not loaded again in Robolectric's sandbox), so a test sees what it holds.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        BackendServer.start();
    }

    /**
     * The app installs the default EventBus in Application.onCreate, once per process; each test
     * starts a new application in the same class loader, so the previous bus is cleared first.
     * ButterKnife ignores clicks until its re-enable message has run on the main looper; a test
     * that ended before that would leave clicks off for the next one, so they are switched on.
     * The local store stand-in keeps its objects for the process, so each test starts with an
     * empty one, as on a fresh install. Likewise the IM stand-in starts with no receivers and no login.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Field defaultInstance = sandbox.bootstrappedClass(EventBus.class).getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
        Field clicksEnabled = sandbox.bootstrappedClass(DebouncingOnClickListener.class).getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.setBoolean(null, true);
        Field realmStores = sandbox.bootstrappedClass(Realm.class).getDeclaredField("STORES");
        realmStores.setAccessible(true);
        ((Map<?, ?>) realmStores.get(null)).clear();
        Field imReceivers = sandbox.bootstrappedClass(JMessageClient.class).getDeclaredField("EVENT_RECEIVERS");
        imReceivers.setAccessible(true);
        ((List<?>) imReceivers.get(null)).clear();
        Field imLogin = sandbox.bootstrappedClass(JMessageClient.class).getDeclaredField("myInfo");
        imLogin.setAccessible(true);
        imLogin.set(null, null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.alvozo.transport.backend")
                .doNotAcquirePackage("com.google.gson")
                .build();
    }
}
