/*
 * Keeps a long-lived socket to the push server on a background thread and runs a new-message check
 * for each line it receives. onStartCommand creates the socket once and starts listen. listen
 * connects, sends one request line, then blocks reading lines until the stream ends or fails.
 * onDestroy closes the socket, which ends that read.
 */
package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.ralrotra.client1419865.CheckAlarmReceiver;
import cn.ralrotra.client1419865.R;

import unnamed.AppHelper;
import unnamed.CheckNewTask;
import unnamed.UrlHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Background notification over the push socket (push_server, "host:port"): it sends the app's
 * SoftID, LoginStr and LastID as one line, and each line pushed back announces new messages, which
 * the same check as CheckNewService's fetches and notifies (outside the quiet hours).
 */
public class TuisongService extends Service {
    /** The push socket's address when it is not the push_server setting's. */
    public static String server;
    /**
     * Shared between the start call, the listener thread that connects and reads it, and
     * onDestroy, which closes it.
     */
    private Socket socket;

    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The null check makes repeated start commands reuse the running listener instead of
        // opening a second socket.
        if (socket == null) {
            socket = new Socket();
            new Thread() {
                public void run() {
                    listen();
                }
            }.start();
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    void listen() {
        try {
            String address = server != null ? server : getString(R.string.push_server);
            // The port is taken after the last colon, so "host:5000" gives port 5000. An address
            // with no colon makes substring throw, and the catch below logs it.
            int colon = address.lastIndexOf(':');
            socket.connect(new java.net.InetSocketAddress(address.substring(0, colon),
                    Integer.parseInt(address.substring(colon + 1))), 15000);
            // With no stored lastID the request sends "0".
            String lastId = getSharedPreferences("cn.ralrotra.client1419865_preferences", MODE_PRIVATE).getString("lastID", "0");
            OutputStream out = socket.getOutputStream();
            out.write(("LastID=" + lastId + UrlHelper.getCommonParams(this) + "\n").getBytes("UTF-8"));
            out.flush();
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            // readLine blocks this thread; a null return means the server closed the stream, which
            // ends the loop and the listener.
            for (String line; (line = in.readLine()) != null;) {
                AppHelper.logDebug("TuisongService", "pushed: " + line);
                // During quiet hours pushed lines are only logged, and no check runs.
                if (CheckAlarmReceiver.quiet(this))
                    continue;
                // Each line gets a fresh receiver whose notification manager is set before
                // CheckNewTask uses it. run is called directly, so the check executes on this
                // listener thread.
                CheckAlarmReceiver receiver = new CheckAlarmReceiver();
                receiver.notificationManager = CheckAlarmReceiver.notificationManager(this);
                new CheckNewTask(receiver, this).run();
            }
        } catch (Exception e) {
            AppHelper.logDebug("TuisongService", "push socket: " + e);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Closing from this thread also makes a blocked readLine in listen throw, which ends
            // that thread through its catch.
            socket.close();
        } catch (Exception e) {
            // not connected
        }
        super.onDestroy();
    }
}
