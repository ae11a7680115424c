package com.ralnoro.prompts.valueprovider.dynamic;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

import com.ralnoro.iquery.metadata.StructureOfData;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.iquery.server.QueryMetadataServer;
import com.ralnoro.models.datasources.DataSourceColumnInterface;
import com.ralnoro.prompts.valueprovider.dynamic.iq.InfoMapItemsValueProvider;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.storage.valueprovider.ValueType;
import com.ralnoro.util.ValueItem;

/** The column picker's list of an information map's columns, read through the user's data provider. */
public class DataProviderTest
{
	@Test
	public void listsTheItemsOfAnInformationMapAsColumns() throws Exception
	{
		InformationMap map = new InformationMap("Sales", StructureOfData.RELATIONAL);
		map.addBusinessItem(new DataItem("Region", "Sales Region", "r1", false, 2L));
		map.addBusinessItem(new DataItem("Amount", "Sale Amount", "r2", true, 1L));
		QueryMetadataServer.publish("/Shared Data/Maps/Sales", map);
		UserContextInterface user = (UserContextInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { UserContextInterface.class }, (proxy, method, args) -> null);

		InfoMapItemsValueProvider items = new InfoMapItemsValueProvider();
		items.setInfoMapUrl("SBIP://Foundation/Shared Data/Maps/Sales(InformationMap)");
		items.setDataProvider(new DataProvider(user));
		List values = (List) items.getValues(Locale.US, ValueType.LIST);

		assertEquals(2, values.size());
		DataSourceColumnInterface region = (DataSourceColumnInterface) ((ValueItem) values.get(0)).getValue();
		assertEquals("Region", region.getColumnName());
		assertEquals("Sales Region", region.getColumnLabel());
		assertEquals(4L, region.getDataSource().getDataSourceType());
		assertEquals(2L, region.getColumnType());
		QueryMetadataServer.clear();
	}
}
