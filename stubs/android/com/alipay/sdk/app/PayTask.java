/*
 * Stand-in for the Alipay payment service (billing can't be had here). pay() answers as Alipay
 * does when the user cancels: unpaid. Only a test's own call to answerPaid makes it answer paid,
 * signed with the stand-in's key (the matching public key is AlipayResult's), or with a signature
 * that fails the check.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class PayTask {
    private static final String PRIVATE_KEY = "MIIThxNZGAKQKdwoixhB3s3FPMWTQUCKZzEaedRvHaCIEjYKPC/DA2PiDIo7wZiJZuoZPpm7bePF" +
            "1aWMD2QrQndssjVs+jBK2ogrLtxS9Lt/Rv2gYM//YWGVLe+eqIhGjQQrmvHvjTylUleyvh7WmUfL" +
            "ozIKKzjhUE6J2mBc+lrxerTMmN2QSd+Z42kmH0wIpMaB8oSNHYJPDr4tSMRjDi6pa408BxYAPKZL" +
            "gYACFk6OcV5KMTo+dAyjTH9jPPagjNhjhuz3l6IwNlhb4ycNaVAqRfcC5WC82Qygoo95sr49AtaG" +
            "bzvb0Z/aE/VLStzyD75139YWQ9BB1ufM6N44dMqZXpx4PWiTNo9ltP5bTRxOw8ZkDjiEEez3NLyo" +
            "PNAmo1JrTG+crJNO/Y3dLARTBCWp2cGlt0bxNNS0DmM0WQgTrLTDLXZShDuizZWLEOKKHacMKkr5" +
            "X88U7kMpqaNOxiTJUMR4iKqfY7FWfsqKnJhJXDI/itjarwilRrsfBfRdxOPGoOh0MCyYdtuI8Kti" +
            "4ymPsRMYNr8eputDMYUSjs2gP5hjByRykbakFlcKW9EOpABfOePeZIVWmjAm2ydmqT2DoGvYi4zD" +
            "0fK8DNmSoyxD4UBmrWF1aNpBc8LMOewmcgNpS8AdQCcCYDvc9NUV5e0/fHlTGcLIgY1vlZGqn+i9" +
            "lu/cDrPcQGX599MoVU4OcQwrX2XM4sLyJHh/xd2wYcCi+Gksk+o+kTfVXJiEvtjVKLQcR2PzucJB" +
            "ZlbUJCVk8pKRH6HJvhtSC8yOe1GrkXtCpdknU8/SrFD62TbnZazwuik6vNWerkH51na2aPzdOQ4F" +
            "RZcS2MucJQ==";
    private static boolean paid, signed;

    public PayTask(Activity activity) {
    }

    /** For tests: the next answers are paid, with a good signature when signed is true. */
    public static void answerPaid(boolean paid, boolean signed) {
        PayTask.paid = paid;
        PayTask.signed = signed;
    }

    /** The answer to the order orderInfo. */
    public String pay(String orderInfo, boolean showLoading) {
        if (!paid)
            return "resultStatus={6001};memo={The user cancelled};result={}";
        String content = orderInfo + "&success=\"true\"";
        try {
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(PRIVATE_KEY, Base64.DEFAULT))));
            // With signed false, the signature covers content plus a total_fee field that the
            // returned result leaves out, so checking the result against it fails, which Alipay's
            // own answers never do.
            signature.update((signed ? content : content + "&total_fee=\"0\"").getBytes("UTF-8"));
            String sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
            return "resultStatus={9000};memo={};result={" + content + "&sign_type=\"RSA\"&sign=\"" + sign + "\"}";
        } catch (Exception e) {
            return "resultStatus={4000};memo={" + e + "};result={}";
        }
    }
}
