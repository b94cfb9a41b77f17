package com.zx.sdk.core;

import android.text.TextUtils;
import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class ConfigSync {
    public static SecretKey secretKey;
    public static byte[] keyBytes;
    public static final SecureRandom random = new SecureRandom();

    /**
     * 请求配置，解密响应后将有变化的各项写入 SettingsManager 并保存
     */
    public static void syncConfig() throws Exception {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        HashMap<String, String> params = NetUtil.buildParams(a());
        builder.headers.clear();
        builder.headers.putAll(params);
        HttpRequest.Builder urlBuilder = builder.url(StringDecoder.decode(""));
        urlBuilder.method = StringDecoder.decode("");
        urlBuilder.body = RequestBody.create(ContentType.parseOrNull(StringDecoder.decode("")), b());
        urlBuilder.tag = StringDecoder.decode("");
        HttpClient client = NetUtil.client;
        HttpRequest request = new HttpRequest(builder);
        Response2 response = new RealCall(client, request).execute();
        if (response.code != 200) {
            String cc = response.headerValues(StringDecoder.decode(""));
            String mm = response.headerValues(StringDecoder.decode(""));
            String msg = StringDecoder.decode("") + cc + StringDecoder.decode("") + mm;
            throw new RuntimeException(msg);
        }
        String eBody = response.body.string();
        String payload = new JSONObject(eBody).getString(StringDecoder.decode(""));

        byte[] payloadBytes = Base64.decode(payload, Base64.NO_WRAP);
        String message = CryptoUtils.decryptGcm(payloadBytes, secretKey, StringDecoder.decode(""));

        JSONObject root = new JSONObject(message);
        String sourceName = root.getString(StringDecoder.decode(""));
        AppHolder holder = AppHolder.Holder.instance;
        if (!TextUtils.equals(sourceName, SettingsManager.sourceName)) {
            SettingsManager.sourceName = sourceName;
            holder.store.save(4, sourceName, false);
        }

        JSONObject userObject = root.getJSONObject(StringDecoder.decode(""));
        String userText = userObject.toString();
        if (!TextUtils.equals(userText, SettingsManager.userConfig)) {
            SettingsManager.userConfig = userText;
            holder.store.save(11, userText, true);
        }

        JSONObject nicknameObject = root.getJSONObject(StringDecoder.decode(""));
        String nicknameText = nicknameObject.toString();
        if (!TextUtils.equals(nicknameText, SettingsManager.nicknameConfig)) {
            SettingsManager.nicknameConfig = nicknameText;
            holder.store.save(12, nicknameText, true);
        }

        JSONObject labelObject = root.getJSONObject(StringDecoder.decode(""));
        String labelText = labelObject.toString();
        if (!TextUtils.equals(labelText, SettingsManager.labelConfig)) {
            SettingsManager.labelConfig = labelText;
            holder.store.save(15, labelText, true);
        }

        JSONObject settings = root.optJSONObject(StringDecoder.decode(""));
        if (settings != null) {
            Logger3.logVerbose(StringDecoder.decode(""));
            try {
                JSONArray items = settings.getJSONArray(StringDecoder.decode(""));
                if (items != null && items.length() > 0) {
                    int count = items.length();

                    int mode = settings.getInt(StringDecoder.decode(""));
                    switch (mode) {
                        case 1:
                            for (int i = 0; i < count; i++) {
                                String pl = items.getString(i);
                                byte[] plBytes = Base64.decode(pl, Base64.NO_WRAP);
                                String plDecrypted = CryptoUtils.decryptGcm(plBytes, secretKey, StringDecoder.decode(""));
                                items.put(i, plDecrypted);
                            }
                            break;
                        case 3:
                            SecretKey aesKey = CryptoUtils.deriveKey(keyBytes, SettingsManager.extractPrefix(SettingsManager.deviceInfo));

                            for (int i = 0; i < count; i++) {
                                String pl = items.getString(i);
                                byte[] plBytes = android.util.Base64.decode(pl, android.util.Base64.NO_WRAP);

                                byte[] ivBytes = StringDecoder.decode("")
                                        .getBytes(StandardCharsets.UTF_8);
                                IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);

                                byte[] plDecrypted = CryptoUtils.decrypt(StringDecoder.decode(""),
                                        aesKey,
                                        ivSpec,
                                        plBytes);

                                items.put(i, new String(plDecrypted, StandardCharsets.UTF_8));
                            }
                            break;
                    }


                    AppHolder settingsHolder = AppHolder.Holder.instance;
                    String settingsText = settings.toString();
                    if (!TextUtils.equals(settingsText, SettingsManager.settingsConfig)) {
                        SettingsManager.settingsConfig = settingsText;
                        settingsHolder.store.save(21, settingsText, true);
                    }
                } else {
                    Logger3.logWarning(StringDecoder.decode(""));
                }
            } catch (Exception e) {
                Logger3.logException(e);
            }
        }
        JSONObject expiryObject = root.optJSONObject(StringDecoder.decode(""));
        if (expiryObject != null) {
            AppHolder expiryHolder = AppHolder.Holder.instance;
            String expiryText = expiryObject.toString();
            if (!TextUtils.equals(expiryText, SettingsManager.expiryConfig)) {
                SettingsManager.expiryConfig = expiryText;
                expiryHolder.store.save(22, expiryText, true);
            }
        }
        JSONObject ruleObject = root.optJSONObject(StringDecoder.decode(""));
        if (ruleObject != null) {
            AppHolder ruleHolder = AppHolder.Holder.instance;
            SettingsStore store = ruleHolder.store;
            String ruleText = ruleObject.toString();
            synchronized (store) {
                if (!TextUtils.equals(ruleText, SettingsManager.ruleConfig)) {
                    SettingsManager.ruleConfig = ruleText;
                    SettingsManager.onRuleConfigChanged();
                    ruleHolder.store.save(19, SettingsManager.ruleConfig, true);
                }
            }
        }

        if (!SettingsManager.enabled) {
            AppHolder enabledHolder = AppHolder.Holder.instance;
            if (true != SettingsManager.enabled) {
                SettingsManager.enabled = true;
                enabledHolder.store.save(6, "" + SettingsManager.enabled, false);
            }
        }
    }

    @Java2C.Method2C
    public static synchronized native String a();

    @Java2C.Method2C
    private static native String b() throws Exception;
}
