/*
 * Repository project object that pairs metadata inherited from Metadata with a content file stored
 * under the project's name. The content handle is resolved lazily by getContent, either from the
 * first parent folder's location or through a service proxy. It is cached together with one input
 * stream, one output stream and the project's path URL. Reads, writes, deletion, renaming and
 * moving all go through that cached content, and deletion refuses to proceed while either cached
 * stream is open. setRepository must run before getContent takes its direct-access branch, because
 * it creates the helper used there.
 */
package com.ralnoro.report.repository;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.impl.ClassifierMapImpl;
import com.ralnoro.metadata.remote.impl.ClassifierMapImpl_Stub;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;

import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class Project extends Metadata implements ProjectInterface
{  
   private static final Logger log = Logger.getLogger(Project.class.getName());
   
   /**
    * One reader is handed to every getInputStream caller until it is closed, and it is replaced on
    * the next call after that.
    */
   private RepositoryInputStream  myEntryInputStream;
   private RepositoryOutputStream myEntryOutputStream;
   /**
    * Set lazily by getContent and null until resolved; moveTo clears it so the next access
    * resolves against the new parent.
    */
   private ContentInterface       myContent;
   private SmartObjectHelper      myHelper;
   /**
    * Caches for getLocationUrl and getLocation; invalidatePathUrl clears both whenever the name
    * changes.
    */
   private PathUrl                myCachedPathUrl;
   private String                 myCachedPathUrlStr;
   
   
   // service lib needs this no-arg ctor
   public Project()
      throws RemoteException
   {
      super(Project.class);
   }
   
   public Project(ClassifierMap classifierMap)
      throws RemoteException
   {
      super(classifierMap, Project.class);
   }

   public Project(ClassifierMapImpl classifierMapImpl)
      throws RemoteException
   {
      super(classifierMapImpl, Project.class);
   }

   public Project(ClassifierMapImpl_Stub classifierMapImplStub)
      throws RemoteException
   {
      super(classifierMapImplStub, Project.class);
   }

   public void setRepository(RepositoryInterface repos)
      throws IllegalStateException, RemoteException
   {
      // Created before the superclass call; getContent's direct-access branch reads this helper,
      // so setRepository has to precede that branch.
      myHelper = new SmartObjectHelper(repos);
      
      super.setRepository(repos);
   }
  
   /**
     * Returns a stream for reading this resource from its Project Repository.
     * @return an inputStream
     * @throws ServiceException
     * @throws RemoteException
     * @throws SecurityException 
     */
    public InputStream getInputStream()
      throws RemoteException, ServiceException, SecurityException
    {
        InputStream stream;
        
        // getIStream either returns the cached open reader or opens a new one over the content
        // stored under the project's name.
        stream = getIStream();
        
        if (stream == null)
        {
           if (myEntryInputStream != null)
           {
              try { myEntryInputStream.close(); }
              catch (Exception e) { /* ignore */ }
              
              myEntryInputStream = null;
           }
           
           stream = getIStream();
        }
        
        return (stream);
    }

    private InputStream getIStream()
      throws ServiceException, SecurityException, RemoteException 
    {
       String name = getName();
      
       // Without content no reader can be made, so the failure is reported as a ServiceException
       // naming the project.
       if (getContent() == null)
          throw new ServiceException(RB.getStringResource("ProjectUnableToOpen.fmt.txt", name));

       // A reader is reopened only when none exists or the last one was closed; an open one is
       // returned as is, so callers share the same stream and its position.
       if (myEntryInputStream == null || myEntryInputStream.isClosed())
       {
          try
          {
             myEntryInputStream = new RepositoryInputStream(getContent().get(name));
          }
          catch (ContentFileException e)
          {
             // All three content failures are rewrapped the same way, keeping the cause and its
             // message.
             throw new ServiceException(e, e.getMessage());
          }
          catch (ContentNameNotFoundException e)
          {
             throw new ServiceException(e, e.getMessage());
          }
          catch (ContentException e)
          {
             throw new ServiceException(e, e.getMessage());
          }
       }
      
       if (myEntryInputStream == null)
          throw new ServiceException(RB.getStringResource("ProjectUnableToOpen.txt", name));

       return myEntryInputStream;
    }
 
    /**
     * Returns a stream for writing this resource to the Project Repository.
     * @return an outputStream or null if no content is available
     * @throws ServiceException
     * @throws RemoteException
     * @throws SecurityException 
     */
    public OutputStream getOutputStream()
      throws RemoteException, ServiceException, SecurityException
    {
       // A new writer is made only when content exists and no open writer is cached; with no
       // content and no cached writer the method returns null.
       if ((getContent() != null) && ((myEntryOutputStream == null) || myEntryOutputStream.isClosed()))
       {
          String name = getName();
         
          try
          {
             // The path URL is only checked for presence; a missing one aborts before any content
             // is written.
             PathUrl pathUrl = getPathUrl();
         
             if (pathUrl == null)
               throw new ServiceException(RB.getStringResource("ProjectNullPathUrl.txt", name));
               
            myEntryOutputStream = new RepositoryOutputStream(getContent().write(name));
          }
          catch (ContentFileException ex)
          {
             throw new ServiceException(ex, ex.getMessage());
          }
          catch (ContentException ex)
          {
             throw new ServiceException(ex, ex.getMessage());
          }
       }
       
       return myEntryOutputStream;
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.services.information.metadata.MetadataInterface#newServiceObject()
     */
    public Object newServiceObject() throws ServiceException, RemoteException
    {
       // The metadata object serves as its own service object.
       return this;
    }
   
    private ContentInterface getContent()
      throws IllegalStateException, RemoteException, ServiceException
    {
       // Resolution is retried on every call while myContent stays null, including after a direct
       // lookup that found an empty content location.
       if (myContent == null)
       {
          // Direct-access clients build content from the repository identifier and the parent
          // folder, and all other clients get a proxy from the information service.
          if (UtilReportReposService.credentialsAccessible(this))
          {
             myHelper.initRepository(_repositoryFlag, _repositoryObject, getName());
             
             OMRID omrid = myHelper.getOMRID();
         
             try
             {
                // clients with direct access resolve the content location from the parent folder
                List<FolderInterface> parentDirList = getParents();
    
                // Only the first parent is used, and a project with no parent cannot be given a
                // content location.
                if (parentDirList.size() > 0)
                {
                   FolderInterface  parentFolder = parentDirList.get(0); 
                   PathUrl           parentPathUrl = parentFolder.getPathUrl();
                   // The content location comes from resolving the parent's path URL; a null or
                   // empty result leaves myContent null, so the method returns null.
                   String           contentLocation = omrid.resolveName(parentPathUrl);
                   
                   if (contentLocation != null && contentLocation.length() != 0)
                      myContent = ContentFactory.create(omrid, getPathUrl(), contentLocation);
                }
                else
                {
                   String name = getName();
                   
                   if (name == null)
                      name = "(null)";
                   
                   throw new IllegalStateException(RB.getStringResource("ProjectNoParent.fmt.txt", name));
                }
             }
             catch (ContentException e)
             {
                // Checked failures become IllegalStateException, with the original exception kept
                // as the cause.
                throw (IllegalStateException) new IllegalStateException(e.getMessage()).initCause(e);
             }
             catch (RepositoryException e)
             {
                throw (IllegalStateException) new IllegalStateException(e.getMessage()).initCause(e);
             }
             catch (ServiceException e)
             {
                throw (IllegalStateException) new IllegalStateException(e.getMessage()).initCause(e);
             }
          }
          else
          {
             // for remote clients we give them a content proxy object
            myContent = UtilReportReposService.getProjectContentServiceAdapter(getInformationService(), this);
         }
       }
          
       return myContent;
    }
    
    public void delete()
       throws ServiceException, RemoteException
    {
       try
       {
          // The location and content are captured before super.delete so deleteContent can still
          // run after the metadata is removed.
          String location = getLocationUrl().getName();

          // resolve the content while the metadata still exists
          getContent();
          // These lock checks repeat the ones in deleteContent(location), so an open stream stops
          // the call before the metadata is deleted.
          if ((myEntryInputStream != null) && myEntryInputStream.isOpen())
             throw new RepositoryLockedException(RB.getStringResource("ProjectOpenForReading.txt"));
          if ((myEntryOutputStream != null) && myEntryOutputStream.isOpen())
             throw new RepositoryLockedException(RB.getStringResource("ProjectOpenForWriting.txt"));
          // Metadata is deleted first and content second; a content failure after this point
          // leaves the metadata already deleted.
          super.delete();
          deleteContent(location);
       }
       catch (RepositoryLockedException ex)
       {
          // Lock and repository failures surface as RemoteException carrying the original
          // exception.
          throw new RemoteException(ex.getMessage(), ex);
       }
       catch (RepositoryException ex)
       {
          throw new RemoteException(ex.getMessage(), ex);
       }
    }
    
    public void deleteContent()
      throws RepositoryLockedException, RepositoryException
    {
       try
       {
          // Path URL and remote failures are turned into RepositoryException, so callers see only
          // repository errors.
          String location = getLocationUrl().getName();
         
          deleteContent(location);
       }
       catch (ServiceException e)
       {
          throw new RepositoryException(e, e.getMessage());
       }
       catch (RemoteException e)
       {
          throw new RepositoryException(e, e.getMessage());
       }
    }

    /**
     * @param location name part of the location url
     */
    private void deleteContent(String location)
      throws RepositoryLockedException, RepositoryException, ServiceException, RemoteException
    {
       if ((myEntryInputStream != null) && myEntryInputStream.isOpen())
          throw new RepositoryLockedException(RB.getStringResource("ProjectOpenForReading.txt"));
      
       if ((myEntryOutputStream != null) && myEntryOutputStream.isOpen())
          throw new RepositoryLockedException(RB.getStringResource("ProjectOpenForWriting.txt"));
      
       // Deletion is skipped silently when there is no content or the location is null.
       if ((getContent() != null) && (location != null))
       {
          try
          {
             // Content that is already gone counts as deleted; other content errors become
             // RepositoryException.
             getContent().delete(location);
          }
          catch (ContentNameNotFoundException e)
          {
             // the object no longer exists so we stay clean.
          }
          catch (ContentFileException e)
          {
             throw new RepositoryException(e, e.getMessage());
          }
          catch (ContentException e)
          {
             throw new RepositoryException(e, e.getMessage());
          }
       }
    }

    void invalidatePathUrl()
    {
       // Must follow any name change so the next getLocationUrl reads the path URL again.
       myCachedPathUrl = null;
       myCachedPathUrlStr = null;
    }
    
    public PathUrl getLocationUrl()
      throws RepositoryException
    {
       // A null path URL is not kept: the field stays null after the exception, so the next call
       // tries again.
       if (myCachedPathUrl == null)
       {
          try
          {
             myCachedPathUrl = getPathUrl();
            
             if (myCachedPathUrl == null)
             {
                String name = getName();
               
                if (name == null)
                   name = "(null)";
               
                throw new RepositoryNotFoundException(RB.getStringResource("ProjectNullPathUrl.txt", name));
             }
          }
          catch (ServiceException e)
          {
             throw new RepositoryException(e, e.getMessage());
          }
          catch (RemoteException e)
          {
             throw new RepositoryException(e, e.getMessage());
          }
       }
       
       return myCachedPathUrl;
    }
    
    protected String getLocation()
      throws RepositoryException
    {
       // The string form is cached separately and is cleared together with the URL.
       if (myCachedPathUrlStr == null)
          myCachedPathUrlStr = getLocationUrl().toString();
       
       return myCachedPathUrlStr;
    }
    
    public void rename(String newName)
      throws RepositoryIllegalNameException, RepositoryDuplicateNameException, RepositoryLockedException, RepositoryException, SecurityException
    {
       // Checks run in a fixed order, all before anything changes: name syntax, then a name clash
       // in the parent folder, then write permission.
       Entry.validateName(newName);

       if (checkDuplicateName(newName))
       {
          throw new RepositoryDuplicateNameException(RB.getStringResource("ProjectExists.fmt.txt", newName));
       }
      
       try
       {
          if (! canWrite())
          {
             throw new RepositoryCreateException(RB.getStringResource("ProjectNoWriteMetadata.txt"));
          }
       }
       catch (SecurityException e)
       {
          // canWrite reports lookup failures as SecurityException; here that becomes a
          // RepositoryCreateException with the same message and cause.
          throw (RepositoryCreateException) new RepositoryCreateException(e.getMessage()).initCause(e);
       }
       
       try
       {
          String oldName = getName();

          // rename metadata first
          setName(newName);
          // The cached URL was built from the old name.
          invalidatePathUrl();

          boolean contentRenamed = false;
         
          // Content is renamed only when it exists under a non-empty old name that differs from
          // the new one; contentRenamed records whether the undo below must reverse it.
          if (getContent() != null && oldName.length() > 0 && !oldName.equals(newName))
          {
             // rename project file
             try
             {
                if (getContent().exists(oldName))
                {
                   getContent().renameTo(oldName, newName);
                   contentRenamed = true;
                }
             }
             catch (ContentException ee)
             {
                throw new RepositoryException(ee, ee.getMessage());
             }
          }

          try
          {
             // Persists the metadata change; a failure here triggers the rollback below.
             updateMetadataAll();
          }
          catch (RepositoryException e)
          {
             if (contentRenamed)
             {
                // Rename the content back, to get back to a consistent state.
                try
                {
                   getContent().renameTo(newName, oldName);
                }
                catch (ContentException ee)
                {
                   throw new RepositoryException(ee, ee.getMessage());
                }
             }
             
             // Restore the old name.
             setName(oldName);
             // Cleared again because the cache may now hold a URL built from the new name.
             invalidatePathUrl();
             
             throw e;
          }
       }
       catch (RemoteException e)
       {
          // Remote and service failures from the steps above reach the caller as
          // RepositoryException.
          throw new RepositoryException(e, e.getMessage());
       }
       catch (ServiceException e)
       {
          throw new RepositoryException(e, e.getMessage());
       }
    }
    
    private boolean checkDuplicateName(String name)
      throws RepositoryException
    {
       MetadataInterface  tree;
       List             subtrees;
       List             members;
       MetadataInterface  member;
      
       try
       {
          // Names are compared exactly, including case, against both the subfolders and the items
          // of the first parent, and the first match ends the search.
          FolderInterface parentFolder = getParentFolder();
         
          subtrees = parentFolder.getSubfolders();

          for (Iterator subtreeIterator = subtrees.iterator(); subtreeIterator.hasNext(); )
          {
             tree = (MetadataInterface) subtreeIterator.next();
            
             if (name.equals(tree.getName()))
                return true;
          }

          members = parentFolder.getItems();
      
          for (Iterator memberIterator = members.iterator(); memberIterator.hasNext(); )
          {
             member = (MetadataInterface) memberIterator.next();
            
             if (name.equals(member.getName()))
                return true;
          }
       }
       catch (ServiceException e)
       {
          throw new RepositoryException(e, e.getMessage());
       }
       catch (RemoteException e)
       {
          throw new RepositoryException(e, e.getMessage());
       }
       
       return false;
    }
    
    public FolderInterface getParentFolder()
      throws RepositoryNotFoundException, RepositoryException, SecurityException
    {
       FolderInterface parentFolder = null;

       try
       {
          List<FolderInterface> parentDirList = getParents();
         
          if (parentDirList.size() > 0)
          {
             parentFolder = parentDirList.get(0);
          }
          else
          {
             String name = getName();
            
             if (name == null)
                name = "(null)";
            
             // A missing parent is reported as IllegalStateException rather than as a repository
             // exception.
             throw new IllegalStateException(RB.getStringResource("ProjectNoParent.fmt.txt", name));
          }
       }
       catch (ServiceException e)
       {
          throw new RepositoryException(e, e.getMessage());
       }
       catch (RemoteException e)
       {
          throw new RepositoryException(e, e.getMessage());
       }
       
       return parentFolder;
    }
   
    public boolean canWrite()
      throws SecurityException
    {
       try
       {
          // Write access is judged by the WriteMemberMetadata permission on this object, and
          // lookup failures become SecurityException with the cause kept.
          return isAuthorized("WriteMemberMetadata");
       }
       catch (ServiceException e)
       {
          throw (SecurityException) new SecurityException(e.getMessage()).initCause(e);
       }
       catch (RemoteException e)
       {
          throw (SecurityException) new SecurityException(e.getMessage()).initCause(e);
       }
    }
    
    /**
     * Wraps update so that rename can catch a single exception type for its rollback.
     */
    private void updateMetadataAll()
      throws RepositoryException
    {
       try
       {
          update();
       }
       catch (ServiceException e)
       {
          throw new RepositoryException(e, e.getMessage());
       }
       catch (RemoteException e)
       {
          throw new RepositoryException(e, e.getMessage());
       }
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.report.repository.ProjectInterface#getDependencies()
     */
    public List getDependencies()
       throws ServiceException, RemoteException
    {
       List objs = new ArrayList();

       try 
       {
          // The repository object is cast to ClassifierMap, and each transformation source is
          // converted into a metadata object by the repository factory in association order; no
          // sources give an empty list.
          ClassifierMap map = (ClassifierMap) _repositoryObject;

          AssociationList assoc = map.getTransformationSources();
          
          for (Iterator it = assoc.iterator(); it.hasNext();)
          {
             Root obj = (Root)it.next();
             MetadataInterface mi = _repository.factoryProcess(obj);
             objs.add(mi);
          }
          
       } catch (MdException mdex)
       {
          // Metadata-layer failures become ServiceException.
          throw new ServiceException(mdex, mdex.getMessage());
       }

       return objs;
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.services.information.metadata.MetadataInterface#moveTo(com.ralnoro.services.information.metadata.FolderInterface)
     */
    public void moveTo(FolderInterface folder) throws ServiceException,
            RemoteException {
       
       // A null target is ignored without error.
       if (null == folder)
          return;
       
       // Content is resolved before the move so that it reflects the current parent folder.
       if (null == this.myContent) {
          this.getContent();
       }          
       Object object = folder.newServiceObject();
       // Nothing moves unless the target folder's service object is an OMRDirectory; otherwise the
       // call returns without change.
       if (object instanceof OMRDirectory) {
          OMRDirectory directory = (OMRDirectory)object;
          try {                   
             // Metadata is moved first, and then the content is moved under the same name into the
             // destination folder's content.
             super.moveTo(folder);
             ContentInterface destination = directory.getContent(true);
             this.myContent.moveTo(this.getName(), destination, this.getName());
             // Clearing the cached handle makes the next getContent resolve against the new
             // parent.
             this.myContent = null;
          } catch (Exception e) {
             // Any failure, including one after the metadata has already moved, is rethrown as
             // ServiceException.
             throw new ServiceException(e);
          }       
       }
       
    }  
            
            
}
