package com.teltalor.util;

import com.a.a.ac;
import com.a.a.w;

/**
 * Does nothing with the error it receives.
 */
final class EmptyErrorListener implements w {
	@Override
	public void a(ac error) {
	}
}
