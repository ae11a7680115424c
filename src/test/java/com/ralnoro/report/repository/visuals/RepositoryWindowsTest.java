/*
 * Drives the Swing login window, repository browser and property sheet against the metadata server
 * that ReportTestServer starts once. Each test makes a PasswordDialog and calls its finish on a
 * background thread, which leaves the test thread free to find the windows that open and click
 * them. Windows are found by polling Window.getWindows, and components by a recursive search.
 * Buttons are clicked on the event dispatch thread. After the closing click, the test joins the
 * login thread and checks the exception it recorded, which ties what the dialogs did back to the
 * finish call.
 */
package com.ralnoro.report.repository.visuals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralnoro.report.config.StartPFS;
import com.ralnoro.report.repository.EntryAttributes;
import com.ralnoro.report.repository.ReportTestServer;
import com.ralnoro.services.ServiceException;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The login window and the property sheet against the metadata server stand-in, under
 * a display (xvfb in CI).
 */
public class RepositoryWindowsTest
{
    @BeforeClass
    public static void server() throws Exception
    {
        ReportTestServer.start();
    }

    /**
     * Walks the tree depth-first and adds every descendant of the given type to found, in
     * component order. A match that is itself a container is still searched. The list is returned
     * so that callers can pass a fresh list inline.
     */
    private static <T> List<T> find(Container c, Class<T> type, List<T> found)
    {
        for (Component child : c.getComponents())
        {
            if (type.isInstance(child))
                found.add(type.cast(child));
            if (child instanceof Container)
                find((Container) child, type, found);
        }
        return found;
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 seconds), and returns the first showing window
     * of the type; a window that exists but is not showing is passed over.
     */
    private static <T extends Window> T window(Class<T> type) throws Exception
    {
        for (int i = 0; i < 200; i++)
        {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing())
                    return type.cast(w);
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getName() + " shown");
    }

    /**
     * invokeAndWait runs the search and the click on the event dispatch thread and waits for them.
     * If the click opens a modal dialog, the call does not return until that dialog closes, which
     * is why the Properties clicks below run on their own threads.
     */
    private static void press(final Container c, final String text) throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                // Only the first button whose text equals the label exactly is clicked.
                for (AbstractButton b : find(c, AbstractButton.class, new ArrayList<AbstractButton>()))
                    if (text.equals(b.getText()))
                    {
                        b.doClick();
                        return;
                    }
                throw new AssertionError("no button " + text);
            }
        });
    }

    /**
     * Any exception from finish is stored in failure[0] so the test thread can check it after
     * join; the user and domain are fixed and only the password varies.
     */
    private static Thread login(final PasswordDialog frame, final String password, final Exception[] failure)
    {
        Thread t = new Thread()
        {
            public void run()
            {
                try
                {
                    frame.finish("sasdemo", password, "DefaultAuth", 0);
                }
                catch (Exception e)
                {
                    failure[0] = e;
                }
            }
        };
        t.start();
        return t;
    }

    /** A bad password shows its message; the right one opens the browser, whose Open chooses the folder shown. */
    @Test
    public void loginOpensTheRepositoryBrowser() throws Exception
    {
        PasswordDialog frame = new PasswordDialog();
        Exception[] failure = new Exception[1];
        Thread bad = login(frame, "wrong", failure);
        JDialog message = null;
        // Looks for a JDialog that holds a JOptionPane, with the same 200 × 50 ms budget as
        // window().
        for (int i = 0; i < 200 && message == null; i++)
        {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && !find((Container) w, JOptionPane.class, new ArrayList<JOptionPane>()).isEmpty())
                    message = (JDialog) w;
            Thread.sleep(50);
        }
        assertNotNull("no message box", message);
        JOptionPane pane = find(message, JOptionPane.class, new ArrayList<JOptionPane>()).get(0);
        assertTrue(String.valueOf(pane.getMessage()).startsWith("Bad User or Password"));
        press(message, "OK");
        // The join is limited to 20 seconds. If the thread is still running, failure[0] may still
        // be null, and the next assertion fails.
        bad.join(20000);
        // The rejected login reaches the login thread as a ServiceException once the message box
        // has been dismissed.
        assertTrue(failure[0] instanceof ServiceException);

        // Cleared so that the second login's result is not confused with the first's; the same
        // frame is used again.
        failure[0] = null;
        Thread good = login(frame, "Demo123", failure);
        OpenSaveDialog browser = window(OpenSaveDialog.class);
        // No folder is reported until Open is pressed.
        assertEquals(null, browser.getFolderSelected());
        press(browser, "Open");
        good.join(20000);
        assertEquals(null, failure[0]);
        // Without any navigation, Open reports the folder the browser shows first after login.
        assertEquals("Shared Data", browser.getFolderSelected());
        frame.dispose();
    }

    /** Clicks twice on an item of the browser's list (goes into a folder). */
    private static void doubleClick(final OpenSaveDialog browser, final String item) throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                // The browser is expected to hold one list; its first JList is the folder listing.
                JList list = find(browser, JList.class, new ArrayList<JList>()).get(0);
                list.setSelectedValue(item, true);
                // If the item is not in the list, the selected index is -1, getCellBounds returns
                // null and the next line throws a NullPointerException.
                java.awt.Rectangle r = list.getCellBounds(list.getSelectedIndex(), list.getSelectedIndex());
                // A MOUSE_CLICKED event with a click count of 2, one pixel inside the cell, is
                // what the list's mouse listeners see as a double click.
                list.dispatchEvent(new java.awt.event.MouseEvent(list, java.awt.event.MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), 0, r.x + 1, r.y + 1, 2, false));
            }
        });
    }

    /** The property sheet of a report shows its general and summary tabs; Save writes the description and keywords. */
    @Test
    public void propertySheetOfAReport() throws Exception
    {
        com.ralnoro.report.repository.OMRRepository repository = (com.ralnoro.report.repository.OMRRepository)
            new com.ralnoro.report.repository.RepositoryFactory(StartPFS.loginUser("sasdemo", "Demo123", "DefaultAuth"))
                .getRepository("Foundation");
        java.io.File content = new java.io.File("target/report-test/windows").getAbsoluteFile();
        content.mkdirs();
        repository.addProvider("BIP Tree", "file:" + content);
        // The millisecond suffix gives each run its own folder under the shared content directory.
        String folder = "Sheets" + System.currentTimeMillis();
        com.ralnoro.report.repository.EntryInterface entry = repository.getDirectory("BIP Tree").createDirectory(folder).createEntry("e.srx");
        java.io.OutputStream out = entry.getOutputStream();
        // One byte is written and the stream closed, so the entry has content before its
        // attributes are set.
        out.write(1);
        out.close();
        entry.setAttribute(EntryAttributes.DESCRIPTION, "Q3 sales");
        entry.setAttribute(EntryAttributes.KEYWORDS, java.util.Arrays.asList(new String[] { "north" }));

        PasswordDialog frame = new PasswordDialog();
        Exception[] failure = new Exception[1];
        Thread good = login(frame, "Demo123", failure);
        final OpenSaveDialog browser = window(OpenSaveDialog.class);
        // Up leaves the first folder shown for its parent, where "BIP Tree/" is listed; folder
        // items carry a trailing slash.
        press(browser, "Up");
        doubleClick(browser, "BIP Tree/");
        doubleClick(browser, folder + "/");
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                find(browser, JList.class, new ArrayList<JList>()).get(0).setSelectedValue("e.srx", true);
            }
        });
        // Pressing Properties opens the modal sheet, so press does not return until the sheet
        // closes. It runs on a thread of its own so that the test thread can inspect the sheet and
        // close it.
        Thread properties = new Thread()
        {
            public void run()
            {
                try
                {
                    press(browser, "Properties");
                }
                catch (Exception e)
                {
                    throw new IllegalStateException(e);
                }
            }
        };
        properties.start();
        PropertyDialog sheet = window(PropertyDialog.class);
        // A report has two tabs: general and summary.
        assertEquals(2, find(sheet, JTabbedPane.class, new ArrayList<JTabbedPane>()).get(0).getTabCount());
        List<String> texts = new ArrayList<String>();
        for (JLabel l : find(sheet, JLabel.class, new ArrayList<JLabel>()))
            texts.add(l.getText().trim());
        assertTrue(texts.toString(), texts.contains("Report"));
        assertTrue(sheet.getStdButton().isEnabled());
        // Save writes the summary fields as edited (also when the field keeps the focus)
        for (JTextArea field : find(sheet, JTextArea.class, new ArrayList<JTextArea>()))
        {
            // The summary fields are found by their current text. The keyword field shows the
            // single keyword as "north" and is given "north, sales east".
            if (field.getText().equals("Q3 sales"))
                field.setText("Q3 sales checked");
            else if (field.getText().equals("north"))
                field.setText("north, sales east");
        }
        // The sheet's standard button is pressed by its own label. Closing the sheet lets the
        // properties thread return, so the join below ends.
        press(sheet, sheet.getStdButton().getText());
        properties.join(20000);
        press(browser, "Open");
        good.join(20000);
        // After the two double clicks, Open reports the path from the root: "BIP Tree/" followed
        // by the folder name.
        assertEquals("BIP Tree/" + folder, browser.getFolderSelected());
        frame.dispose();
        // A new factory and login read the entry afresh, so the assertions see what Save stored.
        entry = new com.ralnoro.report.repository.RepositoryFactory(StartPFS.loginUser("sasdemo", "Demo123", "DefaultAuth"))
            .getRepository("Foundation").getDirectory("BIP Tree/" + folder).getEntry("e.srx");
        assertEquals("Q3 sales checked", entry.getAttribute(EntryAttributes.DESCRIPTION));
        List<Object> keywords = new ArrayList<Object>();
        for (java.util.Iterator i = entry.getKeywords(); i.hasNext();)
            keywords.add(i.next());
        // "north, sales east" is split on commas and spaces into the three keywords north, sales
        // and east.
        assertEquals("[north, sales, east]", keywords.toString());
    }

    /** The property sheet of a folder shows its general tab only, with Save off. */
    @Test
    public void propertySheetOfAFolder() throws Exception
    {
        PasswordDialog frame = new PasswordDialog();
        Exception[] failure = new Exception[1];
        Thread good = login(frame, "Demo123", failure);
        final OpenSaveDialog browser = window(OpenSaveDialog.class);
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                JList list = find(browser, JList.class, new ArrayList<JList>()).get(0);
                // "Reports/" is picked from the first listing, with no navigation.
                list.setSelectedValue("Reports/", true);
            }
        });
        Thread properties = new Thread()
        {
            public void run()
            {
                try
                {
                    press(browser, "Properties");
                }
                catch (Exception e)
                {
                    throw new IllegalStateException(e);
                }
            }
        };
        properties.start();
        PropertyDialog sheet = window(PropertyDialog.class);
        JTabbedPane tabs = find(sheet, JTabbedPane.class, new ArrayList<JTabbedPane>()).get(0);
        // A folder has only the general tab, and Save stays off.
        assertEquals(1, tabs.getTabCount());
        List<String> texts = new ArrayList<String>();
        for (JLabel l : find(sheet, JLabel.class, new ArrayList<JLabel>()))
            texts.add(l.getText().trim());
        assertTrue(texts.toString(), texts.contains("Folder"));
        assertFalse(sheet.getStdButton().isEnabled());
        press(sheet, sheet.getCancelButton().getText());
        properties.join(20000);
        // Cancel closes the browser without choosing, so no folder is reported.
        press(browser, "Cancel");
        good.join(20000);
        assertEquals(null, browser.getFolderSelected());
        frame.dispose();
    }
}
