package com.velsanex.pay.wxpay.protocol.refundquery;

/**
 * 退款查询请求；本服务不发此请求，只有RequestHandler的别名用到它
 */
public class RefundQueryReqData {
}
