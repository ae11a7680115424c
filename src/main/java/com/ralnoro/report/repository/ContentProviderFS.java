package com.ralnoro.report.repository;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
  * Default implementation of a Directory Provider Service for accessing the Filesystem
  */
class ContentProviderFS implements ContentInterface {

    /*
     * Path separator for this host
     */
    protected final static String hostPathSeparator = File.separator;

    protected String rootPath = null;

    public static final String defaultUserID = "";
    public static final String defaultPassWD = "";

    protected String userID = null;
    protected String passWD = null;

	private RRIDInterface repositoryId;

	private RRLogInterface log;



    /**
      * Get the root_path for this directory
      * @return root_path string
      */
    public String getRootPath() {
        return rootPath;
    }

    public String getPathSeparator() {
        return hostPathSeparator;
    }

    public String getUserName(String userName) {
        return userID;
    }

    public String getPassword(String password) {
        return passWD;
    }

    /**
      * Class instantiation using the specified root path
      * @param path directory to serve as the root; may be a file: URL
    */
    public ContentProviderFS(RRIDInterface rrId, String path, String userID, String passWD)
		throws ContentException, RepositoryException {
		super();

		repositoryId = rrId;
		log = rrId.getRRLogInterface(this);

        // A colon at index 0 is not taken as a protocol. A one-letter prefix such as the drive in
        // "c:\reports" is not "FILE", so that path is kept as given.
        int idx = path.indexOf(':');

        if (idx > 0) {

            String protocol = path.substring(0, idx);

            if ( protocol.compareToIgnoreCase("FILE") == 0 ) {

                try {
                    URL u = new URL(path);
                    // Drops the leading slash before a drive letter. For example, "file:/c:/reports"
                    // gives getFile() "/c:/reports", which becomes "c:/reports"; "file:/tmp/x" stays
                    // "/tmp/x". Any parse failure is rethrown as a ContentException.
                    path = u.getFile();
                    if (path.length() > 2 && path.charAt(2) == ':')
                        path = path.substring(1);
                }
                catch( Exception e ){
			        throw new ContentException(e, e.getMessage());
		        }

            }

        }

        // Forward slashes become the host separator. On a host whose separator is '/', this leaves
        // the path unchanged.
        path = path.replace('/', hostPathSeparator.charAt(0));

    	rootPath = path;
    	this.userID = userID;
        this.passWD = passWD;


        // Strips one trailing separator, so "c:\reports\" becomes "c:\reports". buildPath can then
        // add a separator without doubling it.
        if ( rootPath.lastIndexOf(hostPathSeparator) == (rootPath.length() - 1) ) {
            rootPath = rootPath.substring(0, (rootPath.length() - 1 ) );
        }
    }

    /**
      * Returns a new ContentInterface object that is the parent
      * of the caller (has as its root path the parent of the
      * callers root path).  Used for pathing around the tree
      * @return new and complete ContentInterface object
      */
    public ContentInterface getParent() throws ContentException, RepositoryException {

        // rootPath may not always start with a path separator

        String path = rootPath;

        // A path with no separator has no parent, so null is returned.
        int idx = path.lastIndexOf(hostPathSeparator);

        if (idx == -1) {
            return null;
        }

        // A trailing separator is skipped before the last one is searched for. "c:\reports\sales\"
        // and "c:\reports\sales" both give "c:\reports".
        if( idx == (path.length() - 1) ) {
            path = path.substring(0, idx);
            idx = path.lastIndexOf(hostPathSeparator);
        }

        if (idx == -1) {
            return null;
        }

        path = path.substring(0, idx);

        // The parent provider shares this provider's repository id and credentials.
        return new ContentProviderFS(repositoryId, path, userID, passWD);
    }




