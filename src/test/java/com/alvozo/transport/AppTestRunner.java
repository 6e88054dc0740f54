package com.alvozo.transport;

import com.alvozo.transport.backend.BackendServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs a test under Robolectric with the backend stand-in started first, so the app's
 * ServerConfig reaches it from CustomApplication.onCreate on. The backend's classes are shared
 * with the test (not loaded again in Robolectric's sandbox), so a test sees what it holds.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        BackendServer.start();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.alvozo.transport.backend")
                .build();
    }
}
