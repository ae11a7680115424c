package com.ralnoro.graphics.components.pfd;

public class PFDStatusUtil {
}
