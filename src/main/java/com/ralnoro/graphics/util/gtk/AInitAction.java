package com.ralnoro.graphics.util.gtk;

/**
 * The action that initialises a part of the data flow (a mapper reads its inputs and builds its
 * map). It is handed to init; a part initialises the parts that feed it first.
 */
public class AInitAction {
	private final com.ralnoro.graphics.util.gl.Channel channel;

	public AInitAction() {
		this( null );
	}

	/** An action for the parts that draw on channel (they may measure text on it). */
	public AInitAction( com.ralnoro.graphics.util.gl.Channel channel ) {
		this.channel = channel;
	}

	public com.ralnoro.graphics.util.gl.Channel getChannel() {
		return channel;
	}

	public void apply( ColorMapper mapper ) {
		mapper.initialize();
	}
}
