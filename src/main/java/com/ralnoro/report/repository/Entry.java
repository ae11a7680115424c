package com.ralnoro.report.repository;

import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.util.UncheckedException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Base class for repository entries backed by a MetadataInterface object. Subclasses set
 * metadataObject before calling the other instance methods. The entry's path URL is cached after
 * the first successful lookup.
 */
public abstract class Entry extends Lock implements EntryInterface{
    // Characters that are not allowed in entry names

    private static final List INVALID_CHAR_LIST ;
    private static final char[] INVALID_CHAR_ARRAY;

    static {
        // A name containing any of these characters is rejected by validateCacheName, and so also
        // by validateName.
        List invalidCharList = new ArrayList();
        invalidCharList.add( new Character('\\') );
        invalidCharList.add( new Character('/') );
        invalidCharList.add( new Character(':') );
        invalidCharList.add( new Character('*') );
        invalidCharList.add( new Character('?') );
        invalidCharList.add( new Character('"') );
        invalidCharList.add( new Character('<') );
        invalidCharList.add( new Character('>') );
        invalidCharList.add( new Character('|') );
        invalidCharList.add( new Character('@') );
        invalidCharList.add( new Character('&') );
        invalidCharList.add( new Character('#') );
        // make it read only
        INVALID_CHAR_LIST = Collections.unmodifiableList( invalidCharList );
        // also make an array of chars for calling String.indexOf()
        INVALID_CHAR_ARRAY = new char[invalidCharList.size()];
        // The array holds the same characters in the same order as the list, so either one
        // describes the same rule.
        int i = 0;
        for( Iterator iter= invalidCharList.iterator(); iter.hasNext(); ){
            Character c=  (Character)  iter.next();
            INVALID_CHAR_ARRAY[i++] = c.charValue();
        }
    }

    private static int cacheHit = 0;
    private static int cacheTotal = 0;
    // disable caching of the PathUrl for the entry
    // -Dreport.repository.disablePathUrlCache=true

    private static boolean myDisablePathCacheFlag = Boolean.getBoolean( "report.repository.disablePathUrlCache" );
    static {
        // The property is read only once, when the class is loaded. Setting it later has no effect
        // on caching.
        if( myDisablePathCacheFlag )
            System.out.println( "report.repository --> PathUrl caching is disabled" );
    }

    // Validate the PathUrl
    // make sure the root is valid and the entry has a name

    protected static void validatePath( PathUrl pathUrl )
        throws IllegalArgumentException {

        // Rules: the URL is not null, it is rooted in a tree, and its name does not begin with
        // '('. A null name passes this check.
        if( pathUrl == null )
            throw new IllegalArgumentException(
                RBUtil.getStringResource( "EntryPathUrlNull.txt" ) );

        if( pathUrl.getRootTree() == null )
            throw new IllegalArgumentException(
                RBUtil.getStringResource( "EntryPathUrlNotRooted.txt" ) );

        String name = pathUrl.getName();
        if( (name != null) && (name.indexOf('(') == 0) )
            throw new IllegalArgumentException(
                RBUtil.getStringResource( "EntryPathUrlNoName.txt",
                                          pathUrl.toString() ) );
    }

    public static List getInvalidCharacters(){
        return INVALID_CHAR_LIST;
    }

    public static void validateName(String name)
                           throws IllegalArgumentException {
        validateName( name, Locale.getDefault());
    }

    public static void validateCacheName(String name)
            throws IllegalArgumentException {
        validateCacheName(name, Locale.getDefault());
    }

    /**
     * Rejects a null name, a name that is blank after trimming, or a name with any invalid
     * character anywhere in it, including padding. There is no length limit here, unlike
     * validateName.
     */
    public static void validateCacheName(String name, Locale callerLocale)
            throws IllegalArgumentException {
        // Make sure the name isn't null
        if( name == null ) {
            throw new IllegalArgumentException(
                RBUtil.getStringResource( "EntryNameNull.txt", callerLocale ) );
        }

        // The trimmed length is used only for the blank check. The character check looks at the
        // full untrimmed name.
        int nameLength = name.trim().length();
        // Make sure name isn't empty
        if( nameLength == 0 ) {
            throw new IllegalArgumentException(
                RBUtil.getStringResource( "EntryNameZeroLength.txt", callerLocale ) );
        }
        // Make sure there are no invalid characters
        for( int i = 0; i < INVALID_CHAR_ARRAY.length; i++ ){
            if( name.indexOf( INVALID_CHAR_ARRAY[i] ) != -1 ) {
                throw new IllegalArgumentException(
                        RBUtil.getStringResource( "EntryNameIllegalChar.txt", name, callerLocale ) );
            }
        }
    }


