package com.ralnoro.actionprovider.support.remotefileselector2;

/**
 * Defines the keys related to actions that operate in the Remote File
 * Table areas.
 * <ul>
 * <li>{@link #OPEN_FOLDER_ACTION}
 * <li>{@link #SELECT_FILE_ACTION}
 * <li>{@link #EDIT_ACTIONS_ACTION}
 * <li>{@link #CUT_ACTION}
 * <li>{@link #COPY_ACTION}
 * <li>{@link #RENAME_ACTION}
 * <li>{@link #DELETE_ACTION}
 * <li>{@link #PASTE_ACTION}
 * <li>{@link #MOVE_ACTION}
 * </ul>
 */
public interface SwingRemoteFileTableActionTypeKeysInterface {

	/**
	 * Each value equals its constant name, so the constant and the literal string are
	 * interchangeable as action type keys, as the literal sort keys elsewhere show.
	 */
	public static final String OPEN_FOLDER_ACTION = "OPEN_FOLDER_ACTION";

    /**
     * SELECT_FILE, EDIT_ACTIONS, COPY and MOVE are not registered in any area by
     * SwingRemoteFileSelectorTableViewSupport.
     */
    public static final String SELECT_FILE_ACTION 		= "SELECT_FILE_ACTION";

    public static final String EDIT_ACTIONS_ACTION 		= "EDIT_ACTIONS_ACTION";    
        
    public static final String CUT_ACTION 				= "CUT_ACTION";
    
    public static final String COPY_ACTION 				= "COPY_ACTION";
    
    public static final String RENAME_ACTION 				= "RENAME_ACTION";
    
    public static final String DELETE_ACTION 				= "DELETE_ACTION";

    public static final String PASTE_ACTION 				= "PASTE_ACTION";

    public static final String MOVE_ACTION 				= "MOVE_ACTION";
}
