/*
 * Mutable serializable snapshot of one user's wallet: current balances plus running income and
 * payout totals per category, all held as long amounts in the units the field comments state. Each
 * field is written through its own setter with no checks. Nothing in this class keeps the balances
 * in step with the income and payout totals, so any code that changes one must update the related
 * fields itself.
 */
package com.velsanex.pay.common.bean;

import java.io.Serializable;

public class PayAccount extends AbstractBean implements Serializable {

	/**
	 * Explicit version id; changing it or the field types breaks reading of previously serialized
	 * accounts.
	 */
	private static final long serialVersionUID = 201511101523L;
	
	private long userid;		//用户ID
	/**
	 * Balances are long, so they can hold sums beyond the int range used by single bill and order
	 * amounts.
	 */
	private long blanceRmb;		//用户人民币余额
	/**
	 * At one point per fen, a stored value of 1500 equals 15.00 RMB worth of points.
	 */
	private long blanceOther;	//用户积分（以人民币为单位，1积分=1分钱）
	private long giftVoucher;	//礼品券，（以人民币为单位，目前没有用到）

	// 下面的数据，所有费用类的数据，都是以人民币为单位。
	private long incomeRmbCharge;		//【收入】充值（收入）
	/**
	 * Each income and payout counter is an independent long with no logic in its setter. For
	 * example, recording a trade refund means the caller adjusts incomeRefundTrade or
	 * payoutRefundTrade and also blanceRmb. This class never changes one of these fields in
	 * response to another.
	 */
	private long incomeRmbTrade;		//【收入】交易（来卖萌赚的钱）
	private long incomeRefundDrawcash;	//【收入】退款本金（网上充值提现，银行退回来的钱，提币失败）
	private long incomeRefundDrawcashfee;	//【收入】购买勋章退回的费用损失
	private long incomeRefundTrade;		//【收入】交易退款（用户赚钱给卖萌平台的分成--提币失败）
	private long incomeRefundTradefee;	//【收入】交易服务费的退回
	private long incomeOther;		//【收入】其它收入
	private long payoutRmbTrade;	//【支出】交易付款（付给卖萌）
	private long payoutRmbTradefee;	//【支出】付给卖萌的服务费
	private long payoutRmbDrawcash;	//【支出】银行提现（从卖萌账户划走钱）
	private long payoutRmbDrawcashfee;//【支出】银行提现服务费支出
	private long payoutRefundTrade;	//【支出】交易付款退款
	private long payoutRefundTradefee;//【支出】交易付款的服务费退款
	
	/**
	 * Reserved slots with no meaning assigned in this class; their accessors only copy values in
	 * and out.
	 */
	private int nData1;		//预留字段
	private int nData2;		//预留字段
	private String strData1;//预留字段
	private String strData2;//预留字段
	/**
	 * The last-update time is stored as an int rather than a Timestamp, so its unit and epoch are
	 * whatever the writing code uses.
	 */
	private int lastmodified;//数据最后更新时间
	
	public long getUserid() {
		return userid;
	}
	public void setUserid(long userid) {
		this.userid = userid;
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
	public long getGiftVoucher() {
		return giftVoucher;
	}
	public void setGiftVoucher(long giftVoucher) {
		this.giftVoucher = giftVoucher;
	}
	public long getIncomeRmbCharge() {
		return incomeRmbCharge;
	}
	public void setIncomeRmbCharge(long incomeRmbCharge) {
		this.incomeRmbCharge = incomeRmbCharge;
	}
	public long getIncomeRmbTrade() {
		return incomeRmbTrade;
	}
	public void setIncomeRmbTrade(long incomeRmbTrade) {
		this.incomeRmbTrade = incomeRmbTrade;
	}
	public long getIncomeRefundDrawcash() {
		return incomeRefundDrawcash;
	}
	public void setIncomeRefundDrawcash(long incomeRefundDrawcash) {
		this.incomeRefundDrawcash = incomeRefundDrawcash;
	}
	public long getIncomeRefundDrawcashfee() {
		return incomeRefundDrawcashfee;
	}
	public void setIncomeRefundDrawcashfee(long incomeRefundDrawcashfee) {
		this.incomeRefundDrawcashfee = incomeRefundDrawcashfee;
	}
	public long getIncomeRefundTrade() {
		return incomeRefundTrade;
	}
	public void setIncomeRefundTrade(long incomeRefundTrade) {
		this.incomeRefundTrade = incomeRefundTrade;
	}
	public long getIncomeRefundTradefee() {
		return incomeRefundTradefee;
	}
	public void setIncomeRefundTradefee(long incomeRefundTradefee) {
		this.incomeRefundTradefee = incomeRefundTradefee;
	}
	public long getIncomeOther() {
		return incomeOther;
	}
	public void setIncomeOther(long incomeOther) {
		this.incomeOther = incomeOther;
	}
	public long getPayoutRmbTrade() {
		return payoutRmbTrade;
	}
	public void setPayoutRmbTrade(long payoutRmbTrade) {
		this.payoutRmbTrade = payoutRmbTrade;
	}
	public long getPayoutRmbTradefee() {
		return payoutRmbTradefee;
	}
	public void setPayoutRmbTradefee(long payoutRmbTradefee) {
		this.payoutRmbTradefee = payoutRmbTradefee;
	}
	public long getPayoutRmbDrawcash() {
		return payoutRmbDrawcash;
	}
	public void setPayoutRmbDrawcash(long payoutRmbDrawcash) {
		this.payoutRmbDrawcash = payoutRmbDrawcash;
	}
	public long getPayoutRmbDrawcashfee() {
		return payoutRmbDrawcashfee;
	}
	public void setPayoutRmbDrawcashfee(long payoutRmbDrawcashfee) {
		this.payoutRmbDrawcashfee = payoutRmbDrawcashfee;
	}
	public long getPayoutRefundTrade() {
		return payoutRefundTrade;
	}
	public void setPayoutRefundTrade(long payoutRefundTrade) {
		this.payoutRefundTrade = payoutRefundTrade;
	}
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
	/**
	 * These accessors come after the reserved fields but work like every other pair: a direct read
	 * and write with no checks.
	 */
	public long getPayoutRefundTradefee() {
		return payoutRefundTradefee;
	}
	public void setPayoutRefundTradefee(long payoutRefundTradefee) {
		this.payoutRefundTradefee = payoutRefundTradefee;
	}
	
	

}