    // Throws IllegalArgumentException if the name cannot be assigned to
    // a new entry for the following reasons
    // 1. name is null
    // 2. name is longer than 60 characters
    // 3. name contains invalid characters
    // 4. name is zero length after "trim"
    //
    // Otherwise no error is thrown.

    public static void validateName(String name, Locale callerLocale)
                           throws IllegalArgumentException {

        // The null, blank and character checks run first, so name is known to be non-null below.
        Entry.validateCacheName(name, callerLocale);

        // The limit applies after trimming. A 60-character name padded with spaces passes, but a
        // 61-character name fails.
        int nameLength = name.trim().length();

        // Make sure name isn't too long
        if( nameLength > 60 ) {
            throw new IllegalArgumentException(
                RBUtil.getStringResource( "EntryNameTooLong.txt", name, callerLocale ) );
        }
    }

    protected static boolean isBlankString( String value ){
        return value==null || value.trim().length() == 0;
    }


    protected MetadataInterface metadataObject     = null;
    protected RRLogInterface log;

    private PathUrl myCachedPathUrl;
    private String myCachedPathUrlStr;

    /**
     * After the first non-null result, every later call returns that same PathUrl, unless the
     * disable flag is set, in which case it fetches again each time. A null result becomes
     * RepositoryNotFoundException, and service or remote errors become RepositoryException.
     */
    public  PathUrl      getLocationUrl()
           throws RepositoryException {
        cacheTotal++;
        if( (myCachedPathUrl == null) || myDisablePathCacheFlag )
            // not cached, go get it.
            try{
                myCachedPathUrl = metadataObject.getPathUrl();

                // The field stays null when this throws, so the next call tries the lookup again.
                if( myCachedPathUrl == null ){
                    String name = metadataObject.getName();
                    if( name == null )
                        name = "(null)";
                    throw new RepositoryNotFoundException(
                        RBUtil.getStringResource( "EntryNullPathUrl.txt", name ) );
                }
            }
            catch( ServiceException se ){
                throw new RepositoryException( se, se.getMessage() );
            }
            catch( RemoteException re ){
                throw new RepositoryException( re, re.getMessage() );
            }

        else
            // cached, we will keep it and return it.
            cacheHit++;

        return myCachedPathUrl;
    }


    protected String getLocation() throws RepositoryException {
        // The string form is cached separately and is reused even when PathUrl caching is
        // disabled. Only invalidatePathUrl clears it.
        if( myCachedPathUrlStr == null )
            myCachedPathUrlStr = getLocationUrl().toString();
        return myCachedPathUrlStr;
    }

    /**
     * Both caches are cleared together so that the next getLocation rebuilds its string from a
     * fresh PathUrl.
     */
    void invalidatePathUrl(){
        myCachedPathUrl = null;
        myCachedPathUrlStr = null;
    }

    public Object getMetadataObject() {
        return metadataObject;
    }

    protected void setMetadataObject( Object metadata ) {
        // The argument must be a MetadataInterface, or the cast throws ClassCastException here.
        metadataObject =  ( MetadataInterface  ) metadata;
    }


    /**
     * Never returns null. A remote failure or a null metadata name is turned into
     * UncheckedException.
     */
    public String getName() {
        String name = null;
        try{
            name= metadataObject.getName();
        }
        catch( RemoteException re ){
            re.printStackTrace();
            throw new UncheckedException( re, re.getMessage() );
        }
        
        if( name == null )
            throw new UncheckedException(
                RB.getStringResource( "EntryNameNullMetadata.txt" ) );

        return name;
    }

    /**
     * Set the name of this entry but don't save it
     * <p>
     * This is a subclass entry helper
     * method.  It simply sets the name but does not update
     * the metadata.  The caller is responsible for this.
     *
     * @param name Name for the entry
     */
    protected void setName( String name ) throws RemoteException {
        metadataObject.setName(name);
    }

    /*
     * Sets the public type of the underlying transformation object
     * from the given type name.
     */
    protected void setPublicType( String type ) throws RemoteException {
        String myType = RepositoryUtils.publicType(type);
        MetadataInterface myObject = (MetadataInterface)getMetadataObject();
        // Precondition: the repository entity must be a Transformation, or the cast throws
        // ClassCastException.
        Transformation myRep = (Transformation)myObject.getRepositoryEntity();
        myRep.setPublicType(myType);
    }
	protected void setMetadataUpdated() throws RemoteException {
		MetadataInterface myObject = (MetadataInterface)getMetadataObject();
		Object myRep = myObject.getRepositoryEntity();
		
		// Other kinds of entity are left unchanged.
		if (myRep instanceof com.ralnoro.metadata.remote.Transformation) { // mark the transformation as updated
			com.ralnoro.metadata.remote.Transformation myTrans = (com.ralnoro.metadata.remote.Transformation) myRep;
			myTrans.touch();
		}
	}    
    /**
     * Returns the repository name and type for this Entry.
     *
     * @return String a simple name representing this Entry.
     */
    protected String getNameWithType() throws RepositoryException {
        String location = getLocation();
        return getNameWithType(location);  
    }

