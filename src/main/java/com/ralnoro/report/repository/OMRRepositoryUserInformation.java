package com.ralnoro.report.repository;

import com.ralnoro.services.information.OMIRepositoryInterface;

/**
 * An OMRRepositoryUserInformation instance. User information is
 * available on a repositoryId.
 */
class OMRRepositoryUserInformation extends RepositoryUserInformation {

  OMRID repositoryId = null;

  /**
   *
   * @param repositoryId The physical ID that corresponds to this instance.
   */
  public OMRRepositoryUserInformation( OMRID repositoryId ) {
    this.repositoryId = repositoryId;
  }

  @Override
  public String getUserName() throws SecurityException, Exception {
    String _userName = null;
    try {
      _userName = repositoryId.getUserName();
    } catch( RepositoryException esc ) {
      // A RepositoryException from the OMRID becomes a plain Exception carrying only the localized
      // message.
      throw new Exception( RBUtil.getStringResource( "OMRIDnoUserName.txt" ) );
    }
    return _userName;
  }

  @Override
  public OMIRepositoryInterface getOMIRepository() {
    // Delegates directly to the OMRID.
    return repositoryId.getOMIRepository();
  }
}
