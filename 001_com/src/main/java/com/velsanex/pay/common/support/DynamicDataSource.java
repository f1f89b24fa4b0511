/*
 * Spring routing data source whose lookup key is whatever DataSourceContextHolder holds for the
 * current call.
 */
package com.velsanex.pay.common.support;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

public class DynamicDataSource extends AbstractRoutingDataSource {

    @Override
    protected Object determineCurrentLookupKey() {
        return DataSourceContextHolder.getDataSource();
    }

}
