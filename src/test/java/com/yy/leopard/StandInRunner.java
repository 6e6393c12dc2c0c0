package com.yy.leopard;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with the IM push server stand-in left outside its sandbox: the server's classes
 * (and netty's) load once, plainly, and run on real time beside the app.
 */
public class StandInRunner extends RobolectricTestRunner {
    public StandInRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("push.")
                .doNotAcquirePackage("com.corundumstudio.")
                .doNotAcquirePackage("io.netty.")
                .doNotAcquirePackage("com.fasterxml.jackson.")
                .doNotAcquirePackage("org.slf4j.")
                .build();
    }
}
