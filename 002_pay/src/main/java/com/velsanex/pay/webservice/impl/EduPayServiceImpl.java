/*
 * Implements the pay web service on top of the order and account mappers. GenChargeOrder takes a
 * new index from the remote ID service and stores a new order. Callers later pass an updated order
 * to chargeorderpaySuccess or chargeorderpayFailed, which first match it against the stored row by
 * index, user id and bill id. On success the order is saved and the user's account totals are
 * raised by its amounts. getPayAccount and chargeorderpaySuccess are synchronized, so their
 * account reads and writes run one at a time per service instance.
 */
package com.velsanex.pay.webservice.impl;

import com.velsanex.pay.bean.Chargeorderform;
import com.velsanex.pay.bean.PayAccount;
import com.velsanex.pay.config.SystemConfigs;
import com.velsanex.pay.constants.ChargePayOrderStateConstant;
import com.velsanex.pay.constants.ChargeorderformTypeConstant;
import com.velsanex.pay.dao.intf.IChargeorderformDAO;
import com.velsanex.pay.dao.intf.IPayAccountDAO;
import com.velsanex.pay.rmi.ServiceManager;
import com.velsanex.pay.webservice.intf.IEduPayService;
import com.tortatix.sns.util.DateUtils;

import java.sql.Timestamp;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

import pwrd.id.webservice.intf.IPwrdID;

public class EduPayServiceImpl implements IEduPayService {
	
	@Autowired
	private IChargeorderformDAO chargeorderformDAO;
	@Autowired
	private IPayAccountDAO payAccountDAO;
	
	/**
	 * Taken from ServiceManager when the instance is built. It is null if proxy creation failed,
	 * and GenChargeOrder then catches the resulting exception and returns null.
	 */
	private IPwrdID idService = ServiceManager.getIdService();
	

	@Override
	public synchronized PayAccount getPayAccount(long nUserid) {
		// A zero or negative user id is rejected with null before any database access.
		if (nUserid <= 0) {
			System.out.println(DateUtils.timeToString(DateUtils.now())+" getPayAccount error, userid:"+nUserid);
			return null;
		}
		
		PayAccount entry = payAccountDAO.getSinglePayAccount(nUserid);
		// A missing account is created with the bean's default values and saved at once, so later
		// calls find a row.
		if (entry == null) {
			entry = new PayAccount();
			entry.setUserid(nUserid);
			payAccountDAO.insertOrUpdatePayAccount(entry);
		}
		return entry;
	}

	@Override
	public Chargeorderform GenChargeOrder(long nUserid, int nChargeType,
			int nRmbS, int nGifeS, int nPaygateway, int bankcode, String strOptIp) {
		System.out.println(DateUtils.timeToString(DateUtils.now())+" GenChargeOrder:"+nUserid+" type: "+nChargeType+" rmb: "+nRmbS+" gateway:"+nPaygateway+" bankcode:"+bankcode);
		// Only types from CHARGE to PAY inclusive are accepted; any other type returns null and
		// stores nothing.
		if (nChargeType < ChargeorderformTypeConstant.CHARGE || nChargeType > ChargeorderformTypeConstant.PAY) {
			return null;
		}
		
		Chargeorderform entry = new Chargeorderform();
		try {
			// Any failure here, from the remote ID call or the insert, is caught below and the
			// method returns null.
			long index = this.idService.getNewID(SystemConfigs.ID_GEN_KEY_CHARGEORDERFORM_INDEX);
			entry.setCreatedate(new Timestamp(System.currentTimeMillis()));
			entry.setUserid(nUserid);
			entry.setChargetype(nChargeType);
			entry.setIndex(index);
			// The bill id joins user id, index and type with no separator: user 42, index 1007,
			// type 1 gives "4210071".
			String orderString = String.valueOf(nUserid)+String.valueOf(index)+String.valueOf(nChargeType);
			entry.setBillid(orderString);
			
			// The paid and ordered amounts both start at nRmbS. orderstatus is not set, so it
			// keeps the bean's default.
			entry.setPayamount(nRmbS);
			entry.setOrderamount(nRmbS);
			entry.setGiftamount(nGifeS);
			entry.setPaymentGateway(nPaygateway);
			entry.setBankcode(bankcode);
			entry.setIp(strOptIp);
			chargeorderformDAO.insertOrUpdateChargeorderform(entry);
			System.out.println(DateUtils.timeToString(DateUtils.now())+" GenChargeOrder gen orderid: "+orderString);
		} catch (Exception e) {
			
			e.printStackTrace();
			entry = null;
		}		
		return entry;
	}

