/*
 * Mutable serializable record of one charge order. It holds plain state, with one getter and
 * setter per field, and has no validation or derived values. It also inherits whatever
 * AbstractBean provides. The user id is a long, but every amount is an int, so each amount tops
 * out at 2147483647 in whatever unit callers use.
 */
package com.velsanex.pay.common.bean;

import java.io.Serializable;
import java.sql.Timestamp;

public class Chargeorderform extends AbstractBean implements Serializable {

	/**
	 * Fixed version id: changing it makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2015111114250001L;
	
	/**
	 * The order key is a String, unlike the long serialId on the account bill record.
	 */
	private String serialId;
	private long userid;
	private String billid;
	/**
	 * Both timestamps, createdate and paymentdate, stay null until set, so a freshly built order
	 * has no creation or payment time.
	 */
	private Timestamp createdate;
	/**
	 * The four int amounts (payamount, fee, orderamount, giftamount) are stored independently, and
	 * nothing here checks that they add up or are non-negative.
	 */
	private int payamount;
	private int orderstatus;
	private int paymentGateway;
	private int bankcode;
	private Timestamp paymentdate;
	private int chargetype;
	private String tradeseq;
	private int fee;
	private int orderamount;
	private int giftamount;
	private String ip;
	private String terminal;
	
	public String getSerialId() {
		return serialId;
	}
	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}
	public long getUserid() {
		return userid;
	}
	public void setUserid(long userid) {
		this.userid = userid;
	}
	public String getBillid() {
		return billid;
	}
	public void setBillid(String billid) {
		this.billid = billid;
	}
	public Timestamp getCreatedate() {
		return createdate;
	}
	public void setCreatedate(Timestamp createdate) {
		this.createdate = createdate;
	}
	public int getPayamount() {
		return payamount;
	}
	public void setPayamount(int payamount) {
		this.payamount = payamount;
	}
	public int getOrderstatus() {
		return orderstatus;
	}
	public void setOrderstatus(int orderstatus) {
		this.orderstatus = orderstatus;
	}
	public int getPaymentGateway() {
		return paymentGateway;
	}
	public void setPaymentGateway(int paymentGateway) {
		this.paymentGateway = paymentGateway;
	}
	public int getBankcode() {
		return bankcode;
	}
	public void setBankcode(int bankcode) {
		this.bankcode = bankcode;
	}
	public Timestamp getPaymentdate() {
		return paymentdate;
	}
	public void setPaymentdate(Timestamp paymentdate) {
		this.paymentdate = paymentdate;
	}
	public int getChargetype() {
		return chargetype;
	}
	public void setChargetype(int chargetype) {
		this.chargetype = chargetype;
	}
	public String getTradeseq() {
		return tradeseq;
	}
	public void setTradeseq(String tradeseq) {
		this.tradeseq = tradeseq;
	}
	public int getFee() {
		return fee;
	}
	public void setFee(int fee) {
		this.fee = fee;
	}
	public int getOrderamount() {
		return orderamount;
	}
	public void setOrderamount(int orderamount) {
		this.orderamount = orderamount;
	}
	public int getGiftamount() {
		return giftamount;
	}
	public void setGiftamount(int giftamount) {
		this.giftamount = giftamount;
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public String getTerminal() {
		return terminal;
	}
	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}
	

}
