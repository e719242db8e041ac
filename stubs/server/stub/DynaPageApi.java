/*
 * Stand-in for the content server's module pages (/content/DynaPage): the pages of
 * data/modulepages.json, either HTML or native modules whose items carry the site's actions.
 */
package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DynaPageApi {

    public static void register(ContentServer server) {
        server.on("/content/DynaPage", DynaPageApi::dynaPage);
    }

    /**
     * The page DynaID: its html, or its background and modules. Each module shows page PageIndex
     * (from the ActionParam's parameters, else 1) of PageSize items; item action ids become the
     * site's actions and a search address on this server becomes a whole address.
     */
    static Object dynaPage(ContentServer.Request request) throws Exception {
        Map<String, Object> page = SiteApi.find(SiteApi.list(request.server.<Map<String, Object>>data("modulepages.json")
                .get("pages")), "id", request.intParam("DynaID", 0));
        if (page == null)
            return ContentServer.fail("No page " + request.param("DynaID"));
        Map<String, Object> answer = ContentServer.ok("");
        answer.put("title", page.get("title"));
        answer.put("html", page.containsKey("html") ? page.get("html") : "");
        answer.put("bgColor", page.containsKey("bgColor") ? page.get("bgColor") : "");
        answer.put("bgImage", page.containsKey("bgImage") ? page.get("bgImage") : "");
        List<Object> modules = new ArrayList<>();
        for (Object m : SiteApi.list(page.get("modules"))) {
            Map<String, Object> module = new LinkedHashMap<>(SiteApi.map(m));
            Map<String, Object> style = new LinkedHashMap<>(SiteApi.map(module.get("style")));
            String search = String.valueOf(style.getOrDefault("searchUrl", ""));
            if (search.startsWith("/"))
                style.put("searchUrl", request.base() + search);
            module.put("style", style);
            List<Object> items = new ArrayList<>();
            for (Object i : ContentServer.page(SiteApi.list(module.get("items")), request.intParam("PageIndex", 1),
                    request.intParam("PageSize", 20))) {
                Map<String, Object> item = new LinkedHashMap<>(SiteApi.map(i));
                item.put("actions", SiteApi.actions(request, SiteApi.list(item.get("actions"))));
                items.add(item);
            }
            module.put("items", items);
            modules.add(module);
        }
        answer.put("modules", modules);
        return answer;
    }
}
