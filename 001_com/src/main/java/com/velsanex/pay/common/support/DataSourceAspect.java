/*
 * Before DAO interface methods matched by the pointcut run, stores a data source key in
 * DataSourceContextHolder, which DynamicDataSource reads when routing. The master key is used
 * unless the method itself carries AllDataSource, in which case one of the configured keys is
 * picked at random.
 */
package com.velsanex.pay.common.support;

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

@Aspect
@Component
public class DataSourceAspect {

	@Autowired
	private DataSourceKeySet keySet;
	private Random r = new Random();
	private String[] allDataSourceKey;

	
	@PostConstruct
	public void init() {
		allDataSourceKey = keySet.getAllDataSourceKey();
	}
	
	//定义切点Pointcut
	@Pointcut("execution(* com.velsanex.pay.common.dao.intf.*.*(..))")
	public void pointcut(){};
	
    @Before(value="pointcut()")
    public void beforeSetAllDataSource(JoinPoint jp){
        MethodSignature ms = (MethodSignature)jp.getSignature();
        Method method=ms.getMethod();
        
        String key = keySet.getMasterDataSourceKey();
        if(method.isAnnotationPresent(AllDataSource.class)){
            // Uniform pick over the keys cached by init; an empty key array makes nextInt throw.
            key = allDataSourceKey[r.nextInt(allDataSourceKey.length)];
        }
        
        DataSourceContextHolder.setDataSource(key);
    }

}
