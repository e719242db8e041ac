package stub;

import java.util.Map;

/** The map card's places (places.json) and the shake's prizes (shake.json). */
public final class ToolsApi {

    public static void register(ContentServer server) {
        server.on("/map/PlaceShow", ToolsApi::placeShow);
        server.on("/shake/ShakeGet", ToolsApi::shakeGet);
    }

    /** The place SourceID: name, address, description, phone and imageUrl. */
    static Object placeShow(ContentServer.Request request) throws Exception {
        Map<String, Object> places = request.server.data("places.json");
        Map<String, Object> place = SiteApi.find(SiteApi.list(places.get("places")), "id", request.intParam("SourceID", 0));
        if (place == null)
            return ContentServer.fail("no place " + request.param("SourceID"));
        Map<String, Object> answer = ContentServer.ok("");
        answer.putAll(place);
        return answer;
    }

    /**
     * A shake of the logged-in user: the next prize in turn for that user (the user's shakes are
     * counted and kept), shown as the screen's type UIControl. Without a login it is refused.
     */
    static Object shakeGet(ContentServer.Request request) throws Exception {
        Map<String, Object> user = SiteApi.user(request);
        if (user == null)
            return ContentServer.fail("Log in to shake");
        Map<String, Object> shake = request.server.data("shake.json");
        Map<String, Object> shakes = SiteApi.map(shake.get("shakes"));
        String name = String.valueOf(user.get("userName"));
        long count = SiteApi.number(shakes.get(name));
        shakes.put(name, count + 1);
        request.server.save("shake.json");
        java.util.List<Object> prizes = SiteApi.list(shake.get("prizes"));
        Map<String, Object> answer = ContentServer.ok("");
        answer.putAll(SiteApi.map(prizes.get((int) (count % prizes.size()))));
        answer.put("type", request.intParam("UIControl", 11));
        answer.put("count", count + 1);
        return answer;
    }
}
