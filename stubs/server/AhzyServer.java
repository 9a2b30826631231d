// Stand-in for the app's backend (the server behind com.welsalia.common.net.AhzyApi and the agreement-link call
// of AhzyApplication): a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) answering the endpoints the
// app calls, from the request and what it stored. Config: online, not auditing, not shielded; no update; goods
// from src/main/resources/server/goods.json; feedback and statistics records kept; device login
// issues a token for an ordinary (non-VIP) user; orders stay unpaid until a test calls payOrder(outTradeNo).
// Answers are the server envelope {code, msg, data}, except the OAuth token endpoint (a bare LoginResp);
// calls needing a user without a valid "Authorization: Bearer <token>" get HTTP 401.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves each request on a loopback HttpServer through one synchronized handler, which matches the
 * path exactly first and then by prefix, reading the raw query, the UTF-8 body and the caller
 * found by the Bearer token. Login makes a user the first time a loginId is seen and issues a new
 * random access and refresh token on each login; a refresh token is removed when it is used, so it
 * works once. Any path not matched that way needs a known access token, or it gets 401. Orders are
 * kept unpaid under a "KCB" plus nanoTime number, with their owner recorded when a user is known;
 * payOrder sets paid and makes that owner a member, and the query endpoints then report the order
 * as paid. Most answers go out in the code, msg and data envelope, written with nulls kept.
 */
public final class AhzyServer {
    private static final String JSON = "application/json; charset=utf-8";
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** The envelope keeps a null data as {@code "data": null}. */
    private final Gson envelopeGson = gson.newBuilder().serializeNulls().create();
    private final HttpServer http;
    private final Map<String, JsonObject> usersByLoginId = new LinkedHashMap<>();
    private final Map<String, JsonObject> usersByToken = new LinkedHashMap<>();
    private final Map<String, String> loginIdByRefreshToken = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, String> orderOwner = new LinkedHashMap<>();
    /** Feedback bodies received. */
    public final List<JsonElement> feedbacks = new CopyOnWriteArrayList<>();
    /** Statistics records received (login_log/list). */
    public final List<JsonElement> statistics = new CopyOnWriteArrayList<>();
    /** A test's own update answer (new_update data); null: no update. */
    public volatile JsonObject update;
    private long nextUserId = 1;
    private long nextSignRecord = 1;

    /** Starts on 127.0.0.1 at the given port (0: a free one). */
    public AhzyServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The address to give the app as the kcb.server setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** A test's own call: marks the order paid; its buyer becomes a member. */
    public synchronized void payOrder(String outTradeNo) {
        JsonObject order = orders.get(outTradeNo);
        order.addProperty("paid", true);
        order.addProperty("payTime", "2025-01-01 00:00:00");
        JsonObject user = usersByLoginId.get(orderOwner.get(outTradeNo));
        if (user != null) {
            user.addProperty("mStatus", true);
            user.addProperty("mExpireStatus", false);
            user.addProperty("expireTime", "2099-12-31 23:59:59");
        }
    }

