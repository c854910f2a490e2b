/*
 * Replacement of the app's shop server: the HTML pages the app opens in its web views (about, user
 * agreement, message detail, banner article, promotion, goods description, logistics, invitation)
 * and the invitation poster image, each built from the server's state.
 */
package shopserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class Pages {
    private Pages() {
    }

    /** The page at this path under /index.php/interfaces/, or null when the path is no page. */
    static String page(State s, String path, Request r) {
        if (path.equals("about/index")) {
            return html("关于我们", text(s.about));
        }
        if (path.equals("about/user_agreement")) {
            return html("用户协议", text(s.agreement));
        }
        if (path.equals("member_message/detail")) {
            State.Message m = State.find(s.messages, "id", r.get("message_id"));
            if (m == null || !r.get("user_id").equals("" + m.memberId)) {
                return html("消息详情", "<p>消息不存在</p>");
            }
            m.click = 1;
            return html(m.title, "<p class=t>" + esc(m.createTime) + "</p>" + text(m.content));
        }
        if (path.startsWith("ad/information/mid/")) {
            State.Banner b = State.find(s.banners, "id", path.substring(path.lastIndexOf('/') + 1));
            return b == null ? html("资讯", "<p>内容不存在</p>") : html(b.title, text(b.content));
        }
        if (path.equals("promotion/pro_goods")) {
            State.Promotion p = State.find(s.promotions, "id", r.get("id"));
            if (p == null) {
                return html("热点详情", "<p>活动不存在</p>");
            }
            StringBuilder b = new StringBuilder(text(p.content)).append("<ul>");
            for (int goodsId : p.goods) {
                State.Goods g = s.goods("" + goodsId);
                b.append("<li>").append(esc(g.title)).append(" ￥").append(State.money(g.price)).append("</li>");
            }
            return html(p.title, b.append("</ul>").toString());
        }
        if (path.equals("config/goods_view")) {
            State.Goods g = s.goods(r.get("id"));
            return g == null ? html("商品详情", "<p>商品不存在</p>") : html(g.title, text(g.desc));
        }
        if (path.equals("member_order/logistics")) {
            State.Order o = s.shipped(r.get("nu"));
            if (o == null) {
                return html("物流详情", "<p>暂无物流信息</p>");
            }
            return html("物流详情", "<p>" + esc(o.expressValue) + " " + esc(o.expressNumber) + "</p>"
                    + "<p>" + (o.status == 2 ? "运输中" : "已签收") + "</p>"
                    + "<p class=t>" + esc(o.shipTime) + " 已发货，收件人 " + esc(o.addrName) + "，"
                    + esc(o.addrRegion) + " " + esc(o.addrStreet) + "</p>");
        }
        if (path.equals("member/invite")) {
            return s.memberByPhone(r.get("code")) == null ? html("邀请注册", "<p>邀请码不存在</p>")
                    : html("邀请注册", "<p>下载分销商城，注册时填写邀请码：</p><h2>" + esc(r.get("code")) + "</h2>");
        }
        return null;
    }

    /** The invitation poster: the invite code and the invitation address, as a PNG. */
    static byte[] poster(String code, String url) throws IOException {
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 400, 400);
        g.setColor(new Color(0xfd7437));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.drawString("Invite code " + code, 30, 180);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 11));
        g.drawString(url, 30, 220);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;padding:12px}.t{color:#999}</style>"
                + "</head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String text(String text) {
        return "<p>" + esc(text).replace("\n", "</p><p>") + "</p>";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
