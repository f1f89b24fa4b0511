/*
 * Holds one user's account figures keyed by userid: two balances, a group of income counters, a
 * group of payout counters, two int and two String slots, and an int lastmodified. Like the order
 * bean it only stores values, exposing a getter and setter for each field plus a no-argument
 * constructor and an all-field constructor. It extends AbstractBean and is Serializable. No method
 * here adds counters together or checks them against the balances.
 */
package com.velsanex.pay.bean;

import java.io.Serializable;

public class PayAccount extends AbstractBean implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old one unreadable, failing with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 201511101523L;

	private long userid;
	/**
	 * Each amount is an int, so it tops out at 2,147,483,647. Code that adds to one must check for
	 * overflow, because Java int addition silently wraps to a negative value.
	 */
	private int blanceRmb;
	private int blanceOther;
	/**
	 * The income fields are independent: setting one leaves blanceRmb and every other field
	 * untouched.
	 */
	private int incomeRmbCharge;
	private int incomeRmbTrade;
	private int incomeRefundDrawcash;
	private int incomeRefundDrawcashfee;
	private int incomeRefundTrade;
	private int incomeRefundTradefee;
	private int incomeOther;
	private int payoutRmbTrade;
	private int payoutRmbTradefee;
	private int payoutRmbDrawcash;
	private int payoutRmbDrawcashfee;
	private int payoutRefundTrade;
	/**
	 * These four generic slots are stored as given, and this class gives them no meaning.
	 */
	private int nData1;
	private int nData2;
	private String strData1;
	private String strData2;
	/**
	 * Unlike the Timestamp dates in the order bean this is an int, so its encoding depends on
	 * whoever writes it.
	 */
	private int lastmodified;
	
	/**
	 * Leaves every int field at 0 and strData1 and strData2 null.
	 */
	public PayAccount() {
		super();
	}
	/**
	 * Twenty positional parameters, seventeen of them int, so a swapped pair compiles without
	 * error; match the declared field order exactly.
	 */
	public PayAccount(long userid, int blanceRmb, int blanceOther,
			int incomeRmbCharge, int incomeRmbTrade, int incomeRefundDrawcash,
			int incomeRefundDrawcashfee, int incomeRefundTrade,
			int incomeRefundTradefee, int incomeOther, int payoutRmbTrade,
			int payoutRmbTradefee, int payoutRmbDrawcash,
			int payoutRmbDrawcashfee, int payoutRefundTrade, 
			int nData1, int nData2, String strData1, String strData2,int lastmodified) {
		super();
		this.userid = userid;
		this.blanceRmb = blanceRmb;
		this.blanceOther = blanceOther;
		this.incomeRmbCharge = incomeRmbCharge;
		this.incomeRmbTrade = incomeRmbTrade;
		this.incomeRefundDrawcash = incomeRefundDrawcash;
		this.incomeRefundDrawcashfee = incomeRefundDrawcashfee;
		this.incomeRefundTrade = incomeRefundTrade;
		this.incomeRefundTradefee = incomeRefundTradefee;
		this.incomeOther = incomeOther;
		this.payoutRmbTrade = payoutRmbTrade;
		this.payoutRmbTradefee = payoutRmbTradefee;
		this.payoutRmbDrawcash = payoutRmbDrawcash;
		this.payoutRmbDrawcashfee = payoutRmbDrawcashfee;
		this.payoutRefundTrade = payoutRefundTrade;
		this.nData1 = nData1;
		this.nData2 = nData2;
		this.strData1 = strData1;
		this.strData2 = strData2;
		this.lastmodified = lastmodified;
	}
	public long getUserid() {
		return userid;
	}
	public void setUserid(long userid) {
		this.userid = userid;
	}
	public int getBlanceRmb() {
		return blanceRmb;
	}
	public void setBlanceRmb(int blanceRmb) {
		this.blanceRmb = blanceRmb;
	}
	public int getBlanceOther() {
		return blanceOther;
	}
	public void setBlanceOther(int blanceOther) {
		this.blanceOther = blanceOther;
	}
	public int getIncomeRmbCharge() {
		return incomeRmbCharge;
	}
	public void setIncomeRmbCharge(int incomeRmbCharge) {
		this.incomeRmbCharge = incomeRmbCharge;
	}
	public int getIncomeRmbTrade() {
		return incomeRmbTrade;
	}
	public void setIncomeRmbTrade(int incomeRmbTrade) {
		this.incomeRmbTrade = incomeRmbTrade;
	}
	public int getIncomeRefundDrawcash() {
		return incomeRefundDrawcash;
	}
	public void setIncomeRefundDrawcash(int incomeRefundDrawcash) {
		this.incomeRefundDrawcash = incomeRefundDrawcash;
	}
	public int getIncomeRefundDrawcashfee() {
		return incomeRefundDrawcashfee;
	}
	public void setIncomeRefundDrawcashfee(int incomeRefundDrawcashfee) {
		this.incomeRefundDrawcashfee = incomeRefundDrawcashfee;
	}
	public int getIncomeRefundTrade() {
		return incomeRefundTrade;
	}
	public void setIncomeRefundTrade(int incomeRefundTrade) {
		this.incomeRefundTrade = incomeRefundTrade;
	}
	public int getIncomeRefundTradefee() {
		return incomeRefundTradefee;
	}
	public void setIncomeRefundTradefee(int incomeRefundTradefee) {
		this.incomeRefundTradefee = incomeRefundTradefee;
	}
	public int getIncomeOther() {
		return incomeOther;
	}
	public void setIncomeOther(int incomeOther) {
		this.incomeOther = incomeOther;
	}
	public int getPayoutRmbTrade() {
		return payoutRmbTrade;
	}
	public void setPayoutRmbTrade(int payoutRmbTrade) {
		this.payoutRmbTrade = payoutRmbTrade;
	}
	public int getPayoutRmbTradefee() {
		return payoutRmbTradefee;
	}
	public void setPayoutRmbTradefee(int payoutRmbTradefee) {
		this.payoutRmbTradefee = payoutRmbTradefee;
	}
	public int getPayoutRmbDrawcash() {
		return payoutRmbDrawcash;
	}
	public void setPayoutRmbDrawcash(int payoutRmbDrawcash) {
		this.payoutRmbDrawcash = payoutRmbDrawcash;
	}
	public int getPayoutRmbDrawcashfee() {
		return payoutRmbDrawcashfee;
	}
	public void setPayoutRmbDrawcashfee(int payoutRmbDrawcashfee) {
		this.payoutRmbDrawcashfee = payoutRmbDrawcashfee;
	}
	public int getPayoutRefundTrade() {
		return payoutRefundTrade;
	}
	public void setPayoutRefundTrade(int payoutRefundTrade) {
		this.payoutRefundTrade = payoutRefundTrade;
	}
	/**
	 * Bean tools derive the property name from getnData1 as written, so renaming the field or its
	 * accessors changes that property name for any mapping that relies on it.
	 */
	public int getnData1() {
		return nData1;
	}
	public void setnData1(int nData1) {
		this.nData1 = nData1;
	}
	public int getnData2() {
		return nData2;
	}
	public void setnData2(int nData2) {
		this.nData2 = nData2;
	}
	public String getStrData1() {
		return strData1;
	}
	public void setStrData1(String strData1) {
		this.strData1 = strData1;
	}
	public String getStrData2() {
		return strData2;
	}
	public void setStrData2(String strData2) {
		this.strData2 = strData2;
	}
	public int getLastmodified() {
		return lastmodified;
	}
	public void setLastmodified(int lastmodified) {
		this.lastmodified = lastmodified;
	}
	
	
}
