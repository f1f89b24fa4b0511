/*
 * Unified-order request filled by the caller through setters. Signature.getSign reads every
 * non-static declared field except sign by reflection. Adding, renaming or removing a field
 * therefore changes the signed string and the parameter names that are sent.
 */
package com.velsanex.pay.wxpay.protocol.unifiedorder;

import java.io.Serializable;

/**
 * 统一下单请求，调用方填写；字段名即微信接口的参数名
 */
public class UnifiedOrderReqData implements Serializable {

	/**
	 * Static, so getSign skips it.
	 */
	private static final long serialVersionUID = 1L;

	private String appid;
	private String mch_id;
	private String device_info;
	private String nonce_str;
	/**
	 * Excluded by name from getSign, so a stale value here never affects a new signature.
	 */
	private String sign;
	private String body;
	/**
	 * An empty string is treated like null by getSign and left out of the signature.
	 */
	private String detail;
	private String attach;
	private String out_trade_no;
	private String fee_type;
	/**
	 * An int is never null, so getSign always includes it. When unset it is signed as total_fee=0.
	 */
	private int total_fee;
	private String spbill_create_ip;
	private String time_start;
	private String time_expire;
	private String goods_tag;
	private String notify_url;
	private String trade_type;
	private String product_id;
	private String limit_pay;
	private String openid;

	public void setAppid(String appid) {
		this.appid = appid;
	}
	public void setMch_id(String mch_id) {
		this.mch_id = mch_id;
	}
	public void setDevice_info(String device_info) {
		this.device_info = device_info;
	}
	public void setNonce_str(String nonce_str) {
		this.nonce_str = nonce_str;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public void setAttach(String attach) {
		this.attach = attach;
	}
	public String getOut_trade_no() {
		return out_trade_no;
	}
	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}
	public void setFee_type(String fee_type) {
		this.fee_type = fee_type;
	}
	public void setTotal_fee(int total_fee) {
		this.total_fee = total_fee;
	}
	public String getSpbill_create_ip() {
		return spbill_create_ip;
	}
	public void setSpbill_create_ip(String spbill_create_ip) {
		this.spbill_create_ip = spbill_create_ip;
	}
	public void setTime_start(String time_start) {
		this.time_start = time_start;
	}
	public void setTime_expire(String time_expire) {
		this.time_expire = time_expire;
	}
	public void setGoods_tag(String goods_tag) {
		this.goods_tag = goods_tag;
	}
	public void setNotify_url(String notify_url) {
		this.notify_url = notify_url;
	}
	public void setTrade_type(String trade_type) {
		this.trade_type = trade_type;
	}
	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}
	public void setLimit_pay(String limit_pay) {
		this.limit_pay = limit_pay;
	}
	public void setOpenid(String openid) {
		this.openid = openid;
	}
}
