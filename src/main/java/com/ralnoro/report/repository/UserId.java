package com.ralnoro.report.repository;

import java.io.Serializable;

/**
 * An object wrapping an SAS ID, to hide the platform SAS Id representation.
 */
public class UserId implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling.
     */
    static final long serialVersionUID = -3633326202470429410L;

    private String myName;
    private String myUserId;
    
    
    /**
     * Construct a userId object.
     *
     * @param name the userId's user name. May be null.
     * @param userId the platform SAS user id string.
     */
    public UserId(String name, String userId) {
        myName = name;
        myUserId = userId;
    }
    
    /**
     * Getter for the user name.
     *
     * @return String the user name.
     */
    public String getName() {
        return myName;
    }
    
    /**
     * Getter for the platform SAS user id representation.
     *
     * @return String It's format is opaque to the caller.
     */
    public String getUserId() {
        return myUserId;
    }

    public String toString() {
        // A null name or user id prints as null.
        return "name='" + myName + "', userId='" + myUserId + "'";
    }
}
