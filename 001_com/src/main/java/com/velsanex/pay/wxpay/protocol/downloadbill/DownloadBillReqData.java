package com.velsanex.pay.wxpay.protocol.downloadbill;

/**
 * 下载对账单请求；本服务不发此请求，只有RequestHandler的别名用到它
 */
public class DownloadBillReqData {
}
