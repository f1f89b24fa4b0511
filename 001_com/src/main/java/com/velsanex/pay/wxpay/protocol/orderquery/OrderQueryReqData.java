/*
 * WeChat order query request. The constructor takes appid and mch_id from SystemConfigs, fills
 * nonce_str by a call with argument 16 and stores the two given ids. sign stays null until setSign
 * is called.
 */
package com.velsanex.pay.wxpay.protocol.orderquery;

import com.velsanex.pay.common.config.SystemConfigs;
import com.tortatix.sns.util.CommonFunction;

/**
 * 订单查询请求，transaction_id与out_trade_no二选一
 */
public class OrderQueryReqData {

	private String appid;
	private String mch_id;
	private String transaction_id;
	private String out_trade_no;
	private String nonce_str;
	private String sign;

	public OrderQueryReqData(String transactionId, String outTradeNo) {
		this.appid = SystemConfigs.WX_APPID;
		this.mch_id = SystemConfigs.WX_MCH_ID;
		this.transaction_id = transactionId;
		this.out_trade_no = outTradeNo;
		this.nonce_str = CommonFunction.getRandomStringOlnyNumbers(16);
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
