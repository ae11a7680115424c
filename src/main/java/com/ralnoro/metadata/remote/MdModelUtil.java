package com.ralnoro.metadata.remote;

import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import java.net.PasswordAuthentication;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * All members are static. The nested generators keep the flag settings used while producing
 * LIBNAME and FILENAME statements.
 */
public class MdModelUtil {

	protected static final char SINGLE_QUOTE = '\'';
	protected static final char DOUBLE_QUOTE = '"';

	/**
	 * A private constructor because this class can't be instantiated.
	 */
	private MdModelUtil() {
	}

	/*
	 * SAS Metadata client resource object used for the messages of this class.
	 */
	protected static MetadataResource bundle = new MetadataResource(MdModelUtil.class);

	/*
	 * Bitmasks for options for libname engine.
	 */
	public final static int ENCODE_PASSWORDS = 1;
	/**
	 * Bit values: ENCODE_PASSWORDS 1, GEN_FILENAME_FOR_XML 2, IGNORE_PREASSIGNED 4, GEN_AUTHDOMAIN
	 * 8. Combine them with '|'; for example, 1 | 4 = 5.
	 */
	public final static int GEN_FILENAME_FOR_XML = 1 << 1;
	public final static int IGNORE_PREASSIGNED = 1 << 2;
	public final static int GEN_AUTHDOMAIN = 1 << 3;

	/**
	 * This method constructs a libname generator object with a specific callback
	 * implementation. The implementation could respond with faked, or defaulted
	 * credentials, or it could respond with a programmatic error, or it could do
	 * something complex like try querying some other authentication system.
	 * The calling code can then operate on the libname generator object just as in
	 * the simple case by using the genConnectionOptions() method.
	 * 
	 * @param resolver
	 *            null or implementation of the CredentialResolver interface. If
	 *            null, no prompting generator is used.
	 * @param prompt
	 *            prompt text passed to the resolver
	 * @param flags
	 *            an integer used for decoding what action to take. The currently
	 *            available options are: ENCODE_PASSWORDS for encoding passwords so
	 *            they aren't generated in cleartext, GEN_FILENAME_FOR_XML if the
	 *            XML engine library is filename-based, IGNORE_PREASSIGNED used
	 *            for pre-assigned libnames, or GEN_AUTHDOMAIN to generate the
	 *            authentication domain instead of user and password.
	 * @return libname generator with special callback implementation.
	 */
	public static MdLibGenInterface getInstance(
			com.ralnoro.metadata.remote.CredentialResolver resolver, String prompt,
			int flags) {
		// Without a resolver, the plain generator is used and the prompt is ignored.
		LibnameGenerator libGen = null;
		if (resolver == null)
			libGen = new com.ralnoro.metadata.remote.MdModelUtil.SAS9Generator(flags);
		else
			libGen = new com.ralnoro.metadata.remote.MdModelUtil.PromptingGenerator(
					flags, resolver, prompt);

		return libGen;
	}

	/**
	 * This method constructs a libname generator object with a specific callback
	 * implementation. The implementation could respond with faked, or defaulted
	 * credentials, or it could respond with a programmatic error, or it could do
	 * something complex like try querying some other authentication system.
	 * The calling code can then operate on the libname generator object just as in
	 * the simple case by using the genConnectionOptions() method.
	 * 
	 * @param resolver
	 *            this callback interface will be invoked to obtain the credentials
	 * @param encodePasswords
	 *            a boolean indicating if passwords should be encoded so they
	 *            aren't generated in cleartext.
	 * @param GenFileNameForXML
	 *            a boolean indicating if the XML engine library is filename-based
	 *            or metadata-based.
	 * @param ignorePreassigned
	 *            a boolean indicating if SASLibraries should be processed when they
	 *            are 'preassigned libnames', or ignored.
	 * @return libname generator with special callback implementation.
	 */
	public static MdLibGenInterface getInstance(
			com.ralnoro.metadata.remote.CredentialResolver resolver, String prompt,
			boolean encodePasswords, boolean GenFileNameForXML,
			boolean ignorePreassigned) {
		// The boolean overloads can't set GEN_AUTHDOMAIN; use the int overload for that.
		int flags = 0;
		if (encodePasswords)
			flags |= ENCODE_PASSWORDS;
		if (GenFileNameForXML)
			flags |= GEN_FILENAME_FOR_XML;
		if (ignorePreassigned)
			flags |= IGNORE_PREASSIGNED;

		return getInstance(resolver, prompt, flags);
	}

	/**
	 * This method constructs a libname generator object with a specific callback
	 * implementation. In this variant pre-assigned libref processing is enabled,
	 * so all SASLibraries are processed, even those designated pre-assigned
	 * libnames.
	 * 
	 * @param resolver
	 *            this callback interface will be invoked to obtain the credentials
	 * @param encodePasswords
	 *            a boolean indicating if passwords should be encoded so they
	 *            aren't generated in cleartext.
	 * @param GenFileNameForXML
	 *            a boolean indicating if the XML engine library is filename-based
	 *            or metadata-based.
	 * @return libname generator with special callback implementation.
	 */
	public static MdLibGenInterface getInstance(
			com.ralnoro.metadata.remote.CredentialResolver resolver, String prompt,
			boolean encodePasswords, boolean GenFileNameForXML) {

		return getInstance(resolver, prompt, encodePasswords, GenFileNameForXML,
				false);

	}

	/**
	 * This method constructs a libname generator object with a specific callback
	 * implementation. Pre-assigned libref processing is enabled and
	 * GenFileNameForXML defaults to true.
	 * 
	 * @param resolver
	 *            this callback interface will be invoked to obtain the credentials
	 * @return libname generator with special callback implementation.
	 */
	public static MdLibGenInterface getInstance(
			com.ralnoro.metadata.remote.CredentialResolver resolver, String prompt,
			boolean encodePasswords) {

		// ignorePreassigned defaults to false, so pre-assigned libraries produce only a list
		// statement.
		return getInstance(resolver, prompt, encodePasswords, true);

	}

	/**
	 * This method constructs a libname generator object with a specific callback
	 * implementation. Pre-assigned libref processing is enabled,
	 * GenFileNameForXML is turned on and passwords are not encoded.
	 * 
	 * @param resolver
	 *            this callback interface will be invoked to obtain the credentials
	 * @return libname generator with special callback implementation.
	 */
	public static MdLibGenInterface getInstance(
			com.ralnoro.metadata.remote.CredentialResolver resolver, String prompt) {

		return getInstance(resolver, prompt, false, true);

	}

	/**
	 * This method constructs a libname generator object without a prompt.
	 * Passwords are not encoded and GenFileNameForXML is on.
	 */
	public static MdLibGenInterface getInstance(
			com.ralnoro.metadata.remote.CredentialResolver resolver) {
		// With no prompt, a null prompt is passed to the resolver.
		return getInstance(resolver, null, false, true);

	}

	/**
	 * This method returns the SAS engine access path (libname or access descriptor
	 * value), of the specified SASLibrary.
	 * 
	 * @param iMeta
	 *            SASLibrary reference
	 * @return String engine access path
	 * @exception MdException
	 *                thrown if cannot resolve the metadata request
	 * 
	 */
	public static String accessPath(SASLibrary iMeta)
			throws MdException, RemoteException {
		return MdModelUtil.accessPath(iMeta, false);

	}

	/**
	 * This method returns the SAS engine access path (libname or access descriptor
	 * value), of the specified SASLibrary with the libref included in the path.
	 * 
	 * @param iMeta
	 *            SASLibrary reference
	 * @param sLibref
	 *            logical libref name to be used in generated access path
	 * @return String engine access path, with libref included
	 * @exception MdException
	 *                thrown if cannot resolve the metadata request
	 * 
	 */
	public static String accessPath(SASLibrary iMeta, String sLibref)
			throws MdException, RemoteException {
		return MdModelUtil.accessPath(iMeta, sLibref, false);
	}

	/**
	 * This method returns the SAS engine access path (libname or access descriptor
	 * value), of the specified SASLibrary with the libref included in the path.
	 * 
	 * @param iMeta
	 *            SASLibrary reference
	 * @param sLibref
	 *            logical libref name to be used in generated access path
	 * @param b_encodePassword
	 *            boolean needed to encode the password using SAS proprietary
	 *            encoding
	 * @return String engine access path, with libref included
	 * @exception MdException
	 *                thrown if cannot resolve the metadata request
	 * 
	 */
	public static String accessPath(SASLibrary iMeta, String sLibref,
			boolean b_encodePassword) throws MdException, RemoteException {
		return MdModelUtil.accessPath(iMeta, sLibref, b_encodePassword, true);
	}

	/**
	 * This method returns the SAS engine access path (libname or access descriptor
	 * value), of the specified SASLibrary with the libref included in the path.
	 * 
	 * @param iMeta
	 *            SASLibrary reference
	 * @param sLibref
	 *            logical libref name to be used in generated access path
	 * @param b_encodePassword
	 *            boolean needed to encode the password using SAS proprietary
	 *            encoding
	 * @param genFileNameForXML
	 *            boolean on if XML metadata library is processed as file with
	 *            FILENAME access descriptor and off to process as metadata object.
	 * @return String engine access path, with libref included
	 * @exception MdException
	 *                thrown if cannot resolve the metadata request
	 * 
	 */
	public static String accessPath(SASLibrary iMeta, String sLibref,
			boolean b_encodePassword, boolean genFileNameForXML)
			throws MdException, RemoteException {

		// No resolver is passed, so credentials never come from prompting. IGNORE_PREASSIGNED is
		// off, so a pre-assigned library yields its list statement.
		com.ralnoro.metadata.remote.MdLibGenInterface libGen = MdModelUtil
				.getInstance(null, null, b_encodePassword, genFileNameForXML, false);

		return libGen.genLibnameUsing(iMeta, sLibref);

	}

	/**
	 * This method returns the SAS engine access path (libname or access descriptor
	 * value), of the specified SASLibrary.
	 * 
	 * @param iMeta
	 *            SASLibrary reference
	 * @param b_encodePassword
	 *            boolean needed to encode the password using SAS proprietary
	 *            encoding
	 * @return String engine access path
	 * @exception MdException
	 *                thrown if cannot resolve the metadata request
	 * 
	 */
	public static String accessPath(SASLibrary iMeta, boolean b_encodePassword)
			throws MdException, RemoteException {
		return MdModelUtil.accessPath(iMeta, b_encodePassword, true);

	}

	/**
	 * This method returns the SAS engine access path (libname or access descriptor
	 * value), of the specified SASLibrary.
	 * 
	 * @param iMeta
	 *            SASLibrary reference
	 * @param b_encodePassword
	 *            boolean needed to encode the password using SAS proprietary
	 *            encoding
	 * @param genFileNameForXML
	 *            boolean on if XML metadata library is processed as file with
	 *            FILENAME access descriptor and off to process as metadata object.
	 * @return String engine access path
	 * @exception MdException
	 *                thrown if cannot resolve the metadata request
	 * 
	 */
	public static String accessPath(SASLibrary iMeta, boolean b_encodePassword,
			boolean genFileNameForXML) throws MdException, RemoteException {
		return MdModelUtil.accessPath(iMeta, null, b_encodePassword,
				genFileNameForXML);

	}

	/**
	 * This method processes a SAS datasource path
	 * 
	 * @param file
	 *            SAS datasource file object
	 * @return A SAS path for the specified datasource
	 * @exception RemoteException
	 *                thrown if a communication failure occurs
	 */
	private static java.lang.StringBuilder processPath(File file)
			throws RemoteException {
		java.lang.StringBuilder returnStr = new StringBuilder();

		String path = file.getFileName();

		// The result is double-quoted with a trailing blank. For example, data/x.xml gives
		// "data/x.xml" followed by a blank; a path already ending in a quote gets no blank.
		if (!path.startsWith("\""))
			returnStr.append("\"");

		returnStr.append(path);

		if (!path.endsWith("\""))
			returnStr.append("\" ");

		return returnStr;
	}

	/**
	 * This method processes properties of metadata objects
	 * 
	 * @param lProps
	 *            List of Property objects associated with SASLibrary or Database
	 *            object
	 * @return the properties as SAS options
	 * @exception RemoteException
	 *                thrown if a communication failure occurs
	 */
	protected static String processProperties(List lProps)
			throws RemoteException {

		java.lang.StringBuilder retStr = new StringBuilder(
				"");

		for (int i = 0; i < lProps.size(); i++) {

			// Every list element must be a Property. Output preserves list order, and each option
			// has a blank on both sides.
			Property iProp = (Property) lProps.get(i);

			String propertyName = iProp.getPropertyName();
			String propertyValue = iProp.getDefaultValue();

			/*
			 * If this option is to be generated as-is, then generate it and continue.
			 */
			if (iProp.getUseValueOnly() != 0)

				retStr.append(" " + propertyValue + " ");

			else {
				/*
				 * If there is a value for this option, generate it.
				 */
				if ((propertyValue != null)
						&& (iProp.getDefaultValue().length() != 0)) {
					/*
					 * Quote certain option values such as DSN, CATALOG, SCHEMA, NOPROMPT when
					 * they contain characters other than letters, digits, '.' or '_'.
					 */
					if (MdModelUtil.isOptionValueNeedingQuotes(propertyName,
							propertyValue))
						propertyValue = "\"" + propertyValue + "\"";

					// The delimiter comes from the property, so the separator is not always '='.
					retStr.append(" " + propertyName + iProp.getDelimiter()
							+ propertyValue + " ");
				}
			}

		}

		return retStr.toString();

	}

	/**
	 * This method is used to determine if a particular property value needs to
	 * quoted based on ambiguity.
	 */
	private static boolean isOptionValueNeedingQuotes(String optionName,
			String optionValue) {

		/*
		 * Check type of option and then apply appropriate logic
		 */
		boolean isQuotingNeeded = false;
		// Names are matched exactly and case-sensitively, so "dsn" is not quoted.
		String[] optionsToQuote = { "DSN", "CATALOG", "SCHEMA", "NOPROMPT" };

		int optionNameLength = optionName.length();
		int optionsCount = optionsToQuote.length;
		for (int index = 0; index < optionsCount; index++) {

			// The length test only skips string compares; equals decides.
			if (optionNameLength == optionsToQuote[index].length())
				if (optionsToQuote[index].equals(optionName)) {
					isQuotingNeeded = MdModelUtil.isStringNeedingQuotes(optionValue);
					break;
				}
		}

		return isQuotingNeeded;

	}

	/**
	 * This method is used to determine if the string provided contains any invalid
	 * characters that would otherwise cause parsing exceptions. This does not check
	 * the range of the numeric values that may be contained in the string.
	 */
	private static boolean isStringNeedingQuotes(String stringValue) {

		boolean isQuotingNeeded = false;
		// A value already wrapped in matching quotes is never quoted again. An empty value needs
		// no quotes.
		if (!MdModelUtil.isValueQuoted(stringValue)) {

			/*
			 * Check all the characters in string, to see if its alpha-numeric
			 */
			char underscore = '_';
			char period = '.';

			int stringValueLength = stringValue.length();
			for (int index = 0; index < stringValueLength; index++) {

				char currentChar = stringValue.charAt(index);

				// Character.isLetterOrDigit also accepts non-ASCII letters and digits. For
				// example, "sales.q1" stays bare and "my-db" is quoted.
				boolean isValidCharacter = Character.isLetterOrDigit(currentChar)
						|| (currentChar == period) || (currentChar == underscore);

				if (!isValidCharacter) {
					isQuotingNeeded = true;
					break;
				}
			}
		}

		return isQuotingNeeded;

	}

	/**
	 * This method checks if the string is already quoted correctly.
	 * 
	 */
	private static boolean isValueQuoted(String value) {

		// At least two characters are needed, so a lone quote does not count as quoted.
		String minQuotedString = "''";
		int minQuotedLength = minQuotedString.length();
		int valueLength = value.length();

		boolean isQuoted = false;

		if (valueLength >= minQuotedLength) {

			// Determine if the string is already quoted.
			String singleQuote = String.valueOf(MdModelUtil.SINGLE_QUOTE);
			String doubleQuote = String.valueOf(MdModelUtil.DOUBLE_QUOTE);
			// Only the first and last characters are checked, so "'a' 'b'" also counts as quoted.
			boolean isWrappedInSingleQuotes = value.startsWith(singleQuote)
					&& value.endsWith(singleQuote);
			boolean isWrappedInDoubleQuotes = value.startsWith(doubleQuote)
					&& value.endsWith(doubleQuote);
			if (isWrappedInSingleQuotes || isWrappedInDoubleQuotes)
				isQuoted = true;
		}

		return isQuoted;

	}

	/**
	 * This method processes a SAS datasource path. An argument is provided so the
	 * calling method can circumvent any quoting around the using packages when
	 * they're not necessary/needed.
	 * 
	 * @param iLib
	 *            SASLibrary reference
	 * @param quote_single_path
	 *            boolean which is used to tell method whether to quote the single
	 *            using package.
	 * @return A SAS path for the specified datasource
	 * @exception RemoteException
	 *                thrown if a communication failure occurs
	 */
	private static String processPath(SASLibrary iLib, boolean quote_single_path)
			throws MdException, RemoteException {

		boolean quote_the_path;
		java.lang.StringBuilder returnStr = new StringBuilder();

		AssociationList packages = iLib.getUsingPackages();

		int packagesFound = 0;
		// Packages that are neither a SAS library nor a Directory are skipped and not counted.
		// Only more than one counted package brings parentheses.
		int total_packages = packages.size();

		/*
		 * If there is more than one using package, then the paths are always quoted;
		 * a single path is quoted only on request.
		 */
		boolean single_path_value = (total_packages == 1);
		// i plus 1 equals total_packages only for the last package, which then gets no trailing
		// blank.
		int zero_based_count = 1;
		if (single_path_value) {
			if (quote_single_path)
				quote_the_path = true;
			else
				quote_the_path = false;
		} else
			quote_the_path = true;

		/*
		 * Walk through the using packages which could be directories, or other SAS
		 * libraries, and process them according to each particular object type.
		 */
		for (int i = 0; i < total_packages; i++) {
			DeployedDataPackage iDDP = (DeployedDataPackage) packages.get(i);

			// A used SAS library contributes its libref followed by a blank. For example, a
			// library L1 and a directory /a give (L1 "/a").
			if (iDDP instanceof SASLibrary) {

				returnStr.append(((SASLibrary) iDDP).getLibref() + " ");
				packagesFound++;

			} else if (iDDP instanceof Directory) {

				String path = ((Directory) iDDP).getDirectoryName();
				// Quotes are only added where missing, so a path already in double quotes is not
				// quoted twice. For example, directories /a and /b give ("/a" "/b").
				if ((quote_the_path) && (!path.startsWith("\"")))
					returnStr.append("\"");

				returnStr.append(path);

				if ((quote_the_path) && (!path.endsWith("\"")))
					returnStr.append("\"");

				/*
				 * if this isn't the last path, then add the space separators.
				 */
				boolean last_library = ((i + zero_based_count) == total_packages);
				if (!last_library)
					returnStr.append(" ");

				packagesFound++;
			}

		}

		/*
		 * If there is more than one package (directory or SAS library), then use
		 * parens.
		 */

		if (packagesFound > 1)
			return "(" + returnStr.toString() + ")";
		else
			return returnStr.toString();

	}

	/**
	 * This method processes the connection options. This includes authentication
	 * information and any SAS engine options.
	 * 
	 * @param iMeta
	 *            SASLibrary reference
	 * @return A SAS libname options
	 * @exception RemoteException
	 *                thrown if a communication failure occurs
	 */
	public static String getConnectionOptions(SASLibrary iMeta)
			throws MdException, RemoteException {

		java.lang.StringBuilder retString = new StringBuilder("");

		// The library connection may be null; connection properties are then skipped.
		SASClientConnection iDbms = iMeta.getLibraryConnection();

		/*
		 * For SASSPDS engine, the schema path for the associated database schema and
		 * the best login are generated. For the table server engine, the library
		 * properties and the table server connection properties are generated.
		 */
		if (iMeta.getEngine().equals("SASSPDS")) {

			// "SASSPDS" is matched exactly here, unlike the "SASTS" test below. The first using
			// package must be a DatabaseSchema.
			DatabaseSchema iSchema = (DatabaseSchema) iMeta.getUsingPackages()
					.get(0);
			retString.append(" schema=\"" + iSchema.getSchemaName() + "\"");

			Login iLogin = MdModelUtil.getBestLogin(iMeta);

			java.lang.StringBuilder loginStr = new StringBuilder("");

			if (iLogin != null) {

				if ((iLogin.getUserID() != null) && (iLogin.getUserID().length() != 0))
					loginStr.append(" USER=\"" + iLogin.getUserID() + "\"");

				if ((iLogin.getPassword() != null)
						&& (iLogin.getPassword().length() != 0)) {
					// The password is always encoded here.
					String pass = iLogin.getPassword();
					// The password here is always encoded, whatever ENCODE_PASSWORDS says.
					pass = encodePassword(pass);

					loginStr.append(" PASSWORD=\"" + pass + "\" ");
				}

				retString.append(loginStr);
			}
		} else {
			// The library properties come first, then the table server connection options, and the
			// connection properties are appended after both branches.
			if (iMeta.getEngine().equalsIgnoreCase("SASTS")) {
				retString.append(processProperties(iMeta.getProperties()));
				LibnameGenerator libGen = new SAS9Generator(0);
				if (iDbms != null) {
					retString.append(libGen.processTableConnectionProperties(iDbms));
				}
			}
		}

		/*
		 * Append the properties of the connection, if there is one.
		 */
		if (iDbms != null) {
			if (iDbms.getProperties().size() > 0)
				retString.append(processProperties(iDbms.getProperties()));
		}

		return retString.toString();
	}

