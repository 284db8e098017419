/*
 * Pairs an OnDemandInfo with a BaseQuery held as the origin query; both are set once in the
 * constructor and only read afterwards.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.queries.BaseQuery;

public class BatchOnDemandInfo {
    private OnDemandInfo onDemandInfo;
    private BaseQuery originQuery;

    public BatchOnDemandInfo(OnDemandInfo onDemandInfo, BaseQuery originQuery){
        this.onDemandInfo = onDemandInfo;
        this.originQuery = originQuery;
    }

    public OnDemandInfo getOnDemandInfo(){
        return onDemandInfo;
    }
    public BaseQuery getOriginQuery(){
        return originQuery;
    }
}