    /**
     * Generate the absolute path of a file/directory name
     */
    public String buildPath(String basePath, String subPath) {
        String s;
		// With no base, subPath is returned as given, or null when subPath is null.
		if ( basePath == null || basePath.length() == 0 ) {
            if ( subPath == null ) {
                s = null;
            }
            else {
                s = new String(subPath);
            }
        }
		else if ( subPath == null || subPath.length() == 0 ) {

            if ( basePath.lastIndexOf(":")	== (rootPath.length() - 1) )
                s= new String(basePath+hostPathSeparator);
            else
                s= basePath;
		}
        else {
            // Joins with exactly one separator. "c:\reports" plus "a\b.xml" gives
            // "c:\reports\a\b.xml". subPath itself is not rewritten.
            s= new String(basePath +hostPathSeparator +subPath);
        }



        log.debug("BuildPath.notrans", s);

        // Every public method resolves names through buildPath, so every resolved path passes this
        // check before the filesystem is touched.
        ContentFactory.validateResolvedAddress(basePath, subPath, s);

        return s;
    }


    /**
     * Create a directory on the host filesystem
     *
     * @param newDirectoryName name of the directory to be created,
     * relative to the root path
     */
    public void createDirectory(String newDirectoryName)
        throws ContentNameNotFoundException, ContentException {
        File f = new File(buildPath(rootPath, newDirectoryName));

		log.debug("CreateDir.notrans", f);

        // Any existing entry is rejected, including an existing directory.
        if (f.exists()) {
            throw new ContentException( log.getMessage ("dirExists.txt", f) );
        }

        // mkdirs also creates any missing parent directories.
        if (f.mkdirs() == false) {
            throw new ContentException( log.getMessage ("cantCreate.txt", f) );
        }
    }

    /**
     * Determine whether a name refers to a directory
     * @return boolean
     *
     * @param directoryName String which is the resource name to be tested
     */
    public boolean isDirectory(String directoryName) {
        File dir = new File(buildPath(rootPath, directoryName));
        boolean isDir = dir.isDirectory();

		log.debug("IsDir.notrans", dir, String.valueOf(isDir));

        return isDir;
    }

    /**
     * Determine whether a name refers to an existing resource
     * @return boolean
     *
     * @param name String which is the resource name to be tested
     */
    public boolean exists(String name) {
        File f = new File(buildPath(rootPath, name));
        boolean b = f.exists();

        log.debug("Exists.notrans", f, String.valueOf(f.exists()));

        return b;
    }



    /**
     * List the contents of a directory
     * @param directoryName String which is the directory name
     *
     * @return List of directory header entries for the directory requested
     */

    public List list(String directoryName)
            throws ContentNameNotFoundException, ContentException {

        File dir = new File(buildPath(rootPath, directoryName));

		log.debug("List.notrans", dir);

        // File.list returns null when the path is not a directory or cannot be read. That case is
        // reported as name not found below.
        String[] s = dir.list(null);

        // list returns null if it cannot read the directory

        if (s == null) {
            throw new ContentNameNotFoundException(log.getMessage ("noName.txt", directoryName));
        }

        ArrayList l = new ArrayList();

        for (int i = 0; i < s.length; i++) {
            String name = new String(s[i]);
            File entry = new File(buildPath(dir.toString(), name));


            // 1 = directory, 2 = file
            int type = (entry.isDirectory()) ? 1 : 2;

            // File.length is unspecified for directories, so size is only meaningful for entries
            // of type 2.
            long size = entry.length();

            // lastModified returns 0 when the time is unknown, which yields the epoch date.
            Date lastModifiedDate = new Date(entry.lastModified());

            String description = new String("");


            FSDirectoryHeaderEntry c;

            c= new FSDirectoryHeaderEntry (name, type, size, lastModifiedDate, description );

            l.add(c);
        }
        return l;
    }



