/*
 * MyBatis mapper for the pay_account table, keyed by userid. It reads one account through
 * PayAccountMap and writes one with an insert that becomes a full-row update when the key already
 * exists.
 */
package com.velsanex.pay.common.dao.intf;

import com.velsanex.pay.common.bean.PayAccount;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface IPayAccountDAO {

	public static final String TABLE_NAME = "`pay_account`";
	/**
	 * Expects at most one row per userid: with no row MyBatis returns null, and with more than one
	 * it throws TooManyResultsException.
	 */
	@Select("select * from "+ TABLE_NAME+ " where `userid`=#{userid} ")
	@ResultMap("PayAccountMap")
	public PayAccount getSinglePayAccount(long userid);
	
	/**
	 * On a duplicate key every column except userid is rewritten, so the bean must carry the
	 * account's full current state. For example, a bean holding only a new blanceRmb overwrites
	 * every income and payout total with whatever its other fields hold. Properties map to
	 * snake_case columns, so incomeRmbCharge fills income_rmb_charge, while nData1, nData2,
	 * strData1 and strData2 keep their column names.
	 */
	@Insert("insert into " + TABLE_NAME + "("
			+ "`userid`," 
			+"`blance_rmb`,"
			+"`blance_other`,"
			+"gift_voucher,"
			+"`income_rmb_charge`,"
			+"`income_rmb_trade`,"
			+"`income_refund_drawcash`,"
			+"`income_refund_drawcashfee`," 
			+"`income_refund_trade`,"
			+"`income_refund_tradefee`,"
			+"`income_other`,"
			+"`payout_rmb_trade`,"
			+"`payout_rmb_tradefee`,"
			+"`payout_rmb_drawcash`,"
			+"`payout_rmb_drawcashfee`,"
			+"`payout_refund_trade`,"
			+"payout_refund_tradefee,"
			+"`nData1`,"
			+"`nData2`,"
			+"`strData1`,"
			+"`strData2`"
			+ ") values (" 
			+ "#{userid}," 
			+"#{blanceRmb},"
			+"#{blanceOther},"
			+"#{giftVoucher},"
			+"#{incomeRmbCharge},"
			+"#{incomeRmbTrade},"
			+"#{incomeRefundDrawcash},"
			+"#{incomeRefundDrawcashfee},"
			+"#{incomeRefundTrade},"
			+"#{incomeRefundTradefee},"
			+"#{incomeOther},"
			+"#{payoutRmbTrade},"
			+"#{payoutRmbTradefee},"
			+"#{payoutRmbDrawcash},"
			+"#{payoutRmbDrawcashfee},"
			+"#{payoutRefundTrade},"
			+"#{payoutRefundTradefee},"
			+"#{nData1},"
			+"#{nData2},"
			+"#{strData1},"
			+"#{strData2}"
			+ ") on duplicate key update " 
			+ "`blance_rmb`=#{blanceRmb}," 
			+ "`blance_other`=#{blanceOther}," 
			+ "gift_voucher=#{giftVoucher}," 
			+ "`income_rmb_charge`=#{incomeRmbCharge}," 
			+ "`income_rmb_trade`=#{incomeRmbTrade}," 
			+ "`income_refund_drawcash`=#{incomeRefundDrawcash}," 
			+ "`income_refund_drawcashfee`=#{incomeRefundDrawcashfee}," 
			+ "`income_refund_trade`=#{incomeRefundTrade}," 
			+ "`income_refund_tradefee`=#{incomeRefundTradefee}," 
			+ "`income_other`=#{incomeOther},"
			+"`payout_rmb_trade`=#{payoutRmbTrade},"
			+"`payout_rmb_tradefee`=#{payoutRmbTradefee},"
			+"`payout_rmb_drawcash`=#{payoutRmbDrawcash},"
			+"`payout_rmb_drawcashfee`=#{payoutRmbDrawcashfee},"
			+"`payout_refund_trade`=#{payoutRefundTrade},"
			+"payout_refund_tradefee=#{payoutRefundTradefee},"
			+"`nData1`=#{nData1}," 
			+"`nData2`=#{nData2}," 
			+"`strData1`=#{strData1}," 
			+"`strData2`=#{strData2}" 
			)
	public boolean insertOrUpdatePayAccount(PayAccount payAccount);
	
	
}
