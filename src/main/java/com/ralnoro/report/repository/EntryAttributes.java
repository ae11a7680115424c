package com.ralnoro.report.repository;

/**
 * Names of metadata attributes of repository entries.
 */
public class EntryAttributes{

	/**
	 * Holds constants only. Most names are read from string resources once, when the class is
	 * first loaded. AUTHOR_CURRENT_USER and the two package-private keys are fixed literals.
	 */
	private EntryAttributes(){}

	/** File role attribute. */
	public static final String FILE_ROLE            = RBUtil.getStringResource( "EntryRoleFileRef.notrans");
	/** Report type attribute. */
	public static final String REPORT_TYPE          = RBUtil.getStringResource( "EntryTypeReportRef.notrans");
	/** Report image type attribute. */
	public static final String REPORT_TYPE_IMAGE    = RBUtil.getStringResource( "EntryTypeReportImageRef.notrans");
	/** Report sharable component type attribute. */
	public static final String REPORT_TYPE_COMPONENT= RBUtil.getStringResource("EntryTypeReportComponentRef.notrans");
	/** Information map type attribute. */
	public static final String INFO_MAP_TYPE        = RBUtil.getStringResource("EntryTypeBriefInformationMapRef.notrans");
	/** Stored process type attribute. */
	public static final String STORED_PROCESS_TYPE  = RBUtil.getStringResource("EntryTypeStoredProcessRef.notrans");
	/** Transformation type attribute. */
	public static final String TRANSFORMATION_TYPE  = RBUtil.getStringResource("EntryTypeTransformationRef.notrans");
	/** Folder type attribute. */
	public static final String FOLDER_TYPE  = RBUtil.getStringResource("EntryTypeFolderRef.notrans");
	/** Owner attribute. */
	public static final String OWNER                = RBUtil.getStringResource("EntryOwnerRef.notrans");
	/** Author attribute. */
	public static final String AUTHOR               = RBUtil.getStringResource("EntryAuthorRef.notrans");
	/** Userids allowed to view the entry. */
	public static final String USERIDS              = RBUtil.getStringResource("EntryUseridsRef.notrans");
	/** Entry modification date attribute. */
	public static final String LAST_MODIFIED        = RBUtil.getStringResource("EntryModificationDateRef.notrans");
	/** Entry comment attribute. */
	public static final String COMMENTS             = RBUtil.getStringResource("EntryCommentRef.notrans");

	/** Placeholder value standing for the current user. */
	public static final String AUTHOR_CURRENT_USER  = "##CURRENT USER##";

	/** Entry creation date attribute. */
	public static final String CREATION_DATE        = RBUtil.getStringResource("EntryCreationDateRef.notrans");
	/** Entry description attribute. */
	public static final String DESCRIPTION          = RBUtil.getStringResource("EntryDescRef.notrans");
	/** Entry name attribute. */
	public static final String NAME                 = RBUtil.getStringResource("EntryNameRef.notrans");
	/** Entry location attribute. */
        public static final String LOCATION             = RBUtil.getStringResource("EntryLocationRef.notrans");
	/** Entry reference date attribute. */
	public static final String REFERENCE_DATE       = RBUtil.getStringResource("EntryReferenceDateRef.notrans");
	/** Entry type attribute. */
        public static final String TYPE                 = RBUtil.getStringResource("EntryTypeRef.notrans");
	/** Entry keywords attribute. */
        public static final String KEYWORDS             = RBUtil.getStringResource("EntryKeywordRef.notrans");
	/** Entry locale attribute. */
        public static final String LOCALE               = RBUtil.getStringResource("EntryLocaleRef.notrans");

   /**
    * Uses the same "##...##" form as AUTHOR_CURRENT_USER. Because it is a literal, the value does
    * not depend on resource contents.
    */
   static final String CACHE_NAME_LIST = "##CACHE_NAME_LIST##";
   /**
    * Package-private key, used under the name as spelled here.
    */
   static final String VERSION_RETENSION_POLICY = "##VERSION_RETENSION_POLICY##";
}