	/**
	 * This method will return a login for the specified SASLibrary. First the
	 * library's default logins are used, then a login from the connection's
	 * authentication domain. A null value is returned if none of these logins
	 * exist.
	 * 
	 * @param iMeta
	 *            SASLibrary reference
	 * @return Login object reference
	 * @exception RemoteException
	 *                thrown if a communication failure occurs
	 * @exception MdException
	 */
	public static Login getBestLogin(SASLibrary iMeta)
			throws MdException, RemoteException {
		// The library's first default login wins. Only without one is a login built from the
		// connection's authentication domain.
		com.ralnoro.metadata.remote.Login iLogin = null;

		// Search for the library associations and see if credentials exist there
		AssociationList lLogins = iMeta.getDefaultLogins(true);

		// Use the first Login on the list.
		if (lLogins.size() > 0) {
			return (com.ralnoro.metadata.remote.Login) lLogins.get(0);
		}

		// Search the connection to see if credentials exist there.
		com.ralnoro.metadata.remote.SASClientConnection iDbms = iMeta
				.getLibraryConnection();
		if (iDbms != null) {
			com.ralnoro.metadata.remote.AuthenticationDomain iDom = iDbms.getDomain();

			// If the connection has a domain then it is possible to return a
			// login, otherwise a null is returned.
			if (iDom != null) {
				// getLogin can itself return null when no single usable login exists in the
				// domain.
				iLogin = MdModelUtil.getLogin(iDom, iDom.getName());
				return iLogin;
			}
		}

		return null;

	}

	/*
	 * This method will return a user id and password string that contains options
	 * which can be used to connect to a database.
	 */
	public static String getBestLoginString(Login iLogin,
			boolean b_encodePassword, boolean b_quotePassword)
			throws MdException, RemoteException {

		java.lang.StringBuilder strBestLogin = new StringBuilder("");

		if (iLogin != null) {

			if ((iLogin.getUserID() != null) && (iLogin.getUserID().length() != 0)) {

				// b_quotePassword controls the quoting of the user; the password is always quoted.
				if (b_quotePassword)
					strBestLogin.append(" USER=\"" + iLogin.getUserID() + "\" ");
				else
					strBestLogin.append(" USER=" + iLogin.getUserID() + " ");

			}

			// The password is encoded only on request. A null or empty password adds nothing.
			if ((iLogin.getPassword() != null) && (iLogin.getPassword().length() != 0)) {

				String pw = iLogin.getPassword();
				if (b_encodePassword)
					pw = encodePassword(pw);
				strBestLogin.append(" PASSWORD=\"" + pw + "\" ");
			}

		}
		return strBestLogin.toString();
	}

	/*
	 * This method will return the user id and password options which can be used
	 * to connect to a database. Quoting is not on by default.
	 */
	public static String getBestLoginString(Login iLogin,
			boolean b_encodePassword) throws MdException, RemoteException {

		return MdModelUtil.getBestLoginString(iLogin, b_encodePassword, false);

	}

	/*
	 * This method will return the user id and password options which can be used
	 * to connect to a database. Password is NOT encoded by default and quoting is
	 * not turned on
	 */
	public static String getBestLoginString(Login iLogin)
			throws MdException, RemoteException {

		return MdModelUtil.getBestLoginString(iLogin, false);

	}

	/**
	 * This method builds PasswordAuthentication object with the specified user id
	 * and password values.
	 * 
	 * @param strUserID
	 *            user id
	 * @param strPassword
	 *            password or passcode
	 * @return instance of PasswordAuthentication object
	 */
	public static PasswordAuthentication getPasswordAuthentication(String strUserID,
			String strPassword) {

		// strPassword must not be null, because it is converted to a char array.
		return new PasswordAuthentication(strUserID,
				strPassword.toCharArray());
	}

	/**
	 * This method examines the existing credentials for the specified
	 * authentication domain. If the connection's cached credentials belong to
	 * that domain they are reused.
	 *
	 * @param iMdFactory
	 *            metadata factory object for the metadata server with the
	 *            credentials
	 * @param strAuthDomain
	 *            name of the authentication domain
	 * @param strReposID
	 *            metadata repository ID (hosting the logins)
	 */
	public static PasswordAuthentication getCredential(MdFactory iMdFactory,
			String strAuthDomain, String strReposID) throws MdException, RemoteException {

		// The cached credentials on the connection are checked first. When their domain matches,
		// no object store is created at all.
		PasswordAuthentication credentials = null;

		/*
		 * See if the cached credential map exists and if it is the correct one. If so
		 * return that value and avoid consulting the metadata source.
		 */
		MdOMRConnection iMdConn = iMdFactory.getConnection();
		Map credMap = iMdConn.getCredentialMap();
		if (credMap != null) {
			String metadataDomain = (String) credMap.get("AuthenticationDomain");
			if (metadataDomain != null) {
				// Domains are compared ignoring case. strAuthDomain must not be null when the
				// cache holds a domain, and the cached Password must then be present.
				if (0 == metadataDomain.toUpperCase()
						.compareTo(strAuthDomain.toUpperCase())) {

					//
					// found match so compose cached PasswordAuthentication object and return it.
					//
					String userid = (String) credMap.get("Username");
					String password = (String) credMap.get("Password");
					credentials = new PasswordAuthentication(userid, password.toCharArray());
					MdModelUtil.produceLogMessage(iMdFactory,
							"DEBUG NOTE: Reusing cached metadata credentials - " + userid);

					return credentials;
				}
			}
		}

		/*
		 * create memory instance of Logins from the Authentication Domain
		 */
		MdObjectStore store = iMdFactory.createObjectStore(null,
				"Temporary Credential Store");

		// Any failure while loading the identity gives null credentials instead of an exception.
		Identity iIdentity = null;
		try {
			iIdentity = MdModelUtil.populateStoreWithIdentity(store);
		} catch (Exception e) {
			MdModelUtil.produceLogMessage(iMdFactory,
					"DEBUG NOTE: The following exception occurred retriving metadata. No credentials can be found.");
			MdUtil mdutil = iMdFactory.getUtil();
			mdutil.printStackTrace(e);
			store.dispose();
			return null;
		}

		/*
		 * Find specified authentication domain
		 */

		AuthenticationDomain domain = null;
		// A null or empty domain name skips the search, which leads to null.
		if ((strAuthDomain != null) && (strAuthDomain.length() > 0)) {
			domain = MdModelUtil.getAuthDom(store, strAuthDomain, strReposID);
		}

		if (domain == null) {
			MdModelUtil.produceLogMessage(iMdFactory,
					"DEBUG NOTE: No AuthenticationDomain so no credentials can be found");
			store.dispose();
			return null;
		}

		/*
		 * if multiple logins found then try and choose the relevant one
		 */

		List lLogins = domain.getLogins(false);

		Vector listOfLogins = new Vector();

		for (int i = 0; i < lLogins.size(); i++) {

			Login iLogin = (Login) lLogins.get(i);

			/*
			 * Keep only logins whose password is not null, not blank and not blotted out.
			 */

			String password = iLogin.getPassword();
			// Logins with a null, blank or blotted-out ("********") password are skipped and
			// logged.
			if ((password != null) && (password.trim().compareTo("") != 0)
					&& (password.compareTo("********") != 0))
				listOfLogins.add(iLogin);
			else
				MdModelUtil.produceLogMessage(iMdFactory,
						"DEBUG NOTE: The following Login contains an invalid password: "
								+ iLogin.getName());

		}

		/*
		 * Three possibilities exist, zero logins found, one login found so use this
		 * one, and many logins found which cannot be resolved.
		 */

		Login iLogin = null;
		// Exactly one usable login gives credentials. With none, or with more than one, the result
		// is null, because the choice would be ambiguous.
		if (listOfLogins.size() == 1) {

			iLogin = (Login) listOfLogins.get(0);
			credentials = MdModelUtil.getPasswordAuthentication(iLogin.getUserID(),
					iLogin.getPassword());

			MdModelUtil.produceLogMessage(iMdFactory,
					"DEBUG NOTE: The following Login was found in metadata: "
							+ iLogin.getName());

		} else if (listOfLogins.size() > 1) {

			// This only changes the log text; with several logins the result is null in both
			// cases.
			if (iIdentity == null)
				MdModelUtil.produceLogMessage(iMdFactory,
						"DEBUG NOTE: More than one Login found in " + domain.getName()
								+ " and no Identity exists, so none will be used");
			else
				MdModelUtil
						.produceLogMessage(iMdFactory,
								"DEBUG NOTE: More than one Login found in "
										+ domain.getName() + " for " + iIdentity.getName()
										+ " so none will be used");

		}

		if (credentials == null) {

			MdModelUtil.produceLogMessage(iMdFactory,
					"DEBUG NOTE: No Login chosen in AuthDom: " + domain.getName());

		}

		/*
		 * clean up memory object
		 */
		store.dispose();

		return credentials;

	}

	/**
	 * Converts a generic metadata object's id into the corresponding repository
	 * id.
	 * 
	 * @param strObjectID
	 *            id of a SAS Metadata Repository object
	 * 
	 * @return the repository id
	 */
	public static String getReposID(String strObjectID) {

		// The ID must have at least 8 characters. For example, "ABCD1234.EF000001" gives
		// "A0000001.ABCD1234".
		return "A0000001." + strObjectID.substring(0, 8);

	}

	/**
	 * This method locates a logon for the specified domain name and builds a
	 * Login object for it in the object's store.
	 * 
	 * @param obj
	 *            Root metadata object to use to resolve the domain name
	 * @param domainName
	 *            name of authentication domain
	 * @return resolved Login metadata object
	 */
	public static Login getLogin(Root obj, String domainName)
			throws MdException, RemoteException {

		// The repository ID is derived from the object's own ID, so the domain is searched in the
		// repository that holds the object.
		Login iLogin = null;
		MdObjectStore store = (MdObjectStore) obj.getObjectStore();

		MdFactory iMdFactory = store.getFactory();

		String strObjID = obj.getId();
		String strReposID = MdModelUtil.getReposID(strObjID);

		PasswordAuthentication pw = MdModelUtil.getCredential(iMdFactory, domainName,
				strReposID);
		// No single usable login means no Login object is built.
		if (pw == null)
			return null;

		/*
		 * Build a Login object in memory store and return its reference
		 */
		iLogin = (Login) iMdFactory.createComplexMetadataObject(store, null, "",
				"Login", strReposID.substring(strReposID.indexOf('.') + 1));

		// The Login is created under the part after the '.', so "A0000001.ABCD1234" gives
		// "ABCD1234".
		iLogin.setUserID(pw.getUserName());
		iLogin.setPassword(new String(pw.getPassword()));

		/*
		 * The object only lives in memory, so remove it from the change list.
		 */

		store.removeElementFromChangeList(iLogin);

		return iLogin;

	}

	/**
	 * This method locates a logon for the specified domain name.
	 * 
	 * @param ls
	 *            LogicalServer metadata object to use for resolving the auth domain
	 * @param domainName
	 *            name of authentication domain
	 * @return resolved Login metadata object
	 */
	public static Login getLogin(LogicalServer ls, String domainName)
			throws MdException, RemoteException {

		return MdModelUtil.getLogin((Root) ls, domainName);
	}

	/**
	 * This method locates the specified AuthenticationDomain object.
	 * 
	 * @param store
	 *            metadata object store
	 * @param strAuthDomain
	 *            name of authentication domain
	 * @param strReposID
	 *            id of the repository where domain can be found
	 */
	private static AuthenticationDomain getAuthDom(MdObjectStore store,
			String strAuthDomain, String strReposID) throws MdException, RemoteException {

		String strType = "AuthenticationDomain";

		int flags = 8192 | 128;
		// The domain name is placed between single quotes in the search expression, or
		// between &quot; when it holds an apostrophe.
		String value = strAuthDomain.replace("&", "&amp;");
		value = value.indexOf('\'') >= 0 && value.indexOf('"') < 0 ? "&quot;" + value + "&quot;" : "'" + value.replace("\"", "&quot;") + "'";
		String strXMLSelect = "<XMLSELECT search=\"AuthenticationDomain[@Name="
				+ value + "]\" />";

		MdFactory iMdFactory = store.getFactory();
		List authDomainsList = iMdFactory.getOMIUtil().getMetadataObjectsSubset(
				store, strReposID, strType, flags, strXMLSelect, true);

		// The first match wins; null when no domain of that name exists.
		if (0 < authDomainsList.size())
			return (AuthenticationDomain) authDomainsList.get(0);

		return null;

	}

	/**
	 * Populates the object store with the Identity object linked to the session for
	 * this connection, and with the PUBLIC (and, if an identity exists, SASUSERS)
	 * identity groups.
	 * 
	 * @param store
	 *            metadata object store
	 * @return the identity metadata object which is bound to the session
	 */
	protected static Identity populateStoreWithIdentity(MdObjectStore store)
			throws MdException, RemoteException {

		MdFactory iMdFactory = store.getFactory();
		MdOMIUtil iMdUtil = iMdFactory.getOMIUtil();

		// The identity may be null; the PUBLIC group is still loaded below.
		Identity iIdentity = iMdUtil.getIdentity(store);
		if (iIdentity != null) {
			/*
			 * Retrieve a templated object to ensure that all group references and logins
			 * are populated.
			 */
			String strTemplate = "<TEMPLATES>" + "<Person><IdentityGroups/><Logins/></Person>"
					+ "<IdentityGroup><IdentityGroups/><Logins/></IdentityGroup>"
					+ "<Login><Domain/></Login>" + "</TEMPLATES>";

			int flags = 8192 | 16 | 8 | 4;

			Vector inSimpleAttr = new Vector();
			Vector inComplexAttr = new Vector();
			iIdentity = (Identity) iMdUtil.getMetadataAllDepths(iIdentity,
					inSimpleAttr, inComplexAttr, strTemplate, flags);
		}

		/*
		 * Add any other Identity Groups in the store
		 */
		String strOptions = "<XMLSELECT Search=\"*[@name='PUBLIC'";
		// SASUSERS is only added when a session identity exists. For example, the search becomes
		// *[@name='PUBLIC' OR @name='SASUSERS'].
		if (iIdentity != null)
			strOptions += " OR @name='SASUSERS'";
		strOptions += "]\"/>";

		String strTemplate = "<TEMPLATES><IdentityGroup><Logins/></IdentityGroup>"
				+ "<Login><Domain/></Login>" + "</TEMPLATES>";

		int flags = 8192 | 256 | 128 | 8 | 4;

		iMdFactory.getOMIUtil().getMetadataObjectsSubset(
				store, iMdUtil.getFoundationReposID(), "IdentityGroup", flags,
				strOptions + strTemplate);

		// The return value may be null even though groups were loaded into the store.
		return iIdentity;

	}

	/**
	 * Encode passwords obtained from metadata, encoding occurs every time this
	 * method is called.
	 * 
	 * @param strPassword
	 *            A password read from a SAS Metadata Repository
	 * 
	 * @return A string with an encoded password.
	 */
	private static String encodePassword(String strPassword) {

		String strNewPwString = strPassword;
		try {
			// Each call encodes again, so a value that is already encoded is encoded a second
			// time. If encoding fails, the password is returned unchanged.
			strNewPwString = SasPasswordString.encode("sas002", strPassword);
		} catch (SasPasswordEncodingException e) {
			// Leave password as it was if it can't be encoded.
		}

		return strNewPwString;
	}

	/**
	 * This method writes a log message through the MdFactory's utility object.
	 * 
	 * @param iMdFactory
	 * @param message
	 * @throws RemoteException
	 */
	private static void produceLogMessage(MdFactory iMdFactory, String message)
			throws RemoteException {

		MdUtil util = iMdFactory.getUtil();
		util.printOutputln(message);

	}

	/**
	 * This method returns a PasswordAuthentication object which encapsulates the
	 * userName and password for a particular SAS Metadata Library Object. This
	 * method only considers the first of the list of Logins which is configured
	 * through the library's association list.
	 * 
	 * @param iMeta
	 *            with AssociationList which contains Logins
	 * @param resolver
	 *            callback object for credential behaviors
	 * @param authDomStr
	 *            the authentication domain of this library if it has one
	 * @return Authentication credentials.
	 */
	private static PasswordAuthentication getDefaultLogin(SASLibrary iMeta,
			CredentialResolver resolver, String authDomStr)
			throws MdException, RemoteException {

		// Returns null unless the library is a DBMS library with at least one default login. Only
		// the first default login is used.
		PasswordAuthentication pw = null;

		/*
		 * Check for a DBMS SASLibrary having default logins and if one is found, check
		 * if its password is blotted out. If it is, then request the credentials for
		 * the associated authentication domain from the resolver and use the one with
		 * the same user name. If it isn't blotted out, then use it.
		 */
		if (iMeta.getIsDBMSLibname() == 1) {
			AssociationList lLogins = iMeta.getDefaultLogins(true);

			// Use the first Login on the list.
			if (lLogins.size() > 0) {

				// compose PasswordAuthentication object
				Login iLogin = (Login) lLogins.get(0);
				// The login's password must not be null, because getPasswordAuthentication
				// converts it to a char array.
				pw = MdModelUtil.getPasswordAuthentication(iLogin.getUserID(),
						iLogin.getPassword());

				/*
				 * Determine if this password has been blotted out by looking for special
				 * blotted out string.
				 */
				String password = new String(pw.getPassword());
				String blottedPassword = "********";

				// If the password has been blotted out, then...
				if (password.contentEquals(blottedPassword)) {

					// For a blotted-out password, the resolver is asked for the domain's
					// credential list with a challenge and no prompt.
					boolean issueChallenge = true;
					String prompt = null;
					pw = null;

					List credentialList = resolver.requestCredentialList(authDomStr,
							issueChallenge, prompt);

					// A null list from the resolver is treated as empty, so pw stays null.
					int rowCount = (credentialList == null ? 0 : credentialList.size());

					String username = iLogin.getUserID();

					// The first credential whose user ID matches the login's user ID, ignoring
					// case, is taken; the others are ignored.
					for (int index = 0; (pw == null) && (index < rowCount); index++) {

						MdCredential credential = (MdCredential) credentialList.get(index);
						String listUsername = credential.getUserid();

						if (listUsername.equalsIgnoreCase(username)) {
							// Create new PasswordAuthentication from the credentials given by
							// the resolver.

							password = credential.getPassword();
							pw = MdModelUtil.getPasswordAuthentication(username, password);
						}
					}
				}
			}
		}

		return pw;

	}

	/**
	 * Libname generator which resolves credentials according to the
	 * authentication type of the library's connection and may request them
	 * through a CredentialResolver.
	 * 
	 */
	public static class PromptingGenerator extends com.ralnoro.metadata.remote.MdModelUtil.SAS9Generator {

		/*
		 * These constants describe the credentials behavior of a connection: none,
		 * user-password, prompt, or unknown.
		 */
		public static final int NONE = -1;
		/**
		 * Each value is distinct and negative. resolveAuthType returns one of them, and
		 * getCredentials switches on it.
		 */
		public static final int USERPASSWORD = -2;
		public static final int PROMPTFOR = -3;
		public static final int UNKNOWN = -4;

		private final CredentialResolver resolver;
		private final String prompt;

		/**
		 * getInstance builds this class only when a resolver is given. The prompt is passed
		 * unchanged to the resolver.
		 */
		PromptingGenerator(int flags, CredentialResolver resolver, String prompt) {
			super(flags);
			this.resolver = resolver;
			this.prompt = prompt;
		}

