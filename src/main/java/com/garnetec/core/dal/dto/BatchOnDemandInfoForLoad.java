/*
 * Adds a prepared RestServiceRequest and a second BaseQuery for the load to the on-demand info and
 * origin query. All four values are fixed at construction and are only read through getters
 * afterwards.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.queries.BaseQuery;
import com.garnetec.core.sal.RestServiceRequest;

public class BatchOnDemandInfoForLoad extends BatchOnDemandInfo {

    private RestServiceRequest preparedRequest;
    private BaseQuery queryForLoad;

    public BatchOnDemandInfoForLoad(OnDemandInfo onDemandInfo, BaseQuery originQuery, RestServiceRequest preparedRequest, BaseQuery queryForLoad){
        super(onDemandInfo, originQuery);
        this.preparedRequest = preparedRequest;
        this.queryForLoad = queryForLoad;
    }

    public RestServiceRequest getPreparedRequest(){
        return preparedRequest;
    }
    public BaseQuery getQueryForLoad(){
        return queryForLoad;
    }
}
