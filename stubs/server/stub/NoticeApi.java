/*
 * Stand-in for the content server's update check and new-message check (part of the server
 * stand-in), and for the push server that cn.ralrotra.push.TuisongService connects to: a socket
 * on 127.0.0.1 (port 8766 next to the default 8765, else a free one: pushPort()). The app sends
 * one line, "LastID=..&SoftID=..&LoginStr=.."; while the connection is open, the socket sends one
 * line, the /content/NewCheck answer, whenever there are messages newer than the last it told of
 * (at first LastID), also those added to messages.json after the app connected.
 */
package stub;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class NoticeApi {
    private static ServerSocket push;

    public static void register(ContentServer server) throws Exception {
        server.on("/utility/Update", NoticeApi::update);
        server.on("/content/NewCheck", NoticeApi::newCheck);
        if (push != null)
            push.close();
        push = new ServerSocket(server.port() == 8765 ? 8766 : 0, 50, InetAddress.getByName("127.0.0.1"));
        ServerSocket socket = push;
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket client = socket.accept();
                    Thread serving = new Thread(() -> serve(server, socket, client));
                    serving.setDaemon(true);
                    serving.start();
                }
            } catch (Exception e) {
                // closed
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    /** The port of the push socket. */
    public static int pushPort() {
        return push.getLocalPort();
    }

    /** Serves the app's connection client until the stand-in's push socket listening closes. */
    private static void serve(ContentServer server, ServerSocket listening, Socket client) {
        try (Socket socket = client) {
            String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
            OutputStream out = socket.getOutputStream();
            ContentServer.Request request = new ContentServer.Request(server, "/push");
            for (String pair : line.split("&"))
                if (pair.indexOf('=') > 0)
                    request.params.put(pair.substring(0, pair.indexOf('=')),
                            URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
            while (!listening.isClosed()) {
                Map<String, Object> answer = newCheck(request);
                if (SiteApi.number(answer.get("newCount")) > 0) {
                    out.write((Json.write(answer) + "\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    request.params.put("LastID", String.valueOf(answer.get("lastId")));
                } else
                    Thread.sleep(500);
            }
        } catch (Exception e) {
            // the app went away
        }
    }

    /** Version (the app's): the newer version's number, date and download address, else refused. */
    static Object update(ContentServer.Request request) throws Exception {
        Map<String, Object> update = request.server.data("update.json");
        String version = String.valueOf(update.get("version"));
        boolean newer = compare(version, request.param("Version")) > 0;
        Map<String, Object> answer = newer ? ContentServer.ok("A new version is out")
                : ContentServer.fail("You have the latest version");
        answer.put("version", version);
        answer.put("date", update.get("date"));
        answer.put("downloadUrl", request.base() + update.get("file"));
        return answer;
    }

    /** LastID: how many messages are newer, and the newest one's id (lastId), content and target. */
    static Map<String, Object> newCheck(ContentServer.Request request) throws Exception {
        long last = request.intParam("LastID", 0);
        Map<String, Object> newest = null;
        int count = 0;
        for (Object message : SiteApi.list(request.server.<Map<String, Object>>data("messages.json").get("messages")))
            if (SiteApi.number(SiteApi.map(message).get("id")) > last) {
                count++;
                if (newest == null || SiteApi.number(SiteApi.map(message).get("id")) > SiteApi.number(newest.get("id")))
                    newest = SiteApi.map(message);
            }
        Map<String, Object> answer = ContentServer.ok("");
        answer.put("newCount", count);
        answer.put("lastId", String.valueOf(newest == null ? last : SiteApi.number(newest.get("id"))));
        answer.put("content", newest == null ? "" : newest.get("content"));
        answer.put("zhuiType", newest == null ? 0 : newest.get("zhuiType"));
        answer.put("zhuiId", newest == null ? 0 : newest.get("zhuiId"));
        return answer;
    }

    /** Compares dotted version numbers part by part. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt("0" + x[i].replaceAll("\\D", "")) : 0;
            int q = i < y.length ? Integer.parseInt("0" + y[i].replaceAll("\\D", "")) : 0;
            if (p != q)
                return Integer.compare(p, q);
        }
        return 0;
    }
}
