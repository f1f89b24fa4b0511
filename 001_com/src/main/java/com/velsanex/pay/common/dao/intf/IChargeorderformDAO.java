/*
 * MyBatis mapper for the pay_chargeorderform table. It lists a user's or a billid's order forms
 * with the newest createdate first, fetches one by serial_id, and inserts or updates one row. Rows
 * map through the ChargeorderformMap result map, and only the two list queries carry
 * @AllDataSource.
 */
package com.velsanex.pay.common.dao.intf;

import com.velsanex.pay.common.bean.Chargeorderform;
import com.velsanex.pay.common.support.AllDataSource;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;

public interface IChargeorderformDAO {
	public static final String TABLE_NAME = "`pay_chargeorderform`";
	@Select("select * from " + TABLE_NAME + " where `userid`=#{userid} ORDER BY `createdate` desc")
	@ResultMap("ChargeorderformMap")
	@AllDataSource
	public List<Chargeorderform> listChargeorderformByUserid(long userid);
	/**
	 * The orderid argument is compared with the billid column, not with serial_id.
	 */
	@Select("select * from " + TABLE_NAME + " where `billid`=#{orderid} ORDER BY `createdate` desc")
	@ResultMap("ChargeorderformMap")
	@AllDataSource
	public List<Chargeorderform> listChargeorderformByOrderid(String orderid);
	@Select("select * from " + TABLE_NAME + " where `serial_id`=#{serialId} ")
	@ResultMap("ChargeorderformMap")
	public Chargeorderform getSingleChargeorderform(String serialId);

	/**
	 * On a duplicate key the existing row is updated in place. serial_id, userid, createdate and
	 * giftamount are left out of the update list, so they keep the values from the first insert.
	 * Bean properties bind in camelCase, so paymentGateway fills the payment_gateway column.
	 */
	@Insert("insert into " + TABLE_NAME + "(`serial_id`,"
			+ "`userid`," + "`billid`," + "`createdate`," + "`payamount`,"
			+"orderstatus,"+ "`payment_gateway`," + "`bankcode`,"
			+ "`paymentdate`," + "`chargetype`," + "`tradeseq`," + "`fee`,"
			+ "`orderamount`," + "`giftamount`," + "`ip`," + "`terminal`"

			+ ") values ("
			+ "#{serialId},"
			+ "#{userid},"
			+ "#{billid},"
			+ "#{createdate},"
			+ "#{payamount},"
			+ "#{orderstatus},"
			+ "#{paymentGateway},"
			+ "#{bankcode},"
			+ "#{paymentdate},"
			+ "#{chargetype},"
			+ "#{tradeseq},"
			+ "#{fee},"
			+ "#{orderamount},"
			+ "#{giftamount},"
			+ "#{ip},"
			+ "#{terminal}"
			+ ") "
			+ "on duplicate key update "
			+ "`billid`=#{billid},"
			+ "`payamount`=#{payamount},"
			+ "orderstatus=#{orderstatus},"
			+ "`payment_gateway`=#{paymentGateway},"
			+ "`bankcode`=#{bankcode}," + "`paymentdate`=#{paymentdate}," + "`chargetype`=#{chargetype}," 
			+ "`tradeseq`=#{tradeseq}," + "`fee`=#{fee}," 
			+ "`orderamount`=#{orderamount}," 
			+ "`ip`=#{ip}," 
			+"`terminal`=#{terminal}"
					)
	public boolean insertOrUpdateChargeorderform(
			Chargeorderform chargeorderform);
	
}
