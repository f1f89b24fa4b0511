/*
 * Drives the charge-order service through a Hessian proxy served from a local HttpServer and
 * checks results against the tables through a JdbcTemplate on masterDataSource. start() runs once:
 * IdServer, then the Spring context, the JdbcTemplate, the exporter's HTTP context and the proxy;
 * stop() shuts the server and context. Orders come from GenChargeOrder, with arguments userid,
 * charge type, rmb, gift, gateway, bank code and ip. State is then changed through the service or
 * by direct SQL.
 */
package com.velsanex.pay.webservice.impl;

import static org.junit.Assert.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.remoting.caucho.HessianServiceExporter;

import com.caucho.hessian.client.HessianProxyFactory;
import com.sun.net.httpserver.HttpServer;
import com.velsanex.pay.bean.Chargeorderform;
import com.velsanex.pay.bean.PayAccount;
import com.velsanex.pay.config.SystemConfigs;
import com.velsanex.pay.dao.DataSourceContextHolder;
import com.velsanex.pay.dao.intf.IChargeorderformDAO;
import com.velsanex.pay.dao.intf.IPayAccountDAO;
import com.velsanex.pay.webservice.intf.IEduPayService;

import standin.IdServer;

/**
 * Calls the service over Hessian, through the exporter of applicationContext.xml, against MariaDB
 * (002_pay/sql/schema.sql) and the ID stand-in (started here unless it already runs).
 */
public class EduPayServiceImplTest {

	private static ClassPathXmlApplicationContext context;
	private static HttpServer server;
	private static IEduPayService service;
	private static JdbcTemplate jdbc;
	/**
	 * A new random id per test instance, 1000000..1000999999, keeps each test's account and orders
	 * apart.
	 */
	private long userid = 1000000 + new Random().nextInt(1000000000);

