/*
 * MyBatis mapper for per-user pay accounts, registered as a Spring repository. It reads the
 * account row by user id and writes the whole row back with one upsert. Because the write replaces
 * values instead of adding to them, callers read the account, change the totals in memory and then
 * save it. The service layer uses it this way to credit charges and payments.
 */
package com.velsanex.pay.dao.intf;

import com.velsanex.pay.bean.PayAccount;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface IPayAccountDAO {
	
	/**
	 * Table name in MySQL backtick quoting, shared by both statements.
	 */
	static final String TABLE_NAME = "`pay_account`";
	
	/**
	 * Returns null when the user has no account row.
	 */
	@Select("select * from "+TABLE_NAME+" where `userid`=#{userid} ")
	@ResultMap(value="PayAccountMap")
	public PayAccount getSinglePayAccount(long userid);
	
	/**
	 * On a duplicate key every column except userid is overwritten with the bean's current value.
	 * Totals are therefore replaced, not incremented, so a caller that works from a stale read
	 * overwrites newer totals. The blance_ column spellings must match the table as they stand.
	 */
	@Insert("insert into "+TABLE_NAME+"("
			+ "`userid`,"
			+ "`blance_rmb`,"
			+ "`blance_other`,"
			+ "`income_rmb_charge`,"
			+ "`income_rmb_trade`,"
			+ "`income_refund_drawcash`,"
			+ "`income_refund_drawcashfee`,"
			+ "`income_refund_trade`,"
			+ "`income_refund_tradefee`,"
			+ "`income_other`,"
			+ "`payout_rmb_trade`,"
			+ "`payout_rmb_tradefee`,"
			+ "`payout_rmb_drawcash`,"
			+ "`payout_rmb_drawcashfee`,"
			+ "`payout_refund_trade`,"
			+ "`nData1`,"
			+ "`nData2`,"
			+ "`strData1`,"
			+ "`strData2`)" +
			" values " +
			"(#{userid},"
			+ "#{blanceRmb},"
			+ "#{blanceOther},"
			+ "#{incomeRmbCharge},"
			+ "#{incomeRmbTrade},"
			+ "#{incomeRefundDrawcash},"
			+ "#{incomeRefundDrawcashfee},"
			+ "#{incomeRefundTrade},"
			+ "#{incomeRefundTradefee},"
			+ "#{incomeOther},"
			+ "#{payoutRmbTrade},"
			+ "#{payoutRmbTradefee},"
			+ "#{payoutRmbDrawcash},"
			+ "#{payoutRmbDrawcashfee},"
			+ "#{payoutRefundTrade},"
			+ "#{nData1},"
			+ "#{nData2},"
			+ "#{strData1},"
			+ "#{strData2})"
			+ " on duplicate key update " +
					"`blance_rmb`=#{blanceRmb},"
					+ "`blance_other`=#{blanceOther},"
					+ "`income_rmb_charge`=#{incomeRmbCharge},"
					+ "`income_rmb_trade`=#{incomeRmbTrade},"
					+ "`income_refund_drawcash`=#{incomeRefundDrawcash},"
					+ "`income_refund_drawcashfee`=#{incomeRefundDrawcashfee},"
					+ "`income_refund_trade`=#{incomeRefundTrade},"
					+ "`income_refund_tradefee`=#{incomeRefundTradefee},"
					+ "`income_other`=#{incomeOther},"
					+ "`payout_rmb_trade`=#{payoutRmbTrade},"
					+ "`payout_rmb_tradefee`=#{payoutRmbTradefee},"
					+ "`payout_rmb_drawcash`=#{payoutRmbDrawcash},"
					+ "`payout_rmb_drawcashfee`=#{payoutRmbDrawcashfee},"
					+ "`payout_refund_trade`=#{payoutRefundTrade},"
					+ "`nData1`=#{nData1},"
					+ "`nData2`=#{nData2},"
					+ "`strData1`=#{strData1},"
					+ "`strData2`=#{strData2}")
	public boolean insertOrUpdatePayAccount(PayAccount entry);

}