		/**
		 * Helper method to find a logical server using the given component.
		 * 
		 * @param dc
		 *            Deployed component whose using components are searched
		 * @param classID
		 *            classIdentifier of the logical server
		 * @return the first logical server which matches the specified classIdentifier
		 *         and if none are found, then null.
		 */
		private LogicalServer getLogicalServer(DeployedComponent dc,
				String classID) throws MdException, RemoteException {

			// Used-by components are searched in list order; the first LogicalServer whose class
			// identifier matches, ignoring case, wins.
			List usedByList = dc.getUsedByComponents();
			Iterator usedByIt = usedByList.iterator();

			LogicalServer retVal = null;
			boolean serverFound = false;
			while (usedByIt.hasNext() && !serverFound) {

				DeployedComponent usingDc = (DeployedComponent) usedByIt.next();

				if (usingDc instanceof LogicalServer
						&& usingDc.getClassIdentifier().equalsIgnoreCase(classID)) {

					retVal = (LogicalServer) usingDc;
					serverFound = true;
				}
			}

			return retVal;
		}

		/**
		 * This method resolves the type of authentication to use based on the
		 * metadata of the connection.
		 * 
		 * @param c
		 *            metadata connection object, which defines the type of
		 *            authentication to use
		 * @param factory
		 *            metadata access object from which authentication requirements can
		 *            be resolved
		 * @return int value authentication type
		 */
		public int resolveAuthType(Connection c, MdFactory factory)
				throws MdException, RemoteException {

			// The connection's source component's product name decides which rule applies; "SASTS"
			// is compared ignoring case.
			DeployedComponent dc = c.getSource();

			int authType = PromptingGenerator.UNKNOWN;

			/*
			 * For table server connections the properties of the associated logical
			 * server decide; for other connections the connection's authentication type.
			 */

			if (dc.getProductName().equalsIgnoreCase("SASTS")) {

				// Without a matching table server, authType stays UNKNOWN.
				LogicalServer ls = getLogicalServer(dc, LibnameGenerator.CLASSID_TABLESERVER);

				if (ls != null) {

					/*
					 * Template used to retrieve the AuthService and SecurityPackage properties.
					 */
					String template = "<Templates>" + "<LogicalServer>"
							+ "<Properties search=\"@PropertyName='AuthService'"
							+ " OR @PropertyName='SecurityPackage'\"/>" + "</LogicalServer>"
							+ "</Templates>";

					// The template must be applied before getProperties(false) below; that call
					// then reads the properties the template loaded.
					int flags = 256 | 8 | 4;

					// Apply the template to the logical server.
					factory.getOMIUtil().getMetadataAllDepths(ls, null, null, template, flags);

					List propList = ls.getProperties(false);

					/*
					 * Loop through properties and find AuthService and SecurityPackage properties.
					 */
					Iterator propIt = propList.iterator();

					String authService = null;
					boolean hasSecurityPackage = false;

					while (propIt.hasNext()) {
						Property p = (Property) propIt.next();
						if (p.getPropertyName().equalsIgnoreCase("AuthService"))
							authService = p.getDefaultValue();

						else if (p.getPropertyName().equalsIgnoreCase("SecurityPackage"))
							hasSecurityPackage = true;
					}

					/*
					 * Make decisions based on authService and security package properties.
					 */
					if (authService != null) {
						// Decision table: Metadata gives NONE, Prompt gives PROMPTFOR, Host with a
						// SecurityPackage gives NONE, Host without one gives USERPASSWORD, any
						// other value gives UNKNOWN, and a missing AuthService gives USERPASSWORD.
						if (authService.equalsIgnoreCase("Metadata"))
							authType = PromptingGenerator.NONE;

						else if (authService.equalsIgnoreCase("Prompt"))
							authType = PromptingGenerator.PROMPTFOR;

						else if (authService.equalsIgnoreCase("Host")) {

							/*
							 * With a SecurityPackage property no credentials are needed.
							 */

							if (hasSecurityPackage)
								authType = PromptingGenerator.NONE;

							else
								authType = PromptingGenerator.USERPASSWORD;

						} else
							authType = PromptingGenerator.UNKNOWN;

					} else
						authType = PromptingGenerator.USERPASSWORD;
				}

			} else {
				// The connection's authentication type must not be null; it is compared ignoring
				// case.
				String cAuthType = c.getAuthenticationType();

				if (cAuthType.equalsIgnoreCase("none"))
					authType = PromptingGenerator.NONE;

				else if (cAuthType.equalsIgnoreCase("user/password"))
					authType = PromptingGenerator.USERPASSWORD;

				else if (cAuthType.equalsIgnoreCase("prompt"))
					authType = PromptingGenerator.PROMPTFOR;

				else
					authType = PromptingGenerator.UNKNOWN;
			}

			return authType;
		}

		/**
		 * This method returns a Map object which encapsulates the userName, password
		 * and authentication domain for a particular SAS Metadata Library Object.
		 * For non-DBMS libraries the connection of the content server is used, for
		 * DBMS libraries the library connection.
		 * 
		 * @param iMeta
		 *            SASLibrary instance used to resolve domain logins
		 * @return a Map object which contains two attributes: 1.PasswordAuthentication
		 *         object with key LibnameGenerator.USER_PASS_KEY, and 2. authentication
		 *         domain with key LibnameGenerator.AUTHDOM_KEY.
		 */
		public Map getCredentials(SASLibrary iMeta) throws MdException, RemoteException {

			Connection conn = null;
			Map credMap = null;

			// Non-DBMS libraries take their connection from the content server. Without a content
			// server conn stays null and the result is null.
			if (iMeta.getIsDBMSLibname() == 0) {

				boolean m_bHasContentServer = checkLib4ContentServer(iMeta);

				/*
				 * Use the source connection of the content server of the first directory.
				 */
				if (m_bHasContentServer) {

					// The first using package must be a Directory. Its first deployed component
					// and that component's first source connection are used.
					DeployedDataPackage temp = (DeployedDataPackage) (iMeta.getUsingPackages().get(0));

					Directory iDir = null;

					if (temp instanceof Directory) {

						iDir = (Directory) temp;
						ServerComponent iContentServer = ((ServerComponent) (iDir
								.getDeployedComponents().get(0)));

						conn = ((Connection) iContentServer.getSourceConnections().get(0));

					} else
						throw new MdException(bundle.getString("MdModelUtil.WebDAVPath.msg.txt"));
				}

			} else
				conn = iMeta.getLibraryConnection();

			if (conn != null)
				credMap = getCredentials(iMeta, conn);

			return credMap;

		}

		/*
		 * This method returns a Map object which encapsulates the userName, password
		 * and authentication domain for a particular SAS Metadata Library Object,
		 * according to the authentication type of the connection.
		 * 
		 * @param iMeta SASLibrary library instance
		 * 
		 * @param iConn connection of the library
		 * 
		 * @return a Map object which contains two attributes: 1.PasswordAuthentication
		 * object with key LibnameGenerator.USER_PASS_KEY, and 2. authentication domain
		 * with key LibnameGenerator.AUTHDOM_KEY.
		 */

		protected Map getCredentials(SASLibrary iMeta, Connection iConn)
				throws MdException, RemoteException {

			// Returns null when no credentials are needed: DB2 OS390 libraries, local table server
			// libraries, or authentication type NONE. Otherwise it returns a map, which may be
			// empty.
			HashMap credMap = null;

			PasswordAuthentication pw = null;

			String authDomStr = null;

			/*
			 * DB2 OS390 libraries and local table server libraries don't need credentials.
			 */
			boolean needsCredentials = !isDB2OS390Library(iMeta);

			// Checks for the local table server only happen if the DB2 OS390 check did not already
			// rule out credentials.
			if (needsCredentials) {
				if (isLocalTKTSLibrary(iMeta))
					needsCredentials = false;
			}

			if (needsCredentials) {

				AuthenticationDomain iDom = iConn.getDomain();

				MdObjectStore store = (MdObjectStore) iMeta.getObjectStore();
				MdFactory factory = store.getFactory();

				// The authentication type is resolved before any login is read, so for NONE no
				// login or resolver is consulted.
				int authType = resolveAuthType(iConn, factory);

				switch (authType) {

				case NONE:

					needsCredentials = false;
					break;

				case USERPASSWORD:
				case PROMPTFOR:

					// For USERPASSWORD and PROMPTFOR, the domain name is taken from the connection
					// when it has one.
					if (iDom != null)
						authDomStr = iDom.getName();

					/*
					 * When only the authentication domain is to be generated, skip the
					 * resolution of user and password.
					 */

					if (!genAuthDomain) {
						/*
						 * First use the library's default login; if that isn't available, ask the
						 * resolver for the domain's credentials, or without a resolver use the best
						 * login of the library.
						 */
						pw = getDefaultLogin(iMeta, resolver, authDomStr);

						// Order: first the library's default login, then the resolver for the
						// domain, and without a resolver the library's best login.
						if (pw == null) {

							if (resolver != null) {

								// The resolver is asked only when a non-empty domain name exists;
								// otherwise pw stays null.
								if ((authDomStr != null) && (authDomStr.length() > 0)) {
									MdCredential cred = resolver.requestCredentials(authDomStr,
											true, prompt);

									if (cred != null)

										pw = MdModelUtil.getPasswordAuthentication(
												cred.getUserid(), cred.getPassword());
								}
							} else
								pw = super.getCredentials(iMeta, (Login) null);

						}

						// Without credentials, no domain is returned. With credentials, only the
						// SASIOIME engine keeps the domain next to user and password.
						if (pw == null)
							authDomStr = null;

						else {
							/*
							 * except for SASIOIME engine, the domain is not returned with the user and
							 * password.
							 */
							if (!iMeta.getEngine().equalsIgnoreCase("SASIOIME"))
								authDomStr = null;
						}
					}
					break;

				default:

					// For UNKNOWN, the resolver is not asked; the library's best login is used.
					pw = super.getCredentials(iMeta, (Login) null);

					break;

				}

			}

			// HashMap(3) matches CREDMAP_SIZE.
			if (needsCredentials) {
				credMap = new HashMap(3);

				// With GEN_AUTHDOMAIN only the domain goes in, so the map is empty when no domain
				// name was found.
				if (genAuthDomain) {

					/*
					 * Only the authentication domain is returned.
					 */
					if (authDomStr != null)
						credMap.put(LibnameGenerator.AUTHDOM_KEY, authDomStr);

				} else {

					if (pw != null)
						credMap.put(LibnameGenerator.USER_PASS_KEY, pw);

					if (authDomStr != null)
						credMap.put(LibnameGenerator.AUTHDOM_KEY, authDomStr);
				}

			}
			return credMap;

		}

	}

	/**
	 * Libname generator which produces engine-specific libname statements and
	 * generates credentials using Login metadata in the AuthenticationDomain
	 * associated with the library.
	 * 
	 */
	public static class SAS9Generator extends LibnameGenerator {

		protected final boolean b_encodePassword;
		protected final boolean genFileNameForXML;
		protected final boolean ignorePreassigned;
		protected final boolean genAuthDomain;

		/*
		 * This class provides the logic to generate the ASTER Libname Statement.
		 */
		private final class AsterConnection extends ConnectionString {

			/*
			 * list of ASTER-specific options
			 */
			final String[] specificOptions = { "SERVER", "ENGINENAME", "DATABASE",
					"DB", "PORT", "SERVICE", "SERVICE_NAME", "DSN", "DS", "DATASRC",
					"NOPROMPT", "PROMPT", "REQUIRED", "AUTHDOMAIN", "AUTOCOMMIT",
					"DBSASLABEL", "IGNORE_READ_ONLY_COLUMNS", "IGNORE_READONLY",
					"INSERTBUFF", "QUERY_TIMEOUT", "TIMEOUT", "READBUFF", "ROWSET",
					"ROWSET_SIZE", "STRINGDATES", "STRDATES", "TRACE", "TRACEFILE",
					"USE_ODBC_CL", "UTILCONN_TRANSIENT", "DBPROMPT" };

			/**
			 * Generates the connection options for the library
			 * 
			 * @param iMeta
			 *            the library
			 * @return A string of all the connection options (except for the SLIBREF
			 *         options)
			 */
			protected String getConnectionOptions(SASLibrary iMeta,
					SASClientConnection iDbms) throws RemoteException, MdException {
				/*
				 * The user name is not quoted for this engine.
				 */
				boolean isUserNameToBeQuoted = false;
				return genPassThruOptionsString(iMeta, iDbms,
						isUserNameToBeQuoted, specificOptions);
			}

		}

		/*
		 * This class provides the logic to generate the DB2 Libname Statement.
		 */
		private final class Db2Connection extends ConnectionString {

			/*
			 * list of DB2-specific options
			 */
			final String[] specificOptions = { "AUTOCOMMIT", "CURSOR_TYPE",
					"CURSOR", "QUERY_TIMEOUT", "READBUFF", "ROWSET", "ROWSET_SIZE",
					"READ_ISOLATION_LEVEL", "RIL", "DATASRC", "DSN", "DATABASE",
					"COMPLETE", "NOPROMPT", "PROMPT", "REQUIRED", "SSID", "SERVER",
					"LOCATION", "AUTHID", "DBPROMPT" };

			/**
			 * Generates the connection options for the library
			 * 
			 * @param iMeta
			 *            the library
			 * @return A string of all the connection options (except for the SLIBREF
			 *         options)
			 */
			protected String getConnectionOptions(SASLibrary iMeta,
					SASClientConnection iDbms) throws RemoteException, MdException {
				/*
				 * The user name is not quoted for this engine.
				 */
				boolean isUserNameToBeQuoted = false;
				return genPassThruOptionsString(iMeta, iDbms,
						isUserNameToBeQuoted, specificOptions);
			}

		}

		/*
		 * This class provides the logic to generate the GREENPLUM Libname Statement.
		 */
		private final class GreenplumConnection extends ConnectionString {

			/*
			 * list of GreenPlum-specific options
			 */
			final String[] specificOptions = { "SERVER", "DATABASE", "DB", "PORT",
					"SERVICE", "SERVICE_NAME", "DSN", "DS", "DATASRC", "DBPROMPT" };

			/**
			 * Generates the connection options for the library
			 * 
			 * @param iMeta
			 *            the library
			 * @return A string of all the connection options (except for the SLIBREF
			 *         options)
			 */
			protected String getConnectionOptions(SASLibrary iMeta,
					SASClientConnection iDbms) throws RemoteException, MdException {
				/*
				 * The user name is not quoted for this engine.
				 */
				boolean isUserNameToBeQuoted = false;
				return genPassThruOptionsString(iMeta, iDbms,
						isUserNameToBeQuoted, specificOptions);
			}

		}

		/*
		 * This class provides the logic to generate the INFORMIX Libname Statement.
		 */
		private final class InformixConnection extends ConnectionString {

			/*
			 * list of Informix-specific options
			 */
			final String[] specificOptions = { "SERVER", "AUTOCOMMIT", "DBPROMPT" };

			/**
			 * Generates the connection options for the library
			 * 
			 * @param iMeta
			 *            the library
			 * @return A string of all the connection options (except for the SLIBREF
			 *         options)
			 */
			protected String getConnectionOptions(SASLibrary iMeta,
					SASClientConnection iDbms) throws RemoteException, MdException {
				/*
				 * The user name is not quoted for this engine.
				 */
				boolean isUserNameToBeQuoted = false;
				return genPassThruOptionsString(iMeta, iDbms,
						isUserNameToBeQuoted, specificOptions);
			}

		}

		/*
		 * This class provides the logic to generate the MySql Libname Statement.
		 */
		private final class MySqlConnection extends ConnectionString {

			/*
			 * list of mySql-specific options
			 */
			final String[] specificOptions = { "DATABASE", "DB", "SERVER", "HOST",
					"PORT", "MYSQL_PORT", "RESULTS", "DBPROMPT" };

			/**
			 * Generates the connection options for the library
			 * 
			 * @param iMeta
			 *            the library
			 * @return A string of all the connection options (except for the SLIBREF
			 *         options)
			 */
			protected String getConnectionOptions(SASLibrary iMeta,
					SASClientConnection iDbms) throws RemoteException, MdException {
				/*
				 * The user name is not quoted for this engine.
				 */
				boolean isUserNameToBeQuoted = false;
				return genPassThruOptionsString(iMeta, iDbms,
						isUserNameToBeQuoted, specificOptions);
			}

		}

		/*
		 * This class provides the logic to generate the NEOVIEW Libname Statement.
		 */
		private final class NeoviewConnection extends ConnectionString {

			/*
			 * list of Neoview-specific options.
			 */
			final String[] specificOptions = { "SERVER", "SCHEMA", "OWNER", "PORT",
					"SERVICE", "SERVICE_NAME", "DSN", "DS", "DATASRC", "DBPROMPT" };

			/**
			 * Generates the connection options for the library
			 * 
			 * @param iMeta
			 *            the library
			 * @return A string of all the connection options (except for the SLIBREF
			 *         options)
			 */
			protected String getConnectionOptions(SASLibrary iMeta,
					SASClientConnection iDbms) throws RemoteException, MdException {
				/*
				 * Add schema if no DSN connection
				 */
				if (!isDNSOptionPresent(iDbms))
					connectionOptions.append(addSchemaOption(iMeta));

				/*
				 * The user name is quoted for this engine.
				 */
				boolean isUserNameToBeQuoted = true;
				// The schema option comes before the pass-through options and is left out when the
				// connection has a DSN property.
				connectionOptions.append(genPassThruOptionsString(iMeta, iDbms,
						isUserNameToBeQuoted, specificOptions));

				return connectionOptions.toString();
			}

		}

		/*
		 * This class provides the logic to generate the NETEZZA Libname Statement.
		 */
		private final class NetezzaConnection extends ConnectionString {

			/*
			 * list of NETEZZA-specific options
			 */
			final String[] specificOptions = { "SERVER", "DATABASE", "DB", "PORT",
					"READ_ONLY", "READONLY", "DSN", "DS", "DATASRC", "DBPROMPT" };

			/**
			 * Generates the connection options for the library
			 * 
			 * @param iMeta
			 *            the library
			 * @return A string of all the connection options (except for the SLIBREF
			 *         options)
			 */
			protected String getConnectionOptions(SASLibrary iMeta,
					SASClientConnection iDbms) throws RemoteException, MdException {

				/*
				 * The user name is not quoted for this engine.
				 */
				boolean isUserNameToBeQuoted = false;
				return genPassThruOptionsString(iMeta, iDbms,
						isUserNameToBeQuoted, specificOptions);
			}

		}

		/**
		 * This class provides the logic to generate the ODBC Libname Statement. It is
		 * also the base class of the table server connection.
		 */
		private class OdbcConnection extends ConnectionString {

			/*
			 * list of ODBC-specific options
			 */
			final String[] specificOptions = { "AUTOCOMMIT", "CURSOR_TYPE", "CURSOR",
					"KEYSET_SIZE", "KEYSET", "QUERY_TIMEOUT", "READBUFF", "ROWSET",
					"ROWSET_SIZE", "READ_ISOLATION_LEVEL", "RIL", "TRACE",
					"TRACEFILE", "USE_ODBC_CL", "UTILCONN_TRANSIENT", "DATASRC", "DSN",
					"COMPLETE", "NOPROMPT", "PROMPT", "REQUIRED", "AUTHDOMAIN",
					"DBPROMPT", "DEFER", "DELETE_MULT_ROWS", "IGNORE_READ_ONLY_COLUMNS",
					"IGNORE_READONLY", "INSERT_SQL", "INSERTBUFF", "LOGIN_TIMEOUT",
					"QUOTE_CHAR", "READ_LOCK_TYPE", "STRINGDATES", "UPDATE_ISOLATION_LEVEL",
					"UPDATE_LOCK_TYPE", "UPDATE_MULT_ROWS", "UPDATE_SQL", "DBPROMPT" };

			/**
			 * Generates the connection options for the library
			 * 
			 * @param iMeta
			 *            the library
			 * @return A string of all the connection options (except for the SLIBREF
			 *         options)
			 */
			protected String getConnectionOptions(SASLibrary iMeta,
					SASClientConnection iDbms) throws RemoteException, MdException {
				// This engine quotes the user name, unlike most of the engines listed here.
				boolean isUserNameToBeQuoted = true;
				return genPassThruOptionsString(iMeta, iDbms, isUserNameToBeQuoted,
						specificOptions);
			}

		}

		/**
		 * This class generates the table server connection options. It uses the ODBC
		 * options and adds the table server connection properties.
		 * 
		 */
		private final class TableServerConnection extends
				com.ralnoro.metadata.remote.MdModelUtil.SAS9Generator.OdbcConnection {

			private TableServerConnection() {
				super();
			}

			/**
			 * Generates the connection options for the library
			 * 
			 * @param iMeta
			 *            the library
			 * @returns A string of all the connection options (except for the SLIBREF
			 *          options)
			 */
			protected String getConnectionOptions(SASLibrary iMeta,
					SASClientConnection iDbms) throws RemoteException, MdException {

				/*
				 * The user name is quoted for this engine.
				 */
				boolean isUserNameToBeQuoted = true;
				// This uses the ODBC option list inherited from OdbcConnection, then adds the
				// table server connection properties when a connection exists.
				connectionOptions.append(genPassThruOptionsString(iMeta, iDbms,
						isUserNameToBeQuoted, specificOptions));

				if (iDbms != null)
					connectionOptions.append(processTableConnectionProperties(iDbms));

				return connectionOptions.toString();
			}

		}

