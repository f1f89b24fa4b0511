/*
 * Posts XML request bodies over HTTP or HTTPS and returns each response body as a string. Every
 * instance builds its own client in init, and a static XStream shared by all instances turns
 * request objects into XML. Both sendPost overloads take a post from HttpClientConnectionManager,
 * attach the XML encoded as UTF-8, log the request and the response, and return the body decoded
 * as UTF-8.
 */
package com.velsanex.pay.wxpay.util;

import com.velsanex.pay.wxpay.protocol.closeorder.CloseOrderReqData;
import com.velsanex.pay.wxpay.protocol.downloadbill.DownloadBillReqData;
import com.velsanex.pay.wxpay.protocol.orderquery.OrderQueryReqData;
import com.velsanex.pay.wxpay.protocol.refund.RefundReqData;
import com.velsanex.pay.wxpay.protocol.refundquery.RefundQueryReqData;
import com.velsanex.pay.wxpay.protocol.unifiedorder.UnifiedOrderReqData;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.io.xml.XmlFriendlyNameCoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

/**
 * 请求及请求结果处理类
 */
public class RequestHandler {

    /** log4j日志处理 */
    private static Logger logger = Logger.getLogger(RequestHandler.class);

    /**
     * Each handler's own client, built by its constructor. Its connection manager holds a single
     * connection, so one handler sends one request at a time; other handlers have their own.
     */
    private DefaultHttpClient httpClient;
    // 名称编码器避免XStream把下划线转成双下划线
    private static XStream xStream = new XStream(new DomDriver("UTF-8",
			new XmlFriendlyNameCoder("-_", "_")));
    static {
    	// The static initializer runs before any instance can serialize, so every request class
    	// below is written with the root element xml.
    	xStream.alias("xml", UnifiedOrderReqData.class);
    	xStream.alias("xml", RefundQueryReqData.class);
    	xStream.alias("xml", RefundReqData.class);
    	xStream.alias("xml", OrderQueryReqData.class);
    	xStream.alias("xml", DownloadBillReqData.class);
    	xStream.alias("xml", CloseOrderReqData.class);
    }

    /**
     * Building the client here means sendPost normally finds httpClient already set.
     */
    public RequestHandler (){
        init();
    }

    /**
     * The throwaway default client only supplies its connection manager and parameters. The https
     * scheme is registered on that manager's registry before the real client is built on it, so
     * every https request made through httpClient uses CustomSSLSocketFactory on port 443.
     */
    public void init() {
        DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
        //证书
        //以数字证书(SSL)方式访问数据
        ClientConnectionManager ccm = defaultHttpClient.getConnectionManager();
        SchemeRegistry sr = ccm.getSchemeRegistry();
        sr.register(new Scheme("https", CustomSSLSocketFactory.getInstance(), 443));
        
        httpClient = new DefaultHttpClient(ccm, defaultHttpClient.getParams());
    }

	/**
	 * 发送请求的方法(微信)
	 * @param url 微信请求地址
	 * @param xml xml数据字符串
	 * @return 返回xml数据字符串
	 */
	public String sendPost(String url, String xml) {
		String returnString = "";
		try {
			HttpPost httpPost = HttpClientConnectionManager.getPostMethod(url);
            //设置参数内容
			logger.info("请求[" + url + "]接口,请求数据为：" + xml);
            httpPost.setEntity(new StringEntity(xml, "UTF-8"));
            // Rebuilds the client if the field has been cleared since construction.
            if(httpClient == null) {
            	init();
            }
            HttpResponse httpResponse = httpClient.execute(httpPost);

            // Reads the whole entity as UTF-8 and returns it whatever the HTTP status is.
            returnString = EntityUtils.toString(
			httpResponse.getEntity(),//response entity
                    "UTF-8");//charset
            logger.info("请求[" + url + "]接口,响应数据为：" + returnString);
		} catch (Exception e) {
			// A failure while building, sending or reading is logged and swallowed, so
			// returnString keeps its initial empty value and that is what the caller gets.
			logger.error("请求接口[" + url + "]出错：" + e.getMessage(), e);
			e.printStackTrace();
		}
		return returnString;
	}

	/**
	 * 发送请求的方法(微信)
	 * @param url 微信请求地址
	 * @param reqObj 请求对象
	 * @return 返回xml数据字符串
	 */
	public String sendPost(String url, Object reqObj) {
		String returnString = "";
		try {
			HttpPost httpPost = HttpClientConnectionManager.getPostMethod(url);
            //设置参数内容
			String reqXml = xStream.toXML(reqObj);
			logger.info("请求[" + url + "]接口,请求数据为：" + reqXml);
            httpPost.setEntity(new StringEntity(reqXml, "UTF-8"));
            if(httpClient == null) {
            	init();
            }
            HttpResponse httpResponse = httpClient.execute(httpPost);

            returnString = EntityUtils.toString(
			httpResponse.getEntity(),//response entity
                    "UTF-8");//charset
            logger.info("请求[" + url + "]接口,响应数据为：" + returnString);
		} catch (Exception e) {
			logger.error("请求接口[" + url + "]出错：" + e.getMessage(), e);
			e.printStackTrace();
		}
		return returnString;
	}
    
}
