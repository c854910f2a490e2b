/*
 * Replacement of the app's shop server: its state, loaded from the seed file, and the rules of each
 * endpoint the app calls under /index.php/interfaces/. Every answer is built from this state.
 * Money is kept in cents and written as yuan text ("19.90"); one point (integral) is worth one yuan.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class State {
    public static final int PAGE_SIZE = 10;
    /** Key and IV of PostGeneratingOrder's request cipher. */
    private static final String KEY = "YOUR_DESEDE_KEY_24_BYTES", IV = "YOUR_IV_";
    /** Award record types, as AwardDetailActivity asks for them, and their display text. */
    private static final Map<String, String> AWARD_NAMES = new HashMap<>();
    static {
        AWARD_NAMES.put("e", "零售奖");
        AWARD_NAMES.put("f", "浮动奖");
        AWARD_NAMES.put("r", "二代奖");
        AWARD_NAMES.put("g", "合伙人分红");
        AWARD_NAMES.put("gt", "合伙人推荐");
    }
    private static final String[] WITHDRAW_WAYS = {"", "支付宝", "微信", "银行卡"};

    public static class Member {
        public int id, isVip, parentId, integral;
        public String username, password, nickname, avatar, wechatId = "", createTime;
        public long balance;
    }

    public static class Category {
        public int id, parentId;
        public String title, pic;
    }

    public static class Attr {
        public String title;
        public List<String> values;
    }

    public static class Goods {
        public int id, classId, saleNumber, rebate, limited;
        public String title, unit = "", thumb, desc = "";
        public long price, freight;
        public List<String> pics = new ArrayList<>();
        public List<Attr> attrs = new ArrayList<>();
    }

    public static class Evaluation {
        public int id, goodsId, memberId, grade;
        public String content, createTime;
        public List<String> pics = new ArrayList<>();
    }

    public static class Banner {
        public int id;
        public String title, pic, skipType, link, content;
    }

    public static class Promotion {
        public int id;
        public String title, content;
        public List<Integer> goods = new ArrayList<>();
    }

    public static class Region {
        public int id, parentId, deep;
        public String name;
    }

    public static class Address {
        public int id, memberId, status;
        public String name, phone, areaId, areaInfo, address;
    }

    public static class CartLine {
        public int id, memberId, goodsId, number;
        public String attr = "";
    }

    public static class Item {
        public int id, goodsId, number, rebate, limited;
        public String orderNumber, attr = "", title, thumb, label;
        public long price;
        public boolean evaluated;
    }

    public static class Order {
        public int id, memberId, status;
        public String number, createTime, way = "", expressNumber = "", expressValue = "", shipTime = "";
        public String addrName, addrPhone, addrRegion, addrStreet;
        public long price, freight;
        public boolean hidden, cancelled;
        public List<Item> items = new ArrayList<>();
    }

    public static class Award {
        public int id, memberId, sourceId;
        public String type, createTime;
        public long price;
    }

    public static class Withdrawal {
        public int id, memberId, type;
        public String name, account, realName, status, number, createTime;
        public long price;
    }

    public static class Message {
        public int id, memberId, click;
        public String title, content, memberStr, createTime;
    }

    public String tel, about, agreement, defaultAvatar, versionUrl;
    public int versionCode, withdrawStep;
    public final List<Member> members;
    public final List<Category> categories;
    public final List<Goods> goods;
    public final List<Evaluation> evaluations;
    public final List<Banner> banners;
    public final List<Promotion> promotions;
    public final List<Region> regions;
    public final List<Address> addresses;
    public final List<CartLine> carts;
    public final List<Order> orders;
    public final List<Award> awards;
    public final List<Withdrawal> withdrawals;
    public final List<Message> messages;
    /** The home goods layout: {"type":"0","id":goods} cells and {"type":"1","ids":[categories]} tiles. */
    public final JSONArray home;
    /** Codes sent by get_code, under phone + "/" + type. */
    public final Map<String, String> codes = new HashMap<>();
    /** Phones that passed member/forget and may now set a password with member/retrieve. */
    public final Set<String> verified = new HashSet<>();
    /** Feedback texts with their time, as {content, createTime}. */
    public final List<String[]> feedback = new ArrayList<>();
    private int lastId = 1000;
    private final Random random = new Random();

    public State(JSONObject seed) throws Exception {
        tel = seed.getString("tel");
        about = seed.getString("about");
        agreement = seed.getString("agreement");
        defaultAvatar = seed.getString("defaultAvatar");
        versionUrl = seed.getString("versionUrl");
        versionCode = seed.getInt("versionCode");
        withdrawStep = seed.getInt("withdrawStep");
        members = load(seed.getJSONArray("members"), Member.class);
        categories = load(seed.getJSONArray("categories"), Category.class);
        goods = load(seed.getJSONArray("goods"), Goods.class);
        evaluations = load(seed.getJSONArray("evaluations"), Evaluation.class);
        banners = load(seed.getJSONArray("banners"), Banner.class);
        promotions = load(seed.getJSONArray("promotions"), Promotion.class);
        regions = load(seed.getJSONArray("regions"), Region.class);
        addresses = load(seed.getJSONArray("addresses"), Address.class);
        carts = load(seed.getJSONArray("carts"), CartLine.class);
        orders = load(seed.getJSONArray("orders"), Order.class);
        awards = load(seed.getJSONArray("awards"), Award.class);
        withdrawals = load(seed.getJSONArray("withdrawals"), Withdrawal.class);
        messages = load(seed.getJSONArray("messages"), Message.class);
        home = seed.getJSONArray("home");
        for (Order o : orders) {
            for (int i = 0; i < o.items.size(); i++) {
                Item it = o.items.get(i);
                fill(it, o, i, goods(it.goodsId + ""));
            }
        }
    }

    /** Builds the seed's records: each JSON key sets the public field of the same name. */
    private static <T> List<T> load(JSONArray array, Class<T> type) throws Exception {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            T t = type.newInstance();
            for (Field f : type.getFields()) {
                String k = f.getName();
                if (!o.has(k)) {
                    continue;
                }
                if (f.getType() == int.class) {
                    f.setInt(t, o.getInt(k));
                } else if (f.getType() == long.class) {
                    f.setLong(t, cents(o.getString(k)));
                } else if (f.getType() == boolean.class) {
                    f.setBoolean(t, o.getBoolean(k));
                } else if (f.getType() == String.class) {
                    f.set(t, o.getString(k));
                } else {
                    Class<?> element = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
                    JSONArray a = o.getJSONArray(k);
                    List<Object> values = new ArrayList<>();
                    for (int j = 0; j < a.length(); j++) {
                        values.add(a.get(j));
                    }
                    f.set(t, element == String.class || element == Integer.class ? values : load(a, element));
                }
            }
            list.add(t);
        }
        return list;
    }

    /** Answers one endpoint path; an unknown path gets code 404. */
    public JSONObject api(String path, Request r) throws Exception {
        switch (path) {
            case "index/check_update": return checkUpdate(r);
            case "index/index": return index(r);
            case "member/get_code": return getCode(r);
            case "member/register": return register(r);
            case "member/login": return login(r);
            case "member/forget": return forget(r);
            case "member/retrieve": return retrieve(r);
            case "member/update_pass": return updatePass(r);
            case "member/my_list": return myList(r);
            case "member/update_info_mingming": return updateInfo(r);
            case "member/avatar_update": return avatarUpdate(r);
            case "member/is_buy_goods": return isBuyGoods(r);
            case "member/qrcodeWithPicture_self": return invite(r);
            case "member/wechat_openid": return wechatOpenid(r);
            case "goods_type/left_list": return leftList();
            case "goods_type/right_list": return rightList(r);
            case "shop_goods/goods_list": return goodsList(r);
            case "shop_goods/view_ss": return goodsView(r);
            case "shop_goods_evaluate/combo_list": return evaluateList(r);
            case "shop_goods_evaluate/goods_evaluate": return evaluate(r);
            case "member_shopping_cart/cart_create": return cartCreate(r);
            case "member_shopping_cart/cart_list": return cartList(r);
            case "member_shopping_cart/cart_reduce": return cartReduce(r);
            case "member_shopping_cart/cart_destroy": return cartDestroy(r);
            case "member_address/index": return addressList(r);
            case "member_address/create": return addressSave(r, new Address());
            case "member_address/update": return addressSave(r, find(addresses, "id", r.get("id")));
            case "member_address/destroy": return addressDestroy(r);
            case "member_address/area_list": return areaList(r);
            case "member_order/order_affirm": return orderAffirm(r);
            case "member_order/generating_order": return generateOrder(r);
            case "member_order/choose_pay_type": return choosePayType(r);
            case "member_order/balance_pay_order": return balancePay(r);
            case "member_order/my_order": return myOrder(r);
            case "member_order/order_view": return orderView(r);
            case "member_order/cancel_order": return cancelOrder(r);
            case "member_order/order_confirm": return confirmOrder(r);
            case "member_order/hidden_order": return hideOrder(r);
            case "member_order/express_view": return expressView(r);
            case "member_order/distribution_records": return records(r);
            case "member/my_wallet": return wallet(r);
            case "member/get_withdraw": return getWithdraw(r);
            case "member/member_withdraw": return withdraw(r);
            case "member/withdraw_list": return withdrawList(r);
            case "member/withdraw_view": return withdrawView(r);
            case "member/my_team": return team(r);
            case "member_message/message_list": return messageList(r);
            case "member_message/clear_all": return clearMessages(r);
            case "feedback/feedback_create": return feedback(r);
            default: return fail(404, "接口不存在");
        }
    }

    // ---- app and home

    private JSONObject checkUpdate(Request r) {
        if (number(r.get("versions")) < versionCode) {
            return obj("code", 200, "message", "发现新版本", "url", r.absolute(versionUrl));
        }
        return fail(400, "已是最新版本");
    }

    private JSONObject index(Request r) throws JSONException {
        JSONArray bannerList = new JSONArray(), proList = new JSONArray(), goodsList = new JSONArray();
        for (Banner b : banners) {
            bannerList.put(obj("id", "" + b.id, "picUrl", b.pic, "linkUrl", b.link, "skip_type", b.skipType, "title", b.title));
        }
        for (Promotion p : promotions) {
            proList.put(obj("id", "" + p.id, "title", p.title));
        }
        for (int i = 0; i < home.length(); i++) {
            JSONObject h = home.getJSONObject(i);
            if (h.getString("type").equals("0")) {
                Goods g = goods(h.getString("id"));
                goodsList.put(obj("type", "0", "id", "" + g.id, "title", g.title, "price", money(g.price),
                        "goods_attr", defaultAttr(g), "thumb_img", g.thumb));
            } else {
                JSONArray tiles = new JSONArray();
                for (int j = 0; j < h.getJSONArray("ids").length(); j++) {
                    Category c = find(categories, "id", h.getJSONArray("ids").getInt(j));
                    tiles.put(obj("id", "" + c.id, "title", c.title, "picUrl", c.pic));
                }
                goodsList.put(obj("type", h.getString("type"), "type_list", tiles));
            }
        }
        Member m = member(r.get("user_id"));
        int unread = 0;
        for (Message msg : mine(messages, m)) {
            if (msg.click == 0) {
                unread++;
            }
        }
        return obj("code", 200, "message", "", "banner_list", bannerList, "pro_list", proList, "goods_list", goodsList,
                "no_read_message_count", unread, "tel", tel);
    }

    // ---- account

    private JSONObject getCode(Request r) {
        String phone = r.get("phone"), type = r.get("type");
        if (!phone.matches("1\\d{10}")) {
            return fail(400, "手机号格式不正确");
        }
        if (type.equals("reg") && memberByPhone(phone) != null) {
            return fail(400, "该手机号已注册");
        }
        if (type.equals("forget") && memberByPhone(phone) == null) {
            return fail(400, "该手机号未注册");
        }
        if (!type.equals("reg") && !type.equals("forget")) {
            return fail(400, "验证码类型不正确");
        }
        int code = 1000 + random.nextInt(9000);
        codes.put(phone + "/" + type, "" + code);
        return obj("code", 200, "message", "验证码已发送", "data", obj("code", code, "phone", phone));
    }

    private JSONObject register(Request r) {
        String phone = r.get("username"), invite = r.get("invite_member_id");
        if (!r.get("code").equals(codes.get(phone + "/reg"))) {
            return fail(400, "验证码不正确");
        }
        if (memberByPhone(phone) != null) {
            return fail(400, "该手机号已注册");
        }
        if (!r.get("password").matches("[A-Za-z0-9]{6,12}")) {
            return fail(400, "密码需为6-12位字母或数字");
        }
        Member parent = memberByPhone(invite) != null ? memberByPhone(invite) : member(invite);
        if (parent == null) {
            return fail(400, "邀请码不存在");
        }
        Member m = new Member();
        m.id = nextId();
        m.username = phone;
        m.password = r.get("password");
        m.nickname = "用户" + phone.substring(7);
        m.avatar = defaultAvatar;
        m.isVip = 1;
        m.parentId = parent.id;
        m.createTime = now();
        members.add(m);
        codes.remove(phone + "/reg");
        return obj("code", 200, "message", "注册成功", "data", obj("user_id", "" + m.id));
    }

    private JSONObject login(Request r) {
        Member m = memberByPhone(r.get("username"));
        if (m == null || !m.password.equals(r.get("password"))) {
            return fail(400, "账号或密码错误");
        }
        return obj("code", 200, "message", "登录成功", "data", obj("user_id", m.id));
    }

    private JSONObject forget(Request r) {
        String phone = r.get("username");
        if (memberByPhone(phone) == null || !r.get("code").equals(codes.get(phone + "/forget"))) {
            return fail(400, "验证码不正确");
        }
        codes.remove(phone + "/forget");
        verified.add(phone);
        return ok("验证成功");
    }

    private JSONObject retrieve(Request r) {
        Member m = memberByPhone(r.get("username"));
        if (m == null || !verified.contains(m.username)) {
            return fail(400, "请先验证手机号");
        }
        if (!r.get("password").matches("[A-Za-z0-9]{6,12}")) {
            return fail(400, "密码需为6-12位字母或数字");
        }
        verified.remove(m.username);
        m.password = r.get("password");
        return ok("密码已重置");
    }

    private JSONObject updatePass(Request r) {
        Member m = member(r.get("user_id"));
        if (m == null) {
            return fail(400, "请先登录");
        }
        if (!m.password.equals(r.get("password"))) {
            return fail(400, "原密码不正确");
        }
        if (!r.get("new_pass").matches("[A-Za-z0-9]{6,12}")) {
            return fail(400, "密码需为6-12位字母或数字");
        }
        m.password = r.get("new_pass");
        return ok("修改成功");
    }

    private JSONObject myList(Request r) {
        Member m = member(r.get("user_id"));
        if (m == null) {
            return fail(400, "用户不存在");
        }
        int[] count = new int[5];
        for (Order o : visibleOrders(m)) {
            count[o.status]++;
        }
        return answer(obj("avatar", m.avatar, "nickname", m.nickname, "username", m.username,
                "is_vip", m.isVip, "wait_pay", count[0], "wait_send_goods", count[1], "wait_take_goods", count[2],
                "wait_evaluate", count[3], "end", count[4]));
    }

    /** GET reads the profile, POST (multipart) changes it; both store a given nickname and avatar. */
    private JSONObject updateInfo(Request r) {
        Member m = member(r.get("user_id"));
        if (m == null) {
            return fail(400, "用户不存在");
        }
        if (!r.get("nickname").trim().isEmpty()) {
            m.nickname = r.get("nickname").trim();
        }
        if (r.files.containsKey("avatar")) {
            m.avatar = r.files.get("avatar");
        } else if (r.method.equals("GET") && !r.get("avatar").isEmpty()) {
            m.avatar = r.get("avatar");
        }
        return obj("code", 200, "message", "修改成功", "data",
                obj("id", m.id, "username", m.username, "nickname", m.nickname, "avatar", m.avatar));
    }

    private JSONObject avatarUpdate(Request r) {
        Member m = member(r.get("user_id"));
        if (m == null || !r.files.containsKey("avatar")) {
            return fail(400, m == null ? "用户不存在" : "请选择头像");
        }
        m.avatar = r.files.get("avatar");
        return obj("code", 200, "message", "头像已更新", "data", m.avatar);
    }

    private JSONObject isBuyGoods(Request r) {
        Member m = member(r.get("member_id"));
        for (Order o : mine(orders, m)) {
            if (o.status >= 1 && !o.cancelled) {
                return ok("");
            }
        }
        return fail(400, "购买商品后才能邀请好友");
    }

    private JSONObject invite(Request r) {
        Member m = memberByPhone(r.get("invite_member_id"));
        if (m == null) {
            return fail(400, "用户不存在");
        }
        return obj("code", 200, "message", "",
                "url", r.inlet("member/invite?code=" + m.username),
                "picurl", r.inlet("member/invite_poster?code=" + m.username));
    }

    private JSONObject wechatOpenid(Request r) {
        Member m = member(r.get("member_id"));
        if (m == null || r.get("wechat_id").isEmpty()) {
            return fail(400, "授权失败");
        }
        m.wechatId = r.get("wechat_id");
        return ok("授权成功");
    }

    // ---- catalogue

    private JSONObject leftList() {
        JSONArray list = new JSONArray();
        for (Category c : categories) {
            if (c.parentId == 0) {
                list.put(obj("id", c.id, "title", c.title));
            }
        }
        return answer(list);
    }

    private JSONObject rightList(Request r) {
        Category parent = find(categories, "id", number(r.get("id")));
        if (parent == null) {
            return fail(400, "分类不存在");
        }
        JSONArray list = new JSONArray();
        for (Category c : categories) {
            if (c.parentId == parent.id) {
                JSONArray classify = new JSONArray();
                for (Category d : categories) {
                    if (d.parentId == c.id) {
                        classify.put(obj("id", d.id, "parenTid", d.parentId, "title", d.title, "picUrl", d.pic));
                    }
                }
                list.put(obj("id", c.id, "parenTid", c.parentId, "title", c.title, "picUrl", c.pic, "classify", classify));
            }
        }
        return answer(list);
    }

    private JSONObject goodsList(Request r) {
        String title = r.get("title").trim(), order = r.get("order");
        int classId = number(r.get("class_id"));
        List<Goods> found = new ArrayList<>();
        for (Goods g : goods) {
            if (g.title.contains(title) && (r.get("class_id").isEmpty() || inCategory(g.classId, classId))) {
                found.add(g);
            }
        }
        final int sort = Arrays.asList("sale_number", "high_price", "lower_price", "evaluate_number").indexOf(order);
        Collections.sort(found, new Comparator<Goods>() {
            @Override
            public int compare(Goods a, Goods b) {
                switch (sort) {
                    case 1: return Long.compare(b.price, a.price);
                    case 2: return Long.compare(a.price, b.price);
                    case 3: return evaluationsOf(b.id, 0).size() - evaluationsOf(a.id, 0).size();
                    default: return b.saleNumber - a.saleNumber;
                }
            }
        });
        List<JSONObject> rows = new ArrayList<>();
        for (Goods g : found) {
            rows.add(obj("id", g.id, "title", g.title, "price", money(g.price), "thumb_img", g.thumb,
                    "sale_number", g.saleNumber, "rebate_percentage", g.rebate, "goods_attr", defaultAttr(g)));
        }
        return page(rows, r.get("page"));
    }

    private JSONObject goodsView(Request r) {
        Goods g = goods(r.get("id"));
        if (g == null) {
            return fail(400, "商品不存在");
        }
        JSONArray attrs = new JSONArray(), latest = new JSONArray();
        for (Attr a : g.attrs) {
            attrs.put(obj("title", a.title, "list", "[" + join(a.values, ",") + "]"));
        }
        List<Evaluation> list = evaluationsOf(g.id, 0);
        for (int i = 0; i < list.size() && i < 3; i++) {
            latest.put(evaluationRow(list.get(i)));
        }
        return answer(obj("id", g.id, "label", g.unit, "title", g.title,
                "price", money(g.price), "sale_number", g.saleNumber, "picArr", "[" + join(g.pics, ",") + "]",
                "goods_attr", attrs, "freight", money(g.freight), "evaluate", list.size(),
                "evaluate_info", obj("data", latest)));
    }

    /** A page of the evaluations of a goods item of that grade (all grades for an empty grade); "1" in img keeps those with pictures. */
    private JSONObject evaluateList(Request r) {
        List<JSONObject> rows = new ArrayList<>();
        for (Evaluation e : evaluationsOf(number(r.get("goods_id")), number(r.get("grade")))) {
            if (!r.get("img").equals("1") || !e.pics.isEmpty()) {
                rows.add(evaluationRow(e));
            }
        }
        return page(rows, r.get("page"));
    }

    /**
     * order_number may be the item's number or the order's; the order must be received (status 3).
     * An evaluation under the order's number evaluates the order: it is then done.
     */
    private JSONObject evaluate(Request r) {
        Member m = member(r.get("user_id"));
        String number = r.get("order_number");
        Order order = null;
        Item item = null;
        for (Order o : mine(orders, m)) {
            for (Item it : o.items) {
                if (it.orderNumber.equals(number) || o.number.equals(number) && r.get("goods_id").equals("" + it.goodsId)) {
                    order = o;
                    item = it;
                }
            }
        }
        if (item != null && item.evaluated) {
            return fail(400, "已经评价过了");
        }
        if (item == null || order.status != 3) {
            return fail(400, "没有待评价的订单");
        }
        if (r.get("content").trim().isEmpty() || number(r.get("grade")) < 1 || number(r.get("grade")) > 3) {
            return fail(400, "请填写评价内容");
        }
        Evaluation e = new Evaluation();
        e.id = nextId();
        e.goodsId = item.goodsId;
        e.memberId = m.id;
        e.grade = number(r.get("grade"));
        e.content = r.get("content").trim();
        e.createTime = now();
        e.pics.addAll(r.files.values());
        evaluations.add(e);
        item.evaluated = true;
        boolean all = true;
        for (Item it : order.items) {
            all &= it.evaluated;
        }
        if (all || order.number.equals(number)) {
            order.status = 4;
        }
        return ok("评价成功");
    }

    // ---- cart

    private JSONObject cartCreate(Request r) {
        Member m = member(r.get("user_id"));
        Goods g = goods(r.get("id"));
        int n = number(r.get("number"));
        if (m == null) {
            return fail(400, "请先登录");
        }
        if (g == null || n < 1) {
            return fail(400, g == null ? "商品不存在" : "数量不正确");
        }
        for (CartLine c : mine(carts, m)) {
            if (c.goodsId == g.id && c.attr.equals(r.get("attr"))) {
                c.number += n;
                return ok("已加入购物车");
            }
        }
        CartLine c = new CartLine();
        c.id = nextId();
        c.memberId = m.id;
        c.goodsId = g.id;
        c.attr = r.get("attr");
        c.number = n;
        carts.add(c);
        return ok("已加入购物车");
    }

    private JSONObject cartList(Request r) {
        Member m = member(r.get("user_id"));
        JSONArray rows = new JSONArray();
        for (CartLine c : mine(carts, m)) {
            Goods g = goods("" + c.goodsId);
            rows.put(obj("cart_id", "" + c.id, "goods_id", "" + g.id, "title", g.title, "number", c.number,
                    "thumb_img", g.thumb, "attr", c.attr, "price", money(g.price)));
        }
        return answer(rows);
    }

    /** type "1" adds number (one by default), "2" takes it away, never below one. */
    private JSONObject cartReduce(Request r) {
        CartLine c = find(carts, "id", r.get("id"));
        int n = r.get("number").isEmpty() ? 1 : number(r.get("number"));
        if (c == null || n < 1) {
            return fail(400, "购物车里没有这件商品");
        }
        if (r.get("type").equals("2") && c.number - n < 1) {
            return fail(400, "数量不能少于1");
        }
        c.number += r.get("type").equals("2") ? -n : n;
        return ok("修改成功");
    }

    private JSONObject cartDestroy(Request r) {
        List<String> ids = Arrays.asList(r.get("id").split(","));
        boolean removed = false;
        for (Iterator<CartLine> i = carts.iterator(); i.hasNext(); ) {
            if (ids.contains("" + i.next().id)) {
                i.remove();
                removed = true;
            }
        }
        return removed ? ok("删除成功") : fail(400, "请选择要删除的商品");
    }

    // ---- addresses and regions

    private JSONObject addressList(Request r) {
        Member m = member(r.get("user_id"));
        List<JSONObject> rows = new ArrayList<>();
        for (Address a : mine(addresses, m)) {
            JSONObject row = obj("id", a.id, "name", a.name, "phone", a.phone, "area_id", a.areaId,
                    "area_info", a.areaInfo, "address", a.address, "status", a.status);
            rows.add(a.status == 1 ? 0 : rows.size(), row);
        }
        return page(rows, r.get("page"));
    }

    /** Creates (a fresh Address) or updates one; a default (status 1) makes the member's others status 2. */
    private JSONObject addressSave(Request r, Address a) {
        Member m = member(r.get("user_id"));
        if (m == null || a == null || a.id != 0 && a.memberId != m.id) {
            return fail(400, m == null ? "请先登录" : "地址不存在");
        }
        if (r.get("name").trim().isEmpty() || !r.get("phone").matches("1\\d{10}") || find(regions, "id", r.get("area_id")) == null
                || r.get("area_info").isEmpty() || r.get("address").trim().isEmpty()) {
            return fail(400, "请填写完整的收货信息");
        }
        boolean first = defaultAddress(m) == null;
        if (a.id == 0) {
            a.id = nextId();
            a.memberId = m.id;
            addresses.add(a);
        }
        a.name = r.get("name").trim();
        a.phone = r.get("phone");
        a.areaId = r.get("area_id");
        a.areaInfo = r.get("area_info");
        a.address = r.get("address").trim();
        a.status = r.get("status").equals("1") || first ? 1 : 2;
        if (a.status == 1) {
            for (Address other : mine(addresses, m)) {
                if (other != a) {
                    other.status = 2;
                }
            }
        }
        return ok("保存成功");
    }

    private JSONObject addressDestroy(Request r) {
        Address a = find(addresses, "id", r.get("id"));
        if (a == null) {
            return fail(400, "地址不存在");
        }
        addresses.remove(a);
        List<Address> rest = where(addresses, "memberId", a.memberId);
        if (a.status == 1 && !rest.isEmpty()) {
            rest.get(0).status = 1;
        }
        return ok("删除成功");
    }

    private JSONObject areaList(Request r) {
        JSONArray rows = new JSONArray();
        for (Region g : regions) {
            if (("" + g.parentId).equals(r.get("area_parent_id")) && ("" + g.deep).equals(r.get("area_deep"))) {
                rows.put(obj("area_id", g.id, "area_name", g.name));
            }
        }
        return answer(rows);
    }

    // ---- orders and payment

    /** A preview of the lines (cart ids, or one goods item) priced from the goods, with the default address. */
    private JSONObject orderAffirm(Request r) {
        Member m = member(r.get("user_id"));
        if (m == null) {
            return fail(400, "请先登录");
        }
        List<CartLine> lines = new ArrayList<>();
        if (!r.get("cart_id").isEmpty()) {
            for (String id : r.get("cart_id").split(",")) {
                CartLine c = find(carts, "id", id);
                if (c != null && c.memberId == m.id) {
                    lines.add(c);
                }
            }
        } else if (goods(r.get("goods_id")) != null && number(r.get("number")) >= 1) {
            CartLine c = new CartLine();
            c.goodsId = number(r.get("goods_id"));
            c.attr = r.get("attr");
            c.number = number(r.get("number"));
            lines.add(c);
        }
        if (lines.isEmpty()) {
            return fail(400, "请选择商品");
        }
        JSONArray list = new JSONArray();
        long total = 0, freight = 0;
        for (CartLine c : lines) {
            Goods g = goods("" + c.goodsId);
            total += g.price * c.number;
            freight += g.freight;
            list.put(obj("cart_id", c.id == 0 ? "" : "" + c.id, "member_id", "" + m.id, "goods_id", "" + g.id, "attr", c.attr,
                    "number", "" + c.number, "price", money(g.price), "limited_status", "" + g.limited, "id", "" + g.id,
                    "title", g.title, "thumb_img", g.thumb, "rebate_percentage", "" + g.rebate,
                    "freight", money(g.freight), "charges", "0"));
        }
        Address a = defaultAddress(m);
        JSONObject address = a == null ? obj("id", "") : obj("id", "" + a.id, "name", a.name, "phone", a.phone,
                "address", a.address, "area_info", a.areaInfo);
        return obj("code", 200, "message", "", "address", address, "data",
                obj("freight_total_price", money(freight), "goods_total_price", money(total), "list", list));
    }

    /** user_id and Keys come DESede-encrypted; Keys' address has the region in area_info and the street in address, as an address does. */
    private JSONObject generateOrder(Request r) {
        Member m;
        JSONObject keys;
        try {
            m = member(decrypt(r.get("user_id")));
            keys = new JSONObject(decrypt(r.get("Keys")));
        } catch (Exception e) {
            return fail(400, "参数解密失败");
        }
        JSONObject address = keys.optJSONObject("address");
        JSONObject data = keys.optJSONObject("data");
        JSONArray list = data == null ? null : data.optJSONArray("list");
        if (m == null) {
            return fail(400, "请先登录");
        }
        if (address == null || address.optString("name").isEmpty()) {
            return fail(400, "请选择收货地址");
        }
        if (list == null || list.length() == 0) {
            return fail(400, "请选择商品");
        }
        Order o = new Order();
        o.id = nextId();
        o.memberId = m.id;
        o.number = new SimpleDateFormat("yyyyMMddHHmm").format(new Date()) + o.id;
        o.createTime = now();
        o.addrName = address.optString("name");
        o.addrPhone = address.optString("phone");
        o.addrRegion = address.optString("area_info");
        o.addrStreet = address.optString("address");
        for (int i = 0; i < list.length(); i++) {
            JSONObject line = list.optJSONObject(i);
            Goods g = goods(line == null ? "" : line.optString("goods_id"));
            Item it = new Item();
            it.goodsId = g == null ? 0 : g.id;
            it.attr = line == null ? "" : line.optString("attr");
            it.number = line == null ? 0 : number(line.optString("number"));
            if (g == null || it.number < 1) {
                return fail(400, "商品不存在");
            }
            fill(it, o, i, g);
            o.items.add(it);
        }
        for (CartLine c : mine(carts, m)) {
            for (Item it : o.items) {
                if (c.goodsId == it.goodsId && c.attr.equals(it.attr)) {
                    carts.remove(c);
                    break;
                }
            }
        }
        orders.add(o);
        return obj("code", 200, "message", "下单成功", "shop_order_number", o.number);
    }

    /** Computes what points and balance would pay and what is left, changing nothing. */
    private JSONObject choosePayType(Request r) {
        Member m = member(r.get("user_id"));
        Order o = unpaid(m, r.get("shop_order_number"));
        if (o == null) {
            return obj("code", 300, "message", new JSONArray().put("订单不存在或已支付"));
        }
        long total = o.price + o.freight;
        long points = r.get("integral").equals("1") ? Math.min(m.integral * 100L, total / 100 * 100) : 0;
        long balance = r.get("balance").equals("1") ? Math.min(m.balance, total - points) : 0;
        long rest = total - points - balance;
        boolean online = r.get("wechat").equals("1") || r.get("alipay").equals("1");
        String way = rest == 0 ? "1" : r.get("wechat").equals("1") ? "2" : r.get("alipay").equals("1") ? "3" : "1";
        JSONArray message = new JSONArray().put("积分抵扣" + money(points) + "元").put("余额抵扣" + money(balance) + "元")
                .put("还需支付" + money(rest) + "元");
        return obj("code", rest > 0 && !online ? 400 : 200, "message", message, "wait_pay_price", money(rest),
                "pay_way", way, "use_balance", money(balance), "use_integral", money(points));
    }

    /** Pays an unpaid order wholly from balance and points, and pays the buyer's inviter the retail award. */
    private JSONObject balancePay(Request r) {
        Member m = member(r.get("user_id"));
        Order o = unpaid(m, r.get("shop_order_number"));
        if (o == null) {
            return fail(400, "订单不存在或已支付");
        }
        long balance = r.get("use_balance").isEmpty() ? 0 : cents(r.get("use_balance"));
        long points = r.get("use_integral").isEmpty() ? 0 : cents(r.get("use_integral"));
        if (balance < 0 || points < 0 || points % 100 != 0 || balance + points != o.price + o.freight) {
            return fail(400, "余额和积分不足以支付该订单");
        }
        if (balance > m.balance || points / 100 > m.integral) {
            return fail(400, "余额或积分不足");
        }
        m.balance -= balance;
        m.integral -= (int) (points / 100);
        o.way = balance > 0 && points > 0 ? "余额+积分支付" : balance > 0 ? "余额支付" : "积分支付";
        o.status = 1;
        long award = 0;
        for (Item it : o.items) {
            goods("" + it.goodsId).saleNumber += it.number;
            award += Math.round(it.price * it.number * it.rebate / 100.0);
        }
        Member inviter = member("" + m.parentId);
        if (inviter != null && award > 0) {
            Award a = new Award();
            a.id = nextId();
            a.memberId = inviter.id;
            a.sourceId = m.id;
            a.type = "e";
            a.price = award;
            a.createTime = now();
            awards.add(a);
            inviter.balance += award;
        }
        return ok("支付成功");
    }

    /** Lists by status ("all" for every one), leaving out cancelled and deleted orders, newest first. */
    private JSONObject myOrder(Request r) {
        Member m = member(r.get("user_id"));
        List<JSONObject> rows = new ArrayList<>();
        for (Order o : visibleOrders(m)) {
            if (r.get("status").equals("all") || r.get("status").equals("" + o.status)) {
                JSONArray items = new JSONArray();
                for (Item it : o.items) {
                    items.put(obj("id", it.id, "order_id", o.id, "order_number", it.orderNumber, "shop_order_number", o.number,
                            "goods_id", it.goodsId, "attr", it.attr, "number", it.number, "price", money(it.price),
                            "title", it.title, "thumb_img", it.thumb, "rebate_percentage", it.rebate,
                            "limited_status", it.limited, "status", 2, "label", it.label));
                }
                rows.add(0, obj("id", o.id, "member_id", o.memberId, "shop_order_number", o.number, "price", money(o.price),
                        "status", o.status, "express_number", o.expressNumber, "express_value", o.expressValue,
                        "freight", money(o.freight), "member_order_attached", items));
            }
        }
        return page(rows, r.get("page"));
    }

    private JSONObject orderView(Request r) {
        Member m = member(r.get("user_id"));
        Order o = order(r.get("shop_order_number"));
        if (m == null || o == null || o.memberId != m.id) {
            return fail(400, "订单不存在");
        }
        JSONArray list = new JSONArray();
        for (Item it : o.items) {
            list.put(obj("goods_id", "" + it.goodsId, "attr", it.attr, "number", "" + it.number, "price", money(it.price),
                    "title", it.title, "thumb_img", it.thumb, "rebate_percentage", "" + it.rebate));
        }
        return answer(obj("create_time", o.createTime, "way", o.way,
                "shop_order_number", o.number, "freight", money(o.freight), "price", money(o.price),
                "pay_price", money(o.price + o.freight), "status", o.status,
                "address", obj("address_name", o.addrName, "address_phone", o.addrPhone,
                        "address_site", o.addrRegion, "address_area", o.addrStreet), "goods", list));
    }

    /** Cancels an unpaid order; a sent user_id must be the owner's. */
    private JSONObject cancelOrder(Request r) {
        Order o = order(r.get("shop_order_number"));
        if (o == null || o.status != 0 || o.cancelled || !r.get("user_id").isEmpty() && !r.get("user_id").equals("" + o.memberId)) {
            return fail(400, "该订单不能取消");
        }
        o.cancelled = true;
        return ok("订单已取消");
    }

    private JSONObject confirmOrder(Request r) {
        Order o = order(r.get("shop_order_number"));
        if (o == null || o.status != 2 || !r.get("user_id").equals("" + o.memberId)) {
            return fail(400, "该订单不能确认收货");
        }
        o.status = 3;
        return ok("已确认收货");
    }

    private JSONObject hideOrder(Request r) {
        Order o = order(r.get("shop_order_number"));
        if (o == null || o.status != 4 || o.hidden || !r.get("member_id").equals("" + o.memberId)) {
            return fail(400, "该订单不能删除");
        }
        o.hidden = true;
        return ok("订单已删除");
    }

    private JSONObject expressView(Request r) {
        Order o = shipped(r.get("express_number"));
        if (o == null) {
            return obj("code", 400, "message", "暂无物流信息", "data", "");
        }
        return answer(r.inlet("member_order/logistics?nu=" + o.expressNumber));
    }

    /** The admin step the app lacks: ships a paid order (status 1 to 2) with an express number. */
    public JSONObject ship(Request r) {
        Order o = order(r.get("shop_order_number"));
        if (o == null || o.status != 1 || r.get("express_number").isEmpty()) {
            return fail(400, "只有待发货的订单能发货，且需填写快递单号");
        }
        o.expressNumber = r.get("express_number");
        o.expressValue = r.get("express_value").isEmpty() ? "顺丰速运" : r.get("express_value");
        o.shipTime = now();
        o.status = 2;
        return ok("已发货");
    }

    // ---- wallet, awards, withdrawals, team

    /** y and e are the totals of the lists the wallet's rows open: types e (retail) and r (second generation). */
    private JSONObject wallet(Request r) {
        Member m = member(r.get("member_id"));
        if (m == null) {
            return fail(400, "用户不存在");
        }
        Map<String, Long> sums = new HashMap<>();
        long total = 0;
        for (String type : AWARD_NAMES.keySet()) {
            sums.put(type, 0L);
        }
        for (Award a : mine(awards, m)) {
            sums.put(a.type, sums.get(a.type) + a.price);
            total += a.price;
        }
        return answer(obj("balance", money(m.balance), "integral", m.integral,
                "y", money(sums.get("e")), "e", money(sums.get("r")), "f", money(sums.get("f")), "g", money(sums.get("g")),
                "gt", money(sums.get("gt")), "is_vip", "" + m.isVip, "total_balance", money(total)));
    }

    private JSONObject records(Request r) {
        Member m = member(r.get("member_id"));
        List<JSONObject> rows = new ArrayList<>();
        for (Award a : mine(awards, m)) {
            if (r.get("type").isEmpty() || r.get("type").equals(a.type)) {
                Member source = member("" + a.sourceId);
                rows.add(0, obj("member_id", source.id, "type", AWARD_NAMES.get(a.type), "price", money(a.price),
                        "create_time", a.createTime, "avatar", source.avatar, "username", source.username));
            }
        }
        return page(rows, r.get("page"));
    }

    private JSONObject getWithdraw(Request r) {
        Member m = member(r.get("member_id"));
        if (m == null) {
            return fail(400, "用户不存在");
        }
        return answer(obj("balance", money(m.balance), "wechat_id", m.wechatId,
                "config_balance", withdrawStep));
    }

    private JSONObject withdraw(Request r) {
        Member m = member(r.get("member_id"));
        int type = number(r.get("type"));
        int price = number(r.get("price"));
        if (m == null || type < 1 || type > 3) {
            return fail(400, "参数错误");
        }
        if (price < withdrawStep || price % withdrawStep != 0) {
            return fail(400, "提现金额需为" + withdrawStep + "的整数倍");
        }
        if (price * 100L > m.balance) {
            return fail(400, "提现金额不能大于用户余额");
        }
        if (r.get("opendid").trim().isEmpty() || r.get("real_name").trim().isEmpty() || type == 3 && r.get("name").trim().isEmpty()) {
            return fail(400, "请填写完整的收款信息");
        }
        Withdrawal w = new Withdrawal();
        w.id = nextId();
        w.memberId = m.id;
        w.type = type;
        w.price = price * 100L;
        w.name = r.get("name").trim();
        w.account = r.get("opendid").trim();
        w.realName = r.get("real_name").trim();
        w.status = "审核中";
        w.createTime = now();
        w.number = "W" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + w.id;
        withdrawals.add(w);
        m.balance -= w.price;
        return ok("提现申请已提交");
    }

    private JSONObject withdrawList(Request r) {
        Member m = member(r.get("member_id"));
        List<JSONObject> rows = new ArrayList<>();
        for (Withdrawal w : mine(withdrawals, m)) {
            rows.add(0, obj("id", w.id, "member_id", w.memberId, "price", money(w.price), "create_time", w.createTime,
                    "status", w.status, "type_id", WITHDRAW_WAYS[w.type]));
        }
        return page(rows, r.get("page"));
    }

    private JSONObject withdrawView(Request r) {
        for (Withdrawal w : withdrawals) {
            if (r.get("id").equals("" + w.id)) {
                return answer(obj("id", w.id, "member_id", w.memberId,
                        "price", money(w.price), "create_time", w.createTime, "status", w.status,
                        "order_number", w.number, "way", WITHDRAW_WAYS[w.type]));
            }
        }
        return fail(400, "记录不存在");
    }

    private JSONObject team(Request r) {
        Member m = member(r.get("member_id"));
        if (m == null) {
            return fail(400, "用户不存在");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Member t : where(members, "parentId", m.id)) {
            rows.add(obj("id", "" + t.id, "nickname", t.nickname, "phone", t.username, "create_time", t.createTime));
        }
        return page(rows, r.get("page"));
    }

    // ---- messages and feedback

    private JSONObject messageList(Request r) {
        Member m = member(r.get("user_id"));
        List<JSONObject> rows = new ArrayList<>();
        for (Message msg : mine(messages, m)) {
            rows.add(obj("id", msg.id, "title", msg.title, "content", msg.content, "create_time", msg.createTime,
                    "member_str", msg.memberStr, "click", msg.click));
        }
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.optString("create_time").compareTo(a.optString("create_time"));
            }
        });
        return page(rows, r.get("page"));
    }

    private JSONObject clearMessages(Request r) {
        Member m = member(r.get("user_id"));
        if (m == null) {
            return fail(400, "请先登录");
        }
        messages.removeAll(mine(messages, m));
        return ok("消息已清空");
    }

    private JSONObject feedback(Request r) {
        if (r.get("content").trim().isEmpty()) {
            return fail(400, "请输入反馈内容");
        }
        feedback.add(new String[]{r.get("content").trim(), now()});
        return ok("感谢您的反馈");
    }

    // ---- look-ups (public ones serve the pages and tests)

    public Member member(String id) {
        return find(members, "id", id);
    }

    public Member memberByPhone(String phone) {
        return find(members, "username", phone);
    }

    public Goods goods(String id) {
        return find(goods, "id", id);
    }

    public Order order(String number) {
        return find(orders, "number", number);
    }

    /** The order sent out under this express number. */
    public Order shipped(String expressNumber) {
        return expressNumber.isEmpty() ? null : find(orders, "expressNumber", expressNumber);
    }

    /** The member's default address, else the first one. */
    public Address defaultAddress(Member m) {
        List<Address> list = mine(addresses, m);
        for (Address a : list) {
            if (a.status == 1) {
                return a;
            }
        }
        return list.isEmpty() ? null : list.get(0);
    }

    /** The records of the list whose public field has this value (a number or its text). */
    static <T> List<T> where(List<T> list, String field, Object value) {
        List<T> found = new ArrayList<>();
        for (T t : list) {
            try {
                if (String.valueOf(value).equals(String.valueOf(t.getClass().getField(field).get(t)))) {
                    found.add(t);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return found;
    }

    /** The member's records of the list: none when there is no member. */
    private static <T> List<T> mine(List<T> list, Member m) {
        return m == null ? new ArrayList<T>() : where(list, "memberId", m.id);
    }

    /** The first record of the list whose public field has this value, or null. */
    static <T> T find(List<T> list, String field, Object value) {
        List<T> found = where(list, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private boolean inCategory(int classId, int ancestor) {
        for (Category c = find(categories, "id", classId); c != null; c = find(categories, "id", c.parentId)) {
            if (c.id == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** A goods item's evaluations, newest first; grade 0 means every grade. */
    private List<Evaluation> evaluationsOf(int goodsId, int grade) {
        List<Evaluation> list = new ArrayList<>();
        for (Evaluation e : evaluations) {
            if (e.goodsId == goodsId && (grade == 0 || e.grade == grade)) {
                list.add(0, e);
            }
        }
        return list;
    }

    private JSONObject evaluationRow(Evaluation e) {
        Member author = member("" + e.memberId);
        JSONArray pics = new JSONArray();
        for (String p : e.pics) {
            pics.put(obj("path", p));
        }
        return obj("id", e.id, "title", "", "content", e.content, "create_time", e.createTime,
                "nickname", author.nickname, "avatar", author.avatar, "picArr", pics);
    }

    private List<Order> visibleOrders(Member m) {
        List<Order> list = new ArrayList<>();
        for (Order o : mine(orders, m)) {
            if (!o.hidden && !o.cancelled) {
                list.add(o);
            }
        }
        return list;
    }

    private Order unpaid(Member m, String number) {
        Order o = order(number);
        return m == null || o == null || o.memberId != m.id || o.status != 0 || o.cancelled ? null : o;
    }

    /** Copies the goods' current title, picture, price and terms into an order item; adds its price and freight to the order. */
    private void fill(Item it, Order o, int index, Goods g) {
        it.id = nextId();
        it.orderNumber = o.number + "-" + (index + 1);
        it.title = g.title;
        it.thumb = g.thumb;
        it.price = g.price;
        it.rebate = g.rebate;
        it.limited = g.limited;
        it.label = g.freight == 0 ? "包邮" : "";
        o.price += it.price * it.number;
        o.freight += g.freight;
    }

    /** The first value of each attribute group, joined by commas, as GoodsDetailDialog sends a choice. */
    private static String defaultAttr(Goods g) {
        List<String> first = new ArrayList<>();
        for (Attr a : g.attrs) {
            first.add(a.values.get(0));
        }
        return join(first, ",");
    }

    private JSONObject page(List<JSONObject> rows, String page) {
        int last = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int p = Math.max(1, number(page));
        JSONArray data = new JSONArray();
        for (int i = (p - 1) * PAGE_SIZE; i < rows.size() && i < p * PAGE_SIZE; i++) {
            data.put(rows.get(i));
        }
        return answer(obj("last_page", last, "data", data));
    }

    static String decrypt(String value) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "DESede"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(value.replace(' ', '+'))), StandardCharsets.UTF_8);
    }

    private int nextId() {
        return ++lastId;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    /** Yuan text to cents; -1 when it is no amount. */
    static long cents(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** A whole number, or 0 when the text is none. */
    static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String join(List<?> values, String separator) {
        StringBuilder b = new StringBuilder();
        for (Object v : values) {
            b.append(b.length() == 0 ? "" : separator).append(v);
        }
        return b.toString();
    }

    static JSONObject ok(String message) {
        return obj("code", 200, "message", message);
    }

    /** A success with this data and no message. */
    static JSONObject answer(Object data) {
        return obj("code", 200, "message", "", "data", data);
    }

    static JSONObject fail(int code, String message) {
        return obj("code", code, "message", message);
    }

    /** An object of name, value pairs. */
    static JSONObject obj(Object... pairs) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                o.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }
}
