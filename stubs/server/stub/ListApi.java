/*
 * Stand-in for the content server's list pages (/content/List): the items of a list action
 * (site/d_lists.json "lists"), paged by PageIndex and PageSize. Lists with pictures answer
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
        for (int n = 1; n <= SiteApi.number(spec.get("count")); n++)
            items.add(item(request, spec, actionId, n));
        int page = request.intParam("PageIndex", 1), size = request.intParam("PageSize", 12);
        Map<String, Object> answer = ContentServer.ok("");
        answer.put("title", spec.get("title"));
        answer.put(pictures ? "gridItems" : "listItems", ContentServer.page(items, page, size));
        answer.put("menuItems", SiteApi.actions(request, SiteApi.list(spec.get("menu"))));
        answer.put("paging", paging(items.size(), page, size));
        return answer;
    }

    /** Item n of a list: its title, picture, place and the content page that it opens. */
    static Map<String, Object> item(ContentServer.Request request, Map<String, Object> spec, int actionId, int n) {
        int id = actionId * 1000 + n;
        String icon = request.base() + "/icons/" + spec.get("icon") + ".png?size={0}";
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("title", String.valueOf(spec.get("item")).replace("{n}", String.valueOf(n)));
        item.put("comment", String.valueOf(spec.getOrDefault("comment", "")).replace("{n}", String.valueOf(n)));
        item.put("iconUrl", icon);
        item.put("imageUrl", icon);
        if (spec.containsKey("latitude")) {
            item.put("latitude", ((Number) spec.get("latitude")).doubleValue() + n * 0.01);
            item.put("longitude", ((Number) spec.get("longitude")).doubleValue() + n * 0.01);
        }
        Map<String, Object> action = new LinkedHashMap<>();
        action.put("actionId", id);
        action.put("type", 2);
        action.put("title", item.get("title"));
        action.put("data", String.valueOf(id));
        List<Object> actions = new ArrayList<>();
        actions.add(action);
        item.put("actions", actions);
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
