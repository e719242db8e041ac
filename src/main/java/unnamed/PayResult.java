/*
 * Parses the answer bytes. Absent fields give an empty order and pay type 0, and bytes that are
 * not JSON make the constructor throw.
 */
package unnamed;

import org.json.JSONObject;

/** The /pay/PayGet answer: the order to hand to the payment service and its pay type. */
public final class PayResult
{
    public ItemList status;
    public String orderInfo;
    public int payType;

    public PayResult(byte[] bytes) throws Exception
    {
        JSONObject json = ItemList.json(bytes);
        status = ItemList.status(json);
        orderInfo = json.optString("orderInfo");
        payType = json.optInt("payType");
    }
}
