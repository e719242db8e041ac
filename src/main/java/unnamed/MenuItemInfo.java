/*
 * Parses one module-page item from JSON into the item and its nested link, info, detail, weibo and
 * post objects. list parses a whole array in order. After construction link and detail are never
 * null, but link.info, the detail's weibo and post, and a weibo's retweet stay null when their
 * JSON is absent. weibo calls itself for retweets, so the nesting follows the JSON.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a module of a module page: its title, image, summary, date and the actions a tap
 * opens (ContentActivityGroup shows them as tabs when there are several). On a weibo wall, type
 * says how the row shows (TYPE_*) and detail holds the weibo or the forum post.
 */
public class MenuItemInfo implements Serializable {
    /**
     * These are the values of type; an absent type reads as 0, which is TYPE_DEFAULT.
     */
    public static final int TYPE_DEFAULT = 0, TYPE_WEIBO = 1, TYPE_FORUM = 2, TYPE_TAOBAO = 3;

    public int type;
    public String title = "";
    public String imageUrl = "";
    public String summary = "";
    public String addDate = "";
    public boolean selected;
    public ArrayList actions = new ArrayList<ActionItem>();
    /**
     * Starts out empty so readers need no null check; info stays null unless the JSON link carries
     * one.
     */
    public Link link = new Link();
    public Detail detail = new Detail();

    /** What the item links to: linkType 2 is a content item (info). */
    public static class Link implements Serializable {
        public int linkType;
        public Info info;
    }

    public static class Info implements Serializable {
        public String name = "";
        /**
         * Set only when the info object carries a detail.
         */
        public Detail detail;
    }

    public static class Detail implements Serializable {
        public String title = "";
        /**
         * Null when the detail has no weibo; post is likewise null when it has no post.
         */
        public Weibo weibo;
        public Post post;
    }

    /** A weibo; pictureId and thumbnailId are image addresses ("{0}" stands for the size). */
    public static class Weibo implements Serializable {
        public String name = "";
        public String avatarUrl = "";
        public String content = "";
        public String createTime = "";
        public String pictureId = "";
        public String thumbnailId = "";
        public int forwardCount;
        public int commentCount;
        /**
         * The forwarded weibo, or null when there is none; it is parsed by the same method, so it
         * can nest further.
         */
        public Weibo retweet;
    }

    /** A forum post; imageId is an image address. */
    public static class Post implements Serializable {
        public String content = "";
        public String imageId = "";
    }

    public MenuItemInfo(JSONObject json) {
        type = json.optInt("type");
        title = json.optString("title");
        imageUrl = json.optString("imageUrl");
        summary = json.optString("summary");
        addDate = json.optString("addDate");
        selected = json.optBoolean("selected");
        actions = ActionItem.list(json.optJSONArray("actions"));
        // Without a link object, link keeps linkType 0 and a null info.
        JSONObject l = json.optJSONObject("link");
        if (l != null) {
            link.linkType = l.optInt("linkType");
            JSONObject i = l.optJSONObject("info");
            if (i != null) {
                link.info = new Info();
                link.info.name = i.optString("name");
                if (i.optJSONObject("detail") != null)
                    link.info.detail = detail(i.optJSONObject("detail"));
            }
        }
        // Without a detail object the empty Detail stays, with an empty title and null weibo and
        // post.
        if (json.optJSONObject("detail") != null)
            detail = detail(json.optJSONObject("detail"));
    }

    private static Detail detail(JSONObject json) {
        Detail detail = new Detail();
        detail.title = json.optString("title");
        detail.weibo = weibo(json.optJSONObject("weibo"));
        JSONObject p = json.optJSONObject("post");
        if (p != null) {
            detail.post = new Post();
            detail.post.content = p.optString("content");
            detail.post.imageId = p.optString("imageId");
        }
        return detail;
    }

    private static Weibo weibo(JSONObject json) {
        if (json == null)
            return null;
        Weibo weibo = new Weibo();
        weibo.name = json.optString("name");
        weibo.avatarUrl = json.optString("avatarUrl");
        weibo.content = json.optString("content");
        weibo.createTime = json.optString("createTime");
        weibo.pictureId = json.optString("pictureId");
        weibo.thumbnailId = json.optString("thumbnailId");
        weibo.forwardCount = json.optInt("forwardCount");
        weibo.commentCount = json.optInt("commentCount");
        weibo.retweet = weibo(json.optJSONObject("retweet"));
        return weibo;
    }

    public static ArrayList<MenuItemInfo> list(JSONArray array) {
        ArrayList<MenuItemInfo> list = new ArrayList<MenuItemInfo>();
        // A null array gives an empty list.
        for (int i = 0; array != null && i < array.length(); i++)
            list.add(new MenuItemInfo(array.optJSONObject(i)));
        return list;
    }
}
