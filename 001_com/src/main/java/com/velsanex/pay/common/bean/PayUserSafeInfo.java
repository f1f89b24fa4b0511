/*
 * Serializable per-user record that pairs a uid with a payment password string, a mobile number
 * and a last-update time, held as plain state.
 */
package com.velsanex.pay.common.bean;

import java.io.Serializable;
import java.sql.Timestamp;

public class PayUserSafeInfo extends AbstractBean implements Serializable {

	private static final long serialVersionUID = -8537096892295725641L;
	
	private long uid;
	/**
	 * The setter stores the password string exactly as given; no hashing or format check happens
	 * in this class.
	 */
	private String payPwd;
	private String safeMobile;
	private Timestamp lastupdateTime;
	
	public long getUid() {
		return uid;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}
	public String getPayPwd() {
		return payPwd;
	}
	public void setPayPwd(String payPwd) {
		this.payPwd = payPwd;
	}
	public String getSafeMobile() {
		return safeMobile;
	}
	public void setSafeMobile(String safeMobile) {
		this.safeMobile = safeMobile;
	}
	public Timestamp getLastupdateTime() {
		return lastupdateTime;
	}
	public void setLastupdateTime(Timestamp lastupdateTime) {
		this.lastupdateTime = lastupdateTime;
	}
	

}
