/*
 * Gathers this build's generated BuildConfig and resource classes behind static fields of Config
 * and Config.R. Shared code in this package can then reach resource IDs, such as
 * Config.R.string.push_title, without importing the package-specific R. The notification service
 * and receiver below read their string and drawable IDs this way.
 */
package jp.co.obnonix.DeltaAppWW;

import com.valvirio.android_googleplay.DFFOperaOmnian.BuildConfig;

public final class Config
{
	/**
	 * A single instance, so its fields can be read through Config.BuildConfig.
	 */
	public final static BuildConfig BuildConfig = new BuildConfig();

	public static final class R
	{
		/**
		 * Each field holds an instance of one nested R class; Java lets static int fields be read
		 * through an instance, so Config.R.drawable.notify_icon yields the same ID as the
		 * generated class itself.
		 */
		public static final com.valvirio.android_googleplay.DFFOperaOmnian.R.attr attr = new com.valvirio.android_googleplay.DFFOperaOmnian.R.attr();

		public static final com.valvirio.android_googleplay.DFFOperaOmnian.R.drawable drawable = new com.valvirio.android_googleplay.DFFOperaOmnian.R.drawable();

		public static final com.valvirio.android_googleplay.DFFOperaOmnian.R.id id = new com.valvirio.android_googleplay.DFFOperaOmnian.R.id();

		public static final com.valvirio.android_googleplay.DFFOperaOmnian.R.layout layout = new com.valvirio.android_googleplay.DFFOperaOmnian.R.layout();

		public static final com.valvirio.android_googleplay.DFFOperaOmnian.R.anim anim = new com.valvirio.android_googleplay.DFFOperaOmnian.R.anim();

		public static final com.valvirio.android_googleplay.DFFOperaOmnian.R.bool bool = new com.valvirio.android_googleplay.DFFOperaOmnian.R.bool();

		public static final com.valvirio.android_googleplay.DFFOperaOmnian.R.color color = new com.valvirio.android_googleplay.DFFOperaOmnian.R.color();

		public static final com.valvirio.android_googleplay.DFFOperaOmnian.R.dimen dimen = new com.valvirio.android_googleplay.DFFOperaOmnian.R.dimen();

		public static final com.valvirio.android_googleplay.DFFOperaOmnian.R.integer integer = new com.valvirio.android_googleplay.DFFOperaOmnian.R.integer();

		public static final com.valvirio.android_googleplay.DFFOperaOmnian.R.string string = new com.valvirio.android_googleplay.DFFOperaOmnian.R.string();

		public static final com.valvirio.android_googleplay.DFFOperaOmnian.R.style style = new com.valvirio.android_googleplay.DFFOperaOmnian.R.style();

		public static final com.valvirio.android_googleplay.DFFOperaOmnian.R.styleable styleable = new com.valvirio.android_googleplay.DFFOperaOmnian.R.styleable();
	}
}
