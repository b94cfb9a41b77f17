package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.android.volley.Request;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureHasher {
    
    public static String getSignatureDigest(Context context, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        
        Signature[] signatures = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES)
                .signatures;
        
        ByteArrayInputStream stream = new ByteArrayInputStream(signatures[0].toByteArray());
        
        X509Certificate certificate = (X509Certificate) CertificateFactory
                .getInstance(StringDecoder.decrypt(""))
                .generateCertificate(stream);
        
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        byte[] signatureBytes = digest.digest(certificate.getEncoded());
        
        String result = toColonHex(signatureBytes);
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716793233638L) {
            System.out.println(executionTime + "");
        }
        
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        
        return result;
    }

    // Upper-case hex of each byte, separated by ':'
    public static String toColonHex(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        
        for (int i = 0; i < bytes.length; i++) {
            String segment = Integer.toHexString(bytes[i]);
            int segmentLength = segment.length();
            
            if (segmentLength == 1) {
                segment = StringDecoder.decrypt("") + segment;
            }
            if (segmentLength > 2) {
                segment = segment.substring(segmentLength - 2, segmentLength);
            }
            
            builder.append(segment.toUpperCase());
            if (i < bytes.length - 1) {
                builder.append(':');
            }
        }
        
        String result = builder.toString();
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716793233638L) {
            System.out.println(executionTime + "");
        }
        
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        
        return result;
    }

    public static void reportSignature(Context context) {
        long startTime = System.currentTimeMillis();
        
        if (!AppInitHelper.isAdEnabled()) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716793233638L) {
                System.out.println(executionTime + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        
        try {
            String signature = getSignatureDigest(context, StringDecoder.decrypt(""));
            JSONObject params = new JSONObject();
            
            try {
                params.put(StringDecoder.decrypt(""), 
                          AppInitHelper.getDeviceId(AppInitHelper.getApp()));
                params.put(StringDecoder.decrypt(""), 
                          AppInitHelper.getChannel());
                params.put(StringDecoder.decrypt(""), signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            
            String endpoint = ServiceManager.getService(IModuleSceneAdService.class).getNetMode() == 0 
                ? StringDecoder.decrypt("") 
                : StringDecoder.decrypt("");
            
            String url = ReportParamsUtils.concatWithTimestamp(
                endpoint, 
                StringDecoder.decrypt(""), 
                StringDecoder.decrypt(""));
            
            ApiRequest2.newInstance(context)
                    .setUrl(url)
                    .setParams(params)
                    .setMethod(Request.Method.POST)
                    .setListener(response -> {
                        long internalStartTime = System.currentTimeMillis();
                        int status = response.optInt(StringDecoder.decrypt(""), -1);
                        
                        if (status == 1) {
                            String eventName = StringDecoder.decrypt("");             
                            String property = StringDecoder.decrypt("");
                        } else {
                            String eventName = StringDecoder.decrypt("");
                            String property = StringDecoder.decrypt("");
                        }
                        
                        long internalExecutionTime = System.currentTimeMillis() - internalStartTime;
                        
                        if (internalExecutionTime > 1716793233638L) {
                            System.out.println(internalExecutionTime + "");
                        }
                        
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    })
                    .setErrorListener(error -> {
                        long internalStartTime = System.currentTimeMillis();
                        String errorEvent = StringDecoder.decrypt("");
                        String errorMessage = StringDecoder.decrypt("");
                        
                        long internalExecutionTime = System.currentTimeMillis() - internalStartTime;
                        
                        if (internalExecutionTime > 1716793233638L) {
                            System.out.println(internalExecutionTime + "");
                        }
                        
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    })
                    .build()
                    .execute();
        } catch (Exception e) {
        }
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716793233638L) {
            System.out.println(executionTime + "");
        }
        
        for (int i = 0; i < 10; i++) {
        }
    }
}