		/*
		 * This class provides the logic to generate the OLEDB Libname Statement.
		 */
		private final class OleDbConnection extends ConnectionString {

			/*
			 * list of OleDB - specific options
			 */
			final String[] specificOptions = {
					"AUTOCOMMIT",
					"CELLPROP",
					"COMMAND_TIMEOUT",
					"TIMEOUT",
					"CURSOR_TYPE",
					"CURSOR",
					"QUALIFY_ROWS",
					"QUALIFY",
					"READ_ISOLATION_LEVEL",
					"RIL",
					"READBUFF",
					"ROWSET",
					"ROWSET_SIZE",
					"STRINGDATES",
					"STRDATES",
					"DATASOURCE",
					"DS",
					"DSN",
					"PROPERTIES",
					"PROPS",
					"PROP",
					"PROVIDER",
					"PROV",
					"PROVIDER_STRING",
					"PROV_STRING",
					"EXTENDEDPROPERTIES",
					"EXTENDED_PROPERTIES",
					"EXPROPS",
					"OLEDB_SERVICES",
					"SERVICES",
					"PROMPT",
					"UDL_FILE",
					"UDL",
					"INIT_STRING",
					"INIT",
					"COMPLETE",
					"REQUIRED",
					"AUTHDOMAIN",
					"DELETE_MULT_ROWS",
					"IGNORE_READ_ONLY_COLUMNS",
					"IGNORE_READONLY",
					"IGNORE_READ_ONLY",
					"INSERT_SQL",
					"INSERT_ICOMMAND",
					"QUALIFIER",
					"QUOTE_CHAR",
					"SCHEMA",
					"OWNER",
					"UPDATE_ISOLATION_LEVEL",
					"UIL",
					"UPDATE_MULT_ROWS",
					"UTILCONN_TRANSIENT" };

			/**
			 * Generates the connection options for the library
			 * 
			 * @param iMeta
			 *            the library
			 * @return A string of all the connection options (except for the SLIBREF
			 *         options)
			 */
			protected String getConnectionOptions(SASLibrary iMeta,
					SASClientConnection iDbms) throws RemoteException, MdException {

				/*
				 * The user name is not quoted for this engine.
				 */
				boolean isUserNameToBeQuoted = false;
				return genPassThruOptionsString(iMeta, iDbms,
						isUserNameToBeQuoted, specificOptions);
			}

		}

		/*
		 * This class provides the logic to generate the ORACLE Libname Statement.
		 */
		private final class OracleConnection extends ConnectionString {

			/*
			 * list of oracle-specific options
			 */
			final String[] specificOptions = { "BUFFSIZE", "READBUFF", "BUFF",
					"PRESERVE_COMMENTS", "PATH", "OR_ENABLE_INTERRUPT", "DBPROMPT" };

			/**
			 * Generates the connection options specific to the Oracle configurations.
			 * 
			 * @param iMeta
			 *            the library
			 * @param iDbms
			 *            The connection object
			 * @exception RemoteException
			 *                thrown on a communication failure
			 * @return A string of all the connection options (except for the SLIBREF
			 *         options)
			 */
			protected String getConnectionOptions(SASLibrary iMeta,
					SASClientConnection iDbms) throws RemoteException, MdException {
				/*
				 * The user name is not quoted for this engine.
				 */
				boolean isUserNameToBeQuoted = false;
				return genPassThruOptionsString(iMeta, iDbms,
						isUserNameToBeQuoted, specificOptions);
			}

		}

		/*
		 * This class provides the logic to generate the SPDS Libname Statement: the
		 * connection options, the schema option if no DSN option is present, and the
		 * quoted credentials.
		 */
		private final class SpdsConnection extends ConnectionString {

			/*
			 * list of SPDS-specific options to be processed.
			 */
			final String[] specificOptions = { "DBQ", "HOST", "SERVICE", "SERV",
					"PROMPT" };

			/**
			 * Generates the connection options for the library
			 * 
			 * @param iMeta
			 *            the library
			 * @return A string of all the connection options (except for the SLIBREF
			 *         options)
			 */
			protected String getConnectionOptions(SASLibrary iMeta,
					SASClientConnection iDbms) throws RemoteException, MdException {
				// The connection must not be null here. Only the connection's properties are
				// scanned; the library's properties are not checked against this list.
				List iDbmsProperties = iDbms.getProperties();
				java.util.ArrayList tokenizedSasOptions = null;
				connectionOptions.append(getConnectionProperties(iDbmsProperties,
						specificOptions, tokenizedSasOptions));

				/*
				 * Add schema if no DSN connection
				 */
				if (!isDNSOptionPresent(iDbms))
					connectionOptions.append(addSchemaOption(iMeta));

				/*
				 * User and password are both quoted.
				 */
				Connection currentConnection = null;
				boolean isUserNameToBeQuoted = true;
				boolean isPasswordToBeQuoted = true;
				connectionOptions.append(genCredentials(iMeta, currentConnection,
						isUserNameToBeQuoted, isPasswordToBeQuoted));

				return connectionOptions.toString();
			}

		}

		/*
		 * This class provides the logic to generate the SQLServer Libname Statement.
		 */
		private final class SqlServerConnection extends ConnectionString {

			/*
			 * list of SQL Server-specific options
			 */
			final String[] specificOptions = { "AUTOCOMMIT", "CURSOR_TYPE",
					"KEYSET_SIZE", "QUERY_TIMEOUT", "READBUFF",
					"READ_ISOLATION_LEVEL", "TRACE", "TRACEFILE", "USE_ODBC_CL",
					"DATASRC", "COMPLETE", "NOPROMPT", "PROMPT", "REQUIRED" };

			/**
			 * The connection options for the generated SQLServer engine
			 * 
			 * @param iMeta
			 *            the library
			 * @return A string of all the connection options (except for the SLIBREF
			 *         options)
			 */
			protected String getConnectionOptions(SASLibrary iMeta,
					SASClientConnection iDbms) throws RemoteException, MdException {
				/*
				 * The user name is not quoted for this engine.
				 */
				boolean isUserNameToBeQuoted = false;
				return genPassThruOptionsString(iMeta, iDbms,
						isUserNameToBeQuoted, specificOptions);
			}

		}

		/*
		 * This class provides the logic to generate the Sybase Libname Statement.
		 */
		private final class SybaseConnection extends ConnectionString {

			/*
			 * list of Sybase-specific options
			 */
			final String[] specificOptions = { "DATABASE", "DB", "SERVER", "INTERFACE",
					"INTRF", "INTERF", "SYBBUFSZ", "READ_BUFFER", "BUFFSIZE",
					"READBUFF", "SYBUFFER", "MAX_CONNECTS", "PACKETSIZE", "DBPROMPT" };

			/**
			 * Generates the connection options for the library
			 * 
			 * @param iMeta
			 *            the library
			 * @return A string of all the connection options (except for the SLIBREF
			 *         options)
			 */
			protected String getConnectionOptions(SASLibrary iMeta,
					SASClientConnection iDbms) throws RemoteException, MdException {

				/*
				 * The user name is not quoted for this engine.
				 */
				boolean isUserNameToBeQuoted = false;
				return genPassThruOptionsString(iMeta, iDbms,
						isUserNameToBeQuoted, specificOptions);
			}

		}

		/*
		 * This class provides the logic to generate the SybaseIQ Libname Statement.
		 * The option list has no SCHEMA option, so no schema is generated.
		 */
		private final class SybaseIqConnection extends ConnectionString {

			/*
			 * list of SybaseIQ-specific options
			 */
			final String[] specificOptions = { "HOST", "HOSTNAME", "SERVER",
					"ENGINENAME", "DATABASE", "DB", "PORT", "SERVICE", "SERVICE_NAME",
					"DSN", "DATASRC", "DS", "AUTOSTOP", "IN", "CREATE_IN",
					"READ_ISOLATION_LEVEL", "RIL", "UPDATE_ISOLATION_LEVEL", "UIL",
					"AUTOCOMMIT", "READBUFF", "ROWSET", "ROWSET_SIZE", "STRINGDATES",
					"STRDATES", "QUERY_TIMEOUT", "TIMEOUT", "TRACE", "TRACEFILE",
					"UPDATE_MULT_ROWS", "DELETE_MULT_ROWS", "CURSOR_TYPE", "CURSOR",
					"KEYSET_SIZE", "KEYSET", "INSERT_SQL", "UPDATE_SQL",
					"IGNORE_READ_ONLY_COLUMNS", "IGNORE_READONLY", "LOGIN_TIMEOUT",
					"CONNECT_OPTIONS", "CONOPTS", "DBPROMPT" };

			/**
			 * Generates the connection options for the library
			 * 
			 * @param iMeta
			 *            the library
			 * @return A string of all the connection options (except for the SLIBREF
			 *         options)
			 */
			protected String getConnectionOptions(SASLibrary iMeta,
					SASClientConnection iDbms) throws RemoteException, MdException {

				/*
				 * The user name is not quoted for this engine.
				 */
				boolean isUserNameToBeQuoted = false;
				return genPassThruOptionsString(iMeta, iDbms,
						isUserNameToBeQuoted, specificOptions);
			}

		}

		/*
		 * This class provides the logic to generate the Teradata Libname Statement.
		 */
		private final class TeradataConnection extends ConnectionString {

			/*
			 * list of TERADATA-specific options to be processed.
			 */
			final String[] specificOptions = { "SLEEP", "TENACITY", "DBSLICEPARM",
					"FASTEXPORT", "SESSIONS", "OVERRIDE_RESP_LEN", "MODE", "ACCOUNT",
					"TDPID", "SERVER", "DATABASE", "DB", "DATABASE_QUOTED", "QUERY_BAND",
					"DBPROMPT" };

			/**
			 * Generates the connection options for the library
			 * 
			 * @param iMeta
			 *            the library
			 * @return A string of all the connection options (except for the SLIBREF
			 *         options)
			 */
			protected String getConnectionOptions(SASLibrary iMeta,
					SASClientConnection iDbms) throws RemoteException, MdException {
				/*
				 * The user name is not quoted for this engine.
				 */
				boolean isUserNameToBeQuoted = false;
				return genPassThruOptionsString(iMeta, iDbms,
						isUserNameToBeQuoted, specificOptions);
			}

		}

		/*
		 * This class provides the logic to generate the default Libname Statement for
		 * engines without specific handling.
		 */
		private final class UnknownEngineConnection extends ConnectionString {

			/*
			 * list of UnknownEngine-specific options
			 */
			final String[] specificOptions = { "CONNECTION", };

			/**
			 * The connection options for an unhandled or unknown SAS/ACCESS engine
			 * 
			 * @param iMeta
			 *            the target library
			 * @exception RemoteException
			 *                thrown on a communication failure
			 * @returns A string of all the connection options (except for the SLIBREF
			 *          options)
			 */
			protected String getConnectionOptions(SASLibrary iMeta,
					SASClientConnection iDbms) throws RemoteException, MdException {

				/*
				 * All connection properties are generated first.
				 */
				if (iDbms != null) {
					// Every connection property is emitted as-is through processProperties,
					// whatever its name. From the library's properties only CONNECTION is taken.
					List iDbmsProperties = iDbms.getProperties();
					connectionOptions.append(processProperties(iDbmsProperties));
				}

				List iMetaProperties = iMeta.getProperties();

				java.util.ArrayList tokenizedSasOptions = null;
				connectionOptions.append(getConnectionProperties(iMetaProperties,
						specificOptions, tokenizedSasOptions));

				/*
				 * The user name is not quoted, the password is quoted.
				 */
				Connection currentConnection = null;
				boolean isUserNameToBeQuoted = false;
				boolean isPasswordToBeQuoted = true;
				connectionOptions.append(genCredentials(iMeta, currentConnection,
						isUserNameToBeQuoted, isPasswordToBeQuoted));

				return connectionOptions.toString();
			}

		}

		/*
		 * This class provides the logic to generate the ACCESS Libname Statement.
		 */
		private final class AccessConnection extends ConnectionString {

			/*
			 * list of ACCESS-specific options
			 */
			final String[] specificOptions = { "INIT", "PATH", "PROMPT", "UDL",
					"UDL_FILE", "AUTOCOMMIT", "COMMAND_TIMEOUT", "TIMEOUT",
					"DBENCODING", "MSENGINE", "STRINGDATES", "STRDATES",
					"USE_DATETYPE", "USEDATE", "DBPASSWORD", "DBSYSFILE",
					"INSERT_SQL", "SCAN_TEXTSIZE", "SCAN_TIMETYPE", "SQL_COMMAND",
					"UNICODE", "DBPROMPT" };

			/**
			 * Generates the connection options for the library
			 * 
			 * @param iMeta
			 *            the library
			 * @return A string of all the connection options (except for the SLIBREF
			 *         options)
			 */
			protected String getConnectionOptions(SASLibrary iMeta,
					SASClientConnection iDbms) throws RemoteException, MdException {
				/*
				 * The user name is quoted for this engine.
				 */
				boolean isUserNameToBeQuoted = true;
				return genPassThruOptionsString(iMeta, iDbms,
						isUserNameToBeQuoted, specificOptions);
			}

		}

		/*
		 * This class provides the logic to generate the EXCEL Libname Statement.
		 */
		private final class ExcelConnection extends ConnectionString {

			/*
			 * list of EXCEL-specific options
			 */
			final String[] specificOptions = { "INIT", "PATH", "PROMPT", "UDL",
					"UDL_FILE", "AUTOCOMMIT", "COMMAND_TIMEOUT", "TIMEOUT",
					"DBENCODING", "MSENGINE", "STRINGDATES", "STRDATES",
					"USE_DATETYPE", "USEDATE", "INSERT_SQL", "SCAN_TEXTSIZE",
					"SCAN_TIMETYPE", "SQL_COMMAND", "UNICODE", "DBPROMPT" };

			/**
			 * Generates the connection options for the library
			 * 
			 * @param iMeta
			 *            the library
			 * @return A string of all the connection options (except for the SLIBREF
			 *         options)
			 */
			protected String getConnectionOptions(SASLibrary iMeta,
					SASClientConnection iDbms) throws RemoteException, MdException {
				/*
				 * The user name is quoted for this engine.
				 */
				boolean isUserNameToBeQuoted = true;
				return genPassThruOptionsString(iMeta, iDbms,
						isUserNameToBeQuoted, specificOptions);
			}

		}

		/*
		 * This class provides the logic to generate the PCFILES Libname Statement.
		 */
		private final class PcFilesConnection extends ConnectionString {

			/*
			 * list of PCFILES-specific options
			 */
			final String[] specificOptions = { "DSN", "DATASRC", "DS", "DATABASE", "DB",
					"CONNECT_STRING", "CONNECTSTR", "NOPROMPT", "PATH", "PORT",
					"SERVICE", "SERVICE_NAME", "SERVER", "DBSYSFILE", "SYSTEMDB",
					"MSENGINE", "MSDE", "VERSION", "VER", "READBUFF", "ROWSET_SIZE",
					"ROWSET", "STRINGDATES", "STRDATES", "SERVERUSER", "SERVERUID",
					"SERVERPASS", "SERVERPASSWORD", "SERVERPW", "SERVERPWD", "SSPI",
					"IN", "CREATE_IN", "READ_ISOLATION_LEVEL", "RIL",
					"UPDATE_ISOLATION_LEVEL", "UIL", "DUMMY_CONNECT", "INSERTBUFF",
					"QUERY_TIMEOUT", "TIMEOUT", "TRACE", "TRACEFILE",
					"UPDATE_MULT_ROWS", "DELETE_MULT_ROWS", "QUOTE_CHAR", "KEYSET_SIZE",
					"KEYSET", "USE_ODBC_CL", "INSERT_SQL", "UPDATE_SQL", "TYPE",
					"IGNORE_READ_ONLY_COLUMNS", "IGNORE_READONLY", "UNICODE_CONNECTION",
					"UNICODE", "FETCH_IDENTITY", "DBSERVER_MAX_BYTES", "DB_MAX_BYTES",
					"DBCLIENT_MAX_BYTES", "CLIENT_MAX_BYTES", "DBPROMPT",
			};

			/**
			 * Generates the connection options for the library
			 * 
			 * @param iMeta
			 *            the library
			 * @return A string of all the connection options (except for the SLIBREF
			 *         options)
			 */
			protected String getConnectionOptions(SASLibrary iMeta,
					SASClientConnection iDbms) throws RemoteException, MdException {
				/*
				 * The user name is not quoted for this engine.
				 */
				boolean isUserNameToBeQuoted = false;
				return genPassThruOptionsString(iMeta, iDbms,
						isUserNameToBeQuoted, specificOptions);
			}

		}

		/**
		 * This class provides the connection string logic required to parse through a
		 * SAS/ACCESS connection.
		 * 
		 * 
		 */
		abstract class ConnectionString {

			/**
			 * List of generic options needed by members in this class. Other options must
			 * be defined in child classes.
			 */
			protected final String[] portableOptions = {
					// these options are common to most DB sas/access engines
					"CONNECTION", "CONNECTION_GROUP", "DBCONINIT", "DBINITCMD",
					"INITCMD", "DBCONTERM", "DBTERMCMD", "TERMCMD", "DBGEN_NAME",
					"DBMAX_TEXT", "TEXTSIZE", "DEFER", "VALIDVARNAME" };

			/**
			 * Used only as the starting capacity of the builders; longer output still grows them.
			 */
			protected final int initialStringLen = 512;
			protected final int charNotFound = -1;
			protected final int noDelimiterFound = Integer.MAX_VALUE;

			/**
			 * Options accumulate across calls on the same instance, so a second
			 * getConnectionOptions call appends to the first result. getEngineSpecifics creates a
			 * new instance for each generation.
			 */
			StringBuilder connectionOptions;

			ConnectionString() {
				connectionOptions = new StringBuilder(initialStringLen);
			}

			/**
			 * Generates the connection options for the library
			 * 
			 * @param iMeta
			 *            the library
			 * @return A string of all the connection options (except for the SLIBREF
			 *         options)
			 */
			abstract String getConnectionOptions(SASLibrary iMeta,
					SASClientConnection iDbms) throws RemoteException, MdException;

			/**
			 * This method builds the schema option for the generated libname statement.
			 * 
			 * @param iMeta
			 *            the library
			 * @exception RemoteException
			 *                thrown on a communication failure
			 * 
			 */
			protected String addSchemaOption(SASLibrary iMeta)
					throws RemoteException, MdException {

				// The library's first using package must be a DatabaseSchema, otherwise the cast
				// fails. The schema name is always double-quoted here.
				StringBuilder schemaOption = new StringBuilder(initialStringLen);

				// The first using package is expected to be a database schema.
				DatabaseSchema iSchema = (DatabaseSchema) iMeta.getUsingPackages()
						.get(0);

				// build schema option and append it to the result
				schemaOption.append(" schema=\"" + iSchema.getSchemaName() + '"');

				return schemaOption.toString();
			}

			/**
			 * This method builds the credentials options for the generated libname
			 * statement.
			 * 
			 * @param iMeta
			 *            the library
			 * @param isUserNameToBeQuoted
			 *            boolean flag to determine whether the generated username needs to
			 *            be quoted.
			 * @exception RemoteException
			 *                thrown on a communication failure
			 * 
			 * @returns A string of credentials escaped and ready to paste into SAS code
			 * 
			 */
			protected String addCredentials(SASLibrary iMeta,
					boolean isUserNameToBeQuoted) throws RemoteException, MdException {
				// The password is always quoted.
				boolean isPasswordToBeQuoted = true;
				// A null connection makes genCredentials resolve credentials from the library.
				Connection currentConnection = null;
				return genCredentials(iMeta, currentConnection, isUserNameToBeQuoted,
						isPasswordToBeQuoted).toString();
			}

