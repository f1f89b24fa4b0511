package com.velsanex.pay.wxpay.protocol.refund;

/**
 * 申请退款请求；本服务不发此请求，只有RequestHandler的别名用到它
 */
public class RefundReqData {
}
