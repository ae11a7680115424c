package com.ralnoro.graphics.components;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the chart models: a bean that tells its listeners of every property change. Changes are
 * announced on every setter call (also when the value stays the same) unless notification is
 * switched off by disablePropertyChange. A contained model (a nested style) is registered under a
 * name; its changes are passed on to this model's listeners under "name.property".
 */
public class ModelBase {

	private transient List listeners = new ArrayList();
	private transient Map containedModels = new HashMap();
	private transient Map containedListeners = new HashMap();
	private int disableCount = 0;

	public void addPropertyChangeListener( PropertyChangeListener l ) {
		if ( l != null && !listeners.contains( l ) ) {
			listeners.add( l );
		}
	}

	public void removePropertyChangeListener( PropertyChangeListener l ) {
		listeners.remove( l );
	}

	/**
	 * Stops change notification until the matching enablePropertyChange.
	 */
	protected void disablePropertyChange() {
		disableCount++;
	}

	protected void enablePropertyChange() {
		if ( disableCount > 0 ) {
			disableCount--;
		}
	}

	protected boolean isPropertyChangeEnabled() {
		return disableCount == 0;
	}

	protected void firePropertyChange( String propertyName, Object oldValue, Object newValue ) {
		if ( disableCount > 0 || listeners.isEmpty() ) {
			return;
		}
		PropertyChangeEvent e = new PropertyChangeEvent( this, propertyName, oldValue, newValue );
		Object[] ls = listeners.toArray();
		for ( int i = 0; i < ls.length; i++ ) {
			( (PropertyChangeListener) ls[i] ).propertyChange( e );
		}
	}

	protected void firePropertyChange( String propertyName, boolean oldValue, boolean newValue ) {
		firePropertyChange( propertyName, Boolean.valueOf( oldValue ), Boolean.valueOf( newValue ) );
	}

	protected void firePropertyChange( String propertyName, int oldValue, int newValue ) {
		firePropertyChange( propertyName, Integer.valueOf( oldValue ), Integer.valueOf( newValue ) );
	}

	protected void firePropertyChange( String propertyName, double oldValue, double newValue ) {
		firePropertyChange( propertyName, Double.valueOf( oldValue ), Double.valueOf( newValue ) );
	}

	/**
	 * Registers (or replaces, or with null removes) the nested model kept under name.
	 */
	protected void setContainedModel( final String name, ModelBase model ) {
		ModelBase old = (ModelBase) containedModels.remove( name );
		PropertyChangeListener oldL = (PropertyChangeListener) containedListeners.remove( name );
		if ( old != null && oldL != null ) {
			old.removePropertyChangeListener( oldL );
		}
		if ( model != null ) {
			PropertyChangeListener l = new PropertyChangeListener() {
				public void propertyChange( PropertyChangeEvent evt ) {
					firePropertyChange( name + "." + evt.getPropertyName(), evt.getOldValue(), evt.getNewValue() );
				}
			};
			containedModels.put( name, model );
			containedListeners.put( name, l );
			model.addPropertyChangeListener( l );
		}
	}

	protected ModelBase getContainedModel( String name ) {
		return (ModelBase) containedModels.get( name );
	}

	/**
	 * Subclasses compare their own fields and end with super.equals; here only the class counts.
	 */
	public boolean equals( Object obj ) {
		return obj != null && obj.getClass().equals( getClass() );
	}

	public int hashCode() {
		return getClass().getName().hashCode();
	}
}
