package stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The site's groups and actions (site/*.json), notices (notices.json), page views and users
 * (users.json).
 */
public final class SiteApi {

    public static void register(ContentServer server) {
        server.on("/content/ZIDList", SiteApi::zidList);
        server.on("/utility/Notify", SiteApi::notify);
        server.on("/utility/PageView", SiteApi::pageView);
        server.on("/passport/UserRegAuto", SiteApi::userRegAuto);
    }

    /**
     * A group's subgroups, paged by PageIndex and PageSize, and its own actions. The subgroups that
     * the login took off its start screen (GroupSelectionApi) are left out unless GetAll=1.
     */
    static Object zidList(ContentServer.Request request) throws Exception {
        Map<String, Object> site = site(request.server);
        int zid = request.intParam("ZID", 0);
        boolean all = request.param("GetAll").equals("1");
        Map<String, Object> group = zid == 0 ? map(site.get("top")) : find(list(site.get("groups")), "id", zid);
        if (group == null)
            return ContentServer.fail("no group " + zid);
        List<Object> children = new ArrayList<>();
        for (Object child : list(site.get("groups")))
            if (number(map(child).get("parent")) == zid && (all || GroupSelectionApi.selected(request, map(child))))
                children.add(groupJson(request, map(child)));
        int size = request.intParam("PageSize", 10);
        Map<String, Object> answer = ContentServer.ok("");
        answer.put("title", group.get("title"));
        answer.put("total", children.size());
        answer.put("groups", ContentServer.page(children, request.intParam("PageIndex", 1), size));
        answer.put("paging", ListApi.paging(children.size(), request.intParam("PageIndex", 1), size));
        answer.put("actions", actions(request, list(group.get("actions"))));
        for (String key : new String[] { "listStyle", "html", "webMode" })
            if (group.containsKey(key))
                answer.put(key, group.get(key));
        // the module page that the group names by its DynaID (the MODULE_PAGE setting names one for
        // the top level), for an app that allows it, as /content/DynaPage answers it
        String dynaId = zid == 0 && System.getenv("MODULE_PAGE") != null ? System.getenv("MODULE_PAGE")
                : String.valueOf(group.getOrDefault("modulePage", ""));
        if (!dynaId.isEmpty() && request.param("AllowDynaPage").equals("1")) {
            ContentServer.Request page = new ContentServer.Request(request.server, "/content/DynaPage");
            page.params.putAll(request.params);
            page.params.put("DynaID", dynaId);
            answer.put("modulePage", DynaPageApi.dynaPage(page));
        }
        // the WEB_MODE setting (1 HTML, 2 PhoneGap) shows the site in that mode
        String webMode = System.getenv("WEB_MODE");
        for (Object other : list(site.get("groups")))
            if (zid == 0 && webMode != null && map(other).containsKey("webMode")
                    && String.valueOf(map(map(other).get("webMode")).get("mode")).equals(webMode))
                answer.put("webMode", map(other).get("webMode"));
        return answer;
    }

    static Map<String, Object> groupJson(ContentServer.Request request, Map<String, Object> group) throws Exception {
        Map<String, Object> json = new LinkedHashMap<>(group);
        json.put("iconUrl", request.base() + "/icons/" + group.get("icon") + ".png?size={0}");
        json.put("iconKey", String.valueOf(group.get("id")));
        json.put("selected", GroupSelectionApi.selected(request, group));
        json.put("actions", actions(request, list(group.get("actions"))));
        return json;
    }

    /** The actions of the site with the given ids, in that order. */
    public static List<Object> actions(ContentServer.Request request, List<Object> ids) throws Exception {
        Map<String, Object> site = site(request.server);
        List<Object> actions = new ArrayList<>();
        for (Object id : ids) {
            Map<String, Object> action = find(list(site.get("actions")), "actionId", number(id));
            if (action != null)
                actions.add(action);
        }
        return actions;
    }

    /**
     * The site: every file of the data folder's site/ merged, their "groups" and "actions" lists
     * joined, so that each part of the site keeps its groups and actions in a file of its own.
     */
    public static synchronized Map<String, Object> site(ContentServer server) throws Exception {
        Map<String, Object> site = new LinkedHashMap<>();
        List<Object> groups = new ArrayList<>(), actions = new ArrayList<>();
        for (String name : server.names("site")) {
            Map<String, Object> part = server.data("site/" + name);
            groups.addAll(list(part.get("groups")));
            actions.addAll(list(part.get("actions")));
            if (part.containsKey("top"))
                site.put("top", part.get("top"));
        }
        site.put("groups", groups);
        site.put("actions", actions);
        return site;
    }

    /** Notices newer than LastID, newest first, PageSize of them. */
    static Object notify(ContentServer.Request request) throws Exception {
        Map<String, Object> notices = request.server.data("notices.json");
        long last = request.intParam("LastID", 0);
        List<Object> items = new ArrayList<>();
        for (Object notice : list(notices.get("items")))
            if (number(map(notice).get("id")) > last)
                items.add(notice);
        items.sort(Comparator.comparingLong(n -> -number(map(n).get("id"))));
        Map<String, Object> answer = ContentServer.ok("");
        answer.put("items", ContentServer.page(items, 1, request.intParam("PageSize", 10)));
        return answer;
    }

    /** Counts the views of each page. */
    static Object pageView(ContentServer.Request request) throws Exception {
        Map<String, Object> views = request.server.data("pageviews.json");
        String url = request.param("Url");
        views.put(url, number(views.get(url)) + 1);
        request.server.save("pageviews.json");
        Map<String, Object> answer = ContentServer.ok("");
        answer.put("views", views.get(url));
        return answer;
    }

    /** Registers this device as a new user with a generated name and password. */
    static Object userRegAuto(ContentServer.Request request) throws Exception {
        Map<String, Object> users = request.server.data("users.json");
        List<Object> all = list(users.get("users"));
        String device = request.param("DevName").replaceAll("[^A-Za-z0-9]", "");
        String name = (device.isEmpty() ? "device" : device) + (all.size() + 1);
        String password = UUID.randomUUID().toString().substring(0, 8);
        Map<String, Object> user = addUser(request.server, name, password);
        Map<String, Object> answer = ContentServer.ok("Registered");
        answer.put("userName", name);
        answer.put("password", password);
        answer.put("loginStr", user.get("loginStr"));
        return answer;
    }

    /** Adds and saves a user with a new login string. */
    public static Map<String, Object> addUser(ContentServer server, String name, String password) throws Exception {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userName", name);
        user.put("password", password);
        user.put("loginStr", UUID.randomUUID().toString().replace("-", ""));
        list(server.<Map<String, Object>>data("users.json").get("users")).add(user);
        server.save("users.json");
        return user;
    }

    /** The user whose login string the request carries (LoginStr), or null. */
    public static Map<String, Object> user(ContentServer.Request request) throws Exception {
        Map<String, Object> users = request.server.data("users.json");
        String login = request.param("LoginStr");
        for (Object user : list(users.get("users")))
            if (!login.isEmpty() && login.equals(map(user).get("loginStr")))
                return map(user);
        return null;
    }

    /** The first map of list whose key holds the number value, or null. */
    public static Map<String, Object> find(List<Object> list, String key, long value) {
        for (Object item : list)
            if (number(map(item).get(key)) == value)
                return map(item);
        return null;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> map(Object value) {
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    public static List<Object> list(Object value) {
        return value == null ? new ArrayList<>() : (List<Object>) value;
    }

    public static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }
}