    /**
     * Delete all resources of the given directory
     * (and all directories under that one)
     * If fileName is a non-directory entry, it
     * will be deleted.
     * @param fileName String which defines the file or directory name to delete
     */
    public void deleteTree(String fileName)
        throws ContentNameNotFoundException, ContentException {
		
		String name = buildPath(rootPath, fileName);
		
		File f = new File(name);
        
		// Only ContentDirectoryException is swallowed here. The other exceptions declared by
		// treeDelete, such as a missing name or a failed delete, reach the caller.
		try {
			treeDelete(f);
		}
   		catch (ContentDirectoryException ee) {
				}
    }


    /**
     * Delete named file or directory (only if empty)
     * @param fileName Resource to delete
     */
    public void delete(String fileName)
            throws ContentNameNotFoundException, ContentException {

        String name = buildPath(rootPath, fileName);

		log.debug("Delete.notrans", name);

        File f= new File(name);
        Object[] args = new Object[1];
        args[0] = new String(name);
        boolean successful = false;

        // Existence is checked first so a missing name raises a different exception from a failed
        // delete.
        if ( !f.exists() ) {
            throw new ContentNameNotFoundException( log.getMessage ("noName.txt", name) );
        }


        try {
            // File.delete fails on a non-empty directory, and that is reported as cantDelete
            // below.
            successful = f.delete();
        }
        catch ( Exception e ){

			log.error("Error.txt", e);


			throw new ContentException(e, e.getMessage());
		}

        if (successful == false) {


            throw new ContentException( log.getMessage ("cantDelete.txt", name)  );

        }
    }

    /**
     * Create a content source with the attributes defined
     */
    public OutputStream add(String fileName)
            throws ContentFileException, ContentException, ContentAlreadyExistsException {

        String name = buildPath(rootPath, fileName);

		log.debug("Add.notrans", name);

        File f = new File(name);
        FileOutputStream fostream;

        // add never overwrites. An existing name raises ContentAlreadyExistsException.
        if ( f.exists() ) {


            throw new ContentAlreadyExistsException( log.getMessage ("fileExists.txt", name) );
        }

        try {

           fostream = new FileOutputStream(f);

        }
        catch ( Exception e ){

			throw new ContentException(e, e.getMessage());
		}

        // Write failures reach the caller as IOException.
        // The caller owns the stream and must close it to release the file.
        return fostream;
    }



    /**
     * Return an input stream to a resource's content
     * @return InputStream
      * @param fileName resource to get content
     */
    public InputStream get(String fileName)
            throws ContentFileException, ContentNameNotFoundException, ContentException {

        InputStream iStream= null;
        String name = buildPath(rootPath, fileName);

		log.debug("Get.notrans", name);

        try {

            // If the file exists, return its stream;
            // otherwise return an empty stream.

            File f= new File( name );

            // A missing file yields an empty stream rather than an exception.
            if ( f.exists() ) {

                iStream= new FileInputStream(name);

            } else {

                iStream= new ByteArrayInputStream( new byte[ 0 ] );
            }
        }
        catch (FileNotFoundException e) {

            // Reached when the name exists but cannot be opened, for example a directory or an
            // unreadable file.
            throw new ContentNameNotFoundException( e, log.getMessage ("nameNotFound.txt", name) );
        }

        return iStream;
    }

    /**
     * Update/write to the content of an existing resource
     * @param fileName resource to write
     * @return OutputStream
     */
    public OutputStream update(String fileName)
        throws ContentFileException, ContentNameNotFoundException, ContentException {

        String name = buildPath(rootPath, fileName);

		log.debug("Update.notrans", name);

        FileOutputStream fostream;

        try {

           // FileOutputStream creates the file if it is absent and truncates it if it exists.
           fostream = new FileOutputStream(name);

        }
        catch (FileNotFoundException e) {

            // Raised when the path is a directory or its parent directory does not exist.
            throw new ContentNameNotFoundException( e, log.getMessage ("nameNotFound.txt", name) );
        }

        catch ( Exception e ){

			log.error("Error.txt", e);

			throw new ContentException(e, e.getMessage());
		}

        return fostream;
    }

