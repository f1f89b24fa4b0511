package com.velsanex.pay.webservice.intf;

import com.velsanex.pay.common.bean.Chargeorderform;
import com.velsanex.pay.common.bean.PayAccount;
import com.velsanex.pay.common.bean.PayAccountBillInfo;
import com.velsanex.pay.common.bean.PayUserSafeInfo;
import com.velsanex.pay.wxpay.protocol.orderquery.OrderQueryResData;
import com.velsanex.pay.wxpay.protocol.unifiedorder.UnifiedOrderReqData;

import java.util.List;
import java.util.Map;

/**
 * type=1 余额支付<br>
 *  type=2 支付宝<br>
 *   type=3 微信支付<br>
 *    type=4 银联支付<br>
 */
public interface IEduPayService {
	
	/**
	 * 获取用户账户信息;
	 * @param userId
	 * @return
	 */
	PayAccount getPayAccount(long userId);
	
	int updatePayAccount(PayAccount payAccount);
	
	/**
	 * 判断订单号是否已经支付;
	 * @param orderId
	 * @return
	 */
	boolean orderHadpay(String orderId);
	
	/**
	 * 获取支付宝支付地址
	 * @param userId
	 * @return
	 */
	String toGetAlipayUrl(Map<String,String> add_other_pars,int userId,long rmb,int type,int uintValue);
	
	
	/**
	 * Takes the notification fields as a flat name-to-value map and returns an order form.
	 */
	Chargeorderform alipayNofity(Map<String, String> params);
	/**
	 * 修改订单状态;
	 * @param orderId
	 * @return
	 */
	Chargeorderform updateOrderPayState(String orderId,int state,String Out_id,String trade__status);
	
	
	/*
	 * 微信
	 */
	String getWxPayCodeUrl(UnifiedOrderReqData unifiedRequestData,long userId,int rmd,int type,int productType);
	
	/**
	 * Receives both the WeChat transaction id and the merchant trade number; the result is the
	 * WeChat order-query response object.
	 */
	OrderQueryResData queryWxOrder(String transactionId,String Ourtradeno);
	
	/**
	 * 修改用户安全信息;
	 * @param payUserSafeInfo
	 * @return
	 */
	int updatePayUserSafeInfo(PayUserSafeInfo payUserSafeInfo);
	
	/**
	 * 获取用户siginKey;
	 * @param id
	 * @return
	 */
	PayUserSafeInfo getPayUserSafeInfoById(long id);
	
	/***
	 * 获取交易信息;
	 * @param userId
	 * @return
	 */
	PayAccountBillInfo getSinglePayAccountBill(long userId,long targetId);

	/**
	 * 获取交易记录数量;
	 * @param userId
	 * @return
	 */
	int countPayAccountBill(long userId,int state);

	/**
	 * 获取交易记录列表;
	 * @param userId
	 * @return
	 */
	List<PayAccountBillInfo> listPayAccountBill(long userId,int index, int limit,int state);
	/**
	 * 更新交易记录;
	 * @param payAccountBillInfo
	 * @return
	 */
	long UpdatePayAccountBill(PayAccountBillInfo payAccountBillInfo);


}
