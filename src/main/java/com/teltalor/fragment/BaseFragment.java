/*
 * Base fragment that gives subclasses the DataManager, a request helper, a toast helper and a
 * back-stack aware close. submitRequest passes the request to DzApplication.a and returns its
 * result; the other helpers work through the host activity, so they need the fragment to be
 * attached.
 */
package com.teltalor.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.android.volley.Request;
import com.teltalor.DzApplication;
import com.teltalor.dao.DataManager;

/**
 * The common base of the app's fragments: it holds the data manager and queues requests.
 */
public class BaseFragment extends Fragment {
    // The data access facade
    public DataManager daoManager = DataManager.getInstance();

    public Request submitRequest(Request request) {
        return DzApplication.a(request);
    }

    public void showToast(String message) {
        // Needs an attached fragment, since the toast is built on getActivity().
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Closes the host activity unless this fragment was pushed on a back stack, where back
     * returns to the fragment under it.
     */
    public void finishIfNoBackStack() {
        // Reads the same manager that getChildFragmentManager returns, so entries pushed through
        // either one are counted here.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            getActivity().finish();
        }
    }

    /**
     * support-v4 r7 has no nested fragments, so the child manager is the host activity's own one:
     * fragments added through it go into containers of the activity's
     * view tree, this fragment's views included once they are attached.
     */
    public FragmentManager getChildFragmentManager() {
        return getFragmentManager();
    }
}
