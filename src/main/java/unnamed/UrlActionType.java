package unnamed;

/** What a link in a page asks for. */
public enum UrlActionType {
    /** A plain page. */
    NONE,
    /** "action:N": the page's action N. */
    ACTION,
    /** "actiongroup:ZID": the group ZID. */
    ACTIONGROUP
}
