package com.zx.sdk.core;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Locale;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class NetUtil {

    public static final String[] encodedCerts;
    public static HttpClient client;



    @Java2C.Method2C
    private static native String[] g();


    static {
        g();
        encodedCerts = h();
    }



    public static String stripPadding(String encodedCert) {
        StringBuffer buffer = new StringBuffer();

        appendPadding(buffer);

        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));

        appendPadding(buffer);

        buffer.append("\n");

        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(new ByteArrayInputStream(encodedCert.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8));
            while (true) {
                String s = reader.readLine();
                if (s == null) {
                    break;
                }
                if (!s.trim().equals("")) {
                    s = s.substring(0, s.length() - 5);
                    builder.append(s);
                }
            }
        } catch (Exception e) {
            Logger3.logException(e);
        }

        buffer.append(builder.toString());
        buffer.append("\n");

        appendPadding(buffer);

        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));

        appendPadding(buffer);

        return buffer.append("\n").toString();
    }



    public static HashMap<String, String> buildParams(String data) {
        HashMap<String, String> params = new HashMap<>();

        String fileName = SettingsManager.extractPrefix(SettingsManager.deviceInfo);
        params.put(StringDecoder.decode(""), fileName);

        String accountId = SettingsManager.accountId;
        if (accountId == null) {
            accountId = "";
        }
        params.put(StringDecoder.decode(""), accountId);

        try {
            String signatureInfoString = buildSignatureInfo().toString();
            signatureInfoString = new String(Base64.encode(signatureInfoString.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), StandardCharsets.UTF_8);
            Logger3.logVerbose(StringDecoder.decode("")
                    + signatureInfoString);
            params.put(StringDecoder.decode(""), signatureInfoString);

            String baseInfoString = buildBaseInfo().toString();
            baseInfoString = new String(Base64.encode(baseInfoString.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), StandardCharsets.UTF_8);
            Logger3.logVerbose(StringDecoder.decode("")
                    + baseInfoString);
            params.put(StringDecoder.decode(""), baseInfoString);
        } catch (Exception e) {
            Logger3.logWarning(LogBuilder.create(StringDecoder.decode(""))
                    .append(e.getMessage())
                    .toString());
        }

        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), data);

        return params;
    }



    public static JSONObject buildAppInfo() {
        JSONObject appInfo = new JSONObject();
        try {
            appInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
            appInfo.put(StringDecoder.decode(""), SettingsManager.packageName);

            String countryKey = StringDecoder.decode("");
            PackageManager packageManager = DeviceInfo.packageManager;
            appInfo.put(countryKey, Locale.getDefault().getCountry());
            appInfo.put(StringDecoder.decode(""), Locale.getDefault().getLanguage());


            appInfo.put(StringDecoder.decode(""), Build.MODEL);
            appInfo.put(StringDecoder.decode(""), DeviceInfo.getSupportedAbis());
            appInfo.put(StringDecoder.decode(""), DeviceInfo.a(StringDecoder.decode("")));
        } catch (JSONException e) {
            Logger3.logWarning(LogBuilder.create(StringDecoder.decode(""))
                    .append(e.getMessage())
                    .toString());
        }
        return appInfo;
    }



    public static JSONObject buildBaseInfo() {
        JSONObject baseInfo = new JSONObject();
        try {
            baseInfo.put(StringDecoder.decode(""), SettingsManager.installId);
            baseInfo.put(StringDecoder.decode(""), SettingsManager.sourceName);
            if (TextUtils.equals(StringDecoder.decode(""), SettingsManager.channelName)) {
                baseInfo.put(StringDecoder.decode(""), SettingsManager.deviceToken);
            }

            baseInfo.put(StringDecoder.decode(""), SettingsManager.channel);
            baseInfo.put(StringDecoder.decode(""), Build.CPU_ABI);
        } catch (JSONException e) {
            Logger3.logWarning(LogBuilder.create(StringDecoder.decode(""))
                    .append(e.getMessage())
                    .toString());
        }
        return baseInfo;
    }



    public static JSONObject buildDeviceInfo() {
        JSONObject deviceInfo = buildBaseInfo();

        try {
            SecureKeyValueStore store = SecureStoreManager.Holder.INSTANCE.store;
            JSONObject secureStore = new JSONObject();
            secureStore.put(StringDecoder.decode(""), DeviceInfo.i() ? 1 : 0);
            secureStore.put(StringDecoder.decode(""), store.getSlot());
            secureStore.put(StringDecoder.decode(""), store.getQuality());
            secureStore.put(StringDecoder.decode(""), store.getCounter());
            deviceInfo.put(StringDecoder.decode(""), secureStore);


            AppInfo appInfo = AppInfo.Holder.INSTANCE;
            JSONObject app = new JSONObject();
            try {
                app.put(StringDecoder.decode(""), appInfo.appId);
                app.put(StringDecoder.decode(""), appInfo.appKey);
                app.put(StringDecoder.decode(""), appInfo.channel);
            } catch (Exception e) {
                Logger3.logException(e);
            }


            deviceInfo.put(StringDecoder.decode(""), app);


            String detailFlag = StringDecoder.decode("");
            int getDetail;
            try {
                getDetail = AppInfo.getMetaData(SettingsManager.appContext).getBoolean(StringDecoder.decode("")) ? 1 : 0;
            } catch (PackageManager.NameNotFoundException e) {
                Logger3.logException(e);
                getDetail = 0;
            }
            deviceInfo.put(detailFlag, getDetail);


            deviceInfo.put(StringDecoder.decode(""), AppInfo.getMetaValues());
        } catch (JSONException e) {
            Logger3.logWarning(LogBuilder.create(StringDecoder.decode(""))
                    .append(e.getMessage())
                    .toString());
        }

        return deviceInfo;
    }



    public static void appendPadding(StringBuffer buffer) {
        for (int i = 0; i < 5; ++i) {
            buffer.append(StringDecoder.decode(""));
        }
    }



    public static JSONObject buildSignatureInfo() throws JSONException {
        JSONObject signatureInfo = new JSONObject();
        String packageName = SettingsManager.packageName;
        signatureInfo.put(StringDecoder.decode(""), packageName);

        String hexDigest = StringDecoder.decode("");
        try {
            Signature[] signatures = PackageUtil.getSignatures(SettingsManager.packageName);
            if (signatures != null) {
                for (Signature signature : signatures) {
                    String algorithm = StringDecoder.decode("");
                    byte[] bytes = signature.toByteArray();
                    String digest = StringDecoder.decode("");
                    try {
                        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                        if (messageDigest != null) {
                            byte[] digestBytes = messageDigest.digest(bytes);
                            StringBuilder builder = new StringBuilder();
                            for (byte data : digestBytes) {
                                int hex = data & 0xFF;
                                builder.append(Integer.toHexString(0x100 | hex)
                                        .substring(1, 3));
                            }

                            digest = builder.toString();
                        }
                    } catch (NoSuchAlgorithmException e) {
                        Logger3.logException(e);
                    }

                    hexDigest = digest;
                }
            }
        } catch (Exception e) {
            Logger3.logException(e);
        }

        signatureInfo.put(StringDecoder.decode(""), hexDigest);

        String appKey = SettingsManager.appKey;
        signatureInfo.put(StringDecoder.decode(""), appKey);
        return signatureInfo;
    }



    public static X509Certificate loadCertificate() throws CertificateException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance(StringDecoder.decode(""));

        String strippedCert = stripPadding(encodedCerts[0]);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(strippedCert.getBytes());

        return (X509Certificate) certificateFactory.generateCertificate(inputStream);
    }



    @Java2C.Method2C
    private static native SSLSocketFactory c() throws CertificateException,
            IOException,
            KeyStoreException,
            NoSuchAlgorithmException,
            KeyManagementException;


    @Java2C.Method2C
    public static native void a(HttpURLConnection conn) throws CertificateException,
            IOException,
            KeyStoreException,
            NoSuchAlgorithmException,
            KeyManagementException;


    @Java2C.Method2C
    private static native String[] h();


    public static void initClient() {
        try {
            HttpClient.Builder clientBuilder = new HttpClient.Builder();
            Logger3 logger = Logger3.LoggerHolder.INSTANCE;
            LoggingInterceptor loggingInterceptor = new LoggingInterceptor(logger.logger, 5);
            clientBuilder.interceptors.add(loggingInterceptor);

            Interceptor2 authenticationInterceptor = new Interceptor2() {
                @Override
                public Response2 intercept(Chain chain) throws IOException {
                    if (!DeviceInfo.hasPermission(SettingsManager.appContext, StringDecoder.decode(""), true)) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }

                    InterceptorChain interceptorChain = (InterceptorChain) chain;
                    return interceptorChain.proceed(interceptorChain.request, interceptorChain.connection);
                }
            };
            clientBuilder.interceptors.add(authenticationInterceptor);

            SSLSocketFactory socketFactory = c();
            if (socketFactory == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            clientBuilder.sslSocketFactory = socketFactory;

            client = new HttpClient(clientBuilder);
        } catch (Throwable t) {
            Logger3.logException(t);
            t.printStackTrace();
        }
    }
}
