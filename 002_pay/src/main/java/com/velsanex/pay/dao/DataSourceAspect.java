/*
 * Routes each call to a dao.intf interface method. Before the method runs, a data source key is
 * chosen and placed in DataSourceContextHolder for DynamicDataSource to read. AllDataSource
 * methods get a random key from the configured list, and all others get the master key.
 */
package com.velsanex.pay.dao;

import java.lang.reflect.Method;
import java.util.Random;

import javax.annotation.PostConstruct;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 一个基于注解的切面，以便切换数据源
 * 带有AllDataSource注解的dao方法随机路由到所有数据源之一，其余走主数据源。
 */
@Aspect
@Component
public class DataSourceAspect {
	
	@Autowired
	private DataSourceKeySet keySet;
	
	private Random r = new Random();
	
	private String[] allDataSourceKey;
	
	//bean实例化之后,在Autowired之后执行方法
	@PostConstruct
	public void init() {
		this.allDataSourceKey = this.keySet.getAllDataSourceKey();
	}
	
	@Pointcut("execution(* com.velsanex.pay.dao.intf.*.*(..))") 
	public void pointcut(){}

	/**
	 * 确认dao都去走指定dataSource
	 * 
	 * @param jp joinPoint
	 */
	@Before("pointcut()")
	public void beforeSetAllDataSource(JoinPoint jp) {
		//方法签名对象
		MethodSignature ms = (MethodSignature) jp.getSignature();
		Method method = ms.getMethod();
		//主数据库
		String key = this.keySet.getMasterDataSourceKey();
		//如果可以走任一数据源，随机选一个
		if (method.isAnnotationPresent(AllDataSource.class)) {
			// With three keys, nextInt(3) yields 0, 1 or 2 with equal odds; an empty array makes
			// nextInt(0) throw IllegalArgumentException.
			key = this.allDataSourceKey[this.r.nextInt(this.allDataSourceKey.length)];
		}
		DataSourceContextHolder.setDataSource(key);
	}
}
