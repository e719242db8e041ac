package stub;

import java.util.Map;

/** The orders of the payment list (products.json). */
public final class PayApi {

    public static void register(ContentServer server) {
        server.on("/pay/PayGet", PayApi::payGet);
    }

    /**
     * A new order for the product SourceID, to pay by way PayType: orderInfo in Alipay's form
     * (key="value" pairs joined by &), with payType and the order's number orderId.
     */
    static Object payGet(ContentServer.Request request) throws Exception {
        Map<String, Object> data = request.server.data("products.json");
        Map<String, Object> product = SiteApi.find(SiteApi.list(data.get("products")), "id", request.intParam("SourceID", 0));
        int payType = request.intParam("PayType", 0);
        if (product == null || payType < 1)
            return ContentServer.fail("no product " + request.param("SourceID") + " to pay by " + payType);
        long number = SiteApi.number(data.get("orders")) + 1;
        data.put("orders", number);
        request.server.save("products.json");
        String orderId = request.param("ActionID") + "-" + number;
        Map<String, Object> answer = ContentServer.ok("");
        answer.put("orderId", orderId);
        answer.put("payType", payType);
        answer.put("orderInfo", "partner=\"2088000000000000\"&seller=\"pay@example.com\"&out_trade_no=\"" + orderId
                + "\"&subject=\"" + product.get("subject") + "\"&body=\"" + product.get("body") + "\"&total_fee=\""
                + product.get("price") + "\"&notify_url=\"" + request.base() + "/pay/Notify\"&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"" + payType + "\"&_input_charset=\"utf-8\"");
        return answer;
    }
}
