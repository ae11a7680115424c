/*
 * Represents a slash-separated path as an array of segments plus a flag recording whether the text
 * began with "/". A path is built by splitting a string, by copying a prefix of another path, or
 * by copying a prefix of a segment array, and each constructor ends with checkValid. As a result,
 * a freshly built relative path holds at least one segment, while an absolute path may be empty
 * and then stands for the root. getParent, addPath and resolve each return a new instance;
 * setRelative is the only public mutator.
 */
package com.ralnoro.report.repository;

import java.util.StringTokenizer;

public class Path
{
   /**
    * Segments in order, with no empty entries when built from a string; the absolute root has
    * length zero.
    */
   private String[] segments;
   private boolean isRelative = true;
   
   public Path(String path)
   {  
      if (path.startsWith("/"))
         isRelative = false;
      
      // StringTokenizer skips empty tokens, so "/a//b/" gives segments a and b, and "/" gives
      // none.
      StringTokenizer st = new StringTokenizer(path, "/");
      int nTokens = st.countTokens();
      segments = new String[nTokens];
      
      for (int i = 0; i < nTokens; i++)
      {
         segments[i] = st.nextToken();
      }
      
      // An empty string is relative with no segments and is rejected here, while "/" or "//"
      // yields the absolute root.
      checkValid();
   }
   
   /**
    * Copies the first length segments and keeps the source's flag; length 0 from a relative source
    * fails checkValid.
    */
   public Path(Path path, int length)
   {
      if (length > path.segments.length)
         throw new IllegalArgumentException();

      isRelative = path.isRelative;
      
      segments = new String[length];
      
      for (int i = 0; i < length; i++)
         segments[i] = path.segments[i];

      checkValid();
   }
   
   /**
    * The result is relative because isRelative keeps its default, so callers needing an absolute
    * path set the flag afterwards; length 0 is rejected.
    */
   public Path(String[] segments, int length)
   {
      this.segments = new String[length];
      
      for (int i = 0; i < length; i++)
         this.segments[i] = segments[i];
      
      checkValid();
   }   
   
   public String toString()
   {
      StringBuffer sb = new StringBuffer();

      // Segments {a, b} print as "/a/b" when absolute and "a/b" when relative.
      if (isRelative == false)
         sb.append("/");
      
      for (int i = 0; i < segments.length; i++)
      {
         if (i > 0)
            sb.append("/");
         sb.append(segments[i]);
      }
      return sb.toString();
   }
   
   public Path getParent()
   {
      // A single relative segment and the empty absolute path both count as root, so "a/b" gives
      // "a", "/a" gives "/", and "a" or "/" gives null.
      if (isRoot())
         return null;
      
      return new Path(this, segments.length - 1);
   }
   
   public String getLastSegment()
   {
      // The absolute root has no segment to return.
      if (isRelative == false && segments.length == 0)
         return null;
      
      return segments[segments.length - 1];
   }
   
   public boolean isRoot()
   {
      if (isRelative)
         return segments.length == 1;
      else
         return segments.length == 0;
   }
   
   private void checkValid()
   {
      if (isRelative && segments.length < 1)
         throw new IllegalArgumentException("Relative path cannot be empty");
   }
   
   public Path addPath(Path p)
   {
      int p1Length = segments.length;
      int p2Length = p.segments.length;
      String[] segs = new String[p1Length + p2Length];
      
      for (int i = 0; i < p1Length; i++)
      {
         segs[i] = segments[i];
      }
      
      for (int i = 0; i < p2Length; i++)
      {
         segs[p1Length + i] = p.segments[i];
      }
      
      // When both are empty, copying this path with length 0 keeps its flag so an absolute root
      // passes checkValid, where the array constructor would reject length 0; the result takes
      // this path's flag and ignores p's.
      Path result = (p1Length + p2Length == 0) ? new Path(this, 0) : new Path(segs, p1Length + p2Length);
      result.setRelative(isRelative());
      return result;
   }
   
   /**
    * Resolves this path against another path.
    * @param p relative or absolute path
    * @return new absolute path if p is absolute or a path
    *         that consists of this path appended by p if
    *         p is relative.
    */
   public Path resolve(Path p)
   {
      
      int p1Length = segments.length;
      int p2Length = p.segments.length;
      Path result;
      
      // An absolute p replaces this path entirely, so "a/b" resolving "/c" gives "/c", while
      // resolving "c" gives "a/b/c".
      if (p.isRelative == false)
      {
         result = new Path(p, p2Length);
         result.isRelative = false;
      }
      else
      {
         String[] segs = new String[p1Length + p2Length];
         
         for (int i = 0; i < p1Length; i++)
         {
            segs[i] = segments[i];
         }
         
         for (int i = 0; i < p2Length; i++)
         {
            segs[p1Length + i] = p.segments[i];
         }
         
         result = new Path(segs, p1Length + p2Length);
         result.isRelative = isRelative;
      }

      return result;
   }
   
   public boolean isRelative()
   {
      return isRelative;
   }
   
   public void setRelative(boolean isRelative)
   {
      this.isRelative = isRelative;
   }
   
   public String getSegment(int i)
   {
      // Only the upper bound is checked here; a negative index reaches the array access directly.
      if (i >= segments.length)
         throw new IllegalArgumentException();
      
      return segments[i];
   }
   
   public int getNumSegments()
   {
      return segments.length;
   }
}
