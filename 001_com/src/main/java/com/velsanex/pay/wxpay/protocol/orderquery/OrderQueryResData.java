/*
 * Holds the order query reply fields that are read back. It has no setters, so values arrive by
 * field name, as XMLParser fills them through XStream. Any element missing from the reply leaves
 * its field null, so callers must check return_code before trusting the rest.
 */
package com.velsanex.pay.wxpay.protocol.orderquery;

import java.io.Serializable;

/**
 * 订单查询的应答中结算订单要用的字段
 */
public class OrderQueryResData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String return_code;
	private String return_msg;
	private String result_code;
	private String err_code;
	private String err_code_des;
	private String trade_state;
	private String out_trade_no;
	private String transaction_id;

	public String getReturn_code() {
		return return_code;
	}
	public String getReturn_msg() {
		return return_msg;
	}
	public String getResult_code() {
		return result_code;
	}
	public String getErr_code() {
		return err_code;
	}
	public String getErr_code_des() {
		return err_code_des;
	}
	public String getTrade_state() {
		return trade_state;
	}
	public String getOut_trade_no() {
		return out_trade_no;
	}
	public String getTransaction_id() {
		return transaction_id;
	}
}
