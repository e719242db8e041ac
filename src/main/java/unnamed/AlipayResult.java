/*
 * Verifies a payment answer string. It first checks the status marker, then cuts out the result
 * content and splits it at the sign_type marker. The part before the marker is checked with RSA
 * against the embedded public key. Any parsing or crypto failure is reported as a failed check
 * instead of being thrown, so callers only ever see one of the three constants.
 */
package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * The Alipay payment service's answer, "resultStatus={code};memo={text};result={content}", and
 * its signature check: a paid answer's content ends in &sign_type="RSA"&sign="..." and is signed
 * with Alipay's key.
 */
public final class AlipayResult
{
    public static final int RESULT_INVALID_PARAM = 0;
    public static final int RESULT_CHECK_SIGN_FAILED = 1;
    public static final int RESULT_CHECK_SIGN_SUCCEED = 2;

    /** Alipay's public key (X.509, Base64). */
    private static final String ALIPAY_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/zhOw3j17O22JlTX6zD8c987ijtWlhTORsjXa" +
            "7MrGXvsEQt235S57GdBnPya9IkT//xxgCAovmm0LBHUmIW6Qn4hGrDYJ7XG9WHiImaMyDQKMLWE9" +
            "Qd4GLfprMX8k0LBO11ZvidfKYQt6lpT7wfKSkAQ0x03dmhS2ahXNoY/dNQIDAQAB";

    private final String answer;

    public AlipayResult(String answer)
    {
        this.answer = answer;
    }

    /**
     * Checks a paid answer: its content must be signed with Alipay's key and be for the order's
     * payment_type payType. An answer that is not paid carries nothing to check.
     */
    public int verify(int payType)
    {
        // A plain substring test: the marker may sit anywhere in the answer, and without it no
        // signature work is done.
        if (!answer.contains("resultStatus={9000}"))
            return RESULT_INVALID_PARAM;
        try
        {
            // Content is everything between "result={" and the last '}' of the whole answer, so
            // the result's closing brace must be the answer's final brace.
            String content = answer.substring(answer.indexOf("result={") + "result={".length(), answer.lastIndexOf('}'));
            int end = content.indexOf("&sign_type=\"RSA\"&sign=\"");
            // A missing signature marker or a different payment_type fails before any key is
            // built.
            if (end < 0 || !content.contains("payment_type=\"" + payType + "\""))
                return RESULT_CHECK_SIGN_FAILED;
            // The signature is the text after the marker minus its final character, which is taken
            // to be the closing quote.
            String sign = content.substring(end + "&sign_type=\"RSA\"&sign=\"".length(), content.length() - 1);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(ALIPAY_PUBLIC_KEY, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initVerify(key);
            // Only the part before &sign_type is signed, hashed as its UTF-8 bytes, so the signer
            // must have used the same bytes.
            signature.update(content.substring(0, end).getBytes("UTF-8"));
            return signature.verify(Base64.decode(sign, Base64.DEFAULT)) ? RESULT_CHECK_SIGN_SUCCEED : RESULT_CHECK_SIGN_FAILED;
        } catch (Exception e)
        {
            return RESULT_CHECK_SIGN_FAILED;
        }
    }
}
