/*
 * Stand-in for the content server's list pages (/content/List): the items of a list action
 * (site/d_lists.json "lists": its "items", each with the ids of its own actions, given in turn up to
 * "count" when that is more), paged by PageIndex and PageSize. Lists with pictures answer
 * gridItems, the others listItems; a list marked "login" is refused without a known LoginStr.
 */
package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ListApi {

    public static void register(ContentServer server) {
        server.on("/content/List", ListApi::list);
    }

    static Object list(ContentServer.Request request) throws Exception {
        int actionId = request.intParam("ActionID", 0);
        Map<String, Object> spec = SiteApi.find(SiteApi.list(request.server.<Map<String, Object>>data("site/d_lists.json")
                .get("lists")), "actionId", actionId);
        if (spec == null)
            return ContentServer.fail("No list for action " + actionId);
        if (Boolean.TRUE.equals(spec.get("login")) && SiteApi.user(request) == null)
            return ContentServer.fail("Please log in to see " + spec.get("title"));
        boolean pictures = Boolean.TRUE.equals(spec.get("pictures"));
        List<Object> items = new ArrayList<>();
        for (int n = 1; n <= SiteApi.number(spec.getOrDefault("count", SiteApi.list(spec.get("items")).size())); n++)
            items.add(item(request, spec, actionId, n));
        int page = request.intParam("PageIndex", 1), size = request.intParam("PageSize", 12);
        Map<String, Object> answer = ContentServer.ok("");
        answer.put("title", spec.get("title"));
        answer.put(pictures ? "gridItems" : "listItems", ContentServer.page(items, page, size));
        answer.put("menuItems", SiteApi.actions(request, SiteApi.list(spec.get("menu"))));
        answer.put("paging", paging(items.size(), page, size));
        return answer;
    }

    /**
     * Item n of a list: the list's items (its data) in turn, "{n}" in a title or comment standing for
     * n, with their own actions (site action ids), picture and, for a map list, place.
     */
    static Map<String, Object> item(ContentServer.Request request, Map<String, Object> spec, int actionId, int n) throws Exception {
        List<Object> all = SiteApi.list(spec.get("items"));
        Map<String, Object> data = SiteApi.map(all.get((n - 1) % all.size()));
        String icon = request.base() + "/icons/" + data.getOrDefault("icon", spec.get("icon")) + ".png?size={0}";
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", actionId * 1000 + n);
        item.put("title", String.valueOf(data.get("title")).replace("{n}", String.valueOf(n)));
        item.put("comment", String.valueOf(data.getOrDefault("comment", "")).replace("{n}", String.valueOf(n)));
        item.put("iconUrl", icon);
        item.put("imageUrl", icon);
        if (spec.containsKey("latitude")) {
            item.put("latitude", ((Number) spec.get("latitude")).doubleValue() + n * 0.01);
            item.put("longitude", ((Number) spec.get("longitude")).doubleValue() + n * 0.01);
        }
        item.put("actions", SiteApi.actions(request, SiteApi.list(data.get("actions"))));
        return item;
    }

    /** The paging block of an answer: total, pageIndex, pageCount and nextPage (0 after the last). */
    public static Map<String, Object> paging(int total, int page, int size) {
        int count = size <= 0 ? 1 : Math.max(1, (total + size - 1) / size);
        Map<String, Object> paging = new LinkedHashMap<>();
        paging.put("total", total);
        paging.put("pageIndex", page);
        paging.put("pageCount", count);
        paging.put("nextPage", page < count ? page + 1 : 0);
        return paging;
    }
}
