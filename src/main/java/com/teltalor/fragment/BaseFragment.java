package com.teltalor.fragment;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.a.a.p;
import com.teltalor.DzApplication;
import com.teltalor.dao.DataManager;

/**
 * The common base of the app's fragments: it holds the data manager and queues requests.
 */
public class BaseFragment extends Fragment {
    // The data access facade
    public DataManager daoManager = DataManager.getInstance();

    public p submitRequest(p request) {
        return DzApplication.a(request);
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
