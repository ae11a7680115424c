package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.nls.collator.SASCollatorFactory;
import com.ralnoro.util.GenericComparator;

import java.util.Comparator;
import java.util.Locale;

/* Default comparator for the RemoteFileSelector -
 compares with a locale specific collator for strings and the generic comparator otherwise
 */
class DefaultRFSComparator implements Comparator {
    
    private Comparator stringComparator;
    private Comparator defaultComparator;
    
    /*Constructs the comparator with a collator for the given locale and the default generic comparator*/
    public DefaultRFSComparator(Locale locale) {
        // Strings are ordered by this locale's collation rules rather than by char values.
        stringComparator = SASCollatorFactory.createCollator(locale); 
        defaultComparator = GenericComparator.defaultInstance; 
       
    }
    
    /**
    *compares the <tt>Object o1</tt> with the <tt>Object o2</tt> using
     the given locale's collator for strings and the generic comparator for all other comparisons
    *<p>
    *@return <p>
    *		<dl compact>
    *         	<dd> &lt;0 if o1 &lt o2
    *		<dd>  =0 if o1 = o2
    *         	<dd> &gt;0 if o1 &gt o2	</dl>
    */
    public int compare(Object o1, Object o2){
        // RemoteFileVisualsUtil.compare_classic decides which of the two comparators applies to
        // each pair.
        return RemoteFileVisualsUtil.compare_classic(o1, o2, defaultComparator, stringComparator);
    }
    
    
    
}
