/*
 * Base activity that most screens extend, giving them layout setup, EventBus wiring, a loading
 * dialog, a runtime permission flow and helpers for starting activities. onCreate registers the
 * activity with ActivityStackManager, inflates getLayoutId(), binds views and then calls initData,
 * and onDestroy undoes each of these. From API 23 on, onResume asks for any of the listed
 * permissions not yet granted. A denial leads to a dialog offering settings or closing the screen,
 * and a flag stops further asking.
 */
package com.alvozo.transport.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.alvozo.transport.R;
import com.alvozo.transport.util.ActivityStackManager;
import com.alvozo.transport.util.UserPrefs;
import com.alvozo.transport.view.LoadingDialog;
import com.alvozo.transport.view.ToolBarView;
import com.timmy.tdialog.TDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * com.alvozo.transport.base
 * <p>
 * BaseActivity基Activity类
 */
public abstract class BaseActivity extends AppCompatActivity implements ToolBarView.OnBackClickListener {

    private List<TDialog> dialogs = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Cleared in onDestroy, so subscriptions added by subclasses stop when the activity is
     * destroyed.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Checked again on every resume while permissionGranted is still true.
     */
    protected String[] permissions = new String[]{
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.CALL_PHONE,
            android.Manifest.permission.READ_CONTACTS,
            android.Manifest.permission.CAMERA
    };

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground but unregistering happens only in
        // onDestroy; EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with remove in onDestroy, so the stack holds only activities that have not been
        // destroyed.
        ActivityStackManager.getInstance().push(this);
        setContentView(getLayoutId());

        //bind views
        ButterKnife.bind(this);

        // Called after ButterKnife.bind so subclasses can use their bound views here.
        initData(savedInstanceState);
    }


    @Subscribe
    public void event(BusEvent event) {
        // Any BusEvent logs the user out. Every registered BaseActivity receives the post, so
        // logout runs once per live activity.
        if (event != null) {
            UserPrefs.getInstance().logout();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the dialog is closed while its window is still attached.
        dismissLoading();
        super.onDestroy();
        // clear() disposes the current subscriptions but leaves the container usable.
        disposables.clear();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityStackManager.getInstance().remove(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button goes through ActivityStackManager instead of calling
                // finish() directly.
                ActivityStackManager.getInstance().finishCurrent();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showLoading(String message) {
        // Built once. The message only takes effect on the first call, and later calls reuse the
        // dialog without passing their message on.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, message);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void bindToolBar(ToolBarView toolBarView) {
        if (toolBarView != null) {
            toolBarView.setOnBackClickListener(this);
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Starts true and becomes false after any denied result, which stops onResume from asking
     * again for this activity instance.
     */
    private boolean permissionGranted = true;

    @Override
    protected void onResume() {
        super.onResume();

        if (android.os.Build.VERSION.SDK_INT >= 23
                && getApplicationInfo().targetSdkVersion >= 23) {
            // onResume runs again when the system permission dialog closes, so without this flag a
            // denial would trigger a new request every time.
            if (permissionGranted) {
                requestAppPermissions(permissions);
            }
        }
    }

    private void requestAppPermissions(String... permissions) {
        try {
            if (android.os.Build.VERSION.SDK_INT >= 23
                    && getApplicationInfo().targetSdkVersion >= 23) {
                List<String> requestList = findDeniedPermissions(permissions);
                if (requestList != null && requestList.size() > 0) {
                    String[] permissionsArray = requestList
                            .toArray(new String[requestList.size()]);
                    // Called by reflection with request code 0, which onRequestPermissionsResult
                    // matches. Any failure is caught below and no request is made.
                    getClass()
                            .getMethod("requestPermissions", String[].class,
                                    int.class).invoke(this, permissionsArray, 0);
                }
            }
        } catch (Throwable e) {
        }
    }

    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<String>();
        if (android.os.Build.VERSION.SDK_INT >= 23
                && getApplicationInfo().targetSdkVersion >= 23) {
            try {
                for (String perm : permissions) {
                    Method checkSelfMethod = getClass().getMethod("checkSelfPermission",
                            String.class);
                    Method shouldShowRequestPermissionRationaleMethod = getClass()
                            .getMethod("shouldShowRequestPermissionRationale",
                                    String.class);
                    // A permission is listed if it is not granted, or if the system says a
                    // rationale should be shown. If a reflection call throws, the loop stops and
                    // the names collected so far are returned.
                    if ((Integer)
                            checkSelfMethod.invoke(this, perm) != PackageManager.PERMISSION_GRANTED
                            || (Boolean) shouldShowRequestPermissionRationaleMethod
                            .invoke(this, perm)) {
                        needRequestPermissionList.add(perm);
                    }
                }
            } catch (Throwable e) {
            }
        }
        return needRequestPermissionList;
    }

    /**
     * Returns true for an empty array, so an interrupted request with no results shows no dialog.
     */
    private boolean allGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0 is the code used by requestAppPermissions.
        if (requestCode == 0) {
            if (!allGranted(grantResults)) {
                showPermissionDialog();
                permissionGranted = false;
            }
        }
    }


    private void showPermissionDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.notifyTitle);
        dialog.setMessage(R.string.notifyMsg);
        dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                BaseActivity.this.finish();
            }
        });
        dialog.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });
        // The dialog cannot be dismissed, so the user must choose between closing this activity
        // and opening the app's settings page.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void openAppSettings() {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI with this app's package name opens its system details page.
        Uri uri = Uri.parse("package:" + this.getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }


    @Override
    public void onBackClick() {
        finish();
    }

    public void openActivity(Class<? extends Activity> clz) {
        Intent intent = new Intent(this, clz);
        startActivity(intent);
    }

    public void openActivityWithExtra(Class<? extends Activity> clz, String key, Object extra) {
        Intent intent = new Intent(this, clz);
        // Only String, Boolean, Integer, Float and Double are attached. Any other type, or null,
        // starts the activity without the extra; for example, a Long of 5 adds nothing.
        if (extra instanceof String) {
            intent.putExtra(key, (String) extra);
        }
        if (extra instanceof Boolean) {
            intent.putExtra(key, ((Boolean) extra).booleanValue());
        }
        if (extra instanceof Integer) {
            intent.putExtra(key, ((Integer) extra).intValue());
        }
        if (extra instanceof Float) {
            intent.putExtra(key, ((Float) extra).floatValue());
        }
        if (extra instanceof Double) {
            intent.putExtra(key, ((Double) extra).doubleValue());
        }

        startActivity(intent);
    }

}
