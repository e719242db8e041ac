package unnamed;

/** What a detail page asks /content/Detail for: the action that opened it and its source. */
public class DetailRequest {
    public int action;
    public int zid;
    public String id;
    public String params;

    public DetailRequest(ActionItem item) {
        action = item.actionId;
        zid = item.zid;
        id = item.data;
        params = item.actionParam;
    }
}
