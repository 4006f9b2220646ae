/*
 * Stand-in for the short name under which the app calls support-v4's NotificationCompat.Builder:
 * no registry serves this name, so it is the served builder.
 */
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class ao extends NotificationCompat.Builder {
    public ao(Context context) {
        super(context);
    }

    /** Same as setSmallIcon(icon). */
    public ao a(int icon) {
        setSmallIcon(icon);
        return this;
    }

    /** Same as setContentTitle(title). */
    public ao a(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    /** Same as setContentText(text). */
    public ao b(CharSequence text) {
        setContentText(text);
        return this;
    }

    /** Same as setTicker(text). */
    public ao c(CharSequence text) {
        setTicker(text);
        return this;
    }

    /** Same as setContentIntent(intent). */
    public ao a(PendingIntent intent) {
        setContentIntent(intent);
        return this;
    }

    /** Same as getNotification(). */
    public Notification a() {
        return getNotification();
    }
}