    /** The orders made so far (outTradeNo in order of creation). */
    public synchronized List<String> orderNumbers() {
        return new ArrayList<>(orders.keySet());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject user = userOf(ex);
        Object data = null;
        switch (path) {
            case "/auth/oauth2/token":
                if (body.contains("grant_type=refresh_token")) {
                    String loginId = loginIdByRefreshToken.remove(form(body).get("refresh_token"));
                    if (loginId == null) {
                        send(ex, 401, JSON, envelope(401, "refresh token invalid", null));
                    } else {
                        send(ex, 200, JSON, gson.toJson(issueToken(loginId)));
                    }
                } else {
                    send(ex, 200, JSON, gson.toJson(login(query.get("loginId"), JsonParser.parseString(body).getAsJsonObject())));
                }
                return;
            case "/auth/token/logout":
                usersByToken.remove(token(ex));
                break;
            case "/product-config/app/ad_op/info":
                data = adOptionInfo();
                break;
            case "/product-config/app/ad_op/agreement/link":
                Map<String, String> links = new LinkedHashMap<>();
                links.put("privacyPolicy", baseUrl() + "/agreement/privacy");
                links.put("userAgreement", baseUrl() + "/agreement/user");
                links.put("childrenPrivacyPolicy", baseUrl() + "/agreement/children");
                data = links;
                break;
            case "/agreement/privacy":
            case "/agreement/user":
            case "/agreement/children":
                send(ex, 200, "text/html; charset=utf-8", "<html><body><h3>" + path.substring(11) + " agreement</h3></body></html>");
                return;
            case "/product-config/app/ad_op/new_update":
                data = update;
                break;
            case "/product-config/app/ad_op/member/agreement":
                data = "欢迎使用{$}会员服务。会员权益自支付成功后生效。";
                break;
            case "/product-config/app/app_opinion_feedback/app":
                feedbacks.add(JsonParser.parseString(body));
                break;
            case "/product-config/app/login_log/list":
                JsonParser.parseString(body).getAsJsonArray().forEach(statistics::add);
                break;
            case "/product-config/app/device_shield_record":
                break;
            case "/product-config/app/news/link/info":
                data = new JsonObject();
                break;
            case "/pay-centre/app/goods/v1/group-test/type/not":
                data = goods();
                break;
            case "/user-centre/app/account/log/auth/type":
                data = new JsonObject();
                break;
            case "/pay-centre/app/pay/alipay/transactions/not":
            case "/pay-centre/app/pay/transactions/not":
                data = order(path, null, body);
                break;
            case "/pay-centre/app/pay/alipay/transactions/query/not":
                JsonObject paid = orders.get(query.get("outTradeNo"));
                if (paid == null || !paid.get("paid").getAsBoolean()) {
                    send(ex, 200, JSON, envelope(500, "订单未支付", null));
                    return;
                }
                Map<String, String> status = new LinkedHashMap<>();
                status.put("tradeNo", query.get("outTradeNo"));
                status.put("payTime", paid.get("payTime").getAsString());
                data = status;
                break;
            default:
                if (path.startsWith("/pay-centre/app/goods/group/type/")) {
                    data = goods();
                    break;
                }
                if (path.startsWith("/pay-centre/app/pay/transactions/prepay_id/") && path.endsWith("/not")) {
                    send(ex, 200, JSON, envelope(500, "订单未支付", null));
                    return;
                }
                if (user == null) {
                    send(ex, 401, JSON, envelope(401, "unauthorized", null));
                    return;
                }
                data = withUser(path, query, body, user);
        }
        send(ex, 200, JSON, envelope(200, "ok", data));
    }

    /** Endpoints that need the logged-in user. */
    private Object withUser(String path, Map<String, String> query, String body, JsonObject user) {
        switch (path) {
            case "/user-centre/app/info":
                return user;
            case "/user-centre/app/bind/other/account":
                JsonObject bind = new JsonObject();
                bind.addProperty("status", 0);
                bind.addProperty("bindId", user.get("id").getAsString());
                return bind;
            case "/pay-centre/app/pay/alipay/transactions":
            case "/pay-centre/app/pay/transactions":
            case "/pay-centre/app/ali_pay_renewal/pay_and_sign":
                return order(path, user, body);
            case "/pay-centre/app/pay/alipay/transactions/query":
                JsonObject order = orders.get(query.get("outTradeNo"));
                return order != null && order.get("paid").getAsBoolean();
            case "/pay-centre/app/ali_pay_renewal/first_discount":
                return new ArrayList<Long>();
            case "/pay-centre/app/ali_pay_renewal/apply_sign":
                Map<String, Object> sign = new LinkedHashMap<>();
                sign.put("recordId", nextSignRecord++);
                sign.put("sign", "alipay_sign_" + UUID.randomUUID());
                return sign;
            case "/pay-centre/app/ali_pay_renewal/query_sign":
                Map<String, String> signStatus = new LinkedHashMap<>();
                signStatus.put("status", "STOP");
                return signStatus;
            default:
                if (path.startsWith("/pay-centre/app/pay/transactions/prepay_id/")) {
                    return true;
                }
                return null;
        }
    }

