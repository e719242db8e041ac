/*
 * Stand-in for the content server's group selection: which groups each login keeps on its start
 * screen (selection.json, by LoginStr); a group's "selected" in site/*.json is the default.
 */
package stub;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GroupSelectionApi {

    public static void register(ContentServer server) {
        server.on("/content/ZIDSelect", GroupSelectionApi::select);
    }

    /** Keeps group ZID on (Selected=1) or off the start screen of the request's login. */
    static Object select(ContentServer.Request request) throws Exception {
        int zid = request.intParam("ZID", 0);
        if (SiteApi.find(SiteApi.list(SiteApi.site(request.server).get("groups")), "id", zid) == null)
            return ContentServer.fail("no group " + zid);
        boolean selected = request.param("Selected").equals("1");
        Map<String, Object> all = request.server.data("selection.json");
        SiteApi.map(all.computeIfAbsent(request.param("LoginStr"), k -> new LinkedHashMap<String, Object>()))
                .put(String.valueOf(zid), selected);
        request.server.save("selection.json");
        Map<String, Object> answer = ContentServer.ok("");
        answer.put("selected", selected);
        return answer;
    }

    /** Whether group shows on the start screen of the request's login. */
    public static boolean selected(ContentServer.Request request, Map<String, Object> group) throws Exception {
        Map<String, Object> mine = SiteApi.map(request.server.<Map<String, Object>>data("selection.json")
                .get(request.param("LoginStr")));
        Object choice = mine == null ? null : mine.get(String.valueOf(group.get("id")));
        return choice != null ? (Boolean) choice : !Boolean.FALSE.equals(group.get("selected"));
    }
}
