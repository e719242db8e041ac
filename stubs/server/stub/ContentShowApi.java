/*
 * Stand-in for the content server's content page endpoint (/content/Show), answering from the
 * content pages of content.json.
 */
package stub;

import java.util.Map;

public final class ContentShowApi {

    public static void register(ContentServer server) {
        server.on("/content/Show", ContentShowApi::show);
    }

    /**
     * The content SourceID (or, without it, the content that action ActionID names): its title, its
     * page as HTML for NightMode (1 dark) and ShowImg (0 leaves the images out), the actions that
     * its "action:N" links name and its menu items.
     */
    static Object show(ContentServer.Request request) throws Exception {
        String source = request.param("SourceID");
        if (source.isEmpty()) {
            Map<String, Object> action = SiteApi.find(SiteApi.list(SiteApi.site(request.server).get("actions")),
                    "actionId", request.intParam("ActionID", 0));
            source = action == null ? "" : String.valueOf(action.get("data"));
        }
        Map<String, Object> page = null;
        try {
            page = SiteApi.find(SiteApi.list(request.server.<Map<String, Object>>data("content.json").get("pages")),
                    "id", Long.parseLong(source.trim()));
        } catch (NumberFormatException e) {
            // no such content
        }
        if (page == null)
            return ContentServer.fail("No such content: " + source);
        String body = String.valueOf(page.get("body")).replace("{show}", request.base() + "/content/Show.ashx");
        if (request.param("ShowImg").equals("0"))
            body = body.replaceAll("<img[^>]*>", "");
        boolean night = request.param("NightMode").equals("1");
        Map<String, Object> answer = ContentServer.ok("");
        answer.put("title", page.get("title"));
        answer.put("html", "<html><head><meta charset=\"utf-8\"><title>" + page.get("title") + "</title></head>"
                + "<body style=\"" + (night ? "background:#111;color:#ccc" : "background:#fff;color:#222") + "\">"
                + body + "</body></html>");
        answer.put("actions", SiteApi.actions(request, SiteApi.list(page.get("actions"))));
        answer.put("menu", SiteApi.actions(request, SiteApi.list(page.get("menu"))));
        return answer;
    }
}