    /**
     * Update/write to the content of an existing resource
     * @param fileName resource to write
     * @return OutputStream
     */
    public OutputStream write(String fileName)
        throws ContentFileException, ContentNameNotFoundException, ContentException {

        return update(fileName);
    }



    /**
     * Change a file's name
     * @param oldName name to change
     * @param newName name to change to
     */
    public void renameTo(String oldName, String newName)
            throws ContentNameNotFoundException, ContentException {
        File o = new File(buildPath(rootPath, oldName));
        File n = new File(buildPath(rootPath, newName));

        if (!o.exists()) {

            throw new ContentNameNotFoundException( log.getMessage ("nameNotFound.txt", o) );
        }

        // A false from renameTo is thrown inside this try, so it reaches the caller rewrapped as a
        // renameError exception.
        try {

            if (o.renameTo(n) == false) {
                throw new ContentException( log.getMessage ("cantRename.txt", o, n));
            }
        }
        catch (Exception e) {

            throw new ContentException(e, log.getMessage ("renameError.txt", e.getMessage()));
        }

    }



    /**
     * Move a content source's file to the new location defined
     *
     * @param srcName name of the given file resource
     * @param destName name of the destination resource
     */
    public void moveTo(String srcName, String destName)
        throws ContentNameNotFoundException, ContentException {

        moveTo( srcName, this, destName);
    }


    public void moveTo(String srcName, ContentInterface dest, String destName)
        throws ContentNameNotFoundException, ContentException {



        // Copy runs before the source is removed. The copy resolves the destination name against
        // the destination's root path, the delete the source name against this provider's.
        copyTo(srcName, dest, destName);

        File s = new File(buildPath(rootPath, srcName));

        // Directory and file exceptions from removing the source are ignored.
        try {
            //errant source file may not exist
			treeDelete(s);
        } 
		catch (ContentDirectoryException ee) {
        } 
		catch (ContentFileException ee) {
        }
    }



    /**
     * Copy source file to destination file
     * @param srcName String original file to copy
     * @param destName String destination file resource
     */
    public void copyTo(String srcName, String destName)
            throws ContentNameNotFoundException, ContentException 
	{
        copyTo( srcName, this, destName);	
    }

    public void copyTo(String srcName, ContentInterface dest, String destName)
            throws ContentNameNotFoundException, ContentException {

        File s = new File(buildPath(rootPath, srcName));
        File d = new File(buildPath(dest.getRootPath(), destName));

        // A missing source is rejected here before any destination path is created.
        if (!s.exists()) {
           throw new ContentNameNotFoundException( log.getMessage ("nameNotFound.txt", s) );
        }

        // Directory and file exceptions are logged as warnings and then passed to the caller.
        // Other ContentExceptions propagate.
        try {
            treeCopy(s, d);
        } catch (ContentDirectoryException ee) {
            log.warn("Error.txt", ee);
            throw new ContentException(ee, ee.getMessage());
        } catch (ContentFileException ee) {
            log.warn("Error.txt", ee);
            throw new ContentException(ee, ee.getMessage());
        }
    }


    public void close () {
    }


    /**
     * Entries are validated on creation: the name must be non-empty, the type must be 1
     * (directory) or 2 (file), and the size must not be negative.
     */
    private class FSDirectoryHeaderEntry extends ContentDirectoryHeaderEntry {
        public FSDirectoryHeaderEntry  (
            String name,
            int type,
            long size,
            Date lastModifiedDate,
            String description)
        throws ContentException {

            if (name == null || name.length() == 0) {
                throw new ContentException( log.getMessage ("nullDir.txt" ) );
            }

            // 1 = directory, 2 = file
            if (type != 1 &&
                type != 2) {
                    throw new ContentException( log.getMessage ("invalidDirType.txt", Integer.toString(type) ) );
            }

            if (size < 0) {

                throw new ContentException( log.getMessage ("invalidDirSize.txt", Long.toString(size) ) );
            }

            this.name = name;
            this.type = type;
            this.size = size;
            this.lastModifiedDate = lastModifiedDate;
            this.description = description;

        }
    }

