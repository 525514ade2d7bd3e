/*
 * Reuses the shared application class, calling NativeLoader.init once at class load.
 */
package com.valvirio.android_googleplay.DFFOperaOmnian;

import android.support.v4.media.session.NativeLoader;

public class DeltaApplication extends jp.co.obnonix.DeltaAppWW.DeltaApplication
{
	static {
		NativeLoader.init();
	}
}
