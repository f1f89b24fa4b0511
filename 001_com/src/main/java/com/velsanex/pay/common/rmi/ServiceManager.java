/*
 * Holds one Hessian client proxy for the IPwrdID service, built once in a static initializer from
 * the configured URL and shared through a static getter.
 */
package com.velsanex.pay.common.rmi;

import com.caucho.hessian.client.HessianProxyFactory;
import com.velsanex.pay.common.config.SystemConfigs;

import pwrd.id.webservice.intf.IPwrdID;

public class ServiceManager {

	private static IPwrdID idService = null;

	private static HessianProxyFactory factory = new HessianProxyFactory();
	
	static {
		try {
			idService = (IPwrdID) factory.create(IPwrdID.class, SystemConfigs.PWRD_ID_SERVICE_URL);
		} catch (Exception e) {
			// If proxy creation throws, only the stack trace is printed, and getIdService returns
			// null from then on.
			e.printStackTrace();
		}
	}

	public static IPwrdID getIdService() {
		return idService;
	}

}
