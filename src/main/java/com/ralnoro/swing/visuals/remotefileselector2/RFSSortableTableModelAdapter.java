package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.swing.models.SortableTableModelAdapter;

import java.util.Comparator;
import java.util.Locale;

import javax.swing.table.TableModel;

/**
 * Sorting always runs on FILE_METADATA_COLUMN, while the column the user clicked is remembered and
 * reported as the sorted column.
 */
public class RFSSortableTableModelAdapter extends SortableTableModelAdapter {

  private String rfsTriggerColumnName = null;

  public RFSSortableTableModelAdapter(TableModel model, Locale locale) {
    super(model,true);


    // re-enable the sort on putValue call
    setAutoResortEnabled(true);

    // Both comparators get the locale so string ordering follows it.
    Comparator defaultComparatorWithLocale = new DefaultRFSComparator(locale);
    this.setDefaultComparator(defaultComparatorWithLocale);
    FileMetadataComparatorInterface comparatorWithLocale = new FileMetadataComparator(locale);
    setColumnComparator("FILE_METADATA_COLUMN", comparatorWithLocale);
    setCaseSensitive(true);

  }

  /**
   * getTriggerColumn - Determines which column the user requested to perform the
   * custom sort. NOTE: This name can differ from the attached columns as well as
   * from the "real" column.
   */
  private String getTriggerColumn() {
    return this.rfsTriggerColumnName;
  }

  /**
   * This will take the requested trigger column and direction and put it into
   * the base class sort mechanism, but make a note of the trigger column which
   * will be used in the resort() method to perform the customer RFS sort.
   * The trigger column is the column you clicked to cause the sort. (Name, Size, etc.)
   */
  public void rfsSort(String triggerColumnName, int direction) {
    // This is the column we want to do our underlying sort in. It has a file metadata
    // comparator
    String underlyingColumnName = "FILE_METADATA_COLUMN";

    // Set up the base underlyingColumnName as the only sort column
    String[] requestedSortCols = new String[1];
    requestedSortCols[0] = underlyingColumnName;


    int[] requestedSortDirections = new int[1];
    requestedSortDirections[0] = direction;

    // Sort the column
    this.sortColumns(requestedSortCols, requestedSortDirections);

    // The sort is ready to go. We now want to set which is the "real" underlying
    // sort column, and store the current working column for future use.
    this.rfsTriggerColumnName = triggerColumnName;
    // After the sort, sortedColumns is replaced with the trigger name. getSortedColumns then
    // reports the clicked column, not FILE_METADATA_COLUMN.
    this.sortedColumns = toStringArray(triggerColumnName);
  }

  /*
   * Overridden to perform the resort customized for the RFS. This is necessary because we need
   * to internally send down a fake column on a new sort when new data get's populated in the 
   * dialog. This is due to the fact that the columns are actually unknown (dotted). (The data
   * would actually change from "number" to "string" after being populated)
   */
  public void resort() {

    // This is the column that we'll use as the true underlying sort mechanism
    String triggerColumnName = getTriggerColumn();
    String[] underlyingSortColumns = this.getSortedColumns();
    int[] sortDirs = this.getSortedDirections();
    // NOTE: Columns and Sort Directions can be null.
    // If we haven't even begun to start sorting just default
    if (triggerColumnName == null && underlyingSortColumns != null && underlyingSortColumns.length > 0) {
      super.resort();
    } else if (triggerColumnName != null && sortDirs != null && sortDirs.length >= 1) {
      // Sort the column based on underlying file metadata column which can handle
      // sorting everything represented by the trigger column
      // and use the user sort direction.
      int sortDirection = sortDirs[0];
      rfsSort(triggerColumnName, sortDirection);
    }     
  }

  /*
   * Folders stay before files whatever the direction: only the order after the folders-first
   * step is reversed when descending.
   */
  protected int compareValues(String column, Object v1, Object v2, int direction) {
    if (direction == DESCENDING && "FILE_METADATA_COLUMN".equals(column)) {
      int foldersFirst = new RFSFoldersFirstComparator().compare(v1, v2);
      if (foldersFirst != 0) {
        return foldersFirst;
      }
    }
    return super.compareValues(column, v1, v2, direction);
  }

  // To handle building up the sortedColumns array.
  private String[] toStringArray(String string) {
    // Wraps one name as a single-element array, e.g. "NAME" becomes {"NAME"}.
    String[] rval = new String[1];
    rval[0] = string;
    return rval;
  }
  
}
