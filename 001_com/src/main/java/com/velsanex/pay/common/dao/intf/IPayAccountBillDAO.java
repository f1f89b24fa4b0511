/*
 * MyBatis mapper for the pay_account_bill table, read and written by PayAccountBillInfoCache. It
 * fetches one bill by serial id and user, counts and lists a user's bills in total or for one
 * bill_type, and inserts a bill. Each count uses the same filter as its list, so a count equals
 * the length of the matching list.
 */
package com.velsanex.pay.common.dao.intf;

import com.velsanex.pay.common.bean.PayAccountBillInfo;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface IPayAccountBillDAO {

	public static final String TABLE_NAME = "`pay_account_bill`";
	@Select("select * from "
			+ TABLE_NAME
			+ " where serial_id=#{serid} and `userid`=#{userid} ")
	@ResultMap("PayAccountBillInfoMap")
	public PayAccountBillInfo getSinglePayAccountBill(@Param("serid") long serid, @Param("userid") long userid);
	
	@Select("select count(*) from "
			+ TABLE_NAME
			+ " where `userid`=#{userid} ")
	public int countPayAccountBill(long  userid);
	
	/**
	 * Ordered by serial_id descending, so the highest serial ids come first and the cache's first
	 * page holds them.
	 */
	@Select("select * from "
			+ TABLE_NAME
			+ " where `userid`=#{userid}  order by `serial_id` desc")
	public List<Long> listPayAccountBill(long  userid);
	
	@Select("select count(*) from "
			+ TABLE_NAME
			+ " where `userid`=#{userid}  and bill_type=#{type} ")
	public int countPayAccountBillPart(@Param("userid") long userid,@Param("type") long type);
	
	@Select("select * from "
			+ TABLE_NAME
			+ " where `userid`=#{userid} and bill_type=#{type}  order by `serial_id` desc")
	public List<Long> listPayAccountBillPart(@Param("userid") long userid,@Param("type") long type);
	
	
	/**
	 * A plain insert with no duplicate-key clause, unlike the upserts in the other mappers. Its
	 * boolean result decides whether PayAccountBillInfoCache drops the user's count and list keys.
	 */
	@Insert("insert into "
			+ TABLE_NAME
			+ "("
			+ "serial_id,"
			+ "userid,"
			+ "the_other_userid,"
			+ "billid,"
			+ "bill_time,"
			+ "bill_type,"
			+ "income_normal,"
			+ "income_fee,"
			+ "payout_normal,"
			+ "payout_fee,"
			+ "coupon_money,"
			+ "coupon_serial_id,"
			+ "pay_gift_voucher,"
			+ "pay_from_rmb,"
			+ "pay_from_other,"
			+ "pay_from_bank,"
			+ "blance_rmb,"
			+ "blance_other,"
			+ "ip,"
			+ "strBark1,"
			+ "strBark2,"
			+ "nData1," 
			+ "nData2"
			+") values ("
			+"#{serialId},"
			+"#{userid},"
			+"#{theOtherUserid},"
			+"#{billid},"
			+"#{billTime},"
			+"#{billType},"
			+"#{incomeNormal},"
			+"#{incomeFee},"
			+"#{payoutNormal},"
			+"#{payoutFee},"
			+"#{couponMoney},"
			+"#{couponSerialId},"
			+"#{payGiftVoucher},"
			+"#{payFromRmb},"
			+"#{payFromOther},"
			+"#{payFromBank},"
			+"#{blanceRmb},"
			+"#{blanceOther},"
			+"#{ip},"
			+"#{strBark1},"
			+"#{strBark2},"
			+"#{nData1},"
			+"#{nData2}"
			+")")
	public boolean insertPayAccountBill(PayAccountBillInfo payAccountBillInfo);
	
	
}
