package com.cyridor.yun.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyridor.yun.encode.AESUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.StringDecoder;

/**
 * Stand-in for the account server (sign-in, orders, commodity list): a loopback HTTP server that keeps the
 * accounts (by phone, and by device for the WeChat / ad-head sign-in), codes, commodities, orders and the
 * page / app-id config with the ids reported against it, of one run; a device's attribution config (the
 * channel it was first seen with, since when) comes from its account. The app finds it through the setting
 * R.string.account_server_url. Orders stay unpaid: payment goes through the billing stand-ins.
 * Answers: sign-in {code, msg, data}; purchase answers under the key that the app reads
 * (StringDecoder.decode), order status as the OrderStatus bean.
 */
public class AccountServer {
    private static final String KEY = StringDecoder.decode("");
    private final HttpServer server;
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final List<JSONObject> commodities = new ArrayList<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final Map<String, JSONObject> devices = new LinkedHashMap<>();
    private final List<String> pageIds = new ArrayList<>();
    private final List<JSONObject> pageReports = new ArrayList<>();
    private final JSONObject attribution = new JSONObject();

    private AccountServer(HttpServer server) {
        this.server = server;
    }

    /** Starts listening on the loopback port of the given URL. */
    public static AccountServer start(String url) throws IOException {
        int port = URI.create(url).getPort();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AccountServer account = new AccountServer(http);
        http.createContext("/", account::handle);
        http.start();
        return account;
    }

    public void stop() {
        server.stop(0);
    }

    /** The code that a text message would bring to this phone. */
    public synchronized String issueCode(String mobile) {
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        codes.put(mobile, code);
        return code;
    }

    /** Puts a commodity on sale. */
    public synchronized void addCommodity(String id, String name, int priceCents, String kind) {
        JSONObject commodity = new JSONObject();
        commodity.put("id", id);
        commodity.put("name", name);
        commodity.put("price", priceCents);
        commodity.put("kind", kind);
        commodities.add(commodity);
    }

    /** Sets a field of the attribution config that every device is answered with (as the ad platform set it). */
    public synchronized void attribute(String field, Object value) {
        attribution.put(field, value);
    }

    /** Puts ids (package names) into the page / app-id config that the app fetches. */
    public synchronized void addPageId(String id) {
        pageIds.add(id);
    }

    /** The page / ad ids that the app reported, oldest first. */
    public synchronized List<JSONObject> pageReports() {
        return new ArrayList<>(pageReports);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject body = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
        Object answer;
        try {
            answer = answer(path, body);
        } catch (Exception e) {
            answer = null;
        }
        byte[] out = (answer == null ? "{}" : JSON.toJSONString(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object answer(String path, JSONObject body) throws Exception {
        switch (path) {
            case "/account/login":
                return signIn(body.getString("mobile"), body.getString("code"));
            case "/account/quickLogin":
                return signIn(body.getString("mobile"), body.getString("code"));
            case "/commodity/list": {
                String kind = body.getString("kind");
                JSONArray list = new JSONArray();
                for (JSONObject c : commodities) {
                    if (kind == null || kind.equals(c.getString("kind"))) {
                        list.add(c);
                    }
                }
                return keyed(list);
            }
            case "/order/create":
            case "/order/subscribe":
                return createOrder(body);
            case "/order/status":
                return orders.get(body.getString("orderId"));
            case "/order/history": {
                JSONArray list = new JSONArray();
                for (JSONObject o : orders.values()) {
                    if (String.valueOf(o.getString("userId")).equals(String.valueOf(body.getString("userId")))) {
                        list.add(o);
                    }
                }
                return keyed(list);
            }
            case "/page/config":
                return keyed(new JSONArray(new ArrayList<Object>(pageIds)));
            case "/page/report":
                pageReports.add(body);
                return body;
            case "/user/login":
                return device(body, true);
            case "/user/attribution": {
                JSONObject account = device(body, true);
                if (account.getString("channel") == null) {
                    account.put("channel", body.getString("channel"));
                }
                JSONObject config = new JSONObject();
                config.putAll(attribution);
                config.put("key", account.getString("channel"));
                config.put("attributionTime", account.getLongValue("ctime"));
                JSONObject answer = new JSONObject();
                answer.put("code", 0);
                answer.put("data", config);
                return answer;
            }
            case "/user/info":
                return device(body, false);
            case "/user/wxBind": {
                JSONObject account = device(body, true);
                account.put("bindWeixinFlag", true);
                account.put("nickName", body.getString("nickName"));
                account.put("iconUrl", body.getString("avatar"));
                account.put("openId", body.getString("openId"));
                account.put("unionId", body.getString("unionId"));
                return account;
            }
            case "/user/cdid": {
                JSONObject account = device(body, false);
                if (account != null) {
                    account.put("cdid", body.getString(KEY));
                }
                return account;
            }
            default:
                return null;
        }
    }

    private JSONObject signIn(String mobile, String code) {
        JSONObject result = new JSONObject();
        if (mobile == null || code == null || !code.equals(codes.get(mobile))) {
            result.put("code", 1001);
            result.put("msg", "wrong code");
            return result;
        }
        codes.remove(mobile);
        JSONObject user = users.get(mobile);
        if (user == null) {
            user = new JSONObject();
            user.put("userId", users.size() + 1L);
            user.put("mobile", mobile);
            users.put(mobile, user);
        }
        user.put("token", UUID.randomUUID().toString());
        result.put("code", 0);
        result.put("data", user);
        return result;
    }

    /** The account of a device (its WeChat / ad-head sign-in), made at its first sign-in. */
    private JSONObject device(JSONObject body, boolean create) {
        String deviceId = body.getString("deviceId");
        JSONObject account = deviceId == null ? null : devices.get(deviceId);
        if (account == null && create && deviceId != null) {
            account = new JSONObject();
            account.put("userId", "d" + (devices.size() + 1));
            account.put("deviceId", deviceId);
            account.put("ctime", System.currentTimeMillis());
            devices.put(deviceId, account);
        }
        if (account != null) {
            account.put("success", true);
            account.put("currentTimeStamp", System.currentTimeMillis());
        }
        return account;
    }

    private JSONObject createOrder(JSONObject body) throws Exception {
        String commodityId = body.getString("commodityId");
        boolean known = false;
        for (JSONObject c : commodities) {
            known |= c.getString("id").equals(commodityId);
        }
        if (!known) {
            return null;
        }
        JSONObject pay = new JSONObject();
        pay.put("commodityId", commodityId);
        pay.put("num", body.getIntValue("num"));
        pay.put("payType", body.getIntValue("payType"));
        pay.put("no", orders.size() + 1);
        // The app reads the order id, its pay sign and the user id under one key: the id is the encrypted sign.
        String orderId = AESUtils.encrypt(pay.toJSONString());
        JSONObject order = new JSONObject();
        order.put("orderId", orderId);
        order.put("commodityId", commodityId);
        order.put("userId", body.getString("userId"));
        order.put("status", 0);
        orders.put(orderId, order);
        return keyed(orderId);
    }

    private static JSONObject keyed(Object value) {
        JSONObject json = new JSONObject();
        json.put(KEY, value);
        return json;
    }
}
