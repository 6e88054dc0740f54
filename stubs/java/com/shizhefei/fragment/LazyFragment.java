// Stand-in for com.shizhefei.fragment.LazyFragment (LuckyJayce's ViewPagerIndicator), not served by
// Maven Central: only the members the app calls, written from its callers.
package com.shizhefei.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A fragment whose content is made only when it is first shown to the user: at once when it is
 * visible, or later when a ViewPager makes it the current page (setUserVisibleHint).
 */
public class LazyFragment extends Fragment {

    private LayoutInflater inflater;
    private FrameLayout layout;
    private View contentView;
    private Bundle savedInstanceState;
    private boolean isInit;
    private boolean isStarted;
    private boolean isLazyStarted;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedInstanceState = savedInstanceState;
        layout = new FrameLayout(inflater.getContext());
        if (getUserVisibleHint()) {
            init();
        }
        return layout;
    }

    private void init() {
        isInit = true;
        onCreateViewLazy(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (layout == null) {
            return;
        }
        if (isVisibleToUser && !isInit) {
            init();
        }
        startLazy();
    }

    private void startLazy() {
        if (isInit && isStarted && getUserVisibleHint() && !isLazyStarted) {
            isLazyStarted = true;
            onFragmentStartLazy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        startLazy();
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
        isLazyStarted = false;
    }

    @Override
    public void onDestroyView() {
        if (isInit) {
            onDestroyViewLazy();
        }
        isInit = false;
        isLazyStarted = false;
        layout = null;
        contentView = null;
        super.onDestroyView();
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    /** The fragment is started and shown to the user. */
    protected void onFragmentStartLazy() {
    }

    protected void onDestroyViewLazy() {
    }

    public void setContentView(int layoutResID) {
        layout.removeAllViews();
        contentView = inflater.inflate(layoutResID, layout, false);
        layout.addView(contentView);
    }

    public View getContentView() {
        return contentView;
    }
}
