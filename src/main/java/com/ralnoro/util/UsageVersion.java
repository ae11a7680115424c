package com.ralnoro.util;

/**
 * The usage version of a stored object type: a major and a minor number, ordered major first.
 */
public class UsageVersion implements Comparable<UsageVersion>, java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private final int major;
    private final int minor;

    public UsageVersion(int major, int minor)
    {
        this.major = major;
        this.minor = minor;
    }

    public int getMajor()
    {
        return major;
    }

    public int getMinor()
    {
        return minor;
    }

    public int compareTo(UsageVersion other)
    {
        if (major != other.major)
            return major < other.major ? -1 : 1;
        return minor < other.minor ? -1 : (minor == other.minor ? 0 : 1);
    }

    public boolean equals(Object o)
    {
        return o instanceof UsageVersion && compareTo((UsageVersion)o) == 0;
    }

    public int hashCode()
    {
        return major * 1000 + minor;
    }

    /** The version as it is stored in the metadata, e.g. "1.0". */
    public String toString()
    {
        return major + "." + minor;
    }
}