	@Override
	public int CheckChargeOrderState(String orderid) {
		// Success wins at once. Otherwise a failed row sets the result, and notdeal stays when
		// neither is found: rows [failed, success] give success, and [failed, other] give failed.
		int nState = ChargePayOrderStateConstant.notdeal;
		try {
			List<Chargeorderform> orderList = chargeorderformDAO.listChargeorderformByOrderid(orderid);
			if (orderList != null) {
				for (Chargeorderform entry : orderList) {
					if (entry.getOrderstatus() == ChargePayOrderStateConstant.success) {
						nState = ChargePayOrderStateConstant.success;
						break;
					} else if (entry.getOrderstatus() == ChargePayOrderStateConstant.failed) {
						nState = entry.getOrderstatus();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Wrapped unchecked so the caller sees the database error instead of a state value.
			throw new RuntimeException(e);
		}
		
		return nState;
	}

	@Override
	public Chargeorderform getChargeorderform(long index, long nUserid, String orderid) {
		Chargeorderform form = chargeorderformDAO.getSingleChargeorderform(index);
		// A row is found by index but discarded when its user id or bill id differs from the
		// caller's, so a mismatched triple yields null.
		if (form != null && (form.getUserid() != nUserid || !form.getBillid().equals(orderid))) {
			form = null;
		}
		
		System.out.println(DateUtils.timeToString(DateUtils.now())+" getChargeorderform  index: "+index+" userid: "+nUserid+" orderid:"+orderid+" restult "+(form!=null));
		return form;
	}
	
	@Override
	public Chargeorderform getChargeorderform(String orderid) {
		Chargeorderform form = chargeorderformDAO.getSingleChargeorderformByOrderid(orderid);
		
		System.out.println(DateUtils.timeToString(DateUtils.now())+" getChargeorderform  orderid: "+orderid);
		return form;
	}

	@Override
	public synchronized int chargeorderpaySuccess(Chargeorderform form) {
		if (form == null) {
			return -1;
		}
		
		// The caller's form must match a stored order on all three keys; otherwise the result is
		// -2.
		Chargeorderform dbform = getChargeorderform(form.getIndex(),form.getUserid(),form.getBillid());
		if (dbform == null) {
			System.out.println(DateUtils.timeToString(DateUtils.now())+" updateChargeorderform not exist! index: "+form.getIndex()+" userid: "+form.getUserid()+" orderid:"+form.getBillid());
			return -2;
		}
		// An order that is already successful returns 0 without touching the account, so a
		// repeated success report does not credit twice.
		if (dbform.getOrderstatus() == ChargePayOrderStateConstant.success) {
			System.out.println(DateUtils.timeToString(DateUtils.now())+" updateChargeorderform already paid! index: "+form.getIndex()+" userid: "+form.getUserid()+" orderid:"+form.getBillid());
			return 0;
		}
		
		System.out.println(DateUtils.timeToString(DateUtils.now())+" updateChargeorderform index: "+form.getIndex()+" userid: "+form.getUserid()+" orderid:"+form.getBillid());
		// The caller's form, including its status, replaces the stored order before the account is
		// credited.
		chargeorderformDAO.insertOrUpdateChargeorderform(form);
		
		PayAccount entry = payAccountDAO.getSinglePayAccount(form.getUserid());
		// An account that is absent is built in memory and saved by the upsert below.
		if (entry == null) {
			entry = new PayAccount();
			entry.setUserid(form.getUserid());
		}
		
		// Example CHARGE: orderamount 100, giftamount 10 and balance 50 give blance_rmb 150,
		// blance_other raised by 10, and both income counters raised to match.
		if (form.getChargetype() == ChargeorderformTypeConstant.CHARGE) {
			entry.setBlanceRmb(entry.getBlanceRmb()+form.getOrderamount());
			entry.setBlanceOther(entry.getBlanceOther()+form.getGiftamount());
			entry.setIncomeRmbCharge(entry.getIncomeRmbCharge()+form.getOrderamount());
			entry.setIncomeOther(entry.getIncomeOther()+form.getGiftamount());
			System.out.println(DateUtils.timeToString(DateUtils.now())+" 用户充值, userid:"+form.getUserid()+" rmb: "+form.getOrderamount()+" gift: "+form.getGiftamount()+" tradeseq:"+form.getTradeseq()+" gateway: "+form.getPaymentGateway());
		} else if (form.getChargetype() == ChargeorderformTypeConstant.PAY) {
			entry.setIncomeRmbCharge(entry.getIncomeRmbCharge()+form.getOrderamount());
			entry.setPayoutRmbTrade(entry.getPayoutRmbTrade()+form.getOrderamount());
			System.out.println(DateUtils.timeToString(DateUtils.now())+" 用户支付, userid:"+form.getUserid()+" rmb: "+form.getOrderamount()+" tradeseq:"+form.getTradeseq()+" gateway: "+form.getPaymentGateway());
		}
		
		payAccountDAO.insertOrUpdatePayAccount(entry);
		return 0;
	}

	@Override
	public int chargeorderpayFailed(Chargeorderform form) {
		if (form == null) {
			return -1;
		}
		
		Chargeorderform dbform = getChargeorderform(form.getIndex(),form.getUserid(),form.getBillid());
		if (dbform == null) {
			System.out.println(DateUtils.timeToString(DateUtils.now())+" chargeorderpayFailed not exist! index: "+form.getIndex()+" userid: "+form.getUserid()+" orderid:"+form.getBillid());
			return -2;
		}

		chargeorderformDAO.insertOrUpdateChargeorderform(form);
		return 0;
	}

}
