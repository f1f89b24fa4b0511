/*
 * Drives the payment service end to end through a Hessian proxy and checks both its answers and
 * the stored rows, which are read through the context's DAO beans or a JdbcTemplate. start() must
 * run first: it brings up IdServer and WxPayServer, loads the Spring context, serves the
 * HessianServiceExporter from a local HttpServer and opens a memcached client; stop() releases
 * them. The helpers alipayRecharge and notice make a recharge order and a correctly signed notice
 * for it, and several tests chain them.
 */
package com.velsanex.pay.webservice.impl;

import static org.junit.Assert.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.sql.DataSource;

import net.spy.memcached.AddrUtil;
import net.spy.memcached.MemcachedClient;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.remoting.caucho.HessianServiceExporter;

import com.caucho.hessian.client.HessianProxyFactory;
import com.sun.net.httpserver.HttpServer;
import com.tortatix.sns.util.ConfigLoader;
import com.velsanex.pay.alipay.config.AlipayConfig;
import com.velsanex.pay.alipay.util.AlipayNotify;
import com.velsanex.pay.common.bean.Chargeorderform;
import com.velsanex.pay.common.bean.PayAccount;
import com.velsanex.pay.common.bean.PayAccountBillInfo;
import com.velsanex.pay.common.bean.PayUserSafeInfo;
import com.velsanex.pay.common.config.SystemConfigs;
import com.velsanex.pay.common.dao.intf.IChargeorderformDAO;
import com.velsanex.pay.common.dao.intf.IPayAccountDAO;
import com.velsanex.pay.common.support.DataSourceContextHolder;
import com.velsanex.pay.webservice.intf.IEduPayService;
import com.velsanex.pay.wxpay.protocol.orderquery.OrderQueryResData;
import com.velsanex.pay.wxpay.protocol.unifiedorder.UnifiedOrderReqData;
import com.velsanex.pay.wxpay.util.RequestHandler;
import com.velsanex.pay.wxpay.util.Signature;

import standin.IdServer;
import standin.WxPayServer;

/**
 * Calls the service over Hessian, through the exporter of applicationContext.xml, against MariaDB
 * (001_com/sql/schema.sql), memcached and the ID and WeChat Pay stand-ins (started here unless
 * they already run).
 */
public class EduPayServiceImplTest {

	/**
	 * Static, so the one context, server, proxy and memcached client set up in start() are shared
	 * by every test.
	 */
	private static ClassPathXmlApplicationContext context;
	private static HttpServer server;
	private static IEduPayService service;
	private static MemcachedClient memcached;
	/**
	 * JUnit builds a new instance per test, so each test draws its own userid in
	 * 1000000..1000999999. Accounts, bills and cache entries of other tests then don't alter the
	 * totals asserted.
	 */
	private long userid = 1000000 + new Random().nextInt(1000000000);

