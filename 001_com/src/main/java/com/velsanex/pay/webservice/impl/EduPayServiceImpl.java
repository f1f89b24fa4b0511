/*
 * Records charge and pay orders, builds Alipay and WeChat payment requests for them, applies
 * gateway results to order status and to the user's PayAccount, and passes bill reads and inserts
 * to PayAccountBillInfoCache. GenChargeOrder saves each order it creates as notdeal under a
 * generated serial id, which is sent as out_trade_no; Alipay notifications load the order by that
 * id. chargeorderpaySuccess credits the account only when the stored status differs, so a repeated
 * notice credits nothing.
 */
package com.velsanex.pay.webservice.impl;

import com.velsanex.pay.alipay.service.AlipayControl;
import com.velsanex.pay.alipay.util.AlipayNotify;
import com.velsanex.pay.common.bean.Chargeorderform;
import com.velsanex.pay.common.bean.PayAccount;
import com.velsanex.pay.common.bean.PayAccountBillInfo;
import com.velsanex.pay.common.bean.PayUserSafeInfo;
import com.velsanex.pay.common.cache.PayAccountBillInfoCache;
import com.velsanex.pay.common.config.SystemConfigs;
import com.velsanex.pay.common.constants.ChargePayOrderStateConstant;
import com.velsanex.pay.common.constants.ChargePaygatewayConstant;
import com.velsanex.pay.common.constants.ChargeorderformTypeConstant;
import com.velsanex.pay.common.dao.intf.IChargeorderformDAO;
import com.velsanex.pay.common.dao.intf.IPayAccountDAO;
import com.velsanex.pay.common.dao.intf.IPayUserSafeDAO;
import com.velsanex.pay.common.rmi.ServiceManager;
import com.velsanex.pay.webservice.intf.IEduPayService;
import com.velsanex.pay.wxpay.protocol.orderquery.OrderQueryReqData;
import com.velsanex.pay.wxpay.protocol.orderquery.OrderQueryResData;
import com.velsanex.pay.wxpay.protocol.unifiedorder.UnifiedOrderReqData;
import com.velsanex.pay.wxpay.protocol.unifiedorder.UnifiedOrderResData;
import com.velsanex.pay.wxpay.util.RequestHandler;
import com.velsanex.pay.wxpay.util.Signature;
import com.velsanex.pay.wxpay.util.XMLParser;
import com.tortatix.sns.util.CommonFunction;
import com.tortatix.sns.util.DateUtils;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

import pwrd.id.webservice.intf.IPwrdID;

public class EduPayServiceImpl implements IEduPayService {

	private static Logger logger = Logger.getLogger(EduPayServiceImpl.class);
	
	@Autowired
	private IChargeorderformDAO chargeorderformDAO;

	@Autowired
	private IPayAccountDAO payAccountDAO;

	@Autowired
	private IPayUserSafeDAO payUserSafeDAO;

	@Autowired
	private PayAccountBillInfoCache payAccountBillInfoCache;

	/**
	 * Taken from ServiceManager as each instance is built; null when the Hessian proxy could not
	 * be created.
	 */
	private IPwrdID idService = ServiceManager.getIdService();

	/**
	 * 获取用户的
	 */
	@Override
	public synchronized PayAccount getPayAccount(long nUserid) {
		if (nUserid <= 0) {
			System.out.println(DateUtils.timeToString(DateUtils.now()) + " getPayAccount error, userid:" + nUserid);
			return null;
		}

		// Non-positive ids give null before this point; a user with no stored account gets an
		// empty one saved on first read, and synchronized keeps the lookup and insert together for
		// calls on this instance.
		PayAccount payAccount = payAccountDAO.getSinglePayAccount(nUserid);
		if (payAccount == null) {
			payAccount = new PayAccount();
			payAccount.setUserid(nUserid);
			payAccountDAO.insertOrUpdatePayAccount(payAccount);
		}

		return payAccount;
	}

