package stub;

import java.util.Map;

/** The image viewer's page (images.json; the pictures are files under files/photos). */
public final class ImageApi {

    public static void register(ContentServer server) {
        server.on("/photo/ImageShow", ImageApi::imageShow);
    }

    /** The picture SourceID: its title, its address and the page that shows it. */
    static Object imageShow(ContentServer.Request request) throws Exception {
        Map<String, Object> images = request.server.data("images.json");
        Map<String, Object> image = SiteApi.find(SiteApi.list(images.get("images")), "id", request.intParam("SourceID", 0));
        if (image == null)
            return ContentServer.fail("no image " + request.param("SourceID"));
        String url = request.base() + image.get("file");
        Map<String, Object> answer = ContentServer.ok("");
        answer.put("title", image.get("title"));
        answer.put("image", url);
        answer.put("html", "<html><body style=\"margin:0;text-align:center\"><img src=\"" + url
                + "\" style=\"max-width:100%\"/><p>" + image.get("caption") + "</p></body></html>");
        return answer;
    }
}
