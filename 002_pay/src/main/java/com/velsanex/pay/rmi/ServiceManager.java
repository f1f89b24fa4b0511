/*
 * Holds one shared Hessian client proxy for the IPwrdID service, built once when the class loads
 * from the configured service URL.
 */
package com.velsanex.pay.rmi;

import com.caucho.hessian.client.HessianProxyFactory;
import com.velsanex.pay.config.SystemConfigs;

import pwrd.id.webservice.intf.IPwrdID;

public class ServiceManager {
	
	//所有rmi的定义
	private static IPwrdID idService = null;
	private static HessianProxyFactory factory = new HessianProxyFactory();

	
	public static IPwrdID getIdService() {
		return idService;
	}
	
	//静态初始化, rmi只初始化,不打开连接
	static{
		try {
			// Creating the proxy opens no connection. If creation fails, the error is only printed
			// and getIdService returns null.
			idService = (IPwrdID)factory.create(IPwrdID.class, SystemConfigs.PWRD_ID_SERVICE_URL);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
