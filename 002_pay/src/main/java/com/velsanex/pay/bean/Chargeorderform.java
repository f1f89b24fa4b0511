/*
 * Carries one charge order as a plain mutable bean, with a no-argument constructor, a
 * sixteen-argument constructor and a getter and setter for each field. Nothing is validated or
 * computed. Each setter and the full constructor store the value as given, and each getter returns
 * it unchanged. It extends AbstractBean and is Serializable, so its field set and serialVersionUID
 * together decide whether copies that were stored or sent can be read back.
 */
package com.velsanex.pay.bean;

import java.io.Serializable;
import java.sql.Timestamp;

public class Chargeorderform extends AbstractBean implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 2015111114250001L;
	
	private long index;
	private long userid;
	private String billid;
	private Timestamp createdate;
	/**
	 * Amounts are plain ints with no unit or range check here. The no-argument constructor leaves
	 * every number at 0 and every String and Timestamp null.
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
	
	
	
	public Chargeorderform() {
	}
	/**
	 * Arguments are positional and many share the int type, so swapping two of them still
	 * compiles; keep callers in the declared order.
	 */
	public Chargeorderform(long index, long userid, String billid,
			Timestamp createdate, int payamount, int orderstatus,int paymentGateway, int bankcode,
			Timestamp paymentdate, int chargetype,
			String tradeseq, int fee, int orderamount,
			int giftamount, String ip, String terminal) {
		super();
		this.index = index;
		this.userid = userid;
		this.billid = billid;
		this.createdate = createdate;
		this.payamount = payamount;
		this.orderstatus = orderstatus;
		this.paymentGateway = paymentGateway;
		this.bankcode = bankcode;
		this.paymentdate = paymentdate;
		this.chargetype = chargetype;
		this.tradeseq = tradeseq;
		this.fee = fee;
		this.orderamount = orderamount;
		this.giftamount = giftamount;
		this.ip = ip;
		this.terminal = terminal;
	}
	public long getIndex() {
		return index;
	}
	public void setIndex(long index) {
		this.index = index;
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
	/**
	 * The Timestamp is stored and returned by reference, so a caller that mutates it also changes
	 * this bean.
	 */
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
	public void setPaymentGateway(int payment_gateway) {
		this.paymentGateway = payment_gateway;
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