			/**
			 * Generate a blank-separated list of the properties that match one of the
			 * given option names.
			 * 
			 * @param lProps
			 *            list of Properties to examine
			 * @param optionNames
			 *            list of legal options
			 * @param sasOptions
			 *            list of already tokenized free format options, or null
			 * @exception RemoteException
			 *                thrown on a communication failure
			 * 
			 */
			protected String getConnectionProperties(List lProps,
					String[] optionNames, java.util.ArrayList sasOptions) throws RemoteException {

				// allocate Stringbuffer that is long enough
				int initialLen = 64;

				// The output follows the order of lProps. Only properties whose name, or whose
				// free-format text, holds one of optionNames produce output.
				StringBuffer optionString = new StringBuffer(initialLen);
				int totalOptionCount = optionNames.length;
				String propertyName;
				Property iProp;

				// Generate each property which is a supported option
				for (int i = 0; i < lProps.size(); i++) {
					iProp = (Property) lProps.get(i);
					propertyName = iProp.getPropertyName();

					optionString.append(findSupportedOption(optionNames,
							totalOptionCount, iProp, propertyName, sasOptions));
				}
				return optionString.toString();
			}

			/**
			 * Determines if the connection options list contains the DSN property. If it
			 * is present, then do not add the SCHEMA option.
			 * 
			 * @param iDbms
			 *            The connection containing an option list to parse
			 * @exception RemoteException
			 *                thrown on a communication failure
			 * 
			 */
			protected boolean isDNSOptionPresent(SASClientConnection iDbms)
					throws RemoteException, MdException {

				boolean foundDSNOption = false;

				// A null connection counts as having no DSN. The property name is compared
				// ignoring case.
				if (iDbms != null) {
					List lProps = iDbms.getProperties();
					int numOptions = lProps.size();
					String propertyName;
					String dsnOption = "DSN";
					Property iProp;

					for (int i = 0; i < numOptions; i++) {
						iProp = (Property) lProps.get(i);

						propertyName = iProp.getPropertyName();
						if (dsnOption.equalsIgnoreCase(propertyName)) {
							foundDSNOption = true;
							return foundDSNOption;
						}
					}
				}
				return foundDSNOption;
			}

			/*
			 * Return the options of the property supported for this subclass type
			 */
			private String findSupportedOption(String[] optionNames,
					int totalOptionCount, Property iProp, String currentOptionName,
					java.util.ArrayList sasOptions) throws RemoteException {

				String optionName;
				StringBuffer optionString = new StringBuffer();

				boolean isOptionFound;
				boolean isFreeFormatOptionPresent;
				SasLibnameOption optionElement;

				// Loop through all of the options defined in the specific engine subclass.
				for (int i = 0; i < optionNames.length; i++) {

					optionName = optionNames[i];

					// A use-value-only property carries many options in its value. Any other
					// property is a single option named by the property itself.
					isFreeFormatOptionPresent = (iProp.getUseValueOnly() != 0);
					isOptionFound = false;
					optionElement = null;
					/*
					 * If this option is free-format, then search for the option in the option
					 * text and generate each occurrence found.
					 */
					if (isFreeFormatOptionPresent) {

						// The value holds *all* the libname options stored in a string
						String freeFormOptions = iProp.getDefaultValue();

						// This substring test is only a pre-filter and is case-insensitive, so
						// "DS" also matches text that contains "DSN=x". The exact name match is
						// done in getFreeFormatOption.
						isOptionFound = isOptionStringPresent(freeFormOptions, optionName);

						if (isOptionFound) {

							boolean isNeedingTokenization = (sasOptions == null);

							// The free-format text is tokenized at most once per call and reused
							// for the remaining option names. All callers shown pass null, and
							// this assignment stays local, so each property's text is tokenized
							// again on every call.
							if (isNeedingTokenization)
								sasOptions = tokenizeFreeFormatOptionString(freeFormOptions);

							// Free-format output follows the order of the engine's option list,
							// not the order in the text, and names missing from the list are
							// dropped. With the ASTER list, "DSN=x DB=y" yields " DB=y DSN=x".
							optionString.append(getFreeFormatOption(optionName, sasOptions));
						}
					}
					/*
					 * If the property is labeled with the name of one of the current engine's
					 * options, generate the option-value pair.
					 */
					else {

						isOptionFound = currentOptionName.equalsIgnoreCase(optionName);

						if (isOptionFound) {
							optionElement = new SasLibnameOption();

							optionElement.setName(optionName);
							optionElement.setValue(iProp.getDefaultValue());

							// The delimiter is only copied when a value exists, so a property
							// without a value renders as its bare name.
							if (optionElement.getValue() != null)
								optionElement.setDelimiter(iProp.getDelimiter());

							optionString.append(assembleOption(optionElement));
							// A named property matches at most one list entry, so the search stops
							// at the first case-insensitive match.
							break;
						}
					}
				}
				return optionString.toString();
			}

			/**
			 * Compose a SAS libname option string given a SasLibnameOption object
			 * 
			 * @param optionElement
			 *            a parsed option
			 * @return Basic SAS libname option element
			 */
			private String assembleOption(SasLibnameOption optionElement) {
				// Each option gets a leading blank so that options appended one after another stay
				// separated.
				StringBuffer optionString = new StringBuffer();

				// Attach a blank space
				optionString.append(' ');

				// Get the option name-value pair in sas string format.
				optionString.append(optionElement.getSasLibnameOption());

				return optionString.toString();
			}

			/**
			 * This method returns true if an option string is present in free format
			 * text.
			 * 
			 * @param freeFormatOptions
			 *            a property value with free format options
			 * @return True if option string is found, False otherwise.
			 */
			private boolean isOptionStringPresent(String freeFormatOptions,
					String optionName) {
				boolean isOptionFound = false;

				// Normalize strings to have case neutral compares.
				String uppercasedFreeFormatOptions = freeFormatOptions
						.toUpperCase();
				String uppercasedOptionName = optionName.toUpperCase();

				// Both sides are upper-cased, so "dsn" in the text matches "DSN" in the list.
				isOptionFound = uppercasedFreeFormatOptions
						.contains(uppercasedOptionName);

				return isOptionFound;

			}

			/**
			 * Tokenize the free-format option string into SasLibnameOption objects and store
			 * them in an array for later use.
			 * 
			 * @param freeFormString
			 *            string of free format options
			 * @return array of SasLibnameOption objects
			 */
			private java.util.ArrayList tokenizeFreeFormatOptionString(
					String freeFormString) {
				// The text is trimmed before parsing. ignoreBlanks depends on this: after
				// trimming, the remaining text always ends with a non-blank. An empty string still
				// produces one option, whose name is empty.
				java.util.ArrayList tokenizedOptions;

				// trim the leading and trailing blanks
				freeFormString = freeFormString.trim();

				// setup the text
				FreeFormatOptionsText optionText = new FreeFormatOptionsText(
						freeFormString);

				// break text into individual tokens
				tokenizedOptions = new java.util.ArrayList();
				SasLibnameOption currentOption = null;

				// Each pass runs the current state once. A new SasLibnameOption is started only
				// while the name state is current, so the delimiter and value states always fill
				// in the option the preceding name began. For example, "DSN=x READBUFF" yields DSN
				// with "=" and value x, then READBUFF with no delimiter and no value.
				do {

					if (optionText.isParsingName()) {
						currentOption = new SasLibnameOption();
						tokenizedOptions.add(currentOption);
					}

					optionText.getToken(currentOption);
				} while (!optionText.isParsingFinished());

				return tokenizedOptions;

			}

			/**
			 * Retrieve the given free-format option that exists in the option array.
			 * 
			 * @param desiredOptionName
			 *            option string of interest
			 * @param optionList
			 *            a list of SasLibnameOption objects
			 * @return every occurrence of the requested option
			 */
			private String getFreeFormatOption(String desiredOptionName,
					java.util.ArrayList optionList) {

				StringBuffer optionString = new StringBuffer();
				for (int i = 0; i < optionList.size(); i++) {
					SasLibnameOption currentOptionElement = (SasLibnameOption) optionList
							.get(i);
					String currentOptionName = currentOptionElement.getName();

					// The match is case-insensitive, and every occurrence is emitted, so an option
					// repeated in the text is repeated in the output.
					if (currentOptionName.equalsIgnoreCase(desiredOptionName))
						optionString.append(assembleOption(currentOptionElement));
				}

				return optionString.toString();
			}

			/**
			 * This class represents a single SAS libname engine option.
			 */
			class SasLibnameOption {

				private String name = null;

				private String delimiter = null;

				private String value = null;

				protected SasLibnameOption() {

				}

				/**
				 * Store the option's name.
				 * 
				 * @param name
				 *            The non-case-sensitive name of the parsed option
				 */
				protected void setName(String name) {
					this.name = name;
				}

				/**
				 * Store the delimiter between the option's name and value
				 * 
				 * @param delimiter
				 *            The delimiter of the option
				 */
				protected void setDelimiter(String delimiter) {
					this.delimiter = delimiter;
				}

				protected void setValue(String value) {
					this.value = value;
				}

				protected String getName() {
					return name;
				}

				protected String getValue() {
					return getString(value);
				}

				protected String getSasLibnameOption() {
					String optionName = name;
					String optionElement;

					/*
					 * Without delimiter and value, the option is just its name.
					 */
					if ((delimiter == null) && (value == null))
						return optionName;

					else {
						// A null value with a '=' delimiter prints as "NAME=", because getString
						// turns null into "". This happens for trimmed text ending in '=', such as
						// "A=".
						optionElement = optionName + getDelimiter() + getValue();
					}

					return optionElement;
				}

				private String getDelimiter() {
					return getString(delimiter);
				}

				/**
				 * Null parts are emitted as empty strings, so an option never prints "null".
				 */
				private String getString(String valueString) {
					String nullString;
					if (valueString == null) {
						nullString = "";
						return nullString;
					}

					else
						return valueString;
				}

			}

			/**
			 * Base class of the states used to parse free-format options.
			 * 
			 */
			abstract class OptionParseState {

				final char delimiter = '=';

				/**
				 * Parse the next token of the free-format text into the option element.
				 */
				abstract void getToken(FreeFormatOptionsText freeFormText,
						SasLibnameOption optionElement, OptionNameState optionNameState,
						OptionDelimiterState optionDelimeterState,
						OptionValueState optionValueState,
						OptionsFinishedState optionsFinishedState);

				/**
				 * Specify the next state in the processing sequence.
				 * 
				 * @param optionNameState
				 *            specifies name
				 * @param optionDelimiterState
				 *            specifies delimiter
				 * @param optionValueState
				 * @param optionsFinishedState
				 * @param freeFormText
				 * @return The parsing state for the next part of an option.
				 */
				abstract OptionParseState nextState(OptionNameState optionNameState,
						OptionDelimiterState optionDelimiterState,
						OptionValueState optionValueState,
						OptionsFinishedState optionsFinishedState,
						FreeFormatOptionsText freeFormText);

			}

			/**
			 * Base class which provides methods to aid in parsing an option value.
			 * 
			 */
			abstract class ValueParseState {

				final char openParen = '(';
				final char closeParen = ')';
				final int charLen = 1;

				/**
				 * Strips the leading character of a text and increments the index.
				 * 
				 */
				protected class StripLeadingChar {

					private final String text;
					private final int index;

					/**
					 * Remove the leading character and update the current index position.
					 * 
					 * @param text
					 *            a string
					 * @param index
					 *            index to increment
					 */
					protected StripLeadingChar(String text, int index) {
						// The index is raised by one so that the removed leading character still
						// counts toward the offset in the original text.
						this.text = text.substring(1);
						this.index = ++index;
					}

					protected String getText() {
						return text;
					}

					protected int getIndex() {
						return index;
					}
				}

				/**
				 * Finds the index of the closest of the given delimiters in a value text.
				 * 
				 */
				class ValueDelimiters {

					private int delimiterIndex;

					/**
					 * @param valueText
					 *            text to search
					 * @param relevantDelimiters
					 *            delimiters to look for
					 */
					public ValueDelimiters(String valueText, char[] relevantDelimiters) {

						getClosestDelimiterIndex(valueText, relevantDelimiters);
					}

					/**
					 * Find the closest delimiter; without one, use the position after the
					 * next blank or the end of the text.
					 */
					private void getClosestDelimiterIndex(String valueText,
							char[] relevantDelimiters) {

						int currentDelimiterIndex;
						// noDelimiterFound is Integer.MAX_VALUE, so a character that is absent
						// never wins Math.min against one that is present.
						int closestDelimiterIndex = noDelimiterFound;
						int delimiterCount = relevantDelimiters.length;

						for (int i = 0; i < delimiterCount; i++) {

							currentDelimiterIndex = getIndexOfChar(valueText,
									relevantDelimiters[i]);

							closestDelimiterIndex = Math.min(currentDelimiterIndex,
									closestDelimiterIndex);
						}

						// When none of the delimiters occurs, the end is one past the next blank,
						// or the text length. For example, "abc def" gives 4 and "abc" gives 3.
						if (closestDelimiterIndex == noDelimiterFound) {
							int noBlankFound = charNotFound;
							int nextBlank = valueText.indexOf(' ');

							boolean isBlankSeparatorPresent = (nextBlank != noBlankFound);
							if (isBlankSeparatorPresent)
								delimiterIndex = nextBlank + 1;

							else
								delimiterIndex = valueText.length();
						}

						else
							delimiterIndex = closestDelimiterIndex;

					}

					/**
					 * @return the index of the delimiter found
					 */
					public int getNextDelimiterIndex() {
						return delimiterIndex;
					}
				}

				/**
				 * Returns the end index of the value, depending on the type of value.
				 * 
				 * @param valueText
				 *            substring of value to check
				 */
				abstract int getEndIndex(String valueText);

				/**
				 * Chooses the state matching the leading character of the value and returns
				 * the end index of the value.
				 * 
				 * @param valueText
				 *            value to check
				 * 
				 * @return the end index of value
				 */
				public int getValueEndIndex(String valueText) {

					ValueParseState parseState;
					int startOfStringindex = 0;
					// Requires a non-empty text. Parentheses, single quotes and double quotes each
					// choose their own end rule; anything else ends at the next blank.
					char currentCharacter = valueText.charAt(startOfStringindex);

					/*
					 * A leading parenthesis or quote starts a nested or quoted value; anything
					 * else is plain text.
					 */
					if (currentCharacter == openParen)
						parseState = new ValueParensState();

					else if (currentCharacter == SINGLE_QUOTE)
						parseState = new ValueSingleQuoteState();

					else if (currentCharacter == DOUBLE_QUOTE)
						parseState = new ValueDoubleQuoteState();

					else
						parseState = new ValueTextState();

					int endIndex = parseState.getEndIndex(valueText);

					parseState = null;
					return endIndex;

				}

				/**
				 * Find the first occurrence of a character. If it is not found, a large index
				 * is returned so comparisons choose the closest character found.
				 * 
				 * @param valueText
				 *            text to search
				 * 
				 * @param desiredChar
				 *            the character of interest (search key)
				 * 
				 * @return position of the desired character
				 */
				protected int getIndexOfChar(String valueText, char desiredChar) {

					// -1 is mapped to Integer.MAX_VALUE so that callers comparing positions pick
					// the nearest character actually found.
					int desiredCharIndex = valueText.indexOf(desiredChar);

					if (desiredCharIndex == charNotFound)
						desiredCharIndex = noDelimiterFound;

					return desiredCharIndex;

				}

				/**
				 * Return the index of the closest of the given delimiters.
				 * 
				 */
				protected int getIndexOfClosestDelimiter(String optionText,
						char[] revelantDelimiters) {

					int delimiterIndex;

					ValueDelimiters nextDelimiter = new ValueDelimiters(optionText,
							revelantDelimiters);

					delimiterIndex = nextDelimiter.getNextDelimiterIndex();

					nextDelimiter = null;

					return delimiterIndex;
				}

			}

			/**
			 * Parses a value in parentheses up to its closing parenthesis.
			 * 
			 */
			class ValueParensState extends ValueParseState {

				ValueParensState() {
					super();
				}

				int getEndIndex(String valueText) {
					final char expectedChar = closeParen;
					return getEndIndex(expectedChar, valueText);
				}

				/**
				 * Remove the leading character and search for the expected character,
				 * skipping nested values.
				 * 
				 * @param expectedChar
				 *            character to search for
				 * 
				 * @param valueText
				 *            text to search
				 * 
				 * @return index after the expected character
				 */
				private int getEndIndex(char expectedChar, String valueText) {

					int endIndex = 0;
					int delimiterIndex = 0;

					boolean isStillSearching = true;

					// The opening parenthesis is dropped and counted, so endIndex starts at 1.
					StripLeadingChar tempValue = new StripLeadingChar(valueText,
							endIndex);
					valueText = tempValue.getText();
					endIndex = tempValue.getIndex();
					tempValue = null;

					// Opening parentheses and both quote kinds are tracked too, so a nested group
					// or a quoted ')' is skipped whole instead of ending the value.
					char[] relevantDelimiters = new char[] { openParen,
							closeParen, SINGLE_QUOTE, DOUBLE_QUOTE };

					while (isStillSearching) {

						delimiterIndex = getIndexOfClosestDelimiter(valueText,
								relevantDelimiters);

						boolean isDelimiterWithinValueText = (delimiterIndex < valueText
								.length());

						if (isDelimiterWithinValueText) {

							char foundDelimiterChar = valueText.charAt(delimiterIndex);

							isStillSearching = (foundDelimiterChar != expectedChar);

							if (isStillSearching) {
								valueText = valueText.substring(delimiterIndex);
								endIndex += delimiterIndex;

								// A nested group or quoted part is measured by getValueEndIndex
								// and skipped. endIndex accumulates offsets so that it stays
								// relative to the original text.
								delimiterIndex = getValueEndIndex(valueText);

								valueText = valueText.substring(delimiterIndex);
								endIndex += delimiterIndex;
							}

							else {
								/*
								 * include the closing character
								 */
								if (expectedChar != BLANK_SPACE)
									delimiterIndex += 1;
							}
						}

						/*
						 * No more delimiters in the remaining text.
						 */
						else
							isStillSearching = false;
					}

					// The result includes the closing parenthesis. Worked example: "(a (b) c) d":
					// the nested "(b)" is skipped as 3 characters and the value ends at 9, the
					// length of "(a (b) c)".
					endIndex += delimiterIndex;

					return endIndex;
				}

			}

			/**
			 * Parses a quoted value up to its matching quote, skipping embedded values in
			 * the other kind of quotes.
			 * 
			 */
			abstract class ValueQuotesState extends ValueParseState {

				ValueQuotesState() {
					super();
				}

				/**
				 * Look for the next matching quote character, which ends the quoted value.
				 * An earlier occurrence of the other quote character starts an embedded value
				 * which is skipped.
				 * 
				 * @param requiredDelimiter
				 *            quote character which started the value
				 * @param possibleDelimiter
				 *            the other quote character
				 * @param valueText
				 *            value to search through
				 */
				protected int getEndIndex(char requiredDelimiter,
						char possibleDelimiter, String valueText) {

					int endIndex = 0;
					int currentIndex = 0;
					boolean isStillSearching = true;

					// The opening quote is dropped and counted, so endIndex starts at 1.
					StripLeadingChar tempValue = new StripLeadingChar(valueText,
							endIndex);
					valueText = tempValue.getText();
					endIndex = tempValue.getIndex();
					tempValue = null;

					do {
						if (currentIndex > 0) {
							valueText = valueText.substring(currentIndex);
							currentIndex = 0;
						}

						int nextRequiredCharIndex = getIndexOfChar(valueText,
								requiredDelimiter);
						int nextPossibleCharindex = getIndexOfChar(valueText,
								possibleDelimiter);

						// If the other quote kind appears before the next matching quote, that
						// embedded quoted part is measured and skipped, and the search continues
						// after it.
						boolean isEmbeddedQuotes = (nextPossibleCharindex < nextRequiredCharIndex);

						if (isEmbeddedQuotes) {
							currentIndex = nextPossibleCharindex;
							endIndex += currentIndex;

							valueText = valueText.substring(currentIndex);

							currentIndex = getValueEndIndex(valueText);
							endIndex += currentIndex;

						} else {
							/*
							 * Without a closing quote the value runs to the end of the text; otherwise
							 * the closing quote is included.
							 */
							int endingDelimiter = 0;
							int valueTextLen = valueText.length();

							if (nextRequiredCharIndex == noDelimiterFound) {
								nextRequiredCharIndex = valueTextLen;
							}

							else {
								boolean isEndOfText = (valueTextLen == 0);

								if (isEndOfText)
									endingDelimiter = 0;

								else
									endingDelimiter = 1;
							}

							// Worked example: "'x y' z" strips to "x y' z". The closing quote is
							// at 3, so endIndex = 1 + 3 + 0 + 1 = 5, the length of "'x y'".
							endIndex += (nextRequiredCharIndex + currentIndex + endingDelimiter);
							isStillSearching = false;
						}

					} while (isStillSearching);

					return endIndex;
				}

			}

			/*
			 * Get the value end index based on single quotes.
			 */
			class ValueSingleQuoteState extends ValueQuotesState {

				ValueSingleQuoteState() {
					super();
				}

