package com.ralnoro.services.information.publicobject;


/**
 * A public object whose content may be imported before it can be used.
 */
public interface ContentImportStatusInterface {

}
