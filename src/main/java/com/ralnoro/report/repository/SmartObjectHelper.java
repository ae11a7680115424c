/*
 * Wraps a repository that must be an OMIRepositoryInterface and makes sure the user's session
 * context holds one OMRID per repository. The OMRIDs live in a map stored as a session attribute
 * under OMRID.SESSION_CONTEXT_MAP_KEY. initRepository finds the session context through the
 * repository's user context. If that context is local it calls initOMRID directly; if it is
 * remote, PfsAction runs privileged, finds the local session context through discovered session
 * services and calls initOMRID on it. repositoryCallback removes a repository's entry from that
 * map again, and getOMRID returns null until initOMRID has run.
 */
package com.ralnoro.report.repository;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.MapPool;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.ServiceTemplate;
import com.ralnoro.services.discovery.Services;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryEvent;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.RepositoryListenerInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class SmartObjectHelper implements RepositoryListenerInterface {
  
  /**
   * OMRID for this helper's repository, either taken from the session map or newly created by
   * initOMRID.
   */
  private OMRID myOMRID;
  private OMIRepositoryInterface myOmiRepository; 

  public SmartObjectHelper (RepositoryInterface repos)
    throws IllegalStateException, RemoteException {
    // Other repository types are rejected with a localized message; the cast below relies on this
    // check.
    if (!(repos instanceof OMIRepositoryInterface)) {
      throw new IllegalStateException(RBUtil.getStringResource
        ("OMRReportEntrynotOMIRepository.txt"));
    }
    myOmiRepository =  (OMIRepositoryInterface) repos;        
  }

  public void initOMRID(SessionContextInterface sessionContext, OMIRepositoryInterface omiRepository)
    throws RepositoryException, RemoteException {
    // One map per session, shared by every helper using that session and keyed by the repository
    // object, so lookups depend on the repository's equals and hashCode.
    Map omridMap = (Map)sessionContext.getAttribute(OMRID.SESSION_CONTEXT_MAP_KEY);
    if (omridMap == null) {
      omridMap = new HashMap();
      // The new map is stored before it is filled, so the entries put below land in the map the
      // session holds.
      sessionContext.setAttribute(OMRID.SESSION_CONTEXT_MAP_KEY , omridMap);
    }
    // A repeated call for the same repository reuses the cached OMRID; the listener is added only
    // when a new OMRID is created.
    if (omridMap.containsKey(omiRepository)) {
      myOMRID = (OMRID)omridMap.get(omiRepository);
    }
    else {
        PFServices pfs = new PFServices(sessionContext);
        myOMRID = new OMRID(omiRepository, pfs);
        omridMap.put(omiRepository, myOMRID);
        try {
          // Registering as listener lets repositoryCallback drop this entry later; if registration
          // fails, the trace is printed and the OMRID stays cached.
          omiRepository.addListener(this);
        } catch (ServiceException e) {
          e.printStackTrace();
        }                        
    }
  }
  
  public OMRID getOMRID(){
      return myOMRID;
  }
  
  public UserContextInterface getUserContext() throws RemoteException {
    return myOmiRepository.getUserContext();
  }
  
  public void initRepository(int reposFlag, Object reposObj, String name) 
    throws IllegalStateException,RemoteException  {
    // find the session context and call initOMRID for it
    try {
      // Only a flag of 2 treats reposObj as a Root; if bit 0x20 is set in its Trees association
      // state, resetState is called with 32, the same bit value.
      if(reposFlag==2){
        Root root = (Root)reposObj;
        Map map = root.getAssocs();
        AssociationList trees=(AssociationList) map.get("Trees");
        if(trees!=null && trees.size()>0){
          if ((trees.getState() & 0x20)>0) {
            trees.resetState(32);
          }
        }
        MapPool.returnMap(map);
      }
      UserContextInterface userContext =  myOmiRepository.getUserContext();
      // Without a user context or session context there is nothing to attach the OMRID to, so the
      // repository name is put into the error message.
      if (userContext == null) {
        String msg = RBUtil.getStringResource
          ("OMRReportEntrynoUserSession.txt", name);
        throw new IllegalStateException (msg);
      }
      SessionContextInterface sessionContext = userContext.getSessionContext();
      
      if (sessionContext == null) {
        String msg = RBUtil.getStringResource
          ("OMRReportEntrynoSession.txt", name);
       throw new IllegalStateException (msg);
      }
      //
      // Local case
      //
      if (!AdapterFactory.isRemote(sessionContext)) {
        initOMRID(sessionContext, myOmiRepository);
      }
      else {
        //
        // Remote case
        // 
        // Look up the local SessionContext object for this session id
        // through the discovered session services.
        //
        String sessionId = sessionContext.getEntityKey();
        // The remote context's entity key serves as the session id, and the local context returned
        // by the action replaces the remote one.
        PfsAction action = new PfsAction(sessionId, myOmiRepository);
        try {
          sessionContext = (SessionContextInterface) AccessController
            .doPrivileged(action);
        } catch (PrivilegedActionException pae) {
          // The wrapped cause is printed and rethrown as an IllegalStateException carrying that
          // cause.
          Throwable th = pae.getCause();
          th.printStackTrace();
          throw (IllegalStateException)new IllegalStateException(th.getMessage()).initCause(th);
        }
      }
      
      if (sessionContext == null) {
        throw new IllegalStateException(RBUtil.getStringResource(
          "SmartObjectHelper.SessionContextNull.txt"
          ));
      }
      
      // A context that is still remote after the lookup is rejected.
      if (AdapterFactory.isRemote(sessionContext)) {
        throw new IllegalStateException(RBUtil.getStringResource(
          "SmartObjectHelper.SessionContextIsStub.txt"
         ));
      }
    } catch (RemoteException e) {
      throw e;
    } catch (IllegalStateException e) {
      throw e;
    } catch (Exception e) {
      throw (IllegalStateException)new IllegalStateException(e.getMessage()).initCause(e);
    }
  }
  
  class PfsAction implements PrivilegedExceptionAction {
    
    private String mySessionId;
    private OMIRepositoryInterface myOmiRepository;
        
    public PfsAction (String sessionId, OMIRepositoryInterface omiRepository) {
      mySessionId = sessionId;
      myOmiRepository = omiRepository;
    }
    
    /**
     * Asks discovery for one session service first; if it has no context for the id, it fetches
     * all session services (up to Integer.MAX_VALUE) and queries each in turn until one returns a
     * context. If none does, it throws; otherwise it fills the outer helper's OMRID map for that
     * local context before returning it.
     */
    public Object run() throws Exception { 
      SessionServiceInterface sessionService = (SessionServiceInterface)
        DiscoveryService.defaultInstance().findService(
            new ServiceTemplate(
                new Class[] {
                  sessionServiceInterfaceClass==null?sessionServiceInterfaceClass=classForName("com.ralnoro.services.session.SessionServiceInterface"):sessionServiceInterfaceClass}, null
              )
          );
      SessionContextInterface sessionContext = 
        sessionService.getSessionContext(mySessionId);
      if (sessionContext == null) {
        Services serviceList = DiscoveryService.defaultInstance().findServices(
            new ServiceTemplate(
                new Class[] {
                  sessionServiceInterfaceClass==null?sessionServiceInterfaceClass=classForName("com.ralnoro.services.session.SessionServiceInterface"):sessionServiceInterfaceClass}, null
              )
            , Integer.MAX_VALUE, new Services()
          );
        Iterator itor = serviceList.iterator();
        while (itor.hasNext() && (sessionContext == null)) {
          SessionServiceInterface aSession = (SessionServiceInterface)itor.next();
          sessionContext = aSession.getSessionContext(mySessionId);
        }
      }
      if (sessionContext == null) {
        throw new IllegalStateException(RBUtil.getStringResource(
          "SmartObjectHelper.unableToObtainSession.fmt.txt",
          mySessionId));
      }
      
      SmartObjectHelper.this.initOMRID(sessionContext, myOmiRepository);
      
      return sessionContext;
    }
    
  }

  /**
   * Null until PfsAction.run first loads the session service interface class, then reused on later
   * lookups.
   */
  static java.lang.Class sessionServiceInterfaceClass;
  
  /**
   * This method provides the functionality of the Class.forName() method, but 
   * catches the checked ClassNotFoundException and treats it as an error.
   * 
   * @param className the name of the class to load
   * @return the loaded Class object
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }

  /**
   * Acts only on event code 3 and walks from repository to server, user context and session
   * context, stopping without error at any null. Removing the entry makes the next initOMRID for
   * that repository build a new OMRID and register the listener again.
   */
  public void repositoryCallback(RepositoryEvent event)
    throws RemoteException {
    // on event 3, remove the repository's reference from the PF
    // session map
    if (event.getEvent() == 3) {
      try {
        RepositoryInterface ri = event.getRepository();
        if (ri != null) {
          ServerInterface server = ri.getServer();
          if (server != null) {
            UserContextInterface user = server.getUserContext();
            if (user != null) {
              SessionContextInterface sessionContext = user.getSessionContext();
              if (sessionContext != null) {
                Map omridMap = (Map) sessionContext
                  .getAttribute(OMRID.SESSION_CONTEXT_MAP_KEY);
                if ((omridMap != null) && (omridMap.containsKey(ri))) {
                  omridMap.remove(ri);
                }
              }
            }
          }
        }
      } catch (ServiceException ex) {
        ex.printStackTrace();
      }
    }
  }
}
