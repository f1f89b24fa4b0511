package com.velsanex.pay.wxpay.protocol.closeorder;

/**
 * 关闭订单请求；本服务不发此请求，只有RequestHandler的别名用到它
 */
public class CloseOrderReqData {
}