	@BeforeClass
	public static void start() throws Exception {
		try {
			// The port comes from SystemConfigs.PWRD_ID_SERVICE_URL. A BindException means the
			// port is already taken, and the running server is used instead.
			IdServer.main(new String[] { String.valueOf(URI.create(SystemConfigs.PWRD_ID_SERVICE_URL).getPort()) });
		} catch (BindException alreadyRunning) {
		}
		try {
			// Same for WxPayServer on the port of SystemConfigs.WX_API_URL.
			WxPayServer.start(URI.create(SystemConfigs.WX_API_URL).getPort());
		} catch (BindException alreadyRunning) {
		}
		// getBean by type below requires exactly one HessianServiceExporter in this context.
		context = new ClassPathXmlApplicationContext("applicationContext.xml");
		HessianServiceExporter exporter = context.getBean(HessianServiceExporter.class);
		// Port 0 lets the OS pick a free port. It is read back with getAddress() when the proxy
		// URL is built.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Without a pool, HttpServer handles exchanges one at a time. Concurrent proxy calls, such
		// as the 20 threads below, are served together here.
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/EduPayService", exchange -> {
			// Length 0 makes the reply chunked, so the exporter can stream an answer of unknown
			// size. The 200 status is sent before invoke runs.
			exchange.sendResponseHeaders(200, 0);
			try (InputStream in = exchange.getRequestBody(); OutputStream out = exchange.getResponseBody()) {
				exporter.invoke(in, out);
			} catch (Throwable t) {
				// The handler may only throw IOException, so any Throwable from the exporter is
				// wrapped.
				throw new IOException(t);
			}
		});
		server.start();
		// Each interface call becomes a Hessian POST to the context path above.
		service = (IEduPayService) new HessianProxyFactory().create(IEduPayService.class,
				"http://127.0.0.1:" + server.getAddress().getPort() + "/EduPayService");
		// memcached_servers in config.properties points at the cache the service reads, which lets
		// tests plant and inspect entries.
		memcached = new MemcachedClient(AddrUtil.getAddresses(
				ConfigLoader.loadProperties("config.properties").getProperty("memcached_servers")));
	}

	@AfterClass
	public static void stop() {
		// Closes memcached, then stops the HTTP server with no grace period, then closes the
		// context whose beans the server calls.
		memcached.shutdown();
		server.stop(0);
		context.close();
	}

	/**
	 * Reads the stored order for a serial id straight from the DAO bean, bypassing Hessian.
	 */
	private Chargeorderform order(String serialId) {
		return context.getBean(IChargeorderformDAO.class).getSingleChargeorderform(serialId);
	}

	/**
	 * Parses what follows the first '?', splitting each pair at its first '=' and decoding values
	 * as UTF-8. For example 'a=1&b=x%3Dy' gives {a=1, b=x=y}. Every pair must contain '='. With no
	 * '?', indexOf gives -1, so the whole string is parsed.
	 */
	private static Map<String, String> query(String url) {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
			String[] kv = pair.split("=", 2);
			params.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
		}
		return params;
	}

	/** A recharge through toGetAlipayUrl; gives its serial id, the notice's out_trade_no. */
	private String alipayRecharge(int rmb, int gift) {
		// exter_invoke_ip becomes the stored order's ip, and the argument 0 gives chargetype 0, as
		// the URL test asserts.
		Map<String, String> params = new HashMap<String, String>();
		params.put("subject", "course");
		params.put("exter_invoke_ip", "10.0.0.1");
		return query(service.toGetAlipayUrl(params, 0, userid, rmb, gift)).get("out_trade_no");
	}

	/**
	 * Signs out_trade_no, trade_no and trade_status before sign and sign_type are added. Changing
	 * any of the three afterwards breaks verification.
	 */
	private Map<String, String> notice(String serialId, String status) {
		Map<String, String> notice = new HashMap<String, String>();
		notice.put("out_trade_no", serialId);
		notice.put("trade_no", "T" + serialId);
		notice.put("trade_status", status);
		notice.put("sign", AlipayNotify.buildSign(notice));
		notice.put("sign_type", "MD5");
		return notice;
	}

	@Test
	public void getPayAccountStoresAZeroAccountAndUpdateStoresItWhole() {
		PayAccount account = service.getPayAccount(userid);
		assertEquals(userid, account.getUserid());
		assertEquals(0, account.getBlanceRmb());
		// The row read through the DAO has a positive lastmodified, so the first read also stored
		// the account.
		assertTrue("stored", context.getBean(IPayAccountDAO.class).getSinglePayAccount(userid).getLastmodified() > 0);
		// Ids 0 and -1 get null rather than an account.
		assertNull(service.getPayAccount(0));
		assertNull(service.getPayAccount(-1));

		account.setBlanceRmb(1234);
		account.setPayoutRefundTradefee(9);
		account.setStrData2("memo");
		// updatePayAccount answers 1, and every changed field, including payoutRefundTradefee and
		// strData2, comes back on the next read.
		assertEquals(1, service.updatePayAccount(account));
		PayAccount stored = service.getPayAccount(userid);
		assertEquals(1234, stored.getBlanceRmb());
		assertEquals(9, stored.getPayoutRefundTradefee());
		assertEquals("memo", stored.getStrData2());

		// Changes the row directly. Reading 0 next shows getPayAccount returns the row as it
		// stands, not a value kept from an earlier read.
		new JdbcTemplate(context.getBean("masterDataSource", DataSource.class))
				.update("update `pay_account` set `lastmodified`=0 where `userid`=?", userid);
		assertEquals(0, service.getPayAccount(userid).getLastmodified());
	}

	@Test
	public void toGetAlipayUrlStoresTheOrderAndSignsTheRequest() {
		// For a recharge, the serial id in the URL and the stored billid are the same.
		String serialId = alipayRecharge(500, 20);
		Chargeorderform recharge = order(serialId);
		assertEquals(serialId, recharge.getBillid());
		// Alipay orders are stored with paymentGateway 2.
		assertEquals(2, recharge.getPaymentGateway());
		assertEquals(0, recharge.getChargetype());
		assertEquals(500, recharge.getOrderamount());
		assertEquals("10.0.0.1", recharge.getIp());

		Map<String, String> params = new HashMap<String, String>();
		params.put("out_trade_no", "SHOP-" + userid);
		// Type 1 with the caller's own out_trade_no: the URL carries a new serial id, and its
		// stored order keeps SHOP-<userid> as billid.
		String url = service.toGetAlipayUrl(params, 1, userid, 300, 0);
		assertTrue(url.startsWith("https://mapi.alipay.com/gateway.do?"));
		Map<String, String> sent = query(url);
		assertEquals("SHOP-" + userid, order(sent.get("out_trade_no")).getBillid());
		assertEquals("create_direct_pay_by_user", sent.get("service"));
		assertEquals(AlipayConfig.partner, sent.get("partner"));
		assertEquals("MD5", sent.get("sign_type"));
		// Verification of the decoded query passes because every non-empty pair except sign and
		// sign_type was signed.
		assertTrue(AlipayNotify.verify(sent));

		// A type argument of 2 is refused with null.
		assertNull(service.toGetAlipayUrl(new HashMap<String, String>(), 2, userid, 300, 0));
	}

	@Test
	public void alipaySignIsTheMd5OfTheSortedNonEmptyFieldsAndTheKey() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("total_fee", "1.00");
		params.put("body", "");
		params.put("out_trade_no", "42");
		params.put("sign_type", "MD5");
		// Worked example: body is empty and sign_type is excluded. The sorted string is
		// out_trade_no=42&total_fee=1.00, and the key is appended with no '&' before it.
		String sign = DigestUtils.md5Hex("out_trade_no=42&total_fee=1.00" + AlipayConfig.key);
		assertEquals(sign, AlipayNotify.buildSign(params));
		params.put("sign", sign);
		assertTrue(AlipayNotify.verify(params));
		// Changing a signed value breaks the match.
		params.put("total_fee", "100.00");
		assertFalse(AlipayNotify.verify(params));
		// With no sign, verify answers false rather than throwing.
		params.remove("sign");
		assertFalse(AlipayNotify.verify(params));
	}

	@Test
	public void alipayNoticeMarksTheOrderPaidAndCreditsOnce() {
		String serialId = alipayRecharge(500, 20);
		// A TRADE_SUCCESS notice returns the order with orderstatus 1 and stores trade_no as
		// tradeseq.
		Chargeorderform paid = service.alipayNofity(notice(serialId, "TRADE_SUCCESS"));
		assertEquals(1, paid.getOrderstatus());
		Chargeorderform stored = order(serialId);
		assertEquals(1, stored.getOrderstatus());
		assertEquals("T" + serialId, stored.getTradeseq());
		assertNotNull(stored.getPaymentdate());
		// 500 goes to blanceRmb and the 20 gift to blanceOther.
		assertEquals(500, service.getPayAccount(userid).getBlanceRmb());
		assertEquals(20, service.getPayAccount(userid).getBlanceOther());

		// The repeated notice must not credit again. After a second 100 recharge settled by
		// TRADE_FINISHED, blanceRmb is 500 + 100 = 600, not 1100, and incomeRmbCharge matches.
		service.alipayNofity(notice(serialId, "TRADE_SUCCESS"));
		String finished = alipayRecharge(100, 0);
		assertEquals(1, service.alipayNofity(notice(finished, "TRADE_FINISHED")).getOrderstatus());
		assertEquals(600, service.getPayAccount(userid).getBlanceRmb());
		assertEquals(600, service.getPayAccount(userid).getIncomeRmbCharge());
	}

	@Test
	public void alipayNoticeWithABadSignChangesNothing() {
		String serialId = alipayRecharge(500, 0);
		Map<String, String> notice = notice(serialId, "TRADE_SUCCESS");
		// Altering trade_no after signing makes the sign mismatch. The notice gets null, and
		// neither the order nor the balance changes.
		notice.put("trade_no", "forged");
		assertNull(service.alipayNofity(notice));
		assertEquals(0, order(serialId).getOrderstatus());
		assertEquals(0, service.getPayAccount(userid).getBlanceRmb());
	}

	@Test
	public void orderHadpayOnceTheOrderIsPaid() {
		String serialId = alipayRecharge(100, 0);
		assertFalse(service.orderHadpay(serialId));
		// Status 1 with empty error code and message is enough for orderHadpay, which takes the
		// billid; for a recharge that equals the serial id.
		service.updateOrderPayState(serialId, 1, "", "");
		assertTrue(service.orderHadpay(serialId));
		assertFalse(service.orderHadpay("no-such-order"));
	}

	@Test
	public void wxPayCodeUrlStoresTheOrderAndAsksWeChat() {
		UnifiedOrderReqData request = new UnifiedOrderReqData();
		request.setAppid(SystemConfigs.WX_APPID);
		request.setMch_id(SystemConfigs.WX_MCH_ID);
		request.setNonce_str("n1");
		request.setBody("course");
		request.setTotal_fee(300);
		request.setSpbill_create_ip("10.0.0.2");
		request.setTrade_type("NATIVE");
		// The request is sent unsigned. The returned code URL ends in pr= followed by the serial
		// id, which the substring takes as everything after those three characters.
		String codeUrl = service.getWxPayCodeUrl(request, userid, 0, 300, 10);
		String serialId = codeUrl.substring(codeUrl.indexOf("pr=") + 3);
		Chargeorderform stored = order(serialId);
		// WeChat orders are stored with paymentGateway 1.
		assertEquals(1, stored.getPaymentGateway());
		assertEquals(userid, stored.getUserid());
		assertEquals("10.0.0.2", stored.getIp());

		// Queries by out_trade_no with an empty transaction_id; WxPayServer reports the new order
		// as NOTPAY.
		OrderQueryResData answer = service.queryWxOrder("", serialId);
		assertEquals("SUCCESS", answer.getReturn_code());
		assertEquals("NOTPAY", answer.getTrade_state());
		assertEquals(serialId, answer.getOut_trade_no());

		String billId = "BILL-" + userid;
		request.setOut_trade_no(billId);
		// The same request object, now with out_trade_no set and type 1, gives an order whose
		// billid is billId, while its serial id comes back in the code URL.
		codeUrl = service.getWxPayCodeUrl(request, userid, 1, 200, 0);
		String paymentSerialId = codeUrl.substring(codeUrl.indexOf("pr=") + 3);
		assertEquals(billId, order(paymentSerialId).getBillid());
		// Reporting it paid twice credits once. The 200 counts both as charge income and as trade
		// payout, and orderHadpay answers true for the billid.
		assertEquals(1, service.updateOrderPayState(paymentSerialId, 1, "", "").getOrderstatus());
		service.updateOrderPayState(paymentSerialId, 1, "", "");
		assertTrue(service.orderHadpay(billId));
		assertEquals(200, service.getPayAccount(userid).getIncomeRmbCharge());
		assertEquals(200, service.getPayAccount(userid).getPayoutRmbTrade());
	}

	@Test
	public void twoWxRequestHandlersCanSendAtTheSameTime() throws Exception {
		// Each handler waits on this latch, so neither answers until two requests are open at once
		// or 5 seconds have passed.
		CountDownLatch both = new CountDownLatch(2);
		HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		slow.setExecutor(Executors.newCachedThreadPool());
		slow.createContext("/", exchange -> {
			both.countDown();
			try {
				both.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			// Length 2 matches the two bytes written, and close ends the exchange.
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("ok".getBytes());
			exchange.close();
		});
		slow.start();
		String url = "http://127.0.0.1:" + slow.getAddress().getPort() + "/";
		RequestHandler first = new RequestHandler();
		RequestHandler second = new RequestHandler();
		// The first send runs on another thread, so this thread can start the second while the
		// first still waits.
		ExecutorService pool = Executors.newSingleThreadExecutor();
		Future<String> firstAnswer = pool.submit(() -> first.sendPost(url, "<xml/>"));
		// Polls until the first request has reached the server before the second is sent.
		while (both.getCount() == 2) {
			Thread.sleep(10);
		}
		// If the second send waited for the first to finish, both replies would come only after
		// the 5-second await ran out.
		assertEquals("ok", second.sendPost(url, "<xml/>"));
		assertEquals("ok", firstAnswer.get());
		pool.shutdown();
		slow.stop(0);
	}

	@Test
	public void wxSignIsTheUpperCaseMd5OfTheSortedNonEmptyFieldsAndTheKey() {
		UnifiedOrderReqData request = new UnifiedOrderReqData();
		request.setMch_id("10");
		request.setBody("b");
		request.setAppid("wx1");
		request.setDetail("");
		request.setSign("OLD");
		// Worked example: detail is empty and sign is excluded, while the unset int total_fee
		// prints 0. The pairs are appid, body, mch_id and total_fee, each followed by '&', then
		// key=WX_KEY, and the MD5 is upper-cased.
		String expected = DigestUtils.md5Hex("appid=wx1&body=b&mch_id=10&total_fee=0&key=" + SystemConfigs.WX_KEY).toUpperCase();
		assertEquals(expected, Signature.getSign(request));
	}

	@Test
	public void updateOrderPayStateCreditsOnceOrStoresTheFailure() throws Exception {
		String serialId = alipayRecharge(200, 0);
		// The first status-1 update returns the order as paid. The repeat adds nothing, leaving
		// 200.
		assertEquals(1, service.updateOrderPayState(serialId, 1, "", "").getOrderstatus());
		service.updateOrderPayState(serialId, 1, "", "");
		assertEquals(200, service.getPayAccount(userid).getBlanceRmb());

		String twice = alipayRecharge(100, 0);
		// 20 threads meet at the latch and report the same order paid at once. A balance of 200 +
		// 100 = 300 afterwards shows exactly one credit.
		ExecutorService pool = Executors.newFixedThreadPool(20);
		List<Future<Chargeorderform>> results = new ArrayList<Future<Chargeorderform>>();
		CountDownLatch together = new CountDownLatch(20);
		for (int i = 0; i < 20; i++) {
			results.add(pool.submit(() -> {
				together.countDown();
				together.await();
				return service.updateOrderPayState(twice, 1, "", "");
			}));
		}
		for (Future<Chargeorderform> result : results) {
			result.get();
		}
		pool.shutdown();
		assertEquals(300, service.getPayAccount(userid).getBlanceRmb());

		String failed = alipayRecharge(300, 0);
		// Status -1 with an error code and message is stored on the order and leaves the balance
		// at 300.
		assertEquals(-1, service.updateOrderPayState(failed, -1, "NOTENOUGH", "no money").getOrderstatus());
		assertEquals(-1, order(failed).getOrderstatus());
		assertEquals(300, service.getPayAccount(userid).getBlanceRmb());

		// An unknown serial id gets null.
		assertNull(service.updateOrderPayState("no-such-order", 1, "", ""));
	}

	@Test
	public void payUserSafeInfoIsStoredWithTheTimeOfTheUpdate() {
		PayUserSafeInfo info = new PayUserSafeInfo();
		info.setUid(userid);
		info.setPayPwd("pwd-hash");
		info.setSafeMobile("13900001234");
		// Rounded down to a whole second, e.g. 1234567 becomes 1234000. A stored time kept at
		// second precision still compares >= before.
		long before = System.currentTimeMillis() / 1000 * 1000;
		service.updatePayUserSafeInfo(info);
		PayUserSafeInfo stored = service.getPayUserSafeInfoById(userid);
		assertEquals("pwd-hash", stored.getPayPwd());
		assertEquals("13900001234", stored.getSafeMobile());
		assertTrue(stored.getLastupdateTime().getTime() >= before);
		// A user with no stored info gets null.
		assertNull(service.getPayUserSafeInfoById(userid + 1));
	}

	/**
	 * Stores one bill of the given type and normal payout, stamped now, and returns the serial id
	 * the service assigns.
	 */
	private long bill(int type, int payout) {
		PayAccountBillInfo bill = new PayAccountBillInfo();
		bill.setUserid(userid);
		bill.setBillType(type);
		bill.setPayoutNormal(payout);
		bill.setBillTime(new Timestamp(System.currentTimeMillis()));
		return service.UpdatePayAccountBill(bill);
	}

	@Test
	public void billsAreStoredAndListedNewestFirst() {
		// Serial ids rise with each bill, and lists are ordered by them, newest first.
		long first = bill(1, 100);
		long second = bill(0, 0);
		long third = bill(1, 300);
		assertTrue(first > 0 && second > first && third > second);
		assertEquals(300, service.getSinglePayAccountBill(third, userid).getPayoutNormal());
		// A bill is returned only to the user it belongs to.
		assertNull(service.getSinglePayAccountBill(third, userid + 1));

		// Type -1 counts all three bills, type 1 only its two.
		assertEquals(3, service.countPayAccountBill(userid, -1));
		assertEquals(2, service.countPayAccountBill(userid, 1));
		List<PayAccountBillInfo> all = service.listPayAccountBill(userid, -1, 0, 10);
		assertEquals(Arrays.asList(third, second, first), Arrays.asList(all.get(0).getSerialId(),
				all.get(1).getSerialId(), all.get(2).getSerialId()));
		// The third argument skips that many entries. The type-1 list is [third, first], so
		// skipping 1 leaves first at the head. Skipping 2 of 3 leaves one, and skipping 5 of type
		// 0's single bill leaves none.
		assertEquals(first, service.listPayAccountBill(userid, 1, 1, 10).get(0).getSerialId());
		assertEquals(1, service.listPayAccountBill(userid, -1, 2, 10).size());
		assertTrue(service.listPayAccountBill(userid, 0, 5, 10).isEmpty());
	}

	@Test
	public void billsAreReadFromMemcachedFirstAndANewBillDropsTheUsersCountAndList() throws Exception {
		long first = bill(1, 100);
		bill(1, 200);
		// Under this prefix, counts live at cabilluid_ and cabillpartuid_, and id lists at labuid_
		// and labpartuid_. The part keys are per bill type.
		String prefix = "edupay2c_accountbill_cache:";
		// .get() waits until each set is stored, so the service reads the planted values; expiry 0
		// keeps them.
		memcached.set(prefix + "cabilluid_" + userid, 0, 42).get();
		// userid + 1 here is string concatenation, so the key is the userid followed by the digit
		// 1, the bill type asked for below.
		memcached.set(prefix + "cabillpartuid_" + userid + 1, 0, 7).get();
		memcached.set(prefix + "labuid_" + userid, 0, new ArrayList<Long>(Arrays.asList(first))).get();
		memcached.set(prefix + "labpartuid_" + userid + 1, 0, new ArrayList<Long>(Arrays.asList(first))).get();
		// The planted 42, 7 and one-entry list come back instead of the two real bills, so count
		// and list are answered from memcached first.
		assertEquals(42, service.countPayAccountBill(userid, -1));
		assertEquals(7, service.countPayAccountBill(userid, 1));
		assertEquals(1, service.listPayAccountBill(userid, -1, 0, 10).size());
		// A new type-1 bill removes the planted count and list entries, so both the whole and the
		// type-1 answers are recomputed as 3.
		bill(1, 300);
		assertEquals(3, service.countPayAccountBill(userid, -1));
		assertEquals(3, service.listPayAccountBill(userid, -1, 0, 10).size());
		assertEquals(3, service.countPayAccountBill(userid, 1));
		assertEquals(3, service.listPayAccountBill(userid, 1, 0, 10).size());
	}

	@Test
	public void daoCallsAreRoutedToTheMasterOrAnyDataSource() {
		// The holder is a ThreadLocal and the DAO bean runs on this thread, not through Hessian,
		// so the key left by the routing can be read here. Resetting to null first shows that the
		// call itself set it.
		DataSourceContextHolder.setDataSource(null);
		context.getBean(IPayAccountDAO.class).getSinglePayAccount(userid);
		assertEquals("master", DataSourceContextHolder.getDataSource());
		DataSourceContextHolder.setDataSource(null);
		context.getBean(IChargeorderformDAO.class).listChargeorderformByOrderid("no-such-order");
		// The order listing may be routed to either source, so both keys are accepted.
		assertTrue(Arrays.asList("master", "slave").contains(DataSourceContextHolder.getDataSource()));
	}
}
