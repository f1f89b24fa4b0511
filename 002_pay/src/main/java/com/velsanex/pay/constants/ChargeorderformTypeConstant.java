/*
 * Holds the two int codes that tell charge orders from payment orders.
 */
package com.velsanex.pay.constants;

public class ChargeorderformTypeConstant {
	//充值:0
		public static final int CHARGE = 0;
		
		//支付:1
		public static final int PAY = 1;
}
