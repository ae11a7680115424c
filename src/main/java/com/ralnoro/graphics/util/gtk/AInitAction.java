package com.ralnoro.graphics.util.gtk;

/**
 * The action that initialises a part of the data flow (a mapper reads its inputs and builds its
 * map). It is handed to init; a part initialises the parts that feed it first.
 */
public class AInitAction {
	public void apply( ColorMapper mapper ) {
		mapper.initialize();
	}
}
