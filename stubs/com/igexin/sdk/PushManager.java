/*
 * Stand-in for Getui's PushManager, the push client. initialize() gives the app its client id and
 * then, twice a second, asks the stand-in server (the system property teltalor.server, GET
 * push/<client id>) for what it holds for this client, as Getui's service would. Each reaches the
 * app as Getui's broadcast "com.igexin.sdk.action.<package>" does, on the main looper: the bundle
 * has action 10002 and "clientid" for the client id, action 10001 and "payload" (bytes) for a
 * message.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

public class PushManager {

    private static final PushManager instance = new PushManager();

    /** The device's client id, the same for the whole process. */
    private final String clientId = UUID.randomUUID().toString().replace("-", "");

    private volatile Context context;

    private Thread poller;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return instance;
    }

    public synchronized void initialize(Context context) {
        this.context = context.getApplicationContext();
        Bundle bundle = new Bundle();
        bundle.putInt("action", 10002);
        bundle.putString("clientid", clientId);
        deliver(bundle);
        if (poller == null) {
            poller = new Thread(new Runnable() {
                @Override
                public void run() {
                    poll();
                }
            }, "push");
            poller.setDaemon(true);
            poller.start();
        }
    }

    private void poll() {
        while (true) {
            try {
                Thread.sleep(500);
                String server = System.getProperty("teltalor.server");
                if (server == null) {
                    continue;
                }
                JSONArray payloads = new JSONArray(get(server + (server.endsWith("/") ? "" : "/") + "push/" + clientId));
                for (int i = 0; i < payloads.length(); i++) {
                    // Only action and payload are put in the bundle; Getui's message bundle also
                    // carries taskid, messageid and appid, so code that reads those gets null
                    // here.
                    Bundle bundle = new Bundle();
                    bundle.putInt("action", 10001);
                    bundle.putByteArray("payload", payloads.get(i).toString().getBytes(StandardCharsets.UTF_8));
                    deliver(bundle);
                }
            } catch (IOException | JSONException e) {
                // no connection: asked again next time
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static String get(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    private void deliver(final Bundle bundle) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("com.igexin.sdk.action." + context.getPackageName());
                intent.setPackage(context.getPackageName());
                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            }
        });
    }
}
