package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.ifileservice.IFileServiceFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesFileMetadata;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesFileMetadataInterface;

import java.util.Comparator;

/**
 * this comparator compares the selected file properties between two file metadata objects
 */

public class ColumnBasedFilePropertyComparator implements Comparator {

    private Comparator delegate;//expected to be used to compare the file properties in a column
    private String columnIdentifier;//indicates which column is to be used to determine comparison

    /**
     * constructor
     * @param filePropertyDelegate - the comparator used to compare two specific file properties.
     * @param filePropertyColumnIdentifier the identifier of the column to compare
     */
    public ColumnBasedFilePropertyComparator(Comparator filePropertyDelegate, String filePropertyColumnIdentifier) {
        // Neither argument is checked. The delegate must be non-null. An identifier that matches
        // none of the names below makes every property null.
        delegate = filePropertyDelegate;
        columnIdentifier = filePropertyColumnIdentifier;
    }



    /**
    *compares the <tt>Object o1</tt> with the <tt>Object o2</tt> using
    *the delegate provided in the constructor.
    *@param o1 first <tt>FileMetadataObject</tt>
    *@param o2 second <tt>FileMetadataObject</tt>
    *<p>
    *@return <p>
    *		<dl compact>
    *         	<dd> &lt;0 if o1 &lt o2
    *		<dd>  =0 if o1 = o2
    *         	<dd> &gt;0 if o1 &gt o2	</dl>
    */

    public int compare(Object o1, Object o2) {
        // Both arguments must implement RemoteFileMetadataInterface, otherwise a
        // ClassCastException is thrown.
        RemoteFileMetadataInterface file1 = (RemoteFileMetadataInterface)o1;
        RemoteFileMetadataInterface file2 = (RemoteFileMetadataInterface)o2;

    /*you must get the file property based on the column identifier - the getFileProperty()
        * method will return the requested file property*/
        Object file1Property = getFileProperty(file1);
        // Either property may be null, so the delegate must accept null operands.
        Object file2Property = getFileProperty(file2);

    /*now call the delegate with the file properties to compare*/
        return delegate.compare(file1Property, file2Property);

    }

    /**
     * returns the selected fileProperty of a file metadata object.  Determines the property to return 
     * based upon the column identifier passed in at construction time
     * @param fileMetadataObject the metadata object whose property is being retrieved
     */
    public Object getFileProperty(RemoteFileMetadataInterface fileMetadataObject){
        /*the column identifier tells you which property is requested*/
        if ("NAME_COLUMN".equals(columnIdentifier)){
            // The name and path columns are tested first, so they apply to any metadata type.
            return fileMetadataObject.getName();
        }
        else if ("PATH_COLUMN".equals(columnIdentifier)){
            return fileMetadataObject.getLocation();
        }
        /*if it is an information Services object - provide properties*/
        else if (fileMetadataObject instanceof InformationServicesFileMetadataInterface){
            // The type column needs only the interface. Every other column needs the concrete
            // InformationServicesFileMetadata class, and other implementations fall through to
            // null.
            InformationServicesFileMetadataInterface infoObject = (InformationServicesFileMetadataInterface)fileMetadataObject;
            if ("TYPE_COLUMN".equals(columnIdentifier)){
                return infoObject.getType();
            }
            else if ("AUTHOR_COLUMN".equals(columnIdentifier) && infoObject instanceof InformationServicesFileMetadata){
                return ((InformationServicesFileMetadata)infoObject).getOwner();
            }
            else if ("MODIFIED_DATE_COLUMN".equals(columnIdentifier) && infoObject instanceof InformationServicesFileMetadata){
                return ((InformationServicesFileMetadata)infoObject).getModifiedDate();
            }
            else if ("DESCRIPTION_COLUMN".equals(columnIdentifier) && infoObject instanceof InformationServicesFileMetadata){
                return ((InformationServicesFileMetadata)infoObject).getDescription();
            }
            else if ("CREATED_DATE_COLUMN".equals(columnIdentifier) && infoObject instanceof InformationServicesFileMetadata){
                return ((InformationServicesFileMetadata)infoObject).getCreatedDate();
            }
            else if ("ENTITY_KEY_COLUMN".equals(columnIdentifier) && infoObject instanceof InformationServicesFileMetadata){
                return ((InformationServicesFileMetadata)infoObject).getISEntityKey();
            }
            else if ("KEYWORDS_COLUMN".equals(columnIdentifier) && infoObject instanceof InformationServicesFileMetadata){
                return ((InformationServicesFileMetadata)infoObject).getKeywords();
            }
        }
        /*a workspace file service entry - provide its properties*/
        else if (fileMetadataObject instanceof IFileServiceFileMetadataInterface){
            IFileServiceFileMetadataInterface fileObject = (IFileServiceFileMetadataInterface)fileMetadataObject;
            if ("SIZE_COLUMN".equals(columnIdentifier)){
                return Integer.valueOf(fileObject.getSize());
            }
            else if ("MODIFIED_DATE_COLUMN".equals(columnIdentifier)){
                return fileObject.getModifiedDate();
            }
            else if ("ENGINE_COLUMN".equals(columnIdentifier)){
                return fileObject.getEngine();
            }
        }
        
        // A null or unrecognised identifier, or metadata of the wrong type, yields null. Matching
        // is exact and case-sensitive.
        return null;
    }
}
