/*
 * RSA helpers working on Base64 text: key-pair generation, parsing of public (X.509) and private
 * (PKCS#8) keys, MD5withRSA signing and verifying, and block-wise PKCS#1 encryption and
 * decryption. Encryption cuts the plaintext bytes into 117-byte pieces and joins the resulting
 * 128-byte cipher blocks; decryption walks the decoded ciphertext in 128-byte steps, so both block
 * sizes match a 1024-bit key like the ones generateRsaKeyPair makes. All methods are static and
 * keep no state, and failures surface as the declared Exception.
 */
package app.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCrypto {
    public static final String PUBLIC_KEY="/DKE8/olq/EVXD6E7gsHlMWOcbtIWhklL4Dk4BqIuNoiYvCj/+PEPIxhLxk+Udnay6MgEOinqNUmzIXvVa84KDBJTqDC75WieUpkxX9Z0ssyiIyBjP94DQs16WUU7r6E+wF3RvqSZESZoHhwwIDAQAB";

    /**
     * A 1024-bit key gives 128-byte blocks, and PKCS#1 v1.5 padding takes at least 11 of them,
     * leaving 117 bytes of plaintext per block.
     */
    public static final int MAX_ENCRYPT_BLOCK_SIZE = 117;
    /**
     * Each RSA ciphertext block from a 1024-bit key is exactly 128 bytes.
     */
    public static final int MAX_DECRYPT_BLOCK_SIZE = 128;

    //生成keyPair公钥和私钥
    public static KeyPair generateRsaKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // The 1024-bit size is what both block-size constants assume; keys of another size would
        // need different constants.
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    //解析公钥
    public static PublicKey parsePublicKey(String key) throws Exception {
        KeyFactory factory = KeyFactory.getInstance("RSA");
        // Expects Base64 of the DER X.509 form; text that doesn't decode to a valid spec makes
        // generatePublic throw.
        byte[] decoded = Base64.decode(key.getBytes(), Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decoded);
        return factory.generatePublic(keySpec);
    }
    //解析私钥
    public static PrivateKey parsePrivateKey(String key) throws Exception{
        KeyFactory factory = KeyFactory.getInstance("RSA");
        // Expects Base64 of a PKCS#8 encoding, which is why parsePrivateKey and sign both use
        // PKCS8EncodedKeySpec.
        byte[] decoded = Base64.decode(key.getBytes(), Base64.DEFAULT);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(decoded);
        return factory.generatePrivate(keySpec);

    }

    //签名
    public static String sign(String data, PrivateKey privateKey) throws Exception{
        String sign;
        byte[] keyBytes = privateKey.getEncoded();
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // Rebuilds the key from its PKCS#8 bytes, so the PrivateKey passed in must encode as
        // PKCS#8, or generatePrivate throws.
        PrivateKey key = keyFactory.generatePrivate(pkcs8EncodedKeySpec);
        Signature signature = Signature.getInstance("MD5withRSA");
        signature.initSign(key);
        // getBytes uses the platform default charset (UTF-8 on Android); verify hashes with the
        // same call, so signer and verifier must see identical text.
        signature.update(data.getBytes());
        byte[] signBytes = signature.sign();
        // Base64.DEFAULT inserts line breaks into long output; verify decodes with the same flag.
        sign = Base64.encodeToString(signBytes,Base64.DEFAULT);
        return sign;

    }

    //加密
    public static String encrypt(String data, PublicKey publicKey) throws Exception {
        String encodedData = null;
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // Example: 300 bytes of input are encrypted as 117, 117 and 66 bytes, giving three
        // 128-byte blocks, 384 bytes in all, before Base64.
        int inputLength = data.getBytes().length;
        int offSet = 0;
        byte[] cache;
        int i =0;
        //用于装载加密之后的byte[]
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (inputLength - offSet > 0) {
            // Each doFinal handles one block independently, which is what ECB mode with PKCS#1
            // padding allows.
            if (inputLength - offSet > MAX_ENCRYPT_BLOCK_SIZE) {
                cache = cipher.doFinal(data.getBytes(), offSet, MAX_ENCRYPT_BLOCK_SIZE);
            } else {
                cache = cipher.doFinal(data.getBytes(), offSet, inputLength - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            // Recomputing the offset from the block count keeps each piece aligned to 117-byte
            // boundaries.
            offSet = i * MAX_ENCRYPT_BLOCK_SIZE;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        encodedData = Base64.encodeToString(encryptedData,Base64.DEFAULT);

        return encodedData;
    }

    //解密
    public static String decrypt(String data, PrivateKey privateKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // Example: 384 decoded bytes are read as three 128-byte blocks, and their plaintexts are
        // joined in order.
        byte[] encryptedData = Base64.decode(data, Base64.DEFAULT);
        int inputLength = encryptedData.length;
        int offSet = 0;
        byte[] cache;
        int i = 0;
        //用于装载加密之前的byte[]
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while(inputLength - offSet > 0){
            if (inputLength - offSet > MAX_DECRYPT_BLOCK_SIZE) {
                cache = cipher.doFinal(encryptedData, offSet, MAX_DECRYPT_BLOCK_SIZE);
            } else {
                cache = cipher.doFinal(encryptedData, offSet, inputLength - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * MAX_DECRYPT_BLOCK_SIZE;
        }
        byte[] decryptedData = out.toByteArray();
        out.close();
        // Output is read as UTF-8 while encrypt took bytes from getBytes; the two match on
        // Android, where the default charset is UTF-8.
        return new String(decryptedData, "UTF-8");
    }

    //验签
    public static boolean verify(String data, PublicKey publicKey, String sign) throws Exception{
        byte[] keyBytes = publicKey.getEncoded();
        // Rebuilds the public key from its X.509 encoding, just as sign rebuilds the private key.
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey key = keyFactory.generatePublic(x509EncodedKeySpec);
        Signature signature = Signature.getInstance("MD5withRSA");
        signature.initVerify(key);
        signature.update(data.getBytes());
        // Returns false when the signature doesn't match the data; sign text that isn't valid
        // Base64 makes decode throw instead.
        return signature.verify(Base64.decode(sign.getBytes(), Base64.DEFAULT));

    }
}
