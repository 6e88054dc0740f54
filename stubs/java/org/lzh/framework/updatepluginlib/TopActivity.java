// Part of the UpdatePlugin 3.x stand-in: keeps the app's open activities through activity
// lifecycle callbacks, as the plugin does, so that its dialogs show over the topmost one.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

final class TopActivity implements Application.ActivityLifecycleCallbacks {

    private static TopActivity current;

    private final Application application;
    private final LinkedList<Activity> stack = new LinkedList<>();

    private TopActivity(Application application) {
        this.application = application;
    }

    /** Starts keeping the activities of the running application (once per application). */
    static synchronized void register() {
        Application application = currentApplication();
        if (application != null && (current == null || current.application != application)) {
            current = new TopActivity(application);
            application.registerActivityLifecycleCallbacks(current);
        }
    }

    /** The activity created last that is not destroyed yet, or null. */
    static synchronized Activity get() {
        return current == null || current.stack.isEmpty() ? null : current.stack.getLast();
    }

    static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (TopActivity.class) {
            stack.remove(activity);
            stack.add(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (TopActivity.class) {
            stack.remove(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
