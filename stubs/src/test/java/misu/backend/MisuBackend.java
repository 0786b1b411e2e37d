/*
 * Stand-in for the app's backend server: the HTTP API behind app.net.ApiService, and the Taobao and
 * Vip calls DomainSwitchInterceptor sends to other hosts. It answers every endpoint the app calls
 * from the data files in backend/ (test resources) and keeps in memory what the app's own calls
 * change (accounts, messages, feedback, browse history, orders, balance). A test starts it and
 * points the app at it before the app's first request:
 *
 *     System.setProperty("misu.api", MisuBackend.start());
 *     ...
 *     MisuBackend.stop();
 *
 * Requests are form-encoded with the request entity as JSON in field "s". Answers are shaped like the
 * entity the app parses: code "0" for success, "10002" for a page past the data of the lists the app
 * pages with page_no, "10003" for a call that needs a login, "10001" with a message for anything
 * else the app's input is refused for. The SMS code of uauth/mobileCode is printed, as an SMS
 * gateway would send it, and can be read with mobileCode(mobile).
 */
package misu.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class MisuBackend {

    interface Handler {
        JsonObject answer(Req r);
    }

    /** Input the server turns down; answered with code and message. */
    static class Refused extends RuntimeException {
        final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: the entity sent as JSON in "s" (or in "data" for the Taobao calls), and the other parameters. */
    static class Req {
        JsonObject s = new JsonObject();
        Map<String, String> params = new HashMap<>();
        byte[] body;

        Req(String query, String contentType, byte[] body) {
            this.body = body;
            parse(query);
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
            String json = params.containsKey("s") ? params.get("s") : params.get("data");
            if (json != null && json.startsWith("{")) s = JsonParser.parseString(json).getAsJsonObject();
        }

        void parse(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) params.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
            }
        }

        String str(String k) {
            JsonElement e = s.get(k);
            if (e == null || e.isJsonNull()) return params.containsKey(k) ? params.get(k) : "";
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(str(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int page() {
            return Math.max(1, num(s.has("page_no") ? "page_no" : s.has("pageId") ? "pageId" : "page", 1));
        }

        int size(int def) {
            int n = num(s.has("page_size") ? "page_size" : s.has("pageSize") ? "pageSize" : "size", def);
            return n > 0 ? n : def;
        }
    }

    /** An account and what the app's calls have changed for it. */
    static class User {
        JsonObject info;
        String wxOpenId = "";
        double cashReceived;
        boolean couponChecked;
        long cashStart = now();
        JsonArray cashInvites = new JsonArray();
        /** The activity that reached its target, until cashActivity/start has reported it once. */
        JsonObject cashFinished;
        List<JsonObject> orders = new ArrayList<>();
        List<JsonObject> details = new ArrayList<>();
        List<JsonObject> browse = new ArrayList<>();
        List<JsonObject> favorites = new ArrayList<>();
        List<JsonObject> miGoldLog = new ArrayList<>();
        Map<String, Integer> grabbed = new HashMap<>();
        int signDays;
        LocalDate lastSign;
        List<JsonObject> feedback = new ArrayList<>();
        Map<String, List<JsonObject>> messages = new HashMap<>();
    }

    static final long DAY = 86400;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final byte[] PICTURE = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mN4hwMwDC0JAL7TsoFrMxanAAAAAElFTkSuQmCC");
    static final Map<String, String> SORT = Map.of("actualPrice", "post_coupon_price", "price", "post_coupon_price",
            "monthSales", "volume", "volume", "volume", "couponPrice", "coupon_amount", "coupon_amount", "coupon_amount",
            "hotPush", "daily", "daily", "daily", "user_fee", "user_fee");
    /** GoodBean field <- field of the goods data. */
    static final String[][] BEAN = {{"id", "id"}, {"goodsId", "item_id"}, {"itemLink", "item_url"}, {"title", "title"},
            {"dtitle", "title"}, {"cid", "cate"}, {"subcid", "subcid"}, {"mainPic", "pict_url"}, {"marketingMainPic", "pict_url"},
            {"originalPrice", "price"}, {"actualPrice", "post_coupon_price"}, {"couponPrice", "coupon_amount"},
            {"couponLink", "coupon_share_url"}, {"couponStartTime", "coupon_start"}, {"couponEndTime", "coupon_end"},
            {"monthSales", "volume"}, {"dailySales", "daily"}, {"brandId", "brandId"}, {"brandName", "brandName"},
            {"brandLogo", "brandLogo"}, {"sellerId", "sellerId"}, {"shopName", "shop_title"}, {"shopType", "shopType"},
            {"descScore", "shop_dsr"}, {"dsrScore", "shop_dsr"}, {"serviceScore", "serviceScore"}, {"shipScore", "shipScore"},
            {"goldSellers", "goldSellers"}, {"rebateMoney", "user_fee"}, {"user_fee", "user_fee"},
            {"operation_staff_cash_back", "user_fee"}, {"commissionRate", "commission_rate"}};
    /** Browse record (SearchGoodEntity) field <- field of goods/addBrowse. */
    static final String[][] BROWSE = {{"item_id", "item_id"}, {"title", "title"}, {"pict_url", "item_pic"},
            {"small_images", "small_item_pics"}, {"item_url", "item_url"}, {"price", "price"}, {"post_coupon_price", "final_price"},
            {"coupon_amount", "coupon_price"}, {"coupon_share_url", "coupon_share_url"}, {"coupon_start_time", "coupon_valid_start_time"},
            {"coupon_end_time", "coupon_valid_end_time"}, {"user_fee", "user_fee"}, {"user_type", "user_type"},
            {"search_type", "search_type"}, {"volume", "sold_num"}, {"full_refund", "is_full_refund"},
            {"operation_staff_cash_back", "user_fee_for_staff"}};

    static HttpServer server;
    static String api;
    static JsonObject goodsData, home, userData, orderData, messageData, settings, life, mibi;
    static List<JsonObject> goods;
    static Map<String, Handler> routes;
    static Map<String, User> users;
    static Map<String, String> codes;
    static Map<String, byte[]> uploads;
    static long nextUid;
    static int seq;

    /** Starts the server on a free loopback port; returns its base URL, the value for misu.api. */
    public static synchronized String start() throws IOException {
        if (server != null) return api;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        goodsData = load("goods");
        home = load("home");
        userData = load("user");
        orderData = load("orders");
        messageData = load("messages");
        settings = load("settings");
        life = load("life");
        mibi = load("mibi");
        users = new LinkedHashMap<>();
        codes = new HashMap<>();
        uploads = new HashMap<>();
        nextUid = 10001;
        seq = 100;
        goods = new ArrayList<>();
        prepareGoods();
        for (JsonElement e : userData.getAsJsonArray("users")) addUser(str(e.getAsJsonObject(), "mobile"), e.getAsJsonObject());
        routes = routes();
        server.createContext("/", MisuBackend::serve);
        server.start();
        return api;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Makes version the latest one setting/checkVersion offers; returns the one before. */
    public static synchronized String latestVersion(String version) {
        JsonObject v = settings.getAsJsonObject("version");
        String before = str(v, "version");
        v.addProperty("version", version);
        return before;
    }

    /** Sets the global popups (a JSON array of buttons) that setting/info sends; returns the ones before. */
    public static synchronized String globalPopups(String list) {
        JsonObject popup = settings.getAsJsonObject("setting").getAsJsonObject("globalPopup");
        String before = GSON.toJson(popup.get("list"));
        popup.add("list", JsonParser.parseString(list));
        return before;
    }

    /** The SMS code last sent to this mobile number, or null. */
    public static String mobileCode(String mobile) {
        return codes.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("misu.api=" + start());
    }

    static JsonObject load(String name) {
        try (InputStream in = MisuBackend.class.getResourceAsStream("/backend/" + name + ".json")) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{api}", api)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = "application/json; charset=utf-8";
        int status = 200;
        byte[] out;
        if (path.startsWith("img/")) {
            out = uploads.getOrDefault(path.substring(4), PICTURE);
            type = "image/png";
        } else if (path.startsWith("video/")) {
            out = PICTURE;
            type = "video/mp4";
        } else if (path.startsWith("wap/") || path.startsWith("item/") || path.startsWith("coupon/")) {
            out = ("<html><body><h3>米粟</h3><p>" + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            Handler h = routes.get(path);
            JsonObject answer;
            try {
                answer = h == null ? result("404", "没有这个接口: " + path) : h.answer(new Req(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body));
                if (h == null) status = 404;
            } catch (Refused e) {
                answer = result(e.code, e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = result("500", String.valueOf(e));
                status = 500;
            }
            out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, Handler> routes() {
        Map<String, Handler> m = new HashMap<>();
        // 本地生活
        m.put("localLife/getMtRegions", r -> {
            JsonArray regions = life.getAsJsonObject("regions").getAsJsonArray(r.str("city_name"));
            if (regions == null) throw new Refused("10001", "未找到该城市商圈");
            JsonArray all = life.getAsJsonArray("nearby").deepCopy();
            all.addAll(regions);
            return with(ok(), "regions", all);
        });
        m.put("localLife/getCategories", r -> with(ok(), "result", life.get("categories")));
        m.put("localLife/getProvinceCities", r -> with(ok(), "result", life.get("provinces")));
        m.put("localLife/list", r -> with(life.getAsJsonObject("list").deepCopy(), "code", "0", "message", "成功"));
        m.put("localLife/mtfx", r -> {
            List<JsonObject> shops = filter(life.getAsJsonArray("shops"), x -> match(r, x, "city_name") && match(r, x, "parent_cate_code")
                    && match(r, x, "child_cate_code") && match(r, x, "deal_type") && match(r, x, "region_id") && match(r, x, "district_id")
                    && match(r, x, "shop_id") && (r.num("radii", -1) < 0 || num(x, "distance") <= r.num("radii", -1))
                    && (r.str("keyword").isEmpty() || (str(x, "shop_title") + str(x, "cate_name") + str(x, "description")).contains(r.str("keyword"))));
            shops.sort(Comparator.comparingDouble(x -> "2".equals(r.str("sort_type")) ? -num(x, "shop_power") : num(x, "distance")));
            JsonArray list = new JsonArray();
            for (JsonElement e : page(shops, r, 10)) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                x.addProperty("pic", api + "img/life_" + str(x, "shop_id") + ".png");
                x.addProperty("info_url", api + "wap/life/" + str(x, "shop_id"));
                list.add(x);
            }
            return with(ok(), "result", obj("list", list));
        });
        // A brand's page by open_type; any other activity by its act_id.
        m.put("localLife/getActivityLink", r -> with(ok(), "result", obj("url", life.getAsJsonObject("activityLinks").has(r.str("open_type"))
                ? str(life.getAsJsonObject("activityLinks"), r.str("open_type")) : api + "wap/activity/" + required(r, "act_id", "活动"))));

        // 登录与账号
        m.put("uauth/mobileCode", r -> {
            String mobile = mobile(r);
            String code = String.format("%04d", new Random().nextInt(10000));
            codes.put(mobile, code);
            System.out.println("[misu backend] 短信验证码 " + mobile + ": " + code);
            return result("0", "验证码已发送");
        });
        m.put("uauth/wxAuthJudge", r -> {
            checkCode(r);
            return with(ok(), "is_need_wechat_auth", "0");
        });
        m.put("uauth/login", r -> {
            User u;
            if ("2".equals(r.str("regType"))) {
                String openId = required(r, "wxOpenId", "微信授权");
                u = users.values().stream().filter(x -> openId.equals(x.wxOpenId)).findFirst().orElse(null);
                if (u == null) u = addUser("", null);
            } else {
                String mobile = checkCode(r);
                codes.remove(mobile);
                u = users.values().stream().filter(x -> mobile.equals(str(x.info, "mobile"))).findFirst().orElse(null);
                if (u == null) u = addUser(mobile, null);
            }
            if (!r.str("wxOpenId").isEmpty()) {
                u.wxOpenId = r.str("wxOpenId");
                u.info.addProperty("wxTruename", r.str("wxName"));
                if (!r.str("wxIconurl").isEmpty()) u.info.addProperty("avatar", r.str("wxIconurl"));
            }
            return mine(u);
        });
        m.put("uauth/loginCheck", r -> {
            String mobile = checkCode(r);
            codes.remove(mobile);
            User u = users.values().stream().filter(x -> mobile.equals(str(x.info, "mobile"))).findFirst().orElse(null);
            return mine(u == null ? addUser(mobile, null) : u);
        });
        m.put("uauth/bindMobile", r -> {
            User u = login(r);
            String mobile = checkCode(r);
            if (users.values().stream().anyMatch(x -> x != u && mobile.equals(str(x.info, "mobile")))) throw new Refused("10001", "该手机号已绑定其他账号");
            codes.remove(mobile);
            u.info.addProperty("mobile", mobile);
            return result("0", "绑定成功");
        });
        m.put("uauth/bindInvite", r -> {
            User u = login(r);
            User inviter = inviter(required(r, "inviteCode", "邀请码"));
            if (inviter == u) throw new Refused("10001", "不能填写自己的邀请码");
            if (!"0".equals(str(u.info, "inviteUid"))) throw new Refused("10001", "您已绑定过邀请人");
            u.info.addProperty("inviteUid", str(inviter.info, "uid"));
            u.info.addProperty("invite", str(inviter.info, "inviteCode"));
            return result("0", "激活成功");
        });
        m.put("user/bindInfo", r -> {
            User u = login(r);
            return with(ok(), "result", obj("taobao", str(u.info, "isBand"), "wechat", u.wxOpenId.isEmpty() ? "0" : "1"));
        });
        m.put("user/unbind", r -> {
            User u = login(r);
            if (r.num("platform_type", 0) == 1) {
                u.info.addProperty("relationid", "");
                u.info.addProperty("isBand", "0");
            } else {
                u.wxOpenId = "";
                u.info.addProperty("wxTruename", "");
            }
            return result("0", "解绑成功");
        });
        m.put("user/bind", r -> {
            User u = login(r);
            String id = required(r, "id", "账号");
            if (r.num("type", 0) == 1) {
                u.info.addProperty("relationid", id);
                u.info.addProperty("isBand", "1");
            } else if (r.num("type", 0) == 2) {
                u.wxOpenId = id;
                u.info.addProperty("wxTruename", r.str("nickname"));
            } else {
                throw new Refused("10001", "不支持的绑定类型");
            }
            return with(result("0", "绑定成功"), "result", userJson(u));
        });
        m.put("user/info", r -> with(ok(), "result", userJson(login(r))));
        m.put("user/update", r -> {
            login(r).info.addProperty("wx_account", required(r, "wechat", "微信号"));
            return result("0", "保存成功");
        });
        m.put("user/center", r -> mine(login(r)));
        m.put("user/friend", r -> {
            login(r);
            List<JsonObject> f = filter(userData.getAsJsonArray("friends"), x -> true);
            return with(ok(), "data", obj("friend_num", f.size(), "active_friends", count(f, x -> num(x, "last_days_ago") <= 7),
                    "dis_active_friends", count(f, x -> num(x, "last_days_ago") > 7), "today_new_friends", count(f, x -> num(x, "reg_days_ago") == 0),
                    "today_order_friends", count(f, x -> num(x, "today_price") > 0), "today_active_friends", count(f, x -> num(x, "last_days_ago") == 0),
                    "last_day_new_friends", count(f, x -> num(x, "reg_days_ago") == 1), "last_day_order_friends", count(f, x -> num(x, "last_days_ago") == 1 && "1".equals(str(x, "is_buy"))),
                    "order_friends", count(f, x -> "1".equals(str(x, "is_buy")))));
        });
        m.put("user/invitePoster", r -> {
            User u = login(r);
            return with(ok(), "result", obj("list", userData.get("posters"), "invite_qr_url", api + "img/qr_" + str(u.info, "inviteCode") + ".png",
                    "invite_url", api + "wap/invite?code=" + str(u.info, "inviteCode")));
        });
        m.put("user/incomeCount", r -> {
            login(r);
            List<JsonObject> f = filter(userData.getAsJsonArray("friends"), x -> (r.num("friend_type", 0) == 0 || r.num("friend_type", 0) == num(x, "friend_type"))
                    && match(r, x, "is_buy") && match(r, x, "is_relation"));
            String field = userData.getAsJsonObject("friendSort").has(r.str("sort_field")) ? str(userData.getAsJsonObject("friendSort"), r.str("sort_field")) : "";
            if (!field.isEmpty()) {
                Comparator<JsonObject> c = Comparator.comparingDouble(x -> num(x, field));
                f.sort("asc".equals(r.str("sort_type")) ? c : c.reversed());
            }
            JsonArray data = new JsonArray();
            for (JsonElement e : page(f, r, 10)) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                x.addProperty("regTime", String.valueOf(now() - (long) num(x, "reg_days_ago") * DAY));
                x.addProperty("lastTime", String.valueOf(now() - (long) num(x, "last_days_ago") * DAY));
                data.add(x);
            }
            return with(data.size() == 0 ? result("10002", "没有更多数据了") : ok(), "data", data);
        });
        m.put("home/InviteCode", r -> {
            User u = login(r);
            JsonObject share = userData.getAsJsonObject("share").deepCopy();
            share.addProperty("url", api + "wap/invite?code=" + str(u.info, "inviteCode"));
            double total = 0;
            for (JsonElement e : userData.getAsJsonArray("friends")) total += num(e.getAsJsonObject(), "total_price");
            long invited = users.values().stream().filter(x -> str(u.info, "uid").equals(str(x.info, "inviteUid"))).count();
            return with(ok(), "inviteCode", str(u.info, "inviteCode"), "invitedCount", String.valueOf(userData.getAsJsonArray("friends").size() + invited),
                    "totalMoney", money(total), "shareData", share);
        });

        // 分类与商品
        m.put("category/all", r -> with(ok(), "list", home.get("categories")));
        m.put("category/goods", r -> with(beanPage(goods(g -> match(r, g, "cid", "cate") && match(r, g, "subcid")), r, 20), "cats", cats(),
                // 热门推荐: the category's best sellers of the month.
                "popularRecommendation", beans(sorted(goods(g -> match(r, g, "cid", "cate")), "volume", "desc").stream().limit(5).collect(Collectors.toList()))));
        m.put("home/listV6", r -> {
            JsonObject o = home.getAsJsonObject("home").deepCopy();
            User u = users.get(r.str("uid"));
            if (u != null && num(u.info, "is_newcomer") != 1) {
                o.remove("newcomerSuperReturn");
            } else {
                o.getAsJsonObject("newcomerSuperReturn").add("newcomerSuperReturnProducts", toArray(byIds(home.getAsJsonArray("newcomerItems"))));
            }
            JsonArray slots = home.getAsJsonArray("qiangGou");
            int cur = currentSlot(slots);
            o.add("crazyHeartbeat", beans(byIds(slots.get(cur).getAsJsonObject().getAsJsonArray("items"))));
            o.addProperty("expireTime", String.valueOf(secondsTill(slots.get((cur + 1) % slots.size())) * 1000));
            o.add("hotWords", home.getAsJsonObject("hotWords").get("all"));
            o.add("cats", cats());
            return with(o, "code", "0", "message", "成功", "list", page(goods(g -> match(r, g, "cid", "cate")), r, 20));
        });
        m.put("hotSearchWord/hotWords", r -> with(ok(), "result", home.get("hotWords")));
        m.put("home/SearchSuggestion", r -> {
            String kw = r.str("keyWord");
            List<String> words = new ArrayList<>();
            for (JsonElement e : home.getAsJsonObject("hotWords").getAsJsonArray("all")) words.add(e.getAsString());
            for (JsonObject g : goods) words.add(str(g, "title"));
            JsonArray list = new JsonArray();
            words.stream().filter(w -> !kw.isEmpty() && w.contains(kw)).distinct().limit(10).forEach(w -> list.add(obj("kw", w)));
            return with(ok(), "list", list);
        });
        m.put("goods/search", r -> {
            String kw = required(r, "keyword", "搜索内容");
            List<JsonObject> list = goods(g -> str(g, "title").contains(kw.trim()) && (r.num("search_type", 0) == 0 || r.num("search_type", 0) == num(g, "search_type"))
                    && (r.num("has_coupon", 0) == 0 || num(g, "coupon_amount") > 0) && (r.num("owner", 0) == 0 || "1".equals(str(g, "user_type")) || "3".equals(str(g, "user_type"))));
            return resultPage(sorted(list, r.str("sort_field"), r.str("sort_type")), r, 20);
        });
        m.put("goods/info", r -> with(ok(), "result", good(r.str("item_id"))));
        m.put("goods/material", r -> resultPage(goods(g -> r.str("material_id").isEmpty() ? r.num("search_type", 0) == num(g, "search_type") : r.str("material_id").equals(str(g, "cate"))), r, 20));
        // Newcomer goods are refunded in full (full_refund, the price paid), for a newcomer's first order only.
        m.put("goods/newcomerProducts", r -> resultPage(byIds(home.getAsJsonArray("newcomerItems")).stream()
                .map(g -> with(g.deepCopy(), "full_refund", str(g, "post_coupon_price"))).collect(java.util.stream.Collectors.toList()), r, 20));
        m.put("goods/optionList", r -> resultPage(sorted(goods(g -> true), "user_fee", "desc"), r, 20));
        m.put("goods/goodsPromotionUrl", r -> {
            // By item_id, or (JD) by the item_url or coupon_share_url the app holds.
            JsonObject g = goods.stream().filter(x -> List.of("item_id", "item_url", "coupon_share_url").stream().anyMatch(k -> !r.str(k).isEmpty() && r.str(k).equals(str(x, k))))
                    .findFirst().orElseThrow(() -> new Refused("10001", "商品已下架"));
            String url = str(g, "coupon_share_url").isEmpty() ? str(g, "item_url") : str(g, "coupon_share_url");
            return with(ok(), "result", obj("promotion_url", url, "url", obj("deeplinkUrl", url, "mobile_short_url", url, "schema_url", url, "url", url)));
        });
        m.put("goods/activity", r -> with(ok(), "result", obj("url", api + "wap/takeout/" + required(r, "search_type", "平台") + "/" + r.str("activity_id"))));
        m.put("clipboard/search", MisuBackend::clipboard);
        m.put("goods/pastebord", MisuBackend::clipboard);
        m.put("clipboard/checkCouponReward", r -> {
            User u = login(r);
            JsonObject g = byText(required(r, "link", "链接"));
            if (u.couponChecked) throw new Refused("10001", "查券红包已领取");
            u.couponChecked = true;
            String amount = str(userData.getAsJsonObject("cash"), "checkRedBag");
            return with(ok(), "result", obj("amount", amount, "type", g == null ? "goods_link" : "first_check"));
        });
        m.put("taoBao/findSimilarity", r -> similar(r, 1));
        m.put("jd/findSimilarity", r -> similar(r, 2));
        m.put("pdd/findSimilarity", r -> similar(r, 3));
        m.put("vip/findSimilarity", r -> similar(r, 4));
        m.put("taoBao/getGoodDetailImages", r -> with(ok(), "list", good(r.str("item_id")).get("detail_images")));
        m.put("taoBao/panicBuy", r -> {
            JsonObject g = good(r.str("goods_id"));
            return with(ok(), "url", str(g, "coupon_share_url").isEmpty() ? str(g, "item_url") : str(g, "coupon_share_url"));
        });
        m.put("home/taoKouLing", r -> {
            JsonObject g = byText(required(r, "tkl", "淘口令"));
            if (g == null) throw new Refused("10001", "未识别到淘口令对应的商品");
            return with(ok(), "data", bean(g));
        });
        m.put("turnChain/changeLink", r -> {
            String coupon = r.str("coupon_share_url"), item = r.str("item_url");
            if (coupon.isEmpty() && item.isEmpty()) throw new Refused("10001", "链接不能为空");
            String url = coupon.isEmpty() ? item : coupon, code = Integer.toString(Math.abs(url.hashCode()), 36).toUpperCase();
            return with(ok(), "result", obj("url", url, "tpwd_code", "￥" + code + "￥", "long_tpwd_code", "复制这条信息￥" + code + "￥打开手机淘宝领券",
                    "qr_url", api + "img/qr_" + code + ".png"));
        });
        m.put("pdd/authLinkUrl", r -> with(ok(), "result", api + "wap/pddAuth?uid=" + login(r).info.get("uid").getAsString()));
        m.put("pdd/isAuth", r -> with(ok(), "result", "1"));
        m.put("verify/GetPngCodeUrl", r -> with(ok(), "url", api + "img/captcha_" + r.str("sourceType") + ".png"));
        m.put("buy/delLimitBuy", r -> result("0", "已取消" + required(r, "id", "商品")));

        // 商品专题页
        m.put("home/caizhuang", r -> {
            JsonObject o = beanPage(goods(g -> "3".equals(str(g, "cate")) && match(r, g, "brandId")), r, 20);
            JsonArray brands = new JsonArray();
            JsonObject detail = null;
            for (JsonObject b : filter(goodsData.getAsJsonArray("brands"), b -> "3".equals(str(b, "cate")))) {
                brands.add(obj("brandId", str(b, "brandId"), "brandName", str(b, "brandName"), "brandLogo", api + "img/brand_" + str(b, "brandId") + ".png"));
                if (str(b, "brandId").equals(r.str("brandId"))) {
                    List<JsonObject> list = goods(g -> str(b, "brandId").equals(str(g, "brandId")));
                    detail = obj("brandLogo", api + "img/brand_" + str(b, "brandId") + ".png", "brandName", str(b, "brandName"), "discount", str(b, "discount"),
                            "goodsId", str(list.get(0), "item_id"), "goodsNum", String.valueOf(list.size()), "newGoodsNum", str(b, "newGoodsNum"),
                            "sellerId", str(list.get(0), "sellerId"), "dailySalesCount", String.valueOf((long) total(list, "daily")),
                            "monthSalesCount", String.valueOf((long) total(list, "volume")), "twoHoursSalesCount", String.valueOf((long) total(list, "daily") / 12));
                }
            }
            return with(o, "brand", brands, "brandDetails", detail);
        });
        m.put("home/getQiangGouGoods", r -> {
            JsonArray slots = home.getAsJsonArray("qiangGou"), hours = new JsonArray();
            int cur = currentSlot(slots), chosen = cur;
            for (int i = 0; i < slots.size(); i++) {
                JsonObject s = slots.get(i).getAsJsonObject();
                String hour = String.valueOf(LocalTime.parse(str(s, "hour")).getHour());
                if (hour.equals(r.str("hour"))) chosen = i;
                hours.add(obj("hour", hour, "status", i < cur ? "已开抢" : i == cur ? "抢购中" : "即将开始", "selected", i == cur ? "1" : "0",
                        "expireTime", String.valueOf(i < cur ? 0 : i == cur ? secondsTill(slots.get((cur + 1) % slots.size())) : secondsTill(slots.get(i)))));
            }
            long left = secondsTill(slots.get((cur + 1) % slots.size()));
            JsonObject page = beanPage(byIds(slots.get(chosen).getAsJsonObject().getAsJsonArray("items")), r, 20);
            long start = LocalDate.now().atTime(LocalTime.parse(str(slots.get(chosen).getAsJsonObject(), "hour"))).atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
            for (JsonElement e : page.getAsJsonArray("list")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject g = good(str(b, "goodsId"));
                with(b, "activityStartTime", String.valueOf(start), "couponTotalNum", str(g, "goods_total_num"), "couponReceiveNum", str(g, "snap_up_quantity"),
                        "couponReceiveAsNum", str(g, "snap_up_quantity"));
            }
            return with(page, "activityHours", hours,
                    "expireTime", String.valueOf(left), "countdown", String.valueOf(left), "nextStartTime", str(slots.get((cur + 1) % slots.size()).getAsJsonObject(), "hour"));
        });
        m.put("home/food", r -> {
            JsonObject food = category("2");
            JsonArray subCats = new JsonArray();
            for (JsonElement e : food.getAsJsonArray("all_children")) {
                JsonObject c = e.getAsJsonObject();
                subCats.add(obj("cname", str(c, "title"), "cpic", str(c, "topImg"), "pid", "2", "subcid", str(c, "id")));
            }
            return with(beanPage(sorted(goods(g -> "2".equals(str(g, "cate")) && match(r, g, "subcid")), r.str("orderField"), r.str("orderType")), r, 20),
                    "subCats", subCats, "topImg", str(food, "topImg"));
        });
        m.put("home/hotSales", r -> with(beanPage(sorted(goods(g -> match(r, g, "type", "cate") && match(r, g, "cid", "cate")),
                r.str("orderField").isEmpty() ? "volume" : r.str("orderField"), r.str("orderType")), r, 20), "cats", home.get("seasonHot")));
        m.put("home/GetNineNineList", r -> {
            JsonObject tt = home.getAsJsonObject("tianTian");
            double max = Double.parseDouble(r.str("ttType").isEmpty() ? str(tt, "maxPrice") : r.str("ttType"));
            return with(beanPage(sorted(goods(g -> num(g, "post_coupon_price") <= max && match(r, g, "cid", "cate")), r.str("orderField"), r.str("orderType")), r, 21),
                    "btn", tt.get("btn"), "cats", cats());
        });
        m.put("home/getRankingList", r -> {
            String field = home.getAsJsonObject("rankSort").has(r.str("rankType")) ? str(home.getAsJsonObject("rankSort"), r.str("rankType")) : "volume";
            JsonArray brands = new JsonArray();
            for (JsonObject b : filter(goodsData.getAsJsonArray("brands"), b -> true)) {
                List<JsonObject> list = goods(g -> str(b, "brandId").equals(str(g, "brandId")));
                JsonObject o = bean(list.get(0));
                with(o, "simpleLabel", str(b, "simpleLabel"), "count", String.valueOf(list.size()), "goodsList", beans(list));
                brands.add(o);
            }
            return with(beanPage(sorted(goods(g -> true), field, "desc"), r, 20), "brand", obj("list", brands), "topPic", api + "img/rank_" + r.str("rankType") + ".png");
        });
        m.put("home/muying", r -> {
            JsonObject types = home.getAsJsonObject("muyingTypes");
            String sub = types.has(r.str("type")) ? str(types, r.str("type")) : "";
            return beanPage(goods(g -> "4".equals(str(g, "cate")) && (sub.isEmpty() || sub.equals(str(g, "subcid")))), r, 30);
        });
        m.put("home/hotBrandGoods", r -> with(beanPage(goods(g -> !str(g, "brandId").isEmpty() && match(r, g, "cid", "cate")), r, 20), "cats", cats()));
        m.put("home/getBrandGoods", r -> {
            String brand = required(r, "brandId", "品牌");
            return beanPage(goods(g -> brand.equals(str(g, "brandId"))), r, 20);
        });
        m.put("home/getDTKRankingList", r -> {
            JsonObject page = beanPage(sorted(goods(g -> match(r, g, "cid", "cate")), "volume", "desc"), r, 20);
            // The ranking mixes goods rows (isBrandList "0") with brand rows ("1"); these are all goods.
            for (JsonElement e : page.getAsJsonArray("list")) e.getAsJsonObject().addProperty("isBrandList", "0");
            return with(page, "cats", cats());
        });
        m.put("home/trillList", r -> {
            JsonObject page = beanPage(goods(g -> num(g, "coupon_amount") > 0), r, 10);
            for (JsonElement e : page.getAsJsonArray("list")) {
                JsonObject b = e.getAsJsonObject();
                with(b, "dy_video_url", api + "video/" + str(b, "goodsId") + ".mp4", "first_frame", str(b, "mainPic"),
                        "dy_video_title", str(b, "title"), "dy_video_like_count", str(b, "monthSales"), "dy_video_share_count", str(b, "dailySales"));
            }
            return page;
        });
        m.put("home/getShopGoodsList", r -> {
            String seller = required(r, "sellerId", "店铺");
            return beanPage(sorted(goods(g -> seller.equals(str(g, "sellerId"))), r.str("orderField"), r.str("orderType")), r, 20);
        });
        m.put("home/getShopDetails", r -> {
            JsonObject shop = filter(goodsData.getAsJsonArray("shops"), s -> str(s, "sellerId").equals(r.str("sellerId"))).stream().findFirst()
                    .orElseThrow(() -> new Refused("10001", "店铺不存在"));
            List<JsonObject> list = goods(g -> str(shop, "sellerId").equals(str(g, "sellerId")));
            JsonArray coupons = new JsonArray();
            for (JsonObject g : list) {
                if (num(g, "coupon_amount") > 0) coupons.add(obj("couponConditions", "满" + str(g, "price") + "元可用", "couponLink", str(g, "coupon_share_url"),
                        "couponPrice", str(g, "coupon_amount"), "goodsId", str(g, "item_id")));
            }
            return with(ok(), "details", obj("activityType", "", "descScore", str(shop, "dsr"), "goldSellers", str(shop, "goldSellers"), "goodsId", str(list.get(0), "item_id"),
                    "iconType", "", "mainPic", api + "img/shop_" + str(shop, "sellerId") + ".png", "sellerId", str(shop, "sellerId"), "serviceScore", str(shop, "serviceScore"),
                    "shipScore", str(shop, "shipScore"), "shopName", str(shop, "shopName"), "shopType", str(shop, "shopType")),
                    "pages", "1", "couponList", coupons, "goodsList", beans(list));
        });
        m.put("home/getSingleMainMenu", r -> {
            JsonObject menus = home.getAsJsonObject("menus");
            if (!menus.has(r.str("type"))) throw new Refused("10001", "该活动已结束");
            return with(ok(), "result", menus.get(r.str("type")));
        });

        // 淘宝、唯品会详情（DomainSwitchInterceptor 转来的 GET）
        m.put("h5/mtop.taobao.detail.getdetail/6.0", r -> {
            JsonObject g = good(r.str("id").isEmpty() ? r.str("itemNumId") : r.str("id"));
            String host = api.substring("http:".length());
            JsonArray evaluates = new JsonArray();
            evaluates.add(obj("title", "宝贝描述", "score", str(g, "shop_dsr"), "levelText", "高"));
            evaluates.add(obj("title", "卖家服务", "score", str(g, "serviceScore"), "levelText", "高"));
            evaluates.add(obj("title", "物流服务", "score", str(g, "shipScore"), "levelText", "高"));
            JsonArray stack = new JsonArray();
            stack.add(obj("value", GSON.toJson(obj("price", obj("price", obj("priceText", str(g, "post_coupon_price")))))));
            return obj("api", "mtop.taobao.detail.getdetail", "v", "6.0", "ret", array("SUCCESS::调用成功"), "data", obj("seller",
                    obj("shopName", str(g, "shop_title"), "shopIcon", host + "img/shop_" + str(g, "sellerId") + ".png", "creditLevelIcon", host + "img/credit.png",
                            "evaluates", evaluates), "item", obj("itemId", str(g, "item_id"), "title", str(g, "title"), "images", g.get("small_images")), "apiStack", stack));
        });
        m.put("h5/mtop.taobao.detail.getdesc/6.0", r -> {
            JsonObject g = good(r.str("itemNumId").isEmpty() ? r.str("id") : r.str("itemNumId"));
            StringBuilder html = new StringBuilder();
            for (JsonElement e : g.getAsJsonArray("detail_images")) html.append("<p><img src=\"").append(e.getAsString()).append("\"/></p>");
            JsonArray props = new JsonArray();
            props.add(obj("name", "品牌", "value", str(g, "brandName").isEmpty() ? "无" : str(g, "brandName")));
            props.add(obj("name", "店铺", "value", str(g, "shop_title")));
            return obj("api", "mtop.taobao.detail.getdesc", "v", "6.0", "ret", array("SUCCESS::调用成功"), "data", obj("pcDescContent", html.toString(),
                    "sellerId", str(g, "sellerId"), "anchors", new JsonArray(), "itemProperties", props));
        });
        m.put("vips-mobile/rest/shopping/wap/product/detail/v5", r -> {
            JsonObject g = good(r.str("productId"));
            return obj("code", 1, "msg", "success", "data", obj("product", obj("productId", str(g, "item_id"), "title", str(g, "title"),
                    "vipshopPrice", str(g, "post_coupon_price"), "marketPrice", str(g, "price"), "images", g.get("small_images"))));
        });

        // 浏览足迹
        m.put("goods/addBrowse", r -> {
            User u = login(r);
            String item = required(r, "item_id", "商品");
            JsonObject b = new JsonObject();
            for (String[] f : BROWSE) if (r.s.has(f[1])) b.add(f[0], r.s.get(f[1]));
            b.addProperty("id", String.valueOf(++seq));
            b.addProperty("browse_date", date(now(), "yyyy-MM-dd"));
            b.addProperty("shop_title", goods(g -> item.equals(str(g, "item_id"))).stream().map(g -> str(g, "shop_title")).findFirst().orElse(""));
            u.browse.removeIf(x -> item.equals(str(x, "item_id")));
            u.browse.add(0, b);
            return with(ok(), "result", str(b, "id"));
        });
        m.put("goods/browseList", r -> resultPage(login(r).browse, r, 21));
        // 收藏
        m.put("goods/favoriteList", r -> resultPage(login(r).favorites, r, 21));
        m.put("goods/deleteFavorite", r -> {
            List<String> ids = ids(r, "ids");
            if (ids.isEmpty()) throw new Refused("10001", "请选择要删除的收藏");
            login(r).favorites.removeIf(x -> ids.contains(str(x, "id")));
            return result("0", "删除成功");
        });

        // 蜜币：签到、明细、免单
        m.put("sign/info", r -> {
            User u = login(r);
            JsonArray rewards = mibi.getAsJsonArray("signRewards");
            boolean today = LocalDate.now().equals(u.lastSign);
            int day = signRound(u) % rewards.size();
            return with(ok(), "user", obj("miGold", str(u.info, "miGold")), "activityList", mibi.get("activities"), "sign", obj("canSignDay",
                    String.valueOf(rewards.size()), "continueSignDay", String.valueOf(signRound(u)), "todaySign", today ? "1" : "0",
                    "todayMiGold", today ? "0" : rewards.get(day).getAsString()));
        });
        m.put("sign/sign", r -> {
            User u = login(r);
            if (LocalDate.now().equals(u.lastSign)) throw new Refused("10001", "今天已经签到过了");
            JsonArray rewards = mibi.getAsJsonArray("signRewards");
            int reward = rewards.get(signRound(u) % rewards.size()).getAsInt();
            u.signDays = LocalDate.now().minusDays(1).equals(u.lastSign) ? u.signDays + 1 : 1;
            u.lastSign = LocalDate.now();
            addMiGold(u, reward, "签到奖励");
            return result("0", "签到成功，获得" + reward + "蜜币");
        });
        m.put("miGold/incomeList", r -> {
            User u = login(r);
            int size = 20;
            return with(ok(), "miGold", str(u.info, "miGold"), "list", page(u.miGoldLog, r, size),
                    "pages", Math.max(1, (u.miGoldLog.size() + size - 1) / size));
        });
        m.put("freeOrder/list", r -> {
            User u = users.get(r.str("uid"));
            JsonArray rounds = new JsonArray();
            for (JsonElement e : mibi.getAsJsonArray("rounds")) {
                JsonObject round = e.getAsJsonObject();
                JsonArray list = new JsonArray();
                for (JsonElement i : round.getAsJsonArray("items")) list.add(mianDan(i.getAsJsonObject(), u));
                rounds.add(obj("time", str(round, "time"), "shoptype", str(round, "shoptype"), "status", "1", "list", list));
            }
            return with(ok(), "list", rounds, "nextTime", String.valueOf(secondsTill(obj("hour", str(mibi.getAsJsonArray("rounds").get(0).getAsJsonObject(), "time")))));
        });
        m.put("freeOrder/info", r -> {
            JsonArray list = new JsonArray();
            list.add(mianDan(mianDanItem(required(r, "id", "免单")), users.get(r.str("uid"))));
            return with(ok(), "list", list);
        });
        m.put("freeOrder/grab", r -> {
            User u = login(r);
            JsonObject item = mianDanItem(required(r, "id", "免单"));
            String id = str(item, "item_id");
            if (u.grabbed.containsKey(id)) throw new Refused("10001", "您已抢过该免单");
            int cost = (int) num(item, "miGold");
            if (num(u.info, "miGold") < cost) throw new Refused("10001", "蜜币不足，去签到赚蜜币吧");
            if (grabbedCount(id) >= num(item, "total")) throw new Refused("10001", "免单已抢完");
            addMiGold(u, -cost, "抢免单：" + str(good(id), "title"));
            u.grabbed.put(id, cost);
            return result("0", "抢购成功，请在24小时内下单");
        });
        m.put("goods/deleteBrowse", r -> {
            User u = login(r);
            if (r.num("type", 1) == 2) {
                u.browse.clear();
            } else {
                List<String> ids = ids(r, "ids");
                if (ids.isEmpty()) throw new Refused("10001", "请选择要删除的足迹");
                u.browse.removeIf(x -> ids.contains(str(x, "id")));
            }
            return result("0", "删除成功");
        });
        m.put("goods/browseInfo", r -> {
            for (User u : users.values()) {
                for (JsonObject b : u.browse) if (str(b, "id").equals(r.str("browse_id"))) return with(ok(), "result", b);
            }
            return with(ok(), "result", good(r.str("item_id")));
        });

        // 订单与收益
        m.put("order/list", r -> {
            User u = login(r);
            int status = r.num("status", -1), type = r.num("type", 1);
            return resultPage(filter(u.orders, o -> (status == -1 || status == num(o, "status") || status == 2 && num(o, "status") == 0)
                    && (type == 1 || (type == 2) == own(u, o)) && ("0".equals(r.str("search_type")) || match(r, o, "search_type"))), r, 20);
        });
        m.put("order/orderSearch", r -> {
            User u = login(r);
            String kw = required(r, "keyword", "订单号");
            return with(ok(), "result", toArray(filter(u.orders, o -> own(u, o) && (str(o, "trade_parent_id").contains(kw) || str(o, "item_title").contains(kw)))));
        });
        m.put("additionalOrder/add", r -> {
            User u = login(r);
            String id = required(r, "trade_parent_id", "订单号");
            if (!id.matches("\\d{6,}")) throw new Refused("10001", "订单号格式不正确");
            if (u.orders.stream().anyMatch(o -> id.equals(str(o, "trade_parent_id")))) throw new Refused("10001", "该订单已提交过");
            long paid = r.num("time", 0) > 0 ? r.num("time", 0) : now();
            u.orders.add(0, obj("id", ++seq, "uid", Integer.parseInt(str(u.info, "uid")), "item_id", "", "item_title", "找回的订单（待同步）", "item_img", api + "img/order.png",
                    "item_num", "1", "trade_parent_id", id, "search_type", r.num("search_type", 1), "status", 0, "type", 1, "is_free", 0, "free_order_status", "",
                    "finish_time", 0, "arrival_time", "", "paid_time", String.valueOf(paid), "paid_price", "0.00", "user_fee", "0.00", "invite_user_fee", "0.00"));
            return result("0", "提交成功，订单同步后返利将计入收益");
        });
        m.put("order/showOrderAfterBuy", r -> {
            User u = login(r);
            JsonObject o = filter(u.orders, x -> own(u, x) && str(x, "item_id").equals(r.str("item_id"))).stream().findFirst()
                    .orElseThrow(() -> new Refused("10001", "暂未查询到订单，请稍后再试"));
            return result("0", "已找到您的订单，预计返利￥" + str(o, "user_fee"));
        });
        m.put("order/income", r -> {
            User u = login(r);
            int period = r.num("type", 1);
            JsonArray info = new JsonArray();
            for (int p = 1; p <= 4; p++) {
                String platform = String.valueOf(p);
                info.add(with(incomeRow(sum(u, o -> inPeriod(o, period) && platform.equals(str(o, "search_type")))), "search_type", platform));
            }
            return with(ok(), "income_info", info, "count_info", incomeRow(sum(u, o -> inPeriod(o, period))));
        });
        m.put("order/platformIncome", r -> {
            User u = login(r);
            JsonArray data = new JsonArray();
            for (int p = 1; p <= 4; p++) {
                int period = p;
                data.add(with(incomeRow(sum(u, o -> inPeriod(o, period) && r.str("search_type").equals(str(o, "search_type")))), "type", String.valueOf(p)));
            }
            return with(ok(), "data", data);
        });
        m.put("order/incomeAndExpensesDetails", r -> resultPage(login(r).details, r, 21));
        m.put("order/systemList", r -> {
            login(r);
            List<JsonObject> list = filter(userData.getAsJsonArray("systemRewards"), x -> true);
            list.replaceAll(x -> with(x.deepCopy(), "create_time", String.valueOf(now() - (long) num(x, "days_ago") * DAY)));
            return resultPage(list, r, 21);
        });
        m.put("order/userTask", r -> {
            login(r);
            long month = r.num("invite_time", 0);
            List<JsonObject> list = filter(userData.getAsJsonArray("tasks"), x -> true);
            list.replaceAll(x -> with(x.deepCopy(), "invite_time", now() - (long) num(x, "days_ago") * DAY));
            list.removeIf(x -> month > 0 && !YearMonth.from(day((long) num(x, "invite_time"))).equals(YearMonth.from(day(month))));
            list.sort(Comparator.comparingDouble(x -> "asc".equals(r.str("sort_type")) ? num(x, "invite_time") : -num(x, "invite_time")));
            return resultPage(list, r, 20);
        });
        m.put("order/userTaskCount", r -> {
            login(r);
            double all = 0, got = 0;
            JsonArray tasks = userData.getAsJsonArray("tasks");
            for (JsonElement e : tasks) {
                all += num(e.getAsJsonObject(), "task_price");
                for (JsonElement t : e.getAsJsonObject().getAsJsonArray("finish_task")) if (num(t.getAsJsonObject(), "status") == 1) got += num(t.getAsJsonObject(), "price");
            }
            return with(ok(), "result", obj("all_price", money(all), "invite_num", String.valueOf(tasks.size()), "account_price", money(got), "shall_price", money(all - got)));
        });

        // 提现
        m.put("pay/surplusTransfer", r -> {
            User u = login(r);
            JsonObject w = userData.getAsJsonObject("withdraw").deepCopy();
            return with(ok(), "result", with(w, "surplus", str(u.info, "money"), "userInfo", userJson(u)));
        });
        m.put("pay/aliTransfer", r -> {
            User u = login(r);
            String account = required(r, "alipayAccount", "支付宝账号"), name = required(r, "realName", "真实姓名");
            JsonArray cash = userData.getAsJsonObject("withdraw").getAsJsonArray("cashList");
            int i = r.num("cashNo", -1);
            if (i < 0 || i >= cash.size()) throw new Refused("10001", "请选择提现金额");
            double amount = cash.get(i).getAsDouble(), balance = num(u.info, "money");
            if (amount > balance) throw new Refused("10001", "可提现余额不足");
            with(u.info, "money", money(balance - amount), "alipayAccount", account, "realName", name);
            u.details.add(0, obj("type", 11, "status", 2, "price", money(amount), "describe", "支付宝提现", "review_message", "", "create_time", now()));
            return result("0", "提现申请已提交");
        });

        // 消息
        m.put("message/getMessageList", r -> listPage(login(r).messages.getOrDefault(r.str("type"), new ArrayList<>()), r, 20));
        m.put("message/list", r -> resultPage(messages(r, "message_type"), r, 20));
        m.put("message/isRead", r -> read(messages(r, "message_type"), List.of(r.str("id"))));
        m.put("message/readMessage", r -> read(messages(r, "type"), ids(r, "ids")));
        m.put("message/isReadAll", r -> read(messages(r, "message_type"), null));
        m.put("message/delMessage", r -> delete(messages(r, "type"), ids(r, "ids")));
        m.put("message/delete", r -> delete(messages(r, "message_type"), ids(r, "ids")));
        m.put("message/disReadCount", r -> {
            User u = login(r);
            long user = count(u.messages.getOrDefault("0", new ArrayList<>()), x -> num(x, "is_read") == 0);
            long system = count(u.messages.getOrDefault("1", new ArrayList<>()), x -> num(x, "is_read") == 0);
            return with(ok(), "result", obj("num", user + system, "user_count", user, "system_count", system));
        });

        // 意见反馈
        m.put("feedback/create", r -> {
            User u = login(r);
            String question = required(r, "question", "问题描述");
            u.feedback.add(0, obj("id", ++seq, "type", r.num("type", 1), "question", question, "imgs", r.s.has("imgs") ? r.s.get("imgs") : new JsonArray(),
                    "create_time", now(), "replies", new JsonArray()));
            return result("0", "提交成功，我们会尽快回复您");
        });
        m.put("feedback/list", r -> resultPage(filter(login(r).feedback, f -> r.num("type", 0) == 0 || r.num("type", 0) == num(f, "type")), r, 20));
        m.put("feedback/show", r -> with(ok(), "result", feedback(r)));
        m.put("feedback/reply", r -> {
            JsonObject f = feedback(r);
            f.getAsJsonArray("replies").add(obj("content", required(r, "content", "回复内容"), "create_time", now()));
            return result("0", "回复成功");
        });
        m.put("feedback/uploadImg", r -> {
            String text = new String(r.body, StandardCharsets.ISO_8859_1);
            int name = text.indexOf("filename=");
            if (name < 0) throw new Refused("10001", "请选择图片");
            int from = text.indexOf("\r\n\r\n", name) + 4, to = text.indexOf("\r\n--", from);
            String file = "upload" + (++seq) + ".png";
            uploads.put(file, Arrays.copyOfRange(r.body, from, to));
            return with(ok(), "result", api + "img/" + file);
        });

        // 现金红包与免单
        m.put("cashActivity/start", r -> {
            User u = login(r);
            JsonObject c = userData.getAsJsonObject("cash");
            String status = u.cashReceived >= num(c, "amount") ? "received" : now() > u.cashStart + 3 * DAY ? "abnormal" : "pending";
            JsonObject finished = u.cashFinished;
            u.cashFinished = null;
            return with(ok(), "result", obj("amount", str(c, "amount"), "received_amount", money(u.cashReceived), "status", status,
                    "end_time", String.valueOf(u.cashStart + 3 * DAY), "current_time", String.valueOf(now()), "code", "C-" + str(u.info, "uid")),
                    "invite_users", u.cashInvites, "received_users", c.get("received"), "cash_activity_share_url", api + "wap/cash?code=" + str(u.info, "inviteCode"),
                    "cash_activity_share_img", str(c, "img"), "cash_activity_share_content", str(c, "content"), "cash_activity_share_title", str(c, "title"),
                    "last_finished_activity_record", finished != null ? finished : obj("status", "false", "amount", "0.00"));
        });
        m.put("cashActivity/getInviterInfo", r -> {
            User inviter = inviter(r.str("code"));
            return with(ok(), "result", obj("amount", str(userData.getAsJsonObject("cash"), "redBag"), "nickname", str(inviter.info, "nickname"), "avatar", str(inviter.info, "avatar")));
        });
        m.put("cashActivity/receivedRedBag", r -> {
            User inviter = inviter(r.str("code")), u = users.get(r.str("uid"));
            if (inviter == u) throw new Refused("10001", "不能领取自己的红包");
            String avatar = u == null ? api + "img/avatar.png" : str(u.info, "avatar");
            String redBag = str(userData.getAsJsonObject("cash"), "redBag");
            double target = num(userData.getAsJsonObject("cash"), "amount");
            boolean open = inviter.cashReceived < target && now() <= inviter.cashStart + 3 * DAY;
            inviter.cashReceived += Double.parseDouble(redBag);
            // The red bag that reaches the target finishes the activity: its amount is paid out.
            if (open && inviter.cashReceived >= target) inviter.cashFinished = obj("status", "received", "amount", money(target));
            inviter.cashInvites.add(obj("avatar", avatar));
            return with(ok(), "result", obj("amount", redBag, "nickname", str(inviter.info, "nickname"), "avatar", str(inviter.info, "avatar")));
        });
        m.put("cashActivity/shareCount", r -> result("0", "分享成功"));
        m.put("taoBao/getFreeOrderGoods", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : home.getAsJsonArray("freeOrder")) {
                JsonObject h = e.getAsJsonObject();
                list.add(obj("time", str(h, "time"), "status", str(h, "status"), "list", toArray(byIds(h.getAsJsonArray("items")))));
            }
            return with(ok(), "list", list);
        });
        m.put("FreeOrderActivity/GetFreeOrderRecord", r -> {
            User u = login(r);
            JsonObject o = filter(u.orders, x -> str(x, "trade_parent_id").equals(r.str("order_number")) && num(x, "type") == 3).stream().findFirst()
                    .orElseThrow(() -> new Refused("10001", "免单记录不存在"));
            JsonObject share = userData.getAsJsonObject("freeOrderShare");
            return with(ok(), "result", obj("product_name", str(o, "item_title"), "product_img_url", str(o, "item_img"), "price", str(o, "paid_price"),
                    "status", str(o, "free_order_status"), "end_time", str(o, "finish_time"), "current_time", String.valueOf(now()), "invite_code", freeOrderCode(u),
                    "invite_count", str(share, "invite_count"), "invite_users", o.has("invite_users") ? o.get("invite_users") : new JsonArray()),
                    "free_order_share_url", api + "wap/freeOrder?code=" + str(u.info, "inviteCode"), "free_order_share_content", str(share, "content"),
                    "free_order_share_img", str(share, "img"), "free_order_share_title", str(share, "title"));
        });
        m.put("freeOrderActivity/getInviterInfo", r -> with(ok(), "result", obj("avatar", str(inviter(r.str("invite_code")).info, "avatar"))));
        m.put("FreeOrderActivity/boost", r -> {
            User inviter = inviter(r.str("invite_code")), u = users.get(r.str("uid"));
            if (inviter == u) throw new Refused("10001", "不能为自己助力");
            JsonObject o = filter(inviter.orders, x -> num(x, "type") == 3 && "pending".equals(str(x, "free_order_status"))).stream().findFirst()
                    .orElseThrow(() -> new Refused("10001", "好友暂无进行中的免单"));
            if (!o.has("invite_users")) o.add("invite_users", new JsonArray());
            o.getAsJsonArray("invite_users").add(obj("avatar", u == null ? api + "img/avatar.png" : str(u.info, "avatar")));
            if (o.getAsJsonArray("invite_users").size() >= num(userData.getAsJsonObject("freeOrderShare"), "invite_count")) o.addProperty("free_order_status", "finished");
            return with(ok(), "result", obj("avatar", str(inviter.info, "avatar")));
        });

        // 设置
        m.put("setting/info", r -> with(ok(), "result", settings.get("setting")));
        m.put("setting/checkVersion", r -> {
            JsonObject v = settings.getAsJsonObject("version").deepCopy();
            return with(ok(), "result", with(v, "is_need_update", !r.str("curVersion").isEmpty() && newer(str(v, "version"), r.str("curVersion")) ? "1" : "0"));
        });
        return m;
    }

    // ---- accounts ----

    static User addUser(String mobile, JsonObject seed) {
        User u = new User();
        u.info = userData.getAsJsonObject("newUser").deepCopy();
        String uid = seed != null ? str(seed, "uid") : String.valueOf(nextUid++);
        with(u.info, "uid", uid, "mobile", mobile, "inviteCode", "M" + uid);
        if (seed != null) seed.entrySet().forEach(e -> u.info.add(e.getKey(), e.getValue()));
        for (String side : new String[]{"own", "friends"}) {
            for (JsonElement e : orderData.getAsJsonArray(side)) {
                JsonObject d = e.getAsJsonObject(), g = good(str(d, "item_id"));
                long paid = now() - (long) num(d, "days_ago") * DAY - 60;
                u.orders.add(obj("id", ++seq, "uid", side.equals("own") ? Integer.parseInt(uid) : 20001, "item_id", str(g, "item_id"), "item_title", str(g, "title"),
                        "item_img", str(g, "pict_url"), "item_num", str(d, "item_num"), "trade_parent_id", str(d, "trade_parent_id"), "search_type", (int) num(g, "search_type"),
                        "status", (int) num(d, "status"), "type", (int) num(d, "type"), "is_free", (int) num(d, "is_free"),
                        "free_order_status", d.has("free_order_status") ? str(d, "free_order_status") : "", "finish_time", now() + DAY,
                        "arrival_time", num(d, "status") == 3 ? "已到账" : num(d, "status") == 1 ? "" : "预计" + date(paid + 30 * DAY, "yyyy.MM.dd") + "到账",
                        "paid_time", String.valueOf(paid), "paid_price", money(num(g, "post_coupon_price") * num(d, "item_num")), "user_fee", str(g, "user_fee"),
                        "invite_user_fee", d.has("invite_user_fee") ? str(d, "invite_user_fee") : "0.00"));
            }
        }
        for (JsonElement e : userData.getAsJsonArray("details")) {
            u.details.add(with(e.getAsJsonObject().deepCopy(), "create_time", now() - (long) num(e.getAsJsonObject(), "days_ago") * DAY));
        }
        for (String type : new String[]{"0", "1"}) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : messageData.getAsJsonArray(type)) {
                JsonObject d = e.getAsJsonObject();
                long t = now() - (long) num(d, "days_ago") * DAY;
                list.add(obj("id", ++seq, "uid", Integer.parseInt(uid), "title", str(d, "title"), "content", str(d, "content"), "img_url", "", "url", "",
                        "extra", "", "open_type", str(d, "open_type"), "open_style", "", "type", (int) num(d, "type"), "status", 1, "is_read", 0, "sort", 0,
                        "create_time", t, "update_time", t, "bg_color", "", "bg_img", "", "activity_page_open_type", ""));
            }
            u.messages.put(type, list);
        }
        for (JsonElement e : settings.getAsJsonArray("feedback")) {
            JsonObject d = e.getAsJsonObject();
            JsonArray replies = new JsonArray();
            for (JsonElement x : d.getAsJsonArray("replies")) replies.add(obj("content", str(x.getAsJsonObject(), "content"),
                    "create_time", now() - (long) num(x.getAsJsonObject(), "days_ago") * DAY));
            u.feedback.add(obj("id", ++seq, "type", (int) num(d, "type"), "question", str(d, "question"), "imgs", d.get("imgs"),
                    "create_time", now() - (long) num(d, "days_ago") * DAY, "replies", replies));
        }
        for (JsonElement e : mibi.getAsJsonArray("favorites")) u.favorites.add(with(good(e.getAsString()).deepCopy(), "full_refund", ""));
        users.put(uid, u);
        return u;
    }

    static int signRound(User u) {
        boolean kept = u.lastSign != null && !u.lastSign.isBefore(LocalDate.now().minusDays(1));
        return kept ? u.signDays : 0;
    }

    static void addMiGold(User u, int amount, String title) {
        u.info.addProperty("miGold", String.valueOf((int) num(u.info, "miGold") + amount));
        u.miGoldLog.add(0, obj("id", String.valueOf(++seq), "uid", str(u.info, "uid"), "title", title,
                "miGold", (amount > 0 ? "+" : "") + amount, "fcreateTime", date(now(), "yyyy-MM-dd HH:mm")));
    }

    /** The free-order offer whose id is the good's id. */
    static JsonObject mianDanItem(String id) {
        for (JsonElement e : mibi.getAsJsonArray("rounds")) {
            for (JsonElement i : e.getAsJsonObject().getAsJsonArray("items")) {
                if (str(good(str(i.getAsJsonObject(), "item_id")), "id").equals(id)) return i.getAsJsonObject();
            }
        }
        throw new Refused("10001", "免单不存在");
    }

    static int grabbedCount(String itemId) {
        return (int) users.values().stream().filter(x -> x.grabbed.containsKey(itemId)).count();
    }

    /** A free-order offer as MianDanEntity's ListBean: status "1" grabbed by this user, "2" open, "3" gone; type is the button's text. */
    static JsonObject mianDan(JsonObject item, User u) {
        JsonObject g = good(str(item, "item_id"));
        int left = (int) num(item, "total") - grabbedCount(str(g, "item_id"));
        String status = u != null && u.grabbed.containsKey(str(g, "item_id")) ? "1" : left > 0 ? "2" : "3";
        return obj("id", str(g, "id"), "itemId", str(g, "item_id"), "img", str(g, "pict_url"), "title", str(g, "title"),
                "pay", str(g, "post_coupon_price"), "prize", str(g, "post_coupon_price"), "total", str(item, "total"), "totalTitle", "共" + str(item, "total") + "份",
                "num", String.valueOf(left), "numTitle", "剩" + left + "份", "miGold", str(item, "miGold"), "status", status, "type", "1".equals(status) ? "已抢购" : "2".equals(status) ? "抢免单" : "已抢完");
    }

    static User login(Req r) {
        User u = users.get(r.str("uid"));
        if (u == null) throw new Refused("10003", "请先登录");
        return u;
    }

    static String mobile(Req r) {
        String mobile = r.str("mobile");
        if (mobile.isEmpty() || "0".equals(mobile)) throw new Refused("10001", "手机号不能为空");
        return mobile;
    }

    /** Checks the SMS code sent to the request's mobile number; returns the number. */
    static String checkCode(Req r) {
        String mobile = mobile(r);
        if (!required(r, "smsCode", "验证码").equals(codes.get(mobile))) throw new Refused("10001", "验证码错误");
        return mobile;
    }

    /** The free-order help code a friend copies: F- and the last four digits of the uid. */
    static String freeOrderCode(User u) {
        String uid = str(u.info, "uid");
        return "F-" + uid.substring(Math.max(0, uid.length() - 4));
    }

    /** The account of an invite code, a cash share code (C-uid) or a free-order help code (F-...). */
    static User inviter(String code) {
        return users.values().stream().filter(x -> !code.isEmpty() && (code.equalsIgnoreCase(str(x.info, "inviteCode"))
                || code.equalsIgnoreCase("C-" + str(x.info, "uid")) || code.equalsIgnoreCase(freeOrderCode(x)))).findFirst()
                .orElseThrow(() -> new Refused("10001", "邀请码不存在"));
    }

    static JsonObject userJson(User u) {
        double pending = 0, arrived = 0;
        for (JsonObject o : u.orders) {
            double fee = num(o, own(u, o) ? "user_fee" : "invite_user_fee");
            if (num(o, "status") == 3) arrived += fee;
            else if (num(o, "status") != 1) pending += fee;
        }
        return with(u.info.deepCopy(), "rebate", money(pending), "totalMoney", money(arrived));
    }

    static JsonObject mine(User u) {
        JsonObject o = userData.getAsJsonObject("mine").deepCopy();
        o.add("common_tool_menu", o.get("commonToolMenu"));
        return with(o, "code", "0", "message", "成功", "user", userJson(u), "income", obj("today_income", money(sum(u, x -> inPeriod(x, 1))[1]),
                "month_income", money(sum(u, x -> inPeriod(x, 3))[1]), "last_month_income", money(sum(u, x -> inPeriod(x, 4))[1])));
    }

    static boolean own(User u, JsonObject order) {
        return str(order, "uid").equals(str(u.info, "uid"));
    }

    /** Order count, estimated and credited rebate of the valid orders that pass p. */
    static double[] sum(User u, Predicate<JsonObject> p) {
        double[] s = new double[3];
        for (JsonObject o : u.orders) {
            if (num(o, "status") == 1 || !p.test(o)) continue;
            double fee = num(o, own(u, o) ? "user_fee" : "invite_user_fee");
            s[0]++;
            s[1] += fee;
            if (num(o, "status") == 3) s[2] += fee;
        }
        return s;
    }

    static JsonObject incomeRow(double[] s) {
        return obj("order_num", String.valueOf((int) s[0]), "pridict_money", money(s[1]), "income_money", money(s[2]));
    }

    /** period 1 今日, 2 昨日, 3 本月, 4 上月. */
    static boolean inPeriod(JsonObject order, int period) {
        LocalDate d = day(Long.parseLong(str(order, "paid_time"))), today = LocalDate.now();
        if (period == 1) return d.equals(today);
        if (period == 2) return d.equals(today.minusDays(1));
        return YearMonth.from(d).equals(YearMonth.from(today).minusMonths(period == 3 ? 0 : 1));
    }

    static List<JsonObject> messages(Req r, String typeKey) {
        return login(r).messages.computeIfAbsent(r.str(typeKey), k -> new ArrayList<>());
    }

    /** Marks the messages with these ids read, or all of them when ids is null. */
    static JsonObject read(List<JsonObject> list, List<String> ids) {
        for (JsonObject x : list) if (ids == null || ids.contains(str(x, "id"))) x.addProperty("is_read", 1);
        return result("0", "已读");
    }

    static JsonObject delete(List<JsonObject> list, List<String> ids) {
        if (ids.isEmpty()) throw new Refused("10001", "请选择要删除的消息");
        list.removeIf(x -> ids.contains(str(x, "id")));
        return result("0", "删除成功");
    }

    static JsonObject feedback(Req r) {
        return login(r).feedback.stream().filter(f -> str(f, "id").equals(r.str("feedback_id"))).findFirst()
                .orElseThrow(() -> new Refused("10001", "反馈不存在"));
    }

    // ---- goods ----

    static void prepareGoods() {
        long now = now();
        int id = 1;
        for (JsonElement e : goodsData.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            String item = str(g, "item_id"), pic = api + "img/" + item + ".png";
            JsonObject shop = filter(goodsData.getAsJsonArray("shops"), s -> str(s, "sellerId").equals(str(g, "sellerId"))).get(0);
            for (JsonObject b : filter(goodsData.getAsJsonArray("brands"), b -> str(b, "brandId").equals(str(g, "brandId")))) {
                with(g, "brandName", str(b, "brandName"), "brandLogo", api + "img/brand_" + str(b, "brandId") + ".png");
            }
            with(g, "id", String.valueOf(id++), "pict_url", pic, "small_images", array(pic, api + "img/" + item + "_2.png"),
                    "detail_images", array(api + "img/" + item + "_d1.png", api + "img/" + item + "_d2.png"), "item_url", api + "item/" + item,
                    "coupon_share_url", num(g, "coupon_amount") > 0 ? api + "coupon/" + item : "", "coupon_start_time", date(now, "yyyy.MM.dd"),
                    "coupon_end_time", date(now + 7 * DAY, "yyyy.MM.dd"), "coupon_start", String.valueOf(now), "coupon_end", String.valueOf(now + 7 * DAY),
                    "commission_rate", money(num(g, "user_fee") * 100 / num(g, "post_coupon_price")), "cash_back", str(g, "user_fee"),
                    "operation_staff_cash_back", str(g, "user_fee"), "full_refund", "", "supplement_cashback", "0.00", "goods_total_num", 100,
                    "snap_up_quantity", (int) num(g, "daily") % 100, "shop_title", str(shop, "shopName"),
                    "shop_pict_url", api + "img/shop_" + str(shop, "sellerId") + ".png", "shop_dsr", str(shop, "dsr"), "serviceScore", str(shop, "serviceScore"),
                    "shipScore", str(shop, "shipScore"), "goldSellers", str(shop, "goldSellers"), "shopType", "1".equals(str(g, "user_type")) ? "1" : "0");
            goods.add(g);
        }
    }

    static List<JsonObject> goods(Predicate<JsonObject> p) {
        return goods.stream().filter(p).collect(Collectors.toList());
    }

    static JsonObject good(String itemId) {
        return goods.stream().filter(g -> str(g, "item_id").equals(itemId)).findFirst().orElseThrow(() -> new Refused("10001", "商品已下架"));
    }

    static List<JsonObject> byIds(JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : ids) list.add(good(e.getAsString()));
        return list;
    }

    /** The goods a pasted text or link names: by item id, link, or title. */
    static JsonObject byText(String text) {
        for (JsonObject g : goods) {
            if (text.contains(str(g, "item_id")) || text.contains(str(g, "title")) || text.length() >= 4 && str(g, "title").contains(text.trim())) return g;
        }
        return null;
    }

    static JsonObject clipboard(Req r) {
        JsonObject g = byText(required(r, "content", "内容"));
        if (g == null) {
            // Not a goods item: a link gets "no offer", other text is offered to search on a platform.
            String text = r.str("content").trim();
            String title = text.contains("http") || text.contains("￥") ? "您期望购买的商品暂无优惠信息" : text;
            return with(ok(), "result", obj("title", title, "product_data", obj("item_id", "")));
        }
        return with(ok(), "result", obj("title", str(g, "title"), "product_data", g));
    }

    /** Goods of the same platform like item_id (a goods id, or a category for 京东), the same category first. */
    static JsonObject similar(Req r, int platform) {
        String item = required(r, "item_id", "商品");
        JsonObject of = goods.stream().filter(g -> str(g, "item_id").equals(item)).findFirst().orElse(null);
        String cate = of == null ? item : str(of, "cate");
        List<JsonObject> list = goods(g -> num(g, "search_type") == platform && !str(g, "item_id").equals(item));
        list.sort(Comparator.comparingInt(g -> cate.equals(str(g, "cate")) ? 0 : 1));
        return resultPage(list, r, 10);
    }

    static JsonObject bean(JsonObject g) {
        JsonObject b = new JsonObject();
        for (String[] f : BEAN) b.addProperty(f[0], str(g, f[1]));
        b.addProperty("discounts", String.format(java.util.Locale.ROOT, "%.2f", num(g, "post_coupon_price") / num(g, "price")));
        // New in the ranking: selling faster today than its monthly average.
        b.addProperty("newRankingGoods", num(g, "daily") * 30 > num(g, "volume") ? "1" : "0");
        // Recent repurchases (复购榜): the month's sales per day.
        b.addProperty("avgSales", String.valueOf((long) num(g, "volume") / 30));
        return b;
    }

    static JsonArray beans(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject g : list) a.add(bean(g));
        return a;
    }

    static List<JsonObject> sorted(List<JsonObject> list, String field, String order) {
        String f = SORT.get(field);
        if (f == null) return list;
        Comparator<JsonObject> c = Comparator.comparingDouble(g -> num(g, f));
        list.sort("asc".equalsIgnoreCase(order) ? c : c.reversed());
        return list;
    }

    static JsonObject category(String id) {
        return filter(home.getAsJsonArray("categories"), c -> str(c, "id").equals(id)).get(0);
    }

    /** The categories as CatsBean. */
    static JsonArray cats() {
        JsonArray cats = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray subs = new JsonArray();
            for (JsonElement s : c.getAsJsonArray("all_children")) {
                subs.add(obj("subcid", str(s.getAsJsonObject(), "id"), "subcname", str(s.getAsJsonObject(), "title"), "scpic", str(s.getAsJsonObject(), "topImg")));
            }
            cats.add(obj("cid", str(c, "id"), "cname", str(c, "title"), "cpic", str(c, "topImg"), "topImg", str(c, "topImg"), "subcategories", subs));
        }
        return cats;
    }

    /** Index of the 限时抢购 slot running now (the last one before the first hour of the day). */
    static int currentSlot(JsonArray slots) {
        int cur = slots.size() - 1;
        for (int i = 0; i < slots.size(); i++) {
            if (!LocalTime.parse(str(slots.get(i).getAsJsonObject(), "hour")).isAfter(LocalTime.now())) cur = i;
        }
        return cur;
    }

    static long secondsTill(JsonElement slot) {
        LocalDateTime now = LocalDateTime.now(), at = LocalDate.now().atTime(LocalTime.parse(str(slot.getAsJsonObject(), "hour")));
        return Duration.between(now, at.isAfter(now) ? at : at.plusDays(1)).getSeconds();
    }

    // ---- answers and pages ----

    static JsonObject result(String code, String message) {
        return obj("code", code, "message", message);
    }

    static JsonObject ok() {
        return result("0", "成功");
    }

    static JsonArray page(List<JsonObject> all, Req r, int size) {
        int n = r.size(size), from = (r.page() - 1) * n;
        JsonArray a = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + n); i++) a.add(all.get(i));
        return a;
    }

    /** A list in result.list; a page past the data answers "10002", which the app reads as no more. */
    static JsonObject resultPage(List<JsonObject> all, Req r, int size) {
        JsonArray a = page(all, r, size);
        return with(a.size() == 0 ? result("10002", "没有更多数据了") : ok(), "result", obj("list", a));
    }

    /** A list beside the code; a page past the data is an empty list. */
    static JsonObject listPage(List<JsonObject> all, Req r, int size) {
        return with(ok(), "list", page(all, r, size), "pages", String.valueOf((all.size() + r.size(size) - 1) / r.size(size)));
    }

    static JsonObject beanPage(List<JsonObject> goods, Req r, int size) {
        JsonObject o = listPage(goods, r, size);
        JsonArray list = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("list")) list.add(bean(e.getAsJsonObject()));
        return with(o, "list", list);
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... kv) {
        return with(new JsonObject(), kv);
    }

    static JsonObject with(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonArray array(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static List<JsonObject> filter(Iterable<? extends JsonElement> list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static long count(List<JsonObject> list, Predicate<JsonObject> p) {
        return list.stream().filter(p).count();
    }

    static double total(List<JsonObject> list, String field) {
        return list.stream().mapToDouble(x -> num(x, field)).sum();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** True when the request leaves key unset (empty or "-1") or sets it to the item's field. */
    static boolean match(Req r, JsonObject item, String key, String... field) {
        String v = r.str(key);
        return v.isEmpty() || "-1".equals(v) || v.equals(str(item, field.length > 0 ? field[0] : key));
    }

    static String required(Req r, String key, String what) {
        String v = r.str(key).trim();
        if (v.isEmpty()) throw new Refused("10001", what + "不能为空");
        return v;
    }

    /** Ids sent as a JSON array or as "3,7,9". */
    static List<String> ids(Req r, String key) {
        List<String> ids = new ArrayList<>();
        JsonElement e = r.s.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) ids.add(x.getAsString());
        } else {
            for (String x : r.str(key).split(",")) if (!x.trim().isEmpty()) ids.add(x.trim());
        }
        return ids;
    }

    static boolean newer(String version, String than) {
        String[] a = version.split("\\."), b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            String x = i < a.length ? a[i].replaceAll("\\D", "") : "", y = i < b.length ? b[i].replaceAll("\\D", "") : "";
            int d = Integer.compare(x.isEmpty() ? 0 : Integer.parseInt(x), y.isEmpty() ? 0 : Integer.parseInt(y));
            if (d != 0) return d > 0;
        }
        return false;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static LocalDate day(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static String date(long seconds, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()));
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
