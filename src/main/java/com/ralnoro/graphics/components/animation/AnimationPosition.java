package com.ralnoro.graphics.components.animation;

/**
 * A position of an animation over the values of a variable: the index of the frame shown and the
 * number of frames. This class is immutable.
 */
public class AnimationPosition {
	private final int frame;
	private final int frameCount;

	public AnimationPosition( int frame, int frameCount ) {
		this.frame = frame;
		this.frameCount = frameCount;
	}

	public int getFrame() {
		return frame;
	}

	public int getFrameCount() {
		return frameCount;
	}

	public boolean equals( Object obj ) {
		return obj instanceof AnimationPosition && ( (AnimationPosition) obj ).frame == frame && ( (AnimationPosition) obj ).frameCount == frameCount;
	}

	public int hashCode() {
		return frame * 31 + frameCount;
	}
}
