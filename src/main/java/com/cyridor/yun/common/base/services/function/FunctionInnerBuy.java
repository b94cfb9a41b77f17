/*
 * Declares the in-app purchase calls and the beans they pass around. Every call except setUserId,
 * reportOrder and getGlobalUser reports success through a ResultCallback4 and failure through an
 * OrderErrorCallback; getGlobalUser takes only a success callback, and reportOrder takes none.
 * OrderConfig goes in as the commodity to buy, while OrderResult, OrderStatus and GlobalUser come
 * back as mutable beans filled through setters.
 */
package com.cyridor.yun.common.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.OrderErrorCallback;
import unnamed.ResultCallback4;

/** In-app purchase: orders, the commodity and order lists, the account's phone. */
public interface FunctionInnerBuy {
    /**
     * Unlike the overload below, it takes an Activity and an int commodity type as well as the
     * OrderConfig.
     */
    void orderWithCommodity(Activity activity, int commodityType, OrderConfig orderConfig,
                            ResultCallback4<OrderResult> resultCallback, OrderErrorCallback errorCallback);

    void orderWithCommodity(OrderConfig orderConfig, ResultCallback4<OrderResult> resultCallback,
                            OrderErrorCallback errorCallback);

    void subscribeCommodityByAlipay(OrderConfig orderConfig, ResultCallback4<OrderResult> resultCallback,
                                    OrderErrorCallback errorCallback);

    /**
     * Takes the id as a String, while GlobalUser holds its userId as a long.
     */
    void setUserId(String userId);

    void queryCommodityList(ResultCallback4<JSONArray> resultCallback, OrderErrorCallback errorCallback);

    /**
     * Same as the overload above, with an added kind argument.
     */
    void queryCommodityList(String kind, ResultCallback4<JSONArray> resultCallback, OrderErrorCallback errorCallback);

    void queryOrderHistoryList(ResultCallback4<JSONArray> resultCallback, OrderErrorCallback errorCallback);

    void queryOrderStatus(String orderId, ResultCallback4<OrderStatus> resultCallback, OrderErrorCallback errorCallback);

    void bindPhoneToGlobalUser(String phone, ResultCallback4<String> resultCallback, OrderErrorCallback errorCallback);

    void getGlobalUser(ResultCallback4<GlobalUser> callback);

    /**
     * Takes the commodity id as an int, whereas OrderConfig carries it as a String.
     */
    void reportOrder(String outTradeNo, int commodityId, int version, String msg);

    /** What to buy. */
    class OrderConfig {
        private String commodityID;
        /**
         * The only constructor overwrites this default of 1, so the default never takes effect.
         */
        private int commodityNum = 1;

        /**
         * No range check: a count of 0 or below, or a null id, is stored as given.
         */
        public OrderConfig(String commodityID, int commodityNum) {
            this.commodityID = commodityID;
            this.commodityNum = commodityNum;
        }

        public String getCommodityID() {
            return commodityID;
        }

        public int getCommodityNum() {
            return commodityNum;
        }
    }

    /** A paid order. */
    class OrderResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** An order's state on the server: status 0 unpaid, 1 paid. */
    class OrderStatus {
        private String orderId;
        private String commodityId;
        /**
         * Primitive int, so a status that was never set reads 0, the same value as unpaid.
         */
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /** The account behind the purchases. */
    class GlobalUser {
        /**
         * Reads 0 until setUserId is called.
         */
        private long userId;
        private String phone;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
