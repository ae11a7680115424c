package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.remotefile2.RemoteFileActionUtil;
import com.ralnoro.actionprovider.util.remotefile2.SwingRemoteFileActionUtil;
import com.ralnoro.commands.remotefileselector2.AddFolderCommand;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import com.ralnoro.swing.models.remotefileselector2.informationservices.BaseInformationServicesModel;
import com.ralnoro.swing.visuals.remotefileselector2.InformationServicesSelectorPanel;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.visuals.Resources;

import java.rmi.RemoteException;
import java.util.Locale;

import javax.swing.Action;

/*****************************************************************************
* The Addfolder strategy enables and disables the add folder action and toolbar button 
* based on the context. 
* For a restricted information services model the action is left enabled when new
* folders are allowed in a root folder that is at SAS Folders.
* 
* @see ActionSupportFilter
*****************************************************************************
*/


public class AddFolderStrategy extends BaseToolBarStrategy
{
   /**
    * Resource key prefix for this class. It hides the same-named field in the superclasses, which
    * holds the same value.
    */
   static final String RB_KEY =  "RemoteFileStrategy.";

   /**
	 * Creates a new AddFolderStrategy.
    */
   public AddFolderStrategy()
   {}

   /**
	 * Creates a new AddFolderStrategy.
	 * @param swing if true, then support for Java swing components will be enabled.
	 * @param util a reference to the remote file action tool utility object.
    */
   public AddFolderStrategy(boolean swing, RemoteFileActionUtil util)
   {
      super(swing, util);
   }


   /**
    * Superclass defaults are set first, so the values below override them.
    */
   protected void initializeActionAttributes(BaseAction action, String optionalAreaType, Locale locale)
   {
      super.initializeActionAttributes(action, optionalAreaType, locale);

      String name = RB.getStringResource(RB_KEY, "addFolder.txt", locale);
  	  action.setCommand(new AddFolderCommand(name));

      // Null placeholder. The location is filled by the dynamic value registered in initialize().
      action.putValue("fullyQualifiedLocation", null);

      // The model is supplied dynamically and hidden from the attribute descriptor.
      action.putValue("model", null);
      action.getAttributeDescriptor("model").setVisible(false);

      action.setCommand(new AddFolderCommand(name));
      // Name and tooltip stay null here. setLocaleDependentDefaultAttributes fills them for the
      // requested locale.
      action.putValue(Action.NAME, null);
      action.putValue(Action.SHORT_DESCRIPTION, null);

      // The mnemonic letter comes from the AddFolderCommand resources and is mapped by its "VK_"
      // name, so a letter X is looked up as "VK_X".
      Integer mnemonic = new Integer(Util.getKeyMapping("VK_" +
                         com.ralnoro.swing.visuals.remotefileselector2.RB.getStringResource("AddFolderCommand.", "addFolderMnemonic.txt")));
      action.putValue(Action.MNEMONIC_KEY, mnemonic);

      action.putValue(Action.SMALL_ICON, Resources.getImageIcon(RB.getStringResource(RB_KEY, "addFolder.image")));

      action.putValue("component", null);

      action.setReturnStatus(2);
   }


   protected void initialize()
   {
      super.initialize();
      // This must stay after super.initialize(), so that the location comes from
      // getCurrentLocation rather than the parent-path lookup set by BaseToolBarStrategy.
      addDynamicValueInfo("fullyQualifiedLocation", "getCurrentLocation", null);
      // The four-argument overload attaches no util object and names no getter.
      addDynamicValueInfo("component", null, null, null);
   }


   public void setLocaleDependentDefaultAttributes(BaseAction action, String optionalAreaType, Locale locale)
   {
      super.setLocaleDependentDefaultAttributes(action, optionalAreaType, locale);

      String name = RB.getStringResource(RB_KEY, "addFolder.txt", locale);

      action.putValue(Action.SHORT_DESCRIPTION, name);
      action.putValue("AlternateText", name);
      action.putValue(Action.NAME, name);
   }


   /**
    * Order matters. A restricted path outside a foundation repository returns early. A restricted
    * root at SAS Folders that allows new folders keeps the superclass status. Every other case
    * goes through the util's up-restriction check.
    */
   public int getActionStatus(BaseAction action, ActionSupportFilter filter)
   {
	  int status = super.getActionStatus(action, filter);
      if (filter.getViewer() instanceof InformationServicesSelectorPanel)
      {
         InformationServicesSelectorPanel panel = (InformationServicesSelectorPanel) filter.getViewer();
         BaseRemoteFileModelInterface model = panel.getModel();
         if (model instanceof BaseInformationServicesModel)
         {
            BaseInformationServicesModel foundationModel = (BaseInformationServicesModel) model;
            RepositoryInterface selectedRepository = foundationModel.getRepositoryForServerFilter();            
            String repositoryType = null;       
            // If the type lookup throws, repositoryType stays null. A null type counts as not
            // FOUNDATION in the check below.
            if(selectedRepository instanceof OMIRepositoryInterface){
            	try{
                    repositoryType = ((OMIRepositoryInterface)selectedRepository).getRepositoryType();
                    }catch (RemoteException e) {
    	              // Just ignore this error
    	            }
            }//end if     
            // With no repository, the foundation check is skipped.
            if (selectedRepository != null )
            {
            	if(foundationModel.isUpwardPathRestricted() )
                {
            	      if(!"FOUNDATION".equalsIgnoreCase(repositoryType))
		        	  {
		        		  //Outside foundation repositories a restricted user can't add folders here.
		        		  return STATUS_DISABLED;
		        	   }
            	}
            }
            //A restricted root at SAS Folders that allows new folders keeps the status as it is.
            if ( foundationModel.isAllowNewFoldersInRootFolder() && 
            		foundationModel.isUpwardPathRestricted() &&
            		foundationModel.isRootFolderAtSASFolders() )
            {
               return status;
            } //end if

         }

      } //end if


      // The util object must be a SwingRemoteFileActionUtil here, or this cast throws
      // ClassCastException.
      return ((SwingRemoteFileActionUtil) getUtilObject()).getDisabledIfUpRestricted(filter, status);
   }

}
