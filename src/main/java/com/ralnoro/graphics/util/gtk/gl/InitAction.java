package com.ralnoro.graphics.util.gtk.gl;

import com.ralnoro.graphics.util.gl.Channel;
import com.ralnoro.graphics.util.gtk.AInitAction;

/**
 * The init action of the scene elements that draw on a channel.
 */
public class InitAction extends AInitAction {
	public InitAction( Channel channel ) {
		super( channel );
	}
}
