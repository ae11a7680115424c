package com.ralnoro.report.repository;

/**
 * The OperationResult class is used to report results of operations like rename,
 * copy or delete if an exception while processing are associated with the operation.
 */
public class OperationResult implements java.io.Serializable
{
	/**
	 * Kept fixed so that changes to the class do not break reading earlier serialized instances.
	 */
	static final long serialVersionUID = -1229077403561576110L;

	/**
	 * An exception occurred while processing an item.
	 * The cause of the exception is specified by the exception value.
	 */
	public static final Code EXCEPTION   = new Code(0, "EXCEPTION");

	/**
	 * The item was not processed because of filter permissions.
	 */
	public static final Code FILTER_DENY = new Code(1, "FILTER_DENY");

	/**
	 * The item was not deleted because it is not empty and recursive delete was not specified
	 */
	public static final Code NOT_EMPTY   = new Code(2, "NOT_EMPTY");

	private String    myPathUrlStr;
	private Code      myCode;
	private Exception myException;

	/**
	 * Creates a OperationResult object.
	 *  
	 * @param pathUrlStr The Url of the item at which the exception occurred
	 * @param code The exception code of the reason the item could not be processed.
	 * @param exception If the specified code is EXCEPTION this parameter 
	 *                  specifies the exception for which the item could not be processed.
	 * @exception IllegalArgumentException if the pathUrlStr or code is null.
	 */
	public OperationResult(String pathUrlStr, Code code, Exception exception)
	{
		// A path and a code are required. The exception may be null for any code.
		if (pathUrlStr == null)
		{
			throw new IllegalArgumentException(RB.getStringResource("OperationResultNullUrl.txt"));
		}
		if (code == null)
		{
			throw new IllegalArgumentException(RB.getStringResource("OperationResultNullCode.txt"));
		}

		myPathUrlStr = pathUrlStr;
		myCode       = code;
		myException  = exception;
	}

	/**
	 * Creates a OperationResult object without exception
	 */
	public OperationResult(String pathUrlStr, Code code)
	{
		this(pathUrlStr, code, null);
	}

	/**
	 * String representation of the OperationResult
	 */
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append(myPathUrlStr);
		buf.append(" [");
		buf.append(myCode);
		// Identity comparison works even after deserialization because readResolve maps codes back
		// to the constants. Example output: "dir/x [NOT_EMPTY]", or "dir/x [EXCEPTION: ...]" for
		// EXCEPTION with an exception.
		if (    (myCode == EXCEPTION)
		     && (myException != null)
		   )
		{
			buf.append(": ");
			buf.append(myException);
		}
		buf.append("]");
		return buf.toString();
	}

	/** 
	 * Returns the resource entry's Url relative to the ResourceRepository
	 */  
	public String getUrl()
	{
		return myPathUrlStr;
	}

	/**
	 * Returns an object of type OperationResult.Code.
	 * The returned value correspond to the field names specified in the OperationResult
	 * class.
	 */ 
	public Code getCode()
	{
		return myCode;
	}

	/**
	 * Returns the exception corresponding to EXCEPTION error code.
	 */
	public Exception getException()
	{
		return myException;
	}

	/**
	 * Enumeration like class.
	 */
	public static final class Code implements java.io.Serializable
	{
		static final long serialVersionUID = 5958213651418053237L;

		private final int    myIndex;
		private final String myValue;
	
		/**
		 * The constructor is private, so the three public constants are the only instances apart
		 * from deserialized copies, which readResolve replaces.
		 */
		private Code(int index, String value)
		{
			myIndex = index;
			myValue = value;
		}
	
		public String toString()
		{
			return myValue;
		}

		// Replaces a deserialized instance with the matching shared constant,
		// so that == comparisons keep working.
		private Object readResolve() throws java.io.ObjectStreamException
		{
			// Each constant's index must equal its position in this array. A new code needs the
			// next index and must be appended here in the same order.
			com.ralnoro.report.repository.OperationResult.Code[] values =
			{
				com.ralnoro.report.repository.OperationResult.EXCEPTION,
				com.ralnoro.report.repository.OperationResult.FILTER_DENY,
				com.ralnoro.report.repository.OperationResult.NOT_EMPTY
			};
			return values[myIndex];
		}
	}
}
