/*
 * Adapts a remote project content service to the local ContentInterface, scoping every call to the
 * single project path URL given at construction. delete, exists, get, renameTo and write forward
 * to the service, while the other ContentInterface methods throw UnsupportedOperationException.
 * Service failures arrive as holder exceptions, and each is logged and rethrown as the local
 * content exception of the matching kind, carrying the holder's message. get loads whole contents
 * into memory, and write buffers bytes locally and uploads them only when the returned stream is
 * closed. Equality and hashing depend only on the project path URL.
 */
package com.ralnoro.report.repository.adapter;

import com.ralnoro.report.repository.ContentAlreadyExistsException;
import com.ralnoro.report.repository.ContentDirectoryException;
import com.ralnoro.report.repository.ContentException;
import com.ralnoro.report.repository.ContentFileException;
import com.ralnoro.report.repository.ContentInterface;
import com.ralnoro.report.repository.ContentMalformedNameException;
import com.ralnoro.report.repository.ContentNameNotFoundException;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.svcs.reportrepository.client.ProjectContentServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.ContentExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentFileExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentMalformedNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ContentNameNotFoundExceptionHolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.apache.log4j.Logger;

public class ProjectContentInterfaceServiceAdapter implements ContentInterface
{

	private final static Logger logger = Logger.getLogger( ProjectContentInterfaceServiceAdapter.class );

	/**
	 * Remote service that performs all supported operations; it is passed through unchecked, so a
	 * null here fails only on the first forwarded call.
	 */
	protected ProjectContentServiceInterface projectContentService = null;

	/**
	 * Project location sent as the first argument of every service call, so file names passed to
	 * this adapter are resolved by the service relative to it.
	 */
	protected String projectPathUrl = null;

	public ProjectContentInterfaceServiceAdapter( ProjectContentServiceInterface projectContentService, String projectPathUrl )
	{
		this.projectContentService = projectContentService;
		this.projectPathUrl = projectPathUrl;
	}

	public OutputStream add( String fileName ) throws ContentFileException, ContentException, ContentAlreadyExistsException
	{
		throw new UnsupportedOperationException();
	}

	public String buildPath( String basePath, String subPath )
	{
		throw new UnsupportedOperationException();
	}

	public void close()
	{
		throw new UnsupportedOperationException();
	}

	public void copyTo( String oldName, String newName ) throws ContentMalformedNameException, ContentNameNotFoundException, ContentException
	{
		throw new UnsupportedOperationException();
	}

	public void copyTo( String oldName, ContentInterface dest, String newName ) throws ContentMalformedNameException, ContentNameNotFoundException, ContentException
	{
		throw new UnsupportedOperationException();
	}

	public void createDirectory( String newDirectoryName ) throws ContentNameNotFoundException, ContentException, ContentAlreadyExistsException, ContentDirectoryException
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Each holder exception type maps to the local exception of the same kind. The general
	 * ContentExceptionHolder is caught last, so any more specific holder derived from it keeps its
	 * specific mapping.
	 */
	public void delete( String fileName ) throws ContentNameNotFoundException, ContentFileException, ContentException
	{
		try {
			this.projectContentService.delete( this.projectPathUrl, fileName );
		} catch ( ContentNameNotFoundExceptionHolder e ) {
			logger.error( e );
			throw new ContentNameNotFoundException( e.getExceptionType().getMessage() );
		} catch ( ContentFileExceptionHolder e ) {
			logger.error( e );
			throw new ContentFileException( e.getExceptionType().getMessage() );
		} catch ( ContentExceptionHolder e ) {
			logger.error( e );
			throw new ContentException( e.getExceptionType().getMessage() );
		}
	}

	public void deleteTree( String fileName ) throws ContentNameNotFoundException, ContentFileException, ContentException
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Only the general holder is handled here, so any service failure becomes a plain
	 * ContentException rather than a false result.
	 */
	public boolean exists( String name ) throws ContentException
	{
		try {
			return this.projectContentService.exists( this.projectPathUrl, name );
		} catch ( ContentExceptionHolder e ) {
			logger.error( e );
			throw new ContentException( e.getExceptionType().getMessage() );
		}
	}

	public InputStream get( String fileName ) throws ContentNameNotFoundException, ContentFileException, ContentException
	{
		try {
			// The service returns the complete content as one array, so reading a 3 MB file holds
			// 3 MB in memory before the stream is returned; the caller reads from that copy, not
			// from the service.
			byte[] contents = this.projectContentService.get( this.projectPathUrl, fileName );
			return new ByteArrayInputStream( contents );
		} catch ( ContentNameNotFoundExceptionHolder e ) {
			logger.error( e );
			throw new ContentNameNotFoundException( e.getExceptionType().getMessage() );
		} catch ( ContentFileExceptionHolder e ) {
			logger.error( e );
			throw new ContentFileException( e.getExceptionType().getMessage() );
		} catch ( ContentExceptionHolder e ) {
			logger.error( e );
			throw new ContentException( e.getExceptionType().getMessage() );
		}
	}

