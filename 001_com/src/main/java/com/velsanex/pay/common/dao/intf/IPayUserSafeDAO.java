/*
 * MyBatis mapper for pay_user_safe rows keyed by uid; it reads one row through PayUserSafeInfoMap
 * and inserts or updates one.
 */
package com.velsanex.pay.common.dao.intf;

import com.velsanex.pay.common.bean.PayUserSafeInfo;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface IPayUserSafeDAO {

	public static final String TABLE_NAME = "`pay_user_safe`";
	@Select("select * from "
			+ TABLE_NAME
			+ " where `uid`=#{userid} ")
	@ResultMap("PayUserSafeInfoMap")
	public PayUserSafeInfo getPayUserSafeInfo(long userid);
	
	/**
	 * A duplicate uid rewrites pay_pwd, safe_mobile and lastupdate_time together, so all three
	 * must be set on each call. getPayUserSafeInfo compares its userid argument with this same uid
	 * column.
	 */
	@Insert("insert into " + TABLE_NAME + "(" 
			+ "uid," 
			+ "pay_pwd," 
			+ "safe_mobile," 
			+ "lastupdate_time"
			+ ") values ("
			+ "#{uid}," 
			+ "#{payPwd}," 
			+ "#{safeMobile}," 
			+ "#{lastupdateTime}"
			+ ") on duplicate key update " 
			+ "`pay_pwd`=#{payPwd}," 
			+ "`safe_mobile`=#{safeMobile}," 
			+ "`lastupdate_time`=#{lastupdateTime}")
	public boolean insertOrUpdatePayAccount(PayUserSafeInfo payUserSafeInfo);
	
	
}
