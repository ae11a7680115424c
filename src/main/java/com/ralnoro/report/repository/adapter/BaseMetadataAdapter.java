/*
 * Wraps a metadata object addressed by a path URL string, fetches it lazily from a server, and
 * gives subclasses equality based on that path. getMetadataObject caches the object it looks up in
 * smartObj until resetMetadataObject clears it. The static fire...Events helpers take an entry's
 * metadata object, build an MdFactoryEvent around its transformation and notify the owning
 * factory.
 */
package com.ralnoro.report.repository.adapter;

import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdFactoryEvent;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class BaseMetadataAdapter {
   private static final Logger logger = Logger.getLogger(BaseMetadataAdapter.class);

   /**
    * Only the part before the first '|' is used for the lookup, and the whole string is the sole
    * basis of equals and hashCode.
    */
   protected String pathUrl;
   protected ServerInterface server;
   /**
    * A null value means the object was never supplied or looked up, or resetMetadataObject has
    * cleared it.
    */
   private MetadataInterface smartObj;

   public BaseMetadataAdapter(String pathUrl, ServerInterface server, MetadataInterface smartObj) {
      this.pathUrl   = pathUrl;
      this.server    = server;
      this.smartObj  = smartObj;
   }

   public Object getMetadataObject() {
      try {
         // The lookup runs only when nothing is cached and a server is set; with a null server the
         // method returns null. Example: a pathUrl of "a|b" builds a PathUrl from "a" and sets its
         // repository to the server's name.
         if (smartObj == null && server != null) {
            String tokens[] = pathUrl.split("\\|");
            PathUrl pUrl = new PathUrl(tokens[0]);
            pUrl.setRepository(server.getName());
            smartObj = server.getObjectByPath(pUrl);
         }
         return smartObj;
      }
      catch (ServiceException e) {
         logger.error(e);
         throw new RuntimeException(e);
      }
      catch (RemoteException e) {
         logger.error(e);
         throw new RuntimeException(e);
      }
   }

   protected void resetMetadataObject() {
      this.smartObj = null;
   }

   public int hashCode() {
      if (pathUrl != null) {
         return pathUrl.hashCode();
      }
      else {
         return 0;
      }
   }

   /**
    * Two adapters are equal when they are of exactly the same class and their path strings match,
    * with null matching null, which keeps equals consistent with hashCode.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }

      if (o == null || (getClass() != o.getClass())) {
         return false;
      }

      return stringEquals(pathUrl, ((BaseMetadataAdapter) o).pathUrl);
   }

   protected boolean stringEquals(String str1, String str2) {
      if (str1 != null) {
         return str1.equals(str2);
      }
      else {
         // Two null strings count as equal.
         return str2 == null ? true : false;
      }
   }

   protected static void fireCreatedEvents(EntryInterface ei) {
      fireEvents(ei, true, true);
   }

   protected static void fireModifiedEvents(EntryInterface ei) {
      fireEvents(ei, false, true);
   }

   /**
    * fireCreatedEvents sets both flags, so listeners get a created notification followed by a
    * modified one; fireModifiedEvents sends only the modified notification.
    */
   private static void fireEvents(EntryInterface ei, boolean created, boolean modified) {
      try {
         MetadataInterface mi = (MetadataInterface)ei.getMetadataObject();
         if (mi != null) {
            // The repository entity is cast to Transformation, so any other type throws a
            // ClassCastException, which is not caught here.
            Transformation trans = (Transformation)mi.getRepositoryEntity();
            // The event payload is a single-entry map from the transformation's id to its metadata
            // type.
            Map objectMap = new HashMap(1);
            objectMap.put(trans.getId(), trans.getCMetadataType());
            MdFactory mdFactory = trans.getObjectStore().getFactory();
            MdFactoryEvent event = new MdFactoryEvent(mdFactory, objectMap);
            if (created) {
               mdFactory.fireMdObjectsCreated(event);
            }
            if (modified) {
               mdFactory.fireMdObjectsModified(event);
            }
         }
         else {
            // When there is no metadata object, no event fires and the case is only logged at info
            // level. A failure to read the location URL just skips that log line.
            if (logger.isInfoEnabled()) {
               try {
                  logger.info(new StringBuffer()
                     .append("getMetadataObject returned null for: ")
                     .append(ei.getLocationUrl().toString()).toString());
               }
               catch (RepositoryException re) {
                  //ignore
               }
            }
         }
      }
      catch (RemoteException e) {
         logger.error(e);
         throw new RuntimeException(e);
      }
   }

}
