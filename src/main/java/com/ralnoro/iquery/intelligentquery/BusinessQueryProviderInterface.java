package com.ralnoro.iquery.intelligentquery;

import com.ralnoro.iquery.metadata.business.BusinessQuery;

/**
 * Something that runs or shows the result of a business query and hands the query out.
 */
public interface BusinessQueryProviderInterface
{
    public BusinessQuery getBusinessQuery();
}
