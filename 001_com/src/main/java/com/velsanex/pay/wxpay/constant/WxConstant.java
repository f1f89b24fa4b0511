/*
 * Holds the SUCCESS and FAIL return-status code strings as shared constants.
 */
package com.velsanex.pay.wxpay.constant;

public class WxConstant {

    /**
     * 返回状态码：FAIL
     */
    public static final String FAIL = "FAIL";

    /**
     * 返回状态码：SUCCESS
     */
    public static final String SUCCESS = "SUCCESS";

}
