/*
 * MyBatis type handler that maps TIMESTAMP columns to Integer seconds since the epoch: reads
 * divide milliseconds by 1000 and cast to int, and writes multiply back by 1000.
 */
package com.velsanex.pay.common.typehandler;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedJdbcTypes;
import org.apache.ibatis.type.MappedTypes;
import org.apache.ibatis.type.TypeHandler;

@MappedTypes({ Integer.class })
@MappedJdbcTypes({ JdbcType.TIMESTAMP })
public class Timestamp2IntTypeHandler implements TypeHandler<Integer> {

	@Override
	public Integer getResult(ResultSet rs, String columnName) throws SQLException {
		Timestamp ts = rs.getTimestamp(columnName);
		// Division drops the sub-second part, so 1500123456789 ms becomes 1500123456; a SQL NULL
		// maps to null.
		return ts == null ? null : (int) (ts.getTime() / 1000);
	}

	@Override
	public Integer getResult(ResultSet rs, int columnIndex) throws SQLException {
		Timestamp ts = rs.getTimestamp(columnIndex);
		return ts == null ? null : (int) (ts.getTime() / 1000);
	}

	@Override
	public Integer getResult(CallableStatement cs, int columnIndex) throws SQLException {
		Timestamp ts = cs.getTimestamp(columnIndex);
		return ts == null ? null : (int) (ts.getTime() / 1000);
	}

	@Override
	public void setParameter(PreparedStatement stmt, int i, Integer parameter, JdbcType jdbcType) throws SQLException {
		if (parameter == null) {
			// A null parameter is written as the epoch instant, not as SQL NULL, so reading it
			// back gives 0.
			stmt.setTimestamp(i, new Timestamp(0));
		} else {
			// 1000L makes the multiplication long, so large second counts do not overflow int
			// before conversion.
			stmt.setTimestamp(i, new Timestamp(1000L * parameter));
		}
	}

}
