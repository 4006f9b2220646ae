/*
 * Stand-in for the short name of the upload callback that api.DownloadManager reports to: no
 * registry serves this name. a(JSONObject) gets the server's reply, a(Exception) the failure.
 */
package com.f.a;

import org.json.JSONObject;

public abstract class d_2 {
    public abstract void a(JSONObject response);

    public abstract void a(Exception error);
}
