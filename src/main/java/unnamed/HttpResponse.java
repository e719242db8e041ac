package unnamed;

/** An answer that carries only its status, such as /passport/UserPswEdit's. */
public class HttpResponse {
    public ItemList result;

    public HttpResponse(byte[] bytes) throws Exception {
        result = ItemList.status(ItemList.json(bytes));
    }
}
