package se.pelviren.bonnier;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Robolectric with the local replacement server started before the app is created, and a fresh
 * sandbox for each test: the app keeps its state in static fields, and each test starts it as a new
 * process would, against a server that starts again from its data file. Tests share the runner's
 * server (its classes are not loaded again in the sandbox).
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        LocalServer.start();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(LocalServer.class.getName())
                .doNotAcquirePackage("se.pelviren.server")
                .doNotAcquireClass("process." + method.getDeclaringClass().getName() + "." + method.getName())
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        LocalServer.restart(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
