package com.example.administrator.jubai.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the tab fragments: the hooks they implement. MainActivity shows and hides the tabs, so
 * each fragment loads in its own lifecycle (CateFragment in onResume).
 */
public abstract class BaseFragment extends Fragment {

    /** Loads the fragment's data. */
    protected abstract void LoadData();

    /** The fragment has become visible to the user. */
    protected abstract void onVisible();

    /** The fragment has stopped being visible to the user. */
    protected abstract void onInvisible();
}
