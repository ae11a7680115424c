package com.ralnoro.commands.remotefileselector;

import com.ralnoro.commands.BaseCommand;
import com.ralnoro.commands.ContentsChangedInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the selector's commands: after a command changed what the selector shows, its event
 * info names the path to show (and "search" after a search).
 */
public abstract class RemoteFileCommand extends BaseCommand implements ContentsChangedInterface {
	protected String actionClass;
	protected boolean contentsChanged;
	protected HashMap eventInfo = new HashMap(2);
	private Object eventSource;

	public RemoteFileCommand(String name, String actionClass) {
		super(name);
		this.actionClass = actionClass;
	}

	/**
	 * Marks the contents changed: the model is the source, the path the one to show.
	 */
	protected void changed(Object source, String path) {
		setEventSource(source);
		eventInfo.clear();
		eventInfo.put("path", path);
		contentsChanged = true;
	}

	public boolean isContentsChanged() {
		return contentsChanged;
	}

	public Map getEventInfo() {
		return contentsChanged ? eventInfo : null;
	}

	public Object getEventSource() {
		return eventSource;
	}

	public void setEventSource(Object eventSource) {
		this.eventSource = eventSource;
	}
}
