package com.alvozo.transport.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first; BaseActivity pushes itself on create and removes
 * itself on destroy.
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> stack = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void push(Activity activity) {
        stack.add(activity);
    }

    public void remove(Activity activity) {
        stack.remove(activity);
    }

    /**
     * Finishes the activity on top of the stack.
     */
    public void finishCurrent() {
        if (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).finish();
        }
    }

    /**
     * Finishes every activity above the topmost one of the given class; nothing happens when no
     * activity of that class is open.
     */
    public void finishAbove(Class<? extends Activity> clz) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass() == clz) {
                while (stack.size() > i + 1) {
                    stack.remove(stack.size() - 1).finish();
                }
                return;
            }
        }
    }

    /**
     * Finishes every open activity of the given class.
     */
    public void finishActivity(Class<? extends Activity> clz) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass() == clz) {
                stack.remove(i).finish();
            }
        }
    }

    public void finishAll() {
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).finish();
        }
    }

    /**
     * Closes every screen and starts the app again from its launcher activity.
     */
    public void restartApp(Context context) {
        finishAll();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
