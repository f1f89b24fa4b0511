/*
 * MyBatis mapper over the charge-order table, registered as a Spring repository. It lists a user's
 * orders or the orders with a given bill id, newest first, and fetches one order by its index or
 * bill id. It also writes a whole order with a single upsert. Every query maps rows through the
 * ChargeorderformMap result map. The two list queries also carry @AllDataSource.
 */
package com.velsanex.pay.dao.intf;

import com.velsanex.pay.bean.Chargeorderform;
import com.velsanex.pay.dao.AllDataSource;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface IChargeorderformDAO {
	
	/**
	 * Backtick quoting and the "on duplicate key update" clause below are MySQL syntax.
	 */
	static final String TABLE_NAME = "`pay_chargeorderform`";

	/**
	 * Returns every order of the user, newest createdate first; MyBatis gives an empty list when
	 * none match.
	 */
	@SuppressWarnings("unchecked")
	@Select("select * from "+TABLE_NAME+" where `userid`=#{userid} ORDER BY `createdate` desc")
	@ResultMap(value="ChargeorderformMap")
	@AllDataSource
	public List<Chargeorderform> listChargeorderformByUserid(long userid);
	
	/**
	 * The order id argument is compared with the billid column; with a single parameter MyBatis
	 * binds it whatever name the placeholder uses.
	 */
	@SuppressWarnings("unchecked")
	@Select("select * from "+TABLE_NAME+" where `billid`=#{orderid} ORDER BY `createdate` desc")
	@ResultMap(value="ChargeorderformMap")
	@AllDataSource
	public List<Chargeorderform> listChargeorderformByOrderid(String orderid);
	
	/**
	 * `index` is backticked because INDEX is a reserved word in MySQL. Returns null when no row
	 * matches, and MyBatis throws if more than one row comes back.
	 */
	@Select("select * from "+TABLE_NAME+" where `index`=#{index} ")
	@ResultMap(value="ChargeorderformMap")
	public Chargeorderform getSingleChargeorderform(long index);
	
	/**
	 * Single-row lookup by bill id: null when absent, and a MyBatis exception if two rows share
	 * the bill id.
	 */
	@Select("select * from "+TABLE_NAME+" where `billid`=#{orderid} ")
	@ResultMap(value="ChargeorderformMap")
	public Chargeorderform getSingleChargeorderformByOrderid(String orderid);
	
	/**
	 * Upsert: on a key clash, index, userid, billid, createdate and giftamount keep their stored
	 * values and all other listed columns take the bean's values. MyBatis turns the affected-row
	 * count into the boolean.
	 */
	@Insert("insert into "+TABLE_NAME+"("
			+ "`index`,"
			+ "`userid`,"
			+ "`billid`,"
			+ "`createdate`,"
			+ "`payamount`,"
			+ "`orderstatus`,"
			+ "`payment_gateway`,"
			+ "`bankcode`,"
			+ "`paymentdate`,"
			+ "`chargetype`,"
			+ "`tradeseq`,"
			+ "`fee`,"
			+ "`orderamount`,"
			+ "`giftamount`,"
			+ "`ip`,"
			+ "`terminal`)" +
			" values " +
			"(#{index},"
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
			+ "#{terminal})"
			+ " on duplicate key update " +
					"`payamount`=#{payamount},"
					+ "`orderstatus`=#{orderstatus},"
					+ "`payment_gateway`=#{paymentGateway},"
					+ "`bankcode`=#{bankcode},"
					+ "`paymentdate`=#{paymentdate},"
					+ "`chargetype`=#{chargetype},"
					+ "`tradeseq`=#{tradeseq},"
					+ "`fee`=#{fee},"
					+ "`orderamount`=#{orderamount},"
					+ "`ip`=#{ip},"
					+ "`terminal`=#{terminal}")
	public boolean insertOrUpdateChargeorderform(Chargeorderform chargeorderform);

}
