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
	 * @param nUserid
	 * @return
	 */
	String toGetAlipayUrl(Map<String,String> sParaTemp,int payType,long nUserid,int nRmbS,int nGifeS);
	
	
	/**
	 * Takes the notification fields as a flat name-to-value map and returns an order form.
	 */
	Chargeorderform alipayNofity(Map<String, String> params);
	/**
	 * 修改订单状态;
	 * @param orderId
	 * @return
	 */
	Chargeorderform updateOrderPayState(String orderId,int payState,String errCode,String errCodeDes);
	
	
	/*
	 * 微信
	 */
	String getWxPayCodeUrl(UnifiedOrderReqData unifiedOrderReqData,long uid,int payType,int nRmbS,int nGifeS);
	
	/**
	 * Receives both the WeChat transaction id and the merchant trade number; the result is the
	 * WeChat order-query response object.
	 */
	OrderQueryResData queryWxOrder(String transactionId,String outTradeNo);
	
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
	 * @param serid
	 * @param userid
	 * @return
	 */
	PayAccountBillInfo getSinglePayAccountBill(long serid,long userid);

	/**
	 * 获取交易记录数量;
	 * @param userid
	 * @return
	 */
	int countPayAccountBill(long userid,int type);

	/**
	 * 获取交易记录列表;
	 * @param userid
	 * @return
	 */
	List<PayAccountBillInfo> listPayAccountBill(long userid,int type, int start,int rows);
	/**
	 * 更新交易记录;
	 * @param payAccountBillInfo
	 * @return
	 */
	long UpdatePayAccountBill(PayAccountBillInfo payAccountBillInfo);


}
