/*
 * Shows the splash layout for three seconds, then closes itself on the main thread and opens
 * either the guide screen on first launch or the main screen afterwards. The first-launch flag
 * lives in the private "guide" preferences, defaults to true, and is set to false on every
 * navigation. The timer's subscription is kept in a CompositeDisposable that onDestroy clears, so
 * leaving the splash early cancels the navigation.
 */
package com.alvozo.transport.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.alvozo.transport.R;
import com.alvozo.transport.ui.guide.GuideActivity;
import com.alvozo.transport.ui.home.activity.MainActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {
    private io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // This must exist before scheduleNavigation runs, because onSubscribe adds to it as soon
        // as the timer is subscribed.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        scheduleNavigation();
    }

    private void scheduleNavigation() {
        Observable.timer(3000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(Long aLong) {
                    navigate(aLong);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }

                private void navigate(Long aLong) {
                    SharedPreferences preferences =
                            getSharedPreferences("guide", MODE_PRIVATE);
                    boolean isFirstIncome = preferences.getBoolean("isFirstIncome", true);
                    // The flag is read before finishing and written only after the next screen has
                    // started, so only the first run reaches the guide.
                    finish();

                    if (isFirstIncome) {
                        Intent it = new Intent(getApplicationContext(), GuideActivity.class);
                        startActivity(it);
                    } else {
                        Intent it = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(it);
                    }
                    preferences.edit().putBoolean("isFirstIncome", false).apply();
                    // Applies the two animations to the transition that was just started.
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
            });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.clear();
        }
    }
}