	@BeforeClass
	public static void start() throws Exception {
		try {
			IdServer.main(new String[] { String.valueOf(URI.create(SystemConfigs.PWRD_ID_SERVICE_URL).getPort()) });
		} catch (BindException alreadyRunning) {
		}
		context = new ClassPathXmlApplicationContext("applicationContext.xml");
		jdbc = new JdbcTemplate(context.getBean("masterDataSource", DataSource.class));
		HessianServiceExporter exporter = context.getBean(HessianServiceExporter.class);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/EduPayService", exchange -> {
			// The reply is chunked, with unknown length. Any Throwable from the exporter is
			// wrapped as the IOException the handler may throw.
			exchange.sendResponseHeaders(200, 0);
			try (InputStream in = exchange.getRequestBody(); OutputStream out = exchange.getResponseBody()) {
				exporter.invoke(in, out);
			} catch (Throwable t) {
				throw new IOException(t);
			}
		});
		server.start();
		HessianProxyFactory factory = new HessianProxyFactory();
		// IEduPayService has two getChargeorderform methods. Overloading mode lets the proxy tell
		// them apart by argument types instead of by name alone.
		factory.setOverloadEnabled(true);
		service = (IEduPayService) factory.create(IEduPayService.class,
				"http://127.0.0.1:" + server.getAddress().getPort() + "/EduPayService");
	}

	@AfterClass
	public static void stop() {
		server.stop(0);
		context.close();
	}

	@Test
	public void getPayAccountStoresAZeroAccountOnFirstRead() {
		PayAccount first = service.getPayAccount(userid);
		assertEquals(userid, first.getUserid());
		assertEquals(0, first.getBlanceRmb());
		PayAccount stored = service.getPayAccount(userid);
		// The second read sees a positive lastmodified, so the first read stored the zero account.
		assertTrue("read back from the table", stored.getLastmodified() > 0);
		assertEquals(0, stored.getIncomeRmbCharge());
		assertNull(service.getPayAccount(0));
		assertNull(service.getPayAccount(-5));
		// Zeroing lastmodified directly and reading 0 back shows each read returns the row as it
		// stands.
		jdbc.update("update `pay_account` set `lastmodified`=0 where `userid`=?", userid);
		assertEquals(0, service.getPayAccount(userid).getLastmodified());
	}

	@Test
	public void genChargeOrderTakesItsIndexFromTheIdService() {
		// Charge types 1 and 0 both succeed. Each order takes a new, larger index from the ID
		// service.
		Chargeorderform order = service.GenChargeOrder(userid, 1, 300, 0, 1, 7, "10.0.0.9");
		Chargeorderform next = service.GenChargeOrder(userid, 0, 300, 0, 1, 7, "10.0.0.9");
		assertTrue(next.getIndex() > order.getIndex());
		// The billid joins userid, index and the digit 1 as text: userid 1000001 with index 57
		// gives 1000001571.
		assertEquals("" + userid + order.getIndex() + "1", order.getBillid());
		Chargeorderform stored = service.getChargeorderform(order.getBillid());
		assertEquals(order.getIndex(), stored.getIndex());
		assertEquals(300, stored.getOrderamount());
		assertEquals("10.0.0.9", stored.getIp());
		// Charge types 2 and -1 are refused with null.
		assertNull(service.GenChargeOrder(userid, 2, 300, 0, 1, 7, "10.0.0.9"));
		assertNull(service.GenChargeOrder(userid, -1, 300, 0, 1, 7, "10.0.0.9"));
	}

	@Test
	public void checkChargeOrderStateFollowsTheStoredStatus() {
		Chargeorderform order = service.GenChargeOrder(userid, 0, 100, 0, 2, 0, "ip");
		// A fresh order reads 0, the direct updates show the state follows orderstatus, and an
		// unknown billid also reads 0.
		assertEquals(0, service.CheckChargeOrderState(order.getBillid()));
		jdbc.update("update `pay_chargeorderform` set `orderstatus`=? where `billid`=?", -1, order.getBillid());
		assertEquals(-1, service.CheckChargeOrderState(order.getBillid()));
		jdbc.update("update `pay_chargeorderform` set `orderstatus`=? where `billid`=?", 1, order.getBillid());
		assertEquals(1, service.CheckChargeOrderState(order.getBillid()));
		assertEquals(0, service.CheckChargeOrderState("no-such-bill"));
	}

	@Test
	public void getChargeorderformNeedsTheSameUserAndBillId() {
		Chargeorderform order = service.GenChargeOrder(userid, 0, 100, 0, 2, 0, "ip");
		assertEquals(order.getBillid(), service.getChargeorderform(order.getIndex(), userid, order.getBillid()).getBillid());
		// A different userid or a billid with an extra digit gives null, so all three values must
		// match.
		assertNull(service.getChargeorderform(order.getIndex(), userid + 1, order.getBillid()));
		assertNull(service.getChargeorderform(order.getIndex(), userid, order.getBillid() + "9"));
		assertNull(service.getChargeorderform("no-such-bill"));
	}

	@Test
	public void paySuccessCreditsRechargesAndPaymentsOnce() throws Exception {
		Chargeorderform recharge = service.GenChargeOrder(userid, 0, 500, 20, 2, 0, "ip");
		// The reported copy carries orderstatus 1. chargeorderpaySuccess returns 0 both times but
		// credits once.
		recharge.setOrderstatus(1);
		assertEquals(0, service.chargeorderpaySuccess(recharge));
		assertEquals(1, service.CheckChargeOrderState(recharge.getBillid()));
		assertEquals(0, service.chargeorderpaySuccess(recharge));
		// A type-1 payment on gateway 1, reported without setting its status.
		Chargeorderform payment = service.GenChargeOrder(userid, 1, 200, 0, 1, 0, "ip");
		assertEquals(0, service.chargeorderpaySuccess(payment));
		PayAccount account = service.getPayAccount(userid);
		// The 500 recharge and 20 gift are in the balances. The 200 payment raises incomeRmbCharge
		// to 700 and payoutRmbTrade to 200 without changing blanceRmb.
		assertEquals(500, account.getBlanceRmb());
		assertEquals(20, account.getBlanceOther());
		assertEquals(700, account.getIncomeRmbCharge());
		assertEquals(20, account.getIncomeOther());
		assertEquals(200, account.getPayoutRmbTrade());

		Chargeorderform reported = service.GenChargeOrder(userid, 0, 100, 0, 2, 0, "ip");
		reported.setOrderstatus(1);
		// 20 threads released together report the same order. Each gets 0, and blanceRmb moves by
		// exactly 100, to 600.
		ExecutorService pool = Executors.newFixedThreadPool(20);
		List<Future<Integer>> results = new ArrayList<Future<Integer>>();
		CountDownLatch together = new CountDownLatch(20);
		for (int i = 0; i < 20; i++) {
			results.add(pool.submit(() -> {
				together.countDown();
				together.await();
				return service.chargeorderpaySuccess(reported);
			}));
		}
		for (Future<Integer> result : results) {
			assertEquals(0, (int) result.get());
		}
		pool.shutdown();
		assertEquals(600, service.getPayAccount(userid).getBlanceRmb());
	}

	@Test
	public void payResultsRefuseMissingOrders() {
		// A null form gives -1 from both calls.
		assertEquals(-1, service.chargeorderpaySuccess(null));
		assertEquals(-1, service.chargeorderpayFailed(null));
		Chargeorderform order = service.GenChargeOrder(userid, 0, 100, 0, 2, 0, "ip");
		// A userid that does not match the stored order gives -2 from both calls, and that user's
		// balance stays 0.
		order.setUserid(userid + 1);
		assertEquals(-2, service.chargeorderpaySuccess(order));
		assertEquals(-2, service.chargeorderpayFailed(order));
		assertEquals(0, service.getPayAccount(userid + 1).getBlanceRmb());
	}

	@Test
	public void payFailedStoresTheOrder() {
		Chargeorderform order = service.GenChargeOrder(userid, 0, 100, 0, 2, 0, "ip");
		// The reported tradeseq and status -1 are both stored, and nothing is credited.
		order.setTradeseq("T-failed");
		order.setOrderstatus(-1);
		assertEquals(0, service.chargeorderpayFailed(order));
		assertEquals(-1, service.CheckChargeOrderState(order.getBillid()));
		assertEquals("T-failed", service.getChargeorderform(order.getBillid()).getTradeseq());
		assertEquals(0, service.getPayAccount(userid).getBlanceRmb());
	}

	@Test
	public void daoCallsAreRoutedToTheMasterOrAnyDataSource() {
		// The holder is a ThreadLocal and the DAO bean runs on this thread. Resetting it to null
		// before each call shows which key that call's routing set.
		DataSourceContextHolder.setDataSource(null);
		context.getBean(IPayAccountDAO.class).getSinglePayAccount(userid);
		assertEquals("master", DataSourceContextHolder.getDataSource());
		DataSourceContextHolder.setDataSource(null);
		context.getBean(IChargeorderformDAO.class).listChargeorderformByOrderid("no-such-bill");
		assertTrue(java.util.Arrays.asList("master", "slave").contains(DataSourceContextHolder.getDataSource()));
	}
}