    /**
     * Number of bytes read and written per step in fileCopy.
     */
    private int fileCopyBufferSize = 4096;

    private void fileCopy(File sf, File df)
    throws ContentFileException, ContentException {

        log.debug("CopyTo.notrans", sf.getPath(), df.getPath());

        if (sf.canRead() == false) {
            throw new ContentFileException( log.getMessage ("cantRead.txt", sf.getName() ) );
        }
        if (df.exists() && df.isDirectory())  {
            throw new ContentFileException( log.getMessage ("destIsDir.txt", df.getName() ) );
        }

        String destPath = df.getPath();
        // Cuts the file name from the path to get its directory. "c:\out\a.txt" with name "a.txt"
        // gives "c:\out\".
        destPath = destPath.substring(0, destPath.lastIndexOf(df.getName()));
        File destDir = new File(destPath);

        if (!destDir.exists()) {

            try {
                // A false from mkdirs is not checked here. canWrite below returns false for a
                // directory that still does not exist, so that case is rejected there.
                destDir.mkdirs();
            }
           catch (Exception e) {
                throw new ContentException(e, e.getMessage());
            }
        }
        if (destDir.canWrite() == false) {
            throw new ContentFileException( log.getMessage ("cantWrite.txt", destDir.getName() ) );
        }

        FileInputStream src;
        try {
            src = new FileInputStream(sf);
        }
        catch (FileNotFoundException e) {

            throw new ContentFileException( e, log.getMessage ("nameNotFound.txt", sf.getName() ) );
        }

        FileOutputStream dest;
        try {
            dest= new FileOutputStream(df);
        }
        catch (Exception e) {
            log.error("Error.txt", e);
            try { src.close(); } catch (Exception ee) { /* ignored */ }
            throw new ContentException(e, e.getMessage());
        }

        byte[] b = new byte[fileCopyBufferSize];

        int len;
        try {

			len =  src.read(b);
		}
        catch (IOException e) {
            try { src.close(); } catch (Exception ee) { /* ignored */ }
            try { dest.close(); } catch (Exception ee) { /* ignored */ }
            throw new ContentFileException( e, e.getMessage() );
        }

        // read returns -1 at end of file. With a non-empty buffer it never returns 0, so the loop
        // stops only at end of file.
        while (len > 0 ) {
            try {
				dest.write(b, 0, len);
			}
            catch (IOException e) {
                String errorMsg = e.getMessage();
                // On a write failure, both streams are closed and the partial destination is
                // deleted before the exception is rethrown.
                try { src.close(); } catch (Exception ee) { /* ignored */ }
                try { dest.close(); } catch (Exception ee) { /* ignored */ }
                try { df.delete(); } catch (Exception ee) { /* ignored*/ }
                throw new ContentException(e, errorMsg);
            }

            try {
				len = src.read(b);
            }
            catch (IOException e) {
                String errorMsg = e.getMessage();
                try { src.close(); } catch (Exception ee) { /* ignored */ }
                try { dest.close(); } catch (Exception ee) { /* ignored */ }
                try { df.delete(); } catch (Exception ee) { /* ignored*/ }
                throw new ContentException(e, errorMsg);
            }
        }
        try {
            src.close();
            dest.close();
        }
        catch (IOException e) {
            throw new ContentException(e, e.getMessage());
        }
    }


