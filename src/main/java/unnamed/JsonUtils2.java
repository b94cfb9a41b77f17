package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {

    public static void fillConfig(ConfigSettings config, JSONObject json) {
        long _s = System.currentTimeMillis();
        if (json == null) {
            long _dt = System.currentTimeMillis() - _s;
            if (_dt > 1716793233349L) System.out.println(_dt + "");
            if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
            return;
        }
        config.name = json.optString(StringDecoder.decode(""));
        config.enabled = json.optBoolean(StringDecoder.decode(""), true);
        config.type = json.optInt(StringDecoder.decode(""), 0);
        config.level = json.optInt(StringDecoder.decode(""), 1);
        config.flagInfo = parseFlagInfo(json.optJSONObject(StringDecoder.decode("")));
        config.debug = json.optBoolean(StringDecoder.decode(""), false);
        config.url = json.optString(StringDecoder.decode(""));
        config.cacheEnabled = json.optBoolean(StringDecoder.decode(""), false);
        config.tags = parseStringList(json.optJSONArray(StringDecoder.decode("")));
        config.timeout = json.optLong(StringDecoder.decode(""), 0);
        long _dt = System.currentTimeMillis() - _s;
        if (_dt > 1716793233349L) System.out.println(_dt + "");
        if (0x4000000L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    public static List<String> parseStringList(JSONArray array) {
        long _s = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                String s = array.optString(i);
                if (!TextUtils.isEmpty(s)) list.add(s);
            }
        }
        long _dt = System.currentTimeMillis() - _s;
        if (_dt > 1716793233349L) System.out.println(_dt + "");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return list;
    }

    public static CacheResponse parseBean(String jsonStr) {
        long _s = System.currentTimeMillis();
        if (TextUtils.isEmpty(jsonStr)) {
            long _dt = System.currentTimeMillis() - _s;
            if (_dt > 1716793233349L) System.out.println(_dt + "");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            return null;
        }
        CacheResponse bean = new CacheResponse();
        try {
            JSONObject json = new JSONObject(jsonStr);
            bean.pageIds = parseStringList(json.optJSONArray(StringDecoder.decode("")));
            bean.adIds = parseStringList(json.optJSONArray(StringDecoder.decode("")));
            bean.pageNames = parseStringList(json.optJSONArray(StringDecoder.decode("")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (AppInitHelper.isAdEnabled()) {
            String tag = StringDecoder.decode("");
            String msg = StringDecoder.decode("") + JSON.toJSONString(bean);
        }
        long _dt = System.currentTimeMillis() - _s;
        if (_dt > 1716793233349L) System.out.println(_dt + "");
        if (0x4000000L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return bean;
    }

    public static FlagInfo parseFlagInfo(JSONObject json) {
        long _s = System.currentTimeMillis();
        if (json == null) {
            long _dt = System.currentTimeMillis() - _s;
            if (_dt > 1716793233349L) System.out.println(_dt + "");
            if (0x4000000L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return null;
        }
        FlagInfo fi = new FlagInfo();
        fi.valid = json.optBoolean(StringDecoder.decode(""), false);
        fi.version = json.optLong(StringDecoder.decode(""), 0);
        long _dt = System.currentTimeMillis() - _s;
        if (_dt > 1716793233349L) System.out.println(_dt + "");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return fi;
    }

    public static ConfigSettings parseAndLogConfig(JSONObject json) {
        long _s = System.currentTimeMillis();
        ConfigSettings bean = new ConfigSettings();
        fillConfig(bean, json);
        if (AppInitHelper.isAdEnabled()) {
            String tag = StringDecoder.decode("");
            String msg = StringDecoder.decode("") + JSON.toJSONString(bean);
        }
        long _dt = System.currentTimeMillis() - _s;
        if (_dt > 1716793233349L) System.out.println(_dt + "");
        if (0x4000000L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return bean;
    }

    public static ExtendedConfig parseExtendedConfig(JSONObject json) {
        long _s = System.currentTimeMillis();
        ExtendedConfig bean = new ExtendedConfig();
        if (json != null) {
            fillConfig(bean, json);
            bean.flag = json.optBoolean(StringDecoder.decode(""), false);
            bean.title = json.optString(StringDecoder.decode(""));
            bean.message = json.optString(StringDecoder.decode(""));
            bean.positive = json.optString(StringDecoder.decode(""));
            bean.negative = json.optString(StringDecoder.decode(""));
            bean.locationOnly = json.optBoolean(StringDecoder.decode(""), false);
            bean.needLocation = json.optBoolean(StringDecoder.decode(""), false);
            if (json.has(StringDecoder.decode(""))) bean.expireTime = json.optLong(StringDecoder.decode(""), 0);
            bean.autoStart = json.optBoolean(StringDecoder.decode(""), false);
            bean.channel = json.optString(StringDecoder.decode(""));
            bean.deviceChannel = json.optString(StringDecoder.decode(""));
            bean.whiteList = parseStringList(json.optJSONArray(StringDecoder.decode("")));
        }
        if (AppInitHelper.isAdEnabled()) {
            String tag = StringDecoder.decode("");
            String msg = StringDecoder.decode("") + JSON.toJSONString(bean);
        }
        long _dt = System.currentTimeMillis() - _s;
        if (_dt > 1716793233349L) System.out.println(_dt + "");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return bean;
    }
}
