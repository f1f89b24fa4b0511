/*
 * Two integer order-form type codes, CHARGE 0 and PAY 1.
 */
package com.velsanex.pay.common.constants;

public class ChargeorderformTypeConstant {

	//0表示充值记录,1表示交易记录
	public static final int CHARGE = 0;
	public static final int PAY = 1;
	
}