    private JsonObject adOptionInfo() {
        JsonObject info = new JsonObject();
        info.addProperty("appStatus", "ONLINE");
        info.add("adExtraVos", new com.google.gson.JsonArray());
        com.google.gson.JsonArray ops = new com.google.gson.JsonArray();
        for (String op : new String[] {"splash_ad", "bg_splash_ad", "upload_log", "inter_ad_home", "inter_ad_todo",
                "inter_ad_mine", "inter_ad_create"}) {
            JsonObject option = new JsonObject();
            option.addProperty("operation", op);
            option.addProperty("auditStatus", "OFF");
            option.addProperty("onlineStatus", "ON");
            option.addProperty("memberStatus", "OFF");
            option.addProperty("linkStatus", "OFF");
            option.addProperty("numValue", op.equals("bg_splash_ad") ? 30 : 0);
            ops.add(option);
        }
        info.add("adOpList", ops);
        return info;
    }

    private JsonElement goods() {
        InputStream in = AhzyServer.class.getResourceAsStream("/server/goods.json");
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    /** Login by loginId: an existing user, or a new ordinary one. */
    private JsonObject login(String loginId, JsonObject req) {
        JsonObject user = usersByLoginId.get(loginId);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", nextUserId++);
            user.addProperty("username", loginId);
            user.addProperty("nickName", req.has("nickName") && !req.get("nickName").isJsonNull() ? req.get("nickName").getAsString() : "用户" + user.get("id"));
            user.addProperty("mStatus", false);
            user.addProperty("createTime", "2025-01-01 00:00:00");
            user.addProperty("packetId", 1);
            usersByLoginId.put(loginId, user);
        }
        return issueToken(loginId);
    }

    private JsonObject issueToken(String loginId) {
        JsonObject user = usersByLoginId.get(loginId);
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        usersByToken.put(access, user);
        loginIdByRefreshToken.put(refresh, loginId);
        JsonObject resp = new JsonObject();
        resp.add("user_info", user);
        resp.addProperty("access_token", access);
        resp.addProperty("refresh_token", refresh);
        resp.addProperty("expires_in", 7200);
        resp.addProperty("token_type", "Bearer");
        resp.addProperty("jti", UUID.randomUUID().toString());
        return resp;
    }

    /** A new unpaid order: Alipay order string, or WeChat Pay parameters. */
    private Object order(String path, JsonObject user, String body) {
        String outTradeNo = "KCB" + System.nanoTime();
        JsonObject order = new JsonObject();
        order.add("request", JsonParser.parseString(body));
        order.addProperty("paid", false);
        orders.put(outTradeNo, order);
        if (user != null) {
            orderOwner.put(outTradeNo, user.get("username").getAsString());
        }
        Map<String, Object> resp = new LinkedHashMap<>();
        if (path.contains("alipay") || path.contains("ali_pay")) {
            resp.put("body", "app_id=kcb&biz_content=%7B%22out_trade_no%22%3A%22" + outTradeNo
                    + "%22%2C%22total_amount%22%3A%220%22%7D&method=alipay.trade.app.pay");
        } else {
            Map<String, String> signMap = new LinkedHashMap<>();
            signMap.put("prepayid", outTradeNo);
            resp.put("signMap", signMap);
            resp.put("type", "APP");
            resp.put("outTradeNo", outTradeNo);
        }
        return resp;
    }

    private String token(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
    }

    private JsonObject userOf(HttpExchange ex) {
        String token = token(ex);
        return token == null ? null : usersByToken.get(token);
    }

    private String envelope(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return envelopeGson.toJson(map);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in alone: java server.AhzyServer [port]. */
    public static void main(String[] args) throws IOException {
        AhzyServer server = new AhzyServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }
}
