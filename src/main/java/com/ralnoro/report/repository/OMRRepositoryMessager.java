package com.ralnoro.report.repository;

/**
 * A RepositoryMessager that redirects to the OMRID instance for output.
 */
class OMRRepositoryMessager extends RepositoryMessager {

  /**
   * The repositoryId for this repository, needed for context.
   */
  OMRID repositoryId = null;

  /**
   * Constructs the RepositoryMessager and makes the linkage to the OMRID.
   *
   * @param repositoryId The OMRID that receives the messages.
   */
  public OMRRepositoryMessager( OMRID repositoryId ) {
    // Stored as given. Every message method below dereferences it.
    this.repositoryId = repositoryId;
  }

  /**
   * Each level forwards its text, and the throwable where one is given, unchanged to the same
   * level on the OMRID, so output follows the OMRID's logging.
   */
  @Override
  public void debug( String textIn ) {
    repositoryId.debug( textIn );
  }

  @Override
  public void debug( String textIn, Throwable exception ) {
    repositoryId.debug( textIn, exception );
  }

  @Override
  public void warn( String textIn ) {
    repositoryId.warn( textIn );
  }

  @Override
  public void warn( String textIn, Throwable exception ) {
    repositoryId.warn( textIn, exception );
  }

  @Override
  public void error( String textIn ) {
    repositoryId.error( textIn );
  }

  @Override
  public void error( String textIn, Throwable exception ) {
    repositoryId.error( textIn, exception );
  }

  @Override
  public void info( String textIn ) {
    repositoryId.info( textIn );
  }

  @Override
  public void fatal( String textIn ) {
    repositoryId.fatal( textIn );
  }

  @Override
  public void fatal( String textIn, Throwable exception ) {
    repositoryId.fatal( textIn, exception );
  }
}
