/*
 * Mutable serializable record of one account movement between userid and theOtherUserid. It
 * carries the per-entry amounts as int, the coupon and funding-source splits, and the user's
 * balances as long. It holds plain state, with one getter and setter per field and no computation.
 * Any relation among the amounts and the balances must be kept by the code that fills it.
 */
package com.velsanex.pay.common.bean;

import java.io.Serializable;
import java.sql.Timestamp;

public class PayAccountBillInfo extends AbstractBean implements Serializable {

	private static final long serialVersionUID = 6123010840381281380L;

	/**
	 * Numeric long key; billid below is a separate String field.
	 */
	private long serialId;
	
	private long userid;
	private long theOtherUserid;
	private String billid;
	private Timestamp billTime;
	private int billType;
	/**
	 * The income and payout fields are int, capping a single entry at 2147483647 units, while the
	 * balances further down are long to match PayAccount.
	 */
	private int incomeNormal;
	private int incomeFee;
	private int payoutNormal;
	private int payoutFee;
	/**
	 * couponMoney and couponSerialId are set independently, so a zero serial id alongside a
	 * nonzero couponMoney is not rejected here.
	 */
	private int couponMoney;
	private long couponSerialId;
	private int payGiftVoucher;
	/**
	 * payGiftVoucher and the three payFrom fields are separate ints, and nothing checks that their
	 * sum equals the payout recorded above.
	 */
	private int payFromRmb;
	private int payFromOther;
	private int payFromBank;
	/**
	 * These balances have the same long types and names as PayAccount's blanceRmb and blanceOther,
	 * so values copy across without narrowing.
	 */
	private long blanceRmb;
	private long blanceOther;
	private String ip;
	/**
	 * Free-text and numeric reserved slots with no meaning assigned in this class.
	 */
	private String strBark1;
	private String strBark2;
	private long nData1;
	private long nData2;
	
	public long getSerialId() {
		return serialId;
	}
	public void setSerialId(long serialId) {
		this.serialId = serialId;
	}
	public long getUserid() {
		return userid;
	}
	public void setUserid(long userid) {
		this.userid = userid;
	}
	public long getTheOtherUserid() {
		return theOtherUserid;
	}
	public void setTheOtherUserid(long theOtherUserid) {
		this.theOtherUserid = theOtherUserid;
	}
	public String getBillid() {
		return billid;
	}
	public void setBillid(String billid) {
		this.billid = billid;
	}
	public Timestamp getBillTime() {
		return billTime;
	}
	public void setBillTime(Timestamp billTime) {
		this.billTime = billTime;
	}
	public int getBillType() {
		return billType;
	}
	public void setBillType(int billType) {
		this.billType = billType;
	}
	public int getIncomeNormal() {
		return incomeNormal;
	}
	public void setIncomeNormal(int incomeNormal) {
		this.incomeNormal = incomeNormal;
	}
	public int getIncomeFee() {
		return incomeFee;
	}
	public void setIncomeFee(int incomeFee) {
		this.incomeFee = incomeFee;
	}
	public int getPayoutNormal() {
		return payoutNormal;
	}
	public void setPayoutNormal(int payoutNormal) {
		this.payoutNormal = payoutNormal;
	}
	public int getPayoutFee() {
		return payoutFee;
	}
	public void setPayoutFee(int payoutFee) {
		this.payoutFee = payoutFee;
	}
	public int getCouponMoney() {
		return couponMoney;
	}
	public void setCouponMoney(int couponMoney) {
		this.couponMoney = couponMoney;
	}
	public long getCouponSerialId() {
		return couponSerialId;
	}
	public void setCouponSerialId(long couponSerialId) {
		this.couponSerialId = couponSerialId;
	}
	public int getPayGiftVoucher() {
		return payGiftVoucher;
	}
	public void setPayGiftVoucher(int payGiftVoucher) {
		this.payGiftVoucher = payGiftVoucher;
	}
	public int getPayFromRmb() {
		return payFromRmb;
	}
	public void setPayFromRmb(int payFromRmb) {
		this.payFromRmb = payFromRmb;
	}
	public int getPayFromOther() {
		return payFromOther;
	}
	public void setPayFromOther(int payFromOther) {
		this.payFromOther = payFromOther;
	}
	public int getPayFromBank() {
		return payFromBank;
	}
	public void setPayFromBank(int payFromBank) {
		this.payFromBank = payFromBank;
	}
	public long getBlanceRmb() {
		return blanceRmb;
	}
	public void setBlanceRmb(long blanceRmb) {
		this.blanceRmb = blanceRmb;
	}
	public long getBlanceOther() {
		return blanceOther;
	}
	public void setBlanceOther(long blanceOther) {
		this.blanceOther = blanceOther;
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public String getStrBark1() {
		return strBark1;
	}
	public void setStrBark1(String strBark1) {
		this.strBark1 = strBark1;
	}
	public String getStrBark2() {
		return strBark2;
	}
	public void setStrBark2(String strBark2) {
		this.strBark2 = strBark2;
	}
	public long getnData1() {
		return nData1;
	}
	public void setnData1(long nData1) {
		this.nData1 = nData1;
	}
	public long getnData2() {
		return nData2;
	}
	public void setnData2(long nData2) {
		this.nData2 = nData2;
	}
	
	
}
