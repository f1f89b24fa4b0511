/*
 * Marks DAO methods whose calls may go to any configured data source rather than only the master.
 */
package com.velsanex.pay.dao;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets the aspect find the annotation by reflection.
 */
@Target({ ElementType.METHOD,ElementType.TYPE} )
@Retention(RetentionPolicy.RUNTIME) 
@Documented
@Inherited
public @interface AllDataSource {
    public String dataSource() default "all";
}
