/*
 * Holds the server addresses and endpoint paths that the request classes name in their @HttpInlet
 * annotations. Interface fields are implicitly public static final. Every value is a literal or a
 * concatenation of literals, so each is a compile-time constant, which is what allows it to be
 * used as an annotation argument.
 */
package com.lc.fenxiaoshangcheng.conn;

public interface Conn {
    String HTTP = "https://shop.example/";
    String TEST_SERVICE = "https://test.example/index.php/interfaces/";

    /**
     * Built from HTTP, so changing HTTP also moves SERVICE and every constant derived from either.
     */
    String SERVICE = HTTP + "index.php/interfaces/";

    String INLET_ALIPAY_NOTIFYURL = "alipay/notifyurl";
    String INLET_WXPAY_NOTIFYURL = "wx_pay/notifyurl";
    String INLET_MEMBER_LOGISTICS = "member_order/express_view";
    String QR_CODE = HTTP + "index.php/mobile/scan_code/erweima/type/android";
    String DOWN_APK = "https://www.pgyer.com/apiv1/app/install?aId=YOUR_PGYER_APP_ID&_api_key=YOUR_PGYER_API_KEY";
    String UPPDATEVERSION = "index/check_update";
    String LOGIN = "member/login";
    String REGISTER = "member/register";
    String FORGET_NEXT = "member/forget";
    String FORGET_SET = "member/retrieve";
    String MEMBER_INDEX = "index/index";
    String CART_REDUCE_CLEAN = "member_shopping_cart/cart_destroy";
    String ADD_CAR = "member_shopping_cart/cart_create";
    String IS_BUY = "member/is_buy_goods";
    String CART_LIST = "member_shopping_cart/cart_list";
    String CART_REDUCE = "member_shopping_cart/cart_reduce";
    String GENERATING_ORDER = "member_order/generating_order";
    String CHOOSE_PAY = "member_order/choose_pay_type";
    String ME = "member/my_list";
    String INVITINT_FRIENDS = "member/qrcodeWithPicture_self";

    String ORDER_LIST = "member_order/my_order";
    String ADDRESS_LIST = "member_address/index";
    String ADDRESS_ADD = "member_address/create";
    String ADDRESS_MODIFY = "member_address/update";
    String AREA_LIST = "member_address/area_list";
    String ADDRESS_DELETE = "member_address/destroy";
    String CANCEL_ORDER = "member_order/cancel_order";
    String SURE_RECEIVE = "member_order/order_confirm";
    String FEED_BACK = "feedback/feedback_create";
    String DELETE_ORDER = "member_order/hidden_order";
    String ORDER_AFFIRM = "member_order/order_affirm";
    String BALANCE_PAY = "member_order/balance_pay_order";
    String EVALUATE_LIST = "shop_goods_evaluate/combo_list";
    String GET_WX_AUTH = "member/wechat_openid";
    String MY_WALLET = "member/my_wallet";
    String REQUEST_WITHDRAW = "member/get_withdraw";
    String WITHDRAW_SUBMIT = "member/member_withdraw";
    String WITHDRAW_RECORD_LIST = "member/withdraw_list";
    String WITHDRAW_RECORD_DETAIL = "member/withdraw_view";
    String SHOP_GOODS_LIST = "shop_goods/goods_list";
    String MY_TEAM = "member/my_team";
    String INCOME_DETAIL = "member_order/distribution_records";
    String ORDER_VIEW = "member_order/order_view";
    String CLASSIFY_RIGHT_LIST = "goods_type/right_list";
    String PROMOTION_GOODS = "promotion/pro_goods";
    String CLASSIFY_LEFT_LIST = "goods_type/left_list";
    String GOODS_DETAIL = "shop_goods/view_ss";
    String GOODS_EVALUATE = "shop_goods_evaluate/goods_evaluate";
    /**
     * These page addresses carry SERVICE themselves, unlike the bare API paths around them.
     */
    String ABOUT = SERVICE + "about/index";
    String USER_AGREEMENT = SERVICE + "about/user_agreement";
    String MESSAGE_LIST = "member_message/message_list";
    String CLEAR_MESSAGE = "member_message/clear_all";
    /**
     * Ends in a slash, so anything appended to it forms the final path segment.
     */
    String WEB = SERVICE + "ad/information/mid/";
    String GOODS_DETAIL_WEB = SERVICE + "config/goods_view";
    String MESSAGE_DETAIL = SERVICE + "member_message/detail";
    String MODIFY_INFO = "member/update_info_mingming";
    String MODIFY_AVATAR = "member/avatar_update";
    String MODIFY_PASSWORD = "member/update_pass";
    String CODE = "member/get_code";


}
