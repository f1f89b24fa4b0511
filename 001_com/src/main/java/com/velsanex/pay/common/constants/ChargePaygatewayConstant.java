/*
 * Integer payment-gateway codes, numbered 1 through 3.
 */
package com.velsanex.pay.common.constants;

public class ChargePaygatewayConstant {

	public static final int weixin =1;
	public static final int alipapa =2;
	public static final int bank =3;

}