	/**
	 * 更新用户的现金流信息
	 */
	@Override
	public int updatePayAccount(PayAccount payAccount) {
		if (payAccountDAO.insertOrUpdatePayAccount(payAccount)) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * 查询订单是否已支付，防止重复支付
	 */
	@Override
	public boolean orderHadpay(String orderid) {
		// True as soon as any row under this order id has status success; a null or empty list, or
		// rows in other states, give false.
		List<Chargeorderform> list = chargeorderformDAO.listChargeorderformByOrderid(orderid);
		if (list != null) {
			for (Chargeorderform chargeorderform : list) {
				if (chargeorderform.getOrderstatus() == ChargePayOrderStateConstant.success) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * 生成充值订单
	 * 
	 * @param nUserid
	 * @param orderid
	 *            判断是否为系统订单号
	 * @param nChargeType
	 * @param nRmbS
	 * @param nGifeS
	 * @param nPaygateway
	 * @param bankcode
	 * @param strOptIp
	 */
	private Chargeorderform GenChargeOrder(long nUserid, String orderid, int nChargeType, int nRmbS, int nGifeS,
			int nPaygateway, int bankcode, String strOptIp) {
		// Saves a new notdeal order and returns it, or null when the charge type is out of range
		// or saving throws.
		System.out.println(DateUtils.timeToString(DateUtils.now()) + " GenChargeOrder:" + nUserid + " type: "
				+ nChargeType + " rmb: " + nRmbS + " gateway:" + nPaygateway + " bankcode:" + bankcode);
		Chargeorderform chargeorderform = null;

		// Only types from CHARGE to PAY inclusive pass; anything else returns before a row is
		// written.
		if (nChargeType < ChargeorderformTypeConstant.CHARGE || nChargeType > ChargeorderformTypeConstant.PAY)
			return null;

		chargeorderform = new Chargeorderform();

		try {
			// User id followed by epoch milliseconds, padded with random digits to 30 characters:
			// user 42 at 1500000000000 gives 15 characters plus 15 random digits; longer ids stay
			// as they are.
			String serialid = String.valueOf(nUserid) + System.currentTimeMillis();
			if (serialid.length() < 30) {
				serialid = serialid + CommonFunction.getRandomStringOlnyNumbers(30 - serialid.length());
			}
			chargeorderform.setCreatedate(new Timestamp(System.currentTimeMillis()));
			chargeorderform.setUserid(nUserid);
			chargeorderform.setChargetype(nChargeType);
			chargeorderform.setSerialId(serialid);
			// With no caller order id the serial id doubles as bill id; otherwise the caller's id
			// is kept as bill id.
			if (StringUtils.isEmpty(orderid))
				chargeorderform.setBillid(serialid);
			else
				chargeorderform.setBillid(orderid);

			chargeorderform.setOrderstatus(ChargePayOrderStateConstant.notdeal);
			chargeorderform.setPayamount(nRmbS);
			chargeorderform.setOrderamount(nRmbS);
			chargeorderform.setGiftamount(nGifeS);
			chargeorderform.setPaymentGateway(nPaygateway);
			chargeorderform.setBankcode(bankcode);
			chargeorderform.setIp(strOptIp);
			chargeorderformDAO.insertOrUpdateChargeorderform(chargeorderform);

			System.out.println(DateUtils.timeToString(DateUtils.now()) + " GenChargeOrder gen orderid: " + serialid);
		} catch (Exception e) {
			// Any failure, including the insert, becomes a null order, and both gateway methods
			// then return null.
			e.printStackTrace();
			chargeorderform = null;
		}

		return chargeorderform;
	}

	/**
	 * 产生支付宝订单的URL
	 * 
	 * @param sParaTemp
	 * @param payType
	 *            充值方式
	 * @param nUserid
	 * @param nRmbS
	 * @param nGifeS
	 * @return
	 */
	@Override
	public String toGetAlipayUrl(Map<String, String> sParaTemp, int payType, long nUserid, int nRmbS, int nGifeS) {
		Chargeorderform chargeorderform = null;

		// Charges get a fresh bill id, while pays keep the request's out_trade_no as bill id; any
		// other payType creates no order and returns null.
		if (payType == ChargeorderformTypeConstant.CHARGE) { // 充值
			chargeorderform = GenChargeOrder(nUserid, null, payType, nRmbS, nGifeS, ChargePaygatewayConstant.alipapa, 0,
					sParaTemp.get("exter_invoke_ip"));
		} else if (payType == ChargeorderformTypeConstant.PAY) { // 支付
			chargeorderform = GenChargeOrder(nUserid, sParaTemp.get("out_trade_no"), payType, nRmbS, nGifeS, ChargePaygatewayConstant.alipapa, 0,
					sParaTemp.get("exter_invoke_ip"));
		}

		if (chargeorderform == null)
			return null;

		// out_trade_no is replaced by the serial id so alipayNofity can load the order from the
		// value Alipay sends back.
		sParaTemp.put("out_trade_no", chargeorderform.getSerialId());

		return AlipayControl.toGetAlipayUrl(sParaTemp);
	}

	private Chargeorderform getChargeorderform(String serialid) {
		Chargeorderform chargeorderform = chargeorderformDAO.getSingleChargeorderform(serialid);

		System.out.println(DateUtils.timeToString(DateUtils.now()) + " getChargeorderform  serialid: " + serialid);

		return chargeorderform;
	}

	/**
	 * Saves an order whose status the caller already set and, only if that status differs from the
	 * stored one, credits the account. Returns -1 for null, -2 when no stored order has its serial
	 * id, else 0; synchronized so two notices on this instance cannot both pass the check.
	 */
	private synchronized int chargeorderpaySuccess(Chargeorderform chargeorderform) {
		if (chargeorderform == null)
			return -1;

		Chargeorderform existChargeorderform = getChargeorderform(chargeorderform.getSerialId());
		if (existChargeorderform == null) {
			System.out.println(DateUtils.timeToString(DateUtils.now())
					+ " updateChargeorderform not exist! serialid: " + chargeorderform.getSerialId() + " userid: "
					+ chargeorderform.getUserid() + " orderid:" + chargeorderform.getBillid());

			return -2;
		}

		System.out.println(DateUtils.timeToString(DateUtils.now()) + " updateChargeorderform serialid: "
				+ chargeorderform.getSerialId() + " userid: " + chargeorderform.getUserid() + " serialid:"
				+ chargeorderform.getSerialId());

		// The write comes before the comparison, but existChargeorderform was read earlier and
		// still holds the old status.
		chargeorderformDAO.insertOrUpdateChargeorderform(chargeorderform);

		// 保存下
		if (chargeorderform.getOrderstatus() == existChargeorderform.getOrderstatus()) {
			System.out.println("状态相同，不更新数据，避免多次调用的时候，金额重复增加，就怕万一, status: "
					+ existChargeorderform.getOrderstatus());
			return 0;
		}

		PayAccount payAccount = payAccountDAO.getSinglePayAccount(chargeorderform.getUserid());
		if (payAccount == null) {
			payAccount = new PayAccount();
			payAccount.setUserid(chargeorderform.getUserid());
		}

		// A charge of 100 rmb with 10 gift raises blanceRmb and incomeRmbCharge by 100 and
		// blanceOther and incomeOther by 10.
		if (chargeorderform.getChargetype() == ChargeorderformTypeConstant.CHARGE) {
			payAccount.setBlanceRmb(payAccount.getBlanceRmb() + chargeorderform.getOrderamount());
			payAccount.setBlanceOther(payAccount.getBlanceOther() + chargeorderform.getGiftamount());

			payAccount.setIncomeRmbCharge(payAccount.getIncomeRmbCharge() + chargeorderform.getOrderamount());
			payAccount.setIncomeOther(payAccount.getIncomeOther() + chargeorderform.getGiftamount());

			System.out.println(DateUtils.timeToString(DateUtils.now()) + " 用户充值, userid:"
					+ chargeorderform.getUserid() + " rmb: " + chargeorderform.getOrderamount() + " gift: "
					+ chargeorderform.getGiftamount() + " tradeseq:" + chargeorderform.getTradeseq() + " gateway: "
					+ chargeorderform.getPaymentGateway());
		} else if (chargeorderform.getChargetype() == ChargeorderformTypeConstant.PAY) {
			// A pay adds the amount to both charge income and trade payout and leaves the balances
			// unchanged.
			payAccount.setIncomeRmbCharge(payAccount.getIncomeRmbCharge() + chargeorderform.getOrderamount());
			payAccount.setPayoutRmbTrade(payAccount.getPayoutRmbTrade() + chargeorderform.getOrderamount());

			System.out.println(DateUtils.timeToString(DateUtils.now()) + " 用户支付, userid:"
					+ chargeorderform.getUserid() + " rmb: " + chargeorderform.getOrderamount() + " tradeseq:"
					+ chargeorderform.getTradeseq() + " gateway: " + chargeorderform.getPaymentGateway());
		}

		payAccountDAO.insertOrUpdatePayAccount(payAccount);

		return 0;
	}

	/**
	 * Saves the order with the caller's new status when a stored order with its serial id exists,
	 * leaving the account untouched; returns -1 for null, -2 when not found, 0 after saving.
	 */
	public int chargeorderpayFailed(Chargeorderform chargeorderform) {
		if (chargeorderform == null)
			return -1;

		Chargeorderform existChargeorderform = getChargeorderform(chargeorderform.getSerialId());
		if (existChargeorderform == null) {
			System.out.println(DateUtils.timeToString(DateUtils.now())
					+ " chargeorderpayFailed not exist! serialid: " + chargeorderform.getSerialId() + " userid: "
					+ chargeorderform.getUserid() + " orderid:" + chargeorderform.getBillid());

			return -2;
		}

		// 保存下
		chargeorderformDAO.insertOrUpdateChargeorderform(chargeorderform);
		return 0;
	}

	/**
	 * 支付宝支付回调
	 * 
	 * @param sParaTemp
	 * @return
	 */
	@Override
	public Chargeorderform alipayNofity(Map<String, String> sParaTemp) {
		// After AlipayNotify.verify accepts the parameters, TRADE_FINISHED or TRADE_SUCCESS marks
		// the order named by out_trade_no as success with Alipay's trade number and the current
		// time, then credits the account. Gives null on failed verification, a missing order,
		// another status, or any exception.
		String out_trade_no = sParaTemp.get("out_trade_no"); // 获取订单号
		String trade_no = sParaTemp.get("trade_no"); // 获取交易流水号
		String trade_status = sParaTemp.get("trade_status"); // 获取交易状态
		System.out.println("alipaycallback： 订单号：" + out_trade_no + " 交易流水号：" + trade_no + " 交易结果：" + trade_status);
		try {
			// 计算得出通知验证结果
			boolean verifyResult = AlipayNotify.verify(sParaTemp);
			if (verifyResult) {
				// 验证成功
				Chargeorderform chargeorderform = null;
				// A missing trade_status throws here and is caught below, giving null.
				if (trade_status.equals("TRADE_FINISHED")) {
					// 判断该笔订单是否在商户网站中已经做过处理
					// 如果没有做过处理，根据订单号（out_trade_no）在商户网站的订单系统中查到该笔订单的详细，
					// 并执行商户的业务程序
					// 请务必判断请求时的total_fee、seller_id与通知时获取的total_fee、seller_id为一致的
					// 如果有做过处理，不执行商户的业务程序
					chargeorderform = getChargeorderform(out_trade_no);
					if (chargeorderform != null) {
						// Orders already marked success are skipped; the status must be set before
						// chargeorderpaySuccess, whose comparison with the stored row decides
						// whether to credit.
						if (chargeorderform.getOrderstatus() != ChargePayOrderStateConstant.success) {
							chargeorderform.setTradeseq(trade_no);
							chargeorderform.setPaymentdate(new Timestamp(System.currentTimeMillis()));
							chargeorderform.setOrderstatus(ChargePayOrderStateConstant.success);

							// 计算钱包结余
							chargeorderpaySuccess(chargeorderform);
						} else {
							System.out.println("订单已经更新成功了，不能重复操作");
						}
					}

					// 注意：
					// 该种交易状态只在两种情况下出现
					// 1、开通了普通即时到账，买家付款成功后。
					// 2、开通了高级即时到账，从该笔交易成功时间算起，过了签约时的可退款时限（如：三个月以内可退款、一年以内可退款等）后。
					return chargeorderform;
				} else if (trade_status.equals("TRADE_SUCCESS")) {
					chargeorderform = getChargeorderform(out_trade_no);
					if (chargeorderform != null) {
						if (chargeorderform.getOrderstatus() != ChargePayOrderStateConstant.success) {
							chargeorderform.setTradeseq(trade_no);
							chargeorderform.setPaymentdate(new Timestamp(System.currentTimeMillis()));
							chargeorderform.setOrderstatus(ChargePayOrderStateConstant.success);

							// 计算钱包结余
							chargeorderpaySuccess(chargeorderform);
						} else {
							System.out.println("订单已经更新成功了，不能重复操作");
						}
					}

					// 注意：
					// 该种交易状态只在一种情况下出现——开通了高级即时到账，买家付款成功后。
				}
				System.out.println("返回给支付宝success");

				// Any other verified status reaches here with chargeorderform still null.
				return chargeorderform;
			} else {
				System.out.println("返回给支付宝fail");
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/************ 微信 *************/
	/*微信生成订单*/
	@Override
	public String getWxPayCodeUrl(UnifiedOrderReqData unifiedOrderReqData, long uid, int payType, int nRmbS, int nGifeS) {
		// Creates the local order, puts its serial id into out_trade_no, signs the request, posts
		// it to the WeChat unifiedorder API and returns code_url from the parsed XML reply. Any
		// other payType sends the request with its own out_trade_no and no local order.
		if (payType == ChargeorderformTypeConstant.CHARGE) { // 充值
			Chargeorderform chargeorderform = GenChargeOrder(uid, null, payType, nRmbS, nGifeS, ChargePaygatewayConstant.weixin, 0, unifiedOrderReqData.getSpbill_create_ip());
			if (chargeorderform == null)
				return null;
			unifiedOrderReqData.setOut_trade_no(chargeorderform.getSerialId());
		} else if (payType == ChargeorderformTypeConstant.PAY) { // 支付
			//订单已存在，直接入库即可
			Chargeorderform chargeorderform = GenChargeOrder(uid, unifiedOrderReqData.getOut_trade_no(), payType, nRmbS, nGifeS, ChargePaygatewayConstant.weixin, 0, unifiedOrderReqData.getSpbill_create_ip());
			if (chargeorderform == null)
				return null;
			unifiedOrderReqData.setOut_trade_no(chargeorderform.getSerialId());
		}
		
		//签名
		unifiedOrderReqData.setSign("");
		// The signature is computed from the request as it stands, so out_trade_no is set before
		// this.
		unifiedOrderReqData.setSign(Signature.getSign(unifiedOrderReqData));
		//请求微信生成二维码
		RequestHandler requestHandler = new RequestHandler();
		String resXml = requestHandler.sendPost(SystemConfigs.WX_API_URL + "/pay/unifiedorder", unifiedOrderReqData);
		
		//解析返回值
		UnifiedOrderResData unifiedOrderResData = (UnifiedOrderResData) XMLParser.getObjectFromXML(resXml, UnifiedOrderResData.class);
		return unifiedOrderResData.getCode_url();
	}

	/**
	 *微信查询支付结果 
	 */
	@Override
	public OrderQueryResData queryWxOrder(String transactionId, String outTradeNo) {
		// Queries WeChat by transaction id and merchant order number, signed like the unified
		// order, and returns the parsed reply without reading or changing any local order.
		RequestHandler requestHandler = new RequestHandler();
		OrderQueryReqData orderQueryReqData = new OrderQueryReqData(transactionId,outTradeNo);
		//签名
		orderQueryReqData.setSign("");
		orderQueryReqData.setSign(Signature.getSign(orderQueryReqData));
		String resXml = requestHandler.sendPost(SystemConfigs.WX_API_URL + "/pay/orderquery", orderQueryReqData);
		
		return (OrderQueryResData) XMLParser.getObjectFromXML(resXml,OrderQueryResData.class);
	}

	/**
	 * 微信支付完成后修改订单
	 */
	@Override
	public Chargeorderform updateOrderPayState(String orderId,int payState,String errCode,String errCodeDes) {
		// Success goes through chargeorderpaySuccess, which may credit the account, and any other
		// state through chargeorderpayFailed, which only saves the order; null when no order is
		// stored under orderId.
		logger.info("订单["+orderId+"]支付完成,错误码："+errCode+",错误描述："+errCodeDes);
		Chargeorderform chargeorderform = chargeorderformDAO.getSingleChargeorderform(orderId);
		if (chargeorderform == null) {
			System.out.println(DateUtils.timeToString(DateUtils.now())
					+ " weixin error orderid: " + orderId);
			return null;
		}		
		// Setting the status first lets chargeorderpaySuccess see a change; a repeated success
		// finds the stored status already success and credits nothing.
		chargeorderform.setOrderstatus(payState);
		if(payState == ChargePayOrderStateConstant.success){
			chargeorderpaySuccess(chargeorderform);
		}else{
			chargeorderpayFailed(chargeorderform);
		}
		return chargeorderform;
	}

	/**
	 * 更新安全信息
	 */
	@Override
	public int updatePayUserSafeInfo(PayUserSafeInfo payUserSafeInfo) {
		// Stamps the current time before saving and returns 0 without looking at the DAO result.
		payUserSafeInfo.setLastupdateTime(new Timestamp(System.currentTimeMillis()));
		payUserSafeDAO.insertOrUpdatePayAccount(payUserSafeInfo);
		return 0;
	}

	/**
	 * 根据用户id 获取用户安全信息
	 */
	@Override
	public PayUserSafeInfo getPayUserSafeInfoById(long uid) {
		return payUserSafeDAO.getPayUserSafeInfo(uid);
	}

	@Override
	public PayAccountBillInfo getSinglePayAccountBill(long serid, long userid) {
		return payAccountBillInfoCache.getSinglePayAccountBill(serid, userid);
	}

	@Override
	public int countPayAccountBill(long userid, int type) {
		// A negative type counts all the user's bills; zero or more counts only bills of that
		// type, and listPayAccountBill below uses the same rule.
		if (type < 0) {
			return payAccountBillInfoCache.countPayAccountBill(userid);
		}

		return payAccountBillInfoCache.countPayAccountBillPart(userid, type);
	}

	@Override
	public List<PayAccountBillInfo> listPayAccountBill(long userid, int type, int start, int rows) {
		if (type < 0) {
			return payAccountBillInfoCache.listPayAccountBill(userid, start, rows);
		}

		return payAccountBillInfoCache.listPayAccountBillPart(userid, type, start, rows);
	}

	@Override
	public long UpdatePayAccountBill(PayAccountBillInfo bean) {
		// Inserts a new bill: the serial id comes from the remote id service, is set on the bean
		// and returned when the cache insert succeeds, else 0.
		long serialid = idService.getNewID(SystemConfigs.ID_PAY_ACCOUNTBILL_INDEX);
		bean.setSerialId(serialid);
		if (payAccountBillInfoCache.insertPayAccountBill(bean))
			return serialid;
		return 0;
	}
}
