/*
 * Serves a user's account bills and bill counts from a memcached cache, going to
 * IPayAccountBillDAO whenever a key is absent; a miss returns the DAO value without storing it.
 * List methods take an ordered id list, cut a page from it in memory and resolve each id through
 * getSinglePayAccountBill. insertPayAccountBill writes through the DAO and then drops the affected
 * count and list keys.
 */
package com.velsanex.pay.common.cache;

import com.velsanex.pay.common.bean.PayAccountBillInfo;
import com.velsanex.pay.common.dao.intf.IPayAccountBillDAO;
import com.tortatix.sns.memcache.IMemcachedCache;
import com.tortatix.sns.memcache.impl.MemcachedCacheManager;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PayAccountBillInfoCache {
	@Autowired
	private IPayAccountBillDAO dao;
	
	private static final String CACHE_NAME="edupay2c_accountbill_cache";
	
	private IMemcachedCache memcache=null;
	
	/**
	 * Runs once after injection; until it does, memcache is null and every lookup throws
	 * NullPointerException.
	 */
	@PostConstruct
	public void init(){
		memcache = MemcachedCacheManager.getInstance().getCache(
				CACHE_NAME);
	}
	
	public PayAccountBillInfo getSinglePayAccountBill(long serid,long userid){
		// serid 12 and userid 5 give "abillseruid_12_5".
		String key="abillseruid_"+serid+"_"+userid;
		PayAccountBillInfo bean=(PayAccountBillInfo) memcache.get(key);
		if(bean==null){
			return dao.getSinglePayAccountBill(serid, userid);
		}
		return bean;
	}
	public int countPayAccountBill(long userid){
		String key="cabilluid_"+userid;
		Integer count=(Integer) memcache.get(key);
		if(count==null){
			return dao.countPayAccountBill(userid);
		}
		return count;
	}
	public List<PayAccountBillInfo> listPayAccountBill(long userid,int start,int rows){
		String key="labuid_"+userid;
		List<Long> serialIds=(List<Long>) memcache.get(key);
		List<PayAccountBillInfo> list=null;
		// A null from the cache falls back to the DAO, and only a null from the DAO as well
		// returns null; an empty id list gives an empty page.
		if(serialIds==null){
			serialIds= dao.listPayAccountBill(userid);
			if(serialIds==null){
				return null;
			}
		}
		// Both ends are clamped to the list size: with 25 ids, start 20 and rows 10 give ids 20 to
		// 24, and start 30 gives an empty page. A negative start or rows makes subList throw.
		serialIds=serialIds.subList(Math.min(start, serialIds.size()), Math.min(start+rows, serialIds.size()));
		list=new ArrayList<PayAccountBillInfo>();
		for (Long serialId : serialIds){
			// Each id costs one cache lookup plus a DAO query on a miss; a bill found nowhere adds
			// a null entry, so the page keeps its length.
			PayAccountBillInfo payAccountBillInfo=getSinglePayAccountBill(serialId,userid);
			list.add(payAccountBillInfo); 
		}
		return list;
	}
	public int countPayAccountBillPart(long userid,long type){
		// userid and type are joined with nothing between them, so userid 12 and type 3 give
		// "cabillpartuid_123"; insertPayAccountBill builds the same form.
		String key="cabillpartuid_"+userid+type;
		Integer count=(Integer) memcache.get(key);
		if(count==null){
			return dao.countPayAccountBillPart(userid,type);
		}
		return count;
	}
	public List<PayAccountBillInfo> listPayAccountBillPart(long userid,long type,int start,int rows){
		String key="labpartuid_"+userid+type;
		List<Long> serialIds=(List<Long>) memcache.get(key);
		List<PayAccountBillInfo> list=null;
		if(serialIds==null){
			serialIds= dao.listPayAccountBillPart(userid,type);
			if(serialIds==null){
				return null;
			}
		}
		serialIds=serialIds.subList(Math.min(start, serialIds.size()), Math.min(start+rows, serialIds.size()));
		list=new ArrayList<PayAccountBillInfo>();
		for (Long serialId : serialIds){
			PayAccountBillInfo payAccountBillInfo=getSinglePayAccountBill(serialId,userid);
			list.add(payAccountBillInfo);
		}
		return list;
	}
	/**
	 * Cache keys are dropped only after a successful insert: that user's count and list keys, in
	 * total and for the bill's type.
	 */
	public boolean insertPayAccountBill(PayAccountBillInfo bean){
		if(dao.insertPayAccountBill(bean)){
			String key="cabilluid_"+bean.getUserid();
			memcache.removeQuiet(key);
			key="labuid_"+bean.getUserid();
			memcache.removeQuiet(key);
			key="cabillpartuid_"+bean.getUserid()+bean.getBillType();
			memcache.removeQuiet(key);
			key="labpartuid_"+bean.getUserid()+bean.getBillType();
			memcache.removeQuiet(key);
			return true;
		}else{
			return false;
		}
	}
	/**
	 * Clears the whole named cache, not one user's keys.
	 */
	public boolean removeAllCache(){
		memcache.removeAllQuiet();
		return true;
	}
}