				int getEndIndex(String valueText) {
					char requiredDelimiter = SINGLE_QUOTE;
					char possibleDelimiter = DOUBLE_QUOTE;
					return getEndIndex(requiredDelimiter, possibleDelimiter, valueText);
				}

			}

			/*
			 * Get the value end index based on double quotes.
			 */
			class ValueDoubleQuoteState extends ValueQuotesState {

				ValueDoubleQuoteState() {
					super();
				}

				int getEndIndex(String valueText) {
					char requiredDelimiter = DOUBLE_QUOTE;
					char possibleDelimiter = SINGLE_QUOTE;
					return getEndIndex(requiredDelimiter, possibleDelimiter, valueText);
				}

			}

			/**
			 * Parses an unquoted, not nested value, which ends at the next blank or the end
			 * of the text.
			 */
			class ValueTextState extends ValueParseState {

				ValueTextState() {
					super();
				}

				int getEndIndex(String valueText) {

					char blankChar = BLANK_SPACE;
					return getEndIndex(blankChar, valueText);
				}

				/**
				 * Look for the next blank.
				 * 
				 * @param expectedChar
				 *            character to search for
				 * 
				 * @param valueText
				 *            text to search
				 * 
				 * @return index of the end of the value
				 */
				private int getEndIndex(char expectedChar, String valueText) {
					// A plain value ends at the first blank or at the end of the text. For
					// example, "x READBUFF" gives 1.
					char[] relevantDelimiters = new char[] { BLANK_SPACE };
					return getIndexOfClosestDelimiter(valueText,
							relevantDelimiters);
				}

			}

			/**
			 * This class decides the kind of value from its leading character.
			 */
			class ValueUndeterminedState extends ValueParseState {

				ValueUndeterminedState() {
					super();
				}

				int getEndIndex(String valueText) {
					// Lets OptionValueState start without knowing the kind of value; the choice is
					// made from the first character.
					return getValueEndIndex(valueText);
				}

			}

			/**
			 * Holds the free-format text, the current position and the current parse
			 * state.
			 * 
			 */
			class FreeFormatOptionsText {

				private String freeFormatText; // text being parsed
				private int currentIndex; // current position in text
				private OptionParseState parseState; // current parse state
				private int maxIndex; // length of the text

				// Singletons
				private final OptionNameState optionNameState = new OptionNameState();
				/**
				 * Each FreeFormatOptionsText owns its own state objects. OptionDelimiterState
				 * keeps a flag between its getToken and nextState calls, so a state object must
				 * not be shared by two parses.
				 */
				private final OptionDelimiterState optionDelimiterState = new OptionDelimiterState();
				private final OptionValueState optionValueState = new OptionValueState();
				private final OptionsFinishedState optionsFinishedState = new OptionsFinishedState();

				/**
				 * Starts parsing the given text at index zero with the name state.
				 * 
				 * @param optionsText
				 *            text of options
				 */
				protected FreeFormatOptionsText(String optionsText) {

					currentIndex = 0;
					maxIndex = optionsText.length();
					freeFormatText = optionsText;
					parseState = optionNameState;
				}

				/**
				 * Parse the next token with the current state and store it in the option
				 * element.
				 * 
				 * @param optionElement
				 *            data object to update so that an option is represented.
				 */
				protected void getToken(SasLibnameOption optionElement) {
					parseState.getToken(this, optionElement, optionNameState,
							optionDelimiterState, optionValueState, optionsFinishedState);
				}

				/**
				 * Advance the current index.
				 * 
				 * @param index
				 *            The number of characters from the current index that must be
				 *            traversed
				 */
				protected void updateCurrentIndex(int index) {
					currentIndex += index;

					// Only checked when assertions are enabled. The states advance by amounts
					// measured on the remaining text, so the index should not pass the text
					// length.
					assert currentIndex <= maxIndex : "Exceeded max index: " + currentIndex;
				}

				/**
				 * @return current index position
				 */
				protected int getCurrentIndex() {
					return currentIndex;
				}

				/**
				 * Return the text from the current position on.
				 * 
				 * @return remaining text
				 */
				protected String getCurrentOptionsText() {
					return freeFormatText.substring(currentIndex);
				}

				/**
				 * Returns true only if the name of the option is being parsed
				 */
				protected boolean isParsingName() {
					boolean isCurrentState = (parseState == optionNameState);

					if (isCurrentState)
						return true;
					else
						return false;
				}

				/**
				 * Returns true only if the delimeter between the option's name and its option
				 * value is being parsed.
				 */
				protected boolean isParsingDelimiter() {
					boolean isCurrentState = (parseState == optionDelimiterState);

					if (isCurrentState)
						return true;
					else
						return false;
				}

				/**
				 * Returns true if parsing is finished.
				 */
				protected boolean isParsingFinished() {
					boolean isParsingFinished = (parseState == optionsFinishedState);

					if (isParsingFinished)
						return true;
					else
						return false;
				}

				/**
				 * Establishes the next state in the parse sequence.
				 */
				protected void setNextState(OptionParseState nextParseState) {
					parseState = nextParseState;
				}

				/**
				 * Skip the blanks at the current position.
				 */
				protected void ignoreBlanks() {
					int blanksCount = 0;
					String optionText = getCurrentOptionsText();
					boolean isMoreOptionsTextString = (optionText.length() != 0);

					if (isMoreOptionsTextString) {
						boolean isBlank;
						// charAt is read without a length check. The loop always stops at a
						// non-blank before the end, because the parsed text was trimmed and this
						// branch only runs when text remains.
						do {
							char currentChar = optionText.charAt(blanksCount);
							isBlank = (currentChar == ' ');
							if (isBlank)
								blanksCount++;
						} while (isBlank);
					}

					if (blanksCount > 0)
						updateCurrentIndex(blanksCount);
				}

				/**
				 * Determine if there is any remaining text in the free-format string.
				 */
				protected boolean isRemainingText() {

					if (freeFormatText.length() > currentIndex)
						return true;
					else
						return false;
				}

			}

			/*
			 * Parses the name portion of a name = value option.
			 */
			class OptionNameState extends OptionParseState {

				OptionNameState() {
					super();
				}

				protected void getToken(FreeFormatOptionsText freeFormatOptions,
						SasLibnameOption sasOption, OptionNameState optionNameState,
						OptionDelimiterState optionDelimiterState,
						OptionValueState optionValueState,
						OptionsFinishedState optionsFinishedState) {

					int startOfStringindex = 0;

					String options = freeFormatOptions.getCurrentOptionsText();
					// A name ends at the first blank or '=', whichever comes first. For example,
					// "READBUFF=10" gives 8, "A B=1" gives 1, and a text with neither gives its
					// full length.
					int endOfNameIndex = getEndOfNameIndex(options);

					freeFormatOptions.updateCurrentIndex(endOfNameIndex);

					// Blanks between the name and '=' are skipped here, and those after '=' in the
					// delimiter state, so "A = 1" parses like "A=1".
					freeFormatOptions.ignoreBlanks();

					freeFormatOptions.setNextState(nextState(optionNameState,
							optionDelimiterState, optionValueState, optionsFinishedState,
							freeFormatOptions));

					// Store the option name in the current option object
					String optionName = options.substring(startOfStringindex,
							endOfNameIndex);
					sasOption.setName(optionName);
				}

				protected OptionParseState nextState(OptionNameState optionNameState,
						OptionDelimiterState optionDelimiterState,
						OptionValueState optionValueState,
						OptionsFinishedState optionsFinishedState,
						FreeFormatOptionsText freeFormatOptions) {

					// A name at the very end of the text finishes parsing, and the option keeps a
					// null delimiter and value.
					if (freeFormatOptions.isRemainingText())
						return optionDelimiterState;
					else
						return optionsFinishedState;
				}

				/**
				 * Find the end of the name at the next blank or '='; if neither is found, the
				 * whole text is the name.
				 * 
				 * @param text
				 *            text with one option plus zero or more following
				 * @return index after the option's name
				 */
				private int getEndOfNameIndex(String text) {

					int startOfStringindex = 0;
					int blankIndex = text.indexOf(' ', startOfStringindex);
					int delimiterIndex = text.indexOf('=', startOfStringindex);

					boolean isDelimiterFound = (delimiterIndex != charNotFound);
					if (!isDelimiterFound)
						delimiterIndex = noDelimiterFound;

					boolean isBlankFound = (blankIndex != charNotFound);

					if (!isBlankFound)
						blankIndex = noDelimiterFound;

					int endOfNameIndex;
					if (!isBlankFound && !isDelimiterFound)
						endOfNameIndex = text.length();
					else
						endOfNameIndex = Math.min(blankIndex, delimiterIndex);

					return endOfNameIndex;
				}

			}

			/*
			 * Parses the '=' delimiter between name and value, if present.
			 */
			class OptionDelimiterState extends OptionParseState {

				/**
				 * Written by getToken and read by nextState in the same pass, so getToken must run
				 * first.
				 */
				private boolean isDelimiterFound;

				OptionDelimiterState() {
					super();
				}

				protected void getToken(FreeFormatOptionsText freeFormatOptions,
						SasLibnameOption sasOption, OptionNameState optionNameState,
						OptionDelimiterState optionDelimiterState,
						OptionValueState optionValueState,
						OptionsFinishedState optionsFinishedState) {

					int startOfStringindex = 0;
					String options = freeFormatOptions.getCurrentOptionsText();
					// An empty remaining text counts as having no delimiter, so the option is
					// treated as a bare name.
					if (options.length() > 0) {
						char nextCharacter = options.charAt(startOfStringindex);
						isDelimiterFound = (nextCharacter == delimiter);
					} else
						isDelimiterFound = false;

					if (isDelimiterFound) {
						final int charLength = 1;
						freeFormatOptions.updateCurrentIndex(charLength);
						String delimiterString = Character.toString(delimiter);
						sasOption.setDelimiter(delimiterString);
					}

					else {
						// With no '=', the delimiter and value stay null, and getSasLibnameOption
						// then emits only the name.
						String noDelimiterString = null;
						sasOption.setDelimiter(noDelimiterString);

						String noValueString = null;
						sasOption.setValue(noValueString);
					}

					freeFormatOptions.ignoreBlanks();

					freeFormatOptions.setNextState(nextState(optionNameState,
							optionDelimiterState, optionValueState, optionsFinishedState,
							freeFormatOptions));

				}

				protected OptionParseState nextState(OptionNameState optionNameState,
						OptionDelimiterState optionDelimiterState,
						OptionValueState optionValueState,
						OptionsFinishedState optionsFinishedState,
						FreeFormatOptionsText freeFormatOptions) {

					/*
					 * If text remains, then choose correct next state.
					 */
					OptionParseState optionState;

					if (freeFormatOptions.isRemainingText()) {

						// A '=' leads to a value. Without one, the next word is a new option name,
						// so "A B=1" parses as a bare option A followed by B=1.
						if (isDelimiterFound)
							optionState = optionValueState;

						else
							optionState = optionNameState;
					}

					/*
					 * If no text remains, parsing is finished.
					 */
					else
						optionState = optionsFinishedState;

					return optionState;
				}

			}

			/*
			 * Final state, reached when no text remains to parse.
			 */
			class OptionsFinishedState extends OptionParseState {

				OptionsFinishedState() {
					super();
				}

				protected void getToken(FreeFormatOptionsText freeFormatOptions,
						SasLibnameOption optionElement, OptionNameState optionNameState,
						OptionDelimiterState optionDelimeterState,
						OptionValueState optionValueState,
						OptionsFinishedState optionsFinishedState) {

					// Empty block, nothing left to do.

				}

				protected OptionParseState nextState(OptionNameState optionNameState,
						OptionDelimiterState optionDelimiterState,
						OptionValueState optionValueState,
						OptionsFinishedState optionsFinishedState,
						FreeFormatOptionsText freeFormatOptions) {

					return optionsFinishedState;
				}

			}

			/*
			 * Parses the value of an option and stores it in the option object.
			 */
			class OptionValueState extends OptionParseState {

				OptionValueState() {
					super();
				}

				protected void getToken(FreeFormatOptionsText freeFormatOptions,
						SasLibnameOption sasOption, OptionNameState optionNameState,
						OptionDelimiterState optionDelimiterState,
						OptionValueState optionValueState,
						OptionsFinishedState optionsFinishedState) {

					int beginIndex = 0;
					String options = freeFormatOptions.getCurrentOptionsText();

					// The kind of value is chosen from its first character. The text is never
					// empty here, because the value state is only entered while text remains, and
					// getValueEndIndex reads charAt(0).
					ValueParseState parseState = new ValueUndeterminedState();

					int endOfValueIndex = parseState.getEndIndex(options);
					// The computed end is widened to the next blank. For example, in "'a''b'" the
					// quote parser stops after "'a'" at 3, and the widening extends the value to
					// all 6 characters.
					endOfValueIndex = verifyEndOfValue(options, endOfValueIndex);

					freeFormatOptions.updateCurrentIndex(endOfValueIndex);

					freeFormatOptions.ignoreBlanks();

					freeFormatOptions.setNextState(nextState(optionNameState,
							optionDelimiterState, optionValueState, optionsFinishedState,
							freeFormatOptions));

					// Store the value in the current option object.
					String valueString = options.substring(beginIndex, endOfValueIndex);
					sasOption.setValue(valueString);
				}

				/**
				 * If the value doesn't end at a blank or the end of the text, extend it to
				 * the next blank or the end of the text.
				 * 
				 * @param options
				 *            the string representing the option
				 * 
				 * @param endOfValueIndex
				 *            the presumed endOfValueIndex
				 * 
				 * @return index of value end, either the original endOfValueIndex or the
				 *         adjusted one.
				 */
				private int verifyEndOfValue(String options, int endOfValueIndex) {

					int remainingTextLen = options.length();
					// A value that already ends at a blank or at the end of the text is kept.
					// Otherwise trailing characters are absorbed: "(a)b c" ends at 3 after the
					// parenthesis, then is extended to 4.
					boolean isEndOfOptionText = (endOfValueIndex == remainingTextLen);
					if (!isEndOfOptionText) {
						char currentChar = options.charAt(endOfValueIndex);
						boolean isLastCharABlank = (currentChar == ' ');
						if (!isLastCharABlank) {
							int nextBlank = options.indexOf(' ', endOfValueIndex);
							if (nextBlank == charNotFound) {
								endOfValueIndex = options.length();
							} else
								endOfValueIndex = nextBlank;
						}
					}
					return endOfValueIndex;
				}

				protected OptionParseState nextState(OptionNameState optionNameState,
						OptionDelimiterState optionDelimiterState,
						OptionValueState optionValueState,
						OptionsFinishedState optionsFinishedState,
						FreeFormatOptionsText freeFormatOptions) {

					if (freeFormatOptions.isRemainingText())
						return optionNameState;

					else
						return optionsFinishedState;
				}

			}

			/**
			 * Generate connection options which can be used directly in a SAS libname
			 * statement. Copy the supported properties from this library and, if
			 * available, from its connection. Add authentication credentials and, if
			 * supported by the engine, the schema option.
			 * 
			 * @param iMeta
			 *            the library
			 * @param iDbms
			 *            the connection of the library or null
			 * @param isUserNameToBeQuoted
			 *            boolean flag to determine whether the generated username needs to
			 *            be quoted.
			 * @param specificOptions
			 *            library-specific options
			 * @returns A string of options escaped and ready to paste into SAS code
			 * @exception RemoteException
			 *                thrown if a communication failure occurs.
			 * 
			 */
			protected String genPassThruOptionsString(SASLibrary iMeta,
					SASClientConnection iDbms, boolean isUserNameToBeQuoted,
					String[] specificOptions) throws MdException, RemoteException {

				// Order of output: portable options from the library, then from the connection,
				// then engine-specific options from the library, then from the connection, then
				// credentials, then SCHEMA.
				List iMetaProperties = iMeta.getProperties();
				List iDbmsProperties;

				if (iDbms != null)
					iDbmsProperties = iDbms.getProperties();

				else
					iDbmsProperties = null;

				boolean isDbmsPropertiesAvailable = (iDbmsProperties != null);

				java.lang.StringBuilder optionsString = new StringBuilder();
				java.util.ArrayList tokenizedSasOptions = null;

				// Generate the portable options
				optionsString.append(getConnectionProperties(iMetaProperties,
						portableOptions, tokenizedSasOptions));
				// The connection's properties are only scanned when a connection exists; a library
				// without one still gets its own options.
				if (isDbmsPropertiesAvailable)
					optionsString.append(getConnectionProperties(iDbmsProperties,
							portableOptions, tokenizedSasOptions));

				// Generate the engine-specific options
				optionsString.append(getConnectionProperties(iMetaProperties,
						specificOptions, tokenizedSasOptions));
				if (isDbmsPropertiesAvailable)
					optionsString.append(getConnectionProperties(iDbmsProperties,
							specificOptions, tokenizedSasOptions));

				// A null connection is passed on, so the credentials are resolved from the library
				// itself.
				optionsString.append(addCredentials(iMeta, isUserNameToBeQuoted));

				/*
				 * Generate SCHEMA= option if the current engine supports it and has not put
				 * its own schema option first (NEOVIEW without a DSN).
				 */
				if (isSchemaOptionSupported(specificOptions) && connectionOptions.indexOf(" schema=") < 0) {
					// Only engines whose list holds SCHEMA get this, such as OLEDB and NEOVIEW.
					// getDeployedDataPackage throws when the library has no using packages, and a
					// package that is not a DatabaseSchema adds nothing.
					DeployedDataPackage iPkg = getDeployedDataPackage(iMeta);
					DatabaseSchema iSchema = getSchema(iPkg);

					// false means the schema name is quoted only when it holds characters other
					// than letters, digits, '.' or '_'.
					boolean isSpdsEngine = false;
					optionsString.append(getSchemaOption(isSpdsEngine, iSchema));
				}

				return optionsString.toString();
			}

			/**
			 * Return true if the SCHEMA option is in the specificOptions list.
			 * 
			 * @param specificOptions
			 *            array of engine-specific options
			 * @return boolean generation instruction.
			 * 
			 */
			private boolean isSchemaOptionSupported(String[] specificOptions) {

				String schemaOption = "SCHEMA";
				int specificOptionsLength = specificOptions.length;
				boolean isSupported = false;

				for (int i = 0; i < specificOptionsLength; i++) {
					if (schemaOption.equalsIgnoreCase(specificOptions[i])) {
						isSupported = true;
						break;
					}
				}
				return isSupported;
			}
		}

		/**
		 * Constructor for the generator.
		 * 
		 * @param flags
		 *            combination of ENCODE_PASSWORDS, GEN_FILENAME_FOR_XML,
		 *            IGNORE_PREASSIGNED and GEN_AUTHDOMAIN.
		 */
		SAS9Generator(int flags) {
			// Each bit is tested on its own and unknown bits are ignored. For example, flags 5
			// means ENCODE_PASSWORDS and IGNORE_PREASSIGNED.
			if ((flags & ENCODE_PASSWORDS) == ENCODE_PASSWORDS)
				b_encodePassword = true;
			else
				b_encodePassword = false;
			if ((flags & GEN_FILENAME_FOR_XML) == GEN_FILENAME_FOR_XML)
				genFileNameForXML = true;
			else
				genFileNameForXML = false;
			if ((flags & IGNORE_PREASSIGNED) == IGNORE_PREASSIGNED)
				ignorePreassigned = true;
			else
				ignorePreassigned = false;
			if ((flags & GEN_AUTHDOMAIN) == GEN_AUTHDOMAIN)
				genAuthDomain = true;
			else
				genAuthDomain = false;
		}

		public String genCredentials(SASLibrary iMeta, Connection c,
				boolean b_quoteUser, boolean b_quotePassword) throws MdException,
				RemoteException {

			// Generate the domain option and/or user and password options
			java.lang.StringBuilder returnStr = new StringBuilder("");
			// A null connection means the credentials come from the library. Both calls go to the
			// PromptingGenerator overrides when this object is one, so prompting applies to every
			// credential generated here.
			Map map = null;
			PasswordAuthentication pw = null;
			String authD = null;

			/*
			 * Without a connection, the credentials are resolved from the library.
			 */
			if (c == null)
				map = getCredentials(iMeta);
			else
				map = getCredentials(iMeta, c);

			// if a map exists, then look up its domain name and credentials
			if (map != null) {
				// Map values are checked by type, so an entry of another type is ignored rather
				// than cast.
				if (map.containsKey(AUTHDOM_KEY)) {
					Object temp = map.get(AUTHDOM_KEY);
					if (temp instanceof String) {
						authD = (String) temp;
					}
				}

				if (map.containsKey(USER_PASS_KEY)) {
					Object temp = map.get(USER_PASS_KEY);
					if (temp instanceof PasswordAuthentication) {
						pw = (PasswordAuthentication) temp;
					}
				}

			}
			// The information maps engine uses DOMAIN instead of AUTHDOMAIN.
			boolean isIMLE = false;
			// The information maps engine uses DOMAIN, MetaUser and MetaPass instead of
			// AUTHDOMAIN, USER and PASSWORD.
			if (iMeta.getEngine().equalsIgnoreCase("SASIOIME")) {
				isIMLE = true;
			}

			// generate authentication domain if specified
			if (authD != null) {
				// The domain is always wrapped in single quotes.
				if (isIMLE)
					returnStr.append(" DOMAIN='" + authD + "' ");
				else
					returnStr.append(" AUTHDOMAIN='" + authD + "' ");

			}

			// A domain and a user/password pair can both be written when the map holds both.
			if (pw != null)
				returnStr.append(getUserAndPassword(pw, b_quoteUser, b_quotePassword,
						isIMLE));

			return returnStr.toString();
		}

