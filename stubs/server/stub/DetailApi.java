/*
 * Stand-in for the content server's detail pages: a commodity, a person or a post, from
 * details.json, chosen by the detail action (site/f_detail.json) and its SourceID.
 */
package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.SiteApi.list;
import static stub.SiteApi.map;

public final class DetailApi {

    public static void register(ContentServer server) {
        server.on("/content/Detail", DetailApi::detail);
    }

    /**
     * ActionID (a type-2 action: subType 2 commodity, 301 person, 3 post) and SourceID (else the
     * action's data): title, menuItems, and page.content (with the recommended commodities) or
     * detail.fields; a commodity's actions come in status.actions, PageIndex by PageSize.
     */
    static Object detail(ContentServer.Request request) throws Exception {
        Map<String, Object> action = SiteApi.find(list(SiteApi.site(request.server).get("actions")), "actionId",
                request.intParam("ActionID", 0));
        if (action == null || SiteApi.number(action.get("type")) != 2)
            return ContentServer.fail("no such page");
        long subType = SiteApi.number(action.get("subType"));
        String kind = subType == 2 ? "commodities" : subType == 301 ? "persons" : subType == 3 ? "posts" : "";
        String id = request.param("SourceID").isEmpty() ? String.valueOf(action.get("data")) : request.param("SourceID");
        Map<String, Object> details = request.server.data("details.json");
        Map<String, Object> entry = byId(list(details.get(kind)), id);
        if (entry == null)
            return ContentServer.fail("This page is no longer here: " + id);
        Map<String, Object> answer = ContentServer.ok("");
        answer.put("title", entry.containsKey("title") ? entry.get("title") : entry.get("name"));
        answer.put("menuItems", SiteApi.actions(request, list(entry.get("menu"))));
        Map<String, Object> content = new LinkedHashMap<>(entry);
        if (kind.equals("commodities")) {
            List<Object> actions = SiteApi.actions(request, list(entry.get("actions")));
            int page = request.intParam("PageIndex", 1), size = request.intParam("PageSize", 20);
            map(answer.get("status")).put("actions", ContentServer.page(actions, page, size));
            map(answer.get("status")).put("loadedAll", size <= 0 || page * size >= actions.size());
            List<Object> recommend = new ArrayList<>();
            for (Object other : list(entry.get("recommend"))) {
                Map<String, Object> commodity = byId(list(details.get(kind)), String.valueOf(other));
                Map<String, Object> opens = new LinkedHashMap<>(action);
                opens.put("title", commodity.get("name"));
                opens.put("data", commodity.get("id"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", commodity.get("name"));
                item.put("imageUrl", commodity.get("picture"));
                item.put("action", opens);
                recommend.add(item);
            }
            content.put("recommend", recommend);
        } else if (kind.equals("posts")) {
            List<Object> links = new ArrayList<>();
            for (Object link : list(entry.get("links"))) {
                Map<String, Object> shown = new LinkedHashMap<>(map(link));
                shown.put("action", SiteApi.actions(request, List.of(map(link).get("action"))).get(0));
                links.add(shown);
            }
            content.put("links", links);
        }
        if (kind.equals("persons"))
            answer.put("detail", Map.of("fields", entry.get("fields")));
        else
            answer.put("page", Map.of("content", content));
        return answer;
    }

    static Map<String, Object> byId(List<Object> entries, String id) {
        for (Object entry : entries)
            if (id.equals(map(entry).get("id")))
                return map(entry);
        return null;
    }
}
