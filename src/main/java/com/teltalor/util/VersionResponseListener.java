/*
 * Receives the app-info response and compares the first UpdateInfo's version code with the
 * installed one. When the app is current, it shows a toast only if forceNotify is set. Otherwise
 * it opens the update dialog, unless this same newer version was already offered and the check
 * wasn't forced.
 */
package com.teltalor.util;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.teltalor.model.UpdateInfo;

import java.util.ArrayList;

final class VersionResponseListener implements Response.Listener<ArrayList<UpdateInfo>> {
    final int versionCode;
    final boolean forceNotify;
    final Context context;
    VersionResponseListener(int version, boolean forceNotify, Context context)
    {
        this.versionCode = version;
        this.forceNotify = forceNotify;
        this.context = context;
    }

	@Override
	public void onResponse(ArrayList<UpdateInfo> response) {
        // An empty response list makes get(0) throw IndexOutOfBoundsException.
        UpdateInfo updateinfo = response.get(0);
        if(updateinfo.getVersionCode() <= versionCode){
            if(forceNotify)
                Toast.makeText(context, "\u5F53\u524D\u5DF2\u662F\u6700\u65B0\u7248\u672C", 0).show();
        } else
        if(forceNotify || UpdateChecker.lastVersionCode != updateinfo.getVersionCode())
            UpdateChecker.instance.showUpdateDialog(context, updateinfo);
        // For example, with version 5 installed and 7 on the server, the first unforced check
        // shows the dialog and stores 7. A later unforced check then skips it.
        UpdateChecker.lastVersionCode = updateinfo.getVersionCode();
	}

}
