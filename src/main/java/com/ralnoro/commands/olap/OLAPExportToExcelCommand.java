/*
 * Exports what a JTable shows into an HTML table file. execute takes the set file or else asks the
 * user through a save dialog, then opens a UTF-8 writer. write emits a header row of column names,
 * then one row per table row led by its row label. Every text goes through escape first.
 */
package com.ralnoro.commands.olap;

import com.ralnoro.ComponentException;
import com.ralnoro.commands.BaseCommand;
import com.ralnoro.swing.models.OLAPTableModelAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Writes the cells of an OLAP table, with the row and column labels, to a spreadsheet file (an
 * HTML table, which Excel opens). Without a file set, the user picks one.
 */
public class OLAPExportToExcelCommand extends BaseCommand
{
   private JTable table;
   private File file;

   public OLAPExportToExcelCommand(String name, String actionClass)
   {
      super(name);
   }

   public JTable getTable()
   {
      return table;
   }

   public void setTable(JTable table)
   {
      this.table = table;
   }

   public File getFile()
   {
      return file;
   }

   public void setFile(File file)
   {
      this.file = file;
   }

   public void execute(Object source)
   {
      // With no table there is nothing to export, so the command returns without a dialog or file.
      if (table == null)
         return;
      File target = file;
      if (target == null)
      {
         JFileChooser chooser = new JFileChooser();
         chooser.setSelectedFile(new File("OLAPTable.xls"));
         // Cancelling or closing the dialog ends the export before any file is created.
         if (chooser.showSaveDialog(table) != JFileChooser.APPROVE_OPTION)
            return;
         target = chooser.getSelectedFile();
      }
      try
      {
         // The UTF-8 writer matches the charset that write declares in the page head.
         Writer out = new OutputStreamWriter(new FileOutputStream(target), "UTF-8");
         try
         {
            write(out);
         }
         finally
         {
            // Closing in finally releases the file even when write fails; the IOException still
            // reaches the catch below.
            out.close();
         }
      }
      catch (IOException e)
      {
         // I/O failures become an unchecked ComponentException prefixed with the command's name.
         throw new ComponentException(getName() + ": " + e.getMessage(), e);
      }
   }

   private void write(Writer out) throws IOException
   {
      TableModel model = table.getModel();
      // The empty first header cell sits above the column of row labels.
      out.write("<html><head><meta charset=\"UTF-8\"></head><body><table border=\"1\">\n<tr><th></th>");
      for (int c = 0; c < table.getColumnCount(); c++)
         out.write("<th>" + escape(table.getColumnName(c)) + "</th>");
      out.write("</tr>\n");
      for (int r = 0; r < table.getRowCount(); r++)
      {
         // Row labels come from an OLAPTableModelAdapter model; any other model gets 1-based row
         // numbers, e.g. 1 for row 0.
         Object label = model instanceof OLAPTableModelAdapter ? ((OLAPTableModelAdapter)model).getRowLabel(r) : new Integer(r + 1);
         out.write("<tr><th>" + escape(label) + "</th>");
         for (int c = 0; c < table.getColumnCount(); c++)
            out.write("<td>" + escape(table.getValueAt(r, c)) + "</td>");
         out.write("</tr>\n");
      }
      out.write("</table></body></html>\n");
   }

   private static String escape(Object value)
   {
      // A null value gives an empty cell.
      if (value == null)
         return "";
      // & is replaced first so that the & in &lt; and &gt; is not escaped again; a<b&c becomes
      // a&lt;b&amp;c.
      return value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
   }
}
