package com.ralnoro.report.repository;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The ContentInterface defines standard operations for working with content.
 * <p>
 * It can be used to describe metadata repositories, file systems or any other content management systems.
 * <p>
 * Interface functions are operating on paths. Paths can be either resources (files) or containers (directories).
 * Resource paths cannot have any children. Paths should be built using the {@link #buildPath(String, String)} method.
 * <p>
 * The {@link #getRootPath()} and {@link #getPathSeparator()} methods allow you to retrieve the repository root and path
 * delimiter, respectively.
 *
 */
public interface ContentInterface {

  /**
   * Returns the URL-type root, absolute path to this repository.
   *
   * @return The URL-type root, absolute path to this repository.
   */
  String getRootPath();

  /**
   * Builds the path of a child within the given parent path.
   *
   * @param parentPath - The path of the parent container.
   * @param childname - The name of the child.
   * @return The path to the child.
   */
  String buildPath(String parentPath, String childname);
  
  /**
   * Returns the path separator ("/" or "\") of the repository.
   * 
   * @return The path separator.
   */
  String getPathSeparator();
  
  /**
   * Returns the parent as another ContentInterface. Failures come as ContentException or
   * RepositoryException.
   */
  ContentInterface getParent() throws ContentException, RepositoryException;

  /**
   * Takes a repository name, not a path as most other operations here do.
   */
  String getUserName(String repository);
  /**
   * Like getUserName, this is looked up by repository name.
   */
  String getPassword(String repository);
  
  /**
   * Creates a new directory using the specified path.
   * 
   * @param path The name of the directory to create.
   * @throws ContentNameNotFoundException  The specified path does not exist.
   * @throws ContentException          An error occurred.
   * @throws ContentAlreadyExistsException The directory already exists.
   * @throws ContentDirectoryException  The specified path is not a directory.
   */
  void createDirectory(String path) throws ContentNameNotFoundException, ContentException, ContentAlreadyExistsException, ContentDirectoryException;

  /**
   * Determines whether the specified path is a directory.
   * @param path The path to test.
   * @return <code>true</code> if the named path is a directory; 
   *          <code>false</code> otherwise or if an error occurs.
   */
  boolean isDirectory(String path);
  
  /**
   * Lists the content of a directory.
   * 
   * @param path The name of the directory whose content you want to list.
   * 
   * @return A list of all the children found within the given directory.
   * 
   * @throws ContentNameNotFoundException  The specified path does not exist.
   * @throws ContentDirectoryException  The specified path is not a directory or is not visible.
   * @throws ContentException          An error occurred.
   */
  List list(String path) throws ContentNameNotFoundException, ContentException, ContentDirectoryException;
  
  /**
   * Creates and returns a <code>OutputStream</code> on the specified file.  
   * The value passed on to this method should be the file name of the target file 
   * as returned by the list method or the file name provided by the user.
   * 
   * @param path The file to create
   * 
   * @return An <code>OutputStream</code> to the given file.
   * 
   * @throws ContentAlreadyExistsException The file already exists.
   * @throws ContentFileException         The specified file is a directory.
   * @throws ContentException                 An error occurred.
   */
  OutputStream add(String path) throws ContentFileException, ContentException,
      ContentAlreadyExistsException;

  /**
   * Returns an <code>InputStream</code> that can be used to access the specified resource.
   * 
   * @param path Identifies the resource within the repository.
   * 
   * @return an <code>InputStream</code> that can be used to access the specified resource.
   * 
   * @throws ContentNameNotFoundException The specified resource does not exist within the repository.
   * @throws ContentFileException The specified resource is a container.
   * @throws ContentException An error occurred.
   */
  InputStream get(String path) throws ContentNameNotFoundException, ContentFileException,
      ContentException;

  /**
   * Returns an <code>OutputStream</code> that can be used to update the specified resource.
   * 
   * @param path Identifies the resource within the repository.
   * 
   * @return an <code>OutputStream</code> that can be used to update the specified resource.
   * 
   * @throws ContentNameNotFoundException The specified resource does not exist within the repository.
   * @throws ContentFileException The specified resource is a container.
   * @throws ContentException An error occurred.
   */
  OutputStream update(String path) throws ContentNameNotFoundException, ContentFileException,
      ContentException;
  
  /**
   * Opens an <code>OutputStream</code> that can be used to write to an existing file.
   * If the file does not exist it will be created and overwritten. If the file does 
   * exist in the repository it will be overwritten.
   * 
   * <b>NOTE</b> Files are not locked in this transaction with this method.
   * 
   * @param path Path of the file to overwrite.
   * 
   * @return an <code>OutputStream</code> that can be used to write to the 
   * already created file in the repository.
   * 
   * @throws ContentFileException The specified resource is a container.
   * @throws ContentNameNotFoundException 
   * @throws ContentException 
   */
  OutputStream write(String path) throws 
      ContentFileException, ContentNameNotFoundException, ContentException;
  
  /**
   * Returns <code>true</code> if the named path exists in repository; 
   * <code>false</code> otherwise.
   * @param path The path to test.
   * @return <code>true</code> if the named path exists in repository; 
   * <code>false</code> otherwise.
   * @throws ContentException If there is an error accessing the information store.
   */
  boolean exists(String path) throws ContentException;
  
  /**
   * Deletes a resource from the repository.
   * <p>
   * If the specified resource is a directory both a RDBMS and file system
   * repository must have the directory be empty before it can be successfully deleted. 
   * If there are children in the directory, do the following:
   * <ol>
   * <li>If the file is a directory, then list out all children.</li>
   * <li>Call delete on each child.</li>
   * <li>If the child is a directory, then recursively call the delete operation
   * to remove the contents of the child directory.</li>
   * </ol>
   * And then execute the delete method.
   * 
   * @param path Path of resource to remove.
   * @throws ContentNameNotFoundException if the resource is not found.
   * @throws ContentDirectoryException if attempting to delete a non-empty directory.
   * @throws ContentException if an error occurs deleting the resource.
   */
  void delete(String path) throws ContentNameNotFoundException, ContentFileException,
      ContentException;

  /**
   * Deletes a object and all its children from the repository.
   * This method works like deleting the contents of a directory in a
   * file system.  If there are children in the directory, do the following:
   * <ol>
   * <li>If the file is a directory, then list out all children.</li>
   * <li>Call delete on each child.</li>
   * <li>If the child is a directory, then recursively call the delete operation
   * to remove the contents of the child directory.</li>
   * </ol>
   * And then execute the delete method.
   *  
   * @param path Path of resource to remove.
   * @throws ContentNameNotFoundException if the resource is not found.
   * @throws ContentDirectoryException if attempting to delete a non-empty directory.
   * @throws ContentException if an error occurs deleting the resource.
   */
  void deleteTree(String path) throws ContentNameNotFoundException, ContentFileException,
      ContentException;

  /**
   * Renames a file in the repository.
   *
   * @param oldPath Existing file in the repository
   * @param newName New name for the existing file.
   * @throws ContentMalformedNameException if the new name contains invalid characters.
   * @throws ContentNameNotFoundException if the old path is not found
   * @throws ContentException if an error occurs.
   */
  void renameTo(String oldPath, String newName) throws ContentMalformedNameException, 
    ContentNameNotFoundException, ContentException;
  
  /**
   * Moves a resource from the source repository to the target repository.
   * <p>
   * The default implementation calls {@link #copyTo(String, ContentInterface, String)} 
   * and then {@link #deleteTree(String)}.
   * <p>
   * If there is an error on copy to location then the file will be deleted at the new
   * directory and an exception will be thrown.  
   *  
   * @param path The path to move
   * @param destination - The repository to move this path into.
   * @param newPath  The container into which to move the resource.
   * @throws ContentMalformedNameException Indicates that the resource already exists
   * and a new name was not given to change.  Can also indicate that the new file name was
   * invalid.
   * @throws ContentNameNotFoundException indicates that the path is invalid
   * @throws ContentException indicates an exception has occurred during the copy.
   */
  void moveTo(String path, ContentInterface destination, String newPath) throws ContentMalformedNameException,
    ContentNameNotFoundException, ContentException;

  /**
   * Moves a resource to the specified destination on the local file system.
   * <p>
   * The default implementation calls {@link #copyTo(String, String)} and then
   * {@link #deleteTree(String)}
   * <p>
   * If there is an error on copy to location then the file will be deleted at the new
   * directory and an exception will be thrown.  
   *
   * @param path The path of the resource to move
   * @param newPath The target location this resource will be moved to.
   * @throws ContentException
   * @throws ContentNameNotFoundException
   * @throws ContentMalformedNameException
   */
  void moveTo(String path, String newPath) throws ContentMalformedNameException,
  ContentNameNotFoundException, ContentException;

  /**
   * Copies a resource to another local path.
   *
   * @param path Resource to copy.
   * @param localDest Destination folder path on the local file system.
   * @throws ContentNameNotFoundException if the source file path is not found.
   * @throws ContentMalformedNameException if the given name contains invalid characters.
   * @throws ContentException if an error occurs copying the resource.
   */
  void copyTo(String path, String localDest) throws ContentNameNotFoundException,
    ContentMalformedNameException, ContentException;

  /**
   * Copies a resource from a path within this repository to a path within another repository.
   *
   * @param path Resource to copy.
   * @param destination Destination repository.
   * @param copyRoot root of the route
   * @throws ContentNameNotFoundException if the source file path is not found.
   * @throws ContentMalformedNameException if the given name contains invalid characters.
   * @throws ContentException if an error occurs copying the resource.
   */
  void copyTo(String path, ContentInterface destination, String copyRoot) throws ContentNameNotFoundException,
    ContentMalformedNameException, ContentException;

  /**
   * Returns the size of a file in bytes.
   * @param path Resource to measure.
   * @return the size in bytes of a file.
   * @throws ContentException if an error occurs determining the size of the resource.
   */
  long getSizeInBytes(String path) throws ContentException;

  /**
   * Implements any necessary actions when a repository is no longer needed.
   */
  void close();
  
}
