package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.nls.collator.SASCollatorFactory;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;

import java.util.Comparator;
import java.util.Locale;

/**
 * Entries are ordered folders first, then by the active column, then by name.
 */
public class FileMetadataComparator implements FileMetadataComparatorInterface {
	
	/**
	 * This stays null until setActiveColumnIdentifier is called. compare throws if the
	 * folders-first step ties before then.
	 */
	private Comparator activeColumnComparator;
	private String activeColumnIdentifier;
	private Locale locale;
	private RFSFoldersFirstComparator foldersFirstComparator;
	private Comparator fileNameComparator;
	
	
	public FileMetadataComparator(Locale sortLocale){
		locale = sortLocale;
		foldersFirstComparator = new RFSFoldersFirstComparator();
		// The name tiebreak uses this locale's collator, fixed at construction.
		fileNameComparator = SASCollatorFactory.createCollator(locale); 
	}
	
	
	/*compares two file metadata objects*/
	public int compare(Object o1, Object o2) {
		/*first comparison is a folders first comparison*/
		Comparator foldersFirstOrder = getFoldersFirstOrderComparator();
		int compResult = foldersFirstOrder.compare(o1, o2);
		/*if the folder_first Is relevant, the compare result is != 0*/
		if (compResult != 0){
			return compResult;
		}
		else{	
			/*otherwise, we next look within the sorted column*/
			Comparator activeColumn = getActiveColumnComparator();//returns the comparator associated with the column to sort on
			compResult = activeColumn.compare(o1, o2);
			if (compResult != 0){
				return compResult;
			}
			else{//next, we look at the file names
				Comparator fileName = getFileNameComparator();
				// Entries tied on the sort column fall back to name order, so their relative order
				// stays stable.
				if (fileName != activeColumn){//skipped when the active column comparator is the file name comparator
					String o1FileName = ((RemoteFileMetadataInterface)o1).getName();
					String o2FileName = ((RemoteFileMetadataInterface)o2).getName();
					compResult = fileName.compare(o1FileName, o2FileName);
				}
			return compResult;
				 
			}
		}
	}
	
	private Comparator getFileNameComparator(){
		return fileNameComparator;
	}
	
	private Comparator getFoldersFirstOrderComparator(){
		return foldersFirstComparator;
	}
	
	public Comparator getActiveColumnComparator(){
		return activeColumnComparator;
	}
	
	public String getActiveColumnIdentifier(){
		return activeColumnIdentifier;
	}
	
	public void setActiveColumnIdentifier(String columnId){
		activeColumnIdentifier = columnId;
		// Each call builds a fresh comparator that captures the locale given at construction. The
		// sort locale cannot change afterwards.
		activeColumnComparator = new ColumnBasedFilePropertyComparator(new DefaultRFSComparator(locale), columnId);
	}
}