     /**
     * Copies a file or the directory tree below the specified file to the specified location.
     * Names of entries are not updated.
     *   */
    private void treeCopy(File sDir, File dDir) throws ContentNameNotFoundException,
            ContentDirectoryException, ContentFileException, ContentException {

		boolean bMadeDest = false;


        // if the source file doesn't exist - error
        if (!sDir.exists()) {
            throw new ContentNameNotFoundException( log.getMessage ("nameNotFound.txt", sDir.getName()) );
        }

        // A single file is copied directly. If the copy fails, a destination it created is removed.
        if (sDir.isFile()) {
            boolean bDestExisted = dDir.exists();
            try {

                fileCopy(sDir, dDir);
            }
			catch (ContentException e) {
                try { if (!bDestExisted) dDir.delete(); } catch (Exception ee) { }
                throw e;
            }
            return;
        }

        // so sDir represents a directory
        if (!sDir.canRead()) {
            throw new ContentDirectoryException(log.getMessage ("dirCantRead.txt", sDir.getName() ) );
        }

        log.debug("CopyTo.notrans", sDir.getName(), dDir.getName());

        // bMadeDest records whether this call created dDir. The rollback below depends on it.
        if (!dDir.exists()) {

            log.debug("CreatingDir.notrans", dDir.getPath() );

			try {

                dDir.mkdirs();
				bMadeDest = true;

            } catch (Exception e) {

                 log.error("Error.txt", e);

				throw new ContentException(e, e.getMessage());
            }
        }

        if (!dDir.canWrite()) {
            throw new ContentDirectoryException(log.getMessage ("cantWrite.txt", dDir.getName() ) );
        }

        File[] fList = sDir.listFiles();
        for (int i = 0; i < fList.length; i++) {
            // Each child keeps its source name under the destination directory.
            File subDir = new File(dDir.getPath() + File.separator + fList[i].getName());
            try {
           	
				treeCopy(fList[i], subDir);
			
			   } catch (ContentException e) {

					// If this call created dDir, it tries to remove it. Otherwise it removes the
					// entries copied before the failing one.
					if ( bMadeDest ) {
                    	
						// remove the created destination

						try { treeDelete(dDir); } catch (Exception ee) { /* ignored */ }

					} 
					else {

						// attempt to delete the children copied so far

						for (int j = 0; j < i; j++) {
                        	subDir = new File(dDir.getPath() + File.separator + fList[j].getName());
                        	try {
                            	subDir.delete();
                        	} catch (Exception ee) { /* ignored */ }
                    	}
					}

                	throw e;
            	}
        }

    }/* treeCopy */


    private void treeDelete(File dDir) throws ContentNameNotFoundException,
    ContentFileException, ContentDirectoryException, ContentException {

        // if the source file doesn't exist - error
        if (!dDir.exists()) {
            // A missing name stops the delete with a name-not-found exception.
            throw new ContentNameNotFoundException( log.getMessage ("noName.txt", dDir.getName() ) );
        }

        if (dDir.isFile()) {
            log.debug("DeletingFile.notrans", dDir.getName());

			 boolean successful = false;

       		try {
            	successful = dDir.delete();
        	}
        	catch ( Exception e ){

				log.error("Error.txt", e);
				throw new ContentException(e, e.getMessage());
			}

			if (!successful) {

            	throw new ContentException( log.getMessage ("cantDelete.txt", dDir.getPath()) );
			}
        }
        else {
			// delete the directory's children first
            File[] fList = dDir.listFiles();
            if (fList == null) fList = new File[0];
            // Children go first because File.delete only removes empty directories. A child
            // failure is swallowed and then shows up as cantDelete on this directory.
            for (int i = 0; i < fList.length; i++) {
                try {
                    treeDelete(fList[i]);
                }
               	catch (ContentException e) {
				}
			}
            log.debug("DeletingDir.notrans", dDir.getName());

            boolean successful = false;
       
		   try {
               	successful = dDir.delete();
            }
            catch ( Exception e ){
				log.error("Error.txt", e);
				throw new ContentException(e, e.getMessage());
			}

            if ( !successful ) {

                throw new ContentException( log.getMessage ("cantDelete.txt", dDir.getPath()));
		    }
        }
    }


    public long getSizeInBytes(String name) throws ContentException {
        File f = new File(buildPath( rootPath, name));
        // A missing name reports 0, the same as an empty file.
        if ( f.exists() ) {
            return f.length();
        } else {
            return 0;
        }
    }



}
