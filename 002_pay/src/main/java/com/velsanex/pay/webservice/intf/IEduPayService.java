/*
 * Remote operations of the payment service: account read, charge order creation, lookup by bill id
 * or by index, user and bill id, state check, and reporting a payment's success or failure.
 */
package com.velsanex.pay.webservice.intf;

import com.velsanex.pay.bean.Chargeorderform;
import com.velsanex.pay.bean.PayAccount;

public interface IEduPayService {

	PayAccount getPayAccount(long nUserid);

	Chargeorderform GenChargeOrder(long nUserid, int nChargeType, int nRmbS, int nGifeS, int nPaygateway,
			int bankcode, String strOptIp);

	int CheckChargeOrderState(String orderid);

	Chargeorderform getChargeorderform(long index, long nUserid, String orderid);

	Chargeorderform getChargeorderform(String orderid);

	int chargeorderpaySuccess(Chargeorderform form);

	int chargeorderpayFailed(Chargeorderform form);
}
