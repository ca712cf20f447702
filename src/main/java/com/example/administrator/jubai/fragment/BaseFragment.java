package com.example.administrator.jubai.fragment;

import android.support.v4.app.Fragment;

/**
 * Lazy-load base for tab fragments. When the host marks the fragment visible to the user
 * (setUserVisibleHint(true), as a ViewPager does) it calls onVisible() and then LoadData(); when it
 * is marked hidden again it calls onInvisible().
 * <p>
 * The base never calls setUserVisibleHint itself and adds nothing to the lifecycle, so a subclass
 * that loads in onResume (CateFragment) keeps loading there.
 */
public abstract class BaseFragment extends Fragment {

    /** Loads the fragment's data. Called each time the fragment becomes visible. */
    protected abstract void LoadData();

    /** The fragment has just become visible to the user. */
    protected abstract void onVisible();

    /** The fragment has just stopped being visible to the user. */
    protected abstract void onInvisible();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
            LoadData();
        } else {
            onInvisible();
        }
    }
}