    protected String getNameWithType(String address) {

      // For example, "a/b/Sales(Report)" gives "Sales(Report)". With no slash, -1 + 1 = 0, so the
      // whole string is returned.
      int firstCharAfterLastSlash = address.lastIndexOf( '/' ) + 1;
      return address.substring( firstCharAfterLastSlash );
    }

    protected String getPathNameWithType( PathUrl pathUrl )
        throws RepositoryException {
        String nameWithType = getNameWithType( pathUrl.toString() );
        String path = pathUrl.getPath();
        // With no path, the result has no leading slash.
        if( path == null )
            return nameWithType;
        else
            return path + "/" + nameWithType;
    }

    protected String getPathName( PathUrl pathUrl )
        throws RepositoryException {
        String name = pathUrl.getName();
        String path = pathUrl.getPath();

        if( path == null )
            return name;
        else
            return path + "/" + name;
    }

    protected String getAddressWithoutType()
        throws RepositoryException {
        PathUrl pathUrl = getLocationUrl();
        String addr = pathUrl.toString();
        String type = pathUrl.getType();
        if( type == null )
            return addr;
        // else there is a type; find it and chop it off, simple.
        int lastOpenParen = addr.lastIndexOf( '(' );
        // For example, "/Shared/Sales(Report)" gives "/Shared/Sales".
        return addr.substring( 0, lastOpenParen );
    }

    /**
     * Returns -1 at end of stream, the same as InputStream.read.
     */
    public int read( InputStream stream, byte[] buffer )
        throws RepositoryIOException {
        
        int len = 0;
        try{
            len = stream.read( buffer );
        }
        catch( IOException e ){
            throw new RepositoryIOException( e, e.getMessage() );
        }
        return len;
    }

    public int write( OutputStream stream, byte[] buffer, int len )
        throws RepositoryIOException{
        
        try{
            stream.write( buffer, 0, len );
        }
        catch( IOException e ){
            throw new RepositoryIOException( e, e.getMessage() );
        }
        return len;
    }

    public void close( OutputStream stream ) throws RepositoryIOException {
        try{
            stream.close();
        }
        catch( IOException e ){
            throw new RepositoryIOException( e, e.getMessage() );
        }
    }    


    /**
     * Never throws. A lookup failure is shown as the exception text between "***" markers.
     */
    public String toString(){

      String location = "null";

      try{
         location = getLocation();
         if( location == null )
             location = "null";
      }
      catch( Exception e ){
         location = "*** " + e.toString() + " ***";
     }
      return location;
    }

    public OutputStream getOutputStream()
        throws SecurityException, RepositoryIOException {
        return getOutputStream( true );
    }

    /**
     * Tell if the current user can read this entry.
     *
     * @return <code>true</code> if the entry is readable; otherwise /<code>false</code>
     * @throws SecurityException Can thrown if user is not authorized to test
     */
    public boolean canRead()
        throws SecurityException {

        MetadataInterface mdObj = (MetadataInterface )getMetadataObject();

        try {
            // Failures are logged and rethrown as SecurityException, with the original exception
            // kept as the cause.
            return mdObj.isAuthorized("ReadMetadata");
        } catch (ServiceException e) {
            log.error("Error.notrans" , e);
            throw (SecurityException)new SecurityException(
                    e.getMessage()).initCause( e );
        } catch (RemoteException e) {
            log.error("Error.notrans" , e);

            throw (SecurityException)new SecurityException(
                    e.getMessage()).initCause( e );
        }
    }

    /**
     * Tell if the current user can write this entry.
     *
     * @return <code>true</code> if the entry is writeable; otherwise /<code>false</code>
     * @throws SecurityException Can thrown if user is not authorized to test
     */
    public boolean canWrite()
        throws SecurityException {
        MetadataInterface md = (MetadataInterface)getMetadataObject();
        try {
            // Write access is tested with a different permission name than read access.
            return md.isAuthorized("WriteMemberMetadata");
        } catch (ServiceException e) {
            log.error("Error.notrans" , e);
            throw (SecurityException)new SecurityException(
                    e.getMessage()).initCause( e );
        } catch (RemoteException e) {
            log.error("Error.notrans" , e);

            throw (SecurityException)new SecurityException(
                    e.getMessage()).initCause( e );
        }        
    }
}
