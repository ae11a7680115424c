/*
 * Checks DataProvider as the source of column lists. InfoMapItemsValueProvider turns the items of
 * an information map published to QueryMetadataServer into column values. ColumnNamesValueProvider
 * reads a table's columns from a MetadataServer started on a seed file. DataSourceColumnPicker's
 * button opens a dialog holding InformationServicesSelectorPanel. The second test signs a user in
 * against that server and releases the user, the services and the server in finally.
 */
package com.ralnoro.prompts.valueprovider.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.ralnoro.iquery.metadata.StructureOfData;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.iquery.server.QueryMetadataServer;
import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.metadata.logical.ServicesUtil;
import com.ralnoro.models.datasources.DataSourceColumnInterface;
import com.ralnoro.prompts.valueprovider.dynamic.iq.InfoMapItemsValueProvider;
import com.ralnoro.prompts.valueprovider.dynamic.workspace.ColumnNamesValueProvider;
import com.ralnoro.services.deployment.CorePlatformServices;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.storage.valueprovider.ValueType;
import com.ralnoro.swing.visuals.DataSourceColumnPicker;
import com.ralnoro.swing.visuals.remotefileselector2.InformationServicesSelectorPanel;
import com.ralnoro.util.ValueItem;

/**
 * The column picker's lists of an information map's and a table's columns, read through the user's data provider;
 * its Browse dialog shows the data sources without the name panel.
 */
public class DataProviderTest
{
	@Test
	public void listsTheItemsOfAnInformationMapAsColumns() throws Exception
	{
		InformationMap map = new InformationMap("Sales", StructureOfData.RELATIONAL);
		map.addBusinessItem(new DataItem("Region", "Sales Region", "r1", false, 2L));
		map.addBusinessItem(new DataItem("Amount", "Sale Amount", "r2", true, 1L));
		QueryMetadataServer.publish("/Shared Data/Maps/Sales", map);
		// Every method of this proxy user returns null. A method returning a primitive would throw
		// when the null is unboxed.
		UserContextInterface user = (UserContextInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { UserContextInterface.class }, (proxy, method, args) -> null);

		InfoMapItemsValueProvider items = new InfoMapItemsValueProvider();
		// The path in this location matches the one published above. The items come back in the
		// order they were added, Region first.
		items.setInfoMapUrl("SBIP://Foundation/Shared Data/Maps/Sales(InformationMap)");
		items.setDataProvider(new DataProvider(user));
		List values = (List) items.getValues(Locale.US, ValueType.LIST);

		assertEquals(2, values.size());
		DataSourceColumnInterface region = (DataSourceColumnInterface) ((ValueItem) values.get(0)).getValue();
		assertEquals("Region", region.getColumnName());
		assertEquals("Sales Region", region.getColumnLabel());
		// The data source type and column type are checked as the provider reports them. The
		// column type 2 equals the last argument given to the Region DataItem.
		assertEquals(4L, region.getDataSource().getDataSourceType());
		assertEquals(2L, region.getColumnType());
		QueryMetadataServer.clear();
	}

	@Test
	public void listsTheColumnsOfATableAndNoItemsOfAMapNobodyPublished() throws Exception
	{
		// getPort supplies the port the server actually took to the login configuration.
		MetadataServer server = MetadataServer.start(0, new File("examples/com/ralnoro/examples/selector/selector-seed.xml"));
		ServicesUtil.setLoginConfiguration("127.0.0.1", Integer.toString(server.getPort()));
		ServicesUtil.startLocalServices();
		UserContextInterface user = CorePlatformServices.getUserService().newUser("sasdemo", "Demo123", "DefaultAuth");
		// The user is given a session context before any provider reads through it.
		user.setSessionContext(CorePlatformServices.getSessionService().newSessionContext(user));
		try
		{
			DataProvider provider = new DataProvider(user);
			List columns = (List) provider.getValueProvider(new ColumnNamesValueProvider("/Shared Data/Data/CLASS"))
				.getValues(Locale.US, ValueType.LIST);
			// The seeded CLASS table yields five columns: Name first with column type 1, and Age
			// third with column type 2.
			assertEquals(5, columns.size());
			DataSourceColumnInterface name = (DataSourceColumnInterface) ((ValueItem) columns.get(0)).getValue();
			assertEquals("Name", name.getColumnName());
			assertEquals("Student name", name.getColumnLabel());
			assertEquals(1L, name.getDataSource().getDataSourceType());
			assertEquals(1L, name.getColumnType());
			DataSourceColumnInterface age = (DataSourceColumnInterface) ((ValueItem) columns.get(2)).getValue();
			assertEquals("Age", age.getColumnName());
			assertEquals(2L, age.getColumnType());

			InfoMapItemsValueProvider items = new InfoMapItemsValueProvider();
			items.setInfoMapUrl("SBIP://Foundation/Shared Data/Maps/Nobody(InformationMap)");
			// An information map that nobody published yields an empty list rather than an
			// exception.
			assertTrue(((List) provider.getValueProvider(items).getValues(Locale.US, ValueType.LIST)).isEmpty());

			// the picker's Browse dialog lists the data sources without the name/type panel
			DataSourceColumnPicker picker = new DataSourceColumnPicker(user);
			// Each JButton of the picker is clicked through invokeLater on the event thread, which
			// leaves the test thread free to poll for the dialog the click opens.
			for (Component c : picker.getComponents())
				if (c instanceof JButton)
					SwingUtilities.invokeLater(((JButton) c)::doClick);
			InformationServicesSelectorPanel panel = null;
			// Polls every showing window up to 100 times, 100 ms apart (about ten seconds in all),
			// until one contains the selector panel.
			for (int i = 0; i < 100 && panel == null; i++)
			{
				Thread.sleep(100);
				for (Window w : Window.getWindows())
					if (w.isShowing() && panel == null)
						panel = find(w);
			}
			assertFalse(panel.filePanel.isVisible());
			// Disposing the panel's window closes this dialog before the next picker opens its
			// own.
			SwingUtilities.getWindowAncestor(panel).dispose();

			// with a column of the table chosen (its location has no type suffix), Browse opens too
			DataSourceColumnPicker chosen = new DataSourceColumnPicker(user);
			chosen.setValue(name);
			for (Component c : chosen.getComponents())
				if (c instanceof JButton)
					SwingUtilities.invokeLater(((JButton) c)::doClick);
			Window dialog = null;
			for (int i = 0; i < 100 && dialog == null; i++)
			{
				Thread.sleep(100);
				// Only the window is kept here, because this case asks only that the dialog
				// opened.
				for (Window w : Window.getWindows())
					if (w.isShowing() && find(w) != null)
						dialog = w;
			}
			assertNotNull(dialog);
			dialog.dispose();
		}
		finally
		{
			// Teardown runs in the reverse order of setup: the user, then the local services, then
			// the server.
			user.destroy();
			ServicesUtil.terminateServices();
			server.stop();
		}
	}

	/**
	 * Depth-first search of a component tree, the container itself included, for the first
	 * InformationServicesSelectorPanel. Returns null when there is none.
	 */
	private static InformationServicesSelectorPanel find(Container c)
	{
		if (c instanceof InformationServicesSelectorPanel)
			return (InformationServicesSelectorPanel) c;
		for (Component child : c.getComponents())
			if (child instanceof Container && find((Container) child) != null)
				return find((Container) child);
		return null;
	}
}
