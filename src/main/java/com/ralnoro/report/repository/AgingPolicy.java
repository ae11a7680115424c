package com.ralnoro.report.repository;

import com.ralnoro.PublicClonable;
import com.ralnoro.measures.Time;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Defines the aging policy that is to be used by a method that manages aged items.
 */
public class AgingPolicy  implements PublicClonable
{
   // Time between generation changes
   private Time _interval = null;
   /**
    * These defaults make the current generation equal to the maximum, so addGeneration stores
    * nothing until the maximum is raised.
    */
   private long _maxGenerations = 1;
   private long _currentGeneration = 1;
   Map fileLocations = null;

   /**
    * Constructs a AgingPolicy with the following values: no generation changes,
    * a maximum of one generation, and a current generation of one.
    */
   public AgingPolicy()
   {
   	super();
   	// Both constructors pass through here, so fileLocations is non-null for every instance built
   	// by a constructor.
   	fileLocations = new HashMap();
   }

   /**
    * Constructs a AgingPolicy with the given time interval and maximum number of generations.
    * With this method it is expected that the current generation is created as part of setting up this policy.
    * Otherwise you should use the previous constructor.
    *
    * @param interval  Number of months between generation changes as a Time object. -1 means "no aging"
    * @param maxGenerations  Maximum number of generations that should be maintained
    */
   public AgingPolicy(Time interval, long maxGenerations)
   {
   	// Runs the no-argument constructor first so the map exists; the current generation stays 1
   	// here.
   	this();
   	_interval = interval;
      _maxGenerations = maxGenerations;
   }

   /**
    * Returns the time interval as a Time object
    *
    * @return  Number of months between generations
    */
   public Time getInterval()
   {
      return _interval;
   }

   /**
    * Sets the time period between generation rollings
    *
    * @param interval  The new time interval
    */
   public void setInterval(Time interval)
   {
      _interval = interval;
   }

   /**
    * Returns the time interval as a Time Magnitude string.  If the
    * time interval is negative, then the string "noage" is returned.
    * @return a magintude (time) string.
    */
   public String getIntervalString()
   {
   		// Needs an interval: after the no-argument constructor _interval is null until setInterval
   		// or setIntervalString is called. Any negative magnitude reads back as "noage", not only
   		// -1.
   		if (_interval.getMagnitude() < 0.0)
   				return "noage";
   		return _interval.toString();
   }
   
   /**
    * Sets the time interval using a Time magnitude
    * @param intervalString the string representing the new interval.
    * if the string is noage, then set the time interval to -1.
    */
   public void setIntervalString(String intervalString)
   {
   		String iString = null;
   		// intervalString must be non-null. "noage" becomes "-1 mo", whose negative magnitude
   		// getIntervalString turns back into "noage".
   		if (intervalString.equals("noage"))
   			iString = "-1 mo";
   		else
   			iString = intervalString;
   		_interval = new Time(iString);
   }

   /**
    * Returns the maximum number of generations to maintain
    *
    * @return  Maximum number of generations that are to be maintained
    */
   public long getMaxGenerations()
   {
      return _maxGenerations;
   }

   /**
    * Sets the maximum number of generations to maintain.
    * If a generation exists at this time it is not erased. However it
    * may be that when aging occurs that these items will be erased.
    *
    * @param maxGenerations  Maximum number of generations that are to be
    *                        kept as backups
    */
   public void setMaxGenerations(long maxGenerations)
   {
      _maxGenerations = maxGenerations;
   }

   /**
    * Returns the current generation, that is, the generation with the highest value
    *
    * @return  Current generation number
    */
   public long getCurrentGeneration()
   {
      return _currentGeneration;
   }

   /**
    * Sets the present generation value.  This is used only when cloning.
    * @param gen the value to set the current generation
    */
    protected void setCurrentGeneration(long gen)
    {
    	_currentGeneration = gen;
    }

   /**
    * Returns an Iterator of the files that have been
    * aged out.
    * @return an Iterator of aged out files
    */
    public Iterator findAgedFiles()
    {
    	// Entries map a Long generation number to its location string, covering every generation
    	// stored by addGeneration.
    	return fileLocations.entrySet().iterator();
    }

   /**
    * Returns the file location for that generation.
    * If no file exists for that generation, a null is returned.
    * @param generationNumber the generation to find
    * @return the resource URI for that generation.
    */
    public String findGeneration(long generationNumber)
    {
    	// Accepts 0 through the current generation inclusive. Keys are Long, so the lookup must
    	// box to Long; an Integer key would never match.
    	if (generationNumber > -1 && (generationNumber <= _currentGeneration))
   			return (String)fileLocations.get(new Long(generationNumber));
   		else
   			return null;
    }
   /**
    * Adds another generation.
    * This code will throw it away if the maximum number
    * of generations would have been exceeded. Increments
    * the current generation number.
    * @param fileLocation the file to associate with this new generation.
    */
   public void addGeneration(String fileLocation)
   {
   		// Adds stop once the current generation reaches the maximum, and the location passed is
   		// then dropped without notice. With a maximum of 3 and current 1, two adds store
   		// generations 2 and 3, and a third is discarded.
   		if (_currentGeneration < _maxGenerations)
   		{
   			_currentGeneration++;
   			fileLocations.put(new Long(_currentGeneration), fileLocation);
   		}
   }
   /**
    * Return a clone with the current values of the policy
    * @return a clone AgingPolicy
    */
    public Object clone()
    {
    	try
    	{
    		// Object.clone copies fields shallowly, so the fileLocations map is copied below and
    		// the clone shares only the Time instance. The setters below reassign the same values.
    		AgingPolicy clonePolicy = (AgingPolicy)super.clone();
    		clonePolicy.fileLocations = new HashMap(fileLocations);
    		clonePolicy.setInterval(this._interval);
    		clonePolicy.setMaxGenerations(this._maxGenerations);
    		clonePolicy.setCurrentGeneration(this._currentGeneration);
    		return clonePolicy;
    	}
    	catch(CloneNotSupportedException e)
    	{
    		// InternalError is unchecked, so clone() needs no throws clause.
    		throw new InternalError();
    	}
    }

}
