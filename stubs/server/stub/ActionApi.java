/*
 * Stand-in for the content server's actions: /action/Show (an action, and for an action
 * page what it shows, from action_pages.json "pages"), /action/Run (a type-4 action run on the
 * server, rules in "runs", what it did kept in "records") and /files/camera (an uploaded photo or
 * file, kept in "uploads").
 */
package stub;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.SiteApi.list;
import static stub.SiteApi.map;

public final class ActionApi {
    static final String FILE = "action_pages.json";

    public static void register(ContentServer server) {
        server.on("/action/Show", ActionApi::show);
        server.on("/action/Run", ActionApi::run);
        server.on("/files/camera", ActionApi::upload);
    }

    static Map<String, Object> action(ContentServer.Request request) throws Exception {
        return SiteApi.find(list(SiteApi.site(request.server).get("actions")), "actionId", request.intParam("ActionID", 0));
    }

    /** ActionID: the action; an action page adds title, text, fields, photo, file, items, menuItems. */
    static Object show(ContentServer.Request request) throws Exception {
        Map<String, Object> action = action(request);
        if (action == null)
            return ContentServer.fail("There is no action " + request.param("ActionID"));
        Map<String, Object> answer = ContentServer.ok("");
        answer.put("action", action);
        Map<String, Object> page = map(map(request.server.<Map<String, Object>>data(FILE).get("pages")).get(request.param("ActionID")));
        if (page != null) {
            answer.putAll(page);
            answer.remove("menu");
            answer.put("items", SiteApi.actions(request, list(page.get("items"))));
            answer.put("menuItems", SiteApi.actions(request, list(page.get("menu"))));
        }
        return answer;
    }

    /**
     * ActionID (a type-4 action) with the fields it requires, PhotoID and FileID (uploads): records
     * the run for the user (LoginStr) and answers the run's message with the count of the user's
     * records of it, and its follow-up actions (their subType tells the app what to do next).
     */
    static synchronized Object run(ContentServer.Request request) throws Exception {
        Map<String, Object> data = request.server.data(FILE);
        Map<String, Object> rule = map(map(data.get("runs")).get(request.param("ActionID")));
        Map<String, Object> action = action(request);
        if (rule == null || action == null || SiteApi.number(action.get("type")) != 4)
            return ContentServer.fail("This action cannot be run here.");
        for (Object name : list(rule.get("required")))
            if (request.param((String) name).trim().isEmpty())
                return ContentServer.fail("Please fill in: " + name);
        for (String upload : new String[] { "PhotoID", "FileID" })
            if (!request.param(upload).isEmpty() && SiteApi.find(list(data.get("uploads")), "id", request.intParam(upload, -1)) == null)
                return ContentServer.fail("The attachment is missing, please add it again.");
        String user = request.param("LoginStr");
        List<Object> records = list(data.get("records"));
        int count = 0;
        if (rule.containsKey("clears")) {
            for (Object record : new ArrayList<>(records))
                if (user.equals(map(record).get("user")) && rule.get("clears").equals(String.valueOf(map(record).get("actionId")))) {
                    records.remove(record);
                    count++;
                }
        } else {
            Map<String, Object> record = new LinkedHashMap<>(request.params);
            record.remove("LoginStr");
            record.put("actionId", SiteApi.number(action.get("actionId")));
            record.put("user", user);
            records.add(record);
            for (Object each : records)
                if (user.equals(map(each).get("user")) && SiteApi.number(map(each).get("actionId")) == SiteApi.number(action.get("actionId")))
                    count++;
        }
        request.server.save(FILE);
        Map<String, Object> answer = ContentServer.ok(String.format((String) rule.get("message"), count));
        map(answer.get("status")).put("actions", rule.get("then"));
        return answer;
    }

    /** Name and Data (the file in base64): keeps the file and answers its fileId and size. */
    static synchronized Object upload(ContentServer.Request request) throws Exception {
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(request.param("Data"));
        } catch (IllegalArgumentException e) {
            return ContentServer.fail("The file could not be read.");
        }
        if (bytes.length == 0)
            return ContentServer.fail("The file is empty.");
        List<Object> uploads = list(request.server.<Map<String, Object>>data(FILE).get("uploads"));
        Map<String, Object> upload = new LinkedHashMap<>();
        upload.put("id", uploads.size() + 1);
        upload.put("name", request.param("Name"));
        upload.put("size", bytes.length);
        upload.put("data", request.param("Data"));
        uploads.add(upload);
        request.server.save(FILE);
        Map<String, Object> answer = ContentServer.ok("Stored " + request.param("Name"));
        answer.put("fileId", String.valueOf(upload.get("id")));
        answer.put("size", bytes.length);
        return answer;
    }
}