		/**
		 * Given a configured Password Authentication object, generate library options
		 * iff the username and password are not null or zero-length strings. The
		 * password is encoded if requested, and values are quoted on request or when
		 * they need quoting.
		 */
		private java.lang.StringBuilder getUserAndPassword(PasswordAuthentication pw,
				boolean isUserNameQuotingRequested, boolean isPasswordQuotingRequested,
				boolean isInfomapsEngine) {

			String userName = pw.getUserName();
			String password = new String(pw.getPassword());
			java.lang.StringBuilder returnStr = new StringBuilder("");

			int userNameLength = (userName == null ? 0 : userName.length());
			boolean isUserNamePresent = ((userName != null) && (userNameLength > 0));

			int passwordLength = password.length();
			boolean isPasswordPresent = ((password != null) && (passwordLength > 0));

			// Options are written only when both the user name and the password are non-empty;
			// otherwise nothing is produced.
			if (isUserNamePresent && isPasswordPresent) {

				// The password is encoded before the quoting decision, so the check for needed
				// quotes runs on the encoded text.
				if (b_encodePassword) {
					password = encodePassword(password);
				}

				/*
				 * The information maps engine uses MetaUser and MetaPass, always quoted.
				 */
				if (isInfomapsEngine) {
					// For this engine the quoting flags are ignored and both values are always
					// quoted.
					String metauserOptionKeyword = "MetaUser=";
					returnStr.append(genOptionPairQuoted(metauserOptionKeyword, userName));

					String metapassOptionKeyword = "MetaPass=";
					returnStr.append(genOptionPairQuoted(metapassOptionKeyword, password));

				} else {
					String userOptionKeyword = "USER=";
					// A value is quoted if the caller asks for it or if it holds characters other
					// than letters, digits, '.' or '_' and is not already quoted.
					if (isUserNameQuotingRequested || (isStringNeedingQuotes(userName)))

						returnStr.append(genOptionPairQuoted(userOptionKeyword, userName));

					else
						returnStr.append(genOptionPair(userOptionKeyword, userName));

					String passwordOptionKeyword = "PASSWORD=";
					if (isPasswordQuotingRequested || (isStringNeedingQuotes(password)))
						returnStr.append(genOptionPairQuoted(passwordOptionKeyword,
								password));

					else
						returnStr.append(genOptionPair(passwordOptionKeyword, password));
				}

			}

			return returnStr;
		}

		/**
		 * Build an unquoted " Option=Value " string.
		 */
		private java.lang.StringBuilder genOptionPair(String optionKeyword,
				String optionValue) {
			java.lang.StringBuilder optionPair = new StringBuilder();

			// add a space and add the option and append another space.
			optionPair.append(' ' + optionKeyword + optionValue + ' ');

			return optionPair;
		}

		/**
		 * Place quotes around an option-value string. If the value contains double
		 * quotes, then surround it with single quotes, otherwise with double quotes.
		 */
		private java.lang.StringBuilder genOptionPairQuoted(String optionKeyword,
				String optionValue) {

			/*
			 * Search entire string.
			 */
			int searchWholeString = 0;
			int characterNotFound = -1;

			/*
			 * Determine if option value contains the character for DOUBLE_QUOTE.
			 */
			boolean isDoubleQuoteInValue = (optionValue.indexOf(DOUBLE_QUOTE,
					searchWholeString) != characterNotFound);

			char quoteCharacter;
			// For example, with USER= a value abc gives  USER="abc" , and ab"c gives  USER='ab"c'
			// .
			if (isDoubleQuoteInValue)
				quoteCharacter = SINGLE_QUOTE;

			else
				quoteCharacter = DOUBLE_QUOTE;

			java.lang.StringBuilder optionPair = new StringBuilder();

			// add a space and add the option and append another space.
			optionPair.append(' ' + optionKeyword + quoteCharacter + optionValue
					+ quoteCharacter + ' ');

			return optionPair;
		}

		/**
		 * This method returns a Map object which encapsulates the userName and
		 * password for a particular SAS Metadata Library Object, taken from the best
		 * login of the library.
		 * 
		 * @param iMeta
		 *            which contains a Login
		 * @return a Map object which contains the PasswordAuthentication object with
		 *         key LibnameGenerator.USER_PASS_KEY, or null.
		 */
		public Map getCredentials(SASLibrary iMeta) throws MdException, RemoteException {

			Map credMap = null;
			PasswordAuthentication pw = null;

			Login aLogin = null;

			// Without a given Login, getCredentials takes the library's best login; the result is
			// null when no usable login exists.
			pw = getCredentials(iMeta, aLogin);
			if (pw != null) {

				credMap = new HashMap(3);

				credMap.put(LibnameGenerator.USER_PASS_KEY, pw);

			}

			return credMap;

		}

		/*
		 * This method returns a Map object which encapsulates the userName and
		 * password found in the authentication domain of the connection.
		 * 
		 * @param iMeta SASLibrary
		 * 
		 * @param iConn connection of the library
		 * 
		 * @return a Map object which contains the PasswordAuthentication object with
		 * key LibnameGenerator.USER_PASS_KEY, or null.
		 */
		protected Map getCredentials(SASLibrary iMeta, Connection iConn)
				throws MdException, RemoteException {

			Map credMap = null;

			PasswordAuthentication pw = null;

			// without an authentication domain no credentials are returned
			AuthenticationDomain iDom = iConn.getDomain();
			// A connection without an authentication domain yields null.
			if (iDom != null) {

				// DB2 OS390 libraries don't get credentials.
				if (!isDB2OS390Library(iMeta)) {
					MdObjectStore store = (MdObjectStore) iMeta.getObjectStore();

					MdFactory iMdFactory = store.getFactory();

					// getCredential can reuse the cached connection credentials when their domain
					// matches, before searching metadata.
					pw = MdModelUtil.getCredential(iMdFactory, iDom.getName(),
							MdModelUtil.getReposID(iMeta.getId()));

					if (pw != null) {

						credMap = new HashMap(3);

						credMap.put(LibnameGenerator.USER_PASS_KEY, pw);

					}
				}
			}

			return credMap;

		}

		/**
		 * This method returns the user and password which can be used to connect to a
		 * database. The values are taken from the given Login object, or if it is
		 * null, from the best login of the library.
		 * 
		 * @param iMeta
		 *            library with logins
		 * @param iLogin
		 *            object which contains the user ID and password, or null
		 * @return the PasswordAuthentication if the userName and password exist. Else
		 *         null.
		 * @exception RemoteException
		 *                thrown on a communication failure.
		 */
		protected PasswordAuthentication getCredentials(SASLibrary iMeta, Login iLogin)
				throws MdException, RemoteException {

			PasswordAuthentication pw = null;

			boolean needsCredentials = !isDB2OS390Library(iMeta);

			if (needsCredentials) {

				if (iLogin == null) {
					iLogin = MdModelUtil.getBestLogin(iMeta);
				}

				// A login with a null user ID, or with a null or empty password, gives no
				// credentials.
				if ((iLogin != null) && (iLogin.getUserID() != null)) {
					String password = iLogin.getPassword();
					if ((password != null) && (0 < password.length()))
						pw = MdModelUtil.getPasswordAuthentication(iLogin.getUserID(),
								password);
				}
			}

			return pw;

		}

		/**
		 * Produce the information maps engine options: metadata server, port and
		 * credentials.
		 * 
		 * @param iMeta
		 *            The SAS metadata library with the properties
		 * @return A string of options ready to be appended to libname statement
		 * @exception RemoteException
		 *                thrown on a communication failure.
		 * @exception MdException
		 *                thrown on a metadata failure.
		 */
		protected String processInfomapProperties(SASLibrary iMeta) throws MdException,
				RemoteException {

			java.lang.StringBuilder returnStr = new StringBuilder("");
			SASClientConnection iConn = iMeta.getLibraryConnection();
			// The library connection must not be null. Its remote address becomes MetaServer.
			String host = iConn.getRemoteAddress();
			int port = iConn.getPort();
			MdObjectStore store = (MdObjectStore) iMeta.getObjectStore();

			if (host != null)
				returnStr.append("MetaServer=\"" + host + "\" ");
			// A port of 0 is treated as unset and left out.
			if (port != 0)
				returnStr.append("MetaPort=" + port + " ");

			// Credentials for this engine come out as MetaUser and MetaPass, always quoted.
			returnStr.append(genCredentials(iMeta, iConn, true, true));

			return returnStr.toString();
		}

		/**
		 * This method constructs a SAS library path from the WebDAV directories of the
		 * library.
		 * 
		 * @param iLib
		 *            SAS library containing the relevant metadata
		 * @param genDAVOptions
		 *            true to append the WebDAV option and credentials
		 * @return the library path
		 */
		protected String processContentServerPath(SASLibrary iLib, boolean genDAVOptions)
				throws MdException, RemoteException {
			java.lang.StringBuilder returnStr = new StringBuilder("");
			AssociationList packages = iLib.getUsingPackages();

			// add parens if there is more than 1 package for DAV access
			if (packages.size() > 1)
				returnStr.append("(");

			// The first using package must be a Directory, and its first content server's first
			// source connection supplies the host, protocol and port for every path.
			DeployedDataPackage temp = ((DeployedDataPackage) (iLib.getUsingPackages()
					.get(0)));
			Directory iDir = null;

			if (temp instanceof Directory) {
				iDir = (Directory) temp;

				// The first content server of the first directory supplies the
				// connection for all paths.

				ServerComponent iContentServer = ((ServerComponent) ((iDir
						.getDeployedComponents().get(0))));

				// The content server's first source connection must be a TCPIPConnection.
				TCPIPConnection iConn = ((TCPIPConnection) (iContentServer
						.getSourceConnections().get(0)));

				String sHostName = iConn.getHostName();
				String sAppProtocol = iConn.getApplicationProtocol();
				int sPort = iConn.getPort();

				// Validate directory as supporting DAV
				boolean supportsDAV = false;

				// Every using package must be a Directory here, because each one is cast.
				for (int i = 0; i < packages.size(); i++) {
					iDir = (Directory) (packages.get(i));

					AssociationList props = iDir.getProperties();
					for (int j = 0; j < props.size(); j++) {
						Property iProp = (Property) (props.get(j));
						// Both the property name "SupportsWebDAV" and the value "1" are compared
						// exactly, including case.
						if (0 == iProp.getPropertyName().compareTo("SupportsWebDAV")) {
							if (0 == iProp.getDefaultValue().compareTo("1"))
								supportsDAV = true;
						}
					}

					if (!supportsDAV)
						throw new MdException(bundle
								.getString("MdModelUtil.WebDAVPathType.msg.txt"));

					// The WebDAV paths are always quoted.
					String path = sAppProtocol + "://" + sHostName + ":"
							+ String.valueOf(sPort) + iDir.getDirectoryName();

					if (!path.startsWith("\""))
						returnStr.append("\"");

					returnStr.append(path);

					if (!path.endsWith("\""))
						returnStr.append("\" ");

				}

				/*
				 * Close remaining parenthese if more than one package found.
				 */
				if (packages.size() > 1)
					returnStr.append(")");

				/*add webdav options*/
				if (supportsDAV && genDAVOptions)
					processDAVOptions(iLib, returnStr, iConn);

			} else
				throw new MdException(bundle.getString("MdModelUtil.WebDAVPath.msg.txt"));

			return returnStr.toString();
		}

		/**
		 * This method processes the WebDAV engine options
		 * 
		 * @param iLib
		 *            SASLibrary object
		 * @param returnStr
		 *            WebDAV options used for generated Libname
		 * @param iConn
		 *            TCP/IP Connection
		 */
		private void processDAVOptions(SASLibrary iLib, java.lang.StringBuilder returnStr,
				TCPIPConnection iConn) throws MdException, RemoteException {

			// The WEBDAV keyword comes right after the path. User and password are both quoted.
			returnStr.append(" WEBDAV ");
			returnStr.append(genCredentials(iLib, iConn, true, true));

		}

		/**
		 * This method generates a Map of the relevant libname parts (Name, Engine,
		 * Path and Options). The map can be used by calling applications to
		 * substitute libname clauses.
		 * 
		 * @param aLibrary
		 *            - Selected library.
		 * @param aLibref
		 *            - Requested libref (name of SAS library), or null to use the
		 *            library's libref.
		 * @return Map containing relevant parts of libname generated in SAS form.
		 */
		public Map genAssignLibrefMap(SASLibrary aLibrary, String aLibref)
				throws RemoteException, MdException {

			// The map always holds the keys Name, Engine, Path and Options, and no value is null.
			HashMap libMap = new HashMap(4);

			boolean m_bIsRemote = isRemoteEngineLibrary(aLibrary);

			boolean m_bHasContentServer = checkLib4ContentServer(aLibrary);

			String temp;
			File xmlMapFile = null;

			// -------------------Name section---------------------------------

			// Generate the libname
			temp = processLibref(aLibrary, aLibref, false);

			// Guarantee that libref is non-null String
			if (temp == null)
				temp = "";

			// Unlike the LIBNAME statement, the name here carries no engine and no trailing blank.
			libMap.put("Name", temp);

			// -------------------Engine type section--------------------------
			temp = aLibrary.getEngine();

			if (temp == null)
				temp = "";

			libMap.put("Engine", temp);

			// -------------------Path section------------------------------------------
			temp = null;

			// XML libs need special path treatment for XMLMaps
			if (aLibrary.getIsDBMSLibname() == 0) {

				if (m_bHasContentServer)
					temp = processContentServerPath(aLibrary, false);

				// For XML libraries, the path comes from the file whose text role is
				// XMLLibraryFile. The XMLLibraryMap file is passed on to processOptions as xmlmap.
				if (aLibrary.getEngine().equalsIgnoreCase("XML")) {
					for (int i = 0; i < aLibrary.getUsingPackages().size(); i++) {
						DeployedDataPackage iDDP = (DeployedDataPackage) (aLibrary
								.getUsingPackages().get(i));
						if (iDDP instanceof File) {
							File tempfile = (File) iDDP;
							if (tempfile.getTextRole().equalsIgnoreCase(
									"XMLLibraryFile")) {
								temp = processPath(tempfile).toString();
							} else if (tempfile.getTextRole().equalsIgnoreCase(
									"XMLLibraryMap"))
								xmlMapFile = tempfile;
						}
					}
				} else {
					// false leaves a single directory path unquoted; several paths are still
					// quoted and wrapped in parentheses.
					boolean quote_paths = false;
					temp = processPath(aLibrary, quote_paths);
				}

			}
			else
				temp = "";

			// DBMS libraries have no path, so Path is empty for them.
			if (temp == null)
				temp = "";

			libMap.put("Path", temp);

			// -------------------Options section-----------------------
			java.lang.StringBuilder options = new java.lang.StringBuilder("");

			// false: WebDAV credentials are never added to the Options entry.
			processOptions(aLibrary, options, m_bIsRemote, false, xmlMapFile);

			temp = options.toString();
			libMap.put("Options", temp);

			return libMap;
		}

		/**
		 * Generates the connection options for the library
		 * 
		 * @param iMeta
		 *            the library
		 * @returns A string of all the connection options (except for the SLIBREF
		 *          options)
		 */
		public String genConnectionOptions(SASLibrary iMeta) throws MdException,
				RemoteException {

			java.lang.StringBuilder retString = new StringBuilder();
			ConnectionString engineConnection = null;
			SASClientConnection iDbms = iMeta.getLibraryConnection();
			// A new ConnectionString is created for every call, so its builder starts empty.
			engineConnection = getEngineSpecifics(iMeta);

			if (engineConnection != null)
				retString
						.append(engineConnection.getConnectionOptions(iMeta, iDbms));

			return retString.toString();

		}

		/*
		 * Choose the connection string class for the library's engine, dispatching on
		 * the length of the engine name first.
		 * 
		 * @returns The connection string object for the engine found in the metadata
		 * 
		 * @param iMeta original SAS library object
		 * 
		 * @exception RemoteException thrown on a communication failure
		 */
		private ConnectionString getEngineSpecifics(SASLibrary iMeta)
				throws RemoteException {

			String engineName = iMeta.getEngine();

			int engineNameLen = engineName.length();

			ConnectionString engineConnection = null;

			// Branching on the name length first limits each case to a few case-insensitive
			// compares; "SASTS" is in case 5 because it has 5 characters.
			switch (engineNameLen) // switchByFieldLength
			{

			case 3:

				if ("DB2".equalsIgnoreCase(engineName)) {
					engineConnection = new Db2Connection();
				}

				break;

			case 4:

				if ("ODBC".equalsIgnoreCase(engineName)) {
					engineConnection = new OdbcConnection();
				}

				break;

			case 5:

				if ("SASTS".equalsIgnoreCase(engineName)) {
					engineConnection = new TableServerConnection();

				} else if ("ASTER".equalsIgnoreCase(engineName)) {
					engineConnection = new AsterConnection();

				} else if ("MYSQL".equalsIgnoreCase(engineName)) {
					engineConnection = new MySqlConnection();

				} else if ("OLEDB".equalsIgnoreCase(engineName)) {
					engineConnection = new OleDbConnection();

				} else if ("EXCEL".equalsIgnoreCase(engineName)) {
					engineConnection = new ExcelConnection();

				}

				break;

			case 6:

				if ("SYBASE".equalsIgnoreCase(engineName)) {
					engineConnection = new SybaseConnection();

				} else if ("ORACLE".equalsIgnoreCase(engineName)) {
					engineConnection = new OracleConnection();

				} else if ("SQLSVR".equalsIgnoreCase(engineName)) {
					engineConnection = new SqlServerConnection();

				} else if ("ACCESS".equalsIgnoreCase(engineName)) {
					engineConnection = new AccessConnection();

				}

				break;

			case 7:

				if ("NETEZZA".equalsIgnoreCase(engineName)) {
					engineConnection = new NetezzaConnection();

				} else if ("NEOVIEW".equalsIgnoreCase(engineName)) {
					engineConnection = new NeoviewConnection();

				} else if ("SASSPDS".equalsIgnoreCase(engineName)) {
					engineConnection = new SpdsConnection();

				} else if ("PCFILES".equalsIgnoreCase(engineName)) {
					engineConnection = new PcFilesConnection();
				}

				break;

			case 8:
				if ("GREENPLM".equalsIgnoreCase(engineName)) {
					engineConnection = new GreenplumConnection();

				} else if ("INFORMIX".equalsIgnoreCase(engineName)) {
					engineConnection = new InformixConnection();

				} else if ("SYBASEIQ".equalsIgnoreCase(engineName)) {
					engineConnection = new SybaseIqConnection();

				} else if ("TERADATA".equalsIgnoreCase(engineName)) {
					engineConnection = new TeradataConnection();

				}

				break;

			default:

				break;

			}

			// Engines not listed, including names of other lengths, fall back to the generic
			// handler that passes connection properties through.
			if (engineConnection == null) {

				engineConnection = new UnknownEngineConnection();

			}

			return engineConnection;
		}

		/**
		 * Generate the libname statement for the SAS Library. Handle DBMS libnames,
		 * meta-based xml libnames, xml file-based libnames and pre-assigned librefs.
		 * 
		 * @param aLibrary
		 *            - Library to use for resolving libname.
		 * @return String libname generated from SAS Library.
		 */
		public String genLibname(SASLibrary aLibrary) throws MdException,
				RemoteException {
			return genLibnameUsing(aLibrary, null);
		}

