/*
 * Runtime marker for methods or types; DataSourceAspect checks for it on DAO interface methods to
 * send the call to a randomly chosen data source instead of the master.
 */
package com.velsanex.pay.common.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.METHOD, ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface AllDataSource {

	String dataSource() default "all";

}