	public ContentInterface getParent() throws ContentException, RepositoryException
	{
		throw new UnsupportedOperationException();
	}

	public String getPassword( String password )
	{
		throw new UnsupportedOperationException();
	}

	public String getPathSeparator()
	{
		throw new UnsupportedOperationException();
	}

	public String getRootPath()
	{
		throw new UnsupportedOperationException();
	}

	public long getSizeInBytes( String name ) throws ContentException
	{
		throw new UnsupportedOperationException();
	}

	public String getUserName( String userName )
	{
		throw new UnsupportedOperationException();
	}

	public boolean isDirectory( String directoryName )
	{
		throw new UnsupportedOperationException();
	}

	public List list( String directoryName ) throws ContentNameNotFoundException, ContentException, ContentDirectoryException
	{
		throw new UnsupportedOperationException();
	}

	public void moveTo( String oldName, String newName ) throws ContentMalformedNameException, ContentNameNotFoundException, ContentException
	{
		throw new UnsupportedOperationException();
	}

	public void moveTo( String oldName, ContentInterface dest, String newName ) throws ContentMalformedNameException, ContentNameNotFoundException, ContentException
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Unlike delete and get, a malformed new or old name is reported as
	 * ContentMalformedNameException rather than as a file error.
	 */
	public void renameTo( String oldName, String newName ) throws ContentMalformedNameException, ContentNameNotFoundException, ContentException
	{
		try {
			this.projectContentService.renameTo( this.projectPathUrl, oldName, newName );
		} catch ( ContentNameNotFoundExceptionHolder e ) {
			logger.error( e );
			throw new ContentNameNotFoundException( e.getExceptionType().getMessage() );
		} catch ( ContentMalformedNameExceptionHolder e ) {
			logger.error( e );
			throw new ContentMalformedNameException( e.getExceptionType().getMessage() );
		} catch ( ContentExceptionHolder e ) {
			logger.error( e );
			throw new ContentException( e.getExceptionType().getMessage() );
		}
	}

	public OutputStream update( String fileName ) throws ContentNameNotFoundException, ContentFileException, ContentException
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Nothing reaches the service while the caller writes; the bytes accumulate in the returned
	 * buffer.
	 */
	public OutputStream write( final String fileName ) throws ContentFileException, ContentNameNotFoundException, ContentException
	{
		return new ByteArrayOutputStream() {
			// Each call to close sends the bytes buffered so far, so content is stored only once
			// the caller closes the stream. Writing "abc" and closing sends a three-byte array for
			// fileName under the project path.
			public void close() throws IOException
			{
				try {
					ProjectContentInterfaceServiceAdapter.this.projectContentService.write( ProjectContentInterfaceServiceAdapter.this.projectPathUrl, fileName, toByteArray() );
				} catch ( ContentNameNotFoundExceptionHolder e ) {
					logger.error( e );
					// close may throw only IOException or unchecked exceptions, so every service
					// failure surfaces as a RuntimeException carrying the holder's message, and
					// callers lose the distinction between not found, file and general errors.
					throw new RuntimeException( e.getExceptionType().getMessage() );
				} catch ( ContentFileExceptionHolder e ) {
					logger.error( e );
					throw new RuntimeException( e.getExceptionType().getMessage() );
				} catch ( ContentExceptionHolder e ) {
					logger.error( e );
					throw new RuntimeException( e.getExceptionType().getMessage() );
				}
			}
		};
	}

	/**
	 * Hashes the project path URL so that adapters for the same path, which equals treats as
	 * equal, land in the same bucket.
	 */
	public int hashCode()
	{
		if ( this.projectPathUrl != null ) {
			return this.projectPathUrl.hashCode();
		} else {
			return super.hashCode();
		}
	}

	public boolean equals( Object o )
	{
		if ( this == o )
			return true;
		// Comparing exact classes means an instance of a subclass never equals an instance of this
		// class, even with the same path.
		if ( o == null || getClass() != o.getClass() )
			return false;

		ProjectContentInterfaceServiceAdapter that = (ProjectContentInterfaceServiceAdapter)o;
		// The service reference is not compared, so two adapters over different service objects
		// but the same path are equal.
		return stringEquals( this.projectPathUrl, that.projectPathUrl );
	}

	/**
	 * Null-safe string comparison. Two nulls are equal; ("a", null) and (null, "a") both give
	 * false, and ("a", "a") gives true.
	 */
	protected boolean stringEquals( String val1, String val2 )
	{
		if ( val1 != null ) {
			return val1.equals( val2 );
		} else {
			return val2 == null;
		}
	}
}