		/**
		 * Generate the libname generated from SAS Library with the ability to override
		 * the specified libref.
		 * 
		 * @param iMeta
		 *            - Selected library.
		 * @param aLibref
		 *            - Requested libref (name of SAS library), or null to use the
		 *            library's libref.
		 * @return String libname generated from SAS Library.
		 */
		public String genLibnameUsing(SASLibrary iMeta, String aLibref)
				throws MdException, RemoteException {

			java.lang.StringBuilder libref = new StringBuilder();

			boolean m_bIsRemote = false;
			String m_OverrideLibref = aLibref;

			// A null library yields an empty string.
			if (iMeta != null) {
				m_bIsRemote = isRemoteEngineLibrary(iMeta);

				/*
				 * If it's not a remote library, then generate the libnames of the used
				 * libraries and the filename of an XML library file.
				 */

				File xmlMapFile = null;
				File xmlFile = null;

				// Remote engine libraries skip their used packages; for them the package becomes
				// the slibref in processOptions.
				if (!m_bIsRemote) {
					for (int i = 0; i < iMeta.getUsingPackages(true).size(); i++) {
						DeployedDataPackage iDDP = (DeployedDataPackage) (iMeta
								.getUsingPackages().get(i));
						// A used library's statements are generated first, recursively, so its
						// libref is assigned before this library's path names it.
						if (iDDP instanceof SASLibrary)
							libref.append(genLibname((SASLibrary) (iDDP)));

						/*
						 * in the case of xml, generate a FILENAME statement for the library file
						 */
						else if (iDDP instanceof File) {
							// A FILENAME statement is written only for XML libraries and only when
							// GEN_FILENAME_FOR_XML was set. Otherwise the XML file is not treated
							// as a file.
							if (iMeta.getEngine().equalsIgnoreCase("XML")
									&& genFileNameForXML) {
								File tempfile = (File) iDDP;
								if (tempfile.getTextRole().equalsIgnoreCase(
										"XMLLibraryFile")) {
									xmlFile = tempfile;

									/*
									 * A libref is required.
									 */
									if ("".equals(iMeta.getLibref().trim()))
										throw new MdException(
												bundle.getString("MdModelUtil.noLibref.msg.txt"));

									// The fileref uses the override libref when one is given, so
									// it matches the libref of the LIBNAME below. For example:
									// filename mylib "data/x.xml" ;
									libref.append("filename ");
									libref.append(m_OverrideLibref == null ? iMeta.getLibref()
											: m_OverrideLibref);
									libref.append(" ").append(processPath(xmlFile)).append(";\n");

								} else if (tempfile.getTextRole().equalsIgnoreCase(
										"XMLLibraryMap")) {
									xmlMapFile = tempfile;
								}
							}
						}
					}
				}

				/*
				 * A pre-assigned library only lists the existing libref, unless pre-assigned
				 * libraries are ignored.
				 */
				if ((iMeta.getIsPreassigned() != 0) && !ignorePreassigned)
					libref.append("libname " + iMeta.getLibref() + " list;");
				else {
					// Reached for libraries that are not pre-assigned, or when IGNORE_PREASSIGNED
					// is set. Otherwise a pre-assigned library gets only "libname <libref> list;",
					// using the library's own libref even if an override was given.
					libref.append("LIBNAME ");

					// Returns "<libref> <engine> " with trailing blanks, so a path or options can
					// follow directly.
					String temp = processLibref(iMeta, m_OverrideLibref, true);

					/*
					 * Non-DBMS libraries without an XML file get a path.
					 */
					if ((iMeta.getIsDBMSLibname() == 0) && (xmlFile == null)) {
						// A library with an XML file gets no path; the engine is reached through
						// the fileref of the same name written above.
						boolean m_bHasContentServer = checkLib4ContentServer(iMeta);
						if (m_bHasContentServer)
							temp += processContentServerPath(iMeta, true);
						else {
							boolean quote_paths = true;
							// true quotes a single directory path. Several paths are always quoted
							// and wrapped in parentheses.
							temp += processPath(iMeta, quote_paths);
						}

					}

					libref.append(temp);

					// Generate all the options
					processOptions(iMeta, libref, m_bIsRemote, true, xmlMapFile);

					libref.append(";\n");
				}
			}

			/*
			 * Statements longer than 256 characters are broken into lines of at most 255
			 * characters.
			 */
			if (libref.toString().length() > 256) {
				// The statement is split on single blanks and every part is appended back with one
				// blank. A run of blanks produces empty parts, which each cost one blank.
				String [] parts=libref.toString().split(" ");
				StringBuffer	temp = new StringBuffer();

				//lcount holds the existing line length
				int lcount =0;
				// x is the length of the current part
				int x=0;
				for(int i = 0 ; i < parts.length;i++){
					x=parts[i].length();
					// A part longer than 255 characters can't fit on one line, so it is broken at
					// its semicolons instead.
					if(x > 255){
						// a part that is too long is broken at its semicolons
						String [] sub=parts[i].split(";");
						int j=0;
						if(parts[i].indexOf(';') < 0)
							temp.append(parts[i]).append("\n");
						else if(sub.length > 0)
						{
							// For example, a long part "x;y;z" is written as "x;\ny;z;\n": a line
							// break follows only the first segment, and every segment gets a
							// semicolon.
							temp.append(sub[j]).append(";\n");
							for(j=1;j<sub.length;j++){
								temp.append(sub[j]).append(";");
							}//end for
							temp.append("\n");

						}//end if sub
						lcount=0;
					}
					else{
						// lcount counts characters since the last inserted break, each part plus
						// its blank. With lcount at 250, a 10-character part gives 260 > 255, so a
						// break comes first and lcount restarts at 11.
						if(x+lcount > 255) {
							//need to break it at a length <256
							temp.append("\n");
							lcount=0;
						}//end if
						temp.append(parts[i]).append(" ");
						lcount=lcount+(x+1);
					}//end else
				}//end for
				// Only statements longer than 256 characters are rewrapped; shorter ones are
				// returned unchanged.
				return temp.toString();
            }//end if
            return libref.toString();
		}

		/**
		 * Handle engine/ library-specific options and encrypt passwords.
		 * 
		 * @param iMeta
		 *            SASLibrary connection
		 * @param builder
		 *            StringBuilder used to build the result
		 * @param m_bIsRemote
		 *            boolean if a remote library
		 * @param genDAVCredentials
		 *            boolean if requestor wants to generate WebDAV credentials
		 * @param xmlMapFile
		 *            XML Map file object
		 */
		private void processOptions(SASLibrary iMeta, java.lang.StringBuilder builder,
				boolean m_bIsRemote, boolean genDAVCredentials, File xmlMapFile)
				throws RemoteException, MdException {
			// are we dealing with a spds library
			boolean isSPDS = false;
			boolean isTKTS = false;

			// The xmlmap option is only written for engines other than SASSPDS and SASTS, and only
			// when an XMLLibraryMap file was found.
			if (iMeta.getEngine().equalsIgnoreCase("SASSPDS"))
				isSPDS = true;
			else if (iMeta.getEngine().equalsIgnoreCase("SASTS"))
				isTKTS = true;
			else if (xmlMapFile != null) {
				// xmlmap is the only non passthrough property of interest
				builder.append("xmlmap=" + processPath(xmlMapFile) + " ");
			}

			// The library's own properties come before any connection options.
			if (iMeta.getProperties().size() > 0)
				builder.append(processProperties(iMeta.getProperties()));

			if (iMeta.getIsDBMSLibname() > 0) {

				boolean requiresCredentials = true;

				// A DBMS library must have a library connection; without one an MdException is
				// thrown.
				SASClientConnection iDbms = iMeta.getLibraryConnection();

				/*
				 * Throw an exception if the connection object does not exist.
				 */
				if (iDbms == null)
					throw new MdException(
							bundle.getString("MdModelUtil.ConnectionRequired.msg.txt"));

				// The information maps engine writes its own server and credentials in
				// processInfomapProperties, so the credential step below is skipped for it.
				if (iMeta.getEngine().equalsIgnoreCase("SASTS"))
					builder.append(processTableConnectionProperties(iDbms));

				else if (iMeta.getEngine().equalsIgnoreCase("SASIOIME")) {
					requiresCredentials = false;
					builder.append(processInfomapProperties(iMeta));
				}

				// process the properties of the connection
				if (iDbms.getProperties().size() > 0)
					builder.append(processProperties(iDbms.getProperties()));

				// Process Data Package for library and generate the schema option.

				DeployedDataPackage iPkg = getDeployedDataPackage(iMeta);
				// The first using package decides the output: a DatabaseSchema gives SCHEMA=, and
				// a SAS library on a remote engine gives slibref=. Anything else throws.
				DatabaseSchema iSchema = getSchema(iPkg);

				// isSPDS is passed as the quote flag, so SPDS schema names are always
				// double-quoted, while other engines are quoted only when needed.
				builder.append(getSchemaOption(isSPDS, iSchema));

				/*
				 * For a remote library whose package is a SAS library, generate the slibref.
				 */
				SASLibrary iServerLibrary = null;
				if ((iPkg instanceof SASLibrary) && (m_bIsRemote)) {
					iServerLibrary = ((SASLibrary) iPkg);
				}

				if ((iServerLibrary == null) && (iSchema == null))
					throw new MdException(
							bundle.getString("MdModelUtil.InvalidDataPackageType.msg.txt"));

				// slibref is written before sapw. Both apply only to remote engine libraries.
				if (iServerLibrary != null) {
					builder.append("slibref=" + iServerLibrary.getLibref() + " ");
				}

				// add sapw last
				if (m_bIsRemote) {

					// Append sapw option if any is found
					SASPassword sapw = iDbms.getSAPW();
					// An empty SAPW password adds no option. The value is encoded only when
					// ENCODE_PASSWORDS was set, and is always double-quoted.
					if (sapw != null) {
						String pw = sapw.getPassword();
						if (pw != null && pw.compareTo("") != 0) {
							if (b_encodePassword)
								pw = encodePassword(pw);

							builder.append("sapw=\"" + pw + "\" ");
						}
					}
				}

				/*
				 * The user name is quoted only for table server, SPDS and remote libraries;
				 * the password is always quoted.
				 */
				if (requiresCredentials) {
					// The user name is quoted for table server, SPDS and remote libraries and left
					// unquoted for the others; the password is always quoted.
					boolean fpCredentialsDesired = !isTKTS;
					fpCredentialsDesired = fpCredentialsDesired && ! isSPDS;
					fpCredentialsDesired = fpCredentialsDesired && ! m_bIsRemote;
					if (fpCredentialsDesired) {
						builder.append(genCredentials(iMeta, null, false, true));
					}
					else if (requiresCredentials && (isTKTS || isSPDS || m_bIsRemote)) {
						builder.append(genCredentials(iMeta, null, true, true));

					}

				}

			}

		}

		/**
		 * Return the SCHEMA option.
		 * 
		 * @param quote
		 *            true to always quote the schema name, false to quote it only when
		 *            needed
		 * @param iSchema
		 *            the schema, or null
		 */
		private String getSchemaOption(boolean quote, DatabaseSchema iSchema)
				throws RemoteException {

			int decentSizeString = 16;
			java.lang.StringBuilder option = new StringBuilder(decentSizeString);

			if (iSchema != null) {
				String optionValue = iSchema.getSchemaName();

				if (optionValue != null && optionValue.length() > 0) {
					String optionName = "SCHEMA";
					String optionOperator = "=";

					if (!quote) {
						if (isOptionValueNeedingQuotes(optionName, optionValue)) {
							String quoteChar = "\"";
							optionValue = quoteChar + optionValue + quoteChar;
						}
						option.append(" " + optionName + optionOperator + optionValue + " ");
					} else
						option.append(" " + optionName + optionOperator + "\"" + optionValue
								+ "\" ");
				}
			}

			return option.toString();

		}

		/**
		 * Return the package as DatabaseSchema if it is one.
		 * 
		 * @param iPkg
		 *            the data package
		 * @returns the database schema, or null.
		 */
		private DatabaseSchema getSchema(DeployedDataPackage iPkg) {
			DatabaseSchema iSchema = null;

			if (iPkg instanceof DatabaseSchema)
				iSchema = (DatabaseSchema) iPkg;
			return iSchema;
		}

		/**
		 * Return the first data package used by the library.
		 * 
		 * @param iMeta
		 *            library to use for locating the associated data package
		 * @return first data package found
		 */
		private DeployedDataPackage getDeployedDataPackage(SASLibrary iMeta)
				throws RemoteException, MdException {

			DeployedDataPackage iPkg = null;

			if (iMeta.getUsingPackages().size() > 0) {
				int onlyPackage = 0;
				iPkg = (DeployedDataPackage) (iMeta.getUsingPackages().get(onlyPackage));
			} else
				throw new MdException(
						bundle.getString("MdModelUtil.NoAssociatedDataPackages.msg.txt"));
			return iPkg;

		}

		/**
		 * Generate the libref, optionally followed by the engine name.
		 * 
		 * @param iMeta
		 *            the library
		 * @param m_OverrideLibref
		 *            libref to use instead of the library's, or null
		 * @param genEngineName
		 *            true to append the engine name
		 * @return the libref part of the statement
		 */
			private String processLibref(SASLibrary iMeta, String m_OverrideLibref,
				boolean genEngineName) throws RemoteException, MdException {

				/*
				 * Create StringBuilder and always set value of it to a valid String and not
				 * null.
				 */
				java.lang.StringBuilder temp = new StringBuilder("");

				/*
				 * Use the library's libref unless an override is given.
				 */
				if (m_OverrideLibref == null) {
					/*
					 * Validate libref of SAS library.
					 */
					if (iMeta.getLibref().trim().compareTo("") == 0) {

						throw new MdException(
								bundle.getString("MdModelUtil.noLibref.msg.txt"));
					}

					if (genEngineName)
						temp.append(iMeta.getLibref() + " ");
					else
						temp.append(iMeta.getLibref());
				}

				else {

					/*
					 * use override libref
					 */
					if (genEngineName)
						temp.append(m_OverrideLibref + " ");
					else
						temp.append(m_OverrideLibref);
				}

				if ((iMeta.getEngine().trim().compareTo("") != 0) && (genEngineName)) {
					/*
					 * Generate the engine name, if the metadata includes it.
					 */
					temp.append(iMeta.getEngine() + " ");
				}

				return temp.toString();
			
		}
	}

	/**
	 * Base class of the libname generators.
	 * 
	 */
	public abstract static class LibnameGenerator implements MdLibGenInterface {

		/**
		 * Matched against component class identifiers ignoring case.
		 */
		public static final String CLASSID_TABLESERVER = "E803E04B-AAF0-4C74-86A6-F7008AA702DC";

		// Map keys for getCredentials method.
		public static final String USER_PASS_KEY = "UserPass";
		/**
		 * These keys are shared by the getCredentials methods and genCredentials, so they must
		 * stay in step.
		 */
		public static final String AUTHDOM_KEY = "Domain";
		public static final String DSN_USER_PASS_KEY = "DsnUserPass";

		/**
		 * Capacity used in creating a Map object for credentials
		 */
		public static final int CREDMAP_SIZE = 3;

		/**
		 * Blank space character.
		 */
		protected static final char BLANK_SPACE = ' ';

		/**
		 * Find all of the relevant credentials for a Library.
		 * 
		 * @param iMeta
		 *            library with which to build credential map
		 */
		public abstract Map getCredentials(SASLibrary iMeta) throws MdException,
				RemoteException;

		/**
		 * Produce the information maps engine options of the library.
		 * 
		 * @param iMeta
		 *            the library
		 */
		protected abstract String processInfomapProperties(SASLibrary iMeta)
				throws MdException, RemoteException;

		/**
		 * Construct the library path from the content server associated with the
		 * library's directories.
		 * 
		 * @param iLib
		 *            library associated with the directory
		 * @param genDAVOptions
		 *            true to generate the WebDAV options
		 */
		protected abstract String processContentServerPath(SASLibrary iLib,
				boolean genDAVOptions) throws MdException, RemoteException;

		/**
		 * Processes Connection properties for use with table server connections
		 * 
		 * @param conn
		 *            relevant metadata connection
		 */
		protected String processTableConnectionProperties(SASClientConnection conn)
				throws MdException, RemoteException {
			java.lang.StringBuilder retString = new StringBuilder("");

			// Connections using another application protocol produce no options.
			if (!conn.getApplicationProtocol().equalsIgnoreCase("TKTS"))
				return retString.toString();

			// A LOCAL connection gets only TSID, taken from the source component's FQID.
			if (conn.getCommunicationProtocol().equalsIgnoreCase("LOCAL")) {
				retString.append("TSID=\"" + conn.getSource().getFQID() + "\" ");
				return retString.toString();
			}

			// TCP gives PROTOCOL=BRIDGE plus PORT, and COM gives PROTOCOL=COM without a port.
			// Other protocols get neither. For example, TCP to host h on port 5000 gives
			// PROTOCOL=BRIDGE SERVER="h" PORT=5000 followed by a blank.
			if (conn.getCommunicationProtocol().equalsIgnoreCase("TCP"))
				retString.append("PROTOCOL=BRIDGE ");
			else if (conn.getCommunicationProtocol().equalsIgnoreCase("COM"))
				retString.append("PROTOCOL=COM ");
			retString.append("SERVER=\"" + conn.getRemoteAddress() + "\" ");
			if (conn.getCommunicationProtocol().equalsIgnoreCase("TCP"))
				retString.append("PORT=" + String.valueOf(conn.getPort()) + " ");
			// The service must not be null; an empty service is left out.
			if (conn.getService().length() > 0)
				retString.append("SERVICE=" + conn.getService() + " ");

			return retString.toString();
		}

		/**
		 * Detect remote engine DBMS libraries by the engine name prefix.
		 * 
		 * @param iMeta
		 *            library with associated engine name
		 */
		protected boolean isRemoteEngineLibrary(SASLibrary iMeta) throws RemoteException {
			boolean m_bIsRemote = false;
			// Engine names starting with REMOTE in any case count as remote, but only for DBMS
			// libraries.
			if (iMeta.getEngine().toUpperCase().startsWith("REMOTE")) {
				if (iMeta.getIsDBMSLibname() > 0)
					m_bIsRemote = true;
			}
			return m_bIsRemote;
		}

		/**
		 * Return true if the library's associated Connection has a ServerComponent
		 * whose name == "DB2OS390".
		 * 
		 * @return boolean indicating that this library has a DB2OS390 associated
		 *         ServerComponent
		 * @param iMeta
		 *            SAS library
		 */
		protected boolean isDB2OS390Library(SASLibrary iMeta) {
			boolean isDB2OS390 = false;
			try {
				if (iMeta.getIsDBMSLibname() > 0) {
					SASClientConnection iConn = iMeta.getLibraryConnection();
					ServerComponent sc = (ServerComponent) iConn.getSource();
					String productName = sc.getProductName();
					// The product name is compared exactly, including case.
					if (productName.equals("DB2OS390"))
						isDB2OS390 = true;
				}
			} catch (Exception e) {
				// Any failure, such as a missing connection or a source that is not a
				// ServerComponent, counts as not DB2 OS390.
				isDB2OS390 = false;
			}
			return isDB2OS390;
		}

		/**
		 * Return true if the library is a table server DBMS library whose connection
		 * uses the TKTS application protocol and the LOCAL communication protocol.
		 * 
		 * @return boolean indicating that this library has a LOCAL type SAS Table
		 *         Connection
		 * @param iMeta
		 *            SAS library
		 */
		protected boolean isLocalTKTSLibrary(SASLibrary iMeta)
				throws RemoteException, MdException {

			boolean isLocalTKTS = false;

			if (iMeta.getIsDBMSLibname() > 0) {
				if (iMeta.getEngine().equalsIgnoreCase("SASTS")) {
					SASClientConnection conn = iMeta.getLibraryConnection();
					// A DBMS SASTS library must have a library connection.
					if (conn.getApplicationProtocol().equalsIgnoreCase("TKTS")) {
						if (conn.getCommunicationProtocol().equalsIgnoreCase("LOCAL")) {
							isLocalTKTS = true;
						}
					}
				}
			}

			return isLocalTKTS;
		}

		/**
		 * Return true if the library's first data package has an HTTP or FTP content
		 * server as its first deployed component.
		 * 
		 * @param iMeta
		 *            library containing directories and content servers
		 */
		protected boolean checkLib4ContentServer(SASLibrary iMeta) throws RemoteException,
				MdException {
			boolean m_bHasContentServer = false;
			AssociationList lDDP = iMeta.getUsingPackages();

			// Only the first using package and its first deployed component are examined.
			if (lDDP.size() > 0) {
				AssociationList lContentServers = ((DeployedDataPackage) (lDDP.get(0)))
						.getDeployedComponents();
				/*
				 * Only the first deployed component is examined.
				 */
				if (lContentServers.size() > 0) {
					ServerComponent iContentServer = ((ServerComponent) (lContentServers.get(0)));
					// The product names are compared exactly, including case.
					if (iContentServer.getProductName().equals("Http Server")
							|| iContentServer.getProductName().equals("Ftp Server")) {
						m_bHasContentServer = true;
					}
				}
			}
			return m_bHasContentServer;
		}
	}
}
