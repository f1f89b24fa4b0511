/*
 * Holds the currency code used for marked prices: CNY, Chinese renminbi.
 */
package com.velsanex.pay.wxpay.constant;

public class WxFeeType {

    /**
     * 标价币种：人民币
     */
    public static final String CNY = "CNY";

}
